/*
 * Binds SettingActivity's views by id from the given root into its fields and routes clicks on
 * seven views to its single onViewClicked handler, passing the clicked view. Every lookup is
 * required, so a missing id or a view of another type throws while binding. Each clickable view is
 * also kept in this object so unbind can detach its listener, and unbind may run only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state is what makes a second unbind
   * throw.
   */
  private SettingActivity target;
  /**
   * This and the six fields below hold the clickable views only so unbind can remove their
   * listeners; each is paired with one id in the constructor, this one with img_top_back.
   */
  private View view2131165582;
  private View view2131166190;
  private View view2131166170;
  private View view2131165818;
  private View view2131165989;
  private View view2131166121;
  private View view2131166201;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks up views from the decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field, remembered, and given
    // a listener.
    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view2131165582 = view;
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imga_right is bound as a field but gets no click listener.
    target.imgaRight = Utils.findRequiredViewAsType(source, R.id.imga_right, "field 'imgaRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_safe_set, "field 'tvSafeSet' and method 'onViewClicked'");
    target.tvSafeSet = Utils.castView(view, R.id.tv_safe_set, "field 'tvSafeSet'", TextView.class);
    view2131166190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_set, "field 'tvPaySet' and method 'onViewClicked'");
    target.tvPaySet = Utils.castView(view, R.id.tv_pay_set, "field 'tvPaySet'", TextView.class);
    view2131166170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clearcache, "field 'rlClearcache' and method 'onViewClicked'");
    target.rlClearcache = Utils.castView(view, R.id.rl_clearcache, "field 'rlClearcache'", RelativeLayout.class);
    view2131165818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalCache = Utils.findRequiredViewAsType(source, R.id.tv_total_cache, "field 'tvTotalCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
    view2131165989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txedition = Utils.findRequiredViewAsType(source, R.id.tx_edition, "field 'txedition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loginout, "field 'tvLoginout' and method 'onViewClicked'");
    target.tvLoginout = Utils.castView(view, R.id.tv_loginout, "field 'tvLoginout'", TextView.class);
    view2131166121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_set_xieyi has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_set_xieyi, "method 'onViewClicked'");
    view2131166201 = view;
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
    SettingActivity target = this.target;
    // A second unbind throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.imgTopBack = null;
    target.imgaRight = null;
    target.tvSafeSet = null;
    target.tvPaySet = null;
    target.rlClearcache = null;
    target.tvTotalCache = null;
    target.tvAbout = null;
    target.txedition = null;
    target.tvLoginout = null;

    // Listeners are detached so these views no longer call into the activity after unbind.
    view2131165582.setOnClickListener(null);
    view2131165582 = null;
    view2131166190.setOnClickListener(null);
    view2131166190 = null;
    view2131166170.setOnClickListener(null);
    view2131166170 = null;
    view2131165818.setOnClickListener(null);
    view2131165818 = null;
    view2131165989.setOnClickListener(null);
    view2131165989 = null;
    view2131166121.setOnClickListener(null);
    view2131166121 = null;
    view2131166201.setOnClickListener(null);
    view2131166201 = null;
  }
}
