/*
 * Binds the views of LocationActivity's layout to the activity's fields, sends clicks on four of
 * them to the activity's onClick, and undoes both in unbind. The constructor looks up each view by
 * id under a root view, and Utils throws if a required view is missing or has the wrong type. It
 * keeps the four clickable views in its own fields so that unbind can detach their listeners
 * later. Construction has to come first, and unbind may run only once; after it, the target's
 * bound fields are null.
 */
package com.sellerio.lc.maiwang.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.sellerio.lc.maiwang.R;

public class LocationActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private LocationActivity target;

  /**
   * The back button, kept only so unbind can remove its click listener; the other three View
   * fields do the same for the OK text, the search icon and the locate icon.
   */
  private View view7f0901c4;

  private View view7f090484;

  private View view7f0901c8;

  private View view7f0901c7;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps: find it, cast it into its field, store it here,
    // then give it a DebouncingOnClickListener, which ignores a click that follows too soon after
    // an earlier one. Views without a click handler are only assigned.
    view = Utils.findRequiredView(source, R.id.iv_location_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_location_back, "field 'ivBack'", ImageView.class);
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_ok, "field 'tvOK' and method 'onClick'");
    target.tvOK = Utils.castView(view, R.id.tv_location_ok, "field 'tvOK'", TextView.class);
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_location_search, "field 'ivSearch'", ImageView.class);
    view7f0901c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description string is used only in the exception thrown when the id is absent or the
    // view is not a RelativeLayout.
    target.rlLocationHead = Utils.findRequiredViewAsType(source, R.id.rl_location_head, "field 'rlLocationHead'", RelativeLayout.class);
    target.vLocationDivider = Utils.findRequiredView(source, R.id.v_location_divider, "field 'vLocationDivider'");
    target.mvLocationPreview = Utils.findRequiredViewAsType(source, R.id.mv_location_preview, "field 'mvLocationPreview'", MapView.class);
    target.vLocationHolder = Utils.findRequiredView(source, R.id.v_location_holder, "field 'vLocationHolder'");
    target.ivLocationCurrent = Utils.findRequiredViewAsType(source, R.id.iv_location_current, "field 'ivLocationCurrent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_location_locate, "field 'ivLocate' and method 'onClick'");
    target.ivLocate = Utils.castView(view, R.id.iv_location_locate, "field 'ivLocate'", ImageView.class);
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvSuggestion = Utils.findRequiredViewAsType(source, R.id.lv_location_suggestion, "field 'lvSuggestion'", ListView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_location_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    // A repeated call stops here, before it would touch the view fields that the first call
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvOK = null;
    target.ivSearch = null;
    target.rlLocationHead = null;
    target.vLocationDivider = null;
    target.mvLocationPreview = null;
    target.vLocationHolder = null;
    target.ivLocationCurrent = null;
    target.ivLocate = null;
    target.lvSuggestion = null;
    target.pbLoading = null;

    // Removing each listener drops the anonymous class's reference to the activity captured in
    // target.
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
  }
}
