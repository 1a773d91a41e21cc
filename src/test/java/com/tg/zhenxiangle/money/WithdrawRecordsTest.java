/*
 * Walks through withdrawing money from the Mine tab and reading the withdrawal records against the
 * test backend. A withdrawal starts with picking an amount on WithdrawActivity and passes through
 * a real-name dialog to RewardDetailsActivity. That screen is started with the amount in its data
 * extra and reports the submitted application; the tests then check the balance and the record
 * list. Other tests check that recreating the result screen does not submit twice, that a user
 * without Alipay is sent to bind it, and that the record list loads its next page on demand.
 */
package com.tg.zhenxiangle.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tg.zhenxiangle.MineTab;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.ScreenTest;
import com.tg.zhenxiangle.TestBackend;
import com.tg.zhenxiangle.activity.BindAlipayActivity;
import com.tg.zhenxiangle.activity.MyRecordActivity;
import com.tg.zhenxiangle.activity.RewardDetailsActivity;
import com.tg.zhenxiangle.activity.WithdrawActivity;
import com.tg.zhenxiangle.fragment.RecordOutlayFragment;
import com.tg.zhenxiangle.model.bean.Outlay;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Withdraw from the Mine tab, and the withdrawal records. */
public class WithdrawRecordsTest extends ScreenTest {

    @BeforeClass
    public static void server() {
        TestBackend.start();
    }

    @Test
    public void withdrawLowersBalanceAndShowsInRecords() {
        MineTab.login("13800000001");
        WithdrawActivity withdraw = MineTab.open(R.id.tv_mine_withdraw, WithdrawActivity.class);
        // Index 2 is the amount that reaches the result screen as "10", as checked below.
        TextView balance = pick(withdraw, 2);
        MineTab.click(footer(withdraw).findViewById(R.id.tv_withdraw_commit));

        // Committing first asks for a real name in a dialog; the result screen starts only after
        // the name is confirmed.
        Dialog realName = ShadowDialog.getLatestDialog();
        ((EditText) realName.findViewById(R.id.et_dialog_realname_name)).setText("王小明");
        MineTab.click(realName.findViewById(R.id.tv_dialog_realname_commit));
        // Polls because the screen is started some time after the dialog's button is clicked.
        assertTrue(TestBackend.waitFor(() -> shadowOf(withdraw).peekNextStartedActivityForResult() != null));
        Intent intent = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        assertEquals("10", intent.getStringExtra("data"));

        // The app only asked for this screen to be started, so the test launches it with that
        // intent; this screen is what submits the application.
        TextView status = MineTab.start(RewardDetailsActivity.class, intent).findViewById(R.id.tv_rewarddetails_status);
        assertTrue(TestBackend.waitFor(() -> status.getText().toString().equals("提现申请已提交，请等待到账")));
        // Once this result arrives, WithdrawActivity's balance shows 25.50 with the 10 taken off.
        shadowOf(withdraw).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertTrue(TestBackend.waitFor(() -> balance.getText().toString().equals("可提现余额：25.50元")));

        ListView records = outlayList(MineTab.open(R.id.llyt_mine_myjilu, MyRecordActivity.class));
        // Three records: the new one first, followed by two existing ones.
        assertTrue(TestBackend.waitFor(() -> records.getAdapter().getCount() == 3));
        Outlay latest = (Outlay) records.getAdapter().getItem(0);
        assertEquals("10.00", latest.getAmount());
        assertEquals("审核中", latest.getState());
    }

    @Test
    public void aRecreatedResultScreenAppliesNoSecondWithdrawal() {
        MineTab.login("13800000001");
        ActivityController<RewardDetailsActivity> result =
                Robolectric.buildActivity(RewardDetailsActivity.class, new Intent().putExtra("data", "10")).setup();
        String applied = "提现申请已提交，请等待到账";
        assertTrue(TestBackend.waitFor(() -> applied.equals(status(result.get()))));
        // Recreating must keep the submitted status without sending the application again; a
        // balance of 25.50 is what one withdrawal of 10 leaves, as in the test above.
        result.recreate();
        assertEquals(applied, status(result.get()));
        TextView balance = pick(MineTab.open(R.id.tv_mine_withdraw, WithdrawActivity.class), 0);
        assertEquals("可提现余额：25.50元", balance.getText().toString());
        // close() destroys the controller's activity.
        result.close();
    }

