/*
 * Lists the circles a user belongs to in an EasyRecyclerView adapter. Each row shows the circle
 * picture, name, post count and member count, plus an edit button. Tapping the edit button starts
 * EditQZActivity with the row's bean in the extras under QZBEAN, while tapping elsewhere on the
 * row goes to the optional holder-click listener. The superclass holds the displayed items, and
 * binding runs the superclass bind first, which fills the row through the holder's setData.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.MyJoinCircleBean;
import com.sellerio.lc.maiwang.dynamic.EditQZActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyCircleAdapter extends RecyclerArrayAdapter<MyJoinCircleBean> {
    private Context context;
    List<MyJoinCircleBean> mList;
    public MyCircleAdapter(Context context, List<MyJoinCircleBean> mList) {
        super(context,mList);
        this.context = context;
        this.mList = mList;
    }



    /**
     * Optional; when null, row taps do nothing. It is read at tap time, so it can be set before or
     * after rows are bound.
     */
    private OnClickHolderItemListener onClickHolderItemListener;
    public interface OnClickHolderItemListener {
        void onItemClick(BaseViewHolder holder, int position);
    }

    public void setOnClickHolderItemListener(OnClickHolderItemListener onClickHolderItemListener){
        this.onClickHolderItemListener = onClickHolderItemListener;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        MyJoinCircleViewHolder viewHolder = new MyJoinCircleViewHolder(parent, R.layout.item_my_circle);
        return viewHolder;
    }

    public class MyJoinCircleViewHolder extends BaseViewHolder<MyJoinCircleBean> {
        private ImageView iv_pic;
        private TextView tv_circlename;
        private TextView tv_nums;
        private TextView tv_follow_count;
        private Button btn_edit;
        public MyJoinCircleViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            iv_pic = $(R.id.iv_pic);
            tv_circlename = $(R.id.tv_circlename);
            tv_nums = $(R.id.tv_nums);
            tv_follow_count = $(R.id.tv_follow_count);
            btn_edit = $(R.id.btn_edit);
        }

        @Override
        public void setData(final MyJoinCircleBean data) {
            super.setData(data);
            // The placeholder shows while the picture loads, and loaded images are kept in Glide's
            // disk cache in both source and transformed form.
            Glide.with(context).load(data.getPIC())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.placeholder_tab)
                    .into(iv_pic);
            tv_circlename.setText(data.getCIRCLENAME());
            // Counts are joined to their suffixes, so a post count of 12 reads 12个帖子 and 30
            // members reads 30个成员.
            tv_nums.setText(data.getPOSTCOUNT() + "个帖子");
            tv_follow_count.setText(data.getFOLLOWCOUNT() +"个成员");
            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Since putSerializable accepts it, the bean is Serializable and the edit
                    // screen can read it back from the extras under the same key.
                    bundle.putSerializable("QZBEAN", data);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(context, EditQZActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void OnBindViewHolder(final BaseViewHolder holder, final int position) {
        super.OnBindViewHolder(holder, position);
        // The position is captured when the row is bound, so it can be stale if items shift
        // without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickHolderItemListener != null){
                    onClickHolderItemListener.onItemClick(holder, position);
                }
            }
        });
    }
    /**
     * Removes every whitespace character, because \s* matches runs of whitespace and replaceAll
     * replaces them with nothing. For example, "a b\n c" becomes "abc", and null gives an empty
     * string.
     */
    public static String replaceBlank(String src) {
        String dest = "";
        if (src != null) {
            Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
            Matcher matcher = pattern.matcher(src);
            dest = matcher.replaceAll("");
        }
        return dest;
    }
}
