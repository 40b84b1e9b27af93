package com.sellerio.lc.maiwang.utils;

import com.sellerio.lc.maiwang.MWApplication;

import java.io.File;

/**
 * The folder the picture compressors write to.
 */
public class FileUtils {

    public static String getPath() {
        File dir = new File(MWApplication.context.getCacheDir(), "CompressHelper");
        dir.mkdirs();
        return dir.getPath();
    }

    /** Deletes the compressed copies once they are uploaded. */
    public static void deleteDir() {
        File[] files = new File(getPath()).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
