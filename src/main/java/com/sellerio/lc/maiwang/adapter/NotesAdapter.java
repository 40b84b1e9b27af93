/*
 * Lists note beans as cards with a cover image, the author's avatar and name, location, title and
 * time, and reports card taps through OnClickHolderItemListener. setData and addData also walk the
 * held list. For each bean without a stored scale, they load its cover bitmap through Glide in the
 * background and record its width, height and width-to-height ratio on the bean. The holder binds
 * without those values: each bind resets the cover view's initial size to 0 by 0 and lets
 * ImageLoader fill it.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.NoteListBean;
import com.sellerio.lc.maiwang.customview.ScaleImageView;
import com.sellerio.lc.maiwang.utils.ImageLoader;

import java.util.List;

public class NotesAdapter extends RecyclerArrayAdapter<NoteListBean> {
    int i = 0;
    List<NoteListBean> mList;
    private Context context;

    /**
     * The list goes to the base adapter and is also kept in mList, which setData and addData
     * update.
     */
    public NotesAdapter(Context context, List<NoteListBean> mList) {
        super(context,mList);
        this.context = context;
        this.mList = mList;

    }

    /**
     * Replaces the held list reference, then measures any unmeasured covers in the new list.
     */
    public void setData(List<NoteListBean> mList) {
        this.mList = mList;
        setImageScale();
    }

    /**
     * Appends into the held list, so that list must be modifiable, then scans the whole list;
     * beans already measured are skipped.
     */
    public void addData(List<NoteListBean> mList) {
        this.mList.addAll(mList);
        setImageScale();
    }

    /**
     * Runs asynchronously: the loop only starts Glide requests and returns before any size is
     * known. A bean counts as unmeasured while its scale is exactly 0, and a failed load leaves it
     * at 0, so the next call retries it. Example: a 900 by 600 cover gives scale 1.5, width 900,
     * height 600.
     */
    private void setImageScale() {
        for (final NoteListBean noteBean : mList) {
            if (noteBean.getScale() ==  (float) 0) {
                if (!noteBean.getHEADPIC().isEmpty()) {
                    RequestOptions options = new RequestOptions();
                    Glide.with(context)
                            .asBitmap()
                            .load(noteBean.getHEADPIC())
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
                                    float scale = (float) resource.getWidth() / resource.getHeight();
                                    noteBean.setScale(scale);
                                    noteBean.setWidth(resource.getWidth());
                                    noteBean.setHeight(resource.getHeight());
                                }
                            });
                }else {
                    noteBean.setScale(0);
                    noteBean.setWidth(0);
                    noteBean.setHeight(0);
                }
            }
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotesViewHolder(parent, R.layout.item_note_layout);
    }

    @Override
    public void OnBindViewHolder(final BaseViewHolder holder, final int position) {
        super.OnBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickHolderItemListener) {
                    onClickHolderItemListener.onItemClick(holder, position);
                }
            }
        });
    }

    public class NotesViewHolder extends BaseViewHolder<NoteListBean> {
        private ImageView ivHead;
        private TextView tvName;
        private TextView tvLocation;
        private TextView tvTitle;
        private TextView tvTime;
        private ScaleImageView noteItemIv;

        public NotesViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            ivHead = $(R.id.iv_head);
            tvName = $(R.id.tv_name);
            tvLocation = $(R.id.tv_location);
            tvTitle = $(R.id.tv_title);
            tvTime = $(R.id.tv_time);
            noteItemIv = $(R.id.note_item_iv);
        }


        public void setData(final NoteListBean data) {
            super.setData(data);
            // Clears any size left over from a recycled row before the cover loads.
            noteItemIv.setInitSize(0,0);
            ImageLoader.load(context, data.getHEADPIC(), noteItemIv);

            Glide.with(context).load("https://www.app-server.example/" + data.getFBRHEADICON())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.date_header)
                    .into(ivHead);

            // An FBLB of "0" shows the author's nickname, or the real name when the nickname is
            // empty; any other value shows a fixed placeholder name instead.
            if (data.getFBLB().equals("0")) {
                if (!data.getFBRNICKNAME().isEmpty()) {
                    tvName.setText(data.getFBRNICKNAME());
                } else {
                    tvName.setText(data.getFBRRNAME());
                }
            }else {
                tvName.setText("匿名");
            }
            // The location line is removed from the layout when the address is empty, rather than
            // left blank.
            if (!data.getADRESS().isEmpty()){
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(data.getADRESS());
            }else {
                tvLocation.setVisibility(View.GONE);
            }
            tvTitle.setText(data.getTITLE());
            tvTime.setText(data.getFBSJ());
        }
    }

    private NotesAdapter.OnClickHolderItemListener onClickHolderItemListener;

    public void setOnClickHolderItemListener(NotesAdapter.OnClickHolderItemListener onClickHolderItemListener) {
        this.onClickHolderItemListener = onClickHolderItemListener;
    }

    public interface OnClickHolderItemListener {
        void onItemClick(BaseViewHolder holder, int position);
    }
}
