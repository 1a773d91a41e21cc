/*
 * Stand-in for OpenInstall's AppData (com.fm.openinstall, not served by any registry here): the
 * channel and the custom data carried by the install referral.
 */
package com.fm.openinstall.model;

public class AppData {
    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
