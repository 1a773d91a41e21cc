/*
 * Serializable holder for update information: a download URL, a description, a version string and
 * a hash. All are null until set, and nothing here parses or compares them.
 */
package com.tg.zhenxiangle.model.bean;

import com.tg.zhenxiangle.model.base.BaseModel;

/**
 * 版本更新
 */
public class Version  extends BaseModel
{

    /**
     * Stored as given; this class never checks it against a downloaded file.
     */
    private String android_hash;

    /** 下载地址 */
    private String apkUrl;

    /** 版本更新描述 */
    private String updateDescription;

    /**
     * Kept as a String, so ordering versions needs parsing by the caller; a plain string
     * comparison would put "1.10" before "1.9".
     */
    private String android_version;

    public String getAndroid_hash() {
        return android_hash;
    }

    public void setAndroid_hash(String android_hash) {
        this.android_hash = android_hash;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }
}
