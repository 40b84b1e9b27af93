/*
 * Shows RightViewItem type names in a RecyclerView and marks the entry whose id equals
 * selectedRightId with white text on a blue background; every other entry is grey on white. The
 * selection comes from the constructor or from setSelectedRightId. Because the setter only stores
 * the id, already-bound rows keep their colors until they are bound again. Taps pass the holder's
 * layout position at tap time to the OnItemClickListener set through setOnItemClickListener.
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
import com.sellerio.lc.maiwang.dynamic.model.RightViewItem;

import java.util.List;

public class RightCircleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RightViewItem> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The empty default is replaced by the constructor argument and then compared with equals on
     * every bind.
     */
    private String selectedRightId = "";

    public RightCircleAdapter(Context context, List<RightViewItem> list,String selectedRightId) {
        this.context = context;
        this.list = list;
        this.selectedRightId = selectedRightId;
    }

    public void setSelectedRightId(String selectedRightId) {
        // Stores the new id without notifying the adapter; rows change color on their next bind.
        this.selectedRightId = selectedRightId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the RecyclerView's layout params are not applied to the
        // row root.
        View view = LayoutInflater.from(context).inflate(R.layout.right_view_item, null);
        return new RightViewHoler(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {

        RightViewHoler holer = (RightViewHoler) holder;
        holer.nameTV.setText(list.get(i).getTypename());

        // A string equals match picks the highlighted row; for example, with "3" selected, only
        // the item whose id is "3" turns blue.
        if (selectedRightId.equals(list.get(i).getId())) {
            holer.nameTV.setTextColor(Color.parseColor("#ffffff"));
            holer.rl_right_back.setBackgroundColor(Color.parseColor("#4855CC"));
        } else {
            // Both colors are set in each branch, so a reused holder drops any earlier highlight.
            holer.nameTV.setTextColor(Color.parseColor("#7A7A7A"));
            holer.rl_right_back.setBackgroundColor(Color.parseColor("#ffffff"));

        }

        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is taken when the row is tapped, so it follows inserts
                    // or moves made after binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    public class RightViewHoler extends RecyclerView.ViewHolder {

        TextView nameTV;
        ImageView right_item_selected_flag;
        RelativeLayout rl_right_back;

        public RightViewHoler(View itemView) {
            super(itemView);
            nameTV = itemView.findViewById(R.id.right_item_name);
            rl_right_back = itemView.findViewById(R.id.rl_right_back);
        }
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
