/*
 * Shows a contact list of EaseFriend entries in a RecyclerView, grouped under letter headers. Each
 * row shows a circular avatar loaded with Glide, the real name and an optional job line. A letter
 * header appears only on the first row of each group. Tapping a row opens
 * ContactInformationActivity for that contact's account. All binding reads the one friendStrs
 * list: setData and removeData change it in place, while updateList swaps in the caller's list and
 * redraws.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.domain.EaseFriend;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.contract.activity.ContactInformationActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContactsListAdapter extends RecyclerView.Adapter<ContactsListAdapter.VH> {


    /**
     * The constructors and setData copy into this list. updateList and addData replace it with the
     * caller's own list object, so later changes the caller makes to that list show up here.
     */
    private List<EaseFriend> friendStrs = new ArrayList<>();
    private Context mContext;


    public ContactsListAdapter(Context mContext, EaseFriend friendStr) {
        this.mContext = mContext;
        friendStrs.add(friendStr);
    }


    public ContactsListAdapter(Context mContext, List<EaseFriend> friendStrs) {
        this.mContext = mContext;
        this.friendStrs.addAll(friendStrs);
    }

    public List<EaseFriend> getFriendStrs() {
        return friendStrs;
    }

    public List<EaseFriend> searchUserList() {
        return friendStrs;
    }

    /**
     * Clears and refills the same list object but does not notify, so rows redraw only after a
     * notify call.
     */
    public void setData(List<EaseFriend> userList) {
        friendStrs.clear();
        friendStrs.addAll(userList);
    }

    public void addData(List<EaseFriend> userList) {
        this.friendStrs = userList;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item root does not take layout params from the
        // RecyclerView.
        View view = View.inflate(mContext, R.layout.item_contact, null);
        VH vh = new VH(view);
        return vh;
    }


    /**
     * 删除好友
     */
    public void removeData(EaseFriend userList) {
        // Removing through the iterator avoids ConcurrentModificationException. Every entry with a
        // matching account is dropped, duplicates included, and nothing is notified.
        Iterator<EaseFriend> iterator = friendStrs.iterator();
        while (iterator.hasNext()) {
            EaseFriend value = iterator.next();
            if (value.getAccount().equals(userList.getAccount())) {
                iterator.remove();
            }

        }

    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // For sort letters "B", section is 66. If getPositionForSection(66) returns this position,
        // this row is the first 'B' row and shows the letter. Groups only come out right when the
        // list is ordered by sort letter.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(friendStrs.get(position).getSortLetters());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        // A non-empty picture name is appended to the image base URL. Otherwise the bundled header
        // image is loaded. Both paths are circle-cropped and use that image as placeholder and
        // error.
        if (!(friendStrs.get(position).getHeaderpic().isEmpty())) {

            Glide.with(mContext).load("https://images.example/" + friendStrs.get(position).getHeaderpic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.date_header)
                    .placeholder(R.mipmap.date_header)
                    .into(holder.mIcon);

        } else {

            Glide.with(mContext).load(R.mipmap.date_header)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.date_header)
                    .placeholder(R.mipmap.date_header)
                    .into(holder.mIcon);
        }
        if (friendStrs.get(position).getNickname().isEmpty()) {

            holder.mName.setText(friendStrs.get(position).getNickname());

        }
        holder.mName.setText(friendStrs.get(position).getRealname());
        // GONE rather than INVISIBLE, so an empty job takes no space.
        if (!(friendStrs.get(position).getJob().isEmpty())) {
            holder.mJob.setVisibility(View.VISIBLE);
            holder.mJob.setText(friendStrs.get(position).getJob());
        } else {
            holder.mJob.setVisibility(View.GONE);
        }


        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is read when the row is tapped, using the position from bind time.
                // It is passed as "tel" with type 0.
                String tel = friendStrs.get(position).getAccount();
                Intent intent = new Intent();
                intent.putExtra("tel", friendStrs.get(position).getAccount());
                intent.putExtra("type", 0);
                intent.setClass(mContext, ContactInformationActivity.class);
                mContext.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return friendStrs.size();
    }


    /**
     * Scans from the start and returns the first index whose upper-cased first sort letter equals
     * the section code, or -1 when none matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            char firstChar = friendStrs.get(i).getSortLetters().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }


    public int getSectionForPosition(int position) {
        // Returns the character code, not a letter index. An empty sort-letter string throws
        // StringIndexOutOfBoundsException.
        return friendStrs.get(position).getSortLetters().charAt(0);
    }


    class VH extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;
        TextView mJob;
        TextView tvTag;
        RelativeLayout rlItem;

        public VH(@NonNull View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.iv_contact_icon);
            mName = itemView.findViewById(R.id.tv_contact_name);
            mJob = itemView.findViewById(R.id.tv_contact_job);
            tvTag = itemView.findViewById(R.id.tag);
            rlItem = itemView.findViewById(R.id.rl_item);
        }
    }


    /**
     * Keeps the given list object itself and redraws every row.
     */
    public void updateList(List<EaseFriend> list) {
        friendStrs = list;
        notifyDataSetChanged();
    }

}
