/*
 * ListView adapter that shows each SearchResult's name and address in one row. getView inflates a
 * row only when no convertView is offered; it keeps the two TextViews in a ViewHolder stored as
 * the view's tag, so recycled rows skip the lookups. getItem passes entries through unchanged, and
 * getView skips the text update when an entry is null.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.SearchResult;

import java.util.List;

public class SearchActivityListAdapter extends BaseAdapter {

    private List<SearchResult> data;
    private LayoutInflater inflater;

    public SearchActivityListAdapter(Context context, List<SearchResult> data) {
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public SearchResult getItem(int position) {
        // A null entry yields null; an index outside the list still throws from List.get.
        return (data.get(position) != null) ? data.get(position) : null;

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // First use inflates the row and tags it with a new holder; recycled views get their
        // holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_search_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = convertView.findViewById(R.id.tv_search_list_item_name);
            viewHolder.tvAddress = convertView.findViewById(R.id.tv_search_list_item_address);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SearchResult searchResult = getItem(position);
        // A null entry skips both setText calls.
        if (searchResult != null) {
            viewHolder.tvName.setText(searchResult.getName());
            viewHolder.tvAddress.setText(searchResult.getAddress());
        }
        return convertView;
    }

    private class ViewHolder {

        TextView tvName, tvAddress;

    }


}
