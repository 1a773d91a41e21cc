/*
 * Stand-in for the chat SDK's product card read from a bot action's JSON ("title", "desc").
 */
package com.qiyukf.unicorn.a.a.a.a.b;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.unicorn.a.a.a.a.b_2;

import org.json.JSONException;
import org.json.JSONObject;

public class c implements MsgAttachment {
    private JSONObject json;
    private boolean received = true;
    private b_2 info;

    public void fromJson(String text) {
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Whether the card was received from the bot (false: the user sends it). */
    public void a(boolean received) {
        this.received = received;
    }

    public boolean d() {
        return received;
    }

    public String j() {
        return json.optString("title");
    }

    public String k() {
        return json.optString("desc");
    }

    public JSONObject c() {
        return json;
    }

    public void a(b_2 info) {
        this.info = info;
    }

    public b_2 b() {
        return info;
    }
}
