/*
 * Stand-in for the chat SDK's card info: what a sent card shows and asks.
 */
package com.qiyukf.unicorn.a.a.a.a;

import org.json.JSONObject;

public class b_2 {
    public String title;
    public String desc;
    public String target;
    public String params;
    public JSONObject json;

    public void a(String title) {
        this.title = title;
    }

    public void b(String desc) {
        this.desc = desc;
    }

    public void c(String target) {
        this.target = target;
    }

    public void d(String params) {
        this.params = params;
    }

    public void a(JSONObject json) {
        this.json = json;
    }
}
