/*
 * Lists followed users, each row showing a circular avatar and a name. The base adapter binds each
 * row through FollowUserViewHolder.setData. OnBindViewHolder then adds a click handler that passes
 * the holder and its bound position to an optional OnClickHolderItemListener.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.FollowUserBean;

import java.util.List;

public class FollowUserAdapter extends RecyclerArrayAdapter<FollowUserBean> {
    private Context context;
    List<FollowUserBean> mList;
    private OnClickHolderItemListener onClickHolderItemListener;

    public FollowUserAdapter(Context context, List<FollowUserBean> mList) {
        // The list goes to the superclass, which supplies the rows; mList holds the same
        // reference.
        super(context, mList);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new FollowUserViewHolder(parent, R.layout.item_user);
    }

    @Override
    public void OnBindViewHolder(final BaseViewHolder holder, final int position) {
        // The superclass call runs setData before the click handler is attached.
        super.OnBindViewHolder(holder, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickHolderItemListener != null) {
                    // position is the value captured at bind, so it can differ from the holder's
                    // current position after inserts or removals above it.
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


    public class FollowUserViewHolder extends BaseViewHolder<FollowUserBean> {
        private ImageView ivAvatar=$(R.id.iv_avatar);
        private TextView tvName=$(R.id.tv_name);

        public FollowUserViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }
        @Override
        public void setData(FollowUserBean data) {
            super.setData(data);
            // The avatar URL is the fixed host plus F_HEADICON, shown as a circle, with
            // date_header shown while loading and on failure.
            Glide.with(context).load("https://www.media-host.example/"+data.getF_HEADICON()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.date_header)
                    .error(R.mipmap.date_header).into(ivAvatar);
            // The nickname wins when non-empty, otherwise the real name is shown; a null nickname
            // throws.
            if (!data.getF_NICKNAME().isEmpty()){
                tvName.setText(data.getF_NICKNAME());
            }else
                {
                    tvName.setText(data.getF_REALNAME());
                }
        }
    }
}
