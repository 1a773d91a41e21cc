/*
 * Two completion callbacks for OSS SDK tasks, one for uploads and one for downloads. On success
 * each stores what the SDK passes into public fields that the caller reads once the task has
 * ended; on failure each only logs, leaving those fields as they were.
 */
package com.tg.zhenxiangle.util.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Completion callbacks that keep the outcome for a caller blocked in waitUntilFinished(); after a
 * failure result stays null.
 */
public class OSSConfig {
    private static final String TAG = "OSS_CONFIG";

    public static class PutCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        public PutObjectRequest request;
        public PutObjectResult result;

        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            this.request = request;
            this.result = result;
        }

        @Override
        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            // Logs the client exception if present, otherwise the service exception; request and
            // result are not touched.
            Log.e(TAG, "上传失败", clientException != null ? clientException : serviceException);
        }
    }

    /**
     * Unlike PutCallback, only the result is kept here, not the request.
     */
    public static class GetCallback implements OSSCompletedCallback<GetObjectRequest, GetObjectResult> {
        public GetObjectResult result;

        @Override
        public void onSuccess(GetObjectRequest request, GetObjectResult result) {
            this.result = result;
        }

        @Override
        public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
            Log.e(TAG, "下载失败", clientException != null ? clientException : serviceException);
        }
    }
}
