/*
 * Lets the user edit an existing circle's description, introduction, cover image and password,
 * then sends the changes to the server. initData fills the form from a MyJoinCircleBean passed in
 * the intent extras under "QZBEAN". It shows the old-password row only when that bean carries a
 * non-empty password. Choosing an image starts ImgSelActivity with request code 10000, and
 * onActivityResult compresses the pick into newFile and sets newPic. Saving first checks the
 * password fields. It then either uploads newFile and passes the returned path on to uploadCircle,
 * or calls uploadCircle straight away with the current picture URL; the screen closes only when
 * the server answers statu 0.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nanchen.compresshelper.CompressHelper;
import com.vondear.rxtool.view.RxToast;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.MyJoinCircleBean;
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

public class EditQZActivity extends NewBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_head_tittle)
    RelativeLayout rlHeadTittle;
    @BindView(R.id.tv_circle_title)
    TextView tvCircleTitle;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.iv_qz_pic)
    CustomRoundAngleImageView ivQzPic;
    @BindView(R.id.rl_upload_img)
    RelativeLayout rlUploadImg;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_psw2)
    EditText etPsw2;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.et_old_psw)
    EditText etOldPsw;
    @BindView(R.id.ll_old_psw)
    LinearLayout llOldPsw;
    /**
     * Circle being edited, read from the intent. Its ID is sent as circleid, and its PASSWORD is
     * compared with the hashed old-password entry.
     */
    private MyJoinCircleBean bean;
    /**
     * Compressed copy of the most recently picked image. It is uploaded only when newPic is true.
     */
    private File newFile = null;
    private boolean newPic = false;
    /**
     * Value sent as "psd". It is rebuilt on every save tap: the MD5 of the new entry, or oldPsw
     * when that entry is blank.
     */
    private String newPsw = "";
    /**
     * Stored password hash taken from bean. A non-empty value makes the old-password row appear,
     * and that row then becomes required on save.
     */
    private String oldPsw;

    @Override
    protected void initData() {
        // The launching screen must supply the bean under "QZBEAN"; every later step of the save
        // flow reads from it.
        bean = (MyJoinCircleBean) getIntentData().getSerializable("QZBEAN");
        tvCircleTitle.setText(bean.getCIRCLENAME());
        Glide.with(context).load(bean.getPIC()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.placeholder_tab).error(R.mipmap.placeholder_tab)
                .into(ivQzPic);
        etDes.setText(bean.getDESCRIBE());
        etIntroduction.setText(bean.getNEXT());
        oldPsw = bean.getPASSWORD();
        // The visibility set here is what the save handler later uses to decide whether the old
        // password must be checked.
        if (oldPsw != null && !oldPsw.isEmpty()) {
            llOldPsw.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initView() {
        if (mImmersionBar != null) {
            mImmersionBar.fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarAlpha(1.0f)
                    .statusBarDarkFont(true, 0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .init();
        }
    }

    @Override
    protected int initContentView() {
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();

        return R.layout.activity_edit_qz;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds a single-image picker config with no cropping and a camera entry, using Glide to draw
     * thumbnails. Of the arguments, only rememberSelected reaches the builder.
     */
    private ImgSelConfig setConfig(boolean isMuti, int maxnum, boolean rememberSelected) {
        ImgSelConfig config = new ImgSelConfig.Builder(context, new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        })
                .multiSelect(false)
                .rememberSelected(rememberSelected)
                .btnBgColor(Color.WHITE)
                .btnTextColor(Color.BLUE)
                .statusBarColor(R.color.white)
                .backResId(R.mipmap.fan_hui)
                .title("插入图片")
                .titleColor(Color.WHITE)
                .titleBgColor(R.color.window_background)
                .needCrop(false)
                .needCamera(true)
                .build();
        return config;
    }

    @OnClick({R.id.iv_back, R.id.rl_upload_img, R.id.tv_save})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:  //保存
                // The format rule applies only when both new-password fields are filled. For
                // example, "abc" typed twice fails RegexUtils.isPassword, so a toast is shown and
                // the save stops here.
                String psw = etPsw.getText().toString().trim();
                if (!(etPsw.getText().toString().trim().isEmpty()) && !(etPsw2.getText().toString().trim().isEmpty())) {

                    if (!RegexUtils.isPassword(psw)) {
                        showToast("请输入6-20位英文或数字密码");
                        return;
                    }
                }
                // Reset on each tap so a value from an earlier attempt is not reused. With both
                // new fields blank, the stored hash is sent back unchanged.
                newPsw = "";
                if (!etPsw.getText().toString().trim().isEmpty()) {
                    newPsw = GateWayMd5.toMD5(etPsw.getText().toString().trim());
                }
                if (newPsw.isEmpty()) {
                    newPsw = oldPsw;
                }

                // When the row is shown, the typed old password is hashed with GateWayMd5.toMD5
                // and must equal the stored hash exactly; a blank entry is rejected first.
                if (llOldPsw.getVisibility() == View.VISIBLE) {
                    if (etOldPsw.getText().toString().trim().isEmpty()) {
                        RxToast.warning("请输入原密码");
                        return;
                    }
                    if (!bean.getPASSWORD().equals(GateWayMd5.toMD5(etOldPsw.getText().toString().trim()))) {
                        RxToast.error("原密码输入错误");
                        return;
                    }
                }
                // This check runs after the old-password check. Two blank fields count as equal
                // and pass, while "abc123" against "abc124" shows a warning and stops.
                if (!(etPsw.getText().toString().trim().equals(etPsw2.getText().toString().trim()))) {
                    RxToast.warning("两次输入的密码不匹配，请重试");
                    return;
                }

                // A freshly picked image goes through uploadImg first, which then calls
                // uploadCircle itself. Otherwise the existing picture URL is resent.
                if (newPic) {
                    uploadImg();
                } else {
                    uploadCircle(bean.getPIC());
                }

                break;
            case R.id.rl_upload_img:
                // The request code 10000 must match the check in onActivityResult, or the picked
                // image is never handled.
                ImgSelActivity.startActivity(this, setConfig(true, 1, false), 10000);  //必须要这个返回的requestCode = 10000
                break;
        }
    }

    /**
     * Posts newFile as multipart field "Picture", named from the user id plus "head_icon.jpg". On
     * statu 0 it builds the full image URL by prefixing the server base to the returned data, then
     * continues with uploadCircle. A null parse or any other statu ends the save with no message.
     */
    private void uploadImg() {
        OkHttpUtils.post()
                .url("https://www.server.example/api/MaiWang/UploadFilePOST")
                .addParams("userId", String.valueOf(ImUser.USER_ID))
                .addFile("Picture", ImUser.USER_ID + "head_icon.jpg", newFile)
                .build().execute(new StringCallback() {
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

                PostSuccessBean bean = JSONUtils.parseObject(response, PostSuccessBean.class);
                if (bean != null) {
                    int statu = bean.getStatu();
                    if (statu == 0) {
                        String imgUrl = "https://www.server.example/" + bean.getData();
                        FileUtils.deleteDir();
                        uploadCircle(imgUrl);
                    }
                }

            }
        });
    }

    /**
     * Description:设置完成头像照片返回进图这里调取方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the picker is cancelled, is ignored. Each returned path is
        // compressed in turn, so with several paths the last one ends up in newFile and on screen.
        if (requestCode == 10000 && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            System.out.println("====pathlist==" + pathList.toString());
            for (int i = 0; i < pathList.size(); i++) {
                File fileOrig = new File(pathList.get(i));
                newFile = CompressHelper.getDefault(getApplicationContext()).compressToFile(fileOrig);
                Glide.with(context).load(newFile).into(ivQzPic);
                rlUpload.setVisibility(View.GONE);
                newPic = true;
            }
        }
    }

    /**
     * The parameter newPic is the picture URL and shadows the boolean field. It sends the trimmed
     * text fields together with newPsw. The activity finishes only on statu 0; other statu values
     * and network errors show an error toast and leave the form open.
     */
    private void uploadCircle(String newPic) {
        OkHttpUtils.post().url("https://www.server.example/api/MaiWang/UpdateQzPsd")
                .addParams("userid", ImUser.USER_ID)
                .addParams("circleid", bean.getID())
                .addParams("psd", newPsw)
                .addParams("pic", newPic)
                .addParams("next", etIntroduction.getText().toString().trim())
                .addParams("dec", etDes.getText().toString().trim())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                RxToast.error("修改失败，请检查网络！");
            }

            @Override
            public void onResponse(String response, int id) {
                if (!JSONUtils.isJsonCorrect(response)) {
                    ToastUtil.showToast("数据格式错误");
                    return;
                }
                PostSuccessBean bean = JSONUtils.parseObject(response, PostSuccessBean.class);
                if (bean != null) {
                    int statu = bean.getStatu();
                    if (statu != 0) {
                        RxToast.error("修改失败，请重试");
                    } else {
                        RxToast.success("圈子修改成功");
                        finish();
                    }
                }
            }
        });
    }
}
