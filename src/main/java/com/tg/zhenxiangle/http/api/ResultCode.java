/*
 * Status codes from the server body that HttpHelper compares against to choose which callback a
 * response reaches.
 */
package com.tg.zhenxiangle.http.api;

public final class ResultCode {

    public static int STATUS_SUCCESS = 200;//成功
    public static int STATUS_FAIL = 500;//失败
    public static int TOKEN_INVALID = 401;//token过期
    public static int SIGN_INVALID = 1004;//签名错误

}
