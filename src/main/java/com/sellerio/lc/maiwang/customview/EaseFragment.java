/*
 * Base fragment that keeps a weak reference to its host NewBaseActivity and hands toasts, progress
 * dialogs, UI-thread work and activity navigation to it, dropping most of those calls once the
 * fragment is no longer alive. onCreateView only records the inflater and container and returns
 * the view that setContentView stored. onActivityCreated then finds the title bar and runs
 * initView followed by setUpView. The isAlive, isRunning and isRefresh flags follow the lifecycle
 * callbacks and the dialog helpers. onDestroyView clears the view, inflater, container and
 * activity reference, and cancels OkHttp requests tagged with that reference.
 */
package com.sellerio.lc.maiwang.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.ref.WeakReference;

public abstract class EaseFragment extends Fragment {
    static final String ARGUMENT_POSITION = "ARGUMENT_POSITION";
    protected static final String TAG = "NewBaseFragment";
    /**
     * Key under which onSaveInstanceState stores whether the fragment was hidden and onCreate
     * reads it back.
     */
    protected static String STATE_SAVE_IS_HIDDEN;
    // 沉浸栏
    protected ImmersionBar mImmersionBar;
    // 是否启用沉浸栏，默认true
    private boolean isImmersionBarEnabled = true;
    // 布局位置
    private int position = -1;
    // 数据
    protected Bundle argument = null;
    // 上下文对象
    protected WeakReference<NewBaseActivity> context = null;

    /**
     * Holds whatever setContentView stored, which onCreateView returns; it stays null until set
     * and is cleared again in onDestroyView.
     */
    protected View view = null;
    protected LayoutInflater inflater = null;
    /**
     * Set to true by each showProgressDialog overload, and set back to false by dismiss, success,
     * warning and exception helpers and by onDestroyView.
     */
    protected boolean isRefresh = false;//是否处于加载状态

    @Nullable
    protected ViewGroup container = null;

    // 输入法管理
    protected InputMethodManager inputMethodManager;

    /**
     * True from onCreate (or onViewCreated after a back-stack return) until onDestroyView;
     * isAlive() also requires the activity reference to be present.
     */
    private boolean isAlive = false;
    // 是否正在运行
    private boolean isRunning = false;

