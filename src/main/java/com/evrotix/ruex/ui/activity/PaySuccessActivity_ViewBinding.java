/*
 * Connects a PaySuccessActivity's view fields to the views in its layout and routes clicks on
 * three of them to its onViewClicked method. The constructor looks each view up by id under the
 * given root and writes it into the target's field. For the back image and the two text buttons it
 * also keeps a private reference and attaches a debouncing click listener. unbind must run once,
 * after binding: it clears the target's fields and those listeners so the activity and its views
 * can be released.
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

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * These three fields hold the clickable views so unbind can still reach and detach their
   * listeners after the target's own fields are nulled.
   */
  private View view2131165582;

  private View view2131166227;

  private View view2131166226;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the quoted text names the field
    // in that error message.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    view2131165582 = view;
    // The debouncing listener drops rapid repeat taps before calling doClick, so one tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", NofastClickTextview.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toOrder, "field 'tvToOrder' and method 'onViewClicked'");
    target.tvToOrder = Utils.castView(view, R.id.tv_toOrder, "field 'tvToOrder'", TextView.class);
    view2131166227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toMain, "field 'tvToMain' and method 'onViewClicked'");
    target.tvToMain = Utils.castView(view, R.id.tv_toMain, "field 'tvToMain'", TextView.class);
    view2131166226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A second unbind call throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.imgTopBack = null;
    target.tvFabu = null;
    target.rlTop = null;
    target.tvToOrder = null;
    target.tvToMain = null;

    view2131165582.setOnClickListener(null);
    view2131165582 = null;
    view2131166227.setOnClickListener(null);
    view2131166227 = null;
    view2131166226.setOnClickListener(null);
    view2131166226 = null;
  }
}
