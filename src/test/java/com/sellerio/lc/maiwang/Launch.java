/*
 * Runs the app under Robolectric the way a device launch would. It opens the launcher activity and
 * follows each activity started until the looper goes quiet. It then applies optional scripted
 * type and click steps to the top screen, prints the visible texts and renders that screen to a
 * PNG. launch and settle share the top activity, which each step replaces with whatever screen the
 * step opened.
 */
package com.sellerio.lc.maiwang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellerio.lc.maiwang.activity.WelcomeActivity;
import com.sellerio.lc.maiwang.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The host's part (not a test): starts the launcher screen as a device would, follows the screens it
 * opens, and prints and draws the one on top. -Dmaiwang.steps="type:id=text;click:id;..." acts on
 * the top screen in turn; -Dmaiwang.firstRun=true starts as a new install (with the guide).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        // Unless a first run is asked for, first_open is set to false so that the welcome screen
        // skips the guide.
        if (!Boolean.getBoolean("maiwang.firstRun")) {
            SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "first_open", false);
        }
        Activity top = settle(Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get());
        // Steps are separated by ";" and blank ones are skipped;
        // "type:re_ed_phone=139;click:login" types into re_ed_phone and then clicks login.
        for (String step : System.getProperty("maiwang.steps", "").split(";")) {
            if (step.trim().isEmpty()) continue;
            // A limit of 2 keeps any later ":" or "=" inside the typed text; a step with no ":"
            // has no kv[1] and throws ArrayIndexOutOfBoundsException on the next line.
            String[] kv = step.trim().split(":", 2);
            String[] target = kv[1].split("=", 2);
            // The id is looked up by its resource entry name at run time, so steps name views the
            // way the layouts do, without R constants.
            View v = top.findViewById(top.getResources().getIdentifier(target[0], "id", top.getPackageName()));
            if ("type".equals(kv[0])) {
                ((TextView) v).setText(target[1]);
            } else {
                // Any verb other than "type" is treated as a click, and any "=text" part is
                // ignored.
                v.performClick();
            }
            System.out.println("step " + step.trim());
            top = settle(top);
        }
        System.out.println("screen: " + top.getClass().getName());
        print(top.getWindow().getDecorView());
        View root = top.getWindow().getDecorView();
        // The decor view is measured and laid out at a fixed 720 by 1280 before drawing, so the
        // picture always has that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The PNG goes to target/screen.png unless -Dmaiwang.png gives another path.
        String png = System.getProperty("maiwang.png", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png);
    }

    /** Lets the looper and the network settle, starting each screen that is opened. */
    private static Activity settle(Activity top) throws InterruptedException {
        // The loop ends only after 25 passes in a row start no new screen, and any new screen
        // resets the count. Each pass moves the looper clock 100 ms and sleeps 40 ms, so a quiet
        // screen costs at least 2.5 s of looper time and 1 s of real time.
        for (int quiet = 0; quiet < 25; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // time goes on, as on a device
            // Starts made through the application context are checked first, then starts made by
            // the current top activity.
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = Shadows.shadowOf(top).getNextStartedActivity();
            if (next != null) {
                // The started activity is built with its own intent and becomes the top; the
                // previous top is left as it is.
                top = Robolectric.buildActivity(classOf(next), next).setup().get();
                quiet = 0;
            } else {
                quiet++;
                Thread.sleep(40);
            }
        }
        return top;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Only intents that name a component can be followed, because the class is loaded from
            // the component's class name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View v) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so only text on
        // screen is printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            TextView t = (TextView) v;
            // Views without a positive id, such as View.NO_ID (-1), are printed with empty
            // brackets.
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            System.out.println("  [" + id + "] " + t.getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
