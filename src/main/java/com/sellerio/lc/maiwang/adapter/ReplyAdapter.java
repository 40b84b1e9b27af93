/*
 * Renders replies in an EasyRecyclerView array adapter. Each row shows the sender's name, content,
 * time, round avatar, like count and like button, and, for a reply aimed at another user, that
 * user's avatar and name. A tap on the like button posts to LikePost with type "3". On status 0
 * the holder flips the Reply's type between 1 and 0, moves its count by one, and writes both back
 * into IFLIKES and LIKESCOUNT, so later binds start from the new values. Row taps go to the
 * OnItemListener set through setOnItemListener, which receives the Reply bean.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sellerio.lc.maiwang.bean.Reply;
import com.sellerio.lc.maiwang.bean.UserData;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ReplyAdapter extends RecyclerArrayAdapter<Reply> {

    /**
     * The same list handed to the superclass constructor.
     */
    private List<Reply> mList;
    private Context context;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.mOnItemListener = onItemListener;
    }

    /**
     * Stays null until setOnItemListener is called; row taps check for that.
     */
    private OnItemListener mOnItemListener;

    /**
     * 回调接口：
     */
    public interface OnItemListener{
        /**
         * itemView的点击监听器
         * @param view 当前点击的view
         * @param data view 数据模型
         */
        void onItemClick(View view, Reply data);
    }

    public ReplyAdapter(Context context, List<Reply> list) {
        super(context, list);
        this.context = context;
        this.mList = list;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The library's holder constructor inflates feed_reply_recycle_item into the parent for
        // every new row.
        return new ReplyViewHolder(parent, R.layout.feed_reply_recycle_item);
    }

    public class ReplyViewHolder extends BaseViewHolder<Reply>{

        private TextView replyInfo;
        private TextView tvName;
        private TextView tvTime;
        private ImageView replyImg;
        private LinearLayout llReplyTo;
        private TextView tvReplyTo;
        private ImageView imgReplyTo ;
        private RelativeLayout reply_item;
        private RxShineButton rs_zan;
        private TextView tv_zan_count;

        public ReplyViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            // The $ lookups run once per holder; setData only fills the cached views.
            replyInfo = $(R.id.reply_info);
            tvName = $(R.id.tv_name);
            tvTime = $(R.id.tv_time);
            replyImg = $(R.id.reply_img);
            llReplyTo = $(R.id.ll_reply_to);
            tvReplyTo = $(R.id.tv_reply_to);
            imgReplyTo = $(R.id.reply_to_img);
            reply_item = $(R.id.reply_item);
            rs_zan = $(R.id.tv_zan);
            tv_zan_count = $(R.id.tv_zan_count);
        }

        @Override
        public void setData(final Reply data) {


            super.setData(data);
            //姓名
            if(!data.getFROM_UNICKNAME().isEmpty()){
                // A non-empty nickname is used; an empty one falls back to the real name.
                tvName.setText(data.getFROM_UNICKNAME());
            }else{
                tvName.setText(data.getFROM_URNAME());
            }
            //回复内容
            replyInfo.setText(data.getCONTENT());

            // type mirrors IFLIKES 1, so the first successful tap on an already-liked reply counts
            // down. A recycled holder may still show another reply's like.
            rs_zan.setChecked(false);
            // Only an IFLIKES of exactly 1 checks the button and sets type; any other value leaves
            // the button unchecked.
            if (data.getIFLIKES() == 1) {
                rs_zan.setChecked(true);
                data.setType(1);
            }
            //赞个数
            tv_zan_count.setText("" + data.getLIKESCOUNT());
            // Each bind reseeds count from LIKESCOUNT. The toggle below changes both, so a rebind
            // shows the toggled figure.
            data.setCount(data.getLIKESCOUNT());
            //回复时间
            tvTime.setText(data.getADDTIME());
            //回复用户头像
            Glide.with(context).load("https://www.server.example/" + data.getFORM_UHEADICON())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.date_header)
                    .error(R.mipmap.date_header).into(replyImg);
            //被回复用户头像与昵称
            if (data.getREPLY_TYPE() == 2 && !data.getTO_UID().equals(data.getFROM_UID())) {
                // Shown only for REPLY_TYPE 2 whose target differs from the sender; for example, a
                // type-2 reply where TO_UID equals FROM_UID hides the strip.
                llReplyTo.setVisibility(View.VISIBLE);
                // Same URL prefix, circle crop and fallback image as the sender's avatar.
                Glide.with(context).load("https://www.server.example/" + data.getTO_UHEADICON())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.mipmap.date_header)
                        .error(R.mipmap.date_header).into(imgReplyTo);
                // Same nickname-then-real-name rule as the sender's name.
                if(!data.getTO_UNICKNAME().isEmpty()){
                    tvReplyTo.setText(data.getTO_UNICKNAME());
                }else {
                    tvReplyTo.setText(data.getTO_URNAME());
                }
            } else {
                // Hidden explicitly because holders are reused; otherwise a previous row's
                // reply-to strip would stay on screen.
                llReplyTo.setVisibility(View.GONE);
            }

            // A new listener replaces the old one on each bind, capturing this bind's bean, so a
            // tap always acts on the reply now shown.
            rs_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends the reply's ID as ztid, the current user as from_uid and the reply's
                    // author as to_id, with type fixed to "3".
                    OkHttpUtils.post()
                            .url("https://www.server.example/api/MaiWang/LikePost")
                            .addParams("ztid", data.getID())
                            .addParams("type", "3")
                            .addParams("from_uid",ImUser.USER_ID)
                            .addParams("to_id",data.getFROM_UID())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    RxToast.error(e.getMessage());
                                    // A network failure unchecks the button, whatever state it
                                    // showed before the tap.
                                    rs_zan.setChecked(false);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    if (JSONUtils.isJsonCorrect(response)) {
                                        UserData userData = JSONUtils.parseObject(response, UserData.class);
                                        // The switch decides by the status field: only 0 changes
                                        // the count.
                                        switch (userData.getStatu()) {
                                            case 0:
                                                // Worked example: bound with IFLIKES 1 and
                                                // LIKESCOUNT 5 gives type 1 and count 5. The first
                                                // success shows 4 and sets type 0; a second success
                                                // shows 5 and sets type 1 again.
                                                if (data.getType() == 1) {

                                                    tv_zan_count.setText("" + (data.getCount() - 1));
                                                    data.setCount((data.getCount() - 1));
                                                    data.setType(0);
                                                } else {
                                                    tv_zan_count.setText("" + (data.getCount() + 1));
                                                    data.setCount((data.getCount() + 1));
                                                    data.setType(1);
                                                }
                                                // Kept in the bean, so a row bound again shows it.
                                                data.setIFLIKES(data.getType());
                                                data.setLIKESCOUNT(data.getCount());
                                                break;

                                            // A 401 shows a failure toast but leaves the count,
                                            // type and button state as they are.
                                            case 401:
                                                RxToast.error("点赞失败");
                                                break;

                                            // Any other status changes nothing and shows no
                                            // message.
                                            default:
                                                break;
                                        }
                                    } else {
                                        // A reply that is not valid JSON shows the failure toast
                                        // and unchecks the button.
                                        RxToast.error("点赞失败");
                                        rs_zan.setChecked(false);
                                    }
                                }
                            });
                }
            });

            reply_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mOnItemListener != null){
                        // The content TextView is passed as the view, not the whole row, along
                        // with the Reply bean.
                        mOnItemListener.onItemClick(replyInfo, data);
                    }
                }
            });
        }
    }
}
