/*
 * Entry screen that asks a server endpoint whether splash content exists and chooses the next
 * screen from the answer. Non-empty data leads to SplashActivity. Otherwise, a user who is logged
 * in locally and has a stored userId goes to MainActivity after a short pause, and anyone else
 * sees the register and login buttons. A first launch, keyed on the first_open preference, opens
 * WelcomeGuideActivity instead. The buttons are looked up in initView and later shown or hidden by
 * the network callback, so that callback relies on initView having run.
 */
package com.sellerio.lc.maiwang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EasyUtils;
import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.PostSuccessBean;
import com.sellerio.lc.maiwang.common.log.Log;
import com.sellerio.lc.maiwang.utils.DemoHelper;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.SharedPreferencesUtil;
import com.sellerio.lc.maiwang.utils.StatusBarUtil;
import com.sellerio.lc.maiwang.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WelcomeActivity extends NewBaseActivity implements View.OnClickListener {
    /**
     * Looked up in initView; the TopCon response decides whether they are shown.
     */
    Button register, login;

    /**
     * Minimum time in milliseconds before a logged-in user is sent to MainActivity, counting the
     * time spent loading chat data.
     */
    private static final int sleepTime = 2000;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            openActivity(MainActivity.class, null);
            finish();
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
        // The post is sent with no parameters, and its result is handled only in the callback
        // below.
        OkHttpUtils
                .post()
                .url("https://www.app.example/api/MaiWang/TopCon")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows the exception message, leaving the user on
                        // this screen with the buttons unchanged.
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A response that is not valid JSON ends with the format-error toast and
                        // no navigation.
                        if (JSONUtils.isJsonCorrect(response)) {
                            PostSuccessBean bean = JSONUtils.parseObject(response, PostSuccessBean.class);
                            // A non-empty data value means splash content is available, so
                            // SplashActivity takes over; an empty value falls through to the login
                            // check.
                            if (!bean.getData().isEmpty()) {
                                openActivity(SplashActivity.class, null);
                                finish();
                            } else {
                                //查看本地是否登录过
                                if (DemoHelper.getInstance().isLoggedIn()) {
                                    // Times the loading of conversations and groups so the pause
                                    // below can subtract that time.
                                    long start = System.currentTimeMillis();
                                    // 加载所有会话到内存
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                    // 加载所有群组到内存
                                    EMClient.getInstance().groupManager().loadAllGroups();
                                    long costTime = System.currentTimeMillis() - start;

                                    EasyUtils.getTopActivityName(EMClient.getInstance().getContext());
                                    // The automatic jump needs both the chat login and a saved
                                    // userId. The buttons are hidden first so they cannot be
                                    // tapped during the wait.
                                    if (!TextUtils.isEmpty(MWApplication.SP.getString("userId", ""))) {
                                        register.setVisibility(View.GONE);
                                        login.setVisibility(View.GONE);
                                        // 等待sleeptime时长, without holding the main thread.
                                        // Example: if loading took 500 ms, this waits 1500 ms. If
                                        // loading took 2000 ms or more, there is no wait at all.
                                        login.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                openActivity(MainActivity.class, null);
                                                finish();
                                            }
                                        }, Math.max(0, sleepTime - costTime));
                                    }
                                } else {
                                    // Without a local login, the user chooses between registering
                                    // and logging in.
                                    register.setVisibility(View.VISIBLE);
                                    login.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ToastUtil.showToast("数据格式错误");
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        register = (Button) findViewById(R.id.register);
        login = (Button) findViewById(R.id.login);
        register.setOnClickListener(this);
        login.setOnClickListener(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态透明
        StatusBarUtil.setTranslucentStatus(this);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格, 否则你可以选择性注释掉这个if内容
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true, so a launch with no stored value goes to the guide.
        boolean isFirst = SharedPreferencesUtil.getBoolean(this, "first_open", true);
        if (isFirst) {
            openActivity(WelcomeGuideActivity.class, null);
            finish();
        } else {
            // Gives DemoHelper a handler on the main looper, and only on launches that stay on
            // this screen.
            DemoHelper.getInstance().initHandler(getMainLooper());
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 连接华为移动服务
     */
    private void connectHMSAgent() {
        HMSAgent.connect(this, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                Log.e("MainActivity：", "HMS connect end:" + rst);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Unlike the automatic paths, these clicks do not call finish(), so this activity stays in
        // the back stack.
        switch (view.getId()) {
            case R.id.register:

                openActivity(RegisteredActivity.class, null);
                break;
            case R.id.login:
                openActivity(LoginActivity.class, null);
                break;
        }
    }
}