    private static String status(RewardDetailsActivity result) {
        return ((TextView) result.findViewById(R.id.tv_rewarddetails_status)).getText().toString();
    }

    @Test
    public void withdrawWithoutAlipayAsksToBindAndSendsNothing() {
        // This user has no Alipay bound, so committing asks them to bind it first.
        MineTab.login("13800000002");
        WithdrawActivity withdraw = MineTab.open(R.id.tv_mine_withdraw, WithdrawActivity.class);
        pick(withdraw, 1);
        MineTab.click(footer(withdraw).findViewById(R.id.tv_withdraw_commit));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("提现之前需绑定支付宝，是否去绑定支付宝？", ((TextView) dialog.findViewById(R.id.dialog_content_tv)).getText().toString());
        // Nothing is started before the user confirms in the dialog.
        assertNull(shadowOf(withdraw).getNextStartedActivity());
        MineTab.click(dialog.findViewById(R.id.dialog_sure_tv));
        assertEquals(BindAlipayActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordsLoadMoreAppendsNextPage() {
        MineTab.login("13800000001");
        // Nine withdrawals of 1 plus the two existing records make eleven, one more than the ten
        // rows shown first, so loading more must add exactly one row.
        for (int i = 0; i < 9; i++) {
            Intent apply = new Intent().putExtra("data", "1");
            TextView status = MineTab.start(RewardDetailsActivity.class, apply).findViewById(R.id.tv_rewarddetails_status);
            assertTrue(TestBackend.waitFor(() -> status.getText().toString().startsWith("提现申请已提交")));
        }
        MyRecordActivity records = MineTab.open(R.id.llyt_mine_myjilu, MyRecordActivity.class);
        ListView list = outlayList(records);
        assertTrue(TestBackend.waitFor(() -> list.getAdapter().getCount() == 10));
        Outlay tenth = (Outlay) list.getAdapter().getItem(9);

        outlay(records).getView().<SmartRefreshLayout>findViewById(R.id.refreshLayout).autoLoadMore();
        assertTrue(TestBackend.waitFor(() -> list.getAdapter().getCount() == 11));
        // The tenth row is equal to the one before loading, so the next page was appended rather
        // than the list being replaced.
        assertEquals(tenth, list.getAdapter().getItem(9));
        assertEquals("2024-04-25 10:00:00", ((Outlay) list.getAdapter().getItem(10)).getWithdrawTime());
    }

    /** Waits for the balance and the amounts, selects the one at index, returns the balance view. */
    private static TextView pick(WithdrawActivity withdraw, int index) {
        ListView list = withdraw.findViewById(R.id.withdraw_listview);
        TextView balance = footer(withdraw).findViewById(R.id.tv_withdraw_balance);
        // The adapter has seven rows, the last being the footer with the balance and the commit
        // button; waiting for a non-empty balance also ensures the footer is filled.
        assertTrue(TestBackend.waitFor(() -> list.getAdapter().getCount() == 7 && balance.getText().length() > 0));
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        return balance;
    }

    private static android.view.View footer(WithdrawActivity withdraw) {
        ListView list = withdraw.findViewById(R.id.withdraw_listview);
        // The footer is the adapter's last row, built through getView with no view to reuse.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    private static RecordOutlayFragment outlay(MyRecordActivity records) {
        // Returns the first RecordOutlayFragment the fragment manager holds, and fails with an
        // AssertionError when there is none.
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordOutlayFragment) {
                return (RecordOutlayFragment) f;
            }
        }
        throw new AssertionError("no withdrawal records page");
    }

    /** Switches to the withdrawal records tab and gives its list. */
    private static ListView outlayList(MyRecordActivity records) {
        // Selects page 1, the withdrawal records, before reading its fragment's view.
        records.<ViewPager>findViewById(R.id.vp_record).setCurrentItem(1);
        return outlay(records).getView().findViewById(R.id.lv_recordoutlay);
    }
}
