/*
 * Wraps Glide's RequestBuilder so each standard option it overrides returns a GlideRequest rather
 * than the base type, which lets callers keep chaining the generated defaultAndError option after
 * any of them. Each override only calls the superclass and casts the result.
 */
package com.tg.zhenxiangle;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Contains all public methods from {@link RequestBuilder<TranscodeType>}, all options from
 * {@link com.bumptech.glide.request.RequestOptions} and all generated options from
 * {@link com.bumptech.glide.annotation.GlideOption} in annotated methods in
 * {@link com.bumptech.glide.annotation.GlideExtension} annotated classes.
 *
 * <p>Generated code, do not modify.
 *
 * @see RequestBuilder<TranscodeType>
 * @see com.bumptech.glide.request.RequestOptions
 */
@SuppressWarnings({
        "unused",
        "deprecation"
})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    // Package-private, so only code in this package can create a GlideRequest; all four arguments
    // go straight to RequestBuilder.
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * @see GlideOptions#placeholder(int)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int id) {
        // This cast, like every one below, holds only if the superclass call returns this builder
        // or a copy of the same runtime type.
        return (GlideRequest<TranscodeType>) super.placeholder(id);
    }

    /**
     * @see GlideOptions#fallback(int)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.fallback(id);
    }

    /**
     * @see GlideOptions#error(int)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int id) {
        return (GlideRequest<TranscodeType>) super.error(id);
    }

    /**
     * @see GlideOptions#override(int)
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int size) {
        // A single size asks for a square target, with width and height both equal to size.
        return (GlideRequest<TranscodeType>) super.override(size);
    }

    /**
     * @see GlideOptions#centerCrop()
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    /**
     * @see GlideOptions#fitCenter()
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    /**
     * Applies {@link com.tg.zhenxiangle.glide.MyGlideExtension#defaultAndError}: its options are built on a fresh
     * GlideOptions and merged into this request.
     *
     * @see GlideOptions#defaultAndError()
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> defaultAndError() {
        // The extension runs on a throwaway GlideOptions first, and apply then merges it, so the
        // options it sets replace the same options already on this request.
        return apply(new GlideOptions().defaultAndError());
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest<TranscodeType>) super.transition(options);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // sizeMultiplier is the fraction of the target size used for a thumbnail loaded alongside
        // the full image; for example, 0.25 on a 400-pixel target gives a 100-pixel thumbnail.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // A null string is allowed here, and what is then shown depends on the fallback and error
        // options set on the request.
        return (GlideRequest<TranscodeType>) super.load(string);
    }
}
