/*
 * Lists chat messages found by a search. Each row shows the sender's avatar and name, looked up
 * through EaseUserUtils, the text with emoji rendered, and a timestamp. Tapping a row hands that
 * message back through a sticky EventBus event and closes the hosting SearchHistoryActivity with
 * RESULT_OK. The list starts from one message or a copy of a given list, and updateList swaps in a
 * new one.
 */
package com.sellerio.lc.maiwang.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DateUtils;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.chat.SearchHistoryActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterMessageAdapter extends RecyclerView.Adapter<FilterMessageAdapter.VH> {
    private List<EMMessage> messageList = new ArrayList<>();
    private Context mContext;

    public FilterMessageAdapter(Context context, EMMessage message) {
        this.mContext = context;
        this.messageList.add(message);
    }
    /**
     * Entries are copied into the adapter's own list, so later changes to the caller's list do not
     * reach it.
     */
    public FilterMessageAdapter(Context context, List<EMMessage> list) {
        this.mContext = context;
        this.messageList.addAll(list);
    }

    /**
     * Replaces the list reference without a notify call, so rows already on screen keep their
     * content until something triggers a rebind.
     */
    public void addData(List<EMMessage> list) {
        this.messageList = list;
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so LayoutParams declared on the item_message root are not
        // applied.
        View view = View.inflate(mContext, R.layout.item_message, null);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        Glide.with(mContext).load("https://www.media-host.example/" + EaseUserUtils.getUserInfo(messageList.get(position).getFrom()).getHeaderpic()).placeholder(R.mipmap.date_header)
                .error(R.mipmap.date_header).into(holder.mIcon);
        holder.mName.setText(EaseUserUtils.getUserInfo(messageList.get(position).getFrom()).getRealname());
        // Every message must have an EMTextMessageBody; any other body type throws here. The
        // smiled text is turned back into a plain string before display.
        holder.mMessage.setText(EaseSmileUtils.getSmiledText(mContext, ((EMTextMessageBody) messageList.get(position).getBody()).getMessage()).toString());
        holder.mTime.setText(DateUtils.getTimestampString(new Date(messageList.get(position).getMsgTime())));
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting sticky keeps the message in EventBus after delivery, so a subscriber
                // that registers after this activity finishes still receives it.
                EventBus.getDefault().postSticky(messageList.get(position));
                // The cast requires the adapter to have been created with a SearchHistoryActivity
                // as its context.
                SearchHistoryActivity activity = (SearchHistoryActivity) mContext;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    class VH extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;
        TextView mMessage;
        RelativeLayout rlItem;
        TextView mTime;

        public VH(@NonNull View itemView) {
            super(itemView);
            mIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            mName = (TextView) itemView.findViewById(R.id.tv_name);
            mMessage = (TextView) itemView.findViewById(R.id.tv_message);
            rlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            mTime = (TextView) itemView.findViewById(R.id.time);
        }
    }

    /**
     * Replaces the list and redraws all rows.
     */
    public void updateList(List<EMMessage> newDatas) {
        this.messageList = newDatas;
        notifyDataSetChanged();
    }
}
