/*
 * Looks up places by the typed name with the platform Geocoder and lists up to ten results. A
 * tapped result finishes with RESULT_OK and its name in the "address" extra, which
 * LocationActivity passes on to its own caller. The OK text runs the search, and the back icon
 * finishes without a result.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.adapter.SearchActivityListAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.SearchResult;
import com.sellerio.lc.maiwang.customview.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks places up by name; a tapped one goes back as "address".
 */
public class SearchActivity extends NewBaseActivity {
    ImageView ivBack;
    EditText etInput;
    TextView tvOK;
    RelativeLayout rlSearchHead;
    XListView lvContent;
    ProgressBar pbLoading;
    private final List<SearchResult> results = new ArrayList<>();
    private SearchActivityListAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        adapter = new SearchActivityListAdapter(this, results);
        lvContent.setAdapter(adapter);
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("address", results.get(position).getName()));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.tv_search_ok:
                // The input is trimmed first, so input of only spaces counts as empty and searches
                // nothing.
                search(etInput.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    private void search(String name) {
        // Cleared even for empty input, so an empty search also empties the list.
        results.clear();
        if (!name.isEmpty()) {
            try {
                // A new Geocoder is made for each search. The lookup runs on the calling thread
                // and asks for at most 10 matches.
                for (Address a : new Geocoder(this).getFromLocationName(name, 10)) {
                    String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
                    results.add(new SearchResult(a.getFeatureName() != null ? a.getFeatureName() : line, line));
                }
            } catch (IOException e) {
                showToast("搜索失败");
            }
            // Also reached after an IOException, so a failed lookup shows two toasts in a row.
            if (results.isEmpty()) {
                showToast("没有找到相关地点");
            }
        }
        pbLoading.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }
}
