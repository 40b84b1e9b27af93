/*
 * Binds NoteListBean items into sticky-post rows of an EasyRecyclerView RecyclerArrayAdapter.
 * StickyViewHolder.setData, which the base OnBindViewHolder calls, fills a cover picture, a
 * tag-styled title, the date, and like and comment counts. Row taps go to a listener of
 * PostAdapter's listener type. That listener is set through setOnClickHolderItemListener and read
 * when the tap happens.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.NoteListBean;
import com.sellerio.lc.maiwang.customview.TabRoundImageView;
import com.sellerio.lc.maiwang.customview.TagTextView;
import com.sellerio.lc.maiwang.utils.EmojiUtils;

import java.util.List;

public class StickyAdapter extends RecyclerArrayAdapter<NoteListBean> {
    private Context context;
    List<NoteListBean> mlist;
    /**
     * Typed as PostAdapter.OnClickHolderItemListener, so callers pass that interface; while null,
     * taps do nothing.
     */
    private PostAdapter.OnClickHolderItemListener onClickHolderItemListener;

    public interface OnClickHolderItemListener {
        void onItemClick(BaseViewHolder holder, int pos);
    }

    public StickyAdapter(Context context, List<NoteListBean> mlist) {
        super(context, mlist);
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickyViewHolder(parent, R.layout.item_sticky_layout);
    }

    @Override
    public void OnBindViewHolder(final BaseViewHolder holder, final int position) {
        // The super call passes the item to StickyViewHolder.setData, so it must stay before any
        // other row set-up.
        super.OnBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickHolderItemListener != null) {
                    // Forwards the holder and the position captured when this row was last bound.
                    onClickHolderItemListener.onItemClick(holder, position);
                }
            }
        });
    }

    public void setOnClickHolderItemListener(PostAdapter.OnClickHolderItemListener onClickHolderItemListener) {
        this.onClickHolderItemListener = onClickHolderItemListener;
    }

    /**
     * 创建ViewHolder
     */

    public class StickyViewHolder extends BaseViewHolder<NoteListBean> {
        private TabRoundImageView girl_item_iv = $(R.id.girl_item_iv);
        private TagTextView tv_title = $(R.id.post_title);
        private LinearLayout ll_title = $(R.id.ll_title);
        private TextView tv_content = $(R.id.tv_content);
        private TextView tv_zan = $(R.id.tv_zan);
        private TextView tv_ping = $(R.id.tv_ping);
        private TextView tv_date = $(R.id.tv_date);


        public StickyViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(NoteListBean data) {
            super.setData(data);
            // A non-empty HEADPIC shows the picture and loads it with placeholder_tab shown while
            // loading and on failure; an empty one hides the view, which also requires the getter
            // to return non-null.
            if (!data.getHEADPIC().isEmpty()) {
                girl_item_iv.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(data.getHEADPIC())
                        .error(R.mipmap.placeholder_tab)
                        .placeholder(R.mipmap.placeholder_tab)
                        .into(girl_item_iv);
            } else {
                girl_item_iv.setVisibility(View.GONE);
            }
            // All title styling is applied on every bind, because a recycled holder may carry
            // state from another item: tags go after the text, in white on shape_tags_bg, at size
            // 13 against 16 for the title.
            ll_title.setVisibility(View.VISIBLE);
            tv_title.setTagsIndex(TagTextView.TAGS_INDEX_AT_END);
            tv_title.setTagTextColor("#ffffff");
            tv_title.setTagsBackgroundStyle(R.drawable.shape_tags_bg);
            tv_title.setTagTextSize(13);
            tv_title.setTextSize(16);
            tv_date.setText(data.getFBSJ());
            // Fake bold on the view's Paint draws the title in a synthetic bold weight.
            tv_title.getPaint().setFakeBoldText(true);
            // The raw TITLE passes through EmojiUtils.getString before it is displayed.
            tv_title.setText(EmojiUtils.getString(data.getTITLE()));
            tv_zan.setText(data.getLIKESCOUNT());
            tv_ping.setText(data.getCOMMENTCOUNT());
        }
    }
}
