/*
 * Shows the registration agreement as a web page, with a progress bar that tracks loading and a
 * back button that closes the screen. The status bar is set up the same way as on the registration
 * screen. Links open inside the same view, and the web view is destroyed when the screen ends.
 */
package com.sellerio.lc.maiwang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yuyh.library.imgsel.utils.LogUtils;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.mark.Mark;
import com.sellerio.lc.maiwang.utils.StatusBarUtil;
import com.sellerio.lc.maiwang.utils.X5WebView;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public class SecurityAgreementActivity extends NewBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.wv)
    X5WebView wv;

    @Override
    protected int initContentView() {
        return R.layout.activity_security_agreement;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        tvTittle.setText("《用户注册协议》");
        // Progress runs from 0 to 100. Below 100 the bar is shown with that value, and at 100 it
        // is hidden. The null checks make the callback do nothing when pb is not set.
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                LogUtils.e(i);
                if (pb != null) {
                    if (i == 100) {
                        if (pb != null) {
                            pb.setVisibility(View.GONE);
                        }
                    } else {
                        if (pb != null) {
                            pb.setVisibility(View.VISIBLE);
                            pb.setProgress(i);
                        }
                    }
                }
            }
        });
        // Every link is loaded in this same view and true is returned, so the page stays in this
        // screen.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                webView.loadUrl(str);
                return true;
            }
        });

        wv.loadUrl(Mark.REGISTER_AGREEMENT_URL);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The web view is emptied and destroyed before super.onDestroy, while the field is still
        // set.
        if (wv != null) {
            wv.removeAllViews();
            wv.destroy();
        }
        super.onDestroy();
    }

}
