/*
 * Shows a remote splash image with Glide and counts down on the ad_timer button, then opens
 * MainActivity when DemoHelper reports a login and LoginActivity otherwise. initData starts the
 * countdown. The timer's onFinish and the button's onClick route the same way, except that the
 * click cancels textTimer first, so onFinish cannot start a second navigation after the activity
 * has finished.
 */
package com.sellerio.lc.maiwang.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.chat.EMClient;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.utils.DemoHelper;

public class SplashActivity extends NewBaseActivity {


    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ad_timer)
    Button adTimer;
    /**
     * Held in a field so the skip click can cancel the countdown that initData started.
     */
    private CountDownTimer textTimer;
    /**
     * Seconds shown on the button. Each tick subtracts one before displaying, so the first tick
     * shows "跳过 3 s".
     */
    private Integer ms=4;

    @Override
    protected int initContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded image on disk, so
        // later launches can show the image from cache.
        Glide.with(context).load("https://app.example/image/kpy.jpg").diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImg);
        adCountDown();
    }

    @Override
    protected void initView() {
        if (mImmersionBar!=null){
            mImmersionBar.transparentStatusBar()
                    .statusBarAlpha(0.6f)
                    .statusBarDarkFont(false)
                    .init();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds ivImg, adTimer and the skip click to this activity's views.
        ButterKnife.bind(this);
    }

    public void adCountDown(){
        // Runs for 3000 ms with a tick every 1000 ms. Its callbacks arrive on the thread that
        // created it, here the UI thread, so onTick can change adTimer directly.
        textTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ms -=1;
                adTimer.setText("跳过 "+String.valueOf(ms)+" s");
            }

            @Override
            public void onFinish() {
                // Each openActivity is followed by finish(), so pressing back from the next screen
                // does not return to the splash.
                if (DemoHelper.getInstance().isLoggedIn()) {
                    // ** 免登陆情况 加载所有本地群和会话
                    // ** manually load all local groups and
                    // conversations in case we are auto login
                    EMClient.getInstance().chatManager().loadAllConversations();
                    EMClient.getInstance().groupManager().loadAllGroups();
                    openActivity(MainActivity.class,null);
                    finish();
                }else {
                    openActivity(LoginActivity.class,null);
                    finish();
                }
            }
        };
        textTimer.start();
    }

    @OnClick(R.id.ad_timer)
    public void onClick(View view) {
            if (DemoHelper.getInstance().isLoggedIn()) {
                // ** 免登陆情况 加载所有本地群和会话
                // ** manually load all local groups and
                // conversations in case we are auto login
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
                textTimer.cancel();
                openActivity(MainActivity.class,null);
                finish();
            }else {
                textTimer.cancel();
                openActivity(LoginActivity.class,null);
                finish();
            }

    }
}
