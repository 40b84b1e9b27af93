/*
 * Shows and edits the signed-in user's profile on the "my" tab. initView builds one row per FIELDS
 * entry, tagged with its index, then four rows tagged with resource ids; onClick tells them apart
 * by tag and opens either a screen or ModifyDataActivity with the field index. show fills the rows
 * from the ImUser fields every time the tab appears. A picked head icon comes back through
 * onActivityResult and MyPresenter uploads it. On success ImUser.HEAD_ICON is replaced and the
 * view redrawn; the other view callbacks only drive the progress dialog and toasts.
 */
package com.sellerio.lc.maiwang.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.activity.MyLuckyDrawActivity;
import com.sellerio.lc.maiwang.base.NewBaseFragment;
import com.sellerio.lc.maiwang.bean.PostSuccessBean;
import com.sellerio.lc.maiwang.contract.MyContract;
import com.sellerio.lc.maiwang.contract.presenter.MyPresenter;
import com.sellerio.lc.maiwang.dynamic.CircleManageActivity;
import com.sellerio.lc.maiwang.dynamic.NewMessageActivity;
import com.sellerio.lc.maiwang.ui.cardstyle.CardStyleActivity;
import com.sellerio.lc.maiwang.ui.other.ModifyDataActivity;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.util.List;

/**
 * The "my" tab: head icon (tap to change it), name, the profile fields (each opens
 * ModifyDataActivity with its "title" index), the card style, the lucky draw, circle management and the messages.
 */
public class MyFragment extends NewBaseFragment implements MyContract.View<PostSuccessBean>, View.OnClickListener {
    /**
     * The image picker is started with this request code, and it is the only code onActivityResult
     * acts on.
     */
    public static final int REQUEST_HEAD_ICON = 10001;
    /** ModifyDataActivity's fields, in the order of its "title" extra. */
    private static final String[] FIELDS = {"姓名", "昵称", "兴趣爱好", "个人标签", "职业", "职位", "电话", "邮箱",
            "故乡", "现居地", "公司名称", "公司地址", "个人简介"};
    /**
     * These views stay null until onCreateView finds them, which show checks before filling them.
     */
    ImageView ivHead;
    TextView tvName;
    LinearLayout llRows;
    private MyPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        setContentView(R.layout.fragment_my);
        ivHead = view.findViewById(R.id.iv_head);
        tvName = view.findViewById(R.id.tv_name);
        llRows = view.findViewById(R.id.ll_rows);
        return view;
    }

    @Override
    public void initView() {
        presenter = new MyPresenter(this);
        ivHead.setOnClickListener(this);
        // Field rows are added first, so child i of llRows is FIELDS[i] and carries tag i; show
        // relies on this order.
        for (int i = 0; i < FIELDS.length; i++) {
            addRow(FIELDS[i], i);
        }
        // These rows carry resource ids as tags. onClick compares a tag with these ids first and
        // treats any other tag as a field index.
        addRow("名片样式", R.id.row_card_style);
        addRow("我的抽奖", R.id.row_lucky_draw);
        addRow("圈子管理", R.id.row_circle_manage);
        addRow("我的消息", R.id.row_messages);
    }

    private void addRow(String label, int tag) {
        View row = inflater.inflate(R.layout.item_my_row, llRows, false);
        ((TextView) row.findViewById(R.id.tv_label)).setText(label);
        // The tag is boxed as an Integer, and onClick unboxes it with a cast.
        row.setTag(tag);
        row.setOnClickListener(this);
        llRows.addView(row);
    }

    @Override
    public void initData() {
        show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        show();
    }

    /** Fills the head icon, the name and each field's current value from ImUser. */
    private void show() {
        // This returns quietly when the views haven't been found yet, since onResume and
        // onHiddenChanged can both call it.
        if (ivHead == null) {
            return;
        }
        tvName.setText(ImUser.REAL_NAME);
        // The values have the same order and length as FIELDS, 13 each, so values[i] goes to the
        // row labelled FIELDS[i].
        String[] values = {ImUser.REAL_NAME, ImUser.NICK_NAME, ImUser.HOBBY, ImUser.LABEL, ImUser.JOB, ImUser.POSITION,
                ImUser.TEL, ImUser.EMAIL, ImUser.HOMETOWN, ImUser.LOCATION, ImUser.COMPANY_NAME,
                ImUser.COMPANY_ADDRESS, ImUser.GXQM};
        for (int i = 0; i < values.length; i++) {
            ((TextView) llRows.getChildAt(i).findViewById(R.id.tv_value)).setText(values[i]);
        }
        // The stored head icon is a path joined onto a fixed host. The image is cropped to a
        // circle, and a failed load shows the bundled card1_icon4 image.
        Glide.with(this).load("https://www.cardapp.example/" + ImUser.HEAD_ICON)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.card1_icon4).into(ivHead);
    }

    @Override
    public void onClick(View v) {
        // The head view is checked first and returns early because it carries no tag, so the cast
        // below would fail for it.
        if (v.getId() == R.id.iv_head) {
            // The picker allows a single image, with a camera option, and its result comes back
            // under REQUEST_HEAD_ICON.
            ImgSelActivity.startActivity(getActivity(), new ImgSelConfig.Builder(getActivity(), new ImageLoader() {
                @Override
                public void displayImage(Context context, String path, ImageView imageView) {
                    Glide.with(context).load(path).into(imageView);
                }
            }).multiSelect(false).maxNum(1).title("头像").titleColor(Color.WHITE).needCamera(true).build(), REQUEST_HEAD_ICON);
            return;
        }
        int tag = (int) v.getTag();
        if (tag == R.id.row_card_style) {
            openActivity(CardStyleActivity.class, null);
        } else if (tag == R.id.row_lucky_draw) {
            openActivity(MyLuckyDrawActivity.class, null);
        } else if (tag == R.id.row_circle_manage) {
            openActivity(CircleManageActivity.class, null);
        } else if (tag == R.id.row_messages) {
            openActivity(NewMessageActivity.class, null);
        } else {
            // Any other tag is a field index from 0 to 12 and is passed as "title"; tapping 职业,
            // for example, sends title 4.
            Bundle bundle = new Bundle();
            bundle.putInt("title", tag);
            openActivity(ModifyDataActivity.class, bundle);
        }
    }

    /** The picked head icon, handed on by MainActivity. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a missing intent are ignored.
        if (requestCode == REQUEST_HEAD_ICON && resultCode == Activity.RESULT_OK && data != null) {
            List<String> paths = data.getStringArrayListExtra("result");
            if (paths != null && !paths.isEmpty()) {
                // Only the first path is uploaded, because the picker allows one; the outcome
                // comes back through this fragment's MyContract.View methods.
                presenter.uploadToOss(paths.get(0), context.get());
            }
        }
    }

    @Override
    public void setSucessView(PostSuccessBean bean) {
        dismissProgressDialog();
        // The value the server returns becomes the new icon path, and show reloads the image from
        // it.
        ImUser.HEAD_ICON = bean.getData();
        show();
    }

    @Override
    public void onErrorProgressDialog(Throwable e) {
        dismissProgressDialog();
        toastException(e);
    }

    @Override
    public void onStartProgressDialog() {
        showProgressDialog("上传中");
    }

    @Override
    public void onFaildProgressDialog(String mess) {
        showErrorProgress(mess);
    }

    @Override
    public void onHideProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    public void onShowProgress() {
        showProgressDialog();
    }

    @Override
    public void onHideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void failed(String str) {
        showErrorProgress(str);
    }

    @Override
    public void showError(Throwable ex) {
        toastException(ex);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }
}
