/*
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize, not served by any registry here), a
 * plain stand-in of the share service: share() keeps what was shared as the last share and tells
 * the callback on the main thread that it started and succeeded, or that it failed when there is
 * no platform or nothing to share.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    /**
     * Only this stub keeps a last share; the library's ShareAction has no getLastShare.
     */
    private static ShareAction lastShare;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private String text;
    private UMShareListener callback;

    /** The activity would launch the target app; the stand-in shares nowhere. */
    public ShareAction(Activity activity) {
    }

    /** The last share that went out, or null. */
    public static ShareAction getLastShare() {
        return lastShare;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    public String getText() {
        return text;
    }

    public void share() {
        final boolean ok = platform != null && (media != null || text != null);
        if (ok) lastShare = this;
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(platform);
                if (ok) {
                    callback.onResult(platform);
                } else {
                    callback.onError(platform, new IllegalStateException("没有可分享的内容"));
                }
            }
        });
    }
}
