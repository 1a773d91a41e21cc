/*
 * Tags a request with a numeric code and a refresh mode, so a shared callback can tell which call
 * and which list action a response belongs to.
 */
package com.tg.zhenxiangle.http.core;

public class RequestInfo {

    /**
     * statusRefresh is a free String: these constants are conventions only, and the int-only
     * constructor uses "LOAD_DEFAULT" instead.
     */
    public static final String REFRESH = "REFRESH"; // 刷新
    public static final String LOADMORE = "LOADMORE"; // 加载更多

    private int requestCode = 0;
    private String statusRefresh = "";

    /**
     * Leaves requestCode at 0.
     */
    public RequestInfo(String statusRefresh) {
        this.statusRefresh = statusRefresh;
    }

    public RequestInfo(int requestCode) {
        this.requestCode = requestCode;
        this.statusRefresh = "LOAD_DEFAULT";
    }

    public RequestInfo(int requestCode, String statusRefresh) {
        this.requestCode = requestCode;
        this.statusRefresh = statusRefresh;
    }

    public String getStatusRefresh() {
        return statusRefresh;
    }

    public void setStatusRefresh(String statusRefresh) {
        this.statusRefresh = statusRefresh;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

}
