/*
 * Converts a styled Spanned into HTML and hands it to a BaseModel.GetHtml callback. toHtml
 * collects the ImageSpans, and upload works through them one at a time, storing one URL per image
 * in the same order. After the last image, write emits the HTML. write moves from one style-span
 * run to the next, opening a tag for each span, writing the characters, then closing the tags in
 * reverse.
 */
package com.sellerio.lc.maiwang.dynamic.richedittext.handle;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.sellerio.lc.maiwang.base.Urls;
import com.sellerio.lc.maiwang.bean.PostSuccessBean;
import com.sellerio.lc.maiwang.dynamic.model.BaseModel;
import com.sellerio.lc.maiwang.utils.ImUser;
import com.sellerio.lc.maiwang.utils.JSONUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Turns the editor's text into HTML: sizes, colours, bold, italic and underline become tags, and
 * each local picture is uploaded (UploadFilePOST) and put in as an img of its server address. The
 * text itself is kept as typed, so a link written as an a tag stays a link.
 */
public class CustomHtml {

    /**
     * With no images, success runs before toHtml returns, with headpic "".
     */
    public static void toHtml(Spanned text, int option, BaseModel.GetHtml callback) {
        List<ImageSpan> images = new ArrayList<>();
        // This order gives each URL its index, and write finds a span's URL again with indexOf on
        // this same list.
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            images.add(span);
        }
        upload(text, images, 0, new ArrayList<String>(), callback);
    }

    /** Uploads the pictures one after another, then writes the HTML. */
    private static void upload(final Spanned text, final List<ImageSpan> images, final int index,
                               final List<String> urls, final BaseModel.GetHtml callback) {
        // urls now has one entry per image, so urls.get(0) belongs to the first image and may be
        // "".
        if (index == images.size()) {
            callback.success(write(text, images, urls), urls.isEmpty() ? "" : urls.get(0));
            return;
        }
        String source = images.get(index).getSource();
        // A remote source is reused as it is and a null source becomes "", so urls stays aligned
        // with images.
        if (source == null || source.startsWith("http")) {
            urls.add(source == null ? "" : source);
            upload(text, images, index + 1, urls, callback);
            return;
        }
        callback.process();
        File file = new File(source);
        // The next step runs from the response callback, so uploads happen strictly one after
        // another.
        OkHttpUtils.post().url(Urls.UPLOADFILEPOST)
                .addParams("userId", ImUser.USER_ID)
                .addFile("Picture", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed upload still adds "", so later images keep their index; that
                        // img gets an empty src.
                        urls.add("");
                        upload(text, images, index + 1, urls, callback);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        PostSuccessBean bean = JSONUtils.isJsonCorrect(response) ? JSONUtils.parseObject(response, PostSuccessBean.class) : null;
                        // Only statu 0 gives a URL: URLHEADER plus the returned data. Invalid JSON
                        // or any other status gives "".
                        urls.add(bean != null && bean.getStatu() == 0 ? Urls.URLHEADER + bean.getData() : "");
                        upload(text, images, index + 1, urls, callback);
                    }
                });
    }

    private static StringBuilder write(Spanned text, List<ImageSpan> images, List<String> urls) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            // Each run has one fixed set of spans. For example, bold over 0-5 and underline over
            // 3-8 give the runs 0-3, 3-5 and 5-8.
            int next = text.nextSpanTransition(i, text.length(), CharacterStyle.class);
            CharacterStyle[] spans = text.getSpans(i, next, CharacterStyle.class);
            StringBuilder close = new StringBuilder();
            for (CharacterStyle span : spans) {
                String tag = open(span, out);
                if (tag != null) {
                    // Prepending closes tags in the reverse of their opening order, giving
                    // <b><u>..</u></b>.
                    close.insert(0, "</" + tag + ">");
                }
            }
            for (int j = i; j < next; j++) {
                char c = text.charAt(j);
                ImageSpan image = null;
                for (CharacterStyle span : spans) {
                    // An image is written only at its span's start character, and that character
                    // itself is not printed.
                    if (span instanceof ImageSpan && text.getSpanStart(span) == j) {
                        image = (ImageSpan) span;
                    }
                }
                if (image != null) {
                    // ImageSpan equality here is identity, so indexOf finds the same object that
                    // toHtml collected.
                    out.append("<img src=\"").append(urls.get(images.indexOf(image))).append("\" />");
                } else if (c == '\n') {
                    out.append("<br>");
                } else if (c != '\uFFFC') {
                    out.append(c);
                }
            }
            out.append(close);
            i = next;
        }
        return out;
    }

    /** Writes the span's opening tag and returns its name; null for spans without one. */
    private static String open(CharacterStyle span, StringBuilder out) {
        if (span instanceof StyleSpan) {
            int style = ((StyleSpan) span).getStyle();
            if (style == Typeface.BOLD_ITALIC) {
                out.append("<b><i>");
                // The caller wraps this as "</" + tag + ">", which yields </i></b>.
                return "i></b";
            }
            String tag = style == Typeface.BOLD ? "b" : style == Typeface.ITALIC ? "i" : null;
            if (tag != null) {
                out.append("<").append(tag).append(">");
            }
            return tag;
        }
        if (span instanceof UnderlineSpan) {
            out.append("<u>");
            return "u";
        }
        if (span instanceof ForegroundColorSpan) {
            // Alpha is masked off and the colour printed as six hex digits: 0xff272636 becomes
            // #272636.
            out.append(String.format("<font color=\"#%06X\">", ((ForegroundColorSpan) span).getForegroundColor() & 0xFFFFFF));
            return "font";
        }
        if (span instanceof AbsoluteSizeSpan) {
            out.append("<span style=\"font-size:").append(((AbsoluteSizeSpan) span).getSize()).append("px\">");
            return "span";
        }
        return null;
    }
}
