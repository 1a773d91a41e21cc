package com.tg.zhenxiangle.interfaces;

/**
 * Reports progress and the final outcome of one download.
 */
public interface DownloadListener {
    /**
     * 下载成功
     */
    void onDownloadSuccess();

    /**
     * @param progress 下载进度
     */
    void onDownloading(int progress);

    /**
     * 下载失败
     */
    void onDownloadFailed();
}
