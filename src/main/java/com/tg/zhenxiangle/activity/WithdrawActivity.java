/*
 * Shows the withdrawal screen: the user's cash balance, a list of fixed withdrawal amounts, and a
 * footer button that starts a withdrawal. On start it requests the user profile and the amount
 * list through HttpHelper, with this activity as the listener. onSuccess and the failure callbacks
 * branch on the request code, and only the amount-list request drives the LoadSir loading, error
 * and timeout pages wrapped around the list. The fetched balance is held in amout and limits which
 * amounts a click can select. The commit button checks several conditions before opening the
 * real-name dialog, and a successful REQUEST_REALNAME response forwards the selected amount to
 * RewardDetailsActivity.
 */
package com.tg.zhenxiangle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.adapter.WithdrawAdapter;
import com.tg.zhenxiangle.customview.dialog.DialogView;
import com.tg.zhenxiangle.customview.dialog.LoadView;
import com.tg.zhenxiangle.customview.dialog.RealNameView;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.interfaces.DialogSureClick;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.User;
import com.tg.zhenxiangle.model.bean.WithdrawLimit;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.StringUtils;
import com.tg.zhenxiangle.util.fastclick.NoDoubleClickUtils;
import com.tg.zhenxiangle.util.json.JsonTools;
import com.tg.zhenxiangle.util.loadpage.ErrorCallback;
import com.tg.zhenxiangle.util.loadpage.LoadingCallback;
import com.tg.zhenxiangle.util.loadpage.TimeoutCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity implements AdapterView.OnItemClickListener, HttpCallbackListener, Callback.OnReloadListener, View.OnClickListener {

    private Context mContext;
    @BindView(R.id.common_head_left)
    RelativeLayout rlyt_left;
    @BindView(R.id.common_head_title)
    TextView tvTitle;
    @BindView(R.id.common_head_right_tv)
    TextView tvRight;

    @BindView(R.id.withdraw_listview)
    ListView lvWithdraw;

    private WithdrawAdapter mAdapter;
    private List<WithdrawLimit> withdrawlimitList;

    private DialogView dialogView;
    private LoadView loadView;
    private RealNameView realNameView;

    /**
     * Footer row inflated in initView and added after the list items; it holds the balance text
     * and the commit button.
     */
    private View footView;
    TextView tvBalance;
    /**
     * Stays null until the user-info request succeeds; commit() refuses to go on while it is null.
     */
    private User user;
    /**
     * Cash balance from the last user-info response. Because it starts at 0, no positive amount
     * can be selected before that response arrives.
     */
    float amout = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mContext = this;

        // The LoadSir wrapper is registered before any request goes out, so the amount-list
        // callbacks can switch its pages.
        initLoad();
        initView();
        // Runs after initView so the response handlers find the list, adapter and footer already
        // built.
        initDate();
    }

    private void initLoad() {
        // Wraps only the list view, so error and timeout pages replace the list area while the
        // header stays usable. This activity is the retry listener (onReload), and loadService is
        // inherited.
        loadService = LoadSir.getDefault().register(findViewById(R.id.withdraw_listview), this);
    }

    private void initView() {
        withdrawlimitList = new ArrayList<>();

        dialogView = new DialogView(mContext);
        loadView = new LoadView(mContext);
        realNameView = new RealNameView(mContext,WithdrawActivity.this);

        tvTitle.setText("提现");


        mAdapter = new WithdrawAdapter(mContext);
        lvWithdraw.setAdapter(mAdapter);
        lvWithdraw.setOnItemClickListener(this);


        // Inflated without a parent, then attached with addFooterView, which places it at the
        // position equal to the number of data items.
        footView = getLayoutInflater().inflate(R.layout.view_foot_withdraw, null);
        tvBalance = footView.findViewById(R.id.tv_withdraw_balance);
        footView.findViewById(R.id.tv_withdraw_commit).setOnClickListener(this);

        lvWithdraw.addFooterView(footView);
    }

    private void setData(User user) {
        amout = user.getCashAmount();
        tvBalance.setText(StringUtils.formatString(R.string.str_withdraw_balance, amout));

        // The adapter receives the balance truncated to an int; for example, 25.9 becomes 25.
        mAdapter.setAmount((int) amout);
    }



    private void initDate() {

        getDataForuser();
        getDataWithdrawLimit();
    }

    @Override
    @OnClick(R.id.common_head_left)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer is also a ListView item, at position withdrawlimitList.size(), so clicks on
        // it, or on anything past the data, are ignored here.
        if (position > withdrawlimitList.size() - 1) {
            return;
        }
        // Only amounts the balance covers can be chosen. With a balance of 25.5 and amounts 10 and
        // 30, tapping 30 does nothing and the previous selection stays. Clearing every other flag
        // keeps at most one item selected.
        if (amout >= withdrawlimitList.get(position).getMoney()) {
            for (int i = 0; i < withdrawlimitList.size(); i++) {
                if (i == position) {
                    withdrawlimitList.get(i).setSelect(true);
                }
                else {
                    withdrawlimitList.get(i).setSelect(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object resultObject) {
        BaseResponse baseResponse = (BaseResponse) resultObject;
        // The loading dialog is dismissed on every response, including ones it was never shown
        // for.
        loadView.dismiss();
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_USERINFO) {
            // The "user" member of the data object is parsed from its JSON text into a User, which
            // replaces the field and refreshes the balance and adapter.
            user = JsonTools.parseModel(baseResponse.getData().get("user").toString(), User.class);
            setData(user);
        }

        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_WITHDRAWLIMIT) {
            loadService.showSuccess();
            // The amounts arrive as one comma-separated string; "10,30,50" yields three unselected
            // WithdrawLimit items. Each piece goes through Integer.parseInt, which throws on
            // anything that is not a plain integer, such as a piece containing a space.
            String withdrawStr = baseResponse.getData().get("withdrawlimit").getAsString();
            String[] withdrawArgs  =  withdrawStr.split(",");
            if (withdrawlimitList != null){
                // Clearing first keeps a reload from appending duplicates, and it also drops any
                // earlier selection.
                withdrawlimitList.clear();
            }
            for (int i = 0; i < withdrawArgs.length; i++) {
                WithdrawLimit withdrawLimit = new WithdrawLimit(false,Integer.parseInt(withdrawArgs[i]));
                withdrawlimitList.add(withdrawLimit);
            }
            mAdapter.setItems(withdrawlimitList);
        }

        if (requestInfo.getRequestCode() == RequestCode.REQUEST_REALNAME) {
            Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            Log.d(TAG,"可提现");
            // Depends on the adapter still holding a selection. The selected item's amount string
            // goes to RewardDetailsActivity as the "data" extra.
            toRewardDetailsActivity(mAdapter.getSelect().getMoneyStr());
        }
    }
    private void toRewardDetailsActivity(String data) {
        Intent intent = new Intent(mContext, RewardDetailsActivity.class);
        intent.putExtra("data",data);
        // Request code 1 is shared with the binding screens; onActivityResult does not tell them
        // apart.
        startActivityForResult(intent,1);
    }

    @Override
    public void onFailure(RequestInfo requestInfo, Object resultObject) {
        BaseResponse baseResponse = (BaseResponse) resultObject;
        loadView.dismiss();
        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
        // Only the amount-list request swaps the list area for the error page; a failed user-info
        // request only shows the toast.
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_WITHDRAWLIMIT) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String msg) {
        loadView.dismiss();
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // An invalid token closes the screen after the message is shown.
        finish();
    }

    @Override
    public void onError(RequestInfo requestInfo, String msg) {
        loadView.dismiss();
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_WITHDRAWLIMIT) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String msg) {
        loadView.dismiss();
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_WITHDRAWLIMIT) {
            loadService.showCallback(TimeoutCallback.class);
        }
    }

    /**
     * 获取提现限额
     */
    public void getDataWithdrawLimit() {
        HashMap<String, String> map = new HashMap<>();
        HttpHelper.getInstance(mContext)
                .request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_WITHDRAWLIMIT), Apis.USER_WITHDRAWLIMIT, map, this);
    }

    /**
     * 我的资料
     */
    public void getDataForuser() {
        HashMap<String, String> map = new HashMap<>();
        HttpHelper.getInstance(mContext)
                .request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_USERINFO), Apis.USER_USERINFO, map, this);
    }

    @Override
    public void onReload(View v) {
        // Called from the LoadSir error or timeout page. Both requests are repeated, though only
        // the amount list controls that page.
        loadService.showCallback(LoadingCallback.class);
        getDataForuser();
        getDataWithdrawLimit();
    }

    @Override
    public void onClick(View v) {
        // Taps that NoDoubleClickUtils reports as following too closely after a previous one are
        // dropped.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_withdraw_commit:
                commit();
                break;
            default:
                break;
        }
    }


    private void commit() {
        // The checks run in order and stop at the first that fails: loaded profile, bound-account
        // flag, non-empty mobile number, chosen amount. The binding and mobile checks read the
        // user stored by AppSpUtils, not the freshly fetched user field.
        if (user == null) {
            Toast.makeText(mContext, "不可提现", Toast.LENGTH_SHORT).show();
        }
        else if (!AppSpUtils.getUser().isBindAliPayAccount()){

            dialogView.setTitle("温馨提示");
            dialogView.setContext("提现之前需绑定支付宝，是否去绑定支付宝？");
            dialogView.setDialogSureClick(new DialogSureClick() {
                @Override
                public void sureClick() {
                    Intent intent = new Intent(mContext, BindAlipayActivity.class);
                    // The result comes back through onActivityResult, which reloads the user info.
                    startActivityForResult(intent,1);
                }
            });
            dialogView.show();
        }else  if (AppSpUtils.getUser().getMobile().equals("")){
            dialogView.setTitle("温馨提示");
            dialogView.setContext("提现之前需绑定手机号码，是否去绑定手机号码？");
            dialogView.show();
            dialogView.setDialogSureClick(new DialogSureClick() {
                @Override
                public void sureClick() {
                    Intent intent = new Intent(mContext, BindPhoneActivity.class);
                    startActivityForResult(intent,1);
                }
            });
            dialogView.show();
        }
        else if (mAdapter.getSelect() == null) {
            Toast.makeText(mContext, "请选择提现金额", Toast.LENGTH_SHORT).show();
        } else {
            //实名认证
            realNameView.showRealName();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code and result code, including a cancelled screen. Each callback
        // the user-info request can end in dismisses the loading dialog shown here.
        loadView.show();
        getDataForuser();
    }
}
