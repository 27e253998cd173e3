/*
 * Connects SettingActivity to its layout. The constructor looks up three TextViews and seven
 * clickable views under a root view, assigns the TextViews into the activity's fields, and gives
 * each clickable view a debouncing listener that passes the clicked view to onViewClicked. Each
 * clickable view is kept in its own field so that unbind can later detach the listeners and null
 * both those fields and the activity's view fields. Unbind may run only once per binding.
 */
package com.evrotix.ruex.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

/**
 * Holds the bound activity. Unbind clears it and treats null here as a sign of a second call.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f080137;

  private View view7f0800a1;

  private View view7f080093;

  private View view7f080092;

  private View view7f0800a3;

  private View view7f080096;

  private View view7f080074;

  /**
   * The window's decor view is the lookup root, so every id must exist in the activity's inflated
   * content.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    // The same local is reused for each clickable view. Storing it in the matching field right
    // after lookup is what lets unbind reach it later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080137 = view;
    // The debouncing listener ignores a click that arrives before the main thread has run its
    // re-enable step. This stops a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_pay_setting, "method 'onViewClicked'");
    view7f0800a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_account_secure, "method 'onViewClicked'");
    view7f080093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about_us, "method 'onViewClicked'");
    view7f080092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_privacy_protocol, "method 'onViewClicked'");
    view7f0800a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_clear_cache, "method 'onViewClicked'");
    view7f080096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    view7f080074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here instead of touching fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVersion = null;
    target.tvCacheSize = null;

    // Removing each listener drops its reference to the target, so the views no longer keep the
    // activity reachable.
    view7f080137.setOnClickListener(null);
    view7f080137 = null;
    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
    view7f080093.setOnClickListener(null);
    view7f080093 = null;
    view7f080092.setOnClickListener(null);
    view7f080092 = null;
    view7f0800a3.setOnClickListener(null);
    view7f0800a3 = null;
    view7f080096.setOnClickListener(null);
    view7f080096 = null;
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
  }
}
