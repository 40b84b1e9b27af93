/*
 * Shows business card style 4, filled from the shared static profile fields in ImUser, and lets
 * the user pick this style on the server. onCreateView inflates the layout, binds its views
 * through ButterKnife and copies the name, position, email, phone, company name and address into
 * them; onDestroyView releases those bindings. A click on the choose button posts userId with
 * argument "mpys" and conct "4" to the EditUser endpoint. If the reply parses and its statu is 0,
 * ImUser.MPYS becomes "4" and the host activity is closed.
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
import android.widget.LinearLayout;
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

public class Fragment4 extends Fragment {


    @BindView(R.id.card4_name_tvspace)
    ChangeTextViewSpace card4NameTvspace;
    @BindView(R.id.card4_position)
    TextView card4Position;
    @BindView(R.id.card4_company_name)
    TextView card4CompanyName;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.card4_tel_tv)
    TextView card4TelTv;
    @BindView(R.id.card4_email_tv)
    TextView card4EmailTv;
    @BindView(R.id.card4_company_address)
    TextView card4CompanyAddress;
    @BindView(R.id.rl_card4)
    RelativeLayout rlCard4;
    @BindView(R.id.btn_choose_style)
    Button btnChooseStyle;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can clear the bound view fields;
     * it is only set between onCreateView and onDestroyView.
     */
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view= (ViewGroup) inflater.inflate(R.layout.cardstyle_4,null);
        // Binding has to come before the setText calls below, because the annotated fields stay
        // null until it runs.
        unbinder = ButterKnife.bind(this, view);
        card4NameTvspace.setText(ImUser.REAL_NAME);
        card4Position.setText(ImUser.POSITION);
        card4EmailTv.setText(ImUser.EMAIL);
        card4TelTv.setText(ImUser.TEL);
        card4CompanyName.setText(ImUser.COMPANY_NAME);
        card4CompanyAddress.setText(ImUser.COMPANY_ADDRESS);
        return view;
    }

    public static Fragment4 newInstance() {
        return new Fragment4();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound field is null, so the views must not be touched until the next
        // onCreateView binds again.
        unbinder.unbind();
    }


    @OnClick(R.id.btn_choose_style)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_choose_style) {
            // The request is asynchronous: the callback below runs later and may run after this
            // fragment's view is gone.
            OkHttpUtils.post().url("https://www.maker.example/api/MaiWang/EditUser")
                    .addParams("userId", ImUser.USER_ID)
                    .addParams("argument", "mpys")
                    .addParams("conct", "4")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtil.showToast(e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // A reply that fails the JSON check is never parsed and gets the last toast,
                    // so parseObject only sees text that passed the check.
                    if (JSONUtils.isJsonCorrect(response)) {
                        UserData userData = JSONUtils.parseObject(response, UserData.class);
                        // A statu of 0 is the only success case; any other value shows the failure
                        // toast and leaves ImUser.MPYS as it was.
                        if (userData.getStatu() == 0) {
                            ToastUtil.showToast("修改成功");
                            // Keeps the shared in-memory style value in step with the one just
                            // saved on the server.
                            ImUser.MPYS = "4";
                            // getActivity() returns null once the fragment is detached, which can
                            // happen while the request is in flight, so finish is skipped then.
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
}
