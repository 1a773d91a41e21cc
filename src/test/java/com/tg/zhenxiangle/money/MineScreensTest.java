/*
 * Opens the team, review, recruit and help-centre screens from the Mine tab and checks what they
 * load from the test backend and what their buttons do; every screen except the help centre is
 * opened while logged in as 13800000001. The review test installs Screenshots as the MediaStore
 * provider so the image picker finds one picture. It then goes through picking, uploading,
 * deleting and submitting that picture. Helpers read team names from a ViewPager page, feed the
 * picker's result back to the review screen, and capture the URL of each WeChat share.
 */
package com.tg.zhenxiangle.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tg.zhenxiangle.MineTab;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.ScreenTest;
import com.tg.zhenxiangle.TestBackend;
import com.tg.zhenxiangle.activity.HelperActivity;
import com.tg.zhenxiangle.activity.MyTeamActivity;
import com.tg.zhenxiangle.activity.RecruitActivity;
import com.tg.zhenxiangle.activity.ReviewActivity;
import com.tg.zhenxiangle.model.bean.MyTeam;
import com.tg.zhenxiangle.model.bean.Review;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import indi.liyi.viewer.ImageViewer;

/**
 * Team, member-group review, recruit and help centre, each opened from the Mine tab; with native
 * graphics, as the app starts (StartApp), under which the review upload decodes its image.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineScreensTest extends ScreenTest {

    @BeforeClass
    public static void server() {
        // Starts the backend once for the class, before any screen is opened.
        TestBackend.start();
    }

    @Test
    public void teamTabOfEachLevelShowsThatLevelsMembers() {
        MineTab.login("13800000001");
        MyTeamActivity team = MineTab.open(R.id.llyt_mint_myteam, MyTeamActivity.class);
        assertTrue(TestBackend.waitFor(() -> names(team, 0).equals(Arrays.asList("阿花", "老张", "小李"))));
        // Page 1 holds the second level's list, which names reads through fragment index 1.
        team.<ViewPager>findViewById(R.id.vp_team).setCurrentItem(1);
        assertTrue(TestBackend.waitFor(() -> names(team, 1).equals(Arrays.asList("晓雯", "大伟"))));
    }

    @Test
    public void reviewScreenshotIsUploadedSubmittedAndLogged() throws Exception {
        MineTab.login("13800000001");
        // Registered under MediaStore.AUTHORITY, Screenshots answers the picker's image query with
        // one file.
        Robolectric.setupContentProvider(Screenshots.class, MediaStore.AUTHORITY);
        ReviewActivity review = MineTab.open(R.id.tv_mine_userreview, ReviewActivity.class);
        ListView log = review.findViewById(R.id.lv_review);
        ListView groups = review.findViewById(R.id.lv_review_group);
        // The two log rows are the header and one earlier review; the five group rows come from
        // the backend.
        assertTrue(TestBackend.waitFor(() -> log.getAdapter().getCount() == 2 && groups.getAdapter().getCount() == 5));
        // Row 0 of the log is the header that holds the upload, delete and commit controls, so
        // every later click uses this one view.
        View head = log.getAdapter().getView(0, null, log);
        TextView upload = head.findViewById(R.id.tv_review_updateimage);
        View delete = head.findViewById(R.id.iv_review_delete);

        MineTab.click(upload);
        // Picking starts only after the 初始化成功 toast, so the second tap, inside pickScreenshot, is
        // the one that opens the picker.
        assertTrue(TestBackend.waitFor(() -> "初始化成功".equals(ShadowToast.getTextOfLatestToast())));
        pickScreenshot(review, upload, delete);
        // Progress at 100 means the upload completed.
        assertEquals(100, head.<ProgressBar>findViewById(R.id.probar_review_updateimage).getProgress());
        // Deleting hides the delete button and restores the upload label, so committing right
        // after is refused with a toast.
        MineTab.click(delete);
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals("上传审核图片", upload.getText().toString());
        MineTab.click(head.findViewById(R.id.tv_review_commit));
        assertEquals("请上传审核图片！", ShadowToast.getTextOfLatestToast());

        // A second pick puts an image back, so this commit succeeds and closes the screen.
        pickScreenshot(review, upload, delete);
        MineTab.click(head.findViewById(R.id.tv_review_commit));
        assertTrue(TestBackend.waitFor(review::isFinishing));
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        ReviewActivity again = MineTab.open(R.id.tv_mine_userreview, ReviewActivity.class);
        ListView newLog = again.findViewById(R.id.lv_review);
        // There are now three rows: the header, the new review and the earlier one, with the new
        // review at index 1 and still under review.
        assertTrue(TestBackend.waitFor(() -> newLog.getAdapter().getCount() == 3));
        assertEquals("审核中", ((Review) newLog.getAdapter().getItem(1)).getStatusTitle());
    }

    @Test
    public void aTappedReviewOpensItsImage() {
        MineTab.login("13800000001");
        ReviewActivity review = MineTab.open(R.id.tv_mine_userreview, ReviewActivity.class);
        ListView log = review.findViewById(R.id.lv_review);
        assertTrue(TestBackend.waitFor(() -> log.getAdapter().getCount() == 2)); // the header and one review
        // Position and id 1 select the first review below the header.
        log.performItemClick(null, 1, 1);
        // Advances the main looper by one second so that delayed work for showing the viewer runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ImageViewer viewer = review.findViewById(R.id.imagePreivew);
        assertTrue(viewer.isShown());
        // Child 1 of the viewer shows the page index: the first of one image.
        assertEquals("1/1", ((TextView) viewer.getChildAt(1)).getText().toString());
        // The expected URL is built from the port of the running backend, which is read from
        // TestBackend.start().
        String image = "http://127.0.0.1:" + TestBackend.start().port() + "/files/photo.png";
        assertEquals(image, ((Review) log.getAdapter().getItem(1)).getImageSrc());
    }

    @Test
    public void recruitQrRefreshChangesImageAndShares() {
        MineTab.login("13800000001");
        RecruitActivity recruit = MineTab.open(R.id.llyt_mine_recruit, RecruitActivity.class);
        TextView code = recruit.findViewById(R.id.tv_recruit_invitecode);
        // The invite code appears only after the backend has answered, so the first share waits
        // for it.
        assertTrue(TestBackend.waitFor(() -> code.getText().toString().equals("我的邀请码：ZX10001")));
        String first = share(recruit);

        MineTab.click(recruit.findViewById(R.id.tv_recruit_refresh));
        assertTrue(TestBackend.waitFor(() -> "推广二维码已更新".equals(ShadowToast.getTextOfLatestToast())));
        String second = share(recruit);
        // A refreshed QR code must give a different share URL.
        assertNotEquals(first, second);
        assertTrue(second.endsWith("/promo/10001/1.png"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpCentreExpandsAnEntry() {
        HelperActivity help = MineTab.open(R.id.llyt_mine_howmakemoney, HelperActivity.class);
        ExpandableListView list = help.findViewById(R.id.helper_listview);
        // Five collapsed groups make five children; expanding group 2 adds its one child row at
        // index 3, for a total of six.
        assertTrue(TestBackend.waitFor(() -> list.getChildCount() == 5));
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertTrue(TestBackend.waitFor(() -> list.getChildCount() == 6));
        assertEquals("在“我的”页面点击提现，首次提现需绑定支付宝和手机号，并填写真实姓名进行校验。",
                list.getChildAt(3).<TextView>findViewById(R.id.tv_item_helper_child_content).getText().toString());
    }

    /**
     * Reads the user names on one team page; it returns an empty list while the page has no view
     * yet, so callers can poll it. It assumes getFragments() lists the pages in tab order.
     */
    private static List<String> names(MyTeamActivity team, int tab) {
        List<String> names = new ArrayList<>();
        Fragment page = team.getSupportFragmentManager().getFragments().get(tab);
        ListView list = page.getView() == null ? null : page.getView().findViewById(R.id.lv_team);
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            names.add(((MyTeam) list.getAdapter().getItem(i)).getUserName());
        }
        return names;
    }

    /** Picks the screenshot in the image picker and waits until it is uploaded. */
    private static void pickScreenshot(ReviewActivity review, TextView upload, View delete) {
        MineTab.click(upload);
        // The tap on the header's upload control starts the picker for a result; its intent is
        // needed again to route the answer back.
        Intent pick = shadowOf(review).getNextStartedActivityForResult().intent;
        ImageGridActivity grid = MineTab.start(ImageGridActivity.class, pick);
        GridView cells = grid.findViewById(android.R.id.list);
        // The only cell is the screenshot supplied by Screenshots.
        cells.performItemClick(cells.getChildAt(0), 0, 0);
        // receiveResult matches the review's pending request by this intent and delivers the
        // picker's result code and data to it.
        shadowOf(review).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // The delete button becomes visible once the picked image has been uploaded.
        assertTrue(TestBackend.waitFor(() -> delete.getVisibility() == View.VISIBLE));
    }

    /** Shares through the share sheet to WeChat and gives the shared image's URL. */
    private static String share(RecruitActivity recruit) {
        // Kept so that the new share can be told apart, by reference, from any share made earlier.
        ShareAction before = ShareAction.getLastShare();
        MineTab.click(recruit.findViewById(R.id.tv_recruit_share));
        Dialog sheet = ShadowDialog.getLatestDialog();
        MineTab.click(sheet.findViewById(R.id.llyt_share_wechat));
        // Runs queued main-thread work so that the share posted by the tap is recorded.
        ShadowLooper.idleMainLooper();
        ShareAction shared = ShareAction.getLastShare();
        assertTrue(shared != before && shared.getPlatform() == SHARE_MEDIA.WEIXIN);
        return shared.getMedia().getUrl();
    }

    /** The device's pictures as the image picker reads them: one screenshot file. */
    public static class Screenshots extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Each query rewrites the file from the photo.png resource next to BackendServer, so
            // the returned path points at a freshly written image.
            File shot = new File(RuntimeEnvironment.getApplication().getFilesDir(), "screenshot.png");
            try (InputStream in = BackendServer.class.getResourceAsStream("files/photo.png")) {
                Files.write(shot.toPath(), in.readAllBytes());
            } catch (Exception e) {
                // A missing resource or a failed write surfaces as an IllegalStateException from
                // the query.
                throw new IllegalStateException(e);
            }
            // Only the DATA column is supplied: one row holding the file's absolute path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{shot.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Type lookups and writes are not supported; they return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
