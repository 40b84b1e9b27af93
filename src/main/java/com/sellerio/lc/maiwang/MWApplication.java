package com.sellerio.lc.maiwang;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.sellerio.lc.maiwang.base.CrashHandler;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.utils.DemoHelper;
import com.vondear.rxtool.RxTool;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: one SharedPreferences file (SP/Edit), the open screens, the crash handler, the
 * chat client and the HTTP client (for requests and for Glide's pictures).
 */
public class MWApplication extends Application {
    public static Context context;
    public static SharedPreferences SP;
    public static SharedPreferences.Editor Edit;
    /** The signed-in user's name, sent to the chat service as the push nickname. */
    public static String currentUserNick = "";
    private static MWApplication instance;
    private final List<WeakReference<NewBaseActivity>> activities = new ArrayList<>();

    public static MWApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        SP = getSharedPreferences("maiwang", MODE_PRIVATE);
        Edit = SP.edit();
        RxTool.init(this);
        OkHttpClient client = httpClient(System.getProperty("maiwang.server", ""));
        OkHttpUtils.initClient(client);
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        DemoHelper.getInstance().init(this);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
    }

    /**
     * With the setting maiwang.server (e.g. http://127.0.0.1:8866) every request goes to that server
     * with its own path and query; without it, requests go where the code says.
     */
    static OkHttpClient httpClient(String server) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final HttpUrl target = server.isEmpty() ? null : HttpUrl.get(server);
        if (target != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        return builder.build();
    }

    public void addActivity(WeakReference<NewBaseActivity> activity) {
        activities.add(activity);
    }

    public void removeActivity(WeakReference<NewBaseActivity> activity) {
        activities.remove(activity);
    }

    /** Finishes every open screen. */
    public void finishActivity() {
        for (WeakReference<NewBaseActivity> ref : new ArrayList<>(activities)) {
            NewBaseActivity activity = ref.get();
            if (activity != null && !activity.isFinishing()) activity.finish();
        }
        activities.clear();
    }
}
