/*
 * Base for fragments hosted by a NewBaseActivity: it holds that activity through a WeakReference
 * and forwards toasts, progress dialogs, navigation and UI-thread work to it. onCreate (or
 * onViewCreated for a rebuilt view) sets isAlive and the reference; onActivityCreated then runs
 * initView and initData; onDestroyView runs the subclass hook, dismisses the dialog and clears
 * everything. Each toast, dialog and UI-thread helper first checks isAlive() and drops the call
 * with a warning when the fragment is not alive. setContentView(int) inflates with the inflater
 * saved by onCreateView, and onCreateView returns whatever view is stored when it returns.
 */
package com.sellerio.lc.maiwang.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.ref.WeakReference;

public abstract class NewBaseFragment extends Fragment {
    static final String ARGUMENT_POSITION = "ARGUMENT_POSITION";
    protected static String STATE_SAVE_IS_HIDDEN;
    protected static final String TAG = "NewBaseFragment";
    protected ImmersionBar mImmersionBar;
    private boolean isImmersionBarEnabled = true;
    /**
     * -1 means the position has not been read yet; getPosition fills it lazily from the arguments.
     */
    private int position = -1;
    protected Bundle argument = null;
    /**
     * Weak, so this fragment does not keep the activity reachable; it is cleared and set to null
     * in onDestroyView, and isAlive() tests it for null.
     */
    protected WeakReference<NewBaseActivity> context = null;
    /**
     * Set only by setContentView, returned by onCreateView, and nulled in onDestroyView.
     */
    protected View view = null;
    protected LayoutInflater inflater = null;
    /**
     * Set true by every showProgressDialog overload, even when isAlive() is false; set false by
     * toastException, showToastException, showSucessProgress, showWarnProgress,
     * dismissProgressDialog and onDestroyView; showToast and showErrorProgress leave it as is.
     */
    protected boolean isRefresh = false;

    @Nullable
    protected ViewGroup container = null;
    private AlertDialog.Builder builder;


    /**
     * Activity 是否已经启动过
     */
    private boolean isAlive = false;
    /**
     * Activity 是否正在显示中
     */
    private boolean isRunning = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAlive = true;
        // The cast requires the host activity to be a NewBaseActivity; any other host throws
        // ClassCastException here.
        context = new WeakReference<NewBaseActivity>((NewBaseActivity) getActivity());
        if (savedInstanceState != null) { // “内存重启”时调用
            //获取保存的数据
            boolean isHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            //获取FragmentManager并开启一个Fragment事务.
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // On restore, the hidden flag written by onSaveInstanceState is replayed as a hide or
            // show in a new transaction that is committed at once.
            if (isHidden) {
                fragmentTransaction.hide(this);
            } else {
                fragmentTransaction.show(this);
            }
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores isHidden() so that onCreate can reapply hide or show when the fragment is rebuilt
        // from this state.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // Returns the view stored by setContentView, or null if none has been stored yet, in which
        // case the fragment shows no view.
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before initData; an exception from either is printed and swallowed, so
        // initData is skipped when initView throws while the fragment stays attached.
        try {
            initView();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view made again after onDestroyView (back stack, pager) comes without onCreate.
        if (context == null) {
            isAlive = true;
            context = new WeakReference<NewBaseActivity>((NewBaseActivity) getActivity());
        }
        // ImmersionBar is set up on every view creation while isImmersionBarEnabled() returns
        // true; a subclass overriding it to return false skips this.
        if (isImmersionBarEnabled()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.keyboardEnable(false).navigationBarWithKitkatEnable(false).init();
        }
    }

    public abstract void initView();

    public abstract void initData();


    /**
     * 是否可以使用沉浸式,默认为可用
     */
    protected boolean isImmersionBarEnabled() {
        return isImmersionBarEnabled;
    }

    /**
     * 根据布局资源id设置显示的View
     *
     * @param layoutResID
     */
    public void setContentView(@LayoutRes final int layoutResID) {
        // Needs the inflater and container saved by onCreateView; before that the inflater is null
        // and this throws NullPointerException. attachToRoot is false, so the layout is only
        // inflated and not added to container.
        View viewToLoad = inflater.inflate(layoutResID, container, false);
        setContentView(viewToLoad);
    }

    /**
     * 仅设置显示的View, 不触发ViewCreated,需要显示档用户点击查看的页面
     */
    public void setContentView(final View view) {
        setContentView(view, null);
    }

    /**
     * params is ignored; only the view reference is stored, and it reaches the screen only if
     * onCreateView returns after this call.
     */
    public void setContentView(final View view, ViewGroup.LayoutParams params) {
        this.view = view;
    }

    /**
     * 跳转页面
     *
     * @param cls
     * @param bundle
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        // Requires a live reference: there is no isAlive() guard, so after onDestroyView (context
        // null) or once the activity is collected, this throws NullPointerException.
        Intent intent = new Intent(context.get(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.get().startActivity(intent);
    }

    /**
     * 跳转页面并将本页面删除
     *
     * @param cls
     * @param bundle
     */
    public void openActivityAndCloseThis(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle);
        // The activity is finished only after startActivity has been called, so the new screen is
        // requested first.
        context.get().finish();
    }


    public Bundle getIntentData() {
        // Reads the extras of the host activity's intent, not the fragment arguments, and returns
        // null when there are none.
        Intent intent = context.get().getIntent();
        Bundle bundle = intent.getExtras();
        return bundle != null ? bundle : null;
    }


