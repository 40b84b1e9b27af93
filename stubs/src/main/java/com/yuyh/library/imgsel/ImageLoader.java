// Stand-in for ImageSelector (com.yuyh.library.imgsel): shows a picture in a view; the caller supplies it.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
