// Stand-in for PictureSelector (com.luck.picture.lib): its constants.
package com.luck.picture.lib.config;

public class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;
}
