/*
 * Shows one image, given by a URL, in a zoomable PhotoView loaded through Glide. newInstance
 * stores the URL under the key image, onCreate reads it back, and onCreateView inflates the layout
 * and starts the load into the view.
 */
package com.sellerio.lc.maiwang.dynamic.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.sellerio.lc.maiwang.R;

import uk.co.senab.photoview.PhotoView;

/*
    Fragment to display images
  */
public class ImageDetailFragment extends Fragment {

    private PhotoView mImageView; //较大图片进行双击放大
    private String mimage;


    //新建实例
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("image", imageUrl);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the URL falls back to an empty string.
        mimage = getArguments() != null ? getArguments().getString("image") : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image, container, false);

        mImageView = (PhotoView) v.findViewById(R.id.imageView);

        Glide.with(getActivity())
                .load(mimage)
                .into(mImageView);
        return v;

    }

    /**
     * Clears the drawable and drops the view reference; it needs onCreateView to have run first,
     * and a second call would find mImageView null.
     */
    public void cancelWork() {
        mImageView.setImageDrawable(null);
        mImageView = null;
    }
}
