// Stand-in for CompressHelper (com.nanchen.compresshelper): saves a picture as a JPEG of at most
// 720x960 px in the cache directory's CompressHelper folder.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressHelper {
    private final Context context;

    private CompressHelper(Context context) {
        this.context = context;
    }

    public static CompressHelper getDefault(Context context) {
        return new CompressHelper(context);
    }

    /** The compressed copy, or the file itself when it is no picture or cannot be written. */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > 720 || options.outHeight / options.inSampleSize > 960) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) return file;
        File dir = new File(context.getCacheDir(), "CompressHelper");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out;
        } catch (IOException e) {
            return file;
        }
    }
}
