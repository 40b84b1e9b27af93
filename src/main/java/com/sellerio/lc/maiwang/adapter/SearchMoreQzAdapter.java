/*
 * Shows circle search results with a picture, the name, the post count and a follow button whose
 * label follows IFFOLLOW: 1 shows "已关注", 0 shows "+ 关注". A tap posts the user id and circle id to
 * FollowQZ. On status 0, a circle that was followed (IFFOLLOW 1) switches back to "+ 关注" with
 * IFFOLLOW set to 0; any other circle is removed from the adapter, and every row is redrawn. The
 * bean's IFFOLLOW, read at tap time, chooses the branch, so two taps on a followed row first
 * change its label and then remove it.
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
import com.sellerio.lc.maiwang.bean.PostSuccessBean;
import com.sellerio.lc.maiwang.bean.SearchResultCircleBean;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SearchMoreQzAdapter extends RecyclerArrayAdapter<SearchResultCircleBean> {
    private Context context;
    /**
     * The same list passed to the superclass constructor.
     */
    List<SearchResultCircleBean> mList;

    public SearchMoreQzAdapter(Context context, List<SearchResultCircleBean> mList) {
        super(context, mList);
        this.context = context;
        this.mList = mList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchMoreQzViewHolder(parent,R.layout.item_my_join_circle);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        // Defers to the library, which binds the row through the holder's setData.
        super.OnBindViewHolder(holder, position);

    }

    public class SearchMoreQzViewHolder extends BaseViewHolder<SearchResultCircleBean> {

        private ImageView iv_pic;
        private TextView tv_circlename;
        private TextView tv_nums;
        private TextView tv_time;
        private Button btn_focus;

        public SearchMoreQzViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            iv_pic =  $(R.id.iv_pic);
            tv_circlename =  $(R.id.tv_circlename);
            tv_nums =  $(R.id.tv_nums);
            tv_time =  $(R.id.tv_time);
            btn_focus =  $(R.id.btn_focus);
        }

        @Override
        public void setData(final SearchResultCircleBean data) {
            super.setData(data);

            // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so a
            // rebind can skip the download.
            Glide.with(context).load(data.getPIC()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.placeholder_tab)
                    .error(R.mipmap.placeholder_tab).into(iv_pic);
            tv_circlename.setText(data.getCIRCLENAME());
            tv_nums.setText(data.getPOSTCOUNT() + "个帖子");

            // Made visible on every bind, so a reused holder always shows the button.
            btn_focus.setVisibility(View.VISIBLE);

            // Only 1 and 0 set a label; any other value leaves the button's text as it was.
            if (data.getIFFOLLOW() == 1){
                btn_focus.setText("已关注");
            }else if (data.getIFFOLLOW() == 0){
                btn_focus.setText("+ 关注");
            }


            btn_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read when the button is tapped, not when the row was
                    // bound.
                    int position = getLayoutPosition();
                    // IFFOLLOW is read from the bean at tap time, so after a switch to 0 the next
                    // tap takes the removal branch.
                    focus(position,data.getID(),data.getIFFOLLOW(),data);
                }
            });
        }

        /**
         * Posts the follow request for circle id. IFFOLLOW and data are captured for the callback,
         * which either relabels the button or removes the bean.
         */
        private void focus(final int pos, String id, final int IFFOLLOW, final SearchResultCircleBean data) {

            OkHttpUtils.post()
                    .url("https://www.server.example/api/MaiWang/FollowQZ")
                    .addParams("userId", ImUser.USER_ID)
                    .addParams("qzid",id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network failure shows the exception message and leaves the label
                            // and the bean unchanged.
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
                                // Any status other than 0 shows the retry toast and leaves the
                                // label and IFFOLLOW as they were.
                                if (postSuccessBean.getStatu() != 0) {
                                    RxToast.error("取消关注失败，请重试");
                                } else {
                                    // Worked example: tapping a row with IFFOLLOW 1 and getting
                                    // status 0 shows "+ 关注" and stores 0. A second tap with status
                                    // 0 then removes the row.
                                    if (IFFOLLOW == 1) {
                                        btn_focus.setText("+ 关注");
                                        data.setIFFOLLOW(0);
                                    } else {
                                        // Followed: the row's circle is dropped from the adapter,
                                        // wherever earlier removals moved it, and all rows are
                                        // redrawn.
                                        remove(data);
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    });
        }

    }
}
