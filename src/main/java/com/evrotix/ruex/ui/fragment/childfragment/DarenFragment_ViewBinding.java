/*
 * Connects DarenFragment's annotated fields to views in the given root and clears them again
 * later. The constructor looks up each required view by id, casts it to the field's type and
 * attaches the more button's click handler. unbind nulls every field and detaches that handler.
 * ButterKnife.bind in DarenFragment.getLayoutId creates this binding from the inflated root.
 */
package com.evrotix.ruex.ui.fragment.childfragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evrotix.ruex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.songtao.lstutil.view.NofastClickTextview;
import com.stx.xhb.xbanner.XBanner;

public class DarenFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null here marks the binding as already cleared.
   */
  private DarenFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvDarenMoreView;

  @UiThread
  public DarenFragment_ViewBinding(final DarenFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.darenBanner = Utils.findRequiredViewAsType(source, R.id.daren_banner, "field 'darenBanner'", BGABanner.class);
    target.darenXbanner = Utils.findRequiredViewAsType(source, R.id.daren_xbanner, "field 'darenXbanner'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.tv_daren_more, "field 'tvDarenMore' and method 'onViewClicked'");
    target.tvDarenMore = Utils.castView(view, R.id.tv_daren_more, "field 'tvDarenMore'", NofastClickTextview.class);
    tvDarenMoreView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so rapid taps open the more screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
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
    DarenFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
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

    // Removes the listener so the view no longer holds a reference to the fragment through it.
    tvDarenMoreView.setOnClickListener(null);
    tvDarenMoreView = null;
  }
}
