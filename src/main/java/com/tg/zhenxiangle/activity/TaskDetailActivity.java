/*
 * Shows the detail screen of one task, whose kind (photo, link or video) comes from the launching
 * intent, and takes the user through claiming it, uploading review images and submitting them.
 * Network replies arrive in the HttpCallbackListener methods, which branch on the request code of
 * each call. Storage setup, uploads, downloads and saves run on TaskQueueThread and report back as
 * updateHandler messages, so views change on the main thread. listReview feeds the review grid and
 * listData the album grid. Storage setup must finish (isinit set by an EventBus event) before the
 * image picker opens.
 */
package com.tg.zhenxiangle.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.activity.base.BaseActivity;
import com.tg.zhenxiangle.adapter.TaskDetailPhotoFontAdapter;
import com.tg.zhenxiangle.adapter.TaskDetailReviewAdapter;
import com.tg.zhenxiangle.customview.CustomGridView;
import com.tg.zhenxiangle.customview.LableIndexUI;
import com.tg.zhenxiangle.customview.dialog.DialogView;
import com.tg.zhenxiangle.customview.dialog.LoadView;
import com.tg.zhenxiangle.customview.dialog.LoginView;
import com.tg.zhenxiangle.customview.dialog.VideoPlayerView;
import com.tg.zhenxiangle.domain.TYPE;
import com.tg.zhenxiangle.domain.UPDATELENGTH;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.api.ResultCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.interfaces.DialogSureClick;
import com.tg.zhenxiangle.interfaces.DownloadListener;
import com.tg.zhenxiangle.interfaces.WxLoginStatus;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.ImageUpdate;
import com.tg.zhenxiangle.model.bean.ImageUrl;
import com.tg.zhenxiangle.model.bean.MyTask;
import com.tg.zhenxiangle.model.bean.PhotoChoose;
import com.tg.zhenxiangle.util.AppSpUtils;
import com.tg.zhenxiangle.util.DisplayImageUtil;
import com.tg.zhenxiangle.util.FileUtils;
import com.tg.zhenxiangle.util.StringUtils;
import com.tg.zhenxiangle.util.handler.MessageEvent;
import com.tg.zhenxiangle.util.json.JsonTools;
import com.tg.zhenxiangle.util.loadpage.ErrorCallback;
import com.tg.zhenxiangle.util.loadpage.LoadingCallback;
import com.tg.zhenxiangle.util.loadpage.TimeoutCallback;
import com.tg.zhenxiangle.util.oss.OSSAlibaba;
import com.tg.zhenxiangle.util.taskqueue.TaskQueueThread;
import com.tg.zhenxiangle.util.upload.DownloadAndUpload;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import indi.liyi.viewer.ImageLoader;
import indi.liyi.viewer.ImageViewer;
import indi.liyi.viewer.ViewData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务详情
 */
