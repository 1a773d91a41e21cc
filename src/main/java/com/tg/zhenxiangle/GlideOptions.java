/*
 * Extends Glide's RequestOptions with the extension option defaultAndError, and keeps chained
 * calls typed as GlideOptions by casting what the superclass returns.
 */
package com.tg.zhenxiangle;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.tg.zhenxiangle.glide.MyGlideExtension;

/**
 * Automatically generated from {@link com.bumptech.glide.annotation.GlideExtension} annotated classes.
 *
 * @see RequestOptions
 * @see MyGlideExtension
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * @see MyGlideExtension#defaultAndError(RequestOptions)
     */
    @CheckResult
    @NonNull
    public GlideOptions defaultAndError() {
        // With auto-clone on, the option goes onto a copy so the shared instance stays unchanged,
        // and the copy is returned instead.
        if (isAutoCloneEnabled()) {
            return clone().defaultAndError();
        }
        // The extension changes this instance in place; the method then returns it for chaining.
        MyGlideExtension.defaultAndError(this);
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    @CheckResult
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }
}
