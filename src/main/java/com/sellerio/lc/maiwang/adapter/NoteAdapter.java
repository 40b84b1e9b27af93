/*
 * Shows each Comment as a row with the author's name, time, text, avatar, a like button and a
 * nested list of its replies, and turns taps into callbacks or a like request. The adapter creates
 * EvaluateViewHolder rows. Each bind wires the row body and the nested ReplyAdapter to the one
 * OnItemListener held by the adapter, which may be null. Tapping the like button posts to the
 * server, and only a status-0 reply flips the bean's like state and count, so a row bound again
 * later shows the result.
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

public class NoteAdapter extends RecyclerArrayAdapter<Comment> {

    List<Comment> mlist;
    private Context context;

    public NoteAdapter(Context context, List<Comment> list) {
        super(context, list);
        this.context = context;
        this.mlist = list;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateViewHolder(parent, R.layout.feed_evaluate_recycle_item);
    }

    /**
     * Receives both row taps and reply taps; every call site checks it for null, so rows still
     * work when none is set.
     */
    private NoteAdapter.OnItemListener mOnItemListener;

    public void setOnItemListener(NoteAdapter.OnItemListener onItemListener) {
        this.mOnItemListener = onItemListener;
    }

    /**
     * onItemClick fires for a tap on a comment's body area, onItemChildClick for a tap on one of
     * that comment's replies.
     */
    public interface OnItemListener {

        void onItemClick(View view, Comment data);

        void onItemChildClick(View view, Reply data);
    }


    /**
     * Field initializers run after the super constructor has inflated the layout, so the $ lookups
     * here already find views in itemView.
     */
    public class EvaluateViewHolder extends BaseViewHolder<Comment> {
        private TextView user_name = $(R.id.user_name);
        private TextView evaluate_time = $(R.id.evaluate_time);
        private TextView evaluate_info = $(R.id.evaluate_info);
        private RelativeLayout evaluate_body = $(R.id.evaluate_body);
        private RecyclerView mRecyclerView = $(R.id.recycler_view);
        private ImageView userImg = $(R.id.user_img);
        private ReplyAdapter adapter;

        private RxShineButton tv_zan;
        private TextView tv_zan_count;

        public EvaluateViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            tv_zan_count = $(R.id.tv_zan_count);
            tv_zan = $(R.id.tv_zan);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        }


        @Override
        public void setData(final Comment data) {
            super.setData(data);

            // Prefers the nickname and falls back to the real name when the nickname is empty.
            if (!data.getFROM_UNICKNAME().isEmpty()) {
                user_name.setText(data.getFROM_UNICKNAME());
            } else {
                user_name.setText(data.getFROM_URNAME());
            }
            evaluate_time.setText(data.getADDTIME());
            evaluate_info.setText(data.getCONTENT());
            // A recycled holder keeps the previous row's checked state, so it is cleared first and
            // set again only when IFLIKES is 1, which also marks the bean as liked (type 1) for
            // the toggle below.
            tv_zan.setChecked(false);
            if (data.getIFLIKES() == 1){
                tv_zan.setChecked(true);
                data.setType(1);
            }
            tv_zan_count.setText(data.getLIKESCOUNT() + "");
            // The bean's count field is the working copy the like handler adjusts; seeding it from
            // LIKESCOUNT on every bind keeps the two in step.
            data.setCount(data.getLIKESCOUNT());

            evaluate_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemListener != null)
                        mOnItemListener.onItemClick(evaluate_body, data);
                }
            });

            // The avatar path is appended to the server root and cropped to a circle, with a
            // default header image when loading fails.
            Glide.with(context).load("https://www.app-server.example/" + data.getFORM_UHEADICON())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.date_header)
                    .into(userImg);


            // A fresh ReplyAdapter is made on every bind, so a recycled row never shows another
            // comment's replies; reply taps are passed up as onItemChildClick.
            adapter = new ReplyAdapter(context, data.getRESPONDCOMData());
            adapter.setOnItemListener(new ReplyAdapter.OnItemListener() {
                @Override
                public void onItemClick(View view, Reply data) {
                    if (mOnItemListener != null)
                        mOnItemListener.onItemChildClick(view, data);
                }
            });
            mRecyclerView.setAdapter(adapter);


            tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the comment id, the fixed type 2, the current user's id and the
                    // comment author's id; the server reply decides whether the local like state
                    // changes.
                    OkHttpUtils.post().url("https://www.app-server.example/api/MaiWang/LikeNOT")
                            .addParams("notid", data.getID())
                            .addParams("type", "2")
                            .addParams("from_uid", ImUser.USER_ID)
                            .addParams("to_id", data.getFROM_UID())
                            .build()
                            .execute(new StringCallback() {

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // On a network failure the button is unchecked and the count
                                    // is left alone.
                                    RxToast.error(e.getMessage());
                                    tv_zan.setChecked(false);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // A reply that is not valid JSON is handled like a network
                                    // error.
                                    if (!JSONUtils.isJsonCorrect(response)) {
                                        RxToast.error("点赞失败");
                                        tv_zan.setChecked(false);
                                        return;
                                    }
                                    UserData homeMenuData = JSONUtils.parseObject(response, UserData.class);
                                    // Status 0 toggles on the bean's type: with type 1 and count 5
                                    // the label becomes 4 and type 0; with any other type and
                                    // count 5 it becomes 6 and type 1. Status 401 only shows an
                                    // error toast and leaves the button as it is, and other
                                    // statuses do nothing.
                                    switch (homeMenuData.getStatu()) {
                                        case 0:
                                            if (data.getType()==1) {
                                                tv_zan_count.setText((data.getCount() - 1) + "");
                                                data.setCount(data.getCount() - 1);
                                                data.setType(0);
                                            }else {
                                                tv_zan_count.setText((data.getCount() + 1) + "");
                                                data.setCount(data.getCount() + 1);
                                                data.setType(1);
                                            }
                                            // Kept in the bean, so a row bound again shows it.
                                            data.setIFLIKES(data.getType());
                                            data.setLIKESCOUNT(data.getCount());
                                            break;
                                        case 401:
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
