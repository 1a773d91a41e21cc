/*
 * Holds one static OSS client together with the bucket, upload folder, endpoint and host it uses.
 * initOSS fetches a token through the app's HTTP helper, fills those fields, builds the client and
 * posts ALI_INIT_SUCCESS or ALI_INIT_FAIL on EventBus. initAutoOSS instead builds a client whose
 * credentials come from MyOSSAuthCredentialsProvider, using whatever endpoint is already stored.
 * Uploads and downloads block on each async request until it ends, and both need the client to
 * exist first.
 */
package com.tg.zhenxiangle.util.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tg.zhenxiangle.MyApplication;
import com.tg.zhenxiangle.http.HttpHelper;
import com.tg.zhenxiangle.http.api.Apis;
import com.tg.zhenxiangle.http.api.RequestCode;
import com.tg.zhenxiangle.http.api.ResultCode;
import com.tg.zhenxiangle.http.core.HttpCallbackListener;
import com.tg.zhenxiangle.http.core.RequestInfo;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.ImageUpdate;
import com.tg.zhenxiangle.model.bean.OssToken;
import com.tg.zhenxiangle.model.bean.PhotoChoose;
import com.tg.zhenxiangle.util.BitmapUtil;
import com.tg.zhenxiangle.util.handler.MessageEvent;
import com.tg.zhenxiangle.util.json.JsonTools;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class OSSAlibaba {
    /**
     * Null until an init method builds it, and the initOSS failure callbacks set it back to null.
     */
    private static OSS ossClient;
    public static String bucketName = "";// 空间名
    public static String uploadFileFloder = "";//上传文件的父文件名
    private static String endpoint = "";// 地域信息
    /**
     * Prefix joined to object keys to form the server file name of each upload.
     */
    private static String host = "";
    private static final String TAG = "OSS_ALIBABA";


    /**
     * 初始化阿里云oss
     */
    public static void initOSS() {
        // The token request is sent with no parameters.
        HashMap<String, String> map = new HashMap<>();
        HttpHelper.getInstance(MyApplication.getContext()).request(TAG, new RequestInfo(RequestCode.REQUEST_CODE_CREATEOFFTOOKEN), Apis.USER_OSS_TOKEN, map, new HttpCallbackListener() {
            @Override
            public void onSuccess(RequestInfo requestInfo, Object object) {
                BaseResponse response = (BaseResponse) object;
                OssToken ossToken = JsonTools.parseModel(response.getData().get("assumeRoleResponse").toString(),OssToken.class);
                bucketName = ossToken.getBucketName();
                uploadFileFloder = ossToken.getUploadFilePath();
                endpoint = ossToken.getEndpoint();
                host = ossToken.getHost();
                ClientConfiguration config = new ClientConfiguration();
                // Timeouts are in milliseconds, so 15 * 1000 is 15 seconds; at most 5 requests run
                // at once, and a failed one is retried up to 2 times.
                config.setConnectionTimeout(15 * 1000);
                config.setSocketTimeout(15 * 1000);
                config.setMaxConcurrentRequest(5);
                config.setMaxErrorRetry(2);

                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossToken.getAccessKeyId(),
                        ossToken.getAccessKeySecret(), ossToken.getSecurityToken());

                // This client keeps this one token with no refresh, unlike the client built by
                // initAutoOSS.
                ossClient = new OSSClient(MyApplication.getInstance(), endpoint, credentialProvider, config);
                EventBus.getDefault().post(new MessageEvent("ALI_INIT_SUCCESS"));
                Log.d(TAG,"初始化完成！");
            }

            @Override
            public void onFailure(RequestInfo requestInfo, Object object) {
                ossClient = null;
                EventBus.getDefault().post(new MessageEvent("ALI_INIT_FAIL"));
            }

            @Override
            public void onError(RequestInfo requestInfo, String errorMsg) {
                ossClient = null;
                EventBus.getDefault().post(new MessageEvent("ALI_INIT_FAIL"));
            }

            @Override
            public void onTimeOut(RequestInfo requestInfo, String message) {
                ossClient = null;
                EventBus.getDefault().post(new MessageEvent("ALI_INIT_FAIL"));
            }

            // An invalid-token reply neither resets the client nor posts an event.
            @Override
            public void onTokenInvalid(RequestInfo requestInfo, String message) {

            }
        });

    }

    public static void initAutoOSS() {
        // Does nothing when a client already exists, whichever method built it.
        if (ossClient == null) {
            MyOSSAuthCredentialsProvider credentialProvider = new MyOSSAuthCredentialsProvider(Apis.USER_OSS_TOKEN);

            ClientConfiguration config = new ClientConfiguration();
            config.setConnectionTimeout(15 * 1000);
            config.setSocketTimeout(15 * 1000);
            config.setMaxConcurrentRequest(5);
            config.setMaxErrorRetry(2);

            // endpoint is still empty here unless initOSS has already stored one.
            ossClient = new OSSClient(MyApplication.getInstance(), endpoint, credentialProvider, config);
        }
    }

    /**
     * 上传图片
     */
    public static BaseResponse uploadImageForOSS(String bucketName, String uploadFilePath, List<PhotoChoose> filePaths, OSSProgressCallback<PutObjectRequest>... progressCallbacks) {
        BaseResponse response = new BaseResponse();
        // Without a client, init is started and this call fails at once; the caller has to call
        // again once init is done, for example after ALI_INIT_SUCCESS.
        if (ossClient == null) {
            initOSS();//初始化oss服务
            response.setStatusCode(ResultCode.STATUS_FAIL);
            response.setMessage("正在初始化数据，请稍后");
            return response;
        }
        List<ImageUpdate> result = new ArrayList<>();
        for (int i = 0; i < filePaths.size(); i++) {
            try {
                // The key is uploadFileFloder, then "/" + uploadFilePath + "/" + date + "/" + a
                // random UUID + ".jpg"; folder a and path b give a/b/<yyyy-MM-dd>/<uuid>.jpg. The
                // bucketName used here is the parameter, which hides the static field.
                String pathName = "/" + uploadFilePath //文件夹名
                        + "/" + new SimpleDateFormat("yyyy-MM-dd")
                        .format(new Date())//日期文件夹
                        + "/" + UUID.randomUUID() + ".jpg";//文件名
                // The compressed copy is what gets uploaded.
                File file = new File(BitmapUtil.compressImage(filePaths.get(i).getPath()));
                // 初始化上传任务
                PutObjectRequest put = new PutObjectRequest(bucketName, uploadFileFloder + pathName, file.getPath());

                //设置进度监听器
                if (progressCallbacks.length > 0) {
                    // Only the first progress callback is used, and any further ones are ignored.
                    put.setProgressCallback(progressCallbacks[0]);
                }

                // Its result and request fields are read after the wait below.
                OSSConfig.PutCallback putCallback = new OSSConfig.PutCallback();

                //开始上传,异步
                ossClient.asyncPutObject(put, putCallback).waitUntilFinished();

                // Only files answered with HTTP 200 are added; the others are skipped without
                // failing the batch.
                if (putCallback.result.getStatusCode() == HttpURLConnection.HTTP_OK) {
                    ImageUpdate image = new ImageUpdate();
                    // The server file name is host plus object key, and the submit file name is
                    // the key alone.
                    image.setServerFileName(host + putCallback.request.getObjectKey());
                    image.setSubmitFileName(uploadFileFloder + pathName);
                    result.add(image);
                }
                Log.d(TAG, "上传图片阿里云oss成功" + host + putCallback.request.getObjectKey());

            } catch (Exception e) {
                e.printStackTrace();
                // A NullPointerException ends the whole call with failure, and files already
                // uploaded are not reported; any other exception only skips this file.
                if (e instanceof NullPointerException) {
                    response.setStatusCode(ResultCode.STATUS_FAIL);
                    response.setMessage("初始化服务失败！");
                    return response;
                }
            }
        }
        // One uploaded file is enough for success, so 2 of 3 still succeeds; data.uploadFile holds
        // the ImageUpdate list as a JSON string.
        if (result.size() > 0) {
            response.setStatusCode(ResultCode.STATUS_SUCCESS);
            JsonObject data=new JsonObject();
            data.addProperty("uploadFile",new Gson().toJson(result));
            response.setData(data);
            response.setMessage("上传图片成功！");
        } else {
            response.setStatusCode(ResultCode.STATUS_FAIL);
            response.setMessage("上传图片失败！");
        }
        return response;
    }

    //下载
    public static boolean downloadFileForOSS(String bucketName, String objectKey, String filePath) {
        try {
            File file = new File(filePath);
            // filePath is treated as a directory, and the file is saved in it under the last
            // segment of objectKey.
            if (!file.exists()) {
                file.mkdirs();
            }
            // Key a/b/c.jpg gives c.jpg, while a key without "/" is used whole because lastIndexOf
            // returns -1.
            String filename = objectKey.substring(objectKey.lastIndexOf("/") + 1);
            // A file that already exists under that name counts as success with no download.
            if (new File(file, filename).exists()){
                Log.e("下载保存文件", "文件已存在");
                return true;
            }
            // 创建GetObject请求
            GetObjectRequest get = new GetObjectRequest(bucketName, objectKey);
            OSSConfig.GetCallback getCallback = new OSSConfig.GetCallback();
            // Blocks until the download ends; if ossClient is unset, the exception this raises
            // makes the method return false.
            ossClient.asyncGetObject(get, getCallback).waitUntilFinished();
            if (getCallback.result.getStatusCode() == HttpURLConnection.HTTP_OK) {
                // The object's content is saved under that name in filePath.
                byte[] content = IOUtils.readStreamAsBytesArray(getCallback.result.getObjectContent());
                try (FileOutputStream out = new FileOutputStream(new File(file, filename))) {
                    out.write(content);
                }
                return true;
            }
        } catch (Exception e) {
            // Any exception, a failed write included, yields false.
            return false;
        }
        // A non-200 answer also yields false.
        return false;
    }

    // 删除
    public static boolean deleteFileForOSS(String bucketName, List<ImageUpdate> filePaths) {
        return false;
    }

}
