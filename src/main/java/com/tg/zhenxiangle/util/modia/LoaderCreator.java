/*
 * Maps a loader id to a CursorLoader: ALL_BOOK_FILE gives a LocalFileLoader, any other id throws
 * IllegalArgumentException, and args is not used.
 */
package com.tg.zhenxiangle.util.modia;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.CursorLoader;

public class LoaderCreator {

    public static final int ALL_BOOK_FILE = 1;

    public static CursorLoader create(Context context, int loaderId,
            Bundle args) {
        CursorLoader loader = null;
        switch (loaderId) {
            case ALL_BOOK_FILE:
                loader = new LocalFileLoader(context);
                break;
            default:
                break;
        }
        // The default case leaves loader null, and that is what leads to this exception.
        if (loader == null) {
            throw new IllegalArgumentException("The id of Loader is invalid!");
        }
        return loader;
    }
}
