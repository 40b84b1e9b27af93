/*
 * RecyclerView adapter for half-screen-width post images. setData swaps in a new list. For every
 * bean with no stored scale, it loads the cover through Glide to record the width-to-height ratio
 * and refreshes the whole adapter when each load finishes, while beans already measured trigger a
 * refresh straight away. Binding then sizes each cover to half the screen width minus 8dp and
 * derives the height from that ratio.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.sunzn.utils.library.ScreenUtils;
import com.sunzn.utils.library.SizeUtils;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.BigPostListBean;

import java.util.List;

public class PostListAdapter extends RecyclerView.Adapter {

    private List<BigPostListBean> mlist;
    private Context context;

    /**
     * The constructor measures nothing; only setData starts the cover loads.
     */
    public PostListAdapter(Context context, List<BigPostListBean> list) {
        this.context = context;
        this.mlist = list;
    }

    public void setData(List<BigPostListBean> mlist) {
        this.mlist = mlist;
        setImageScale();
    }

    /**
     * A cover that fails to load leaves its scale at 0 and triggers no refresh.
     * notifyDataSetChanged can run once per bean, not once per call.
     */
    private void setImageScale() {
        for (final BigPostListBean postBean : mlist) {
            if(postBean.getScale()==(float)0) {
                RequestOptions options = new RequestOptions();
                Glide.with(context)
                        .asBitmap()
                        .load(postBean.getHEADPIC())
                        .apply(options)
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Example: a 600 by 900 bitmap gives a scale of about 0.667.
                                float scale = (float) resource.getWidth() / resource.getHeight();
                                postBean.setScale(scale);
                                PostListAdapter.this.notifyDataSetChanged();
                            }
                        });
            }else {
                PostListAdapter.this.notifyDataSetChanged();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //获取View
        View singleView = LayoutInflater.from(context).inflate(R.layout.item_girl_layout, null);
        PostListViewHoler rightViewHoler = new PostListViewHoler(singleView);
        return rightViewHoler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PostListViewHoler holer = (PostListViewHoler) holder;
        BigPostListBean bean = mlist.get(position);

        ViewGroup.LayoutParams params = holer.girl_item_iv.getLayoutParams();
        // Example: on a screen 1080 pixels wide where 8dp is 24 pixels, the width is 540 - 24 =
        // 516; a scale of 1.5 then gives a height of 344, and a scale of 0.75 gives 688.
        params.width = ScreenUtils.getScreenWidth(context) / 2 -
                SizeUtils.dp2px(context, 8);

        // A scale of 0 means not yet measured, and the height is then left unchanged.
        if (bean.getScale() != (float) 0) {
            params.height = (int) (params.width / bean.getScale());
        }

        // The white placeholder fills the slot while the cover loads.
        Glide.with(context)
                .load(mlist.get(position).getHEADPIC())
                .placeholder(R.color.white)
                .into(holer.girl_item_iv);

        // The title view is always emptied, so these rows show images only.
        holer.tv_title.setText("");
    }

    @Override
    public int getItemCount() {
        // mlist must be non-null here, since size() is called on it directly.
        return mlist.size();
    }

    public class PostListViewHoler extends RecyclerView.ViewHolder {
        ImageView girl_item_iv;
        TextView tv_title;

        public PostListViewHoler(View itemView) {
            super(itemView);
            girl_item_iv = itemView.findViewById(R.id.girl_item_iv);
            tv_title = itemView.findViewById(R.id.post_title);
        }
    }
}