    /**
     * Clears isRefresh before the alive check, so the flag resets even when the call is dropped;
     * the exception itself is handled by the activity's toastException.
     */
    public void toastException(Throwable e) {
        isRefresh = false;
        if (!isAlive()) {
            Log.w(TAG, "runUiThread  isAlive() == false >> return;");
            return;
        }
        context.get().toastException(e);
    }


    public void showToastException(Throwable e) {
        isRefresh = false;
        if (!isAlive()) {
            Log.w(TAG, "runUiThread  isAlive() == false >> return;");
            return;
        }
        context.get().showToastException(e);
    }

    /**
     * Activity 是否已经启动过
     */
    public final boolean isAlive() {
        // True from onCreate, or a view made again, until onDestroyView. It also requires the
        // context, which onDestroyView nulls.
        return isAlive && context != null;
    }

    /**
     * Activity 是否正在显示中
     */
    public final boolean isRunning() {
        // Uses a non-short-circuit &, so isAlive() is always evaluated; true only between onResume
        // and onPause while the fragment is alive.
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


    /**
     * 切换UI线程工具
     *
     * @param runnable
     */
    public final void runUiThread(Runnable runnable) {
        // When the fragment is not alive the runnable is dropped with a warning rather than
        // queued, so work posted after onDestroyView never runs.
        if (!isAlive()) {
            Log.w(TAG, "runUiThread  isAlive() == false >> return;");
            return;
        }

        context.get().runUiThread(runnable);
    }

    /**
     * 短时间显示Toast
     *
     * @param msg 提示内容
     */
    public void showToast(final String msg) {
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }
        context.get().showToast(msg);
    }


    /**
     * 展示等待框
     *
     * @param id 加载提示语资源id
     */
    public void showProgressDialog(int id) {
        isRefresh = true;
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }

        // Resolves the string resource through the activity's resources and shows it as the dialog
        // text.
        context.get().showProgressDialog(context.get().getResources().getString(id));
    }

    /**
     * 展示等待框
     */
    public void showProgressDialog() {
        isRefresh = true;
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }

        context.get().showProgressDialog();
    }

    /**
     * 展示等待框
     *
     * @param title 加载提示语
     */
    public void showProgressDialog(String title) {
        isRefresh = true;
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }

        context.get().showProgressDialog(title);
    }


    /**
     * 显示等待框
     *
     * @param text  显示内容
     * @param title 显示标题
     */
    public void showProgressDialog(String text, String title) {
        isRefresh = true;
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }

        context.get().showProgressDialog(text, title);
    }

    /**
     * 显示成功等待框
     *
     * @param text 显示内容
     */
    public void showSucessProgress(String text) {
        isRefresh = false;
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }
        context.get().showSucessProgressDialog(text);
    }

    /**
     * 显示错误等待框
     *
     * @param text 显示内容
     */
    public void showErrorProgress(String text) {
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }
        context.get().showErrorProgressDialog(text);
    }


    /**
     * 显示警告等待框
     *
     * @param text 显示内容
     */
    public void showWarnProgress(String text) {
        isRefresh = false;
        if (!isAlive()) {
            Log.w(TAG, "showProgressDialog  isAlive() == false >> return;");
            return;
        }
        context.get().showWarnProgressDialog(text);
    }

    /**
     * 隐藏等待框
     */
    public void dismissProgressDialog() {
        isRefresh = false;
        if (!isAlive()) {
            Log.w(TAG, "dismissProgressDialog  isAlive() == false >> return;");
            return;
        }
        context.get().dismissProgressDialog();
    }

    @Override
    public void onDestroyView() {
        // Order matters: onDestroyMethod runs first while view, inflater and context are still
        // set, then dismissProgressDialog, which needs isAlive() to be true, so isAlive and
        // context are cleared only afterwards.
        super.onDestroyView();
        onDestroyMethod();
        isRefresh = false;
        dismissProgressDialog();
        if (view != null) {
            try {
                // A failure here is logged rather than rethrown, so the rest of the teardown still
                // runs.
                view.destroyDrawingCache();
            } catch (Exception e) {
                Log.w(TAG, "onDestroy  try { view.destroyDrawingCache(); >> } catch (Exception e) {\n" + e.getMessage());
            }
        }
        isAlive = false;
        view = null;
        inflater = null;
        container = null;
        if (context != null) {
            // Cancels pending OkHttp calls tagged with this same reference object, or with the
            // fragment, before it is cleared.
            OkHttpUtils.getInstance().cancelTag(context);
            OkHttpUtils.getInstance().cancelTag(this);
            // clear() makes get() return null for anything else still holding this same reference
            // object, before the field itself is dropped.
            context.clear();
            context = null;
        }
        isRunning = false;
    }


    /**
     * Empty hook for subclasses, called at the start of onDestroyView before any field is cleared.
     */
    protected void onDestroyMethod() {

    }

    public int getPosition() {
        // Reads the arguments under the fragment's tag as key, with -1 as the default; while the
        // result stays negative (no arguments, no entry, or a negative value), each call reads
        // them again. For example, with tag "page2" mapped to 3, the first call stores 3 and later
        // calls skip the lookup.
        if (position < 0) {
            argument = getArguments();
            if (argument != null) {
                position = argument.getInt(getTag(), position);
            }
        }
        return position;
    }
}
