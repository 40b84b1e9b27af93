/*
 * Base activity that gives subclasses a shared lifecycle, view binding, fragment switching,
 * progress and error dialogs, named worker threads and runtime permission requests. onCreate takes
 * the layout from initContentView, binds views, registers a WeakReference to itself with
 * MWApplication, sets isAlive and then calls initView and initData. onDestroy undoes this: it
 * cancels HTTP calls tagged with that reference, destroys the threads started through runThread
 * and unregisters the activity. The UI helpers post through runUiThread, which drops work once
 * isAlive is false, and the dialog helpers share one lazily built PromptDialog. Permission results
 * from permissionManager come back through the generated proxy to authorizationSucess or
 * storageAndCallRationale, which call empty hooks that subclasses override.
 */
package com.sellerio.lc.maiwang.base;

import android.Manifest;
import android.accounts.NetworkErrorException;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeui.EaseUI;
import com.joker.annotation.PermissionsGranted;
import com.joker.annotation.PermissionsNonRationale;
import com.joker.api.Permissions4M;
import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.manager.ThreadManager;
import com.sellerio.lc.maiwang.utils.StringUtil;
import com.sellerio.lc.maiwang.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;
import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptDialog;

public abstract class NewBaseActivity extends AppCompatActivity implements SwipeBackActivityBase {

    /**
     * Request codes shared with the permission proxy and with the annotations on
     * authorizationSucess. A code is routed back only if it appears in those switches and lists,
     * and SET_DEBUG_APP is absent from both annotation lists.
     */
    public static final int CALL_LOG_CODE = 2;
    public static final int READ_CONTACTS_CODE = 3;
    public static final int LOCATION_CODE = 4;
    public static final int CAMERA_CODE = 5;
    public static final int WRITE_SD_CODE = 6;
    public static final int CALL_PHONE = 7;
    public static final int READ_LOGS = 8;
    public static final int READ_SD_CODE = 9;
    public static final int SYSTEM_ALERT_WINDOW = 10;
    public static final int GET_ACCOUNTS = 11;
    public static final int WRITE_APN_SETTINGS = 12;
    public static final int SET_DEBUG_APP = 13;
    public static final int UMENG_CODE = 20;

    public final int REQUEST_CODE = 10000;

    protected Context context;

    protected ImmersionBar mImmersionBar;
    /**
     * Weak handle to this activity. It is registered with MWApplication and used as the OkHttp
     * cancel tag, and isAlive treats a null value as the activity being gone.
     */
    protected WeakReference<NewBaseActivity> activity;

    protected final String TAG = "BaseActivity";
    /**
     * Set true at the end of setup in onCreate and false in onDestroy. It gates runUiThread,
     * runThread and showToast.
     */
    private boolean isAlive = false;
    /**
     * True while a progress dialog has been requested and not yet dismissed or replaced by a
     * result message. Every show and dismiss helper sets it before posting its UI work.
     */
    protected boolean isRefresh = false;

    public static final int CLICK_TIME = 500;
    /**
     * Time of the last click accepted by verifyClickTime. It starts at 0, so the first click
     * always passes.
     */
    private long lastClickTime;

    /**
     * Fragment last shown by smartFragmentReplace; the next switch hides it.
     */
    private Fragment currentFragment;
    /**
     * Backs the swipe-back methods. Nothing in this class assigns it, so it has to be set before
     * getSwipeBackLayout, setSwipeBackEnable or scrollToFinishActivity run.
     */
    public SwipeBackActivityHelper mHelper;

    /**
     * Names of threads started through runThread, each stored once, so onDestroy can ask
     * ThreadManager to stop them.
     */
    protected List<String> threadNameList;
    public boolean isMain = false;

    /**
     * One dialog shared by the progress, success, error, warning and sheet helpers. Only the
     * showProgressDialog variants create it.
     */
    protected PromptDialog progressDialog = null;

    protected InputMethodManager inputMethodManager;

