package com.sellerio.lc.maiwang;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.sellerio.lc.maiwang.db.MWDBManager;
import com.sellerio.lc.maiwang.utils.GateWayMd5;
import com.sellerio.lc.maiwang.utils.ImUser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.MaiWangServer;

import static org.junit.Assert.assertTrue;

/** Starts the backend stand-in and points the app at it; helpers to drive screens. */
public abstract class AppTestBase {
    protected static MaiWangServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MaiWangServer(0);
        server.start();
        System.setProperty("maiwang.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.call());
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits for the next screen the activity opens and returns its intent. */
    protected static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Registers an account straight at the backend, as the register screen would. */
    protected static String register(String phone, String password) {
        server.call("GetAuthCode", params("pnumber", phone, "type", "1"));
        Object reply = server.call("RegiterYH", params("rname", "张三", "pnumber", phone, "psd",
                GateWayMd5.toMD5(password), "compy", "脉网", "vcode",
                server.authCodes.get("1:" + phone), "yqm", ""));
        return String.valueOf(((Map<?, ?>) reply).get("data"));
    }

    /** A registered user whose id is stored on the device, as after a login. */
    protected static String loggedIn(String phone) {
        String id = register(phone, "abc123");
        loggedInAs(phone, id);
        return id;
    }

    /** Signs in to the backend and the chat service as the account, as the login screen does. */
    protected static void signInAs(String phone, String id) {
        loggedInAs(phone, id);
        ImUser.USER_PHONE = phone;
        MWDBManager.getInstance().closeDB();
        EMClient.getInstance().logout(true, null);
        EMClient.getInstance().login(phone, "pw", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    private static void loggedInAs(String phone, String id) {
        MWApplication.Edit.putString("userId", id).commit();
        ImUser.USER_ID = id;
    }

    /** Calls the backend directly and returns the reply's data. */
    protected static Object data(String method, String... kv) {
        return ((Map<?, ?>) server.call(method, params(kv))).get("data");
    }

    protected static Map<String, String> params(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
