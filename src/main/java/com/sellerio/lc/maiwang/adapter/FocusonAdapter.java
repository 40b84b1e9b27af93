/*
 * Shows the circles the user follows as rows with a picture, the circle name followed by "圈子", and
 * the post count followed by "个帖子". A tap reports the row's view and its current layout position
 * through an optional OnItemClickListener.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.FollowQZListBean;
import com.sellerio.lc.maiwang.customview.CustomRoundAngleImageView;

import java.util.List;

public class FocusonAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FollowQZListBean> list;


    public FocusonAdapter(Context context, List<FollowQZListBean> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // With a null root, the layout params declared on the root of item_focuson_view are not
        // applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_focuson_view, null);
        return new FocusonViewHoler(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {

        final FocusonViewHoler holder = (FocusonViewHoler) viewHolder;
        // The placeholder shows while PIC loads, and dontAnimate skips the fade-in.
        Glide.with(context)
                .load(list.get(i).getPIC())
                .placeholder(R.mipmap.recommand_pic_hd)
                .dontAnimate()
                .into(holder.iv_pic);
        holder.tv_circlename.setText(list.get(i).getCIRCLENAME()+"圈子");
        holder.tv_nums.setText(list.get(i).getPOSTCOUNT()+"个帖子");
        // The listener is attached only to rows bound after setOnItemClickListener is called; rows
        // bound earlier have no click handler until they are rebound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than taken from i, so it follows
                    // moves made after binding.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }


    public class FocusonViewHoler extends RecyclerView.ViewHolder {
        CustomRoundAngleImageView iv_pic;
        TextView tv_circlename;
        TextView tv_nums;

        public FocusonViewHoler(View viewItem) {
            super(viewItem);
            iv_pic = viewItem.findViewById(R.id.iv_pic);
            tv_circlename = viewItem.findViewById(R.id.tv_circlename);
            tv_nums = viewItem.findViewById(R.id.tv_nums);


        }
    }
    /***
     * 添加点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

}
