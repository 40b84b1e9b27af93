/*
 * Feeds a ListView with suggested locations, showing each entry's name and address, plus a check
 * icon when the entry is marked selected. Rows are recycled through a holder stored in the view's
 * tag, so every bind must set each view it touches rather than rely on a fresh layout.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.SuggestionLocation;

import java.util.List;

/**
 * 目的地列表的适配器
 */

public class LocationActivityListAdapter extends BaseAdapter {
    private List<SuggestionLocation> data;
    private LayoutInflater inflater;

    public LocationActivityListAdapter(Context context, List<SuggestionLocation> data) {
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public SuggestionLocation getItem(int position) {
        if(data.get(position) != null) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they change whenever entries are inserted or removed before
        // them.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when the ListView has none to reuse; its child views are looked
        // up once and cached in the tag, so later binds skip the lookups.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.activity_location_list_item, null);
            holder = new ViewHolder();
            holder.ivSelected = (ImageView) convertView.findViewById(R.id.iv_location_list_item_select);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_location_list_item_name);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_location_list_item_address);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        SuggestionLocation location = getItem(position);
        if (location != null){
            if(location.getSelected()) {
                holder.ivSelected.setImageResource(R.mipmap.ic_item_selected);
            }else{
                // Clearing the image matters because a reused row may still show the icon from an
                // entry that was selected.
                holder.ivSelected.setImageBitmap(null);
            }
            holder.tvName.setText(location.getName());
            holder.tvAddress.setText(location.getAddress());
        }
        return convertView;
    }

    private class ViewHolder{
        ImageView ivSelected;
        TextView tvName;
        TextView tvAddress;
    }
}
