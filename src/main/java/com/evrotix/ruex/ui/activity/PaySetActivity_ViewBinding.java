/*
 * Generated binder for PaySetActivity: it finds the title, back, set-password and edit-password
 * views in the given root, stores them in the activity's fields, and sends clicks on the last
 * three to onViewClicked. The one-argument constructor uses the window's decor view as the root.
 * unbind must run only once: it nulls the fields, removes the listeners and clears its own target.
 */
package com.evrotix.ruex.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class PaySetActivity_ViewBinding implements Unbinder {
  private PaySetActivity target;

  /**
   * The view fields keep the clickable views so unbind can remove their listeners; this one is the
   * back button.
   */
  private View view2131165582;

  private View view2131166203;

  private View view2131166061;

  @UiThread
  public PaySetActivity_ViewBinding(PaySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySetActivity_ViewBinding(final PaySetActivity target, View source) {
    this.target = target;

    View view;
    // The title has no click handler, so only its field is set and no listener reference is kept.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view2131165582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setpwd, "field 'tvSetpwd' and method 'onViewClicked'");
    target.tvSetpwd = Utils.castView(view, R.id.tv_setpwd, "field 'tvSetpwd'", TextView.class);
    view2131166203 = view;
    // Debouncing drops clicks that arrive in quick succession, so one tap opens only one
    // SetPwdActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editpwd, "field 'tvEditpwd' and method 'onViewClicked'");
    target.tvEditpwd = Utils.castView(view, R.id.tv_editpwd, "field 'tvEditpwd'", TextView.class);
    view2131166061 = view;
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
    PaySetActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.imgTopBack = null;
    target.tvSetpwd = null;
    target.tvEditpwd = null;

    // Removing the listeners releases the closures that hold the target activity.
    view2131165582.setOnClickListener(null);
    view2131165582 = null;
    view2131166203.setOnClickListener(null);
    view2131166203 = null;
    view2131166061.setOnClickListener(null);
    view2131166061 = null;
  }
}
