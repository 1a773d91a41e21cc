package com.tg.zhenxiangle.util.modia;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * Loads the device's images from MediaStore, newest first; each row holds the id and the file path.
 */
public class LocalFileLoader extends CursorLoader {

    /**
     * Only the id and path are read, which keeps each cursor row small.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA
    };

    public LocalFileLoader(Context context) {
        // A null selection and null arguments load every image; DATE_MODIFIED DESC puts the most
        // recently changed first.
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
    }
}
