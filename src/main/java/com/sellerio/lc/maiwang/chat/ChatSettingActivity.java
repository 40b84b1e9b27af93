/*
 * Screen that lets the user pick one image as the chat background or open a history search for the
 * current chat partner. ButterKnife routes clicks to onClick. The background row launches the
 * image selector with request code 10000. onActivityResult then copies the chosen file into
 * copyPath through copyFile, which records the new path in MWDBManager together with
 * ImUser.USER_PHONE and the toChatUsername extra. Any RESULT_OK that reaches the end of
 * onActivityResult reports OK to the caller and closes this screen.
 */
package com.sellerio.lc.maiwang.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.BackImageBean;
import com.sellerio.lc.maiwang.db.MWDBManager;
import com.sellerio.lc.maiwang.utils.ImUser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public class ChatSettingActivity extends NewBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_chat_setback)
    RelativeLayout rlChatSetback;
    @BindView(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    /**
     * Ends with a slash because copyFile appends the file name directly, with no separator of its
     * own.
     */
    String copyPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.sellerio.lc.maiwang/";

    @Override
    protected int initContentView() {
        return R.layout.activity_chat_setting;
    }

    @Override
    protected void initView() {
        if (mImmersionBar != null) {
            // Styling applies only when the base class has provided mImmersionBar.
            mImmersionBar.fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1.0f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        }

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mHelper is inherited from the base class and is replaced here with a helper attached to
        // this activity.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
            ButterKnife.bind(this);
    }

    /**
     * All three views route to this one handler, and the switch chooses the action by view id.
     */
    @OnClick({R.id.rl_chat_setback, R.id.iv_back, R.id.rl_search_history})
    public void onClick(View v) {
        switch (v.getId()) {
            // The request code 10000 must match the check in onActivityResult.
            case R.id.rl_chat_setback:
                //更换背景
                ImgSelActivity.startActivity(this, setConfig(true, 1, false), 10000);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search_history:
                // Forwards this screen's toChatUsername extra under the key toChat; if the extra
                // is absent, null is passed on.
                Bundle extras = new Bundle();
                extras.putString("toChat", getIntent().getStringExtra("toChatUsername"));
                Intent intent = new Intent(ChatSettingActivity.this, SearchHistoryActivity.class);
                intent.putExtras(extras);
                // onActivityResult has no branch for request code 1, but an OK result from the
                // search screen still closes this one through the check at its end.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first path in the result list is used, since the selector is set to return at
        // most one image.
        if (requestCode == 10000) {
            if (resultCode == RESULT_OK && data != null) {
                List<String> pathList = data.getStringArrayListExtra("result");
                if (pathList != null && pathList.size() > 0) {
                    // A path that is not a regular file returns here, which also skips the
                    // OK-and-finish step below, so the screen stays open.
                    if (!new File(pathList.get(0)).isFile()) {
                        return;
                    }
                    copyFile(new File(pathList.get(0)), copyPath);
                }
            }
        }
   // Runs for any request code, so an OK result from either launched screen closes this one.
   if (resultCode==RESULT_OK){
       setResult(RESULT_OK);
       finish();
   }
}



    /**
     * Copies source into targetDir under the current millisecond time plus .jpg; a call at time
     * 12345 ms writes targetDir + "12345.jpg". Returns true only when the channel transfer
     * completes, and on that path it also saves the destination with the current user and chat
     * partner.
     */
    public boolean copyFile(File source, String targetDir) {
        if (null == source || null == targetDir) {
            return false;
        }
        String destPath = targetDir + System.currentTimeMillis() + ".jpg";
        File dest = new File(destPath);
        // Creates the target directory if it is missing.
        dest.getParentFile().mkdirs();
        if (dest.exists()) {
            // A file left by an earlier call in the same millisecond is removed so the copy starts
            // from an empty file.
            dest.delete();
        }
        try {
            // A failure here is only logged; the FileOutputStream below creates or truncates the
            // file itself and throws if it cannot.
            dest.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        boolean success = false;
        FileChannel inChannel;
        FileChannel outChannel;
        try {
            inChannel = new FileInputStream(source).getChannel();
            outChannel = new FileOutputStream(dest).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            success = true;
            // Saved only after the transfer returns without an exception, so a copy that throws
            // leaves the database unchanged.
            MWDBManager.getInstance().saveBackPath(new BackImageBean(ImUser.USER_PHONE, getIntent().getStringExtra("toChatUsername"), destPath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Both exception paths return false.
            return success;
        } catch (IOException e) {
            e.printStackTrace();
            return success;
        }
        // Close failures are only logged and do not change the returned result.
        try {
            inChannel.close();
            outChannel.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Builds the selector settings: single selection, at most one image, camera entry shown, no
     * crop; isNeedCamera sets rememberSelected.
     */
    public ImgSelConfig setConfig(boolean multiChecked, int maxSelect, boolean isNeedCamera) {
        ImgSelConfig config = new ImgSelConfig.Builder(
                context,
                new ImageLoader() {
                    @Override
                    public void displayImage(Context context, String path, ImageView imageView) {
                        // Glide shows date_header in each thumbnail until its image loads.
                        Glide.with(context).load(path).placeholder(R.mipmap.date_header).into(imageView);
                    }
                })
                .multiSelect(false)
                .rememberSelected(isNeedCamera)
                // 选择框的颜色
                .btnBgColor(Color.GRAY)

                // 文字的颜色
                .btnTextColor(Color.BLUE)

                // 状态栏的颜色
                .statusBarColor(Color.parseColor("#3F51B5"))
                // 返回图标ResId
                .backResId(R.mipmap.fan_hui)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(R.color.window_background)

                // 设置最多选择数
                .maxNum(1)

                // 第一个是否显示相机
                .needCamera(true)

                .needCrop(false)
                .cropSize(1, 1, 500, 500)
                .build();

        return config;

    }
}
