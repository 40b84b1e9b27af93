/*
 * Shows the friends on the contacts tab and keeps them in step with the server. Each time the tab
 * becomes visible, refresh updates the unread-request badge, asks the model for the friends list
 * and then fetches the server's list; on success it replaces the local table and asks the model
 * again. showFirends, which the model calls through FriendsView, sorts rows by initial letter with
 * "#" last and hands them to the adapter. The index bar scrolls to the first row of a touched
 * letter, and the header entries open the add-contact, friend-request and phone-contacts screens.
 */
package com.sellerio.lc.maiwang.ui.contact;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseFriend;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.activity.NewFriendsMsgActivity;
import com.sellerio.lc.maiwang.adapter.ContactsListAdapter;
import com.sellerio.lc.maiwang.base.NewBaseFragment;
import com.sellerio.lc.maiwang.base.Urls;
import com.sellerio.lc.maiwang.bean.ContactsListBean;
import com.sellerio.lc.maiwang.contactmodule.impl.contactsModelImpl;
import com.sellerio.lc.maiwang.contactmodule.view.FriendsView;
import com.sellerio.lc.maiwang.customview.IndexBar;
import com.sellerio.lc.maiwang.db.InviteMessgeDao;
import com.sellerio.lc.maiwang.db.MWDBManager;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

/**
 * The contacts tab: the friends by the initial of their name, with an index bar, and the entries to
 * adding a contact, the friend requests and the phone's contacts. The server's friend list is kept
 * in the local contacts table each time the tab shows.
 */
public class ContactsFragment extends NewBaseFragment implements FriendsView, View.OnClickListener {
    private ContactsListAdapter adapter;
    private RecyclerView rvContacts;
    private TextView tvUnread;
    /**
     * After initView this model holds the fragment as its FriendsView; refresh asks it for the
     * list before and after each server sync.
     */
    private final contactsModelImpl model = new contactsModelImpl();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflater and container are stored before setContentView, which gets only the layout id;
        // the view returned afterwards is the base fragment's field.
        this.inflater = inflater;
        this.container = container;
        setContentView(R.layout.fragment_contacts);
        return view;
    }

    @Override
    public void initView() {
        rvContacts = view.findViewById(R.id.rv_contacts);
        tvUnread = view.findViewById(R.id.tv_unread_requests);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvContacts.setLayoutManager(manager);
        adapter = new ContactsListAdapter(getActivity(), new ArrayList<EaseFriend>());
        rvContacts.setAdapter(adapter);
        ((IndexBar) view.findViewById(R.id.index_bar)).setListener(new IndexBar.OnWordTouchListener() {
            @Override
            public void onTouch(String word, int current) {
                // The adapter is asked for a position by the first character of the touched word.
                // A negative result is ignored, and the list stays where it is.
                int position = adapter.getPositionForSection(word.charAt(0));
                if (position >= 0) {
                    // Offset 0 puts that row at the top of the list instead of just scrolling it
                    // into view.
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onMove(String word, int current) {
                // Dragging along the bar scrolls the same way as a touch, letter by letter.
                onTouch(word, current);
            }

            @Override
            public void onUp() {
            }
        });
        view.findViewById(R.id.iv_add_contact).setOnClickListener(this);
        view.findViewById(R.id.rl_new_friends).setOnClickListener(this);
        view.findViewById(R.id.rl_address_book).setOnClickListener(this);
        model.setFriendsView(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, for example on return from the friend-request screen, so the
        // badge and the list show changes made there.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with hide and show gets no onResume, so refreshing here covers
        // switching back to this tab.
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        // This is the count DemoHelper.saveInvitation raises for each incoming request or
        // acceptance; a count of zero hides the badge.
        int unread = new InviteMessgeDao(getActivity()).getUnreadMessagesCount();
        tvUnread.setText(String.valueOf(unread));
        tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // The model is asked first so the stored friends appear before the network reply, which
        // may be slow or fail.
        model.getFriendsList();
        OkHttpUtils.post().url(Urls.GETCONTACTSLIST).tag(context).addParams("userid", ImUser.USER_ID).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toastException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Status 103 is handled before anything else: the stored userId is
                            // cleared, the login screen opens and the list doesn't change.
                            if (object.getInt("statu") == 103) {
                                MWApplication.Edit.putString("userId", "").commit();
                                openActivity(LoginActivity.class, null);
                                return;
                            }
                            // If "data" is missing, getString throws JSONException and the reply
                            // ends in the error toast, whatever the status.
                            List<ContactsListBean> friends = JSONUtils.parseArray(object.getString("data"), ContactsListBean.class);
                            // Only status 0 with a non-null list touches the table; anything else
                            // leaves the friends already shown in place.
                            if (object.getInt("statu") == 0 && friends != null) {
                                save(friends);
                                // The model is asked again only after the table has been replaced,
                                // so the shown list matches the server's.
                                model.getFriendsList();
                            }
                        } catch (JSONException e) {
                            showToast("数据有误");
                        }
                    }
                });
    }

    /** Replaces the local contacts with the server's friends. */
    private static void save(List<ContactsListBean> friends) {
        List<EaseFriend> rows = new ArrayList<>();
        for (ContactsListBean f : friends) {
            rows.add(new EaseFriend(f.getF_ACCOUNT(), f.getF_REALNAME(), f.getF_NICKNAME(), f.getF_ZY(), f.getF_HEADICON(), "0",
                    sortLetter(f.getF_REALNAME())));
        }
        // All rows are removed before the new ones are written, so friends dropped on the server
        // disappear here too, and an empty server list empties the table.
        MWDBManager.getInstance().removeAlluser();
        MWDBManager.getInstance().saveContactList(rows);
    }

    /** The upper-case initial of the name (of its pinyin for a Chinese character), or "#". */
    static String sortLetter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        // pinyin4j gives null for a character with no Chinese reading, so Latin letters keep their
        // own first character. For a Chinese character the first reading is used: "张三" gives
        // "zhang1", whose 'z' becomes "Z".
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0) {
            c = pinyin[0].charAt(0);
        }
        c = Character.toUpperCase(c);
        // Anything outside A to Z after upper-casing, such as a digit or a punctuation mark, goes
        // to the "#" group, so "3D studio" gives "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    public void showFirends(List<EaseFriend> list) {
        Collections.sort(list, new Comparator<EaseFriend>() {
            @Override
            public int compare(EaseFriend a, EaseFriend b) {
                // '#' is swapped for '[', the character right after 'Z', so the "#" group sorts
                // after every letter. Collections.sort is stable, so friends with the same letter
                // keep the order they arrived in.
                String x = a.getSortLetters().equals("#") ? "[" : a.getSortLetters();
                String y = b.getSortLetters().equals("#") ? "[" : b.getSortLetters();
                return x.compareTo(y);
            }
        });
        // The list is sorted in place, so the caller's list is reordered as well.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_contact:
                openActivity(AddContactActivity.class, null);
                break;
            case R.id.rl_new_friends:
                openActivity(NewFriendsMsgActivity.class, null);
                break;
            case R.id.rl_address_book:
                openActivity(AddressBookActivity.class, null);
                break;
            default:
                break;
        }
    }
}