    /**
     * Holds the permission settings dialog between building it and the posted show call.
     */
    private AlertDialog.Builder builder;

    /**
     * 根据资源id获取TextView内容
     *
     * @param resId
     * @return TextView 需要显示的内容
     */
    public String getStringMethod(int resId) {
        return getResources().getString(resId);
    }

    /**
     * 根据资源id获取像素值
     *
     * @param resId
     * @return 像素值
     */
    protected int getDemonIntegerMethod(int resId) {
        // getDimension returns pixels as a float, and the cast truncates: 12.7 becomes 12.
        return (int) getResources().getDimension(resId);
    }

    protected static void finishAll() {
        // Static, so it acts on the application-wide activity list rather than on this instance.
        MWApplication.getInstance().finishActivity();
    }

    /**
     * 替换Fragment的方法 加入到栈中
     *
     * @param frameLayoutId
     * @param fragment
     * @param addToBackStack
     */
    public void fragmentReplace(int frameLayoutId, Fragment fragment,
                                boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        // The simple class name is the tag, so two fragments of the same class share one tag.
        String tag = fragment.getClass().getSimpleName();
        // If a fragment with this tag is already attached, the call does nothing at all, not even
        // a back-stack entry.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentTransaction.replace(frameLayoutId, fragment, tag);
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(tag);
            }
            fragmentTransaction.commit();
        }
    }

    /**
     * 智能添加分布页面
     *
     * @param frameLayoutId
     * @param fragment
     */
    public void smartFragmentReplace(int frameLayoutId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏当前正在显示的fragment
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        String tag = fragment.getClass().getSimpleName();
        // 该fragment已经添加过
        if (fragmentManager.findFragmentByTag(tag) != null) {
            transaction.show(fragment);
        } else {
            // 如果没有添加过，在这里添加，单个Fragment进行添加，无需加入到栈中
            transaction.add(frameLayoutId, fragment, tag);
        }
        transaction.commit();
        // Recorded after commit so the next call knows which fragment to hide.
        currentFragment = fragment;
    }

    /**
     * 显示消息，可在工作线程调用
     *
     * @param strToast 显示消息内容
     */
    public void showToast(final String strToast) {
        try {
            // Checked here and again inside runUiThread; when the activity is not alive, the
            // message is silently dropped.
            if (!isAlive()) {
                return;
            }

            runUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(strToast);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * 获取跳转的对象
     *
     * @return
     */
    public Bundle getIntentData() {
        // Returns the launch Intent's extras, or null when it carries none.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            return bundle;
        }
        return null;
    }

    /**
     * 转换异常实际信息
     *
     * @param ex
     */
    public void toastException(final Throwable ex) {
        // Clears the loading flag before the message is shown.
        isRefresh = false;
        this.runUiThread(new Runnable() {
            public void run() {
                // Branch order matters where the types inherit from one another. ConnectException
                // is a SocketException, NumberFormatException is an IllegalArgumentException, and
                // FileNotFoundException, HttpRetryException and UnknownHostException are
                // IOExceptions, so each is tested before its parent. Example: a
                // NumberFormatException stops at its own branch and never reaches the
                // IllegalArgumentException message.
                if (ex instanceof HttpRetryException) {
                    showToast("错误：连接远程服务器重试，请检查网络");
                } else if (ex instanceof ConnectException) {
                    showToast("错误：连接远程服务器失败，请检查网络");
                } else if (ex instanceof TimeoutException) {
                    showToast("错误：连接远程服务器超时，请检查网络");
                } else if (ex instanceof UnknownHostException) {
                    showToast("错误：网络信号差，请检查网络");
                } else if (ex instanceof SocketException) {
                    showToast("错误：远程服务器连接超时，请检查网络");
                } else if (ex instanceof SocketTimeoutException) {
                    showToast("错误：远程服务器连接出现超时，请检查网络");
                } else if (ex instanceof JsonSyntaxException) {
                    showToast("错误：远程服务器响应数据解析失败");
                } else if (ex instanceof NullPointerException) {
                    showToast("错误：数据为空值");
                } else if (ex instanceof NumberFormatException) {
                    showToast("错误：解析数据转换异常");
                } else if (ex instanceof IllegalArgumentException) {
                    showToast("错误：非法参数异常");
                } else if (ex instanceof NetworkErrorException) {
                    showToast("错误：网络未连接");
                } else if (ex instanceof NetworkOnMainThreadException) {
                    showToast("错误：网络进程异常");
                } else if (ex instanceof FileNotFoundException) {
                    showToast("错误：文件无法访问");
                } else if (ex instanceof ArrayIndexOutOfBoundsException) {
                    showToast("错误：数组越界");
                } else if (ex instanceof IOException) {
                    showToast("错误：数据上传失败");
                } else {
                    // Any other Throwable, including Errors and runtime exceptions not listed
                    // above, gets the generic message.
                    showToast("错误：其他错误");
                }
            }
        });
    }

    /**
     * 转换异常实际信息
     *
     * @param ex
     */
    public void showToastException(final Throwable ex) {
        // Uses the same branch order as toastException, but the messages go into the shared
        // PromptDialog.
        isRefresh = false;
        this.runUiThread(new Runnable() {
            public void run() {
                if (ex instanceof HttpRetryException) {
                    // showErrorProgressDialog shows nothing unless an earlier showProgressDialog
                    // call created the dialog.
                    showErrorProgressDialog("错误：连接远程服务器重试");
                } else if (ex instanceof ConnectException) {
                    showErrorProgressDialog("错误：连接远程服务器失败");
                } else if (ex instanceof TimeoutException) {
                    showErrorProgressDialog("错误：连接远程服务器超时");
                } else if (ex instanceof UnknownHostException) {
                    // This is the only case that uses a toast instead of the dialog.
                    showToast("错误：网络信号差");
                } else if (ex instanceof SocketException) {
                    showErrorProgressDialog("错误：远程服务器连接超时");
                } else if (ex instanceof SocketTimeoutException) {
                    showErrorProgressDialog("错误：远程服务器连接出现超时");
                } else if (ex instanceof JsonSyntaxException) {
                    showErrorProgressDialog("错误：远程服务器响应数据解析失败");
                } else if (ex instanceof NullPointerException) {
                    showErrorProgressDialog("错误：空指针");
                } else if (ex instanceof NumberFormatException) {
                    showErrorProgressDialog("错误：解析数据转换异常");
                } else if (ex instanceof IllegalArgumentException) {
                    showErrorProgressDialog("错误：非法参数异常");
                } else if (ex instanceof NetworkErrorException) {
                    showErrorProgressDialog("错误：网络未连接");
                } else if (ex instanceof NetworkOnMainThreadException) {
                    showErrorProgressDialog("错误：网络进程异常");
                } else if (ex instanceof FileNotFoundException) {
                    showErrorProgressDialog("错误：文件无法访问");
                } else if (ex instanceof ArrayIndexOutOfBoundsException) {
                    showErrorProgressDialog("错误：数组越界");
                } else if (ex instanceof IOException) {
                    showErrorProgressDialog("错误：数据上传失败");
                } else {
                    showErrorProgressDialog("错误：其他错误");
                }
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binds after super so the inflated views exist when ButterKnife looks them up. All three
        // overloads do this, so any way a subclass sets its layout gets bindings.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

    //跳转页面
    public void openActivity(Class<?> pClass, Bundle bundle) {
        Intent intent = new Intent(this, pClass);
        if (bundle != null) {
            // A null bundle starts the activity with no extras.
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityAndCloseThis(Class<?> pClass, Bundle bundle) {
        openActivity(pClass, bundle);
        // The new activity is started before this one finishes.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // Any exception from setup is caught and discarded. If it happens before isAlive is set,
        // the activity stays not alive and every runUiThread and runThread call becomes a no-op.
        try {
            // Runs first, before the launch check and before any content is set, so a subclass can
            // change window settings while no content exists yet.
            noTittle();

            //任务栈中已有页面时，从桌面图标再次启动则直接关闭
            if (!isTaskRoot()) {
                Intent intent = getIntent();
                String action = intent.getAction();
                // Example: the app is already running and the user taps the launcher icon. The new
                // instance is not the task root and carries CATEGORY_LAUNCHER with ACTION_MAIN, so
                // it finishes before any setup and the existing task is left as it was.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                    finish();
                    return;
                }
            }

            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            this.mImmersionBar = ImmersionBar.with(this);
            this.activity = new WeakReference<>(this);

            // Goes through the overridden setContentView, so views are bound before initView runs.
            setContentView(initContentView());
            // Registered with the application only after content is set, so an earlier failure
            // leaves the activity unregistered.
            MWApplication.getInstance().addActivity(activity);

            // Set after registration and before initView and initData, so both can already use
            // runUiThread and runThread.
            isAlive = true;

            threadNameList = new ArrayList();
            initView();
            initData();

        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        try {
            isRefresh = false;
            // Called while isAlive is still true, so runUiThread accepts the posted dismiss.
            dismissProgressDialog();
            // Cancels OkHttp requests whose tag is this same WeakReference object; requests tagged
            // with anything else keep running.
            OkHttpUtils.getInstance().cancelTag(activity);
            // Subclass cleanup runs before super.onDestroy.
            onDestroyMethod();
            super.onDestroy();

            // Stops every thread whose name runThread recorded.
            ThreadManager.getInstance().destroyThread(threadNameList);

            // From here on isAlive() is false and the UI helpers return early.
            isAlive = false;
            progressDialog = null;
            if (null != threadNameList && threadNameList.size() > 0) {
                threadNameList.clear();
            }
            threadNameList = null;

            if (activity != null) {
                // Removes the same reference added in onCreate, then clears it, so isAlive also
                // fails on its null check.
                MWApplication.getInstance().removeActivity(activity);
                activity.clear();
                activity = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 防止快速点击
     *
     * @return
     */
    public boolean verifyClickTime() {
        long nowTime = System.currentTimeMillis();
        // Example: with lastClickTime 1000, a click at 1400 gives 400, which is at most 500, so it
        // is rejected. A click at 1600 gives 600 and is accepted.
        if (nowTime - lastClickTime <= CLICK_TIME) {
            return false;
        }
        // Only accepted clicks move the timestamp, so a burst of taps cannot keep extending the
        // blocked window.
        lastClickTime = System.currentTimeMillis();
        return true;
    }

    /**
     * 关闭软键盘
     */
    public void closeInputMethod() {
        // peekDecorView returns null instead of creating the decor view, and in that case nothing
        // is done.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示进度条对话框
     *
     * @param stringResId 字符串资源ID对象
     */
    public void showProgressDialog(final int stringResId) {
        isRefresh = true;
        try {
            // Resolves the text through the referenced activity. A failure such as an unknown
            // resource id is logged, and no dialog is shown.
            showProgressDialog(null, activity.get().getResources().getString(stringResId));
        } catch (Exception e) {
            Log.e(TAG, "showProgressDialog  showProgressDialog(null, context.getResources().getString(stringResId));");
        }
    }

    /**
     * 显示进度条对话框
     *
     */
    public void showProgressDialog(final String message) {
        isRefresh = true;
        showProgressDialog(null, message);
    }

    /**
     * 显示进度条对话框
     *
     * @param title   标题内容
     * @param message 信息
     */
    public void showProgressDialog(final String title, final String message) {
        isRefresh = true;
        this.runUiThread(new Runnable() {
            public void run() {
                // Built lazily on the UI thread with touchAble(true), round(3f) and
                // loadingDuration(3000), then reused by every other dialog helper.
                if (null == progressDialog) {
                    progressDialog = new PromptDialog(activity.get());
                    progressDialog.getDefaultBuilder().touchAble(true).round(3f).loadingDuration(3000);
                }
                // An already visible dialog is dismissed before the new loading text is shown.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // If both title and message pass StringUtil.isNotEmpty, showLoading is called
                // twice and the message is shown last. If neither passes, the dialog is only
                // dismissed.
                if (StringUtil.isNotEmpty(title, false)) {
                    progressDialog.showLoading(title);
                }
                if (StringUtil.isNotEmpty(message, false)) {
                    progressDialog.showLoading(message);
                }
            }
        });
    }

    /**
     * 显示进度条对话框
     *
     */
    public void showProgressDialog() {
        isRefresh = true;
        this.runUiThread(new Runnable() {
            public void run() {
                if (null == progressDialog) {
                    progressDialog = new PromptDialog(activity.get());
                    progressDialog.getDefaultBuilder().touchAble(true).round(3f).loadingDuration(3000);
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Same lazy build as the two-argument variant, but it always shows the fixed
                // loading text.
                progressDialog.showLoading("正在加载");
            }
        });
    }

    /**
     * 隐藏进度条对话框
     */
    public void dismissProgressDialog() {
        isRefresh = false;
        this.runUiThread(new Runnable() {
            public void run() {
                // There is nothing to dismiss when no dialog was ever built.
                if (null == progressDialog) {
                    Log.w(TAG, "dismissProgressDialog  progressDialog == null "
                            + "|| progressDialog.isShowing() == false >> return;");
                    return;
                }

                progressDialog.dismissImmediately();
            }
        });
    }

    /**
     * 显示成功提示
     */
    public void showSucessProgressDialog(final String msg) {
        isRefresh = false;
        this.runUiThread(new Runnable() {
            public void run() {
                // The success, error, warning and sheet helpers reuse the existing dialog and skip
                // with a warning if none was built yet, so a showProgressDialog call must come
                // first.
                if (null == progressDialog) {
                    Log.w(TAG, "dismissProgressDialog  progressDialog == null "
                            + "|| progressDialog.isShowing() == false >> return;");
                    return;
                }

                progressDialog.showSuccess(msg);
            }
        });
    }

    /**
     * 显示错误提示
     */
    public void showErrorProgressDialog(final String msg) {
        isRefresh = false;
        this.runUiThread(new Runnable() {
            public void run() {
                if (null == progressDialog) {
                    Log.w(TAG, "dismissProgressDialog  progressDialog == null "
                            + "|| progressDialog.isShowing() == false >> return;");
                    return;
                }

                progressDialog.showError(msg);
            }
        });
    }

    /**
     * 显示警告提示
     */
    public void showWarnProgressDialog(final String msg) {
        isRefresh = false;
        this.runUiThread(new Runnable() {
            public void run() {
                if (null == progressDialog) {
                    Log.w(TAG, "dismissProgressDialog  progressDialog == null "
                            + "|| progressDialog.isShowing() == false >> return;");
                    return;
                }

                progressDialog.showWarn(msg);
            }
        });
    }

    /**
     * 显示底部选项框
     */
    public void showAlertSheetDialog(final PromptButton... promptButton) {
        isRefresh = false;
        this.runUiThread(new Runnable() {
            public void run() {
                if (null == progressDialog) {
                    Log.w(TAG, "dismissProgressDialog  progressDialog == null "
                            + "|| progressDialog.isShowing() == false >> return;");
                    return;
                }

                progressDialog.showAlertSheet("", true, promptButton);
            }
        });
    }

    /**
     * 检测当前Activity是否存活
     *
     * @return
     */
    public final boolean isAlive() {
        // False before onCreate finishes setup and after onDestroy, through either the flag or the
        // cleared reference.
        return isAlive && activity != null;
    }

    /**
     * 在UI主线程运行
     *
     * @param runnable
     */
    public final void runUiThread(Runnable runnable) {
        // Work posted before setup or after destroy is logged and discarded, not queued.
        if (isAlive() == false) {
            Log.w(TAG, "runUiThread  isAlive() == false >> return;");
            return;
        }

        this.runOnUiThread(runnable);
    }

    /**
     * @param name     设置名称
     * @param runnable 需要执行的逻辑事件
     * @return 异步线程对象，支持Handler.POST方法
     */
    public final Handler runThread(String name, Runnable runnable) {
        if (isAlive() == false) {
            Log.w(TAG, "runThread  isAlive() == false >> return null;");
            return null;
        }

        // The name returned by StringUtil.getTrimedString is used both for ThreadManager and for
        // threadNameList, so onDestroy destroys threads by the same key.
        String threadName = StringUtil.getTrimedString(name);
        Handler handler = ThreadManager.getInstance().runThread(threadName, runnable);
        // A null handler means ThreadManager did not start the thread, and its name is then not
        // recorded.
        if (handler == null) {
            Log.e(TAG, "runThread handler == null >> return null;");
            return null;
        }

        // A repeated name is stored only once.
        if (threadNameList.contains(threadName) == false) {
            threadNameList.add(threadName);
        }

        return handler;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    protected void queitAuthenation() {
        finish();
    }

    protected void permissionManager(int requestCode) {
        // Each of five codes asks for one Manifest permission with forced request mode and page
        // type 1, and the result comes back through the proxy under the same code. UMENG_CODE uses
        // requestSync instead, and any other code, such as CALL_PHONE, requests nothing.
        switch (requestCode) {
            //拍照
            case CAMERA_CODE:
                Permissions4M.get(activity.get())
                        .requestForce(true) // 使用强制权限申请功能
                        .requestPermissions(Manifest.permission.CAMERA)
                        .requestCodes(CAMERA_CODE)
                        .requestPageType(1)
                        .request();
                break;
            //定位
            case LOCATION_CODE:
                Permissions4M.get(activity.get())
                        .requestForce(true) // 使用强制权限申请功能
                        .requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                        .requestCodes(LOCATION_CODE)
                        .requestPageType(1)
                        .request();
                break;
            //SD卡
            case WRITE_SD_CODE:
                Permissions4M.get(activity.get())
                        .requestForce(true) // 使用强制权限申请功能
                        .requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .requestCodes(WRITE_SD_CODE)
                        .requestPageType(1)
                        .request();
                break;
            //电话
            case CALL_LOG_CODE:
                Permissions4M.get(activity.get())
                        .requestForce(true) // 使用强制权限申请功能
                        .requestPermissions(Manifest.permission.READ_CALL_LOG)
                        .requestCodes(CALL_LOG_CODE)
                        .requestPageType(1)
                        .request();
                break;
            //通讯录
            case READ_CONTACTS_CODE:
                Permissions4M.get(activity.get())
                        .requestForce(true) // 使用强制权限申请功能
                        .requestPermissions(Manifest.permission.READ_CONTACTS)
                        .requestCodes(READ_CONTACTS_CODE)
                        .requestPageType(1)
                        .request();
                break;
            //友盟
            case UMENG_CODE:
                Permissions4M.get(activity.get())
                        .requestPageType(1)
                        .requestSync(); //同步执行
                break;
            default:
                break;
        }
    }

    //代理
    @PermissionsGranted({WRITE_SD_CODE, LOCATION_CODE, CALL_LOG_CODE, READ_CONTACTS_CODE, CALL_PHONE, READ_LOGS, READ_SD_CODE,
            SYSTEM_ALERT_WINDOW, GET_ACCOUNTS, WRITE_APN_SETTINGS, CAMERA_CODE, UMENG_CODE})
    public void authorizationSucess(int requestCode) {
        // Codes without a case, including UMENG_CODE, CALL_PHONE and READ_LOGS, fall to default.
        // Example: a granted READ_LOGS (8) calls startUmengShare.
        switch (requestCode) {
            //拍照
            case CAMERA_CODE:
                startCamera();
                break;
            //定位
            case LOCATION_CODE:
                startBaseLocation();
                break;
            //SD卡
            case WRITE_SD_CODE:
                writeSDSucess();
                break;
            //电话
            case CALL_LOG_CODE:
                readCallLog();
                break;
            //通讯录
            case READ_CONTACTS_CODE:
                readContacts();
                break;
            //分享
            default:
                startUmengShare();
                break;
        }
    }

    @PermissionsNonRationale({WRITE_SD_CODE, LOCATION_CODE, CALL_LOG_CODE, READ_CONTACTS_CODE, CALL_PHONE, READ_LOGS, READ_SD_CODE,
            SYSTEM_ALERT_WINDOW, GET_ACCOUNTS, WRITE_APN_SETTINGS, CAMERA_CODE, UMENG_CODE})
    public void storageAndCallRationale(int requestCode, final Intent intent) {
        // The confirm button starts the Intent handed over by the proxy's intent callback; the
        // cancel button only closes the dialog.
        builder = new AlertDialog.Builder(activity.get());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(intent);
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // CALL_LOG_CODE and READ_CONTACTS_CODE share the same text, and every other code gets the
        // share text.
        switch (requestCode) {
            case CAMERA_CODE:
                builder.setMessage("读取调用摄像头权限申请:\n以正常使用拍照功能");
                break;
            case LOCATION_CODE:
                builder.setMessage("读取定位权限申请:\n以正常使用定位功能");
                break;
            case WRITE_SD_CODE:
                builder.setMessage("读取存储权限申请:\n以正常使用存储功能");
                break;
            case CALL_LOG_CODE:
                builder.setMessage("读取电话权限申请:\n以正常使用联系人查找功能");
                break;
            case READ_CONTACTS_CODE:
                builder.setMessage("读取电话权限申请:\n以正常使用联系人查找功能");
                break;
            default:
                builder.setMessage("读取调权限申请:\n以正常使用分享功能");
                break;
        }
        // Shown on the UI thread, and only while the activity is alive. The posted runnable reads
        // the builder field when it runs.
        runUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAlive()) {
                    builder.show();
                }
            }
        });
    }


    /**
     * Empty hooks that authorizationSucess calls once the matching permission is granted;
     * subclasses override the ones they need.
     */
    protected void readCallLog() {
    }

    protected void readContacts() {
    }

    protected void startBaseLocation() {
    }

    protected void writeSDSucess() {
    }

    protected void startCamera() {
    }

    protected void startUmengShare() {
    }

    /**
     * Hook called first in onCreate's setup.
     */
    protected void noTittle() {
    }

    /**
     * Layout resource passed to setContentView in onCreate.
     */
    protected abstract int initContentView();

    /**
     * Called after binding and registration, and before initData.
     */
    protected abstract void initView();

    protected abstract void initData();


    /**
     * 是否可以使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initStatusBar() {
        // The status bar is made translucent only from API 19 up; lower versions leave the window
        // unchanged.
        if (Build.VERSION.SDK_INT >= 19) { // 19表示4.4
            //透明状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager
                    .LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected void onDestroyMethod() {
    }

    /**
     * 调用系统GC函数
     */
    protected void gcAndFinalize() {
        Runtime current = Runtime.getRuntime();
        // The second gc collects objects whose finalizers ran in between.
        System.gc();
        current.runFinalization();
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets EaseUI's notifier every time the activity comes to the front.
        EaseUI.getInstance().getNotifier().reset();
    }

    /**
     * 隐藏输入框输入方法
     */
    protected void hideSoftKeyboard() {
        // Skipped when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN or no view has
        // focus. It uses the manager obtained in onCreate.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * @see SwipeBackActivityHelper#getSwipeBackLayout()
     */
    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    /**
     * 滑动返回手势始终禁用，参数不起作用
     */
    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(false);
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent before the scroll-out starts.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The null check makes this a no-op when no helper was assigned.
        if (mHelper != null)
            mHelper.onPostCreate();
    }

}
