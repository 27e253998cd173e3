/*
 * Connects TravelFragment to its layout: the constructor looks up ten views by id in the inflated
 * source and stores each in the matching fragment field, and unbind nulls those fields again.
 * Utils.findRequiredViewAsType is given a field description with each lookup, used to name the
 * field when a required view is missing or has the wrong type.
 */
package com.evrotix.ruex.ui.fragment.childfragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evrotix.ruex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.songtao.lstutil.view.NofastClickTextview;
import com.stx.xhb.xbanner.XBanner;

public class TravelFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what marks the bindings as cleared.
   */
  private TravelFragment target;

  @UiThread
  public TravelFragment_ViewBinding(TravelFragment target, View source) {
    this.target = target;

    target.darenBanner = Utils.findRequiredViewAsType(source, R.id.daren_banner, "field 'darenBanner'", BGABanner.class);
    target.darenXbanner = Utils.findRequiredViewAsType(source, R.id.daren_xbanner, "field 'darenXbanner'", XBanner.class);
    target.tvDarenMore = Utils.findRequiredViewAsType(source, R.id.tv_daren_more, "field 'tvDarenMore'", NofastClickTextview.class);
    target.recycleTuijian = Utils.findRequiredViewAsType(source, R.id.recycle_tuijian, "field 'recycleTuijian'", RecyclerView.class);
    target.recycleDaren = Utils.findRequiredViewAsType(source, R.id.recycle_daren, "field 'recycleDaren'", RecyclerView.class);
    target.refreshDaren = Utils.findRequiredViewAsType(source, R.id.refresh_daren, "field 'refreshDaren'", SmartRefreshLayout.class);
    target.recycleDarenSay = Utils.findRequiredViewAsType(source, R.id.recycle_daren_say, "field 'recycleDarenSay'", RecyclerView.class);
    target.tvZhuanLantitle = Utils.findRequiredViewAsType(source, R.id.tv_zhuanlan_title, "field 'tvZhuanLantitle'", TextView.class);
    target.rlZhuanlan = Utils.findRequiredViewAsType(source, R.id.rl_zhuanlan, "field 'rlZhuanlan'", RelativeLayout.class);
    target.rlTuijian = Utils.findRequiredViewAsType(source, R.id.rl_tuijian, "field 'rlTuijian'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.darenBanner = null;
    target.darenXbanner = null;
    target.tvDarenMore = null;
    target.recycleTuijian = null;
    target.recycleDaren = null;
    target.refreshDaren = null;
    target.recycleDarenSay = null;
    target.tvZhuanLantitle = null;
    target.rlZhuanlan = null;
    target.rlTuijian = null;
  }
}
