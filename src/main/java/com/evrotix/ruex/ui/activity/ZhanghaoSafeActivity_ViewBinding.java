/*
 * Assigns ZhanghaoSafeActivity's view fields from views found by id under a root view, and routes
 * clicks on the back button and the mobile number to onViewClicked through debouncing listeners.
 * Those two views are kept so unbind can remove their listeners. The one-argument constructor uses
 * the window's decor view as the root, and unbind throws IllegalStateException if called again.
 */
package com.evrotix.ruex.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;
import com.songtao.lstutil.view.NofastClickTextview;

public class ZhanghaoSafeActivity_ViewBinding implements Unbinder {
  private ZhanghaoSafeActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View imgTopBackView;

  private View mobileView;

  @UiThread
  public ZhanghaoSafeActivity_ViewBinding(ZhanghaoSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhanghaoSafeActivity_ViewBinding(final ZhanghaoSafeActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing from the layout or is not a TextView.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", NofastClickTextview.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // tv_mobile gets a click listener even though its field is a plain TextView.
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhanghaoSafeActivity target = this.target;
    // target is nulled by the first unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.imgTopBack = null;
    target.tvFabu = null;
    target.rlTop = null;
    target.tvMobile = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
  }
}
