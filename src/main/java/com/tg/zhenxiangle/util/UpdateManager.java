/*
 * Shows an update prompt for a Version, then fetches the APK on a worker thread, checks its MD5
 * against the version's hash and hands an install intent to EventBus. A shared singleton holds the
 * current Context, dialogs, view references and download state, and getInstatce swaps the Context
 * on each call. The main path runs showUpdateDialog, then showDownloadDialog, then downloadApk,
 * then either installApk at once or the worker, whose progress, success and failure reach the
 * dialog through mHandler messages. gotoUpdate is a separate path that uses the system
 * DownloadManager and installs from DownCompleteReceiver.
 */
package com.tg.zhenxiangle.util;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.tg.zhenxiangle.Constant;
import com.tg.zhenxiangle.R;
import com.tg.zhenxiangle.model.bean.Version;
import com.tg.zhenxiangle.util.fastclick.NoDoubleClickUtils;
import com.tg.zhenxiangle.util.handler.MessageEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/**
 * <br>功能简述: 版本更新对话框
 */

public class UpdateManager {

    //更新进度，成功，失败和安装
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private static final int DOWN_FAIL = 3;
    /**
     * DOWN_INSTALL is sent 2000 ms after DOWN_OVER, so the finished state shows before the
     * installer is handed off.
     */
    private static final int DOWN_INSTALL = 4;

    /**
     * Written by the worker thread and read by mHandler when it handles DOWN_UPDATE; holds a whole
     * percent from 0 to 100.
     */
    private int progress;
    /**
     * Set each time downloadApk starts a worker; the cancel listener interrupts it.
     */
    private Thread downLoadThread;

    //dialog提示框，包括对话框和下载进度对话框
    private Dialog noticeDialog;
    private Dialog downloadDialog;
    private Context mContext;
    private Version version;
    /**
     * Static and rebuilt by every constructor; the download, the MD5 check, gotoUpdate's target
     * and installApk all use this one path.
     */
    private static String saveFileName;
    private ProgressBar mProgress;
    //是否取消下载
    private boolean interceptFlag = false;
    /**
     * Only one instance is kept, so state such as progress and interceptFlag is shared by every
     * caller of getInstatce.
     */
    private static UpdateManager instance;

    private LinearLayout ltBase;
    private TextView tvNum;
    private TextView tvStatus;
    private TextView tvBaifenhao;

    public UpdateManager(Context context) {
        this.mContext = context;
        saveFileName = FileUtils.getDownloadRootPath(mContext) + File.separator + Constant.APK_NAME;

    }

    /**
     * Reuses the shared instance and always points it at the newest context, so later dialogs and
     * inflations use that context.
     */
    public static UpdateManager getInstatce(Context context) {
        if (instance == null) {
            instance = new UpdateManager(context);
        }
        // The download dialog belongs to the activity it was made in; another one gets its own.
        if (instance.mContext != context) {
            instance.downloadDialog = null;
        }
        instance.mContext = context;
        return instance;
    }

