// Stand-in for Luban (top.zibin.luban): pictures larger than ignoreBy KB are scaled down to at most
// 1280 px and saved as JPEG in the target directory (the cache by default); smaller ones are kept.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private final Context context;
    private final List<File> files = new ArrayList<>();
    private String targetDir;
    private int ignoreBy = 100;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        files.add(file);
        return this;
    }

    public <T> Luban load(List<T> list) {
        for (T t : list) files.add(t instanceof File ? (File) t : new File(String.valueOf(t)));
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreBy = kb;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    private File compress(File file) throws IOException {
        if (file.length() <= ignoreBy * 1024L) return file;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) throw new IOException("not a picture: " + file);
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + file.getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        }
        return out;
    }

    public List<File> get() throws IOException {
        List<File> out = new ArrayList<>();
        for (File f : files) out.add(compress(f));
        return out;
    }

    /**
     * Compresses on the caller's thread and calls the listener directly in this stub, while Luban
     * works on a background thread and reports on the main thread.
     */
    public void launch() {
        for (File f : files) {
            if (listener != null) listener.onStart();
            try {
                File out = compress(f);
                if (listener != null) listener.onSuccess(out);
            } catch (IOException e) {
                if (listener != null) listener.onError(e);
            }
        }
    }
}
