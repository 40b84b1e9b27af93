/*
 * Shows one user's profile page. The user id comes from the intent, and the page fetches that
 * user's info relative to the signed-in user, then fills in the header: name, counts, signature
 * and avatar. Only after a successful response does it build the two tabs, each a fragment that
 * gets the profile id and its count. The fields fbrId, account, follow and fansCount are filled by
 * the info request and then read by the click handlers: chatting, sending an IM friend request,
 * and toggling follow through a single endpoint whose result updates the local follow state and
 * fan count.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseFriend;
import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.UserData;
import com.sellerio.lc.maiwang.bean.UserInfoBean;
import com.sellerio.lc.maiwang.chat.NewChatActivity;
import com.sellerio.lc.maiwang.db.MWDBManager;
import com.sellerio.lc.maiwang.dynamic.fragment.PersonalPostListFragment;
import com.sellerio.lc.maiwang.dynamic.fragment.PersonalStickyListFragment;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import okhttp3.Call;

import reforce.bigman.com.customtablayout.CustomSlidingTablayout;

public class PersonalHomePageActivity extends NewBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tab_layout)
    CustomSlidingTablayout tabLayout;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    @BindView(R.id.my_icon_img)
    ImageView myIconImg;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_gz_count)
    TextView tvGzCount;
    @BindView(R.id.tv_qz_count)
    TextView tvQzCount;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.ll_focus_list)
    LinearLayout llFocusList;
    @BindView(R.id.ll_fans_list)
    LinearLayout llFansList;
    @BindView(R.id.btn_talk)
    Button btnTalk;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_focus)
    Button btnFocus;
    @BindView(R.id.btn_cancle_focus)
    Button btnCancleFocus;
    /**
     * Id of the profile being viewed. It stays empty until initData reads it, and every request
     * and fragment argument uses it.
     */
    private String fbrId = "";
    private List<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Post and note counts from the server. They are only handed to the fragments as arguments.
     */
    private int PostCount = 0;
    private int NoteCount = 0;
    /**
     * Local copy of whether the signed-in user follows this profile. It starts true only when
     * IFFOLLOW is 1 and flips after each successful followUser call, and it decides which way that
     * call updates the UI.
     */
    private boolean follow = false;
    /**
     * Fan count kept locally so a follow or unfollow can adjust the display by one without
     * fetching it again.
     */
    private int fansCount = 0;
    /**
     * IM account name of the profile user, used by chat and addContact. It stays empty until
     * getUserInfo succeeds.
     */
    private String account = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_home_page;
    }

    @Override
    protected void initData() {
        // The "id" extra picks the profile. It must be set before getUserInfo, because the request
        // posts it.
        fbrId = getIntentData().getString("id");
        getUserInfo();
    }

    private void getUserInfo() {
        // Sends both the profile id and the viewer's id, so the reply can carry viewer-relative
        // flags such as IFFOLLOW and IFFRIED.
        OkHttpUtils.post()
                .url("https://www.service.example/api/MaiWang/GetUserInfo")
                .addParams("userId", fbrId)
                .addParams("fuserid", ImUser.USER_ID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply that is not valid JSON is treated like a broken session: the
                        // user is sent to login and this page closes.
                        if (!JSONUtils.isJsonCorrect(response)) {
                            showErrorProgressDialog("数据有误");
                            showToast("数据有误，请重新登录");
                            openActivity(LoginActivity.class, null);
                            finish();
                            return;
                        }
                        UserInfoBean userInfoBean = JSONUtils.parseObject(response, UserInfoBean.class);
                        int statu = userInfoBean.getStatu();
                        // Only status 103 and status 0 are handled. Any other status leaves the
                        // page with no tabs and default buttons.
                        switch (statu) {
                            case 103:
                                RxToast.error("103");
                                // Clears the stored user id in shared preferences, so the app
                                // treats the user as logged out before LoginActivity opens.
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                showToast("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                finish();
                                break;
                            case 0:
                                // 获取数据成功
                                UserInfoBean.UserBean userifo = userInfoBean.getUserifo();
                                // Uses the nickname when it is non-empty and falls back to the
                                // real name otherwise.
                                if (!userifo.getF_NICKNAME().isEmpty()) {
                                    tvTittle.setText(userifo.getF_NICKNAME());
                                } else {
                                    tvTittle.setText(userifo.getF_REALNAME());
                                }
                                // The fan count is shown and also stored, because follow toggles
                                // later change it by one.
                                tvFansCount.setText(userifo.getRCOUNT() + "");
                                fansCount = userifo.getRCOUNT();
                                tvGzCount.setText(userifo.getGLCOUNT());
                                PostCount = userifo.getPOSTCOUNT();
                                NoteCount = userifo.getNOTCOUNT();
                                tvQzCount.setText(userifo.getFQZCOUNT());
                                account = userifo.getF_ACCOUNT();
                                tvIntroduce.setText("签名：" + userifo.getF_ZD02());
                                // The avatar path is relative, so the host is put in front of it.
                                // The image is circle-cropped, and a bundled image is shown if
                                // loading fails.
                                Glide.with(context).load("https://www.service.example/" + userifo.getF_HEADICON()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.mipmap.date_header).into(myIconImg);
                                // initTitles must run before initViewPager, because initViewPager
                                // sizes the tab array from mTitles.
                                initTitles();
                                initViewPager();
                                // On the viewer's own profile the chat and follow buttons are
                                // hidden.
                                if (fbrId.equals(ImUser.USER_ID)) {
                                    btnTalk.setVisibility(View.GONE);
                                    btnFocus.setVisibility(View.GONE);
                                } else {
                                    // IFFOLLOW == 1 shows the unfollow button and sets follow, so
                                    // the next followUser call is handled as an unfollow.
                                    if (userifo.getIFFOLLOW() == 1) {
                                        btnFocus.setVisibility(View.GONE);
                                        follow = true;
                                        btnCancleFocus.setVisibility(View.VISIBLE);
                                    } else {
                                        btnFocus.setVisibility(View.VISIBLE);
                                    }
                                    // IFFRIED == 0 means not yet a friend, so chat is replaced by
                                    // the add-friend button.
                                    if (userifo.getIFFRIED() == 0) {
                                        btnTalk.setVisibility(View.GONE);
                                        btnAdd.setVisibility(View.VISIBLE);
                                    } else {
                                        btnTalk.setVisibility(View.VISIBLE);
                                    }
                                }
                                break;
                        }

                    }
                });
    }

    @Override
    protected void initView() {
        ImmersionBar.hasNotchScreen(this);
        // Sets the navigation bar colour, pushes the tab layout below the status bar, and lets the
        // layout adjust for the soft keyboard.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorPrimary)
                .titleBarMarginTop(R.id.tab_layout)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up swipe-to-go-back on the inherited mHelper field.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        // Binds the @BindView fields. They are null until this runs, and the response callback
        // writes to them.
        ButterKnife.bind(this);
    }

    private void initViewPager() {
        // Copies the titles into an array, because setViewPager takes String[].
        String[] tabs = new String[mTitles.size()];
        for (int i = 0; i < mTitles.size(); i++) {
            tabs[i] = mTitles.get(i);
        }
        // Fragments are added in the same order as mTitles: index 0 is posts and index 1 is notes.
        // Each gets the profile id plus its own count under a different key.
        PersonalPostListFragment postsFragment = new PersonalPostListFragment();
        Bundle postsArgs = new Bundle();
        postsArgs.putString("id", fbrId);
        postsArgs.putInt("postcount", PostCount);
        postsFragment.setArguments(postsArgs);
        mFragments.add(postsFragment);
        PersonalStickyListFragment notesFragment = new PersonalStickyListFragment();
        Bundle notesArgs = new Bundle();
        notesArgs.putString("id", fbrId);
        notesArgs.putInt("notecount", NoteCount);
        notesFragment.setArguments(notesArgs);
        mFragments.add(notesFragment);


        // The adapter reads mFragments and mTitles directly, so both must be filled before this
        // line.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabLayout.setViewPager(viewPager, tabs);
        // With two titles the limit is 2, which keeps both pages alive while swiping.
        viewPager.setOffscreenPageLimit(mTitles.size());
    }

    private void initTitles() {
        // Clearing first means a repeated call still yields exactly two titles.
        mTitles.clear();
        mTitles.add("帖子");
        mTitles.add("吐槽");
        setUpTabLayout();
    }

    private void setUpTabLayout() {

        // Syncs both directions: a tab tap moves the pager, and a swipe on the pager highlights
        // the matching tab.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * adapter
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Page count comes from mFragments, and getPageTitle indexes mTitles with the same
            // position, so the two lists must line up.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    /**
     * One handler serves every clickable view and dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_circle, R.id.ll_focus_list, R.id.ll_fans_list, R.id.btn_talk, R.id.btn_add, R.id.btn_focus, R.id.btn_cancle_focus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_circle:
                // The keys differ by target: OtherJoinCircleActivity is given "userid", while the
                // focus and fans lists are given "fbrid".
                Bundle bundle2 = new Bundle();
                bundle2.putString("userid", fbrId);
                openActivity(OtherJoinCircleActivity.class, bundle2);
                break;
            case R.id.ll_focus_list:
                Bundle bundle = new Bundle();
                bundle.putString("fbrid", fbrId);
                openActivity(FocusUserListActivity.class, bundle);
                break;
            case R.id.ll_fans_list:
                Bundle bundle1 = new Bundle();
                bundle1.putString("fbrid", fbrId);
                openActivity(FansUserListActivity.class, bundle1);
                break;
            case R.id.btn_talk:
                // The chat screen gets the IM account both as a one-element list and as "userId".
                // The profile then closes, so back returns past it.
                ArrayList<String> list = new ArrayList<>();
                list.add(account);
                Intent mIntent = new Intent(context,
                        NewChatActivity.class);
                mIntent.putStringArrayListExtra("usernameList", list);
                mIntent.putExtra("type", 0);
                mIntent.putExtra("userId", account);
                mIntent.putExtra("position", 0);
                startActivity(mIntent);
                finish();
                break;
            case R.id.btn_add:
                // Passes the account loaded by getUserInfo. It is empty if the info has not
                // arrived yet.
                addContact(account);
                break;
            case R.id.btn_focus:
                // Follow and unfollow both call the same endpoint. The follow flag, not the
                // button, decides how the reply updates the UI.
                followUser();
                break;
            case R.id.btn_cancle_focus:
                followUser();
                break;

        }
    }

    // 添加好友
    public void addContact(final String account) {
        // The dialog opens before the checks, so each early return dismisses it before showing its
        // toast.
        showProgressDialog("加载中");
        if (EMClient.getInstance().getCurrentUser().equals(account)) {
            ToastUtil.showToast("不能添加自己");
            dismissProgressDialog();
            return;
        } else {
            // 判断是否已经是好友
            List<EaseFriend> mList = MWDBManager.getInstance().getContactList();
            for (EaseFriend easeFriend : mList) {
                // Only contacts whose type is "0" count as friends, so an entry of another type
                // with the same account does not block the request.
                if (easeFriend.getType().equals("0")) {
                    if (easeFriend.getAccount().equals(account)) {
                        dismissProgressDialog();
                        ToastUtil.showToast("此用户已是你好友");
                        return;
                    }
                }
            }
        }
        new Thread(new Runnable() {
            public void run() {

                try {
                    // The request message starts with the current user's real name.
                    String s1 = ImUser.REAL_NAME + "请求添加你为好友";
                    // The IM client sends the request from this worker thread, and a failure
                    // reaches the catch block below.
                    EMClient.getInstance().contactManager().addContact(account, s1);
                    // Dialogs and toasts must be touched on the UI thread, so both outcomes go
                    // through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            dismissProgressDialog();
                            String s3 = getResources().getString(
                                    R.string.send_successful);
                            Toast.makeText(getApplicationContext(), s3, Toast.LENGTH_LONG)
                                    .show();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            dismissProgressDialog();
                            String s2 = getResources().getString(
                                    R.string.Request_add_buddy_failure);
                            Toast.makeText(getApplicationContext(),
                                    s2 + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();

    }

    private void followUser() {
        // Sends the same two ids for follow and unfollow, so the server decides which way the
        // relation changes.
        OkHttpUtils.post()
                .url("https://www.service.example/api/MaiWang/FollowUser")
                .addParams("userid", fbrId)
                .addParams("fuserid", ImUser.USER_ID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error("关注失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Invalid JSON only shows an error dialog. The follow state and count stay
                        // as they were.
                        if (!JSONUtils.isJsonCorrect(response)) {
                            showErrorProgressDialog("数据有误");
                            return;
                        }
                        UserData userData = JSONUtils.parseObject(response, UserData.class);
                        int statu = userData.getStatu();
                        // Only status 0 changes anything. Other statuses and network errors leave
                        // the buttons and count unchanged.
                        if (statu == 0) {
                            // Worked example: follow is true and fansCount is 10. A successful
                            // reply sets follow to false, shows the follow button and displays 9.
                            // A second successful tap restores true and 10.
                            if (follow) {
                                follow = false;
                                btnFocus.setVisibility(View.VISIBLE);
                                btnCancleFocus.setVisibility(View.GONE);
                                fansCount--;
                                tvFansCount.setText(fansCount + "");
                            } else {
                                RxToast.success("关注成功");
                                follow = true;
                                btnFocus.setVisibility(View.GONE);
                                btnCancleFocus.setVisibility(View.VISIBLE);
                                fansCount++;
                                tvFansCount.setText(fansCount + "");
                            }
                        }
                    }
                });
    }
}
