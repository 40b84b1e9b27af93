// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview): a list adapter with header views and a
// load-more footer; the footer asks for the next page when it shows, until stopMore() or an empty page.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_MORE = -2000;
    protected List<T> mObjects;
    private final Context context;
    private final List<ItemView> headers = new ArrayList<>();
    private int moreLayout;
    private OnLoadMoreListener moreListener;
    private boolean hasMore;
    private boolean loading;
    private OnItemClickListener itemClickListener;

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public RecyclerArrayAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public RecyclerArrayAdapter(Context context, T[] objects) {
        this(context, Arrays.asList(objects));
    }

    public RecyclerArrayAdapter(Context context, List<T> objects) {
        this.context = context;
        mObjects = new ArrayList<>(objects);
    }

    public Context getContext() {
        return context;
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        moreLayout = layoutRes;
        moreListener = listener;
        hasMore = true;
        notifyDataSetChanged();
    }

    /**
     * In this stub this only hides the footer, while the real library shows its no-more view when
     * one is set.
     */
    public void stopMore() {
        hasMore = false;
        loading = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void add(T object) {
        mObjects.add(object);
        loading = false;
        notifyDataSetChanged();
    }

    /**
     * In this stub a null or empty page ends paging the way stopMore does.
     */
    public void addAll(Collection<? extends T> collection) {
        if (collection == null || collection.isEmpty()) {
            if (moreListener != null) stopMore();
            return;
        }
        mObjects.addAll(collection);
        if (moreListener != null) hasMore = true;
        loading = false;
        notifyDataSetChanged();
    }

    public void insert(T object, int index) {
        mObjects.add(index, object);
        notifyDataSetChanged();
    }

    public void remove(T object) {
        mObjects.remove(object);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        loading = false;
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    private boolean footerShown() {
        return moreListener != null && hasMore && !mObjects.isEmpty();
    }

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + (footerShown() ? 1 : 0);
    }

    public int getViewType(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Header types here are TYPE_HEADER minus the position, so three headers give -1000, -1001
        // and -1002, while the real library uses each header object's hash code.
        if (position < headers.size()) return TYPE_HEADER - position;
        if (position >= headers.size() + mObjects.size()) return TYPE_MORE;
        return getViewType(position - headers.size());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(moreLayout, parent, false)) {
            };
        }
        if (viewType <= TYPE_HEADER && viewType > TYPE_MORE) {
            return new BaseViewHolder(headers.get(TYPE_HEADER - viewType).onCreateView(parent)) {
            };
        }
        return OnCreateViewHolder(parent, viewType);
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
        } else if (position >= headers.size() + mObjects.size()) {
            if (!loading) {
                loading = true;
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        moreListener.onLoadMore();
                    }
                });
            }
        } else {
            final int index = position - headers.size();
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(index);
                    }
                });
            }
            OnBindViewHolder(holder, index);
        }
    }

    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }
}
