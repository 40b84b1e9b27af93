// Stand-in for PictureSelector (com.luck.picture.lib): which media to choose from.
package com.luck.picture.lib.config;

public class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }
}