    protected EaseTitleBar titleBar;
    //对话框
    private AlertDialog.Builder builder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAlive = true;
        // The cast throws ClassCastException if the host activity is not a NewBaseActivity.
        context = new WeakReference<NewBaseActivity>((NewBaseActivity) getActivity());
        // On recreation the saved hidden flag is replayed in a transaction, so a fragment saved as
        // hidden comes back hidden instead of shown.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    //==============================================================================================
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // titleBar stays null when the layout has no R.id.title_bar view, which is why
        // showTitleBar and hideTitleBar check it.
        titleBar = (EaseTitleBar) getView().findViewById(R.id.title_bar);
        // initView runs before setUpView, so setUpView can use the views that initView has looked
        // up.
        initView();
        setUpView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view made again after onDestroyView (back stack) comes without onCreate.
        if (context == null) {
            isAlive = true;
            context = new WeakReference<NewBaseActivity>((NewBaseActivity) getActivity());
        }
        // Subclasses can override isImmersionBarEnabled() to return false and skip the immersion
        // bar setup.
        if (isImmersionBarEnabled()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.keyboardEnable(false) // 不处理软键盘与底部输入框冲突
                    .navigationBarWithKitkatEnable(false) // 不修改安卓19或20手机的导航栏颜色
                    .init();
        }
    }

    /**
     * 是否可以初始化{@link ImmersionBar}，默认为true
     */
    protected boolean isImmersionBarEnabled() {
        return isImmersionBarEnabled;
    }
    //==============================================================================================
    protected abstract void initView();

    protected abstract void setUpView();

    //==============================================================================================
    public void setContentView(int layoutResID) {
        // Uses the inflater recorded in onCreateView, so this overload only works once
        // onCreateView has run; attachToRoot is false because the fragment manager adds the view
        // to the container itself.
        setContentView(inflater.inflate(layoutResID, container, false));
    }

    public void setContentView(View view) {
        setContentView(view, null);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        this.view = view;
    }

    public void openActivity(Class<?> clz, Bundle bundle) {
        // Extras are copied into the intent only when a bundle is given; the activity is started
        // from the host.
        Intent i = new Intent(context.get(), clz);
        if (bundle != null)
            i.putExtras(bundle);
        context.get().startActivity(i);
    }

    public void openActivityAndCloseThis(Class<?> clz, Bundle bundle) {
        // The new activity is started before the host is finished.
        openActivity(clz, bundle);
        context.get().finish();
    }

    public Bundle getIntentData() {
        // Returns the host activity's intent extras, or null when it has none.
        Bundle b = context.get().getIntent().getExtras();
        return b != null ? b : null;
    }

    //==============================================================================================
    public void toastException(final Throwable e) {
        // The flag is reset before the alive check, so it is cleared even after the view is
        // destroyed.
        isRefresh = false;//只要出现异常就都关闭动画提示
        if (!isAlive()) {
            Log.w(TAG, "runUiThread  isAlive() == false >> return;");
            return;
        }
        context.get().toastException(e);
    }

    public void showToastException(final Throwable e) {
        isRefresh = false;//只要出现异常就都关闭动画提示
        if (!isAlive()) {
            Log.w(TAG, "runUiThread  isAlive() == false >> return;");
            return;
        }
        context.get().showToastException(e);
    }

    //==============================================================================================
    protected void onDestroyMethod() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Subclass cleanup runs first, while view and context are still set.
        onDestroyMethod();

        isRefresh = false;//只要被回收就要把动画取消，刷新为false
        // Closes the dialog while isAlive is still true, so the call reaches the activity.
        dismissProgressDialog();
        if (view != null)
            try {
                view.destroyDrawingCache();
            } catch (Exception e) {
                Log.w(TAG,
                        "onDestroy  try { view.destroyDrawingCache(); >> } catch (Exception e) {\n" + e.getMessage());
            }
        isAlive = false;
        view = null;
        inflater = null;
        container = null;

        if (context != null) {
            // Cancels OkHttp requests whose tag is this reference object before it is dropped.
            OkHttpUtils.getInstance().cancelTag(context);
            context.clear();
            context = null;
        }
        isRunning = false;
    }

    public final boolean isAlive() {
        // False after onDestroyView, because both the flag and the reference are cleared.
        return isAlive && context != null;
    }

    public final boolean isRunning() {
        // Non-short-circuit '&' gives the same result as '&&' here: true only between onResume and
        // onPause while alive.
        return isRunning & isAlive();
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isRunning = false;
    }

    public final void runUiThread(final Runnable action) {
        if (!isAlive()) {
            Log.w(TAG, "runUiThread  isAlive() == false >> return;");
            return;
        }

        // The host activity does the actual posting to the UI thread.
        context.get().runUiThread(action);
    }

    public void showToast(String res) {
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }
        context.get().showToast(res);
    }

    public void showProgressDialog(int res) {
        isRefresh = true;//只要出现加载就都设置刷新为true
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }
        context.get().showProgressDialog(context.get().getResources().getString(res));
    }

    public void showProgressDialog() {
        isRefresh = true;//只要出现加载就都设置刷新为true
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }
        context.get().showProgressDialog();
    }

    public void showProgressDialog(String res) {
        isRefresh = true;//只要出现加载就都设置刷新为true
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }
        context.get().showProgressDialog(res);
    }

    public void showProgressDialog(String message, String title) {
        isRefresh = true;//只要出现加载就都设置刷新为true
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }
        context.get().showProgressDialog(message, title);
    }

    public void showSucessProgress(String message) {
        isRefresh = false;//加载完成都设置刷新为false
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }
        context.get().showSucessProgressDialog(message);
    }

    public void showErrorProgress(String message) {
        // Unlike the success and warning helpers, this one leaves isRefresh unchanged.
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }
        context.get().showErrorProgressDialog(message);
    }

    public void showWarnProgress(String message) {
        isRefresh = false;//加载完成都设置刷新为false
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }
        context.get().showWarnProgressDialog(message);
    }

    public void dismissProgressDialog() {
        isRefresh = false;//只要加载dismiss认为完成就都设置刷新为false
        if (!isAlive()) {
            Log.w(TAG, "dismissProgressDialog  isAlive() == false >> return;");
            return;
        }
        context.get().dismissProgressDialog();
    }

    //获取绑定数据的位置
    public int getPosition() {
        // position < 0 means it has not been resolved yet. The value is read from the arguments
        // using the fragment's tag as key; e.g. tag "list" with an argument list=3 caches 3. If
        // the key is missing, the value stays -1 and the lookup runs again on the next call.
        if (position < 0) {
            argument = getArguments();
            if (argument != null)
                position = argument.getInt(getTag(), position);
        }
        return position;
    }
    //==============================================================================================

    /**
     * 显示 toolbar
     */
    public void showTitleBar() {
        if (titleBar != null)
            titleBar.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏 toolbar
     */
    public void hideTitleBar() {
        if (titleBar != null)
            titleBar.setVisibility(View.GONE);
    }

    /**
     * 隐藏键盘输入事件
     */
    protected void hideSoftKeyboard() {
        // The keyboard is hidden only when the window's soft input mode is not already the hidden
        // state and some view has focus, because the focused view's token is needed.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    //==============================================================================================

}
