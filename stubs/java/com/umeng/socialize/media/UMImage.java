/*
 * Stand-in for Umeng share's UMImage (com.umeng.socialize, not served by any registry here): an
 * image to share, by its URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    public UMImage(Context context, String url) {
        super(url);
    }
}
