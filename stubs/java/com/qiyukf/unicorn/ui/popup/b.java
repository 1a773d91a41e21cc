/*
 * Stand-in for the chat SDK's "more" menu event: the menu opened (a.a) or an entry chosen.
 */
package com.qiyukf.unicorn.ui.popup;

public class b {
    public final a type;

    public b(a type) {
        this.type = type;
    }

    public enum a {
        a("更多"), b("人工客服"), c("评价客服");

        public final String text;

        a(String text) {
            this.text = text;
        }
    }
}
