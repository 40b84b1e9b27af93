/*
 * Catches uncaught exceptions for the application. The constructor records whichever handler is
 * the default at that moment, and uncaughtException first calls handleException, which shows a
 * toast from a new looper thread. When that returns true, the crashing thread waits one second,
 * schedules MainActivity through AlarmManager for one second later, and calls the application's
 * finishActivity. The saved handler runs only when handleException returns false.
 */
package com.sellerio.lc.maiwang.base;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.sellerio.lc.maiwang.MWApplication;
import com.sellerio.lc.maiwang.activity.MainActivity;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CatchExcep";
    MWApplication application;
    // UncaughtException处理类,
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Map<String, String> infos = new HashMap<>();
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * Captures the default handler at construction time, so the handler kept here is whatever was
     * installed before this call.
     */
    public CrashHandler(MWApplication application) {
        this.application = application;
        // 获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            //如果自己处理了异常，则不会弹出错误对话框，
            //如果想要弹出对话框，则需要手动交给系统处理。
            if (!handleException(e) && mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(t, e);
            } else {
                try {
                    // Blocks the crashing thread for 1000 ms, during which the toast thread
                    // started by handleException can run.
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                Intent intent = new Intent(application.getApplicationContext(), MainActivity.class);
                // The PendingIntent lets the system launch MainActivity through the alarm after
                // this process has gone; RTC fires at wall-clock now plus 1000 ms.
                PendingIntent pendingIntent = PendingIntent.getActivity(application.getApplicationContext(), 0, intent,
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                AlarmManager mgr = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
                // 一秒后重新启动主界面
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
                //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
                application.finishActivity();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 自定义错误处理,提示用户程序即将退出.
     *
     * @param ex
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) throws IOException {
        // Returns false only for a null throwable; every other throwable gets the toast and true,
        // so the saved default handler is reached only with null.
        if (ex == null)
            return false;
        new Thread() {
            @Override
            public void run() {
                // Toast needs a Looper on the calling thread, so this thread prepares one; loop()
                // then blocks, keeping the thread alive to process the toast's messages.
                Looper.prepare();
                Toast.makeText(application.getApplicationContext(), "很抱歉,程序出现异常,即将退出.", Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }.start();
        return true;
    }
}
