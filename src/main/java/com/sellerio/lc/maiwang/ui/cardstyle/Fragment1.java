/*
 * Shows a preview of business-card style 1, filled from the static ImUser fields, and lets the
 * user pick it. onCreateView binds the views through ButterKnife, copies name, position, phone,
 * email and company details into them, and loads the head icon through Glide. The button posts the
 * choice to the EditUser endpoint. On a success status it stores "1" in ImUser.MPYS and closes the
 * hosting activity. The view bindings live from onCreateView until onDestroyView.
 */
package com.sellerio.lc.maiwang.ui.cardstyle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.UserData;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Keeps no card data of its own. Values are read from ImUser only when the view is created, so a
 * later change to ImUser shows only after the view is rebuilt.
 */
public class Fragment1 extends Fragment {

    @BindView(R.id.home_company_name)
    TextView homeCompanyName;
    @BindView(R.id.card1_tel_tv)
    TextView card1TelTv;
    @BindView(R.id.card1_email_tv)
    TextView card1EmailTv;
    @BindView(R.id.card1_company_address)
    TextView card1CompanyAddress;
    @BindView(R.id.card1_name_tvspace)
    TextView card1NameTvspace;
    @BindView(R.id.card1_position)
    TextView card1Position;
    @BindView(R.id.card1_company_name)
    TextView card1CompanyName;
    @BindView(R.id.btn_choose_style)
    Button btnChooseStyle;
    @BindView(R.id.card1_head_icon)
    ImageView card1HeadIcon;
    /**
     * Set by ButterKnife.bind and released in onDestroyView. The view fields below are non-null
     * only between those two calls.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment1, null);
        // Must run before the setText calls, because until binding every view field is null.
        unbinder = ButterKnife.bind(this, rootView);

        homeCompanyName.setText(ImUser.COMPANY_NAME);
        card1CompanyAddress.setText(ImUser.COMPANY_ADDRESS);
        card1CompanyName.setText(ImUser.COMPANY_NAME);
        card1EmailTv.setText(ImUser.EMAIL);
        card1NameTvspace.setText(ImUser.REAL_NAME);
        card1Position.setText(ImUser.POSITION);
        card1TelTv.setText(ImUser.TEL);
        // The image URL is the fixed host followed by ImUser.HEAD_ICON. It is circle-cropped, and
        // card1_icon4 is shown if the load fails.
        Glide.with(getContext()).load("https://www.cardapp.example/" + ImUser.HEAD_ICON)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.card1_icon4)
                .into(card1HeadIcon);
        return rootView;
    }

    public static Fragment1 newInstance() {
        return new Fragment1();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_choose_style)
    public void onClick(View view) {
        // Posts userId, argument "mpys" and conct "1" as form fields. The "1" names this style and
        // matches the value written to ImUser.MPYS on success.
        OkHttpUtils.post().url("https://www.cardapp.example/api/MaiWang/EditUser")
                .addParams("userId", ImUser.USER_ID)
                .addParams("argument", "mpys")
                .addParams("conct", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // A response that fails the JSON check shows a toast and returns before parsing,
                // so ImUser.MPYS stays unchanged.
                if (!JSONUtils.isJsonCorrect(response)){
                    ToastUtil.showToast("数据有误");
                    return;
                }
                UserData userData = JSONUtils.parseObject(response, UserData.class);
                // Only statu 0 counts as success, and every other value gets the same failure
                // message. On success the local style is updated and the hosting screen, if still
                // there, closes.
                if (userData.getStatu() == 0){
                    ToastUtil.showToast("修改成功");
                    ImUser.MPYS = "1";
                    // getActivity() is null once the fragment is detached, so a late reply skips
                    // the finish.
                    if (getActivity() != null) getActivity().finish();
                } else {
                    ToastUtil.showToast("修改失败，请检查网络");
                }
            }
        });
    }
}
