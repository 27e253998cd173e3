/*
 * Connects a HomeFragment to the views inside a given root view and wires its click handlers. The
 * constructor looks up each view by resource id. It stores it in a field on the fragment and, for
 * sixteen views, attaches a debouncing listener that forwards the click to target.onViewClicked.
 * The listener-bearing views are also kept in this object's own fields, so that unbind can later
 * clear the fragment's fields and detach every listener. The constructor must run once on the UI
 * thread before the fragment uses these fields, and unbind may run only once afterwards.
 */
package com.evrotix.ruex.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evrotix.ruex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.songtao.lstutil.view.NofastClickTextview;
import com.songtao.lstutil.view.RoundCornerImageView;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private HomeFragment target;

  /**
   * Each of these View fields holds a view that received a click listener, so unbind can detach
   * that listener even where the fragment has no field for the view, as with llHome7View.
   */
  private View tvMoreSecondhandView;

  private View tvMoreChatView;

  private View tvMoreGoodsView;

  private View llHome0View;

  private View llHome1View;

  private View llHome2View;

  private View llHome3View;

  private View llHome4View;

  private View llHome5View;

  private View tvCityView;

  private View llHome6View;

  private View tvAddCarView;

  private View remenrlView;

  private View ygrlView;

  private View pzrlView;

  private View llHome7View;

  /**
   * Lookups run in a fixed order. The first required id missing from source makes Utils throw,
   * leaving the fragment only partly bound. The quoted description strings only feed that error
   * message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused scratch variable holding each clickable view between lookup, cast, storage and
    // listener registration.
    View view;
    // findRequiredViewAsType both requires the id to exist under source and casts to the given
    // class. A view of another type fails here rather than later in the fragment.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", BGABanner.class);
    target.homeRefresh = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'homeRefresh'", SmartRefreshLayout.class);
    // The clickable views are fetched untyped first, then cast with castView. The same View object
    // is stored in the fragment field, kept in this binding's field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_more_secondhand, "field 'tvMoreSecondhand' and method 'onViewClicked'");
    target.tvMoreSecondhand = Utils.castView(view, R.id.tv_more_secondhand, "field 'tvMoreSecondhand'", NofastClickTextview.class);
    tvMoreSecondhandView = view;
    // The anonymous listener captures the final target parameter rather than this.target. That is
    // why unbind must remove it, or the view would keep the fragment reachable.
    // DebouncingOnClickListener swallows rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same onViewClicked with the clicked view, so the fragment
        // must tell them apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no listener; these views are only displayed or filled by the fragment.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", RoundCornerImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", RoundCornerImageView.class);
    target.imgBottom = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'imgBottom'", RoundCornerImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_chat, "field 'tvMoreChat' and method 'onViewClicked'");
    target.tvMoreChat = Utils.castView(view, R.id.tv_more_chat, "field 'tvMoreChat'", NofastClickTextview.class);
    tvMoreChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name recycleTalk differs from the id recycle_home_chat; renaming either one must
    // keep this pairing.
    target.recycleTalk = Utils.findRequiredViewAsType(source, R.id.recycle_home_chat, "field 'recycleTalk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_goods, "field 'tvMoreGoods' and method 'onViewClicked'");
    target.tvMoreGoods = Utils.castView(view, R.id.tv_more_goods, "field 'tvMoreGoods'", NofastClickTextview.class);
    tvMoreGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleGoods = Utils.findRequiredViewAsType(source, R.id.recycle_home_tuijian, "field 'recycleGoods'", RecyclerView.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xBanner'", XBanner.class);
    target.imgHome0 = Utils.findRequiredViewAsType(source, R.id.img_home0, "field 'imgHome0'", ImageView.class);
    target.tvHome0 = Utils.findRequiredViewAsType(source, R.id.tv_home0, "field 'tvHome0'", TextView.class);
    // The numbered ll_home rows each pair an image and text lookup with a clickable container, in
    // the pattern imgHomeN, tvHomeN, llHomeN.
    view = Utils.findRequiredView(source, R.id.ll_home0, "field 'llHome0' and method 'onViewClicked'");
    target.llHome0 = Utils.castView(view, R.id.ll_home0, "field 'llHome0'", LinearLayout.class);
    llHome0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHome1 = Utils.findRequiredViewAsType(source, R.id.img_home1, "field 'imgHome1'", ImageView.class);
    target.tvHome1 = Utils.findRequiredViewAsType(source, R.id.tv_home1, "field 'tvHome1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home1, "field 'llHome1' and method 'onViewClicked'");
    target.llHome1 = Utils.castView(view, R.id.ll_home1, "field 'llHome1'", LinearLayout.class);
    llHome1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHome2 = Utils.findRequiredViewAsType(source, R.id.img_home2, "field 'imgHome2'", ImageView.class);
    target.tvHome2 = Utils.findRequiredViewAsType(source, R.id.tv_home2, "field 'tvHome2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home2, "field 'llHome2' and method 'onViewClicked'");
    target.llHome2 = Utils.castView(view, R.id.ll_home2, "field 'llHome2'", LinearLayout.class);
    llHome2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHome3 = Utils.findRequiredViewAsType(source, R.id.img_home3, "field 'imgHome3'", ImageView.class);
    target.tvHome3 = Utils.findRequiredViewAsType(source, R.id.tv_home3, "field 'tvHome3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home3, "field 'llHome3' and method 'onViewClicked'");
    target.llHome3 = Utils.castView(view, R.id.ll_home3, "field 'llHome3'", LinearLayout.class);
    llHome3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHome4 = Utils.findRequiredViewAsType(source, R.id.img_home4, "field 'imgHome4'", ImageView.class);
    target.tvHome4 = Utils.findRequiredViewAsType(source, R.id.tv_home4, "field 'tvHome4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home4, "field 'llHome4' and method 'onViewClicked'");
    target.llHome4 = Utils.castView(view, R.id.ll_home4, "field 'llHome4'", LinearLayout.class);
    llHome4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHome5 = Utils.findRequiredViewAsType(source, R.id.img_home5, "field 'imgHome5'", ImageView.class);
    target.tvHome5 = Utils.findRequiredViewAsType(source, R.id.tv_home5, "field 'tvHome5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home5, "field 'llHome5' and method 'onViewClicked'");
    target.llHome5 = Utils.castView(view, R.id.ll_home5, "field 'llHome5'", LinearLayout.class);
    llHome5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgHome7 is looked up here, but its row container ll_home7 gets only a click listener at the
    // end of the constructor.
    target.imgHome6 = Utils.findRequiredViewAsType(source, R.id.img_home6, "field 'imgHome6'", ImageView.class);
    target.imgHome7 = Utils.findRequiredViewAsType(source, R.id.img_home7, "field 'imgHome7'", ImageView.class);
    target.tvHome6 = Utils.findRequiredViewAsType(source, R.id.tv_home6, "field 'tvHome6'", TextView.class);
    // tvCity is bound between the image and text of row six and its container; the order only
    // matters for which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", NofastClickTextview.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home6, "field 'llHome6' and method 'onViewClicked'");
    target.llHome6 = Utils.castView(view, R.id.ll_home6, "field 'llHome6'", LinearLayout.class);
    llHome6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two use findOptionalViewAsType, so a layout without img_shenglve or tv_talk_count
    // leaves the field null instead of throwing. Fragment code reading them must handle null.
    target.imgShenglve = Utils.findOptionalViewAsType(source, R.id.img_shenglve, "field 'imgShenglve'", ImageView.class);
    target.tvTalkCount = Utils.findOptionalViewAsType(source, R.id.tv_talk_count, "field 'tvTalkCount'", TextView.class);
    // secondCar is kept as a plain View with no cast, so any view type under view_secondcar is
    // accepted.
    target.secondCar = Utils.findRequiredView(source, R.id.view_secondcar, "field 'secondCar'");
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddcar' and method 'onViewClicked'");
    target.tvAddcar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddcar'", NofastClickTextview.class);
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Several fields use names unlike their ids, such as popularryry for popularry and ygry for
    // yg_ry. The id is what is looked up.
    target.recycleFenlei = Utils.findRequiredViewAsType(source, R.id.recycle_fenlei, "field 'recycleFenlei'", RecyclerView.class);
    target.popularryry = Utils.findRequiredViewAsType(source, R.id.popularry, "field 'popularryry'", RecyclerView.class);
    target.pzbzry = Utils.findRequiredViewAsType(source, R.id.pzbzry, "field 'pzbzry'", RecyclerView.class);
    target.ygry = Utils.findRequiredViewAsType(source, R.id.yg_ry, "field 'ygry'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.remenrl, "field 'remenrl' and method 'onViewClicked'");
    target.remenrl = Utils.castView(view, R.id.remenrl, "field 'remenrl'", RelativeLayout.class);
    remenrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ygrl, "field 'ygrl' and method 'onViewClicked'");
    target.ygrl = Utils.castView(view, R.id.ygrl, "field 'ygrl'", RelativeLayout.class);
    ygrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field pzrl maps to id pinzhirl, and the binding field pzrlView follows the field name, not
    // the id.
    view = Utils.findRequiredView(source, R.id.pinzhirl, "field 'pzrl' and method 'onViewClicked'");
    target.pzrl = Utils.castView(view, R.id.pinzhirl, "field 'pzrl'", RelativeLayout.class);
    pzrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The message names only the method because the fragment has no field for ll_home7. The view
    // exists here solely to receive clicks and is remembered only in llHome7View.
    view = Utils.findRequiredView(source, R.id.ll_home7, "method 'onViewClicked'");
    llHome7View = view;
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
    HomeFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fragment's fields, so the binding stops referring to the
    // fragment even if later steps are interrupted.
    this.target = null;

    // Each fragment field set in the constructor is reset to null, including the two optional
    // ones. Fragment code running after unbind must not assume these views are present.
    target.homeBanner = null;
    target.homeRefresh = null;
    target.tvMoreSecondhand = null;
    target.imgLeft = null;
    target.imgRight = null;
    target.imgBottom = null;
    target.tvMoreChat = null;
    target.recycleTalk = null;
    target.tvMoreGoods = null;
    target.recycleGoods = null;
    target.xBanner = null;
    target.imgHome0 = null;
    target.tvHome0 = null;
    target.llHome0 = null;
    target.imgHome1 = null;
    target.tvHome1 = null;
    target.llHome1 = null;
    target.imgHome2 = null;
    target.tvHome2 = null;
    target.llHome2 = null;
    target.imgHome3 = null;
    target.tvHome3 = null;
    target.llHome3 = null;
    target.imgHome4 = null;
    target.tvHome4 = null;
    target.llHome4 = null;
    target.imgHome5 = null;
    target.tvHome5 = null;
    target.llHome5 = null;
    target.imgHome6 = null;
    target.imgHome7 = null;
    target.tvHome6 = null;
    target.tvCity = null;
    target.llHome6 = null;
    target.imgShenglve = null;
    target.tvTalkCount = null;
    target.secondCar = null;
    target.tvAddcar = null;
    target.recycleFenlei = null;
    target.popularryry = null;
    target.pzbzry = null;
    target.ygry = null;
    target.remenrl = null;
    target.ygrl = null;
    target.pzrl = null;

    // Removing the listeners breaks the view-to-fragment reference held by each captured target.
    // This covers all sixteen clickable views in the order they were bound, and each binding field
    // is nulled right after.
    tvMoreSecondhandView.setOnClickListener(null);
    tvMoreSecondhandView = null;
    tvMoreChatView.setOnClickListener(null);
    tvMoreChatView = null;
    tvMoreGoodsView.setOnClickListener(null);
    tvMoreGoodsView = null;
    llHome0View.setOnClickListener(null);
    llHome0View = null;
    llHome1View.setOnClickListener(null);
    llHome1View = null;
    llHome2View.setOnClickListener(null);
    llHome2View = null;
    llHome3View.setOnClickListener(null);
    llHome3View = null;
    llHome4View.setOnClickListener(null);
    llHome4View = null;
    llHome5View.setOnClickListener(null);
    llHome5View = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    llHome6View.setOnClickListener(null);
    llHome6View = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
    remenrlView.setOnClickListener(null);
    remenrlView = null;
    ygrlView.setOnClickListener(null);
    ygrlView = null;
    pzrlView.setOnClickListener(null);
    pzrlView = null;
    // llHome7View is detached like the others, although no fragment field was ever set for it.
    llHome7View.setOnClickListener(null);
    llHome7View = null;
  }
}
