/*
 * Static app-wide values: preference file names, the login request and result codes, the download
 * folder and file names, contact defaults, and two runtime permission names. None of the fields is
 * final, so any class can reassign them while the app runs.
 */
package com.tg.zhenxiangle;

public class Constant {
    public static String JPUSH_ALIAS = "prd_cas_";
    public static String SP_NAME = "readmakemoney";
    public static String SP_USER = "sp_user";

    /**
     * Paired codes: TOLOGIN_REQUEST starts the login screen and FROMLOGIN_RESULT is the result
     * code expected back.
     */
    public static int FROMLOGIN_RESULT = 9998;
    public static int TOLOGIN_REQUEST = 9999;

    public static String DIR_PATH = "zhuanfenxiang";
    public static String ROOT_PATH = "/";
    public static String APK_NAME = "zhuanfenxiang.apk";

    public static String REGISTRATION_ID = "resitrationid";
    /**
     * These start empty and can be overwritten at runtime.
     */
    public static String VersionName = "";

    public static String channel = "";
    public static String invite_code = "";
    public static String PHONE = "00000000000";
    public static String EMAIL = "support@example.com";

    public static String WEB_URL = "http://www.app-site.example/";
    public static String TOKEN = "";
    public static String INVITED_CODE = "INVITED_CODE";
    /**
     * Permission
     */
    public static String[] permsPermission = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"
    };
}