    /**
     * 弹出版本更新的对话框
     */
    public void showUpdateDialog(Version version) {
        this.version = version;
        // A fresh prompt dialog is built on each call; only the download dialog is cached.
        final Dialog dialog = new Dialog(mContext, R.style.dialog_download);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_update, null);
        TextView tv_updatevname = dialogView.findViewById(R.id.tv_dialog_update_vname);
        TextView tv_updatecontent = dialogView.findViewById(R.id.tv_dialog_update_content);
        tv_updatecontent.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView tvCommit = dialogView.findViewById(R.id.tv_dialog_update_commit);
        TextView tvExit = dialogView.findViewById(R.id.tv_dialog_update_exit);

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeats are ignored, so one tap cannot
                // start two downloads.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    dialog.dismiss();
                    // Passing true makes the progress dialog non-cancelable, so this download
                    // cannot be stopped from the dialog.
                    showDownloadDialog(true);
                }
            }
        });

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    dialog.dismiss();
                    // Declining goes through forUpdate(true), which closes the app.
                    forUpdate(true);
                }
            }
        });

        String vName = version.getAndroid_version();
        tv_updatevname.setText(vName);
        // INVISIBLE rather than GONE keeps the layout space of the empty version name.
        if (TextUtils.isEmpty(vName)) {
            tv_updatevname.setVisibility(View.INVISIBLE);
        } else {
            tv_updatevname.setVisibility(View.VISIBLE);
        }
        tv_updatecontent.setText(version.getUpdateDescription());

        // The prompt cannot be closed with Back; the user must choose one of the two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);
        dialog.show();
    }


    /**
     * Hands the download to the system DownloadManager, which writes to the same APK path and
     * shows its own notification; the registered receiver installs the file when this download
     * completes.
     */
    public void gotoUpdate(Context context, String url) {
        DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request dRequest = new DownloadManager.Request(Uri.parse(url));
        dRequest.setMimeType("application/vnd.android.package-archive");
        dRequest.setDestinationUri(Uri.fromFile(new File(FileUtils.getDownloadRootPath(mContext)
                + File.separator + Constant.APK_NAME)));
        dRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        dRequest.setTitle(context.getResources().getString(R.string.app_name));
        dRequest.setVisibleInDownloadsUi(true);

        //获取下载任务ID
        long downId = dManager.enqueue(dRequest);
        //广播监听下载器下载的状态
        context.registerReceiver(new DownCompleteReceiver(downId), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    /**
     * Each receiver waits for one download id, ignores completion broadcasts for other ids and
     * installs only when the row's status is STATUS_SUCCESSFUL.
     */
    public class DownCompleteReceiver extends BroadcastReceiver {
        long enqueueId;

        public DownCompleteReceiver(long id) {
            enqueueId = id;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The default of -1 is returned when the broadcast carries no id.
            long completeDownLoadId = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (enqueueId != completeDownLoadId) {
                return;
            }
            // Unregistering before the query means this receiver acts on its download once,
            // whatever the outcome.
            context.unregisterReceiver(this);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(enqueueId);
            Cursor c = dm.query(query);

            // If the query returns no row for the id, nothing is installed.
            if (c != null && c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    //安装apk
                    installApk();
                }
            }
            // The cursor is closed whether or not a row was found.
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * isCaceled true makes the dialog impossible to dismiss; false lets Back cancel the download.
     * The view is inflated again on every call, so the fields mHandler updates always point at the
     * newest layout.
     */
    final void showDownloadDialog(boolean isCaceled) {
        if (downloadDialog == null) {
            downloadDialog = new Dialog(mContext, R.style.dialog_download);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.update_progress, null);
        mProgress = view.findViewById(R.id.update_progress);
        tvNum = view.findViewById(R.id.tv_update_progress_text);
        tvStatus = view.findViewById(R.id.tv_update_progress_status);
        tvBaifenhao = view.findViewById(R.id.tv_update_progress_baifenhao);
        ltBase = view.findViewById(R.id.lt_update_progress_base);
        //设置视图显示在dialog上
        downloadDialog.setContentView(view);
        //点击取消时，中断下载
        if (isCaceled) {
            downloadDialog.setCancelable(false);
            downloadDialog.setCanceledOnTouchOutside(false);
        } else {
            downloadDialog.setCancelable(true);
            downloadDialog.setCanceledOnTouchOutside(false);
            // Cancelling sets interceptFlag, which the copy loop checks after each write,
            // interrupts the worker and closes the dialog.
            downloadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    interceptFlag = true;
                    downLoadThread.interrupt();
                    downloadDialog.dismiss();
                }
            });

        }

        // The dialog and its views exist before downloadApk starts a worker that posts progress
        // messages.
        downloadDialog.show();
        //开始下载文件
        downloadApk();
    }

    /**
     * 下载apk文件，新开一个线程
     */
    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            // Sets progress and posts messages while it runs. A cancelled run sends no final
            // message, and the file is checked and installed only after a full read.
            try {
                // Clears any earlier cancel so a new download is not stopped by an old flag.
                interceptFlag = false;
                URL url = new URL(version.getApkUrl());
                String path = FileUtils.getDownloadRootPath(mContext);

                //创建连接
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Asks for an uncompressed body, so getContentLength matches the bytes read and
                // the progress ratio holds.
                conn.setRequestProperty("Accept-Encoding", "identity");
                conn.connect();
                //获取文件大小
                int length = conn.getContentLength();
                //创建输入流
                InputStream in = conn.getInputStream();

                // The target folder is created before the FileOutputStream opens a file in it.
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdirs();
                }

                File apkFile = new File(saveFileName);
                // Opening the stream replaces any earlier file at saveFileName.
                FileOutputStream fos = new FileOutputStream(apkFile);

                int count = 0;
                int numread = 0;
                byte buf[] = new byte[1024];
                boolean finished = false;

                // Example: after 512000 of 1024000 bytes, progress is (512000 / 1024000) * 100 =
                // 50. With an unknown length of -1 it stays 0.
                while (true) {
                    numread = in.read(buf);
                    count += numread;
                    //计算进度条位置
                    progress = length > 0 ? (int) (((float) count / length) * 100) : 0;
                    //更新进度
                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    // read returns -1 at end of stream; a DOWN_UPDATE is posted before this check,
                    // and only this exit sets finished.
                    if (numread <= 0) {
                        finished = true;
                        break;
                    }

                    fos.write(buf, 0, numread);
                    // Checked after the chunk is written, so a cancel takes effect at the next
                    // 1024-byte boundary.
                    if (interceptFlag) {
                        break;
                    }
                }
                fos.close();
                in.close();
                // A cancelled run leaves finished false, so the partial file is neither checked
                // nor deleted, and no message is sent.
                if (finished) {
                    String sign = FileUtils.getFileMD5(apkFile);
                    // A null MD5 or one that differs from the version's android hash counts as a
                    // failed download.
                    if (sign != null && sign.equals(version.getAndroid_hash())) {
                        //下载完成通知安装
                        mHandler.sendEmptyMessage(DOWN_OVER);
                        //延时安装
                        mHandler.sendEmptyMessageDelayed(DOWN_INSTALL, 2000);
                    } else {
                        // The rejected file is deleted so the next downloadApk does not find a
                        // file with the wrong hash.
                        apkFile.delete();
                        mHandler.sendEmptyMessage(DOWN_FAIL);
                    }
                }
            } catch (MalformedURLException e) {
                // Both URL and I/O errors end in DOWN_FAIL, which only closes the progress dialog.
                mHandler.sendEmptyMessage(DOWN_FAIL);
            } catch (IOException e) {
                mHandler.sendEmptyMessage(DOWN_FAIL);
            }
        }
    };


    /**
     * @return : void
     * @explain : 下载或安装apk
     */
    private void downloadApk() {

        // An existing file whose MD5 matches the version hash is installed without downloading. A
        // mismatched file is downloaded again, a directory at that path is deleted first, and a
        // missing file starts a download.
        File file = new File(saveFileName);
        if (file.exists()) {
            if (file.isFile()) {
                String sign = FileUtils.getFileMD5(file);
                if (sign.equals(version.getAndroid_hash())) {
                    installApk();
                } else {
                    downLoadThread = new Thread(mdownApkRunnable);
                    downLoadThread.start();
                }
            } else {
                file.delete();
                downLoadThread = new Thread(mdownApkRunnable);
                downLoadThread.start();
            }
        } else {
            downLoadThread = new Thread(mdownApkRunnable);
            downLoadThread.start();
        }

    }

    /**
     * Created during field setup, so it is bound to the Looper of the thread that builds the
     * UpdateManager, and the view updates below run there, not on the worker.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case DOWN_UPDATE:
                    tvBaifenhao.setText("%");
                    tvStatus.setText("更新中");
                    // Shows the whole percent, for example "50 ", followed by the separate "%"
                    // label.
                    tvNum.setText(progress + " ");
                    mProgress.setProgress(progress);
                    break;
                case DOWN_OVER:
                    mProgress.setProgress(100);
                    // Marks the base layout as selected so its selected-state style shows
                    // completion.
                    ltBase.setSelected(true);
                    tvStatus.setText("已完成");
                    tvNum.setText("√");
                    tvBaifenhao.setVisibility(View.GONE);
                    break;
                case DOWN_INSTALL:
                    installApk();
                    break;
                case DOWN_FAIL:
                    downloadDialog.dismiss();
                    break;

            }
            return false;
        }
    });


    /**
     * @return : void
     * @explain : 安装应用
     */
    private void installApk() {
        // The progress dialog is closed first, whether installation was reached from the cache,
        // the worker or the receiver.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        File apkFile = new File(saveFileName);
        // Returns quietly if the APK is missing, so no install event is posted.
        if (!apkFile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The intent is not started here; it is posted on EventBus with the tag INSTALL_APK, and
        // NEW_TASK lets it be launched from a non-activity context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.w("UpdateManager", "版本大于 N ，开始使用 fileProvider 进行安装");
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.tg.zhenxiangle.fileprovider", apkFile);
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            Log.w("UpdateManager", "正常进行安装");
            i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }

        EventBus.getDefault().post(new MessageEvent("INSTALL_APK", i));

    }

    //强制更新,直接退出app
    public void forUpdate(boolean isForUpdate) {
        // Only true closes the app; false does nothing.
        if (isForUpdate == true) {
            ToastUtils.showToast("版本更改较大，不可取消更新，正在退出，请您更新到最新版本！");
            // The 1000 ms delay lets the toast appear before ActivityManagerUtils exits the app.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityManagerUtils.getInstance().exitApp();
                }
            }, 1000);
        }
    }

}
