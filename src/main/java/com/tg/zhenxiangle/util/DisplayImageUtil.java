/*
 * Loads images into views and targets with Glide through the generated GlideApp. The ImageView
 * methods differ only in scaling, placeholder and decode type. Most requests use the application
 * context, which ties them to the application lifecycle instead of a screen's. displayCircle,
 * displayTarget and the three decode-type methods take the caller's context instead. Video URIs
 * are shown as a still frame picked by time offset.
 */
package com.tg.zhenxiangle.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tg.zhenxiangle.GlideApp;
import com.tg.zhenxiangle.MyApplication;
import com.tg.zhenxiangle.R;

public class DisplayImageUtil {

    /**
     * One shared 100 ms cross-fade used by the first three loaders.
     */
    static DrawableTransitionOptions options = new DrawableTransitionOptions()
            .crossFade(100);

    public static void displayImage(ImageView imageView, String uri) {
        // centerCrop fills the view and crops whatever overflows.
        GlideApp.with(MyApplication.getContext())
                .load(uri)
                .thumbnail(1.0f)
                .transition(options)
                .centerCrop()
                .defaultAndError()
                .into(imageView);
    }

    public static void displayImageNoCrop(ImageView imageView, String uri) {
        // No scaling transform is applied, so the view's own scale type governs the image.
        GlideApp.with(MyApplication.getContext())
                .load(uri)
                .thumbnail(1.0f)
                .transition(options)
                .defaultAndError()
                .into(imageView);
    }

    public static void displayImageFitXY(ImageView imageView, String uri) {
        // fitCenter scales the whole image to fit inside the view, keeping its aspect ratio.
        GlideApp.with(MyApplication.getContext())
                .load(uri)
                .thumbnail(1.0f)
                .transition(options)
                .fitCenter()
                .defaultAndError()
                .into(imageView);
    }

    public static void displayImageForVideo(ImageView imageView, String uri) {
        // frame takes its offset in microseconds, so 4000000 grabs the video frame at 4 seconds;
        // the default icon covers loading and errors.
        GlideApp.with(MyApplication.getContext())
                .load(uri)
                .apply(new RequestOptions().
                        frame(4000000).
                        centerCrop().
                        error(R.mipmap.icon_default_pic).
                        placeholder(R.mipmap.icon_default_pic))
                .into(imageView);
    }

    public static void displayImageDefault(ImageView imageView, String uri, int res) {
        // The caller's resource is used while loading, on error, and through fallback when uri is
        // null.
        GlideApp.with(MyApplication.getContext())
                .load(uri)
                .placeholder(res)
                .error(res)
                .fallback(res)
                .into(imageView);
    }

    public static void displayCircle(ImageView imageView, String uri, Context context, int defaultImageId) {
        // uri must be non-null because equals is called on it; an empty string loads the given
        // resource instead, and both branches crop to a circle.
        if (uri.equals("")) {
            GlideApp.with(context)
                    .load(defaultImageId)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        } else {
            GlideApp.with(context)
                    .load(uri)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        }
    }

    public static void displayTarget(Context context, String uri, Target target) {
        // No options are set, so the Target receives the image as loaded, bound to the given
        // context's lifecycle.
        GlideApp.with(context)
                .load(uri)
                .into(target);
    }

    public static void displayTargetForViewo(Context context, String uri, Target target) {
        // Uses the same 4-second frame and default icons as displayImageForVideo, but delivers to
        // a Target.
        RequestOptions options = new RequestOptions().
                frame(4000000).
                centerCrop().
                error(R.mipmap.icon_default_pic).
                placeholder(R.mipmap.icon_default_pic);
        GlideApp.with(MyApplication.getContext())
                .load(uri)
                .apply(options)
                .into(target);
    }

    public static void displayGif(ImageView imageView, String uri, Context context) {
        // asGif keeps the animation; SIZE_ORIGINAL loads full dimensions instead of downsampling
        // to the view.
        GlideApp.with(context)
                .asGif()
                .load(uri)
                .placeholder(R.mipmap.icon_default_pic)
                .error(R.mipmap.icon_default_pic)
                .fallback(R.mipmap.icon_default_pic)
                .override(Target.SIZE_ORIGINAL)
                .into(imageView);
    }

    public static void displayBitmap(ImageView imageView, String uri, Context context) {
        // asBitmap decodes a static bitmap even when the source is animated.
        GlideApp.with(context)
                .asBitmap()
                .load(uri)
                .placeholder(R.mipmap.icon_default_pic)
                .error(R.mipmap.icon_default_pic)
                .fallback(R.mipmap.icon_default_pic)
                .override(Target.SIZE_ORIGINAL)
                .into(imageView);
    }

    public static void displayDrawable(ImageView imageView, String uri, Context context) {
        // asDrawable lets Glide pick the drawable type, so animated sources may animate.
        GlideApp.with(context)
                .asDrawable()
                .load(uri)
                .placeholder(R.mipmap.icon_default_pic)
                .error(R.mipmap.icon_default_pic)
                .fallback(R.mipmap.icon_default_pic)
                .override(Target.SIZE_ORIGINAL)
                .into(imageView);
    }
}
