/*
 * Connects ShopFragment's annotated fields to the views of an inflated layout, and sends clicks on
 * five of those views to its onViewClicked. The constructor looks up each view by id and fails if
 * a view is missing or has the wrong type. It keeps its own reference to each clickable view so
 * that unbind can remove the listeners. unbind clears the target first, so it can succeed only
 * once.
 */
package com.evrotix.ruex.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evrotix.ruex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.songtao.lstutil.view.MaxHeightRecyclerView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * These are kept separately because img_shop_fenlei and et_shop_search have no field on the
   * fragment, and unbind needs every clickable view to clear its listener.
   */
  private View viewTuijianMore;
  private View viewMoreGoods;
  private View viewGowuche;
  private View viewShopFenlei;
  private View viewShopSearch;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    target.shopBanner = Utils.findRequiredViewAsType(source, R.id.shop_banner, "field 'shopBanner'", BGABanner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tuijian_more, "field 'tvTuijianMore' and method 'onViewClicked'");
    target.tvTuijianMore = Utils.castView(view, R.id.tv_tuijian_more, "field 'tvTuijianMore'", TextView.class);
    viewTuijianMore = view;
    // A debouncing listener ignores a click that arrives before the previous one has been
    // released, so a quick double tap starts only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleShopHot = Utils.findRequiredViewAsType(source, R.id.recycle_shop_hot, "field 'recycleShopHot'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_goods, "field 'tvMoreGoods' and method 'onViewClicked'");
    target.tvMoreGoods = Utils.castView(view, R.id.tv_more_goods, "field 'tvMoreGoods'", TextView.class);
    viewMoreGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleShopTuijian = Utils.findRequiredViewAsType(source, R.id.recycle_home_tuijian, "field 'recycleShopTuijian'", RecyclerView.class);
    target.refreshShop = Utils.findRequiredViewAsType(source, R.id.refresh_shop, "field 'refreshShop'", SmartRefreshLayout.class);
    target.recycleCLassfiy = Utils.findRequiredViewAsType(source, R.id.recycle_shopclassfiy, "field 'recycleCLassfiy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_gowuche, "field 'imgGowuche' and method 'onViewClicked'");
    target.imgGowuche = Utils.castView(view, R.id.img_gowuche, "field 'imgGowuche'", ImageView.class);
    viewGowuche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view has no field; it is looked up only to attach its click route.
    view = Utils.findRequiredView(source, R.id.img_shop_fenlei, "method 'onViewClicked'");
    viewShopFenlei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_shop_search, "method 'onViewClicked'");
    viewShopSearch = view;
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
    ShopFragment target = this.target;
    // A second call finds target already null and throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view tree.
    target.shopBanner = null;
    target.tvTuijianMore = null;
    target.recycleShopHot = null;
    target.tvMoreGoods = null;
    target.recycleShopTuijian = null;
    target.refreshShop = null;
    target.recycleCLassfiy = null;
    target.imgGowuche = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the fragment.
    viewTuijianMore.setOnClickListener(null);
    viewTuijianMore = null;
    viewMoreGoods.setOnClickListener(null);
    viewMoreGoods = null;
    viewGowuche.setOnClickListener(null);
    viewGowuche = null;
    viewShopFenlei.setOnClickListener(null);
    viewShopFenlei = null;
    viewShopSearch.setOnClickListener(null);
    viewShopSearch = null;
  }
}
