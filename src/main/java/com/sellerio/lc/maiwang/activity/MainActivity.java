/*
 * Hosts the signed-in user's five tab pages and keeps three badges current. initView restores the
 * user id from preferences and selects the home tab. initData registers for EventBus and chat
 * messages, then asks the server for the user's data. A good reply fills the static ImUser fields
 * and posts the UserInfoBean as a sticky event; statu 103 clears the saved id and returns to
 * login. The badges show chat unread messages, friend requests and the server's message count, and
 * they are refreshed on each resume. Registrations made in initData are undone in onDestroyMethod.
 */
package com.sellerio.lc.maiwang.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.base.Urls;
import com.sellerio.lc.maiwang.bean.IfHaveNewMessage;
import com.sellerio.lc.maiwang.bean.UserInfoBean;
import com.sellerio.lc.maiwang.db.InviteMessgeDao;
import com.sellerio.lc.maiwang.dynamic.DynamicFragment;
import com.sellerio.lc.maiwang.ui.contact.ContactsFragment;
import com.sellerio.lc.maiwang.ui.home.HomeFragment;
import com.sellerio.lc.maiwang.ui.home.MessageFragment;
import com.sellerio.lc.maiwang.ui.home.MyFragment;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.vondear.rxtool.view.RxToast;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import okhttp3.Call;

/**
 * The main screen: five tabs at the bottom switch the page shown in flContent. It loads the signed-in
 * user into ImUser and posts the UserInfoBean (sticky) for the pages that wait for it.
 */
public class MainActivity extends NewBaseActivity {
    ImageView homeImg;
    TextView homeTv;
    LinearLayout homeLl;
    ImageView dynamicImg;
    TextView dynamicTv;
    LinearLayout dynamicLl;
    ImageView contactsImg;
    TextView contactsTv;
    LinearLayout contactsLl;
    ImageView mesImg;
    TextView mesTv;
    LinearLayout mesLl;
    ImageView myImg;
    TextView myTv;
    LinearLayout myLl;
    FrameLayout flContent;
    LinearLayout ll;
    TextView unreadLabel;
    TextView unreadMsNumber;
    TextView unreadAddressLable;
    /**
     * One instance per tab, created with the activity and reused on every tab switch.
     */
    private final HomeFragment homeFragment = new HomeFragment();
    private final DynamicFragment dynamicFragment = new DynamicFragment();
    private final ContactsFragment contactsFragment = new ContactsFragment();
    private final MessageFragment messageFragment = new MessageFragment();
    /**
     * Each batch of received messages refreshes the chat badge. The update goes through
     * runUiThread because it touches views.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runUiThread(new Runnable() {
                @Override
                public void run() {
                    showUnreadMessages();
                }
            });
        }
    };
    /**
     * Also receives the head-icon result forwarded by onActivityResult.
     */
    private final MyFragment myFragment = new MyFragment();

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // The pages ask the server for the signed-in user's data before GetUserInfo answers.
        ImUser.USER_ID = MWApplication.SP.getString("userId", "");
        // Runs the tab click handler for the home tab, so the start state matches a tap on it.
        onClick(homeLl);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // Requests with ImUser.USER_ID, which initView set from the saved "userId".
        getUserInfo(ImUser.USER_ID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // INVISIBLE rather than GONE keeps the badge's space in the layout when the count is zero.
        int requests = new InviteMessgeDao(this).getUnreadMessagesCount();
        unreadAddressLable.setText(String.valueOf(requests));
        unreadAddressLable.setVisibility(requests > 0 ? View.VISIBLE : View.INVISIBLE);
        // All counts are re-read on every resume, because they can change while other screens are
        // on top.
        getMessageCount();
        showUnreadMessages();
    }

