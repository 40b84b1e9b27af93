// Stand-in for ImageSelector (com.yuyh.library.imgsel): the picker's settings.
package com.yuyh.library.imgsel;

import android.content.Context;

/**
 * Only loader, multiSelect, maxNum and title reach the picker. Defaults are multiple selection, 9
 * files and the title "图片".
 */
public class ImgSelConfig {
    final ImageLoader loader;
    final boolean multiSelect;
    final int maxNum;
    final String title;

    private ImgSelConfig(Builder b) {
        loader = b.loader;
        multiSelect = b.multiSelect;
        maxNum = b.maxNum;
        title = b.title;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean multiSelect = true;
        private int maxNum = 9;
        private String title = "图片";

        public Builder(Context context, ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * This setter and every setter below it ignore their arguments, so the picker has no
         * camera, crop or colour options.
         */
        public Builder rememberSelected(boolean remember) {
            return this;
        }

        public Builder btnBgColor(int color) {
            return this;
        }

        public Builder btnTextColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder backResId(int resId) {
            return this;
        }

        public Builder titleColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder needCamera(boolean need) {
            return this;
        }

        public Builder needCrop(boolean need) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
