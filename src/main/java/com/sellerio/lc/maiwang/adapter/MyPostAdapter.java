/*
 * Shows the signed-in user's own posts and lets each row be deleted. Each row's holder fills in
 * the title, picture, time, like and comment counts and an excerpt with its whitespace stripped,
 * and hides the picture and the excerpt when their strings are empty. Tapping a row's delete area
 * opens a two-entry menu. Choosing the first entry posts the post id and type to the server; when
 * the reply's statu is 0, the row is removed from the adapter and from mList and the list is
 * redrawn. Row taps go to an optional listener, which also receives mList.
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
import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.MyPostListBean;
import com.sellerio.lc.maiwang.bean.UserData;
import com.sellerio.lc.maiwang.customview.dialog.IMenuItemSelectListener;
import com.sellerio.lc.maiwang.customview.dialog.MenuDialog;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class MyPostAdapter extends RecyclerArrayAdapter<MyPostListBean> {

    /**
     * Kept alongside the adapter's own items so row clicks and deletion can reach it; setList
     * swaps it without touching the adapter's items.
     */
    List<MyPostListBean> mList;
    private Context context;
    private OnClickHolderItemListener onClickHolderItemListener;
    /**
     * Menu entries in index order: index 0 deletes and index 1 cancels, and showMenuDialog relies
     * on that order.
     */
    private ArrayList<String> menus = new ArrayList<>();
    private MenuDialog<String> mMenuDialog;

    public MyPostAdapter(Context context, List<MyPostListBean> list) {
        super(context, list);
        this.context = context;
        this.mList = list;
        menus.add("删除帖子");
        menus.add("取消");
    }

    public void setList(List<MyPostListBean> list) {
        mList = list;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyPostListViewHolder(parent, R.layout.item_my_post);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, final int position) {
        // The parent call binds the item to the holder. The click listener is set again on every
        // bind, replacing the one from the row's previous use, and it passes the position captured
        // at bind time.
        super.OnBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickHolderItemListener != null) {
                    onClickHolderItemListener.onItemClick(holder, position, mList);
                }
            }
        });
    }

    private void showMenuDialog(final String postId, final String type, final int position) {
        if (mMenuDialog != null) {
            mMenuDialog = null;
        }
        // A new dialog is built on each call, so it carries the post id, type and position of the
        // row that opened it; any index other than 0 just closes it.
        mMenuDialog = new MenuDialog<>(context, "MenuDialog", menus, true, false, new IMenuItemSelectListener() {
            @Override
            public void menuSelectedItem(int which) {
                switch (which) {
                    case 0:
                        deletePost(postId, type, position);
                        break;
                }
            }
        });
        mMenuDialog.show();
    }

    private void deletePost(String postId, String type, final int position) {
        // Sends the current user's id, the post id and its type as form fields; the outcome is
        // handled in the callback below.
        OkHttpUtils.post().url("https://app.example/api/MaiWang/DeletePOST")
                .addParams("userid", ImUser.USER_ID)
                .addParams("ztid", postId)
                .addParams("type", type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                RxToast.error(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (JSONUtils.isJsonCorrect(response)) {
                    UserData data = JSONUtils.parseObject(response, UserData.class);
                    // A statu of 0 means success; the row is then dropped from both the adapter
                    // and mList before the full redraw.
                    if (data.getStatu() == 0) {
                        ToastUtil.showToast("删除成功");
                        remove(position);
                        mList.remove(position);
                        notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast("删除失败，请检查网络");
                    }
                } else {
                    // Reached when the reply is not valid JSON, so nothing is removed.
                    ToastUtil.showToast("数据有误");
                }
            }
        });
    }

    public class MyPostListViewHolder extends BaseViewHolder<MyPostListBean> {

        private ImageView iv_post_pic = $(R.id.iv_post_pic);
        private TextView tv_title = $(R.id.tv_title);
        private TextView tv_add_time = $(R.id.tv_add_time);
        private TextView tv_zan = $(R.id.tv_zan);
        private TextView tv_ping = $(R.id.tv_ping);
        private TextView tv_content = $(R.id.tv_content);
        private ImageView iv_del = $(R.id.iv_del);
        private RelativeLayout rl_del = $(R.id.rl_del);

        public MyPostListViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void setData(final MyPostListBean data) {
            super.setData(data);
            tv_title.setText(data.getTITLE());
            // HEADPIC must be non-null here. An empty string hides the picture instead of loading
            // it, and a failed load shows the date_header image.
            if (!data.getHEADPIC().isEmpty()) {
                iv_post_pic.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(data.getHEADPIC())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.date_header)
                        .into(iv_post_pic);
            } else {
                iv_post_pic.setVisibility(View.GONE);
            }
            tv_add_time.setText(data.getFBSJ());
            tv_zan.setText(data.getLIKESCOUNT());
            tv_ping.setText(data.getCOMMENTCOUNT());
            if (!data.getNEXT().isEmpty()) {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(replaceBlank(data.getNEXT()));
            } else {
                tv_content.setVisibility(View.GONE);
            }
            rl_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, not bind time, so it gives the row's
                    // current place in the list.
                    showMenuDialog(data.getID(), data.getTYPE(), getLayoutPosition());
                }
            });
        }
    }

    /**
     * Removes every whitespace character, including tabs and line breaks, so "a b\nc" becomes
     * "abc"; a null input returns an empty string rather than null.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public void setOnClickHolderItemListener(OnClickHolderItemListener onClickHolderItemListener) {
        this.onClickHolderItemListener = onClickHolderItemListener;
    }

    //点击事件接口
    public interface OnClickHolderItemListener {
        void onItemClick(BaseViewHolder holder, int position, List<MyPostListBean> data);
    }

}
