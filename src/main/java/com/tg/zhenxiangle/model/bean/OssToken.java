/*
 * Temporary upload credentials, together with the bucket, folder, endpoint and public host needed
 * to upload a file and build its address.
 */
package com.tg.zhenxiangle.model.bean;

import com.tg.zhenxiangle.model.base.BaseModel;

/**
 * 上传凭证（STS）及存储空间信息
 */
public class OssToken extends BaseModel {

    private String accessKeyId;
    private String accessKeySecret;
    /**
     * securityToken belongs with the key pair above, because temporary credentials are not
     * accepted without it.
     */
    private String securityToken;
    /**
     * Kept as the server's string, so any check of whether the credentials are still valid has to
     * parse it first.
     */
    private String expiration; // 过期时间
    private String bucketName; // 空间名
    private String uploadFilePath; // 上传文件夹
    private String endpoint; // 地域节点
    private String host; // 文件访问地址前缀

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getHost() {
        return host;
    }
}
