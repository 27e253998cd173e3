/*
 * Connects GuanZhuFragment's view fields to the views with matching ids in an inflated layout, and
 * sets them back to null on unbind. The constructor looks each id up under source, and unbind may
 * run only once per binding.
 */
package com.evrotix.ruex.ui.fragment.childfragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evrotix.ruex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.songtao.lstutil.view.NofastClickTextview;
import com.stx.xhb.xbanner.XBanner;

public class GuanZhuFragment_ViewBinding implements Unbinder {
  private GuanZhuFragment target;

  @UiThread
  public GuanZhuFragment_ViewBinding(GuanZhuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or of the wrong type, and its message
    // names the quoted field.
    target.guanzhuBanner = Utils.findRequiredViewAsType(source, R.id.guanzhu_banner, "field 'guanzhuBanner'", BGABanner.class);
    target.recycleGuanzhu = Utils.findRequiredViewAsType(source, R.id.recycle_myguanzhu, "field 'recycleGuanzhu'", RecyclerView.class);
    target.recycleChat = Utils.findRequiredViewAsType(source, R.id.recycle_guanzhu, "field 'recycleChat'", RecyclerView.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.refreshGuanzhu = Utils.findRequiredViewAsType(source, R.id.refresh_guanzhu, "field 'refreshGuanzhu'", SmartRefreshLayout.class);
    target.tvGuanzhuMore = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_more, "field 'tvGuanzhuMore'", NofastClickTextview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanZhuFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guanzhuBanner = null;
    target.recycleGuanzhu = null;
    target.recycleChat = null;
    target.xbanner = null;
    target.refreshGuanzhu = null;
    target.tvGuanzhuMore = null;
  }
}