    /** The badge of the message tab: unread chat messages. */
    private void showUnreadMessages() {
        // The chat service's total unread count across conversations.
        int unread = EMClient.getInstance().chatManager().getUnreadMessageCount();
        unreadLabel.setText(String.valueOf(unread));
        unreadLabel.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onDestroyMethod() {
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /** The badge of the "my" tab: how many messages (likes, comments, replies) are unread. */
    private void getMessageCount() {
        OkHttpUtils.post()
                .url("https://www.host.example/api/MaiWang/IFMassage")
                .tag(activity)
                .addParams("userid", ImUser.USER_ID)
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored, and the badge keeps its last value.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // "data" is a JSON array in text; only the first element's SUMCOUNT is
                            // used, and an empty array counts as 0. Example: data
                            // "[{\"SUMCOUNT\":3}]" shows "3", while "[]" hides the badge.
                            List<IfHaveNewMessage> counts = JSONUtils.parseArray(new JSONObject(response).getString("data"), IfHaveNewMessage.class);
                            int count = counts.isEmpty() ? 0 : counts.get(0).getSUMCOUNT();
                            unreadMsNumber.setText(String.valueOf(count));
                            unreadMsNumber.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** NewMessageActivity has shown the messages. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagesRead(String event) {
        // Any other string event is ignored. The badge is hidden without resetting its text; the
        // next resume fetches the count again.
        if ("canclecount".equals(event)) {
            unreadMsNumber.setVisibility(View.INVISIBLE);
        }
    }

    private void getUserInfo(String userId) {
        // The same id is sent as both userId and fuserid.
        OkHttpUtils.post()
                .url(Urls.GETUSERINFO)
                .tag(activity)
                .addParams("userId", userId)
                .addParams("fuserid", userId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toastException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!JSONUtils.isJsonCorrect(response)) {
                            showToast("数据有误");
                            return;
                        }
                        UserInfoBean bean = JSONUtils.parseObject(response, UserInfoBean.class);
                        // Checked before the general status test. It clears the saved id, so the
                        // next start has no user, then replaces this screen with the login screen.
                        if (bean.getStatu() == 103) {
                            MWApplication.Edit.putString("userId", "").commit();
                            RxToast.error("数据有误，请重新登录");
                            openActivityAndCloseThis(LoginActivity.class, null);
                            return;
                        }
                        // A reply with statu 0 but no user object is also treated as a failure.
                        if (bean.getStatu() != 0 || bean.getUserifo() == null) {
                            showToast(bean.getMsg());
                            return;
                        }
                        // ImUser is filled before the sticky post, so subscribers reading ImUser
                        // see the new values. A sticky event also reaches pages that register
                        // later.
                        fillUser(bean.getUserifo());
                        EventBus.getDefault().postSticky(bean);
                    }
                });
    }

    /**
     * Turns null into "", so none of the ImUser fields set in fillUser end up null.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Overwrites the ImUser fields with the reply's values; USERNAME and USER_PHONE both take the
     * account. currentUserNick becomes the real name, which LoginActivity sends as the push
     * nickname at the next chat sign-in.
     */
    static void fillUser(UserInfoBean.UserBean u) {
        ImUser.USER_ID = text(u.getF_ID());
        ImUser.USERNAME = text(u.getF_ACCOUNT());
        ImUser.USER_PHONE = text(u.getF_ACCOUNT());
        ImUser.REAL_NAME = text(u.getF_REALNAME());
        ImUser.NICK_NAME = text(u.getF_NICKNAME());
        ImUser.HEAD_ICON = text(u.getF_HEADICON());
        ImUser.COMPANY_NAME = text(u.getF_GSMC());
        ImUser.COMPANY_ADDRESS = text(u.getF_GSDZ());
        ImUser.POSITION = text(u.getF_ZW());
        ImUser.EMAIL = text(u.getF_EMAIL());
        ImUser.TEL = text(u.getF_PHONE());
        ImUser.MPYS = text(u.getF_MPYS());
        ImUser.HOBBY = text(u.getF_XQAH());
        ImUser.LABEL = text(u.getF_GRBQ());
        ImUser.JOB = text(u.getF_ZY());
        ImUser.HOMETOWN = text(u.getF_GX());
        ImUser.LOCATION = text(u.getF_XJD());
        ImUser.GXQM = text(u.getF_ZD02());
        ImUser.INVITATIONCODE = text(u.getF_ZD05());
        MWApplication.currentUserNick = ImUser.REAL_NAME;
    }

    public void onClick(View view) {
        // Marks every child of the clicked tab as selected and clears the others. A view whose id
        // matches no tab clears all five tabs and leaves the page unchanged, because page stays
        // null.
        LinearLayout[] tabs = {homeLl, dynamicLl, contactsLl, mesLl, myLl};
        for (LinearLayout tab : tabs) {
            boolean selected = tab.getId() == view.getId();
            for (int i = 0; i < tab.getChildCount(); i++) {
                tab.getChildAt(i).setSelected(selected);
            }
        }
        Fragment page = null;
        switch (view.getId()) {
            case R.id.home_ll:
                page = homeFragment;
                break;
            case R.id.dynamic_ll:
                page = dynamicFragment;
                break;
            case R.id.contacts_ll:
                page = contactsFragment;
                break;
            case R.id.mes_ll:
                page = messageFragment;
                break;
            case R.id.my_ll:
                page = myFragment;
                break;
            default:
                break;
        }
        if (page != null) {
            smartFragmentReplace(R.id.flContent, page);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_HEAD_ICON results are passed to myFragment; other request codes stop here.
        if (requestCode == MyFragment.REQUEST_HEAD_ICON) {
            myFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
