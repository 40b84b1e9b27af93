// Stand-in for vlayout (com.alibaba.android.vlayout): shows its sub-adapters one after another, each
// row with its sub-adapter's layout helper's background; a sub-adapter's changes redraw the whole list.
package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPES = 1000;
    private final List<Adapter> adapters = new ArrayList<>();
    /** Passes a sub-adapter's changes on to the whole list. */
    private final RecyclerView.AdapterDataObserver forward = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Any change redraws the whole list here; vlayout passes the range on, shifted by the
            // sub-adapter's start.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    /**
     * Both arguments are ignored here; vlayout uses them for layout and for sharing view types.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
    }

    public void setAdapters(List<Adapter> list) {
        for (Adapter a : adapters) a.unregisterAdapterDataObserver(forward);
        adapters.clear();
        adapters.addAll(list);
        for (Adapter a : adapters) a.registerAdapterDataObserver(forward);
        notifyDataSetChanged();
    }

    /** {adapter index, position in it}. */
    private int[] find(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < count) return new int[]{i, position};
            position -= count;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int n = 0;
        for (Adapter a : adapters) n += a.getItemCount();
        return n;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = find(position);
        return at[0] * TYPES + adapters.get(at[0]).getItemViewType(at[1]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapters.get(viewType / TYPES).onCreateViewHolder(parent, viewType % TYPES);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = find(position);
        Adapter adapter = adapters.get(at[0]);
        // The helper is asked for on each bind here; vlayout asks once, in setAdapters, and lays
        // the rows out by it.
        LayoutHelper helper = adapter.onCreateLayoutHelper();
        if (helper != null && helper.getBgColor() != 0) holder.itemView.setBackgroundColor(helper.getBgColor());
        adapter.onBindViewHolder(holder, at[1]);
    }
}
