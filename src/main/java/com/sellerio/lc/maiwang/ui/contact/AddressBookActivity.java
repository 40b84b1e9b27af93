/*
 * Lists the phone's contacts who have accounts in the app and sends them friend requests. initData
 * asks for the contacts permission, and readContacts, an override of the base screen's hook,
 * collects every phone number, strips it to digits and posts one user search per distinct number.
 * Each match other than the signed-in user is added to the shared users list and the adapter is
 * refreshed, so rows appear one by one as responses arrive. Tapping add sends the chat friend
 * request inside runThread under the name "addContact".
 */
package com.sellerio.lc.maiwang.ui.contact;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseFriend;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.adapter.AddressBookAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.base.Urls;
import com.sellerio.lc.maiwang.bean.SearchUserBean;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

/**
 * The phone's contacts that use the app, each with "add" or "already added".
 */
public class AddressBookActivity extends NewBaseActivity {
    /**
     * This list grows as search responses come back; the adapter gets this same list at
     * construction and again through updateList after each addition.
     */
    private final List<EaseFriend> users = new ArrayList<>();
    private AddressBookAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_tittle)).setText("手机通讯录");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.rv_address_book);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressBookAdapter(this, users, new AddressBookAdapter.OnAddContactStateListener() {
            @Override
            public void onAddState(final String account) {
                // The chat call runs inside runThread's runnable. Any exception it throws becomes
                // a toast with the failure text instead of escaping.
                runThread("addContact", new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The request's reason text is the signed-in user's real name followed
                            // by a fixed suffix.
                            EMClient.getInstance().contactManager().addContact(account, ImUser.REAL_NAME + "请求添加你为好友");
                            showToast(getString(R.string.send_successful));
                        } catch (Exception e) {
                            showToast(getString(R.string.Request_add_buddy_failure) + e.getMessage());
                        }
                    }
                });
            }
        });
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        permissionManager(READ_CONTACTS_CODE);
    }

    /** Looks each phone number up among the app's users. */
    @Override
    protected void readContacts() {
        // A LinkedHashSet drops a number that appears more than once, for example the same number
        // saved under two contacts, and keeps first-seen order, so each number is searched only
        // once.
        Set<String> numbers = new LinkedHashSet<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Everything but digits is removed before the lookup: "+1 (555) 010-9999" becomes
                // "15550109999".
                numbers.add(cursor.getString(0).replaceAll("[^0-9]", ""));
            }
            cursor.close();
        }
        for (String number : numbers) {
            // Responses can arrive in any order, so the order of the list follows the server's
            // replies, not the address book.
            OkHttpUtils.post().url(Urls.SEARCHUSER).tag(activity).addParams("tel", number).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    // A reply that isn't valid JSON adds nothing and shows nothing, and so does a
                    // failed request, since onError is empty.
                    if (!JSONUtils.isJsonCorrect(response)) {
                        return;
                    }
                    SearchUserBean bean = JSONUtils.parseObject(response, SearchUserBean.class);
                    // Status 0 marks a found user. The signed-in user's own number is skipped, so
                    // they can't add themselves.
                    if (bean.getStatu() == 0 && !bean.getUserifo().getF_ACCOUNT().equals(ImUser.USER_PHONE)) {
                        SearchUserBean.UserBean u = bean.getUserifo();
                        // The "0" argument and the sort letter follow the same layout as the rows
                        // ContactsFragment.save writes, so both screens build friends alike.
                        users.add(new EaseFriend(u.getF_ACCOUNT(), u.getF_REALNAME(), u.getF_NICKNAME(), u.getF_ZY(),
                                u.getF_HEADICON(), "0", ContactsFragment.sortLetter(u.getF_REALNAME())));
                        adapter.updateList(users);
                    }
                }
            });
        }
    }
}
