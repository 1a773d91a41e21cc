package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Found by Glide through reflection; its factory makes {@code Glide.with(...)} return the app's
 * GlideRequests. The app has no AppGlideModule of its own, so the defaults stay in force.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Glide creates this reflectively through a Context constructor, so the parameter must stay
     * even though it is unused.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    @NonNull
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
