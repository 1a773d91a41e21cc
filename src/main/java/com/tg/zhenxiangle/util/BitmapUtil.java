/*
 * Shrinks an image file and writes the result as a JPEG copy in the app cache directory. A first
 * decode reads only the dimensions, the sample size is chosen from them, a second decode loads the
 * reduced pixels, and FileUtils writes them.
 */
package com.tg.zhenxiangle.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tg.zhenxiangle.MyApplication;

import java.io.File;
import java.io.IOException;

public class BitmapUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * 压缩图片：缩小到长边不超过1280像素，存为JPEG副本放在缓存目录，返回副本路径；
     * 不是图片或写入失败时返回原路径
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Halves the sample size until the longer side fits, e.g. 4000x3000 decodes as 1000x750.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // decodeFile yields null when the file is missing or not decodable, so the caller gets its
        // own path back.
        if (bitmap == null) {
            return path;
        }
        // The copy keeps the source file name behind a prefix, so two sources with the same name
        // share one copy and the later overwrites the earlier.
        File out = new File(MyApplication.getContext().getCacheDir(), "compress_" + new File(path).getName());
        try {
            FileUtils.saveFile(bitmap, out.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
        return out.getAbsolutePath();
    }
}
