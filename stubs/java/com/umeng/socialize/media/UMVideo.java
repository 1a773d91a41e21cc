/*
 * Stand-in for Umeng share's UMVideo (com.umeng.socialize, not served by any registry here): a
 * video to share, by its URL.
 */
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        super(url);
    }
}
