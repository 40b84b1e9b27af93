/*
 * Builds hot post ranking rows from BigPostListBean items: rank number, optional header picture,
 * title, like count and a text preview, with title and preview passed through EmojiUtils. The base
 * adapter binds each row via HotListViewHolder.setData. OnBindViewHolder then adds a click handler
 * that reports the holder and bound position to an optional OnClickHolderItemListener. Because
 * holders are recycled, each visibility or layout change in setData is reset in the opposite
 * branch.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.BigPostListBean;
import com.sellerio.lc.maiwang.utils.EmojiUtils;

import java.util.List;

public class HotListAdapter extends RecyclerArrayAdapter<BigPostListBean> {
    private Context context;
    List<BigPostListBean> mlist;
    private OnClickHolderItemListener onClickHolderItemListener;

    public HotListAdapter(Context context, List<BigPostListBean> list) {
        // The superclass shows the rows of the list. It is also kept in mlist, which the shown
        // code never reads.
        super(context, list);
        this.context = context;
        this.mlist = list;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotListViewHolder(parent, R.layout.item_hot);
    }

    @Override
    public void OnBindViewHolder(final BaseViewHolder holder, final int position) {
        // setData runs inside this call, before the click handler replaces any handler left on a
        // recycled row.
        super.OnBindViewHolder(holder, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickHolderItemListener != null) {
                    // position is captured when the row is bound; the holder is passed too, so the
                    // receiver can read its current position.
                    onClickHolderItemListener.onItemClick(holder, position);
                }
            }
        });
    }


    public interface OnClickHolderItemListener {
        void onItemClick(BaseViewHolder holder, int position);
    }

    public void setOnClickHolderItemListener(OnClickHolderItemListener onClickHolderItemListener) {
        this.onClickHolderItemListener = onClickHolderItemListener;
    }


    public class HotListViewHolder extends BaseViewHolder<BigPostListBean> {

        private ImageView iv_hot_pic = $(R.id.iv_hot_pic);
        private TextView tv_hot_title = $(R.id.tv_hot_title);
        private TextView tv_hot_count = $(R.id.tv_hot_count);
        private TextView tv_position = $(R.id.tv_position);//排名
        private TextView tv_content = $(R.id.tv_content);

        public HotListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(BigPostListBean data) {
            super.setData(data);
            // Ranks above 99 are hidden, and the count gets new layout params with a 4-pixel top
            // margin. RN 100 hides the rank, while RN 99 shows "99" and the count as laid out.
            if (data.getRN()>99){
                tv_position.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 4, 0, 0);
                tv_hot_count.setLayoutParams(lp);
            }else {
                // The rank and the default layout params are both restored here, since a recycled
                // holder may still carry the hidden rank and 4-pixel margin of a row ranked above
                // 99.
                tv_position.setVisibility(View.VISIBLE);
                tv_hot_count.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                tv_position.setText(data.getRN()+"");
            }
            // An empty HEADPIC hides the image with GONE so it takes no space; a null one throws.
            if (data.getHEADPIC().isEmpty()) {
                iv_hot_pic.setVisibility(View.GONE);
            } else {
                iv_hot_pic.setVisibility(View.VISIBLE);
                // DiskCacheStrategy.ALL keeps both the source and the decoded result on disk.
                Glide.with(context)
                        .load(data.getHEADPIC())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_hot_pic);
            }

            tv_hot_title.setText(EmojiUtils.getString(data.getTITLE()));
            tv_hot_count.setText(data.getLIKESCOUNT());
            // Length is measured on the raw NEXT, before EmojiUtils conversion. Under 20
            // characters limits the preview to one line; longer ones get the layout's two.
            if (data.getNEXT().length()<20){
                tv_content.setMaxLines(1);
            } else {
                tv_content.setMaxLines(2);
            }
            // Emptiness is judged on the converted text, so a NEXT that converts to an empty
            // string hides the preview.
            if (EmojiUtils.getString(data.getNEXT()).isEmpty()) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(EmojiUtils.getString(data.getNEXT()));
            }


        }
    }
}
