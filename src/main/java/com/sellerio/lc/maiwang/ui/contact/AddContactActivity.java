/*
 * Looks up a user through a POST request that sends the query as the tel parameter, shows the
 * match as a result card, and sends an instant-messaging friend request to that match. A search
 * starts from the searchStr intent extra in initData or from the keyboard's send, done or enter
 * action. A successful response fills the card and overwrites the searchStr field with the found
 * account. addContact then reads searchStr, stops on the current user or on an account already
 * stored locally as a type "0" contact, and sends the request on a background thread, reporting
 * back on the UI thread.
 */
package com.sellerio.lc.maiwang.ui.contact;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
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
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseFriend;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.SearchUserBean;
import com.sellerio.lc.maiwang.db.MWDBManager;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import okhttp3.Call;

public class AddContactActivity extends NewBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_head_tittle)
    LinearLayout rlHeadTittle;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    @BindView(R.id.rl_search_result)
    RelativeLayout rlSearchResult;

    /**
     * searchStr starts as the query from the intent and is replaced by the found account on each
     * successful search, so addContact targets whoever was found last; guserId receives the found
     * user's id.
     */
    private String searchStr, guserId;

    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.tv_search_name)
    TextView tvSearchName;
    @BindView(R.id.tv_search_zy)
    TextView tvSearchZy;
    @BindView(R.id.tv_search_xjd)
    TextView tvSearchXjd;
    @BindView(R.id.ll_search_details)
    LinearLayout llSearchDetails;
    @BindView(R.id.view_vitical)
    View viewVitical;
    @BindView(R.id.btn_add_contact)
    Button btnAddContact;

    @Override
    protected void initData() {
        // An absent or empty extra skips the automatic search, so the screen waits for a search
        // typed by the user.
        searchStr = getIntent().getStringExtra("searchStr");
        if (searchStr != null && !searchStr.isEmpty()) {
            searchContact(searchStr);
        }
    }

    @Override
    protected void initView() {
        if (mImmersionBar != null) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)      //状态栏颜色，不写默认透明色
                    .statusBarAlpha(1.0f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        }

        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the send or done IME action, or on a hardware enter key-down; the
                // key-up of the same press does not match, so one press searches once. Returning
                // false leaves the event unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    // Typed text is trimmed and sent even when empty, unlike the intent path,
                    // which skips empty queries.
                    searchContact(edSearch.getText().toString().trim());
                }
                return false;
            }
        });
    }

    /**
     * 查找好友
     */
    public void searchContact(String searchStr) {

        showProgressDialog("数据加载中");
        // Tagging the request with this activity lets OkHttpUtils cancel it by that tag. The
        // callbacks below update views directly.
        OkHttpUtils
                .post()
                .tag(this)
                .url("https://www.backend.example/api/MaiWang/SelectUser")
                .addParams("tel", searchStr)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast(e.getMessage());
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        dismissProgressDialog();
                        // A body that fails the JSON check shows an error toast and leaves the
                        // previous result card as it was.
                        if (!JSONUtils.isJsonCorrect(s)) {
                            showToast("数据有误");
                            return;
                        }
                        SearchUserBean searchUserBean = JSONUtils.parseObject(s, SearchUserBean.class);

                        // Status 0 fills the card and 103 hides it with a toast; any other status
                        // changes nothing on screen.
                        switch (searchUserBean.getStatu()) {
                            case 0:
                                final SearchUserBean.UserBean userifo = searchUserBean.getUserifo();
                                rlSearchResult.setVisibility(View.VISIBLE);
                                // The details row shows whichever of F_ZY and F_XJD is non-empty.
                                // For example, F_ZY "x" with F_XJD "" shows only tvSearchZy and no
                                // divider; both non-empty shows both plus viewVitical; both empty
                                // hides the whole row.
                                if (userifo.getF_ZY().length() < 1 && userifo.getF_XJD().length() < 1) {
                                    llSearchDetails.setVisibility(View.GONE);
                                }else {
                                    llSearchDetails.setVisibility(View.VISIBLE);
                                    if (userifo.getF_ZY().length() > 0 && userifo.getF_XJD().length() == 0) {
                                        tvSearchZy.setVisibility(View.VISIBLE);
                                        tvSearchXjd.setVisibility(View.GONE);
                                        viewVitical.setVisibility(View.GONE);
                                    }
                                    else if (userifo.getF_ZY().length() == 0 && userifo.getF_XJD().length() > 0) {
                                        tvSearchZy.setVisibility(View.GONE);
                                        tvSearchXjd.setVisibility(View.VISIBLE);
                                        viewVitical.setVisibility(View.GONE);
                                    } else {
                                        tvSearchXjd.setVisibility(View.VISIBLE);
                                        tvSearchZy.setVisibility(View.VISIBLE);
                                        viewVitical.setVisibility(View.VISIBLE);
                                    }
                                }

                                // The head icon path is appended to the server base URL and
                                // cropped to a circle; the default header image shows while
                                // loading and on failure.
                                Glide.with(context).load("https://www.backend.example/" + userifo.getF_HEADICON())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                        .placeholder(R.mipmap.date_header)
                                        .error(R.mipmap.date_header).into(ivSearchIcon);
                                tvSearchName.setText(userifo.getF_REALNAME());
                                // This replacement is what addContact later reads as the account
                                // to send the request to.
                                AddContactActivity.this.searchStr = userifo.getF_ACCOUNT();
                                tvSearchXjd.setText(userifo.getF_XJD());
                                tvSearchZy.setText(userifo.getF_ZY());
                                guserId = userifo.getF_ID();
                                break;
                            case 103:
                                showToast("用户不存在");
                                rlSearchResult.setVisibility(View.GONE);
                                break;
                        }
                    }
                });
    }


    @Override
    protected int initContentView() {
        // mHelper is a base-class field, created fresh here each time the layout id is requested.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        return R.layout.activity_add_contact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view in place, so it follows super.onCreate; a missing
        // required view makes the bind throw.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_back, R.id.btn_add_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add_contact:
                addContact();
                break;
        }
    }

    public void addContact() {
        showProgressDialog("加载中");
        // The account is the one of the user the search found.
        final String account = searchStr;
        // Adding oneself is rejected before the local list is scanned; each early exit dismisses
        // the progress dialog shown above.
        if(EMClient.getInstance().getCurrentUser().equals(account)){
            ToastUtil.showToast("不能添加自己");
            dismissProgressDialog();
            return;
        }
        List<EaseFriend> contactList = MWDBManager.getInstance().getContactList();
        for (EaseFriend easeFriend : contactList){
            // Only entries of type "0" count as existing friends; an account stored under any
            // other type still gets a request.
            if(easeFriend.getType().equals("0")){
                if(easeFriend.getAccount().equals(account)){
                    dismissProgressDialog();
                    ToastUtil.showToast("此用户已是你好友");
                    return;
                }
            }
        }
        // The IM addContact call blocks on the network, so it runs on a plain thread; dialogs and
        // toasts are touched only inside runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The request reason is the current user's real name followed by a fixed
                    // phrase.
                    String s = ImUser.REAL_NAME + "请求添加你为好友";
                    EMClient.getInstance().contactManager().addContact(account, s);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            dismissProgressDialog();
                            String s1 = getResources().getString(R.string.send_successful);
                            Toast.makeText(getApplicationContext(), s1, Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            dismissProgressDialog();
                            String s2 = getResources().getString(R.string.Request_add_buddy_failure);
                            // The failure toast appends the exception message to the localized
                            // failure text.
                            Toast.makeText(getApplicationContext(), s2 + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }


}
