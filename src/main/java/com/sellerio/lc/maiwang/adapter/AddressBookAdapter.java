/*
 * Shows contacts grouped by sort letter, with a letter header on the first row of each group, a
 * round avatar, a name, an optional job, and either an add button or an already-added label. The
 * add state is worked out on each bind by checking the contacts stored in MWDBManager. A tap on
 * add passes the row's account to the OnAddContactStateListener supplied by the caller. Rows come
 * from friendStrs, which setData refills and updateList replaces.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.domain.EaseFriend;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.db.MWDBManager;

import java.util.ArrayList;
import java.util.List;

public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.VH> {

    /**
     * Starts as the adapter's own copy of the constructor's list. After updateList it is the
     * caller's list itself, so later changes the caller makes to that list show up here.
     */
    private List<EaseFriend> friendStrs = new ArrayList<>();
    private Context mContext;

    public AddressBookAdapter(Context context, List<EaseFriend> friendStrs, OnAddContactStateListener mListener) {
        mContext = context;
        this.friendStrs.addAll(friendStrs);
        listener = mListener;
    }

    public List<EaseFriend> getFriendStrs() {
        return friendStrs;
    }

    /**
     * Refills the list in place without notifying, so the caller must call a notify method before
     * the RecyclerView redraws.
     */
    public void setData(List<EaseFriend> friendStrs) {
        this.friendStrs.clear();
        this.friendStrs.addAll(friendStrs);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_address_book, null);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        // Example: with sort letters A, A, B, the section for positions 0 and 1 is 'A', whose
        // first row is 0. So only position 0 shows the A header, and position 2 shows B.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(friendStrs.get(position).getSortLetters());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        // A stored header path is relative and is appended to a fixed base address; an empty one
        // shows the default avatar directly.
        if (!friendStrs.get(position).getHeaderpic().isEmpty()) {
            Glide.with(mContext)
                    .load("https://www.app.example/" + friendStrs.get(position).getHeaderpic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.date_header)
                    .error(R.mipmap.date_header)
                    .into(holder.mIcon);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.date_header)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.date_header)
                    .into(holder.mIcon);
        }

        if (friendStrs.get(position).getNickname().isEmpty()) {
            holder.mName.setText(friendStrs.get(position).getNickname());
        }
        holder.mName.setText(friendStrs.get(position).getRealname());

        // An empty job hides the job line instead of leaving a blank gap.
        if (!friendStrs.get(position).getJob().isEmpty()) {
            holder.mJob.setVisibility(View.VISIBLE);
            holder.mJob.setText(friendStrs.get(position).getJob());
        } else {
            holder.mJob.setVisibility(View.GONE);
        }

        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // The add button shows unless a stored contact of type "0" has the same account, which
        // shows "already added" instead.
        holder.tvAlreadyAdd.setVisibility(View.GONE);
        holder.btnAdd.setVisibility(View.VISIBLE);
        // The listener receives the account of the row at this position. The adapter itself does
        // not change the add state after a tap; the state is recomputed on the next bind.
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddState(friendStrs.get(position).getAccount());
            }
        });
        // The stored contacts are fetched again for every bound row rather than kept in the
        // adapter. The early return on a match leaves the label shown and the button hidden.
        List<EaseFriend> easeFriends = MWDBManager.getInstance().getContactList();
        for (EaseFriend friends : easeFriends) {
            if (friends.getType().equals("0")) {
                if (friends.getAccount().equals(friendStrs.get(position).getAccount())) {

                    holder.tvAlreadyAdd.setVisibility(View.VISIBLE);
                    holder.btnAdd.setVisibility(View.GONE);
                    return;
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        return friendStrs.size();
    }

    class VH extends RecyclerView.ViewHolder {
        RelativeLayout rlItem;
        ImageView mIcon;
        TextView mName;
        TextView mJob;
        TextView tvTag;
        Button btnAdd;
        TextView tvAlreadyAdd;
        LinearLayout llLayout;

        public VH(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.iv_contact_icon);
            mName = itemView.findViewById(R.id.tv_contact_name);
            mJob = itemView.findViewById(R.id.tv_contact_job);
            tvTag = itemView.findViewById(R.id.tag);
            rlItem = itemView.findViewById(R.id.rl_item);
            btnAdd = itemView.findViewById(R.id.btn_add);
            tvAlreadyAdd = itemView.findViewById(R.id.tv_already_add);
            llLayout =itemView.findViewById(R.id.ll_layout);
        }
    }

    /**
     * Returns the character code of the first sort letter. The sort letters must be non-empty, or
     * charAt throws.
     */
    public int getSectionForPosition(int position) {
        return friendStrs.get(position).getSortLetters().charAt(0);
    }

    /**
     * Scans from the top for the first row whose upper-cased sort letter equals section, returning
     * -1 when none does. The cost grows with list length on every bind.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = friendStrs.get(i).getSortLetters().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public void updateList(List<EaseFriend> easeFriends) {
        friendStrs = easeFriends;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the caller to act on a tap of a row's add button.
     */
    public interface OnAddContactStateListener {
        void onAddState(String acount);
    }

    OnAddContactStateListener listener;

}
