/*
 * Pairs an event name with an optional payload for posting.
 */
package com.tg.zhenxiangle.util.handler;

/**
 * EventBus 消息：message 为事件名，object 为附带的数据
 */
public class MessageEvent {
    private String message;
    private Object object;

    /**
     * With this constructor object stays null, so receivers must not expect a payload.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, Object object) {
        this.message = message;
        this.object = object;
    }

    public String getMessgae() {
        return message;
    }

    public Object getObject() {
        return object;
    }
}
