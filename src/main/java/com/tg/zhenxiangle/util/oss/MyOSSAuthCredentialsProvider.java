/*
 * Supplies OSS federation tokens by fetching a fresh one from the stored server URL on every call.
 * It POSTs to the URL, parses the reply as a BaseResponse and, on the success status code, maps
 * the data's assumeRoleResponse member to an OssToken. As a side effect it writes that token's
 * bucket name and upload path into OSSAlibaba's static fields, which uploadImageForOSS reads. Any
 * failure, a non-success status included, is logged and yields null.
 */
package com.tg.zhenxiangle.util.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.tg.zhenxiangle.http.api.ResultCode;
import com.tg.zhenxiangle.model.base.BaseResponse;
import com.tg.zhenxiangle.model.bean.OssToken;
import com.tg.zhenxiangle.util.json.JsonTools;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class MyOSSAuthCredentialsProvider extends OSSAuthCredentialsProvider {

    private static final String TAG = "OSS_ALIBABA";

    /**
     * Held here so getFederationToken can open its own connection to the same address given to the
     * base class.
     */
    String url;

    public MyOSSAuthCredentialsProvider(String url) {
        super(url);
        this.setAuthServerUrl(url);
        this.url = url;
    }

    @Override
    public OSSFederationToken getFederationToken() {

        try {
            URL stsUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) stsUrl.openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setRequestMethod("POST");
            // The whole reply body is read as UTF-8 text before any parsing.
            String jsonText = IOUtils.readStreamAsString(conn.getInputStream(),
                    "utf-8");

            BaseResponse response = JsonTools.parseModel(jsonText,BaseResponse.class);
            if (response.getStatusCode() == ResultCode.STATUS_SUCCESS) {

                // The token sits as the assumeRoleResponse member of the response data.
                OssToken ossToken = JsonTools.parseModel(response.getData().get("assumeRoleResponse").toString(),OssToken.class);
                Log.e(TAG, "OSSTOKEN,创建成功" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                OSSAlibaba.bucketName = ossToken.getBucketName();
                OSSAlibaba.uploadFileFloder = ossToken.getUploadFilePath();

                return new OSSFederationToken(ossToken.getAccessKeyId(),
                        ossToken.getAccessKeySecret(), ossToken.getSecurityToken(),
                        ossToken.getExpiration());
            } else {
                // The raw text is parsed again to read statusCode and message as strings; the
                // ClientException thrown here is caught just below, so the caller gets null rather
                // than the exception.
                JSONObject json = new JSONObject(jsonText);
                throw new ClientException("ErrorCode: " + json.getString("statusCode")
                        + "| ErrorMessage: " + json.getString("message"));
            }
        } catch (Exception e) {
            Log.e(TAG, "OSSTOKEN,,创建异常" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            e.printStackTrace();
            return null;
        }
    }
}