public class TaskDetailActivity extends BaseActivity
        implements Callback.OnReloadListener, HttpCallbackListener, WxLoginStatus, DialogSureClick {
    /**
     * Message codes for updateHandler: the UPDATE group covers review-image uploads, the SAVE
     * group covers saving album media, and SAVE_SUCCESS_PLAY carries a downloaded video File to
     * play.
     */
    private static final int SAVE = 6;
    private static final int SAVE_FAIL = 5;
    private static final int SAVE_SUCCESS = 4;
    private static final int SAVE_SUCCESS_PLAY = 7;
    private static final int UPDATE = 1;
    private static final int UPDATE_FAIL = 3;
    private static final int UPDATE_SUCCESS = 2;
    @BindView(R.id.load_content)
    ScrollView scrollView;
    @BindView(R.id.common_head_left)
    RelativeLayout rlytBack;
    @BindView(R.id.common_head_title)
    TextView tv_title;
    @BindView(R.id.tv_taskdeetail_findvideo)
    TextView tvFindVideo;
    @BindView(R.id.tv_taskdetail_checkinfo)
    TextView tvFindVideoInfo;
    @BindView(R.id.llyt_taskdeetail_findvideo)
    LinearLayout llytFindVideoInfo;
    @BindView(R.id.llyt_taskdetail_link_content)
    LinearLayout llytLinkContent;
    @BindView(R.id.iv_taskdetail_link)
    ImageView ivLink;//分享链接图片
    @BindView(R.id.tv_taskdetail_linktitle)
    TextView tvTitleLink;
    @BindView(R.id.tv_taskdetail_linkremaks)
    TextView tvRemarksLink;
    @BindView(R.id.llyt_taskdetail_link)
    LinearLayout llytLink;
    @BindView(R.id.llyt_taskdetail_photofont)
    LinearLayout llytPhotoFont;
    @BindView(R.id.tv_taskdetail_yaoqiu)
    TextView tvYaoqiu;
    @BindView(R.id.tv_taskdetail_billing_intro)
    TextView tvBilling;//分成方式
    @BindView(R.id.tv_taskdetail_shareyu)
    TextView tvShareYu;
    @BindView(R.id.gv_taskdetail_photofont)
    CustomGridView gvTaskDetail;
    /**
     * Adapter for the album grid; it is built with the task type, so it is created only after
     * showUi has read that type.
     */
    TaskDetailPhotoFontAdapter mAdapter;


    @BindView(R.id.gv_taskdetail_lookreview)
    CustomGridView gvLookReview;
    /**
     * Adapter for the review-image grid; showCommitForStatus switches it between editable and
     * read-only.
     */
    TaskDetailReviewAdapter mAdapterReview;
    private UMImage umImage;
    @BindView(R.id.tv_taskdetail_share)
    TextView tvShare;
    @BindView(R.id.tv_taskdetail_commit)
    TextView tvCommit;
    @BindView(R.id.tv_taskdetail_help)
    TextView tvHelp;
    @BindView(R.id.tv_taskdetail_copyshare)
    TextView tvCopyShare;
    @BindView(R.id.tv_taskdetail_saveimg)
    TextView tvSaveImg;
    /**
     * Read from the intent extra "type" in showUi; it picks which sections are visible, how album
     * items open, and the wording of the save messages.
     */
    private TYPE type;
    /**
     * Starts as the task passed in the intent extra "data", whose id drives the first detail
     * request; each detail reply replaces it with the server copy.
     */
    private MyTask myTask;
    private VideoPlayerView videoPlayerView;
    private LoginView loginView;
    private Context mContext;
    private DialogView dialogView;
    private LoadView loadView;
    /**
     * Set to true only by the ALI_INIT_SUCCESS event; it decides whether tapping the add tile
     * opens the picker and whether uploaded files are deleted on exit.
     */
    boolean isinit;
    /**
     * Raw list of review entries: uploaded ImageUpdate items, plus possibly a trailing ViewData
     * whose image source is an Integer, which the code treats as the add tile.
     */
    private List listReview;
    /**
     * Album items cast to ImageUrl when opened or saved; each detail reply replaces this list with
     * the server's album list.
     */
    private List listData;
    @BindView(R.id.imagePreivew)
    ImageViewer imagePreivew;
    /**
     * Created once, on the first preview, and then reused for every later preview.
     */
    LableIndexUI indexUI;
    /**
     * Local files picked in the image picker as PhotoChoose entries; rebuilt on each pick and read
     * by startUpdate on the worker thread.
     */
    private List listUpdate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taskdetail;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: EventBus is registered first so storage-setup events are not missed, and
        // initView (through showUi) must read myTask before initData sends its id.
        mContext = this;
        EventBus.getDefault().register(this);
        initLoad();
        initView();
        initData();
    }

    /**
     * Runs storage setup off the main thread; the result comes back as an ALI_INIT_SUCCESS or
     * ALI_INIT_FAIL event handled in EventBus().
     */
    private void initAliOSS() {
        TaskQueueThread.getInstance().put(new Runnable() {
            @Override
            public void run() {
                OSSAlibaba.initOSS();
            }
        });
    }

    private void initLoad() {
        // LoadSir wraps the scroll view so that loading, error and timeout pages can replace it;
        // this activity is the reload listener.
        loadService = LoadSir.getDefault().register(findViewById(R.id.load_content), this);
    }

    private void initView() {
        videoPlayerView = new VideoPlayerView(mContext);
        loginView = new LoginView();
        loginView.setWxLoginStatus(this);
        dialogView = new DialogView(mContext);
        loadView = new LoadView(mContext);
        listReview = new ArrayList();
        listData = new ArrayList();
        listUpdate = new ArrayList<>();
        tv_title.setText("任务详情");
        // Must run before the album adapter is built, because that adapter takes the type which
        // showUi sets.
        showUi();
        mAdapter = new TaskDetailPhotoFontAdapter(mContext, type);
        mAdapter.setItems(listData);
        gvTaskDetail.setAdapter(mAdapter);//分享
        mAdapterReview = new TaskDetailReviewAdapter(mContext);
        mAdapterReview.setItems(listReview);
        gvLookReview.setAdapter(mAdapterReview);//审核图片

    }

    private void initData() {
        getData();
    }

    private void showUi() {
        // The intent must carry "type": a null type makes the switch throw, and any other TYPE
        // value matches no case and leaves the layout's default visibility.
        myTask = (MyTask) getIntent().getSerializableExtra("data");
        type = (TYPE) getIntent().getSerializableExtra("type");
        switch (type) {
            case photo:
                llytPhotoFont.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.GONE);
                tvCopyShare.setVisibility(View.VISIBLE);
                tvSaveImg.setVisibility(View.VISIBLE);
                llytFindVideoInfo.setVisibility(View.GONE);
                break;
            case link:
                llytLink.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.VISIBLE);
                tvCopyShare.setVisibility(View.VISIBLE);
                tvSaveImg.setVisibility(View.GONE);
                llytFindVideoInfo.setVisibility(View.GONE);
                break;
            case video:
                llytPhotoFont.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.GONE);
                tvCopyShare.setVisibility(View.VISIBLE);
                tvSaveImg.setVisibility(View.VISIBLE);
                llytFindVideoInfo.setVisibility(View.VISIBLE);
                break;
        }

    }

    //删除图片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusMain(MessageEvent event) {
        String messgae = event.getMessgae();
        Object object = event.getObject();
        switch (messgae) {
            case "REMOVE_IMG":
                int position = Integer.parseInt(object.toString());
                List<ImageUpdate> list = new ArrayList<ImageUpdate>();
                list.add((ImageUpdate) listReview.get(position));
                // The file is deleted from storage before the entry is dropped from the list.
                OSSAlibaba.deleteFileForOSS(OSSAlibaba.bucketName, list);
                listReview.remove(position);
                // Drops a trailing add tile before the list goes back to the adapter.
                clearAdd();
                mAdapterReview.setItems(listReview);
                break;
        }
    }

    /**
     * Removes the last entry only when it is a ViewData with an Integer image source. Example: [a,
     * b, tile] becomes [a, b], while [a, b] stays unchanged.
     */
    private void clearAdd() {
        if (listReview.size() > 0 && listReview.get(listReview.size() - 1) instanceof ViewData) {
            if (((ViewData) listReview.get(listReview.size() - 1)).getImageSrc() instanceof Integer) {
                listReview.remove(listReview.size() - 1);
            }
        }
    }

    @Override
    @OnClick(R.id.common_head_left)
    public void back() {
        // Asks for confirmation only while the task is in progress (state 1) and the review
        // adapter holds more than one item; otherwise the screen closes at once.
        if (myTask.getMission_state() == 1 && mAdapterReview.getItemList().size() > 1) {
            showDialogView("温馨提示", "您当前有上传的图片，但未提交审核，确定要退出吗?", new DialogSureClick() {
                @Override
                public void sureClick() {
                    // On confirm, deletion of the uploaded files is queued on the worker thread,
                    // and finish runs without waiting for it.
                    if (listReview.size() > 0) {
                        TaskQueueThread.getInstance().put(new Runnable() {
                            @Override
                            public void run() {
                                if (isinit) {
                                    // Non-ImageUpdate entries such as the add tile are removed so
                                    // that only uploaded files are passed to the storage delete.
                                    for (int i = 0; i < listReview.size(); i++) {
                                        if (!(listReview.get(i) instanceof ImageUpdate)) {
                                            listReview.remove(i);
                                        }
                                    }
                                    OSSAlibaba.deleteFileForOSS(OSSAlibaba.bucketName, listReview);
                                }
                            }
                        });
                    }
                    finish();

                }
            });
        } else {
            finish();
        }

    }

    //初始化状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MessageEvent event) {
        String messgae = event.getMessgae();
        event.getObject();
        switch (messgae) {
            case "ALI_INIT_SUCCESS":
                isinit = true;
                loadView.dismiss();
                Toast.makeText(mContext, "初始化成功", Toast.LENGTH_SHORT).show();
                break;
            case "ALI_INIT_FAIL":
                isinit = false;
                loadView.dismiss();
                Toast.makeText(mContext, "初始化失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Built during construction on the main thread, so every case below runs on the UI thread even
     * though the messages are sent from TaskQueueThread.
     */
    private Handler updateHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case UPDATE:
                    loadView.show();
                    break;
                case UPDATE_SUCCESS:
                    loadView.dismiss();
                    BaseResponse response = (BaseResponse) message.obj;
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                    // The "uploadFile" field holds a JSON array string of the uploaded entries.
                    // The add tile is removed before they are appended, and initDataList then sets
                    // each entry's display source to its server file name.
                    List<ImageUpdate> list = JsonTools.parseJsonArray(response.getData().get("uploadFile").getAsString(), ImageUpdate.class);
                    clearAdd();
                    listReview.addAll(list);
                    mAdapterReview.setItems(initDataList(listReview));
                    tvCommit.setText("提交审核");
                    // Once an upload succeeds, the commit button reads as a review submit again.
                    tvCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.
                            selector_btn_square_0_sli_colorprimary_norbor));
                    break;
                case UPDATE_FAIL:
                    loadView.dismiss();
                    BaseResponse failResponse = (BaseResponse) message.obj;
                    Toast.makeText(mContext, failResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                case SAVE_SUCCESS:
                    loadView.dismiss();
                    // Only the photo type gets the image wording; any other type gets the video
                    // wording.
                    Toast.makeText(mContext, type == TYPE.photo ? "图片保存完成" : "视频保存完成", Toast.LENGTH_SHORT).show();
                    break;
                case SAVE_FAIL:
                    loadView.dismiss();
                    Toast.makeText(mContext, type == TYPE.photo ? "图片保存失败" : "视频保存失败", Toast.LENGTH_SHORT).show();
                    break;
                case SAVE:
                    loadView.show();
                    break;
                case SAVE_SUCCESS_PLAY:
                    loadView.dismiss();
                    // message.obj is the local video File, either already on disk or just
                    // downloaded.
                    videoPlayerView.setData((File) message.obj);
                    videoPlayerView.show();
                    break;
            }
            return false;
        }
    });


    /**
     * 查看图片或播放视频
     */
    @OnItemClick(R.id.gv_taskdetail_photofont)
    public void onitemClick1(final int position) {
        // Photos open in the viewer. Videos are cached under the video root by the last URL path
        // segment: for ".../v/abc.mp4" the file is "abc.mp4". Link tasks do nothing here.
        if (type == TYPE.photo) {
            lookPhoto(listData, gvTaskDetail, position);
        } else if (type == TYPE.video) {
            // Closed later by SAVE_SUCCESS_PLAY or SAVE_FAIL.
            loadView.show();
            String image_url = ((ImageUrl) listData.get(position)).getImage_url();
            final File filename = new File(FileUtils.getVideoRootPath(mContext), image_url.substring(image_url.lastIndexOf("/") + 1));
            if (!filename.exists()) {
                TaskQueueThread.getInstance().put(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ImageUrl url = (ImageUrl) listData.get(position);
                            DownloadAndUpload.downloadFile(mContext, url.getImage_url(), FileUtils.getVideoRootPath(mContext), new DownloadListener() {
                                @Override
                                public void onDownloading(int progress) {

                                }

                                @Override
                                public void onDownloadSuccess() {
                                    // Success is posted through updateHandler so the player opens
                                    // on the main thread with the cached file.
                                    Message message = new Message();
                                    message.obj = filename;
                                    message.what = SAVE_SUCCESS_PLAY;
                                    updateHandler.sendMessage(message);
                                }

                                @Override
                                public void onDownloadFailed() {
                                    Message message = new Message();
                                    message.obj = filename;
                                    message.what = SAVE_FAIL;
                                    updateHandler.sendMessage(message);
                                }
                            });
                        } catch (Exception e) {
                            Message message = new Message();
                            message.obj = filename;
                            message.what = SAVE_FAIL;
                            updateHandler.sendMessage(message);
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // The cached file exists, so it plays at once without a download.
                Message message = new Message();
                message.obj = filename;
                message.what = SAVE_SUCCESS_PLAY;
                updateHandler.sendMessage(message);
            }

        }
    }

    /**
     * 选择图片
     */
    @OnItemClick(R.id.gv_taskdetail_lookreview)
    public void onitemClick2(int position) {
        // An Integer image source marks the add tile.
        if (((ViewData) mAdapterReview.getItem(position)).getImageSrc() instanceof Integer) {
            if (isinit) {
                toImageUpload();
            } else {
                // When storage is not ready yet, setup starts and the user must tap the tile again
                // after the success event.
                loadView.show();
                initAliOSS();
                Toast.makeText(mContext, "正在初始化客户端", Toast.LENGTH_SHORT).show();
            }
        } else {
            lookPhoto(listReview, gvLookReview, position);
        }
    }

    @OnClick(R.id.tv_taskdetail_help)
    public void help() {
        // Opens the task list in help mode.
        Intent intent = new Intent(this, TaskListActivity.class);
        intent.putExtra("data", TYPE.help);
        startActivity(intent);
    }

    /**
     * 跳转到链接详情
     */
    @OnClick(R.id.llyt_taskdetail_link)
    public void toLinkDetail() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("data", myTask.getShare_link());
        startActivity(intent);
    }

    @OnClick(R.id.tv_taskdetail_saveimg)
    public void saveimg() {
        // A null album list reports a save failure straight away.
        if (listData == null) {
            updateHandler.sendEmptyMessage(SAVE_FAIL);
            return;
        }
        save();
    }

    /**
     * All items are handled in sequence on the worker thread, so the final message reflects every
     * item.
     */
    private void save() {
        TaskQueueThread.getInstance().put(new Runnable() {
            @Override
            public void run() {
                // One SAVE before the loop and one SAVE_SUCCESS after it, or SAVE_FAIL when any item
                // failed. A failure on a single item does not stop the others.
                updateHandler.sendEmptyMessage(SAVE);
                // A one-element array lets the anonymous download listener set the flag, since a
                // captured local must be effectively final.
                final boolean[] failed = {false};
                for (int i = 0; i < listData.size(); i++) {
                    try {
                        ImageUrl url = (ImageUrl) listData.get(i);
                        if (type == TYPE.photo) {
                            String image_url = url.getImage_url();
                            // Any query string is cut off before saving: "a.jpg?w=100" is saved
                            // from "a.jpg".
                            int queryIndex = image_url.lastIndexOf("?");
                            DownloadAndUpload.saveImg(mContext, queryIndex >= 0 ? image_url.substring(0, queryIndex) : image_url, FileUtils.getPhotoRootPath(mContext));
                        } else if (type == TYPE.video) {
                            DownloadAndUpload.downloadFile(mContext, url.getImage_url(), FileUtils.getVideoRootPath(mContext), new DownloadListener() {
                                @Override
                                public void onDownloadSuccess() {
                                }

                                @Override
                                public void onDownloading(int progress) {
                                }

                                @Override
                                public void onDownloadFailed() {
                                    failed[0] = true;
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        failed[0] = true;
                    }
                }
                updateHandler.sendEmptyMessage(failed[0] ? SAVE_FAIL : SAVE_SUCCESS);
            }
        });
    }

    /**
     * 复制分享语
     */
    @OnClick(R.id.tv_taskdetail_copyshare)
    public void copyshare() {
        // Puts the task's share text on the clipboard.
        StringUtils.copy(myTask.getShare_content(), mContext);
        Toast.makeText(mContext, "分享语复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 查询所有本地视频
     *
     * @param context
     * @return
     */
    private static String getVideos(Context context) {
        Cursor cursor = null;
        StringBuffer buffer = new StringBuffer();
        try {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.TITLE);
            // Any exception, including one from a null cursor, ends the scan, and the method
            // returns the names gathered so far; the cursor is closed in finally.
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                if (!new File(path).exists()) {
                    continue;
                }
                // Only the display name is kept; the other columns are read and their values
                // discarded.
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                buffer.append(name + ",");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return buffer.toString();

    }

    /**
     * 查找视频
     */
    @OnClick(R.id.tv_taskdeetail_findvideo)
    public void findvideo() {
        // Shows the comma-joined names of local videos in the info text.
        tvFindVideoInfo.setText(getVideos(mContext));
    }

    /**
     * 分享按钮
     */
    @OnClick(R.id.tv_taskdetail_share)
    public void share() {
        // Only link and video tasks share; a photo task matches no case here.
        switch (type) {
            case link:
                sharLink();
                break;
            case video:
                sharVideo();
                break;
        }

    }

    /**
     * 提交任务
     */
    @OnClick(R.id.tv_taskdetail_commit)
    public void commit() {
        // Claim path: runs only when AppSpUtils.isLogin returns true and the user has not joined.
        // A limit of 0 is treated like a free slot. At or above the limit, the whole method
        // returns.
        if (AppSpUtils.isLogin(loginView, getSupportFragmentManager(), TAG)) {
            if (!myTask.isParticipate()) {
                if (myTask.getNums_limit() == 0) {
                    loadView.show();
                    getDataCommitTask();
                } else if (myTask.getJoin_nums() >= myTask.getNums_limit()) {
                    return;
                } else {
                    loadView.show();
                    getDataCommitTask();
                }
            }
        }
        // Review path: checked even when the login check failed, and it needs the task to be
        // joined and in progress. A count above one is required before submitting.
        if (myTask.isParticipate() && myTask.getMission_state() == 1) {
            if (mAdapterReview.getCount() > 1) {
                loadView.show();
                getDataForReview();
            } else {
                Toast.makeText(mContext, "上传审核图片后才能提交审核", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //跳转到图片选择器
    private void toImageUpload() {
        // The picker limit subtracts one entry from listReview for the add tile. With an example
        // length of 9 and listReview holding 3 images plus the tile, the user may pick 6.
        ImagePicker.getInstance().setMultiMode(true);
        ImagePicker.getInstance().setSelectLimit(UPDATELENGTH.TASK.getLength() - (listReview.size() - 1));
        Intent intent = new Intent(mContext, ImageGridActivity.class);
        // Request code 1 is the one onActivityResult accepts for picker results.
        startActivityForResult(intent, 1);
    }

    /**
     * 微信分享
     */
    private void sharLink() {
        // Shares a web card of the task link, with the task image as thumbnail and the remarks as
        // both title and description, to WeChat Moments along with the share text.
        UMImage image = new UMImage(this, myTask.getImg_url());
        UMWeb web = new UMWeb(myTask.getShare_link());
        web.setTitle(myTask.getRemarks());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(myTask.getRemarks());//描述
        new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(myTask.getShare_content())
                .share();
    }

    /**
     * 微信分享
     */
    private void sharVideo() {
        // Shares the task link as a video card with title, thumbnail and remarks; no share text is
        // attached.
        UMImage image = new UMImage(this, myTask.getImg_url());
        UMVideo video = new UMVideo(myTask.getShare_link());
        video.setTitle(myTask.getTitle());//视频的标题
        video.setThumb(image);  //缩略图
        video.setDescription(myTask.getRemarks());//视频的描述
        new ShareAction(this).withMedia(video).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
    }

    @Override
    public void onReload(View v) {
        // Called from the error or timeout page; it shows the loading page and reruns the detail
        // request.
        loadService.showCallback(LoadingCallback.class);
        initData();
    }


    /**
     * 获取任务详情
     */
    public void getData() {
        // Sends the task id and the current user id; the reply is handled under
        // REQUEST_CODE_DEFAULT in onSuccess.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", myTask.getId());
        params.put("userId", AppSpUtils.getUser().getId());
        HttpHelper.getInstance(mContext).request(this.TAG,
                new RequestInfo(RequestCode.REQUEST_CODE_DEFAULT), Apis.TASK_DETAIL, params, this);
    }

    /**
     * 提交任务
     */
    public void getDataCommitTask() {
        // Claims the task; the reply is handled under REQUEST_CODE_GETTASK.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", myTask.getId());
        HttpHelper.getInstance(mContext).request(this.TAG,
                new RequestInfo(RequestCode.REQUEST_CODE_GETTASK), Apis.TASK_GET, params, this);
    }


    /**
     * 上传任务审核图片
     */
    public void getDataForReview() {
        // Sends the comma-joined submit file names of the uploaded entries, such as "a.jpg,b.jpg".
        HashMap<String, String> params = new HashMap<>();
        params.put("missionId", myTask.getId());//任务id
        params.put("reviewImgUrls", StringUtils.listToString(initImgList(listReview), ",")); //审核图片地址
        HttpHelper.getInstance(mContext).request(this.TAG,
                new RequestInfo(RequestCode.REQUEST_CODE_TASKREVIEW), Apis.USER_TASK_REVIEW, params, this);
    }

    /**
     * Only ImageUpdate entries contribute their submit file name; the list order is kept.
     */
    private List<String> initImgList(List<ImageUpdate> list) {
        List<String> fileNames = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ImageUpdate) {
                fileNames.add(list.get(i).getSubmitFileName());
            }
        }
        return fileNames;
    }

    /**
     * 请求审核图片
     */
    public void getDataForReviewImg() {
        // Used once the task has left the in-progress state, to show the images already submitted.
        HashMap<String, String> params = new HashMap<>();
        params.put("userMissionId", myTask.getUserMissionId());//用户任务id
        HttpHelper.getInstance(mContext).request(this.TAG,
                new RequestInfo(RequestCode.REQUEST_CODE_TASKREVIEW_IMGS), Apis.USER_TASK_REVIEW_IMGS, params, this);
    }

    @Override
    public void onSuccess(RequestInfo requestInfo, Object success) {
        // Each request code is tested separately, and a reply carries one code, so at most one
        // branch runs.
        loadView.dismiss();
        BaseResponse response = (BaseResponse) success;
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_GETTASK) {
            // When the server asks for an upgrade, a dialog opens whose confirm callback (this
            // activity's sureClick) opens ReviewActivity.
            if (response.getData().get("isNeedUpgrade").getAsBoolean()) {
                dialogView.setContext(response.getMessage());
                dialogView.setContextColor(getResources().getColor(R.color.color_text_gray));
                dialogView.show();
                dialogView.setDialogSureClick(this);

            } else {
                // Result 1 tells the caller something changed. The scroll is posted so it runs
                // after layout, and the detail reload then refreshes the buttons.
                setResult(1);
                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });

                getData();
            }

        }
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_TASKREVIEW) {
            setResult(1);
            Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
            getData();
        }
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_TASKREVIEW_IMGS) {
            // Every URL in "imgUrlList" becomes an ImageUpdate whose server file name and display
            // source are that URL; these entries replace listReview.
            List<String> list = JsonTools.parseJsonArray(response.getData().get("imgUrlList").toString(), String.class);
            listReview.clear();
            for (int i = 0; i < list.size(); i++) {
                ImageUpdate update = new ImageUpdate();
                update.setServerFileName(list.get(i));//设置服务器返回的文件url
                update.setImageSrc(list.get(i));
                listReview.add(update);
            }
            mAdapterReview.setItems(listReview);
        }
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_DEFAULT) {
            loadService.showSuccess();
            // The server's "mission" object replaces myTask, and showCommitForStatus then sets the
            // button and may request the review images.
            myTask = JsonTools.parseModel(response.getData().getAsJsonObject("mission").toString(), MyTask.class);
            tvCommit.setVisibility(View.VISIBLE);
            showCommitForStatus(myTask);
            switch (type) {
                case photo:
                    tvSaveImg.setText("保存图片");
                    tvBilling.setText(Html.fromHtml(StringUtils.rnRepleN(myTask.getBilling_intro())));
                    tvShareYu.setText(myTask.getShare_content());
                    tvYaoqiu.setText(Html.fromHtml(StringUtils.rnRepleN(myTask.getHandle_intro())));
                    //图片
                    listData = myTask.getMissionAlbumList();
                    mAdapter.setItems(initDataList(listData));
                    break;
                case link:

                    tvShareYu.setText(myTask.getShare_content());
                    tvTitleLink.setText(myTask.getTitle());
                    tvRemarksLink.setText(myTask.getRemarks());
                    tvYaoqiu.setText(Html.fromHtml(StringUtils.rnRepleN(myTask.getHandle_intro())));
                    tvBilling.setText(Html.fromHtml(StringUtils.rnRepleN(myTask.getBilling_intro())));
                    DisplayImageUtil.displayImage(ivLink, myTask.getImg_url());
                    break;
                case video:
                    tvSaveImg.setText("保存视频");
                    tvBilling.setText(Html.fromHtml(StringUtils.rnRepleN(myTask.getBilling_intro())));
                    tvShareYu.setText(myTask.getShare_content());
                    tvYaoqiu.setText(Html.fromHtml(StringUtils.rnRepleN(myTask.getHandle_intro())));
                    //视频
                    listData = myTask.getMissionAlbumList();
                    mAdapter.setItems(initDataList(listData));
                    break;
            }

        }
    }


    @Override
    public void onFailure(RequestInfo requestInfo, Object failure) {
        loadView.dismiss();
        BaseResponse response = (BaseResponse) failure;
        Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_LONG).show();
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_DEFAULT) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void onTokenInvalid(RequestInfo requestInfo, String message) {
        loadView.dismiss();
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onError(RequestInfo requestInfo, String message) {
        loadView.dismiss();
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_DEFAULT) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public void onTimeOut(RequestInfo requestInfo, String message) {
        loadView.dismiss();
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        if (requestInfo.getRequestCode() == RequestCode.REQUEST_CODE_DEFAULT) {
            loadService.showCallback(TimeoutCallback.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 1) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images.size() > 0) {//选择了图片
                    listUpdate = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        File file = new File(images.get(i).path);
                        listUpdate.add(new PhotoChoose(file.getAbsolutePath(), false));
                    }
                    startUpdate();
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
        // After login returns, send() reloads the detail.
        if (requestCode == Constant.TOLOGIN_REQUEST && resultCode == Constant.FROMLOGIN_RESULT) {
            send();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown = imagePreivew.onKeyDown(keyCode, event);
        if (onKeyDown) return onKeyDown;
        // Same exit confirmation as back(); returning true keeps the screen open until the user
        // confirms.
        if (keyCode == KeyEvent.KEYCODE_BACK && myTask.getMission_state() == 1 && mAdapterReview.getItemList().size() > 1) {
            showDialogView("温馨提示", "您当前有上传的图片，但未提交审核，确定要退出吗?", new DialogSureClick() {
                @Override
                public void sureClick() {
                    if (listReview.size() > 0) {
                        TaskQueueThread.getInstance().put(new Runnable() {
                            @Override
                            public void run() {
                                if (isinit) {
                                    for (int i = 0; i < listReview.size(); i++) {
                                        if (!(listReview.get(i) instanceof ImageUpdate)) {
                                            listReview.remove(i);
                                        }
                                    }
                                    OSSAlibaba.deleteFileForOSS(OSSAlibaba.bucketName, listReview);
                                }
                            }
                        });
                    }
                    finish();

                }
            });
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Each call replaces the dialog's confirm callback; the dialog is shared with the upgrade
     * prompt in onSuccess.
     */
    private void showDialogView(String title, String content, DialogSureClick click) {
        dialogView.setTitle(title);
        dialogView.setContext(content);
        dialogView.setContextColor(getResources().getColor(R.color.color_text_gray));
        dialogView.setDialogSureClick(click);
        dialogView.show();
    }

    /**
     * Binds the viewer to the grid so its enter and exit animations start from the item views, and
     * shows an index label from the shared indexUI.
     */
    private void lookPhoto(List listData, CustomGridView view, int position) {
        if (indexUI == null) {
            indexUI = new LableIndexUI(false);
        }
        imagePreivew
                .overlayStatusBar(false)
                .viewData(listData)
                .bindViewGroup(view)
                .imageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Object object, ImageView imageView, LoadCallback callback) {
                        //只加载图片格式的地址
                        if (object.toString().contains("jpg") || object.toString().contains("jpeg")
                                || object.toString().contains("png") || object.toString().contains("gif")) {
                            DisplayImageUtil.displayTarget(mContext, object.toString(),
                                    new SimpleTarget<Object>() {
                                        @Override
                                        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
                                            imageView.setImageDrawable((Drawable) resource);
                                        }
                                    });
                        }
                    }
                })
                .playEnterAnim(true)
                .playExitAnim(true)
                .duration(300L)
                .showIndex(true)
                .loadIndexUI(indexUI)
                .watch(position);
    }


    /**
     * 将图片的网络地址或者本地地址赋值给ViewData
     *
     * @param list
     * @return
     */
    private List initDataList(List list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof ViewData) {
                if (list.get(i) instanceof ImageUpdate) {
                    ImageUpdate update = (ImageUpdate) list.get(i);
                    update.setImageSrc(update.getServerFileName());
                } else if (list.get(i) instanceof ImageUrl) {
                    ImageUrl url = (ImageUrl) list.get(i);
                    url.setImageSrc(url.getImage_url());
                }
            }
        }
        return list;
    }


    /**
     * Runs on the worker thread: it sends UPDATE to show the loading dialog, uploads listUpdate
     * with the "task_review" argument while blocking, then posts the response as UPDATE_SUCCESS or
     * UPDATE_FAIL based on the status code.
     */
    private void startUpdate() {
        TaskQueueThread.getInstance().put(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = UPDATE;
                updateHandler.sendMessage(message);
                BaseResponse response = OSSAlibaba.uploadImageForOSS(OSSAlibaba.bucketName, "task_review", listUpdate);
                Log.d("上传图片", response.getMessage());
                if (response.getStatusCode() == ResultCode.STATUS_SUCCESS) {
                    Message resultMessage = new Message();
                    resultMessage.what = UPDATE_SUCCESS;
                    resultMessage.obj = response;
                    updateHandler.sendMessage(resultMessage);
                } else {
                    Message resultMessage = new Message();
                    resultMessage.what = UPDATE_FAIL;
                    resultMessage.obj = response;
                    updateHandler.sendMessage(resultMessage);
                }
            }
        });
    }


    /**
     * 显示按钮状态
     */
    private void showCommitForStatus(MyTask myTask) {
        // Before joining, the help entry is hidden and the review grid is read-only; the button
        // offers a claim unless join_nums has reached a non-zero limit.
        if (!myTask.isParticipate()) {
            tvHelp.setVisibility(View.GONE);
            if (myTask.getNums_limit() == 0) {
                mAdapterReview.setEdit(false);
                buttonStatus(tvCommit, R.drawable.selector_btn_square_0_sli_colorprimary_norbor, "领取任务");
            } else if (myTask.getJoin_nums() >= myTask.getNums_limit()) {
                mAdapterReview.setEdit(false);
                buttonStatus(tvCommit, R.color.gray, "任务已达上限");
            } else {
                mAdapterReview.setEdit(false);
                buttonStatus(tvCommit, R.drawable.selector_btn_square_0_sli_colorprimary_norbor, "领取任务");
            }
            return;
        }
        // After joining, state 1 clears listReview and makes the grid editable, while states 2 to
        // 4 are read-only and fetch the submitted images. Any other state leaves the views
        // unchanged.
        switch (myTask.getMission_state()) {
            case 1://进行中
                mAdapterReview.setEdit(true);
                listReview.clear();
                mAdapterReview.setItems(listReview);
                tvHelp.setVisibility(View.VISIBLE);
                buttonStatus(tvCommit, R.drawable.selector_btn_square_0_sli_colorprimary_norbor, "提交审核");
                break;
            case 2://审核中
                mAdapterReview.setEdit(false);
                tvHelp.setVisibility(View.GONE);
                getDataForReviewImg();
                buttonStatus(tvCommit, R.color.gray, "审核中");
                break;
            case 3://已完成
                mAdapterReview.setEdit(false);
                tvHelp.setVisibility(View.GONE);
                getDataForReviewImg();
                buttonStatus(tvCommit, R.color.gray, "已完成");
                break;
            case 4://不通过
                mAdapterReview.setEdit(false);
                tvHelp.setVisibility(View.GONE);
                getDataForReviewImg();
                buttonStatus(tvCommit, R.color.gray, "不通过");
                break;

        }

    }


    /**
     * 按钮状态
     *
     * @param textView
     * @param resid
     * @param str
     */
    private void buttonStatus(TextView textView, int resid, String str) {
        // resid may be a drawable or a color resource; a color resource comes back as a
        // ColorDrawable.
        textView.setBackgroundDrawable(getResources().getDrawable(resid));
        textView.setText(str);
    }

    @Override
    public void send() {
        loadView.show();
        setResult(1);
        getData();
    }

    @Override
    public void sureClick() {
        startActivity(new Intent(mContext, ReviewActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to balance init, and drops messages already queued on
        // updateHandler so worker results left over do not reach the destroyed screen.
        EventBus.getDefault().unregister(this);
        updateHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
