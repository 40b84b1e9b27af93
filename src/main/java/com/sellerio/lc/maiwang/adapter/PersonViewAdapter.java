/*
 * Lists circles by name and highlights the one whose id equals selectedRightId with white text on
 * a blue background, while the rest get grey text on white. Taps are reported through
 * OnItemClickListener with the row's current layout position.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.dynamic.model.PersonalViewItem;

import java.util.List;

/**
 * 圈的切换
 */

public class PersonViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PersonalViewItem> list;
    /**
     * Compared with each item's id during bind, so it must not be null; an empty string highlights
     * nothing unless an item's id is also empty.
     */
    private String selectedRightId = "";

    public PersonViewAdapter(Context context, List<PersonalViewItem> list, String selectedRightId) {
        this.context = context;
        this.list = list;
        this.selectedRightId = selectedRightId;
    }

    /**
     * Only stores the id; rows already on screen keep their old colours until they are bound
     * again.
     */
    public void setSelectedRightId(String selectedRightId) {
        this.selectedRightId = selectedRightId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取View
        View singleView = LayoutInflater.from(context).inflate(R.layout.right_view_item, null);
        RightViewHoler rightViewHoler = new RightViewHoler(singleView);
        return rightViewHoler;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RightViewHoler holer = (RightViewHoler) holder;

        holer.nameTV.setText(list.get(position).getCirclename());
        // Both branches set the text colour and the background, so a recycled row never keeps the
        // previous highlight.
        if (selectedRightId.equals(list.get(position).getId())){
            holer.nameTV.setTextColor(Color.parseColor("#ffffff"));
            holer.rl_right_back.setBackgroundColor(Color.parseColor("#4855CC"));
        }else {
            holer.nameTV.setTextColor(Color.parseColor("#7A7A7A"));
            holer.rl_right_back.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // The click listener is attached only if a listener was set before this bind; rows bound
        // earlier stay without one.
        if (mOnItemClickListener != null) {
            //点击事件的处理，获取当前的position的数据
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time instead of using the bound position, which
                    // can be stale after items move.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        return list == null ? 0 : list.size();
    }

    //点击事件的接口自定义
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public class RightViewHoler extends RecyclerView.ViewHolder {
        TextView nameTV;
        RelativeLayout rl_right_back;
        ImageView right_item_selected_flag;

        public RightViewHoler(View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.right_item_name);
            rl_right_back = itemView.findViewById(R.id.rl_right_back);
        }
    }
}
