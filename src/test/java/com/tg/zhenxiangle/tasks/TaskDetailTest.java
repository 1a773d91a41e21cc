/*
 * Exercises TaskDetailActivity for photo, video and link tasks against the test backend: claiming,
 * proof upload, image saving, video play and find, copy and share, and login on claim. A Media
 * ContentProvider registered under the "media" authority answers MediaStore queries from its
 * static PATHS array, which the tests fill with cache files before registering it. seedFile reads
 * the backend's resource files so saved, uploaded and downloaded bytes can be compared with their
 * source. pickTwo walks the image picker end to end and hands its result back to the detail screen
 * through receiveResult.
 */
package com.tg.zhenxiangle.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonArray;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.LoginActivity;
import com.tg.zhenxiangle.TestBackend;
import com.tg.zhenxiangle.activity.ReviewActivity;
import com.tg.zhenxiangle.activity.TaskDetailActivity;
import com.tg.zhenxiangle.customview.CustomGridView;
import com.tg.zhenxiangle.customview.dialog.DialogView;
import com.tg.zhenxiangle.customview.dialog.LoginView;
import com.tg.zhenxiangle.customview.dialog.VideoPlayerView;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.util.FileUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import indi.liyi.viewer.ImageViewer;
import indi.liyi.viewer.ViewData;

public class TaskDetailTest extends TasksTest {

