// Stand-in for PictureSelector (com.luck.picture.lib): one chosen file.
package com.luck.picture.lib.entity;

/**
 * Holds only a path and a type.
 */
public class LocalMedia {
    private final String path;
    private final String pictureType;

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }
}
