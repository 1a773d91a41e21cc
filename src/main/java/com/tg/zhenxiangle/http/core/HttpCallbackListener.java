/*
 * Reports one request's outcome: a typed body for success or failure, or a text message for an
 * error, a timeout or an invalid token.
 */
package com.tg.zhenxiangle.http.core;

public interface HttpCallbackListener<T> {
    void onSuccess(RequestInfo requestInfo,T response);

    void onFailure(RequestInfo requestInfo, T response);

    void onError(RequestInfo requestInfo, String msg);

    void onTimeOut(RequestInfo requestInfo, String msg);

    void onTokenInvalid(RequestInfo requestInfo, String msg);
}
