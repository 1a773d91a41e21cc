/*
 * Stand-in for the chat SDK's consult source: where the visitor started the chat from.
 */
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String title;

    /**
     * The uri and custom are dropped here; the chat SDK keeps all three.
     */
    public ConsultSource(String uri, String title, String custom) {
        this.title = title;
    }
}
