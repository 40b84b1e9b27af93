/*
 * Lets the user pick a nearby place name and returns it to the caller with RESULT_OK as the
 * "address" extra. initData asks for location permission through the base class's
 * permissionManager. startBaseLocation, which the base class calls, runs locate. locate takes the
 * newest cached fix from the enabled providers and reverse-geocodes it into the list. If a name is
 * chosen in SearchActivity, it is passed straight back as this screen's result.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.adapter.LocationActivityListAdapter;
import com.sellerio.lc.maiwang.base.NewBaseActivity;
import com.sellerio.lc.maiwang.bean.SuggestionLocation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The places near the device, from its last known position (once the location permission is
 * granted); one is picked and returned as "address". The search icon looks places up by name instead.
 */
public class LocationActivity extends NewBaseActivity {
    /**
     * Matched in onActivityResult to pick out SearchActivity's answer.
     */
    private static final int REQUEST_SEARCH = 1;
    ImageView ivBack;
    TextView tvOK;
    ImageView ivSearch;
    RelativeLayout rlLocationHead;
    View vLocationDivider;
    MapView mvLocationPreview;
    View vLocationHolder;
    ImageView ivLocationCurrent;
    ImageView ivLocate;
    ListView lvSuggestion;
    ProgressBar pbLoading;
    private final List<SuggestionLocation> places = new ArrayList<>();
    private LocationActivityListAdapter adapter;
    private Geocoder geocoder;

    /**
     * The context is cast, so it must be an Activity; that activity then gets requestCode back in
     * its onActivityResult.
     */
    public static void actionStart(Context context, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(context, LocationActivity.class), requestCode);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_location;
    }

    @Override
    protected void initView() {
        geocoder = new Geocoder(this);
        adapter = new LocationActivityListAdapter(this, places);
        lvSuggestion.setAdapter(adapter);
        lvSuggestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row is reset, so only the tapped position stays selected.
                for (int i = 0; i < places.size(); i++) {
                    places.get(i).setSelected(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        permissionManager(LOCATION_CODE);
    }

    @Override
    protected void startBaseLocation() {
        locate();
    }

    /** Lists the addresses around the last known position. */
    @SuppressLint("MissingPermission")
    private void locate() {
        places.clear();
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        // Keeps the fix with the largest timestamp among enabled providers; providers with no
        // cached fix return null and are skipped. No new fix is requested, so with no cached fix
        // the list stays empty.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        if (location != null) {
            try {
                // The Geocoder lookup runs on this thread and returns at most 10 addresses.
                for (Address a : geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10)) {
                    // A max index of -1 means the address has no lines, so "" is used. With no
                    // feature name, the shown name falls back to that same line.
                    String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
                    places.add(new SuggestionLocation(a.getFeatureName() != null ? a.getFeatureName() : line, line));
                }
            } catch (IOException e) {
                showToast("无法获取附近地点");
            }
        } else {
            showToast("无法获取当前位置");
        }
        // Preselecting the first place lets OK return a name without a tap.
        if (!places.isEmpty()) {
            places.get(0).setSelected(true);
        }
        // Reached after success and after both failures, so the spinner is hidden and the list
        // redrawn either way.
        pbLoading.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void finishWith(String address) {
        setResult(RESULT_OK, new Intent().putExtra("address", address));
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_location_back:
                finish();
                break;
            case R.id.tv_location_ok:
                // The item listener and locate keep at most one row selected, so normally only one
                // place matches; with nothing selected, OK does nothing.
                for (SuggestionLocation place : places) {
                    if (place.getSelected()) {
                        finishWith(place.getName());
                    }
                }
                break;
            case R.id.iv_location_search:
                startActivityForResult(new Intent(this, SearchActivity.class), REQUEST_SEARCH);
                break;
            case R.id.iv_location_locate:
                // Asks through permissionManager again, the same path initData takes, which
                // rebuilds the list.
                permissionManager(LOCATION_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH && resultCode == RESULT_OK && data != null) {
            // The searched place is returned without being shown here; a cancelled search leaves
            // this screen open.
            finishWith(data.getStringExtra("address"));
        }
    }
}
