/*
 * Lists the posts a user has collected in an EasyRecyclerView adapter. Each row shows the title,
 * an optional header picture, time, like and comment counts, and an optional text preview with
 * whitespace stripped. Optional parts toggle their visibility on each bind, and the delete area is
 * always hidden in this list. Row taps go to an optional holder-click listener along with the
 * holder and the position captured at bind time.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.MyPostListBean;
import com.sellerio.lc.maiwang.customview.dialog.MenuDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyCollectAdapter extends RecyclerArrayAdapter<MyPostListBean> {
    private ArrayList<String> menus = new ArrayList<String>();
    private MenuDialog<String> mMenuDialog;
    private Context context;
    List<MyPostListBean> mList;
    public MyCollectAdapter(Context context, List<MyPostListBean> mList) {
        super(context,mList);
        this.context = context;
        this.mList = mList;
        menus.add("删除帖子");
        menus.add("取消");
    }



    /**
     * Optional, and checked at tap time, so rows bound before it is set still report taps once it
     * is.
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
        MyPostListViewHolder viewHolder = new MyPostListViewHolder(parent, R.layout.item_my_post);
        return viewHolder;
    }

    public class MyPostListViewHolder extends BaseViewHolder<MyPostListBean> {
        private ImageView iv_post_pic;
        private TextView tv_title;
        private TextView tv_add_time;
        private TextView tv_zan;
        private TextView tv_ping;
        private TextView tv_content;
        private ImageView iv_del;
        private RelativeLayout rl_del;
        public MyPostListViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            iv_post_pic = $(R.id.iv_post_pic);
            tv_title = $(R.id.tv_title);
            tv_add_time = $(R.id.tv_add_time);
            tv_zan = $(R.id.tv_zan);
            tv_ping = $(R.id.tv_ping);
            tv_content = $(R.id.tv_content);
            iv_del = $(R.id.iv_del);
            rl_del = $(R.id.rl_del);
        }

        @Override
        public void setData(final MyPostListBean bean) {
            super.setData(bean);
            tv_title.setText(bean.getTITLE());

            // HEADPIC must be non-null. An empty value hides the picture rather than leaving a
            // blank slot.
            if(!bean.getHEADPIC().isEmpty()){
                // Visibility is set in both branches because holders are reused; a row without a
                // picture would otherwise keep the image shown by the row's previous bean.
                iv_post_pic.setVisibility(View.VISIBLE);
                Glide.with(context).load(bean.getHEADPIC())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_post_pic);
            }else{
                iv_post_pic.setVisibility(View.GONE);
            }
            tv_add_time.setText(bean.getFBSJ());
            tv_zan.setText(bean.getLIKESCOUNT());
            tv_ping.setText(bean.getCOMMENTCOUNT());
            // getNEXT must not return null. When it is empty, the content view is hidden.
            if(!bean.getNEXT().isEmpty()){
                tv_content.setVisibility(View.VISIBLE);
                // The preview is shown with all whitespace removed, so line breaks collapse, e.g.
                // "Hi\nthere" shows as "Hithere".
                String next = replaceBlank(bean.getNEXT());
                tv_content.setText(next);
            } else {
                tv_content.setVisibility(View.GONE);
            }
            // Hidden on every bind, so recycled rows never show the delete area in this list.
            rl_del.setVisibility(View.GONE);

        }
    }

    @Override
    public void OnBindViewHolder(final BaseViewHolder holder, final int position) {
        // The superclass bind fills the row through setData before the tap handler is attached.
        super.OnBindViewHolder(holder, position);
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
     * Drops every whitespace character, as in the other adapters, and turns null into an empty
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
