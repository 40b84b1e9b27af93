/*
 * A search entry screen: a query field whose button label switches between search and cancel,
 * above one tag list that shows hot keywords from the server and past searches from the local
 * database. initView wires the text and keyboard listeners and builds the RecyclerView, using a
 * vlayout DelegateAdapter that holds a single SearchTagAdapter. initData then loads up to 9 hot
 * keys into that adapter, so it relies on initView having run. The keyboard, the button and the
 * tags all submit through startSearchResult. An empty query closes the screen instead.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.LoginActivity;
import com.sellerio.lc.maiwang.adapter.SearchTagAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.SearchHistoryJson;
import com.sellerio.lc.maiwang.bean.SearchHotBean;
import com.sellerio.lc.maiwang.utils.DBUtils;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//搜索主题
public class SearchPostActivity extends NewBaseActivity implements SearchTagAdapter.TagClickListener {
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.ll_posting)
    LinearLayout llPosting;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv)
    RecyclerView rv;
    private VirtualLayoutManager layoutManager;
    /**
     * A raw list of sub-adapters handed to delegateAdapter. It only ever holds searchTagAdapter.
     */
    private LinkedList mAdapters;
    private DelegateAdapter delegateAdapter;
    private SearchTagAdapter searchTagAdapter;
    /**
     * The last submitted keyword, trimmed. Both the keyboard action and the button set it.
     */
    private String keyWord = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_search_post;
    }

    @Override
    protected void initData() {
        getHotKeys();
    }

    /**
     * Fetches page 1 of up to 9 hot keywords. Unlike the circle search, no user id is sent.
     */
    private void getHotKeys() {

        OkHttpUtils
                .post()
                .url("https://www.api-host.example/api/MaiWang/HotKeyList")
                .addParams("pageindex", "1")
                .addParams("pagesize", "9")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class, null);
                            finishAll();
                            // Returns so that parsing is skipped once the login screen has been
                            // opened.
                            return;
                        }
                        List<SearchHotBean> hotList = new ArrayList<>();
                        // statu defaults to 1, so a parse failure falls to the default branch.
                        // That branch shows msg as read so far, which is null if the failure came
                        // before it.
                        int statu = 1;
                        String msg = null;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String hotKeys = jsonObject.getString("data");
                            hotList = JSONUtils.parseArray(hotKeys, SearchHotBean.class);
                            statu = jsonObject.getInt("statu");
                            msg = jsonObject.getString("msg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (statu) {
                            case 0:
                                // An empty result keeps whatever hot list the adapter already
                                // holds.
                                if (hotList.size() > 0) {
                                    searchTagAdapter.setHotList(hotList);
                                }
                                break;
                            case 103:   //未登录
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class, null);
                                finishAll();
                                break;
                            default:
                                showWarnProgressDialog(msg);
                                break;
                        }
                    }
                });

    }

    @Override
    protected void initView() {
        if (mImmersionBar != null) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        }
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged tests the old text, but afterTextChanged runs after each edit
                // and sets the label from the new text. The label therefore ends as "搜索" when the
                // trimmed text is non-empty and "取消" otherwise. For example, typing "a" into an
                // empty field leaves "搜索".
                if (!s.toString().trim().isEmpty()) {
                    tvSearch.setText("搜索");
                } else {
                    tvSearch.setText("取消");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().trim().isEmpty()) {
                    tvSearch.setText("搜索");
                } else {
                    tvSearch.setText("取消");
                }
            }
        });
        //监听软键盘的发送、完成和回车按键
        query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this fires on IME send or done whatever the event
                // is, or on an Enter key-down event. Returning false leaves the editor's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE || event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction()) {
                    keyWord = query.getText().toString().trim();
                    // Empty trimmed input closes the screen, which matches the cancel label shown
                    // for that state.
                    if (query.getText().toString().trim().isEmpty()) {
                        finish();
                    } else {
                        startSearchResult(keyWord);
                    }
                }
                return false;
            }
        });
        mAdapters = new LinkedList();
        layoutManager = new VirtualLayoutManager(activity.get());
        rv.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rv.setRecycledViewPool(viewPool);
        // View type 0 keeps up to 10 recycled holders in this pool.
        viewPool.setMaxRecycledViews(0, 10);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        rv.setAdapter(delegateAdapter);
        // The history list is read from the database synchronously, before the adapter is
        // attached.
        searchTagAdapter = new SearchTagAdapter(activity.get(), getSingleLayoutHelper(), R.layout.item_search_tag, 1, 1);
        //获得历史记录表
        List<SearchHistoryJson> historyList = DBUtils.findHistoryAllInfo();
        searchTagAdapter.setHistoryList(historyList);
        mAdapters.add(searchTagAdapter);
        // setAdapters is called after the list has been filled, so the delegate renders
        // searchTagAdapter.
        delegateAdapter.setAdapters(mAdapters);
        // Tag clicks come back to this activity through onHotTagClick and onHistoryTagClick.
        searchTagAdapter.setTagClickListener(this);
    }

    @OnClick(R.id.tv_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Same rule as the keyboard action: empty input finishes, and anything else is
                // searched.
                keyWord = query.getText().toString().trim();
                if (query.getText().toString().trim().isEmpty()) {
                    finish();
                } else {
                    startSearchResult(keyWord);
                }
                break;
        }
    }

    /**
     * Stores the keyword in history before reading the table back, and refreshes the tags only
     * when the table is non-empty, which queries it twice. The keyword goes to
     * SearchResultActivity as the "key" extra, and this activity finishes, so going back from the
     * results does not return here.
     */
    private void startSearchResult(String name) {
        SearchHistoryJson model = new SearchHistoryJson();
        model.setKeyWords(name);
        DBUtils.insertInfo(model);
        if (DBUtils.findHistoryAllInfo().size() > 0) {
            searchTagAdapter.setHistoryList(DBUtils.findHistoryAllInfo());
        }
        Bundle bundle = new Bundle();
        bundle.putString("key", name);
        openActivity(SearchResultActivity.class, bundle);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        ButterKnife.bind(this);
    }

    @Override
    public void onHotTagClick(SearchHotBean name) {
        // A hot tag searches by its KEY value, and a history tag by its stored keywords.
        startSearchResult(name.getKEY());
    }

    @Override
    public void onHistoryTagClick(SearchHistoryJson name) {
        startSearchResult(name.getKeyWords());
    }

    @NonNull
    private SingleLayoutHelper getSingleLayoutHelper() {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        // 0xffffffff is opaque white in ARGB.
        layoutHelper.setBgColor(0xffffffff);
        return layoutHelper;
    }
}
