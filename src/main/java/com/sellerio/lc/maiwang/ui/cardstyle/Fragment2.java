/*
 * Shows a preview of business-card style 2 and lets the user pick it. onCreateView binds the views
 * through ButterKnife and copies the static ImUser name, position, phone, email and company fields
 * into them; this style has no head icon. The button posts conct "2" to the EditUser endpoint. If
 * the reply parses with statu 0, it stores "2" in ImUser.MPYS and closes the host activity.
 * Bindings are released in onDestroyView.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.UserData;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.sellerio.lc.maiwang.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class Fragment2 extends Fragment {

    @BindView(R.id.home_company_name)
    TextView homeCompanyName;
    @BindView(R.id.card2_name_tvspace)
    TextView card2NameTvspace;
    @BindView(R.id.card2_position)
    TextView card2Position;
    @BindView(R.id.card2_tel_tv)
    TextView card2TelTv;
    @BindView(R.id.card2_email_tv)
    TextView card2EmailTv;
    @BindView(R.id.card2_company_address)
    TextView card2CompanyAddress;
    @BindView(R.id.card2_company_name)
    TextView card2CompanyName;
    @BindView(R.id.btn_choose_style)
    Button btnChooseStyle;
    /**
     * Non-null only between onCreateView and onDestroyView, as are the bound view fields.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment2, null);
        // Binding has to come before the setText calls, since the fields are null until then.
        unbinder = ButterKnife.bind(this, rootView);

        homeCompanyName.setText(ImUser.COMPANY_NAME);
        card2CompanyAddress.setText(ImUser.COMPANY_ADDRESS);
        card2CompanyName.setText(ImUser.COMPANY_NAME);
        card2EmailTv.setText(ImUser.EMAIL);
        card2NameTvspace.setText(ImUser.REAL_NAME);
        card2Position.setText(ImUser.POSITION);
        card2TelTv.setText(ImUser.TEL);
        return rootView;
    }

    public static Fragment2 newInstance() {
        return new Fragment2();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_choose_style)
    public void onClick(View view) {
        // conct "2" identifies this style and is the same value written to ImUser.MPYS on success.
        OkHttpUtils.post().url("https://www.cardapp.example/api/MaiWang/EditUser")
                .addParams("userId", ImUser.USER_ID)
                .addParams("argument", "mpys")
                .addParams("conct", "2")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // Invalid JSON stops here with a toast, and nothing is parsed or stored.
                if (!JSONUtils.isJsonCorrect(response)){
                    ToastUtil.showToast("数据有误");
                    return;
                }
                UserData userData = JSONUtils.parseObject(response, UserData.class);
                // For example, statu 0 shows the success toast, sets MPYS to "2" and finishes.
                // Statu 1 or any other value only shows the failure toast.
                if (userData.getStatu() == 0){
                    ToastUtil.showToast("修改成功");
                    ImUser.MPYS = "2";
                    // Skips the finish when the fragment is no longer attached to an activity.
                    if (getActivity() != null) getActivity().finish();
                } else {
                    ToastUtil.showToast("修改失败，请检查网络");
                }
            }
        });
    }
}
