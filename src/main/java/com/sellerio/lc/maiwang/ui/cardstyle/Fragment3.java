/*
 * Shows a preview of business-card style 3, with a circular head icon, and lets the user pick it.
 * onCreateView binds the views through ButterKnife, fills them from the static ImUser fields and
 * loads the icon through Glide. The button posts conct "3" to the EditUser endpoint. A reply with
 * statu 0 stores "3" in ImUser.MPYS and finishes the host activity. Any other status shows a
 * failure toast, and invalid JSON shows a data-error toast.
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

public class Fragment3 extends Fragment {
    @BindView(R.id.card3_tel_tv)
    TextView card3TelTv;
    @BindView(R.id.card3_email_tv)
    TextView card3EmailTv;
    @BindView(R.id.card3_company_address)
    TextView card3CompanyAddress;
    @BindView(R.id.card3_name_tvspace)
    TextView card3NameTvspace;
    @BindView(R.id.card3_position)
    TextView card3Position;
    @BindView(R.id.card3_company_name)
    TextView card3CompanyName;
    @BindView(R.id.btn_choose_style)
    Button btnChooseStyle;
    @BindView(R.id.card3_head_icon)
    ImageView card3HeadIcon;
    /**
     * Released in onDestroyView. Calling unbind on it a second time throws.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment3, null);
        unbinder = ButterKnife.bind(this, rootView);

        unbinder = ButterKnife.bind(this, rootView);
        // Values are copied once here, so later changes to ImUser do not show until the view is
        // recreated.
        card3CompanyAddress.setText(ImUser.COMPANY_ADDRESS);
        card3CompanyName.setText(ImUser.COMPANY_NAME);
        card3EmailTv.setText(ImUser.EMAIL);
        card3NameTvspace.setText(ImUser.REAL_NAME);
        card3Position.setText(ImUser.POSITION);
        card3TelTv.setText(ImUser.TEL);
        // The URL is the fixed host plus ImUser.HEAD_ICON. card1_icon4 is shown while loading and
        // again if the load fails.
        Glide.with(getContext()).load("https://www.cardapp.example/" + ImUser.HEAD_ICON)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.card1_icon4)
                .error(R.mipmap.card1_icon4)
                .into(card3HeadIcon);
        return rootView;
    }

    public static Fragment3 newInstance() {
        return new Fragment3();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_choose_style)
    public void onClick(View view) {
        // conct "3" selects this style and matches the MPYS value stored on success.
        OkHttpUtils.post().url("https://www.cardapp.example/api/MaiWang/EditUser")
                .addParams("userId", ImUser.USER_ID)
                .addParams("argument", "mpys")
                .addParams("conct", "3")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // Returns before parsing when the response fails the JSON check, so no state
                // changes.
                if (!JSONUtils.isJsonCorrect(response)) {
                    ToastUtil.showToast("数据有误");
                    return;
                }
                UserData userData = JSONUtils.parseObject(response, UserData.class);
                // Only statu 0 counts as success. Any other value leaves ImUser.MPYS as it was.
                if (userData.getStatu() == 0) {
                    ToastUtil.showToast("修改成功");
                    ImUser.MPYS = "3";
                    // getActivity() is null after detach, so a reply arriving late does not finish
                    // anything.
                    if (getActivity() != null) getActivity().finish();
                } else {
                    ToastUtil.showToast("修改失败，请检查网络");
                }
            }
        });
    }
}
