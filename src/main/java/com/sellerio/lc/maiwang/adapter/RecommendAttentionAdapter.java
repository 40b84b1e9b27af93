/*
 * Shows recommended circles in a RecyclerView, each row with a picture, the circle name plus "圈子",
 * the post count and a follow button. Tapping the button posts the current user id and the circle
 * id to the FollowQZ endpoint. On a status of 0, the circle id goes into the followed set and the
 * row swaps the button for a "已关注" label. Every bind reads that set, so a row that is recycled or
 * scrolled back keeps its followed look. Row taps go to the ItemInterface set through
 * itemSetOnclick, together with the position the row was bound at.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.PostSuccessBean;
import com.sellerio.lc.maiwang.bean.QZListBean;
import com.sellerio.lc.maiwang.customview.RoundImageView;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

public class RecommendAttentionAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Read by index on every bind and again by focus when a response arrives; getItemCount treats
     * a null list as empty.
     */
    private List<QZListBean> list;
    private ButtonInterface buttonInterface;//按钮点击接口
    private ItemInterface itemInterface;//item点击接口

    public RecommendAttentionAdapter(Context context, List<QZListBean> list) {
        this.context = context;
        this.list = list;
    }

    /** The ids of the circles followed from this list, so a row bound again still shows it. */
    private final Set<String> followed = new HashSet<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the RecyclerView's layout params are not applied to the
        // XML root's width and height.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_view, null);
        return new RecommendViewHoler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The bind-time index, captured as final so both click listeners and the later network
        // callback use it to find the circle.
        final int position = i;
        final RecommendViewHoler holer = (RecommendViewHoler) viewHolder;
        // The placeholder image shows until Glide finishes loading PIC into the round image view.
        Glide.with(context).load(list.get(i).getPIC()).placeholder(R.mipmap.recommand_pic_hd).into(holer.iv_pic);

        holer.tv_circlename.setText(list.get(i).getCIRCLENAME() + "圈子");

        holer.tv_nums.setText(list.get(i).getPOSTCOUNT() + "个帖子");
        // Both views are reset to the unfollowed state first, because a recycled holder may still
        // show another row's label; the followed check below then overrides this.
        holer.btn_focus.setVisibility(View.VISIBLE);
        holer.tv_focus_success.setVisibility(View.GONE);
        if (followed.contains(list.get(i).getID())) {
            holer.btn_focus.setVisibility(View.GONE);
            holer.tv_focus_success.setVisibility(View.VISIBLE);
            holer.tv_focus_success.setText("已关注");
        }
        holer.btn_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over this holder's own views, so the response callback changes the row
                // that was tapped.
                focus(position,holer.btn_focus,holer.tv_focus_success);
            }
        });

        holer.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps do nothing until itemSetOnclick has supplied a listener.
                if (itemInterface != null) {
                    itemInterface.onclick(v, position);
                }
            }
        });
    }

    /**
     * Sends the follow request for the circle at position and updates the given views only when
     * the server replies with status 0. Failures only show a toast.
     */
    private void focus(final int position,final Button btn_focus,final TextView tv_focus_success) {

        OkHttpUtils.post()
                .url("https://www.server.example/api/MaiWang/FollowQZ")
                .addParams("userId", ImUser.USER_ID)
                .addParams("qzid",list.get(position).getID())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or HTTP failure shows the exception message, and the button
                        // stays visible.
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply that is not valid JSON shows "数据有误" and changes nothing.
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误");
                            return;
                        } else {
                            PostSuccessBean postSuccessBean = JSONUtils.parseObject(response, PostSuccessBean.class);
                            // Any status other than 0, for example 1 or 401, counts as a failure,
                            // and the button stays visible.
                            if (postSuccessBean.getStatu() != 0) {
                                RxToast.error("关注失败，请重试");
                            } else {
                                // The id is recorded before the views change, so the next bind of
                                // this circle also takes the followed branch.
                                followed.add(list.get(position).getID());
                                btn_focus.setVisibility(View.GONE);
                                tv_focus_success.setVisibility(View.VISIBLE);
                                tv_focus_success.setText("已关注");
                            }
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public void itemSetOnclick(ItemInterface itemInterface) {
        this.itemInterface = itemInterface;
    }

    /**
     * Looks up the five row views once per inflated layout, so binds only set their content.
     */
    public class RecommendViewHoler extends RecyclerView.ViewHolder {

        RoundImageView iv_pic;
        TextView tv_circlename;
        TextView tv_nums;
        Button btn_focus;
        TextView tv_focus_success;

        public RecommendViewHoler(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_circlename = itemView.findViewById(R.id.tv_circlename);
            tv_nums = itemView.findViewById(R.id.tv_nums);
            btn_focus = itemView.findViewById(R.id.btn_focus);
            tv_focus_success = itemView.findViewById(R.id.tv_focus_success);
        }
    }

    // 按钮点击事件对应的接口
    public interface ButtonInterface {
        public void onclick(View view, int position);
    }

    // item点击事件对应的接口
    public interface ItemInterface {
        public void onclick(View view, int position);
    }
}
