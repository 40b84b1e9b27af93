/*
 * Renders one search panel inside a vlayout delegate adapter: a flow of hot-search tags, a flow of
 * history tags, and a button that clears stored history. The host supplies data through setHotList
 * and setHistoryList, each of which stores the list and calls notifyDataSetChanged.
 * onBindViewHolder then rebuilds both TagFlowLayouts from the current lists. Tag taps go to a
 * single TagClickListener with the bean at the tapped index. The delete button clears history
 * through DBUtils, then empties the held history list in place and rebinds.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.SearchHistoryJson;
import com.sellerio.lc.maiwang.bean.SearchHotBean;
import com.sellerio.lc.maiwang.dynamic.richedittext.handle.Utils;
import com.sellerio.lc.maiwang.utils.DBUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchTagAdapter extends BaseDelegateAdapter {
    private List<SearchHotBean> hotList;
    private List<SearchHistoryJson> historyList;

    private TagClickListener tagClickListener;

    public List<SearchHotBean> getHotList() {
        return hotList;
    }

    /**
     * Replacing the list and refreshing in one call keeps the tags in step with the data; changing
     * the list returned by getHotList in place needs a separate notifyDataSetChanged to show.
     */
    public void setHotList(List<SearchHotBean> hotList) {
        this.hotList = hotList;
        notifyDataSetChanged();
    }

    public List<SearchHistoryJson> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<SearchHistoryJson> historyList) {
        this.historyList = historyList;
        notifyDataSetChanged();
    }

    public SearchTagAdapter(Context context, LayoutHelper layoutHelper, int count, int layoutId, int viewTypeItem) {
        super(context, layoutHelper, count, layoutId, viewTypeItem);
    }

    @Override
    public void onBindViewHolder(
            final BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LinearLayout llSearchMark = holder.getView(R.id.ll_search_mark);
        final TagFlowLayout tfHot = holder.getView(R.id.tf_hot);
        final Button btnDelete = holder.getView(R.id.btn_delete_history);
        final TagFlowLayout tfHistory = holder.getView(R.id.tf_his);

        // The panel is made visible on every bind, whether or not either list has entries.
        llSearchMark.setVisibility(View.VISIBLE);

        // Hot tags are rebuilt only when the list has at least one entry; with a null or empty
        // list the flow layout keeps whatever adapter it had from an earlier bind.
        if (null != hotList && hotList.size() > 0) {

            // Both bounds are set to 9 dp converted to pixels by Utils.dip2px.
            tfHot.setRight(Utils.dip2px(mContext, 9));
            tfHot.setBottom(Utils.dip2px(mContext, 9));

            tfHot.setAdapter(new TagAdapter<SearchHotBean>(hotList) {

                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public View getView(FlowLayout parent, int position, SearchHotBean s) {
                    // Each tag inflates its own TextView with attachToRoot false, because
                    // TagFlowLayout adds the returned view itself.
                    TextView tvTag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_tv, tfHot, false);
                    // An empty KEY yields a GONE view instead of skipping the entry, so tag
                    // positions stay equal to list indices and the click lookup by position still
                    // matches.
                    if (!TextUtils.isEmpty(s.getKEY())) {
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag.setText(s.getKEY());
                    } else {
                        tvTag.setVisibility(View.GONE);
                    }
                    return tvTag;
                }
            });

            tfHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (null != tagClickListener) {
                        // position indexes hotList directly, the same list handed to the
                        // TagAdapter; returning true marks the tap as handled.
                        tagClickListener.onHotTagClick(hotList.get(position));
                    }
                    return true;
                }
            });
        }


        // Unlike the hot tags, history is rebuilt even when its list is empty, so an emptied list
        // shows an empty flow.
        if (null != historyList) {
            tfHistory.setRight(Utils.dip2px(mContext, 9));
            tfHistory.setBottom(Utils.dip2px(mContext, 9));
            tfHistory.setAdapter(new TagAdapter<SearchHistoryJson>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, SearchHistoryJson s) {

                    TextView tvTag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_tv, tfHot, false);
                    // As with hot tags, an empty keyword keeps its slot as a GONE view so indices
                    // line up with historyList.
                    if (!TextUtils.isEmpty(s.getKeyWords())) {
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag.setText(s.getKeyWords());
                    } else {
                        tvTag.setVisibility(View.GONE);
                    }
                    return tvTag;
                }
            });

            tfHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (null != tagClickListener) {
                        // historyList is read at tap time, so after setHistoryList the lookup uses
                        // the newer list.
                        tagClickListener.onHistoryTagClick(historyList.get(position));
                    }
                    return true;
                }
            });
        }


        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteHistoryAll reports whether stored history was removed; the in-memory list
                // is cleared and the panel rebound only when it returns true, keeping screen and
                // storage in agreement.
                if (DBUtils.deleteHistoryAll()) {
                    RxToast.success("历史搜索已清空");
                    // Clearing in place empties the very list object the host passed to
                    // setHistoryList.
                    historyList.clear();
                    notifyDataSetChanged();
                } else {
                    RxToast.success("历史搜索清空失败");
                }
            }
        });


    }


    /**
     * One listener serves both flows; a later call replaces the earlier listener.
     */
    public void setTagClickListener(TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * 标签栏的点击事件
     */
    public interface TagClickListener {
        /**
         * 热门搜索标签点击事件
         */
        void onHotTagClick(SearchHotBean position);


        /**
         * 历史搜索标签点击事件
         */
        void onHistoryTagClick(SearchHistoryJson position);
    }
}
