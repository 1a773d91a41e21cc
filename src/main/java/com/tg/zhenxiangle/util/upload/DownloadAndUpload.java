/*
 * Fetches a URL through HttpURLConnection into a directory, then asks the media scanner to index
 * the file. downloadFile reports the outcome to an optional listener, while saveImg lets the
 * IOException reach its caller; both rely on download, which writes a temporary file and renames
 * it once the transfer ends.
 */
package com.tg.zhenxiangle.util.upload;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.tg.zhenxiangle.interfaces.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking downloads for a worker thread; each file is named after the last segment of its URL and
 * handed to the media scanner so the gallery shows it.
 */
public class DownloadAndUpload {

    /**
     * 下载文件到目录，结果通过listener通知（listener可为null）
     */
    public static void downloadFile(Context context, String url, String dirPath, DownloadListener listener) {
        try {
            // An IOException from download skips the scan and goes to onDownloadFailed instead.
            File file = download(url, dirPath, listener);
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            if (listener != null) {
                listener.onDownloadSuccess();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onDownloadFailed();
            }
        }
    }

    /**
     * 保存图片到相册目录
     */
    public static void saveImg(Context context, String url, String dirPath) throws IOException {
        // No listener here, so no progress is reported and failures reach the caller as
        // IOException.
        File file = download(url, dirPath, null);
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    private static File download(String url, String dirPath, DownloadListener listener) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is everything after the last slash, e.g. .../img/a.jpg saves as a.jpg; a URL
        // without a slash keeps its whole text.
        File file = new File(dir, url.substring(url.lastIndexOf("/") + 1));
        // Written under a temporary name first, so a broken download never leaves a file that
        // looks complete.
        File temp = new File(dir, file.getName() + ".tmp");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200, such as 404, becomes an IOException before anything is
            // written.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("下载失败：" + conn.getResponseCode());
            }
            // getContentLength is -1 when the server sends no length; the length > 0 check below
            // then skips progress.
            int length = conn.getContentLength();
            InputStream in = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(temp);
            try {
                byte[] buf = new byte[8192];
                long count = 0;
                int numread;
                while ((numread = in.read(buf)) != -1) {
                    fos.write(buf, 0, numread);
                    // count is a long so count * 100 cannot overflow on large files; e.g. 50 of
                    // 200 bytes reports 25.
                    count += numread;
                    if (listener != null && length > 0) {
                        listener.onDownloading((int) (count * 100 / length));
                    }
                }
            } finally {
                // Both streams are closed even when a read or write throws.
                fos.close();
                in.close();
            }
        } finally {
            // disconnect runs after the streams close, whether or not the transfer succeeded.
            conn.disconnect();
        }
        // renameTo signals failure by returning false; the temporary copy is then removed and an
        // IOException raised.
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("保存失败：" + file);
        }
        return file;
    }
}
