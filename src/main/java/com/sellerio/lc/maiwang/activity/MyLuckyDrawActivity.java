/*
 * Shows the user's invitation code, a countdown to a fixed deadline, and a winner code fetched
 * from a server. initData starts two things: a POST request for the winner list and a
 * CountDownTimerSupport that ticks once a second. The first winner's F_YQM is stored in winnder.
 * Whichever finishes later, the countdown or the response, writes that value into tvCountdown, and
 * the finished flag shared between the timer listener and the response callback decides which one.
 * A response that is not valid JSON, or that has status 103, sends the user to LoginActivity and
 * closes this screen.
 */
package com.sellerio.lc.maiwang.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dyhdyh.support.countdowntimer.CountDownTimerSupport;
import com.dyhdyh.support.countdowntimer.OnCountDownTimerListener;
import com.kongzue.dialog.v3.CustomDialog;
import com.vondear.rxtool.view.RxToast;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.WinningBean;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyLuckyDrawActivity extends NewBaseActivity {


    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.tv_tie)
    TextView tvTie;


    /**
     * Created only once in initData and stopped in onDestroyMethod.
     */
    private CountDownTimerSupport mTimer;



    /**
     * Stays null until a response has at least one entry. If the countdown ends first, tvCountdown
     * is given this null value, which shows as empty text until the response fills it in.
     */
    private String winnder = null;
    /** Set once the countdown has ended, so a winner code that arrives later is shown at once. */
    private boolean finished = false;
    /**
     * Replaced by the parsed data array on every successful response.
     */
    private List<WinningBean> wbList = new ArrayList<>();
    @Override
    protected void initData() {
        // The request is sent before the timer starts, so its callback can arrive before, during
        // or after the ticks.
        getData();
        tvInviteCode.setText(ImUser.INVITATIONCODE);
        if (mTimer == null) {
            //倒计时截止时间戳（毫秒）
            long time = 1570464000000L - Calendar.getInstance().getTimeInMillis();
            // A 1000 ms interval makes each tick update the seconds shown.
            mTimer = new CountDownTimerSupport(time, 1000);
            mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCountdown.setText(getGapTime(millisUntilFinished));
                    Log.d("CountDownTimerSupport", "onTick : " + millisUntilFinished + "ms");
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the title turns red and shows new text, and the
                    // countdown field shows the winner code if one has arrived.
                    tvTie.setTextColor(getResources().getColor(R.color.red));
                    tvTie.setText("脉网国庆大奖iPhone11Pro中奖邀请码");
                    tvCountdown.setText(winnder);
                    // Set after the text update so that a response arriving later writes the
                    // winner directly into tvCountdown.
                    finished = true;
                    Log.d("CountDownTimerSupport", "onFinish");
                }
            });
        }
        mTimer.start();

    }

    private void getData() {
        // Requests the first page of up to 30 entries for the current ImUser.USER_ID.
        OkHttpUtils.post()
                .url("https://www.lucky-draw.example/api/MaiWang/GetDawnMDList")
                .addParams("userid", ImUser.USER_ID)
                .addParams("pageindex",  "1")
                .addParams("pagesize", "30")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast; winnder stays as it was.
                        RxToast.error(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //数据验证
                        if (!JSONUtils.isJsonCorrect(response)) {
                            RxToast.error("数据有误，请重新登录");
                            openActivity(LoginActivity.class,null);
                            finish();
                            return;
                        }
                        String msg = null;
                        // code starts at 1. If parsing throws before statu is read, code matches
                        // no case and nothing more happens.
                        int code=1;
                        try {
                            JSONObject json = new JSONObject(response);
                            String winners = json.getString("data");
                            wbList= JSONUtils.parseArray(winners,WinningBean.class);
                            msg=json.getString("msg");
                            code=json.getInt("statu");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        switch (code) {
                            //正常
                            case 0:
                                // By this point msg and statu have both been read. A msg of "no"
                                // shows a dialog that cannot be cancelled, whose OK button only
                                // dismisses it. The winner handling below still runs.
                                if (msg.equals("no")) {
                                    // The cast is there because CustomDialog.build takes an
                                    // AppCompatActivity, and context is passed in that place.
                                    CustomDialog.build((AppCompatActivity) context, R.layout.layout_wm_dialog, new CustomDialog.OnBindView() {
                                        @Override
                                        public void onBind(final CustomDialog dialog, View v) {
                                            RelativeLayout btnOk = v.findViewById(R.id.btn_ok);
                                            btnOk.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.doDismiss();
                                                }
                                            });
                                        }
                                    })
                                            .setCancelable(false)
                                            .show();
                                }
                                // The first entry's F_YQM becomes the text shown when the
                                // countdown finishes, or at once if it has finished already.
                                if (wbList != null && !wbList.isEmpty()) {
                                    winnder=wbList.get(0).getF_YQM();
                                    if (finished) {
                                        tvCountdown.setText(winnder);
                                    }
                                }
                                break;
                            case 103:
                                //数据异常，重新登录
                                MWApplication.Edit.putString("userId", "");
                                MWApplication.Edit.commit();
                                RxToast.error("数据有误，请重新登录");
                                openActivity(LoginActivity.class,null);
                                finish();
                                break;
                        }
                    }
                });
    }

    /**
     * Formats milliseconds as days, hours, minutes and seconds; only the seconds are zero-padded.
     * Example: 90,061,000 ms gives hour = 25, so days = 1 and h = 1. The remainder within the hour
     * is 61,000, so min = 1 and sec = 1. The result is "1天1小时1分钟01秒".
     */
    public String getGapTime(long split) {
        long hour = split / (60 * 60 * 1000);
        long days=hour/24;
        long h=hour%24;
        // The minutes come from the remainder within the current hour, so they are always between
        // 0 and 59.
        long min = split % (60 * 60 * 1000) / (60 * 1000);
        long theRest = split % (60 * 60 * 1000) % (60 * 1000);
        long sec = theRest / 1000;
        String txt;
        if (min < 10) {
            txt = days + "天" + h + "小时" + min + "分钟" + sec + "秒";
            if (sec < 10)
                txt = days + "天" + h + "小时" + min + "分钟0" + sec + "秒";
        } else {
            txt = days + "天" + h + "小时" + min + "分钟" + sec + "秒";
            if (sec < 10)
                txt = days + "天" + h + "小时" + min + "分钟0" + sec + "秒";
        }
        return txt;
    }



    @Override
    protected int initContentView() {
        return R.layout.activity_my_lucky_draw;
    }

    @Override
    protected void onDestroyMethod() {
        // Stopping the timer prevents any further ticks or onFinish from touching views after the
        // activity is destroyed.
        mTimer.stop();
    }


    @Override
    protected void initView() {
        // The status bar is styled only if mImmersionBar has been set.
        if (mImmersionBar != null) {
            mImmersionBar
                    .transparentStatusBar()  //透明状态栏
                    .statusBarAlpha(0.6f)  //状态栏透明度
                    .statusBarDarkFont(false)   //状态栏字体不使用深色
                    .init();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }
}
