/*
 * Generated binder that finds HotFragment's four bound views by id in the inflated root and
 * assigns them to its fields. A missing view or one of the wrong type fails with a message naming
 * the field. unbind sets the fields back to null, and it works only once, since a second call
 * throws IllegalStateException.
 */
package com.evrotix.ruex.ui.fragment.childfragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.evrotix.ruex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class HotFragment_ViewBinding implements Unbinder {
  private HotFragment target;

  /**
   * Must run on the UI thread. Each lookup both finds the view and casts it to the field's type.
   */
  @UiThread
  public HotFragment_ViewBinding(HotFragment target, View source) {
    this.target = target;

    target.hotXbanner = Utils.findRequiredViewAsType(source, R.id.hot_xbanner, "field 'hotXbanner'", XBanner.class);
    target.autoFlowlayout = Utils.findRequiredViewAsType(source, R.id.auto_flowlayout, "field 'autoFlowlayout'", AutoFlowLayout.class);
    target.recycleChat = Utils.findRequiredViewAsType(source, R.id.recycle_guanzhu, "field 'recycleChat'", RecyclerView.class);
    target.refreshDaren = Utils.findRequiredViewAsType(source, R.id.refresh_hot, "field 'refreshDaren'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeat call hits the already-cleared check.
    this.target = null;

    target.hotXbanner = null;
    target.autoFlowlayout = null;
    target.recycleChat = null;
    target.refreshDaren = null;
  }
}
