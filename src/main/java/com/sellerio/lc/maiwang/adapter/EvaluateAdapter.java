/*
 * Binds comment rows for a post detail screen. Each row shows the author name, time, text and
 * circular avatar, a like button with its count, and a nested list of replies driven by
 * ReplyAdapter. Clicks on the comment body and on any reply go to the one OnItemListener set on
 * the adapter. Tapping like posts to the LikePost endpoint; on a status 0 reply it flips the liked
 * state and count stored in the Comment bean itself, so later binds show the new values. Each item
 * view must be an ArticlePostItemView, and the activity supplies its measure callback to it.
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
import com.sellerio.lc.maiwang.customview.ArticlePostItemView;
import com.sellerio.lc.maiwang.dynamic.PostDetailTestActivity;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class EvaluateAdapter extends RecyclerArrayAdapter<Comment> {
    private Context context;
    List<Comment> mlist;
    /**
     * Optional; while null, body and reply clicks are ignored.
     */
    private OnItemListener mOnItemListener;
    private PostDetailTestActivity activity;

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    /**
     * Receiver for row clicks: onItemClick gets the Comment whose body was tapped, and
     * onItemChildClick gets the Reply tapped in that comment's nested list.
     */
    public interface OnItemListener {
        void onItemClick(View view, Comment data);
        void onItemChildClick(View view, Reply data);
    }

    /**
     * The list is stored in mlist but not handed to the superclass constructor, so the rows shown
     * are those held by the superclass adapter.
     */
    public EvaluateAdapter(Context context, List<Comment> list, PostDetailTestActivity activity) {
        super(context);
        this.context = context;
        mlist = list;
        this.activity = activity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateViewHolder(parent,R.layout.feed_evaluate_recycle_item);
    }

    public class EvaluateViewHolder extends BaseViewHolder<Comment> {
        /**
         * These initializers run after BaseViewHolder's constructor has inflated the layout, so
         * the lookups through $ find views inside this row.
         */
        private TextView user_name = $(R.id.user_name);
        private TextView evaluate_time = $(R.id.evaluate_time);
        private TextView evaluate_info = $(R.id.evaluate_info);
        private RelativeLayout evaluate_body = $(R.id.evaluate_body);
        private RecyclerView mRecyclerView = $(R.id.recycler_view);
        private ReplyAdapter adapter;
        private ImageView userImg = $(R.id.user_img);
        private RxShineButton tv_zan = $(R.id.tv_zan);
        private TextView tv_zan_count = $(R.id.tv_zan_count);

        public EvaluateViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            // The nested list gets its layout manager once per holder; only its adapter is
            // replaced on each bind.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        @Override
        public void setData(final Comment data) {
            super.setData(data);
            // The cast requires the root of feed_evaluate_recycle_item to be an
            // ArticlePostItemView; it receives the row's adapter position and the activity's
            // measure callback.
            ArticlePostItemView view = (ArticlePostItemView) itemView;
            view.setIndex(this.getAdapterPosition());
            view.setCallBack(activity.measureCallBack);
            // The nickname is shown when non-empty, otherwise the real name; a null nickname
            // throws here.
            if (!data.getFROM_UNICKNAME().isEmpty()){
                user_name.setText(data.getFROM_UNICKNAME());
            }else {
                user_name.setText(data.getFROM_URNAME());
            }
            evaluate_time.setText(data.getADDTIME());
            evaluate_info.setText(data.getCONTENT());
            // Holders are recycled, so the button is reset before the bean decides; without this a
            // row could keep the checked state of a comment bound earlier. IFLIKES 1 checks it and
            // sets type 1, the flag the like handler reads to choose between cancelling and
            // adding.
            tv_zan.setChecked(false);
            if (data.getIFLIKES()==1){
                tv_zan.setChecked(true);
                data.setType(1);
            }
            tv_zan_count.setText(data.getLIKESCOUNT()+"");
            // The handler below changes this local count and then LIKESCOUNT. With LIKESCOUNT 5 and
            // an existing like, a successful tap shows 4; tapping again shows 5.
            data.setCount(data.getLIKESCOUNT());
            evaluate_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemListener != null) {
                        mOnItemListener.onItemClick(evaluate_body, data);
                    }
                }
            });
            // The avatar URL is the fixed host followed by FORM_UHEADICON, cropped to a circle,
            // with date_header shown if the load fails.
            Glide.with(context).load("https://www.media-host.example/" + data.getFORM_UHEADICON()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.date_header).into(userImg);
            // A new ReplyAdapter is made on each bind so the nested list shows this comment's
            // replies and not those of a recycled row.
            adapter = new ReplyAdapter(context,data.getRESPONDCOMData());
            adapter.setOnItemListener(new ReplyAdapter.OnItemListener() {
                @Override
                public void onItemClick(View view, final Reply data) {
                    if (mOnItemListener != null) {
                        mOnItemListener.onItemChildClick(view, data);
                    }
                }
            });
            mRecyclerView.setAdapter(adapter);
            tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ztid carries the comment ID, type is sent as "2", from_uid is the signed-in
                    // user from ImUser, and to_id is the comment's author.
                    OkHttpUtils.post()
                            .url("https://www.media-host.example/api/MaiWang/LikePost")
                            .addParams("ztid", data.getID())
                            .addParams("type", "2")
                            .addParams("from_uid", ImUser.USER_ID)
                            .addParams("to_id", data.getFROM_UID())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // On a transport failure the message is toasted and the button
                                    // unchecked, while the count and the bean stay unchanged.
                                    RxToast.error(e.getMessage());
                                    tv_zan.setChecked(false);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // A body that is not valid JSON is treated as a failed like.
                                    if (!JSONUtils.isJsonCorrect(response)){
                                        RxToast.error("点赞失败");
                                        tv_zan.setChecked(false);
                                        return;
                                    }
                                    UserData userData = JSONUtils.parseObject(response, UserData.class);
                                    // Only status 0 changes the count; 401 shows a toast, and any
                                    // other status leaves the row untouched.
                                    switch (userData.getStatu()){
                                        case 0:
                                            // type 1 means the comment is currently liked, so this
                                            // tap cancels the like and lowers the count by one.
                                            if (data.getType()==1){
                                                //点赞过了 再点就取消
                                                tv_zan_count.setText((data.getCount()-1)+"");
                                                data.setCount(data.getCount()-1);
                                                data.setType(0);
                                            }else {
                                                tv_zan_count.setText((data.getCount()+1)+"");
                                                data.setCount(data.getCount()+1);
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