    /** Two images, or two videos, in the device's MediaStore, as the picker and 查找视频 list them. */
    public static class Media extends ContentProvider {
        /**
         * The array is shared by every test that registers Media, and each such test sets both
         * entries first; a null entry would make new File(path) throw NullPointerException.
         */
        static final String[] PATHS = new String[2];

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Video queries get the full column set the video lister reads; any other URI, images
            // included, gets only the DATA column.
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                MatrixCursor videos = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_MODIFIED});
                // Every row gets id 1 and the same resolution, size, duration and date; only the
                // path and its file name vary.
                for (String path : PATHS) videos.addRow(new Object[]{path, 1, new File(path).getName(), "720x1280", 24, 1000, 0});
                return videos;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : PATHS) cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * Only query is used; the other operations do nothing and return empty values.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Reads from the backend's classpath files/ folder; for an unknown name the stream is null and
     * readAllBytes throws NullPointerException.
     */
    static byte[] seedFile(String name) throws IOException {
        try (InputStream in = backend.BackendServer.class.getResourceAsStream("files/" + name)) {
            return in.readAllBytes();
        }
    }

    /**
     * Waits until the commit button shows the given text, which tells both that the detail data
     * has loaded and which state the task is in.
     */
    private static TextView commit(TaskDetailActivity activity, String text) {
        TextView commit = activity.findViewById(R.id.tv_taskdetail_commit);
        assertTrue(TestBackend.waitFor(() -> text.contentEquals(commit.getText())));
        return commit;
    }

    /** Picks the two MediaStore images through the picker the review grid's add tile opens. */
    private static void pickTwo(TaskDetailActivity activity, CustomGridView review) throws IOException {
        // The two seed images are copied into the cache folder as shot0.png and shot1.png, and
        // their paths go to the provider, which lists them in that order.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        for (int i = 0; i < 2; i++) {
            File file = new File(dir, "shot" + i + ".png");
            Files.write(file.toPath(), seedFile(i == 0 ? "photo.png" : "poster.png"));
            Media.PATHS[i] = file.getPath();
        }
        Robolectric.setupContentProvider(Media.class, "media");
        review.performItemClick(null, 0, 0); // the first tap starts the storage client
        assertTrue(TestBackend.waitFor(() -> "初始化成功".equals(ShadowToast.getTextOfLatestToast())));
        // The second tap, with the client ready, starts the picker for a result.
        review.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        ImageGridActivity picker = start(ImageGridActivity.class, pick.intent);
        GridView grid = picker.findViewById(android.R.id.list);
        // Tapping positions 0 and 1 selects both listed images, and button1 confirms the
        // selection.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        picker.findViewById(android.R.id.button1).performClick();
        // The picker's result code and intent are handed to the detail screen by hand, paired with
        // the intent that started the picker.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(TestBackend.waitFor(() -> review.getAdapter().getCount() == 3)); // two images and the add tile
    }

    @Test
    public void proofImagesAreUploadedSubmittedAndShown() throws IOException {
        login("13800000001");
        TaskDetailActivity activity = detail("301", TYPE.video); // seeded as claimed, in progress
        TextView commit = commit(activity, "提交审核");
        click(activity.findViewById(R.id.tv_taskdetail_help));
        // The help link opens with TYPE.help as its "data" extra.
        assertEquals(TYPE.help, shadowOf(activity).getNextStartedActivity().getSerializableExtra("data"));
        CustomGridView review = activity.findViewById(R.id.gv_taskdetail_lookreview);
        pickTwo(activity, review);
        click(commit);
        // Submitting uploads both images; the button turns to 审核中 and the add tile is gone,
        // leaving two images.
        assertTrue(TestBackend.waitFor(() -> "审核中".contentEquals(commit.getText()) && review.getAdapter().getCount() == 2));
        JsonArray urls = api("Mission/GetUserMissionImages?userMissionId=5004").getAsJsonArray("imgUrlList");
        for (int i = 0; i < 2; i++) {
            String url = urls.get(i).getAsString();
            // The grid's sources must match, in order, the URLs the backend stored for the
            // mission.
            assertEquals(url, ((ViewData) review.getAdapter().getItem(i)).getImageSrc());
            try (InputStream in = new java.net.URL(url).openStream()) { // the compressed copy goes up
                // The compressed copies sit in the cache folder as compress_ plus the picked
                // file's name, and the uploaded bytes must equal these, not the originals.
                File compressed = new File(RuntimeEnvironment.getApplication().getCacheDir(), "compress_shot" + i + ".png");
                assertArrayEquals(Files.readAllBytes(compressed.toPath()), in.readAllBytes());
            }
        }
        // After a successful submit the screen sets result code 1 for its caller.
        assertEquals(1, shadowOf(activity).getResultCode());
        review.performItemClick(null, 1, 1); // full screen, with its index
        // Idling one second of looper time lets the viewer's opening run before its visibility is
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ImageViewer viewer = activity.findViewById(R.id.imagePreivew);
        assertTrue(viewer.isShown());
        // The viewer's second child is its index label, so tapping item 1 of two reads 2/2.
        assertEquals("2/2", ((TextView) viewer.getChildAt(1)).getText().toString());
        // Back first closes the full-screen viewer instead of leaving the detail screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(viewer.isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPickedImageIsRemovedAndOnlyBackAsksBeforeLeavingTheRest() throws IOException {
        login("13800000001");
        TaskDetailActivity activity = detail("301", TYPE.video);
        commit(activity, "提交审核");
        CustomGridView review = activity.findViewById(R.id.gv_taskdetail_lookreview);
        pickTwo(activity, review);
        Object second = review.getAdapter().getItem(1);
        // The delete icon on a freshly built cell 0 removes the first image through the adapter's
        // own click handler.
        review.getAdapter().getView(0, null, review).findViewById(R.id.iv_item_taskdetail_review_delete).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(2, review.getAdapter().getCount());
        // The former second image moves to index 0, and the count of 2 is one image plus the add
        // tile.
        assertEquals(second, review.getAdapter().getItem(0));

        Dialog before = ShadowDialog.getLatestDialog();
        // A key other than back is not consumed and shows no dialog, which the unchanged latest
        // dialog confirms.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(before, ShadowDialog.getLatestDialog());
        // Back with picked images pending is consumed and shows a confirm DialogView instead of
        // finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogView && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void claimBeyondTheGroupLimitOffersTheUpgrade() {
        login("13800000006"); // 普通会员: two tasks at a time
        // Two claims made straight through the API use up the group's limit before the screen's
        // own claim.
        api("Mission/RecieveMissionById?id=101");
        api("Mission/RecieveMissionById?id=102");
        TaskDetailActivity activity = detail("104", TYPE.photo);
        click(commit(activity, "领取任务"));
        assertTrue(TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogView));
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_tv);
        assertTrue(content.getText().toString().contains("升级会员组"));
        assertEquals(activity.getResources().getColor(R.color.color_text_gray), content.getCurrentTextColor());
        // The dialog's confirm button starts ReviewActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_tv));
        assertEquals(ReviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savesTheTaskImagesOrSaysItFailed() throws IOException {
        TaskDetailActivity activity = detail("101", TYPE.photo);
        commit(activity, "领取任务");
        File dir = new File(FileUtils.getPhotoRootPath(activity));
        File inTheWay = new File(dir, "photo.png/kept.txt"); // a folder where the first image goes
        // mkdirs and createNewFile both return true only when nothing was there before, so a
        // leftover from an earlier run fails here.
        assertTrue(inTheWay.getParentFile().mkdirs() && inTheWay.createNewFile());
        // Writing the first image onto a path taken by a folder fails, and the screen reports that
        // by toast.
        click(activity.findViewById(R.id.tv_taskdetail_saveimg));
        assertTrue(TestBackend.waitFor(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast())));

        // The file goes before its folder, since delete on a non-empty folder returns false.
        assertTrue(inTheWay.delete() && inTheWay.getParentFile().delete());
        click(activity.findViewById(R.id.tv_taskdetail_saveimg));
        assertTrue(TestBackend.waitFor(() -> "图片保存完成".equals(ShadowToast.getTextOfLatestToast())));
        // The saved files keep the server's file names and the exact seed bytes.
        assertArrayEquals(seedFile("photo.png"), Files.readAllBytes(new File(dir, "photo.png").toPath()));
        assertArrayEquals(seedFile("poster.png"), Files.readAllBytes(new File(dir, "poster.png").toPath()));
    }

    @Test
    public void playsTheTaskVideo() throws IOException {
        TaskDetailActivity activity = detail("301", TYPE.video);
        commit(activity, "领取任务");
        CustomGridView material = activity.findViewById(R.id.gv_taskdetail_photofont);
        View cell = material.getAdapter().getView(0, null, material);
        // Video material cells show a play icon.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_item_taskdetail_photofont_play).getVisibility());
        // The tap downloads the video into the video folder before the player dialog opens, so the
        // file is compared only after the dialog appears.
        material.performItemClick(null, 0, 0);
        assertTrue(TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VideoPlayerView));
        File video = new File(FileUtils.getVideoRootPath(activity), "sample.mp4");
        assertArrayEquals(seedFile("sample.mp4"), Files.readAllBytes(video.toPath()));
        VideoView player = ShadowDialog.getLatestDialog().findViewById(R.id.vv_dialog_videoplayer);
        assertTrue(player.isPlaying());
    }

    @Test
    public void findVideoListsTheVideosStillOnTheDevice() throws IOException {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), seedFile("sample.mp4"));
        Media.PATHS[0] = clip.getPath();
        // The second path names no file, so the expected text lists only clip.mp4.
        Media.PATHS[1] = new File(clip.getParent(), "deleted.mp4").getPath();
        Robolectric.setupContentProvider(Media.class, "media");
        TaskDetailActivity activity = detail("301", TYPE.video);
        commit(activity, "领取任务");
        click(activity.findViewById(R.id.tv_taskdeetail_findvideo));
        // Each listed name is followed by a comma, so one remaining video reads "clip.mp4,".
        assertEquals("clip.mp4,", ((TextView) activity.findViewById(R.id.tv_taskdetail_checkinfo)).getText().toString());
    }

    @Test
    public void copiesTheShareText() {
        TaskDetailActivity activity = detail("101", TYPE.photo);
        commit(activity, "领取任务");
        click(activity.findViewById(R.id.tv_taskdetail_copyshare));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("推荐给大家：春季新品海报转发，快来看看吧！", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sharesALinkToMomentsAndOpensIt() {
        TaskDetailActivity activity = detail("201", TYPE.link);
        commit(activity, "领取任务");
        click(activity.findViewById(R.id.tv_taskdetail_share));
        // The last ShareAction built records the platform, media URL and text asserted below.
        ShareAction share = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.getPlatform());
        // A link task shares the backend's /share/ page for its id.
        assertEquals(url("/share/201"), share.getMedia().getUrl());
        assertEquals("推荐给大家：理财知识文章转发，快来看看吧！", share.getText());
        click(activity.findViewById(R.id.llyt_taskdetail_link));
        // The link row opens the same URL, passed as the "data" extra.
        assertEquals(url("/share/201"), shadowOf(activity).getNextStartedActivity().getStringExtra("data"));
    }

    @Test
    public void aClaimWithoutLoginAsksForItAndReloadsAfter() {
        TaskDetailActivity activity = detail("101", TYPE.photo);
        click(commit(activity, "领取任务"));
        // The login prompt is a dialog fragment added under the tag "TaskDetailActivity".
        LoginView login = (LoginView) activity.getSupportFragmentManager().findFragmentByTag("TaskDetailActivity");
        // The phone option starts LoginActivity for a result.
        click(login.getDialog().findViewById(R.id.llyt_dialog_login_phone));
        ShadowActivity.IntentForResult phone = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), phone.intent.getComponent().getClassName());
        login("13800000001"); // as the login screen does before it returns
        // Handing FROMLOGIN_RESULT back makes the screen reload the task for the now logged-in
        // user.
        shadowOf(activity).receiveResult(phone.intent, Constant.FROMLOGIN_RESULT, null);
        commit(activity, "已完成"); // seeded: this user's task 101 is done
        // The reload also sets result code 1 for the caller.
        assertEquals(1, shadowOf(activity).getResultCode());
    }
}
