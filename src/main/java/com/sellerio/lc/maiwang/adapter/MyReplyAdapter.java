/*
 * Lists the user's replies, one row per MyReplyBean. Each row shows the topic title and one line
 * of text joined from the time, the action, the sender's display name, the target type, the title
 * and the content. Row taps go to an optional listener, with the holder and the position captured
 * at bind time.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.vondear.rxtool.RxTextTool;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.MyReplyBean;

import java.util.List;

public class MyReplyAdapter extends RecyclerArrayAdapter<MyReplyBean> {

    List<MyReplyBean> mList;
    private Context context;
    private OnClickHolderItemListener onClickHolderItemListener;

    public MyReplyAdapter(Context context, List<MyReplyBean> list) {
        super(context, list);
        this.context = context;
        this.mList = list;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyReplyViewHolder(parent, R.layout.item_my_reply);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, final int position) {
        super.OnBindViewHolder(holder, position);
        // Set again on each bind so a recycled row reports its new position; nothing happens while
        // no listener is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickHolderItemListener != null) {
                    onClickHolderItemListener.onItemClick(holder, position);
                }
            }
        });
    }

    public class MyReplyViewHolder extends BaseViewHolder<MyReplyBean> {

        /**
         * Reassigned on every setData, so a recycled holder never keeps the previous row's name.
         */
        private String name = "";
        private TextView tv_zt_title = $(R.id.tv_zt_title);
        private TextView tv_content = $(R.id.tv_content);

        public MyReplyViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void setData(final MyReplyBean data) {
            super.setData(data);
            tv_zt_title.setText(data.getZTTITLE());
            // The nickname wins when it is non-empty; otherwise the account name is used, and that
            // may itself be empty.
            if (!data.getFROM_NICKNAME().isEmpty()) {
                name = data.getFROM_NICKNAME();
            } else {
                name = data.getFROM_URNAME();
            }
            // The pieces are joined with single spaces, except that TYPE1 and TITLE touch. With
            // time "t", TYPE2 "a", name "n", TYPE1 "b", title "T" and content "c", the text is "t
            // a n bT：c".
            RxTextTool.getBuilder("")
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append(data.getADDTIME() + " ")
                    .append(data.getTYPE2() + " ")
                    .append(name + " ")
                    .append(data.getTYPE1())
                    .append(data.getTITLE() + "：" + data.getCONTENT())
                    .into(tv_content);
        }
    }

    public void setOnClickHolderItemListener(OnClickHolderItemListener onClickHolderItemListener) {
        this.onClickHolderItemListener = onClickHolderItemListener;
    }

    //点击事件接口
    public interface OnClickHolderItemListener {
        void onItemClick(BaseViewHolder holder, int position);
    }

}
