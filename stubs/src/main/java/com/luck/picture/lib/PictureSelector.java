// Stand-in for PictureSelector (com.luck.picture.lib; a gallery picker): hands on to the picture
// picker stand-in (ImgSelActivity) and reads its picks back as LocalMedia.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Only maxSelectNum and selectionMode reach the picker; every other option keeps the builder chain
 * but ignores its argument. forResult opens ImgSelActivity, and obtainMultipleResult reads its
 * "result" paths back.
 */
public class PictureSelector {
    private final Activity activity;
    private int max = 9;
    private boolean multiple = true;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> media = new ArrayList<>();
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra("result");
        if (paths != null) {
            // The type comes from the extension alone: ".mp4" gives "video/mp4" and any other
            // path, ".png" included, gives "image/jpeg".
            for (String p : paths) media.add(new LocalMedia(p, p.toLowerCase().endsWith(".mp4") ? "video/mp4" : "image/jpeg"));
        }
        return media;
    }

    /**
     * The mime type is ignored, so even ofAll lists only pictures here, unlike PictureSelector,
     * which then also offers videos.
     */
    public PictureSelector openGallery(int mimeType) {
        return this;
    }

    public PictureSelector theme(int style) {
        return this;
    }

    public PictureSelector maxSelectNum(int max) {
        this.max = max;
        return this;
    }

    public PictureSelector minSelectNum(int min) {
        return this;
    }

    public PictureSelector imageSpanCount(int count) {
        return this;
    }

    public PictureSelector selectionMode(int mode) {
        multiple = mode != 1;
        return this;
    }

    public PictureSelector previewImage(boolean b) {
        return this;
    }

    public PictureSelector previewVideo(boolean b) {
        return this;
    }

    public PictureSelector enablePreviewAudio(boolean b) {
        return this;
    }

    public PictureSelector isCamera(boolean b) {
        return this;
    }

    public PictureSelector isZoomAnim(boolean b) {
        return this;
    }

    /**
     * Crop and compress are ignored here, so results are the picked files unchanged, unlike
     * PictureSelector, which crops or compresses on request.
     */
    public PictureSelector enableCrop(boolean b) {
        return this;
    }

    public PictureSelector compress(boolean b) {
        return this;
    }

    public PictureSelector synOrAsy(boolean b) {
        return this;
    }

    public PictureSelector isGif(boolean b) {
        return this;
    }

    public void forResult(int requestCode) {
        ImgSelActivity.startActivity(activity, new ImgSelConfig.Builder(activity, new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                imageView.setImageURI(Uri.fromFile(new File(path)));
            }
        }).multiSelect(multiple).maxNum(max).build(), requestCode);
    }
}
