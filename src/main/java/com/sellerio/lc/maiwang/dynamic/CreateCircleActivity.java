/*
 * Form for creating a circle. The user types a name, an optional description, an introduction and
 * an optional password, picks one picture, then saves. Saving validates the input and starts two
 * chained HTTP posts: uploadImg sends the compressed picture, and only on a zero status does its
 * callback call createCircle with the returned path and the password value. State shared across
 * these steps lives in two fields: newFile, set by onActivityResult, and content, set at save time
 * and read in the later callback. The picker is launched with request code 10000, which
 * onActivityResult matches.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nanchen.compresshelper.CompressHelper;
import com.vondear.rxtool.view.RxToast;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.PostSuccessBean;
import com.sellerio.lc.maiwang.customview.CustomRoundAngleImageView;
import com.sellerio.lc.maiwang.utils.FileUtils;
import com.sellerio.lc.maiwang.utils.GateWayMd5;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.RegexUtils;
import com.sellerio.lc.maiwang.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import okhttp3.Call;

/**
 * 创建圈子页面
 */

public class CreateCircleActivity extends NewBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;

    @BindView(R.id.ed_circle_title)
    EditText edCircleTitle;

    @BindView(R.id.rl_upload_img)
    RelativeLayout rlUploadImg;

    @BindView(R.id.iv_circle)
    CustomRoundAngleImageView ivCircle;

    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;

    @BindView(R.id.ed_des)
    EditText edDes;

    @BindView(R.id.et_psw)
    EditText etPsw;

    @BindView(R.id.et_psw2)
    EditText etPsw2;

    @BindView(R.id.et_introduction)
    EditText etIntroduction;

    /**
     * Compressed picture chosen in the picker. It stays null until onActivityResult runs, and save
     * refuses to proceed while it is null.
     */
    private File newFile = null;

    @Override
    protected int initContentView() {
        return R.layout.activity_create_circle;
    }

    @Override
    protected void initData() {
        tvTittle.setText("创建圈子");
    }


    @Override
    protected void initView() {
        if (mImmersionBar != null) {
            mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarAlpha(1f)
                    .statusBarDarkFont(true, 0.2f).navigationBarDarkIcon(true, 0.2f).init();
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_upload_img, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_upload_img:
                // Opens the image picker. The code 10000 must match the check in onActivityResult,
                // or the choice is ignored.
                ImgSelActivity.startActivity(this, setConfig(true, 1, false), 10000);
                break;
            case R.id.tv_save:
                // Stored in a field because createCircle reads it after two network round trips,
                // not from the EditText again.
                content = edCircleTitle.getText().toString().trim();
                if (content.isEmpty()) {
                    RxToast.warning("圈子名不能为空");
                    return;
                }

                if (newFile == null) {
                    RxToast.warning("请上传圈子图片");
                    return;
                }

                // The mismatch check runs first, so a filled first box with an empty second one is
                // reported as a mismatch. Two empty boxes pass and mean no password.
                if (!etPsw.getText().toString().trim().equals(etPsw2.getText().toString().trim())) {
                    RxToast.warning("两次输入的密码不匹配，请重试");
                    return;
                }
                String psw = etPsw.getText().toString().trim();
                // Reached only with equal passwords, so either both are empty (no format check) or
                // both hold psw, which RegexUtils.isPassword must accept. For example, "abc" in
                // both boxes matches and is then checked here.
                if (!etPsw.getText().toString().trim().isEmpty() && !etPsw2.getText().toString().trim().isEmpty() && !RegexUtils.isPassword(psw)) {
                    showToast("请输入6-20位英文或数字密码");
                    return;
                }
                // All checks have passed; the circle is created only after the upload succeeds.
                uploadImg();
                break;
        }
    }


    /**
     * Multipart post of the user id and newFile, sent under a file name built from ImUser.USER_ID;
     * results arrive in the StringCallback below.
     */
    private void uploadImg() {
        OkHttpUtils.post()
                .url("https://www.api-host.example/api/MaiWang/UploadFilePOST")
                .addParams("userId", String.valueOf(ImUser.USER_ID))
                .addFile("Picture", ImUser.USER_ID + "head_icon.jpg", newFile)
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Non-JSON bodies stop here with a format toast, before any parsing.
                        if (!JSONUtils.isJsonCorrect(response)) {
                            ToastUtil.showToast("数据格式错误");
                            return;
                        }
                        PostSuccessBean postSuccessBean = JSONUtils.parseObject(response, PostSuccessBean.class);
                        if (postSuccessBean != null) {
                            // Only status 0 continues. The returned data is appended to the fixed
                            // host prefix to form the picture URL, so data "a/b.jpg" becomes
                            // prefix + "a/b.jpg". Any other status, or a null parse, ends the flow
                            // without a message.
                            if (postSuccessBean.getStatu() == 0) {
                                String imgUrl = "https://www.api-host.example/" + postSuccessBean.getData();
                                // Clears a directory through FileUtils once the picture is on the
                                // server, before the circle request is sent.
                                FileUtils.deleteDir();
                                // An empty password is sent as an empty string. Otherwise only the
                                // GateWayMd5.toMD5 value goes out, not the typed text.
                                if (etPsw.getText().toString().trim().isEmpty()) {
                                    createCircle(imgUrl, "");
                                } else {
                                    createCircle(imgUrl, GateWayMd5.toMD5(etPsw.getText().toString().trim()));
                                }
                            }
                        }
                    }
                });
    }

    private String content = "";

    /**
     * Posts the circle fields: the name from content, the description, the picture URL, the
     * introduction as next, the password value as psd, and an empty pcid.
     */
    private void createCircle(final String url, String psw) {
        OkHttpUtils.post()
                .url("https://www.api-host.example/api/MaiWang/CreateMyQZ")
                .addParams("userId", String.valueOf(ImUser.USER_ID))
                .addParams("cname", content)
                .addParams("des", edDes.getText().toString().trim())
                .addParams("pic", url)
                .addParams("pcid", "")
                .addParams("next", etIntroduction.getText().toString().trim())
                .addParams("psd", psw)
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!JSONUtils.isJsonCorrect(response)) {
                            ToastUtil.showToast("数据格式错误");
                            return;
                        }
                        PostSuccessBean postSuccessBean = JSONUtils.parseObject(response, PostSuccessBean.class);
                        if (postSuccessBean != null) {
                            // Status 0 closes the form; any other status shows the server's msg,
                            // while a null parse shows nothing.
                            if (postSuccessBean.getStatu() == 0) {
                                RxToast.success("圈子创建成功");
                                finish();
                            } else {
                                RxToast.error(postSuccessBean.getMsg());
                            }
                        }

                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The swipe-back helper is set up before ButterKnife binds the fields that initData and
        // onClick use.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();

        ButterKnife.bind(this);

    }


    /**
     * Builds the picker config with a Glide-backed loader. Selection is single, a camera tile
     * comes first and no cropping follows; rememberSelected comes from the caller, which passes
     * false.
     */
    private ImgSelConfig setConfig(boolean multiSelect, int maxNum, boolean rememberSelected) {
        ImgSelConfig config = new ImgSelConfig.Builder(context, new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                //Glide 加载图片简单用法
                Glide.with(context).load(path).into(imageView);
            }
        })
                // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(rememberSelected)
                // "确认"按钮背景色
                .btnBgColor(Color.WHITE)
                // "确认"按钮文字颜色
                .btnTextColor(Color.BLUE)
                // 使用沉浸式状态栏
                .statusBarColor(R.color.white)
                // 返回图标ResId
                .backResId(R.mipmap.fan_hui)
                .title("插入图片")
                .titleColor(Color.WHITE)
                .titleBgColor(R.color.window_background)
                // 第一个是否显示相机
                .needCamera(true)
                // 选择拍照后是否裁剪
                .needCrop(false)
                .build();
        return config;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result with no Intent, leaves newFile and the preview
        // unchanged.
        if (requestCode == 10000 && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            System.out.println("====pathlist==" + pathList.toString());
            // Each path is compressed with CompressHelper and replaces newFile, so with several
            // paths the last one wins. The preview then shows it and the upload placeholder is
            // hidden.
            for (int i = 0; i < pathList.size(); i++) {
                File file = new File(pathList.get(i));
                newFile = CompressHelper.getDefault(getApplicationContext()).compressToFile(file);
                ivCircle.setVisibility(View.VISIBLE);
                Glide.with(context).load(newFile).into(ivCircle);
                rlUpload.setVisibility(View.GONE);
            }
        }
    }
}
