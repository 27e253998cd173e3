/*
 * Finds each ZhuanLanActivity view by id under a root view (the window decor view by default) and
 * stores it in the activity's fields. A required view that is missing makes the lookup fail. The
 * back image is wired to onViewClicked through a debouncing listener. unbind clears the fields and
 * that listener and can succeed only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.songtao.lstutil.view.NofastClickTextview;

public class ZhuanLanActivity_ViewBinding implements Unbinder {
  private ZhuanLanActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View imgTopBackView;

  @UiThread
  public ZhuanLanActivity_ViewBinding(ZhuanLanActivity target) {
    // Uses the decor view, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuanLanActivity_ViewBinding(final ZhuanLanActivity target, View source) {
    this.target = target;

    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click method, which is why the error description
    // names both.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", NofastClickTextview.class);
    target.recycleZhuanlan = Utils.findRequiredViewAsType(source, R.id.recycle_zhuanlan, "field 'recycleZhuanlan'", RecyclerView.class);
    target.refreshZhuanlan = Utils.findRequiredViewAsType(source, R.id.refresh_zhuanlan, "field 'refreshZhuanlan'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanLanActivity target = this.target;
    // target is nulled just below, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.imgTopBack = null;
    target.tvFabu = null;
    target.recycleZhuanlan = null;
    target.refreshZhuanlan = null;

    // Removing the listener drops the reference the anonymous listener holds to the activity.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
  }
}
