/*
 * Connects the @BindView fields of FoodFragment to views in the inflated layout, and clears them
 * again on unbind. The constructor finds each id in source and casts it to the declared type;
 * ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type, naming
 * the field in the message. unbind sets every one of those fields back to null.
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

public class FoodFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which marks the bindings as cleared.
   */
  private FoodFragment target;

  @UiThread
  public FoodFragment_ViewBinding(FoodFragment target, View source) {
    this.target = target;

    // The string argument is used only in the error message when the id is missing or has the
    // wrong type.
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
    FoodFragment target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the check above.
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
