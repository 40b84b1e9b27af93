/*
 * Backs a RecyclerView list of named entries. Each row's name is drawn in one of two colors
 * depending on the item's checked flag, and row taps go to an optional listener. The caller owns
 * the list and the checked flags, and must refresh the adapter after changing flags because colors
 * are only set while binding. The listener has to be set before rows are bound, since binding
 * attaches a click handler only when one is present.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.dynamic.model.LeftViewItem;

import java.util.List;

public class LeftAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<LeftViewItem> list;
    private OnItemClickListener mOnItemClickListener;
    private int selectedPosition = 0;

    public LeftAdapter(Context context, List<LeftViewItem> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.left_view_item, null);
        return new LeftHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        LeftHolder leftHolder = (LeftHolder) holder;
        leftHolder.nameTV.setText(list.get(position).getCirclename());
        if (list.get(position).isChecked()) {
            leftHolder.nameTV.setTextColor(Color.parseColor("#4855CC"));
        }else{
            leftHolder.nameTV.setTextColor(Color.parseColor("#7A7A7A"));
        }
        if(mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // follows the row after inserts or moves.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return list == null ? 0:list.size();
    }

    public class LeftHolder extends RecyclerView.ViewHolder{

        private TextView nameTV;
        private ImageView left_item_arrow;

        public LeftHolder(View itemView) {
            super(itemView);
            nameTV = (TextView) itemView.findViewById(R.id.left_item_name);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
}
