/*
 * Envelope for API replies. data stays a raw Gson JsonObject, so each caller converts it into its
 * own model.
 */
package com.tg.zhenxiangle.model.base;

import com.google.gson.JsonObject;
import com.tg.zhenxiangle.model.bean.Page;

/**
 * 接口统一返回：{"statusCode":…,"message":…,"data":{…},"page":{…}}
 */
public class BaseResponse extends BaseModel {
    private int statusCode;
    private String message;
    /**
     * A JsonObject holds an object value; callers read their own keys from it.
     */
    private JsonObject data;
    /**
     * Unlike the other fields, page has a getter but no setter here.
     */
    private Page page;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    public Page getPage() {
        return page;
    }
}
