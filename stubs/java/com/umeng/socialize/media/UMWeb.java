/*
 * Stand-in for Umeng share's UMWeb (com.umeng.socialize, not served by any registry here): a web
 * page to share.
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
