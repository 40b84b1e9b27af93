/*
 * Binds BigPostListBean posts into cards with a sized cover image, a title led by the circle type
 * tag, the author's avatar and name, and like and comment counts. Taps on a whole card are
 * reported through OnClickHolderItemListener with the holder and the position captured at bind
 * time.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.BigPostListBean;
import com.sellerio.lc.maiwang.customview.ScaleImageView;
import com.sellerio.lc.maiwang.customview.TagTextView;
import com.sellerio.lc.maiwang.utils.EmojiUtils;
import com.sellerio.lc.maiwang.utils.ImageLoader;

import java.util.List;

public class PostAdapter extends RecyclerArrayAdapter<BigPostListBean> {
    private Context context;
    List<BigPostListBean> mlist;

    /**
     * Only the context goes to the base adapter; the list is kept separately in mlist.
     */
    public PostAdapter(Context context, List<BigPostListBean> list) {
        super(context);
        this.context = context;
        this.mlist = list;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostListViewHolder(parent, R.layout.item_girl_layout);
    }

    @Override
    public void OnBindViewHolder(final BaseViewHolder holder, final int position) {
        super.OnBindViewHolder(holder, position);
        // The listener field is read when the tap happens, so it may be set after rows are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickHolderItemListener) {
                    onClickHolderItemListener.onItemClick(holder, position);
                }
            }
        });
    }

    /**
     * Views are looked up once in the constructor and reused across binds.
     */
    public class PostListViewHolder extends BaseViewHolder<BigPostListBean> {
        private ScaleImageView girl_item_iv;
        private TagTextView tv_title;
        private LinearLayout ll_title;

        private TextView tv_content;

        private ImageView iv_fbr_icon;
        private TextView tv_fbr_name;
        private TextView tv_zan;
        private TextView tv_ping;

        public PostListViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            girl_item_iv = $(R.id.girl_item_iv);
            tv_title = $(R.id.post_title);
            ll_title = $(R.id.ll_title);

            tv_content = $(R.id.tv_content);
            iv_fbr_icon = $(R.id.iv_fbr_icon);
            tv_fbr_name = $(R.id.tv_fbr_name);
            tv_zan = $(R.id.tv_zan);
            tv_ping = $(R.id.tv_ping);
        }

        public void setData(final BigPostListBean data) {
            super.setData(data);

            // Covers taller than 1200 are capped: 800 by 1500 becomes an initial size of 800 by
            // 1200 drawn centred without scaling, while 800 by 900 keeps its size and is stretched
            // to fill with FIT_XY. The scale type is set in both branches because holders are
            // reused.
            if (data.getHEADPICHEIGHT() > 1200) {
                girl_item_iv.setInitSize(data.getHEADPICWIDTH(), 1200);
                girl_item_iv.setScaleType(ImageView.ScaleType.CENTER);
            } else {
                girl_item_iv.setInitSize(data.getHEADPICWIDTH(), data.getHEADPICHEIGHT());
                girl_item_iv.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            ImageLoader.load(context, data.getHEADPIC(), girl_item_iv);

            // Title styling is reapplied on every bind; the circle type name becomes the single
            // tag, and the title text passes through EmojiUtils first.
            ll_title.setVisibility(View.VISIBLE);
            tv_title.setTagTextColor("#ffffff");
            tv_title.setTagsBackgroundStyle(R.drawable.shape_tags_bg);
            tv_title.setTagTextSize(13);
            tv_title.setTextSize(16);
            tv_title.getPaint().setFakeBoldText(true);
            tv_title.setSingleTagAndContent(data.getCIRCLETYPENAME(), EmojiUtils.getString(data.getTITLE()));

            // Unlike the other adapters here, the avatar path is used as given, with no server
            // root put in front of it.
            Glide.with(context).load(data.getFBRHEADICON())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.date_header)
                    .into(iv_fbr_icon);
            // Nickname first, real name when the nickname is empty.
            if (!data.getFBRNICKNAME().isEmpty()) {
                tv_fbr_name.setText(data.getFBRNICKNAME());
            } else {
                tv_fbr_name.setText(data.getFBRRNAME());
            }
            tv_zan.setText(data.getLIKESCOUNT());

            tv_ping.setText(data.getCOMMENTCOUNT());
        }
    }

    private OnClickHolderItemListener onClickHolderItemListener;

    public void setOnClickHolderItemListener(OnClickHolderItemListener onClickHolderItemListener) {
        this.onClickHolderItemListener = onClickHolderItemListener;
    }

    public interface OnClickHolderItemListener {
        void onItemClick(BaseViewHolder holder, int position);
    }
}
