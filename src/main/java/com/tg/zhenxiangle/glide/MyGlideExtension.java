/*
 * Declares a Glide option, defaultAndError, that Glide's annotation processor adds to its
 * generated request API; it uses one default image for the placeholder, the error and the
 * null-model fallback.
 */
package com.tg.zhenxiangle.glide;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.request.RequestOptions;
import com.tg.zhenxiangle.R;

@GlideExtension
public class MyGlideExtension {

    private MyGlideExtension() {
    }

    @GlideOption
    public static void defaultAndError(RequestOptions options) {
        options
                .placeholder(R.mipmap.icon_default_pic)
                .error(R.mipmap.icon_default_pic)
                .fallback(R.mipmap.icon_default_pic);
    }

}
