/*
 * Shows comments with their nested replies and a like toggle, in rows of a RecyclerArrayAdapter.
 * Each EvaluateViewHolder fills the author name, time, text, a circular avatar loaded by Glide,
 * and a like button with its count. It then gives its inner RecyclerView a fresh ReplyAdapter over
 * the comment's reply list. Taps on the comment body and on replies both go to one OnItemListener.
 * A tap on the like button posts to the LikePost endpoint with OkHttpUtils; on a success status
 * the callback flips the like state and count and writes them back into the Comment bean, which is
 * the state shared between binds and the callback.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.likeview.RxShineButton;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.Comment;
import com.sellerio.lc.maiwang.bean.Reply;
import com.sellerio.lc.maiwang.bean.UserData;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class testAdapter extends RecyclerArrayAdapter<Comment> {
    List<Comment> mlist;
    private Context context;
    /**
     * While null, body and reply taps are ignored; it is read at tap time.
     */
    private OnItemListener mOnItemListener;

    public interface OnItemListener {
        void onItemClick(View view, Comment info);

        void onItemChildClick(View view, Reply info);
    }

    public testAdapter(Context context, List<Comment> mlist) {
        super(context);
        this.context = context;
        this.mlist = mlist;
    }

    public void setOnItemListener(OnItemListener listener) {
        this.mOnItemListener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateViewHolder(parent, R.layout.feed_evaluate_recycle_item);
    }

    /**
     * 创建ViewHolder
     */

    public class EvaluateViewHolder extends BaseViewHolder<Comment> {
        private TextView user_name = $(R.id.user_name);
        private TextView evaluate_time = $(R.id.evaluate_time);
        private TextView evaluate_info = $(R.id.evaluate_info);
        private RelativeLayout evaluate_body = $(R.id.evaluate_body);
        private RecyclerView mRecyclerView = $(R.id.recycler_view);
        private ReplyAdapter adapter;
        private ImageView userImg = $(R.id.user_img);
        private RxShineButton tv_zan = $(R.id.tv_zan);
        private TextView tv_zan_count = $(R.id.tv_zan_count);


        public EvaluateViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // The layout manager is set once here because the inner list view lives as long as the
            // holder, while its adapter is replaced on every bind.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        @Override
        public void setData(final Comment data) {
            super.setData(data);
            // The nickname is shown when present; an empty one falls back to FROM_URNAME.
            if (!data.getFROM_UNICKNAME().isEmpty()) {
                user_name.setText(data.getFROM_UNICKNAME());
            } else {
                user_name.setText(data.getFROM_URNAME());
            }
            evaluate_time.setText(data.getADDTIME());
            evaluate_info.setText(data.getCONTENT());
            // Reset to unchecked first because holders are recycled and could keep the previous
            // item's checked state; type is set to 1 only when IFLIKES is 1, otherwise the bean's
            // type is left as it was.
            tv_zan.setChecked(false);
            if (data.getIFLIKES() == 1) {
                tv_zan.setChecked(true);
                data.setType(1);
            }
            tv_zan_count.setText(data.getLIKESCOUNT() + "");
            // The local count is reseeded from LIKESCOUNT on every bind; a toggle updates both.
            data.setCount(data.getLIKESCOUNT());
            evaluate_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemListener != null) {
                        mOnItemListener.onItemClick(evaluate_body, data);
                    }
                }
            });
            // The avatar path from FORM_UHEADICON is appended to a fixed base address; CircleCrop
            // makes it round, and date_header shows while loading and on error.
            Glide.with(context).load("https://www.media-host.example/" + data.getFORM_UHEADICON())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.date_header)
                    .error(R.mipmap.date_header)
                    .into(userImg);
            // A new ReplyAdapter on each bind makes the inner list show only this comment's
            // replies; a reply tap is forwarded to onItemChildClick with the tapped Reply.
            adapter = new ReplyAdapter(context, data.getRESPONDCOMData());
            adapter.setOnItemListener(new ReplyAdapter.OnItemListener() {
                @Override
                public void onItemClick(View root, Reply data) {
                    if (mOnItemListener != null) {
                        mOnItemListener.onItemChildClick(root, data);
                    }
                }
            });
            mRecyclerView.setAdapter(adapter);
            tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the comment ID as ztid, the current user ImUser.USER_ID as from_uid,
                    // the comment's author as to_id, and a fixed type value; the call is
                    // asynchronous, and the callback works on the data and tv_zan captured at bind
                    // time.
                    OkHttpUtils.post().url("https://www.media-host.example/api/MaiWang/LikePost")
                            .addParams("ztid", data.getID())
                            .addParams("type", "2")
                            .addParams("from_uid", ImUser.USER_ID)
                            .addParams("to_id", data.getFROM_UID())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // On a network error the exception message is shown and the
                                    // button is returned to unchecked.
                                    RxToast.error(e.getMessage());
                                    tv_zan.setChecked(false);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // A response that is not valid JSON is treated as a failed
                                    // like.
                                    if (!JSONUtils.isJsonCorrect(response)) {
                                        RxToast.error("点赞失败");
                                        tv_zan.setChecked(false);
                                        return;
                                    }
                                    UserData userData = JSONUtils.parseObject(response, UserData.class);
                                    // Only statuses 0 and 401 are handled; any other status leaves
                                    // the button and the count unchanged.
                                    switch (userData.getStatu()) {
                                        //成功
                                        case 0:
                                            // The direction comes from the bean's type, not from
                                            // the button's checked state. Example: a comment bound
                                            // with IFLIKES 1 and LIKESCOUNT 5 has type 1 and count
                                            // 5, so a successful tap shows 4 and sets type 0; a
                                            // second successful tap shows 5 and sets type 1.
                                            if (data.getType() == 1) {
                                                tv_zan_count.setText((data.getCount() - 1) + "");
                                                data.setCount(data.getCount() - 1);
                                                data.setType(0);
                                            } else {
                                                tv_zan_count.setText((data.getCount() + 1) + "");
                                                data.setCount(data.getCount() + 1);
                                                data.setType(1);
                                            }
                                            // Kept in the bean, so a row bound again shows it.
                                            data.setIFLIKES(data.getType());
                                            data.setLIKESCOUNT(data.getCount());
                                            break;

                                        case 401:
                                            // A 401 status only shows the failure toast; the
                                            // button and the count are left as they are.
                                            RxToast.error("点赞失败");
                                            break;
                                    }
                                }
                            });


                }
            });


        }
    }
}
