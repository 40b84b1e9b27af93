package com.sellerio.lc.maiwang.utils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/**
 * Uploads of several files in one request.
 */
public class OkHttp3Util {

    public interface MyCallback {
        /** On the main thread; reply is the server's, "" when the upload failed. */
        void onRequestComplete(String result, int uploadType, String reply);
    }

    /** Sends the files as "Picture" parts with the user id; type 1 is pictures, 2 videos. */
    public static void upLoadFiles(final int type, String url, List<File> files, final MyCallback callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(url).addParams("userId", ImUser.USER_ID).addParams("type", String.valueOf(type));
        for (File file : files) {
            builder.addFile("Picture", file.getName(), file);
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onRequestComplete(e.getMessage(), type, "");
            }

            @Override
            public void onResponse(String response, int id) {
                callback.onRequestComplete("ok", type, response);
            }
        });
    }
}
