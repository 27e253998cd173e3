/*
 * Assigns WebActivity's view fields from views found by id under a root view, and sends clicks on
 * the back button, tv_chongzhijilu and tv_jiayouyouhui to the single onViewClicked. Those three
 * clickable views are kept in their own fields so unbind can clear their listeners. The
 * one-argument constructor uses the window's decor view as the root, and unbind can succeed only
 * once.
 */
package com.evrotix.ruex.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;
import com.songtao.lstutil.view.NofastClickTextview;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Each of these three fields holds one clickable view so unbind can remove its listener after
   * the target's fields are nulled.
   */
  private View imgTopBackView;

  private View chongzhijiluView;

  private View jiayouyouhuiView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type makes this lookup fail at bind time.
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
    View view;
    // The id img_top_back is bound to the field imgLeftback.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgLeftback' and method 'onViewClicked'");
    target.imgLeftback = Utils.castView(view, R.id.img_top_back, "field 'imgLeftback'", ImageView.class);
    imgTopBackView = view;
    // All three listeners call the same onViewClicked, which must tell them apart by view id.
    // Debouncing drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // tvFabu and rlTop are only assigned; they get no click listener here.
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", NofastClickTextview.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_chongzhijilu, "field 'tvChongzhijilu' and method 'onViewClicked'");
    target.tvChongzhijilu = Utils.castView(view, R.id.tv_chongzhijilu, "field 'tvChongzhijilu'", NofastClickTextview.class);
    chongzhijiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiayouyouhui, "field 'tvJiayouyouhui' and method 'onViewClicked'");
    target.tvJiayouyouhui = Utils.castView(view, R.id.tv_jiayouyouhui, "field 'tvJiayouyouhui'", NofastClickTextview.class);
    jiayouyouhuiView = view;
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
    WebActivity target = this.target;
    // A null target means unbind has already run, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWeb = null;
    target.imgLeftback = null;
    target.tvTopTitle = null;
    target.tvFabu = null;
    target.rlTop = null;
    target.tvChongzhijilu = null;
    target.tvJiayouyouhui = null;

    // Only the three views given listeners at bind time are cleared here.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    chongzhijiluView.setOnClickListener(null);
    chongzhijiluView = null;
    jiayouyouhuiView.setOnClickListener(null);
    jiayouyouhuiView = null;
  }
}
