/*
 * Lists incoming notifications about the user's content. Each row shows the sender's avatar
 * cropped to a circle and a styled line naming the sender, the action and the title. The content
 * and time follow as plain text. No click handling is set, and OnBindViewHolder only calls the
 * parent.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.vondear.rxtool.RxTextTool;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.NewMessageBean;

import java.util.List;

public class NewMessageAdapter extends RecyclerArrayAdapter<NewMessageBean> {

    List<NewMessageBean> mList;
    private Context context;

    public NewMessageAdapter(Context context, List<NewMessageBean> list) {
        super(context, list);
        this.context = context;
        this.mList = list;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewMessageViewHolder(parent, R.layout.item_newmessage);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, final int position) {
        super.OnBindViewHolder(holder, position);
    }

    public class NewMessageViewHolder extends BaseViewHolder<NewMessageBean> {

        /**
         * Reassigned on every bind, so a recycled holder never keeps the previous sender's name.
         */
        private String name = "";
        private ImageView iv_avatar = $(R.id.iv_avatar);
        private TextView tv_from = $(R.id.tv_from);
        private TextView tv_content = $(R.id.tv_content);
        private TextView tv_time = $(R.id.tv_time);

        public NewMessageViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void setData(final NewMessageBean data) {
            super.setData(data);
            // The icon path is joined to the app's base address; date_header shows while the image
            // loads and if it fails.
            Glide.with(context)
                    .load("https://app.example/" + data.getFROM_HEADICON())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.date_header)
                    .error(R.mipmap.date_header)
                    .into(iv_avatar);
            // The nickname is used when non-empty, otherwise the account name.
            if (!data.getFROM_NICKNAME().isEmpty()) {
                name = data.getFROM_NICKNAME();
            } else {
                name = data.getFROM_URNAME();
            }
            // Built from three appended pieces (the sender name, the action phrase and the title
            // in 《》), each followed by its own colour call. With name "A", TYPE2 "x", TYPE1 "y"
            // and title "T", the line reads "A x了你的y《T》".
            RxTextTool.getBuilder("")
                    .setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append(name)
                    .setForegroundColor(Color.parseColor("#6196e2"))
                    .append(" " + data.getTYPE2() + "了你的" + data.getTYPE1())
                    .setForegroundColor(Color.parseColor("#989898"))
                    .append("《" + data.getTITLE() + "》")
                    .setForegroundColor(Color.BLACK)
                    .into(tv_from);
            tv_content.setText(data.getCONTENT());
            tv_time.setText(data.getADDTIME());
        }
    }

}
