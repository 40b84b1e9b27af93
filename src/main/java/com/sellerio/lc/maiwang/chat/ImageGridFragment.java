/*
 * Walks external storage when the view is created, turning each .mp4 file into a VideoEntity in
 * videos, then shows them in a three-column grid of text cells. collect fills the one list that
 * both the adapter and the click listener read by position, so a grid index is also a list index.
 * Each entity's duration comes from duration, which reads the file's metadata. A tap sets
 * RESULT_OK with that entity's path and duration on the host activity and finishes it.
 */
package com.sellerio.lc.maiwang.chat;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.domain.VideoEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The videos on the device's storage in a grid; a tap returns the video's "path" and "dur" (ms).
 */
public class ImageGridFragment extends Fragment {
    /**
     * Shared by the adapter and the click handler; because the adapter is built on this same list,
     * their positions line up.
     */
    private final List<VideoEntity> videos = new ArrayList<>();

    /**
     * Depth-first: each subfolder is entered as it is met in listFiles order. A null dir, or a
     * folder whose listFiles returns null, ends that branch without error.
     */
    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f);
            } else if (f.getName().toLowerCase().endsWith(".mp4")) {
                VideoEntity video = new VideoEntity();
                // Read before the add, so IDs run 0, 1, 2 in the order files are found.
                video.ID = videos.size();
                video.title = f.getName();
                video.filePath = f.getPath();
                video.size = (int) f.length();
                video.duration = duration(f.getPath());
                videos.add(video);
            }
        }
    }

    /**
     * Returns milliseconds. It returns 0 when the duration key is absent, when the text isn't a
     * number, or when setDataSource throws on a file it can't read. The retriever is released in
     * finally whichever way the method exits.
     */
    private static int duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Integer.parseInt(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the grid is built, so the adapter is given the finished list.
        collect(Environment.getExternalStorageDirectory());
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(3);
        // Resource id 0 is never inflated, because getView is overridden and builds its own cell.
        grid.setAdapter(new ArrayAdapter<VideoEntity>(getActivity(), 0, videos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = new TextView(getContext());
                VideoEntity v = getItem(position);
                // Integer division drops the fraction: 65400 ms shows as "65s", and a 0 from a
                // failed read shows "0s".
                cell.setText(v.title + "\n" + v.duration / 1000 + "s");
                cell.setPadding(16, 48, 16, 48);
                cell.setBackgroundResource(R.drawable.card_bg_2);
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("path", videos.get(position).filePath)
                        .putExtra("dur", videos.get(position).duration));
                getActivity().finish();
            }
        });
        return grid;
    }
}
