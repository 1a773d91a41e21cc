/*
 * Stand-in for the chat SDK's bot action, read from its JSON: "label", "type" ("url" or "block")
 * and "url".
 */
package com.qiyukf.unicorn.f.a.c;

import org.json.JSONException;
import org.json.JSONObject;

public class c {
    private final String json;
    private final JSONObject fields;

    public c(String json) {
        this.json = json;
        try {
            fields = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String a() {
        return json;
    }

    public String b() {
        return fields.optString("label", null);
    }

    public String i() {
        return fields.optString("type", null);
    }

    public String j() {
        return fields.optString("url", null);
    }
}
