/*
 * Tests of writing posts: choosing a circle, styled and anonymous content, places from location or
 * search, conversion of rich text to HTML with picture upload, and emoji encoding. Activities are
 * driven through their views, and results from child activities are fed back with Robolectric's
 * `receiveResult`. Each test then checks the post the server received, read as the last entry of
 * `server.posts`.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sellerio.lc.maiwang.AppTestBase;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.dynamic.model.BaseModel;
import com.sellerio.lc.maiwang.dynamic.richedittext.handle.CustomHtml;
import com.sellerio.lc.maiwang.dynamic.richedittext.view.RichEditText;
import com.sellerio.lc.maiwang.utils.EmojiUtils;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PostingTest extends AppTestBase {

    /**
     * The newest post is the last one appended to the server's list; this throws if no post was
     * stored.
     */
    private static Map<String, Object> lastPost() {
        return server.posts.get(server.posts.size() - 1);
    }

    @Test
    public void postWithStyledTextIntoAChosenFollowedCircle() throws Exception {
        String me = loggedIn("13400000001");
        String circle = (String) data("CreateMyQZ", "userId", me, "cname", "手工", "des", "", "pic", "", "pcid", "", "next", "", "psd", "");
        // The post count is taken before posting so the test can show that one save adds exactly
        // one post.
        int before = server.posts.size();
        PostingActivity posting = start(PostingActivity.class);
        type(posting, R.id.ed_post_title, "我的作品");
        // Saving with only a title is refused, first because no circle is chosen.
        click(posting, R.id.tv_save);
        assertEquals("请选择圈子种类", toast());
        click(posting, R.id.ll_choose_species);
        // The circle chooser is a popup window, so it is found through the application shadow
        // rather than the activity.
        idleUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Switches the popup to the list of the user's own circles, which holds the circle created
        // above.
        chooser.findViewById(R.id.rl_right).performClick();
        RecyclerView mine = chooser.findViewById(R.id.right_circle);
        // Idles once so the recycler lays out its rows before row 0 is read.
        ShadowLooper.idleMainLooper();
        mine.getChildAt(0).performClick();
        assertEquals("手工", ((TextView) posting.findViewById(R.id.tv_species)).getText().toString());
        click(posting, R.id.tv_save);
        // With a circle chosen, the next refusal is for empty content.
        assertEquals("内容不能为空", toast());
        // Bold is switched on before typing so the appended text takes the style; the stored HTML
        // must then wrap it in `<b>`.
        click(posting, R.id.mcb_font_option_border);
        RichEditText content = posting.findViewById(R.id.et_txteditor_content);
        content.append("很好");
        click(posting, R.id.tv_save);
        idleUntil(posting::isFinishing);
        assertEquals(before + 1, server.posts.size());
        assertEquals(circle, lastPost().get("CIRCLETYPEID"));
        assertTrue((String) lastPost().get("NEXT"), ((String) lastPost().get("NEXT")).contains("<b>很好</b>"));
    }

    @Test
    public void anonymousNoteWithAPlaceShowsAsAnonymous() throws Exception {
        loggedIn("13400000002");
        PostingActivity posting = start(PostingActivity.class);
        // Choosing the note type is what reveals the anonymous option.
        click(posting, R.id.rb_sticky_notes);
        assertEquals(View.VISIBLE, posting.findViewById(R.id.ll_anonymous).getVisibility());
        click(posting, R.id.cb_anonymous);
        type(posting, R.id.ed_post_title, "午后");
        ((RichEditText) posting.findViewById(R.id.et_txteditor_content)).append("阳光正好");
        click(posting, R.id.rl_get_location);
        // The place picker is started for a result; the test answers it directly with an address
        // extra instead of running the picker.
        Intent place = Shadows.shadowOf(posting).getNextStartedActivityForResult().intent;
        assertEquals(LocationActivity.class.getName(), place.getComponent().getClassName());
        Shadows.shadowOf(posting).receiveResult(place, Activity.RESULT_OK, new Intent().putExtra("address", "人民公园"));
        click(posting, R.id.tv_save);
        idleUntil(posting::isFinishing);
        Map<String, Object> note = lastPost();
        // A note is expected to be stored with `TYPE` "2", the anonymous box as `FBLB` "1", and
        // the returned place in `ADRESS`.
        assertEquals("2", note.get("TYPE"));
        assertEquals("1", note.get("FBLB"));
        assertEquals("人民公园", note.get("ADRESS"));
    }

    @Test
    public void placesNearbyAndBySearchComeBackAsAddress() throws Exception {
        // The permission is granted and a GPS fix is simulated so the locate button has a position
        // to look up.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        Shadows.shadowOf(manager).simulateLocation(here);
        List<Address> found = new ArrayList<>();
        // Two addresses, each with a feature name and a first address line, make up the geocoder's
        // answer.
        for (String[] p : new String[][]{{"外滩", "中山东一路"}, {"南京路", "南京东路"}}) {
            Address a = new Address(Locale.CHINA);
            a.setFeatureName(p[0]);
            a.setAddressLine(0, p[1]);
            found.add(a);
        }
        LocationActivity location = start(LocationActivity.class);
        // The activity keeps its `Geocoder` in a private field; reflection reaches it so its
        // shadow can return the prepared addresses.
        Field geocoder = LocationActivity.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        Shadows.shadowOf((Geocoder) geocoder.get(location)).setFromLocation(found);
        click(location, R.id.iv_location_locate);
        ListView list = location.findViewById(R.id.lv_location_suggestion);
        assertEquals(2, list.getAdapter().getCount());
        // Picking item 1 and confirming returns that entry's feature name, not its address line.
        Shadows.shadowOf(list).performItemClick(1);
        click(location, R.id.tv_location_ok);
        assertEquals("南京路", Shadows.shadowOf(location).getResultIntent().getStringExtra("address"));

        LocationActivity again = start(LocationActivity.class);
        click(again, R.id.iv_location_search);
        Intent search = Shadows.shadowOf(again).getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // A result from the search page is passed straight back as this activity's result, and the
        // activity finishes.
        Shadows.shadowOf(again).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("address", "外滩"));
        assertEquals("外滩", Shadows.shadowOf(again).getResultIntent().getStringExtra("address"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void customHtmlWritesStylesAndUploadsPictures() throws Exception {
        loggedIn("13400000003");
        File picture = new File(Environment.getExternalStorageDirectory(), "pic.png");
        // The file holds three bytes, which is enough to check the uploaded size later.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{9, 9, 9});
        }
        SpannableStringBuilder text = new SpannableStringBuilder("粗体红字 <a href='http://x.cn'>链接</a>\n\uFFFC");
        // Bold covers characters 0–2 and red covers 2–4, so the expected HTML splits the first
        // four characters into two tags.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(Color.RED), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The image span reports the local file path as its source, and that source is what gets
        // uploaded.
        text.setSpan(new ImageSpan(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)) {
            @Override
            public String getSource() {
                return picture.getPath();
            }
        }, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The callback runs later, so its two outputs are captured in an array that the wait below
        // polls.
        final String[] result = new String[2];
        CustomHtml.toHtml(text, 0, new BaseModel.GetHtml() {
            @Override
            public void success(StringBuilder html, String headpic) {
                result[0] = html.toString();
                result[1] = headpic;
            }

            @Override
            public void process() {
            }
        });
        idleUntil(() -> result[0] != null);
        // The anchor text is written out unchanged, the newline becomes `<br>`, and the image
        // becomes an `<img>` tag.
        assertTrue(result[0], result[0].startsWith("<b>粗体</b><font color=\"#FF0000\">红字</font> <a href='http://x.cn'>链接</a><br><img src=\""));
        // The head picture is the uploaded URL, under the server's upload path.
        assertTrue(result[1].startsWith("https://api.service.example/upload/"));
        // The server's file store is keyed by the URL path after the host; the stored file must
        // hold the three bytes written above.
        assertEquals(3, server.files.get(result[1].substring("https://api.service.example/".length())).length);
    }

    @Test
    public void emojiSurviveTheTripToTheServer() {
        // The surrogate pair encodes one emoji that lies outside the Basic Multilingual Plane.
        String text = "好\uD83D\uDE00天";
        String sent = EmojiUtils.getEmoji(text);
        // The emoji is sent as its code point in hex inside `[e:…]`, and decoding restores the
        // original string.
        assertEquals("好[e:1f600]天", sent);
        assertEquals(text, EmojiUtils.getString(sent));
        // Decoding null gives an empty string rather than null.
        assertEquals("", EmojiUtils.getString(null));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureInThePostIsUploadedAndBecomesItsHeadPicture() throws Exception {
        String me = loggedIn("13400000004");
        String circle = (String) data("CreateMyQZ", "userId", me, "cname", "风景", "des", "", "pic", "", "pcid", "", "next", "", "psd", "");
        File picture = new File(Environment.getExternalStorageDirectory(), "view.png");
        Files.copy(new File("src/main/res/mipmap-xxhdpi/guide_1.png").toPath(), picture.toPath());
        // The `DirectPosting` extras give the circle up front, so no chooser is needed.
        PostingActivity posting = Robolectric.buildActivity(PostingActivity.class, new Intent()
                .putExtra("DirectPosting", true).putExtra("cId", circle).putExtra("title", "风景")).setup().get();
        type(posting, R.id.ed_post_title, "山");
        ((RichEditText) posting.findViewById(R.id.et_txteditor_content)).append("远山");
        click(posting, R.id.tv_txteditor_addlinked);
        Intent pick = Shadows.shadowOf(posting).getNextStartedActivityForResult().intent;
        assertEquals(ImgSelActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The image selector is answered with a `result` list holding the one picture path.
        Shadows.shadowOf(posting).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        click(posting, R.id.tv_save);
        idleUntil(posting::isFinishing);
        Map<String, Object> post = lastPost();
        assertEquals(circle, post.get("CIRCLETYPEID"));
        // The uploaded picture becomes the head picture, and the same URL appears in the post
        // body's `<img>` tag.
        assertTrue(((String) post.get("HEADPIC")).startsWith("https://api.service.example/upload/"));
        assertTrue(((String) post.get("NEXT")).contains("<img src=\"" + post.get("HEADPIC") + "\""));
        // The width recorded for the decoded picture.
        assertEquals(36, post.get("HEADPICWIDTH"));

        // A picture that cannot be decoded still lets the post go out, without its size.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        PostingActivity again = Robolectric.buildActivity(PostingActivity.class, new Intent()
                .putExtra("DirectPosting", true).putExtra("cId", circle).putExtra("title", "风景")).setup().get();
        type(again, R.id.ed_post_title, "水");
        ((RichEditText) again.findViewById(R.id.et_txteditor_content)).append("流水");
        click(again, R.id.tv_txteditor_addlinked);
        Shadows.shadowOf(again).receiveResult(Shadows.shadowOf(again).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        click(again, R.id.tv_save);
        idleUntil(again::isFinishing);
        assertEquals("水", lastPost().get("TITLE"));
        // The post is still saved, with its head-picture width left at 0.
        assertEquals(0, lastPost().get("HEADPICWIDTH"));
    }
}
