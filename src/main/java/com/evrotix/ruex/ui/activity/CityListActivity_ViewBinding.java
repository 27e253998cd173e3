/*
 * Attaches CityListActivity's bound fields to views looked up by id under a root view, and routes
 * clicks on the back arrow and the located-city label to the activity's single onViewClicked.
 * unbind undoes this: it nulls the fields and removes both listeners. The one-argument constructor
 * uses the window's decor view as the root.
 */
package com.evrotix.ruex.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;
import com.songtao.lstutil.view.NofastClickTextview;

public class CityListActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the cleared flag; it is null after unbind.
   */
  private CityListActivity target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View imgTopBackClickView;

  private View tvLocationCityClickView;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is absent or the view has another type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // One lookup serves both the field and the click wiring, hence the combined field/method
    // description.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackClickView = view;
    // The debouncing listener drops repeat clicks that arrive right after one is handled, so a
    // double tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", NofastClickTextview.class);
    view = Utils.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity' and method 'onViewClicked'");
    target.tvLocationCity = Utils.castView(view, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    tvLocationCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleHotcity = Utils.findRequiredViewAsType(source, R.id.recycle_hotcity, "field 'recycleHotcity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.imgTopBack = null;
    target.tvFabu = null;
    target.tvLocationCity = null;
    target.recycleHotcity = null;

    // Listeners are removed so the views stop holding the activity through the anonymous listener.
    imgTopBackClickView.setOnClickListener(null);
    imgTopBackClickView = null;
    tvLocationCityClickView.setOnClickListener(null);
    tvLocationCityClickView = null;
  }
}
