/*
 * Picks the server base address once, at class load, from DEV_TYPE's environment, and lets a
 * system property override it.
 */
package com.tg.zhenxiangle.http.api;

public class ApiSDE {

    // 测试环境
    public static int TEST_TYPE = 1;
    public static int TEST_STG_TYPE = 2;
    public static int RELEASE_TYPE = 3;

    /**
     * Only this value chooses the branch below; HttpHelper also reads it to decide whether request
     * URLs are logged.
     */
    public static int DEV_TYPE = RELEASE_TYPE;

    public static String SERVER_URL = "http://192.168.10.182:9999";
    public static String WEB_URL = "";

    static {
        if (DEV_TYPE == TEST_TYPE) {
            SERVER_URL = "http://192.168.10.182:9999";
        } else if (DEV_TYPE == TEST_STG_TYPE) {
            SERVER_URL = "";
        } else if (DEV_TYPE == RELEASE_TYPE) {
            SERVER_URL = "https://api.tasks.example";
        }
        // 设置 zhenxiangle.server（如 http://127.0.0.1:8080）时改连该服务器
        SERVER_URL = System.getProperty("zhenxiangle.server", SERVER_URL);
    }

}
