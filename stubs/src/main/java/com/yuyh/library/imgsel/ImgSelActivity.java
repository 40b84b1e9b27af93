// Stand-in for ImageSelector (com.yuyh.library.imgsel; a picker over the device's gallery): lists the
// picture files on external storage; a tap picks one (several, up to maxNum, with "确定" when multiple)
// and the paths go back as the "result" extra.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The config is static, so startActivity must store it before the activity starts; onCreate reads
 * it from there. Camera, crop and colour settings never reach this class. A tap picks a file; the
 * picks go back under "result".
 */
public class ImgSelActivity extends Activity {
    private static ImgSelConfig config;
    private final ArrayList<String> picked = new ArrayList<>();

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        ImgSelActivity.config = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    /**
     * Recurses through subfolders and keeps .jpg, .jpeg and .png names in any case; a null folder
     * or one it cannot list adds nothing.
     */
    static void collect(File dir, List<String> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) collect(f, out);
            else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) out.add(f.getAbsolutePath());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(config.title);
        final List<String> paths = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), paths);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("确定");
        done.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        done.setOnClickListener(v -> finishWithPicks());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, 0, paths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(getContext());
                ImageView thumb = new ImageView(getContext());
                config.loader.displayImage(getContext(), getItem(position), thumb);
                TextView name = new TextView(getContext());
                name.setText((picked.contains(getItem(position)) ? "✓ " : "") + new File(getItem(position)).getName());
                row.addView(thumb, new LinearLayout.LayoutParams(120, 120));
                row.addView(name);
                return row;
            }
        });
        // Single mode finishes on the first tap. Multiple mode toggles the path, but adds it only
        // below maxNum, so with maxNum 9 and 9 picks a tap on a new file is ignored.
        list.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            String path = paths.get(position);
            if (!config.multiSelect) {
                picked.add(path);
                finishWithPicks();
            } else if (!picked.remove(path) && picked.size() < config.maxNum) {
                picked.add(path);
            }
            ((ArrayAdapter<?>) parent.getAdapter()).notifyDataSetChanged();
        });
        root.addView(done);
        root.addView(list);
        setContentView(root);
    }

    private void finishWithPicks() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        finish();
    }
}
