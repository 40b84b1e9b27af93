/*
 * Lists the circles a given user has joined, showing each circle's picture, name and post count.
 * It lets the signed-in user unfollow circles from their own list. The unfollow button appears
 * only when the listed user id matches ImUser.USER_ID. Pressing it posts the user and circle ids
 * to the server, and on a success status the adapter removes the row from its data and from mList,
 * then refreshes. Row taps go to an optional listener that also receives mList.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.MyJoinCircleBean;
import com.sellerio.lc.maiwang.bean.PostSuccessBean;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class MyJoinCircleAdapter extends RecyclerArrayAdapter<MyJoinCircleBean> {
    private Context context;
    List<MyJoinCircleBean> mList;
    private String userId;
    /**
     * userId must be non-null because setData calls equals on it.
     */
    public MyJoinCircleAdapter(Context context, List<MyJoinCircleBean> mList, String userId) {
        super(context,mList);
        this.context = context;
        this.mList = mList;
        this.userId = userId;
    }

    /**
     * Replaces only mList, which is the list handed to the tap listener and trimmed after an
     * unfollow; it calls nothing on the superclass's displayed data.
     */
    public void setList(List<MyJoinCircleBean> list){
        this.mList = list;
    }

    private OnClickHolderItemListener onClickHolderItemListener;
    public interface OnClickHolderItemListener {
        void onItemClick(BaseViewHolder holder, int position, List<MyJoinCircleBean> mList);
    }

    public void setOnClickHolderItemListener(OnClickHolderItemListener onClickHolderItemListener){
        this.onClickHolderItemListener = onClickHolderItemListener;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        MyJoinCircleViewHolder viewHolder = new MyJoinCircleViewHolder(parent, R.layout.item_my_join_circle);
        return viewHolder;
    }

    public class MyJoinCircleViewHolder extends BaseViewHolder<MyJoinCircleBean> {
        private ImageView iv_pic;
        private TextView tv_circlename;
        private TextView tv_nums;
        private TextView tv_time;
        private Button btn_focus;
        public MyJoinCircleViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            iv_pic = $(R.id.iv_pic);
            tv_circlename = $(R.id.tv_circlename);
            tv_nums = $(R.id.tv_nums);
            tv_time = $(R.id.tv_time);
            btn_focus = $(R.id.btn_focus);
        }

        @Override
        public void setData(final MyJoinCircleBean data) {
            super.setData(data);
            // The same placeholder covers both loading and a failed load, so a broken picture link
            // still shows an image.
            Glide.with(context).load(data.getPIC())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.placeholder_tab).error(R.mipmap.placeholder_tab)
                    .into(iv_pic);
            tv_circlename.setText(data.getCIRCLENAME());
            tv_nums.setText(data.getPOSTCOUNT() + "个帖子");
            // Only the signed-in user's own list offers the unfollow button.
            if(userId.equals(ImUser.USER_ID)){
                btn_focus.setVisibility(View.VISIBLE);
                btn_focus.setText("取消关注");
                btn_focus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition is read at tap time so the removal targets the row's
                        // current place.
                        focus(getLayoutPosition(), data.getID());
                    }
                });
            }
        }
        //取消关注圈子
        private void focus(final int pos, String qzId){
            // Sends the signed-in user id and the circle id as form parameters. The reply is
            // parsed as JSON into PostSuccessBean, where a statu of 0 is treated as success.
            OkHttpUtils.post().url("https://www.service.example/api/MaiWang/FollowQZ")
                    .addParams("userId", ImUser.USER_ID)
                    .addParams("qzid", qzId)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure only shows the exception message, and the row stays.
                    RxToast.error(e.getMessage());
                }
                @Override
                public void onResponse(String response, int id) {
                    // A reply that is not valid JSON is reported without being parsed.
                    if(!JSONUtils.isJsonCorrect(response)){
                        RxToast.error("数据有误");
                    }else{
                        PostSuccessBean postSuccessBean = JSONUtils.parseObject(response,PostSuccessBean.class);
                        if(postSuccessBean.getStatu() != 0){
                            RxToast.error("取消关注失败，请重试");
                        }else{
                            // remove(pos) updates the adapter's data and mList.remove(pos) trims
                            // the listener's list at the same index; for example, unfollowing at
                            // position 2 targets index 2 in both. notifyDataSetChanged then
                            // redraws all rows.
                            remove(pos);
                            mList.remove(pos);
                            notifyDataSetChanged();
                        }
                    }
                }
            });

        }
    }
    @Override
    public void OnBindViewHolder(final BaseViewHolder holder, final int position) {
        // The position is fixed at bind time, but mList is read when tapped, so taps after a
        // setList call see the new list.
        super.OnBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickHolderItemListener != null){
                    onClickHolderItemListener.onItemClick(holder, position, mList);
                }
            }
        });
    }
    /**
     * Drops every whitespace character and returns an empty string for null.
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
