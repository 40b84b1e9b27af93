/*
 * Binds search-result posts into rows of a RecyclerArrayAdapter from the EasyRecyclerView library
 * and reports row taps to an optional listener. OnCreateViewHolder builds a SearchPostViewHolder
 * for each row. The base binding passes the item at that position to the holder's setData, and
 * OnBindViewHolder then adds a click handler that forwards the holder and position. The holder
 * fills a cover image through Glide, plus a title and a time from the bean.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.SearchResultPost;

import java.util.List;

public class SearchPostAdapter extends RecyclerArrayAdapter<SearchResultPost> {
    private Context context;
    List<SearchResultPost> mlist;
    /**
     * Null until setOnClickHolderItemListener is called, and taps are ignored while it is null;
     * the click handler reads this field at tap time, so it can be set after rows are bound.
     */
    private OnClickHolderItemListener onClickHolderItemListener;

    public interface OnClickHolderItemListener {
        void onItemClick(BaseViewHolder holder, int pos);
    }

    public SearchPostAdapter(Context context, List<SearchResultPost> mlist) {
        super(context, mlist);
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchPostViewHolder(parent, R.layout.item_search_post);
    }

    @Override
    public void OnBindViewHolder(final BaseViewHolder holder, final int position) {
        // The super call hands the item at this position to the holder's setData, so without it
        // the row stays empty.
        super.OnBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickHolderItemListener != null) {
                    // The position passed on is the one captured when this row was last bound.
                    onClickHolderItemListener.onItemClick(holder, position);
                }
            }
        });
    }

    public void setOnClickHolderItemListener(OnClickHolderItemListener onClickHolderItemListener) {
        this.onClickHolderItemListener = onClickHolderItemListener;
    }

    /**
     * 创建ViewHolder
     */

    public class SearchPostViewHolder extends BaseViewHolder<SearchResultPost> {
        private ImageView iv_result_pic = $(R.id.iv_result_pic);
        private TextView tv_result_title = $(R.id.tv_result_title);
        private TextView tv_result_time = $(R.id.tv_result_time);

        public SearchPostViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(SearchResultPost data) {
            super.setData(data);
            // An empty HEADPIC hides the image view entirely; the check calls isEmpty, so the
            // getter must return a non-null string.
            if (data.getHEADPIC().isEmpty()) {
                iv_result_pic.setVisibility(View.GONE);
            } else {
                iv_result_pic.setVisibility(View.VISIBLE);
                // DiskCacheStrategy.ALL makes Glide keep both the source image and the resized
                // result in its disk cache.
                Glide.with(context)
                        .load(data.getHEADPIC())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_result_pic);
            }
            tv_result_title.setText(data.getTITLE());
            tv_result_time.setText(data.getFBSJ());
        }
    }
}
