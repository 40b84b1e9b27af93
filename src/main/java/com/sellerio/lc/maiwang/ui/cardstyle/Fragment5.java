/*
 * Shows business card style 5 with the name, position, email, phone and company address from
 * ImUser, and lets the user choose this style. It follows the same flow as style 4: bind the views
 * when the view is created, release them when it is destroyed, and on a click post argument "mpys"
 * with conct "5" for ImUser.USER_ID. A successful reply sets ImUser.MPYS to "5" and closes the
 * activity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.UserData;
import com.sellerio.lc.maiwang.utils.ChangeTextViewSpace;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class Fragment5 extends Fragment {

    @BindView(R.id.card5_name_tvspace)
    ChangeTextViewSpace card5NameTvspace;
    @BindView(R.id.card5_position)
    TextView card5Position;
    @BindView(R.id.card5_tel_tv)
    TextView card5TelTv;
    @BindView(R.id.card5_email_tv)
    TextView card5EmailTv;
    @BindView(R.id.card5_company_address)
    TextView card5CompanyAddress;
    @BindView(R.id.rl_card5)
    RelativeLayout rlCard5;
    @BindView(R.id.btn_choose_style)
    Button btnChooseStyle;
    /**
     * Set by ButterKnife.bind in onCreateView and used by onDestroyView; it is only valid between
     * those two calls.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view= (ViewGroup) inflater.inflate(R.layout.cardstyle_5,null);
        // Must come before the setText calls, since the card fields stay null until binding fills
        // them.
        unbinder = ButterKnife.bind(this, view);
        card5NameTvspace.setText(ImUser.REAL_NAME);
        card5Position.setText(ImUser.POSITION);
        card5EmailTv.setText(ImUser.EMAIL);
        card5TelTv.setText(ImUser.TEL);
        card5CompanyAddress.setText(ImUser.COMPANY_ADDRESS);
        return view;
    }

    public static Fragment5 newInstance() {
        return new Fragment5();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so nothing may touch them until onCreateView runs again.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_choose_style)
    public void onClick(View view) {
        // There is no view id check here: every call to this handler sends the request, and its
        // result arrives asynchronously.
        OkHttpUtils.post().url("https://www.maker.example/api/MaiWang/EditUser")
                .addParams("userId", ImUser.USER_ID)
                .addParams("argument", "mpys")
                .addParams("conct", "5")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // Text that fails the JSON check skips parsing and gets the final toast.
                if (JSONUtils.isJsonCorrect(response)) {
                    UserData userData = JSONUtils.parseObject(response, UserData.class);
                    // Only a statu of 0 counts as success; any other value leaves ImUser.MPYS
                    // unchanged.
                    if (userData.getStatu() == 0) {
                        ToastUtil.showToast("修改成功");
                        ImUser.MPYS = "5";
                        // The fragment may be detached by the time the reply arrives, in which
                        // case getActivity() is null and nothing is finished.
                        if (getActivity() != null) getActivity().finish();
                    } else {
                        ToastUtil.showToast("修改失败，请检查网络");
                    }
                } else {
                    ToastUtil.showToast("数据有误");
                }
            }
        });
    }
}
