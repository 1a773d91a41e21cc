/*
 * Stand-in for the chat SDK's bot request card: the target and parameters asked, and the card
 * info shown for them.
 */
package com.qiyukf.unicorn.f.a.a.b;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.unicorn.a.a.a.a.b_2;

import org.json.JSONException;
import org.json.JSONObject;

public class b implements MsgAttachment {
    private String target;
    private String params;
    private b_2 info;

    public void a(String target) {
        this.target = target;
    }

    public void b(String params) {
        this.params = params;
    }

    public JSONObject d() {
        try {
            return new JSONObject().put("target", target).put("params", params);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void a(b_2 info) {
        this.info = info;
    }

    public b_2 b() {
        return info;
    }
}
