/*
 * Circle management screen with a back button and five rows, each starting a different activity
 * with no extras. The base activity supplies the layout hook, the status-bar helper and
 * openActivity. This class only fills in the layout id, the title text and the status-bar styling,
 * sets up swipe-back in onCreate and routes clicks by view id.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

/**
 * 圈子管理页面
 */

public class CircleManageActivity extends NewBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    @Override
    protected int initContentView() {
        return R.layout.activity_circle_manage;
    }

    @Override
    protected void initData() {
        tvTittle.setText("圈子管理");
    }


    @Override
    protected void initView() {
        // Styling is skipped when the base class has not created the immersion bar; otherwise the
        // status bar is white and opaque, with dark icons.
        if (mImmersionBar != null) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarAlpha(1f)
                    .statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();

        // Binds the @BindView fields and the @OnClick handler; until this runs, ivBack and
        // tvTittle are null.
        ButterKnife.bind(this);
    }


    /**
     * One handler covers all six clickable ids. openActivity receives null, so no extras are
     * passed.
     */
    @OnClick({R.id.iv_back, R.id.my_post_rl, R.id.my_collect_rl, R.id.my_focus_rl, R.id.my_circle_rl, R.id.my_reply_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.my_post_rl:
                openActivity(MyPostActivity.class, null);
                break;
            case R.id.my_collect_rl:
                openActivity(MycollectActivity.class, null);
                break;
            case R.id.my_focus_rl:
                openActivity(MyJoinCircleActivity.class, null);
                break;
            case R.id.my_circle_rl:
                openActivity(MyCircleActivity.class, null);
                break;
            case R.id.my_reply_rl:
                openActivity(MyReplyActivity.class, null);
                break;
        }
    }
}
