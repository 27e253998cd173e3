/*
 * Binds StoreActivity's annotated fields to views in its layout and routes five clicks to
 * onViewClicked, meeting ButterKnife's Unbinder contract. The constructor finds each required view
 * by id, casts it to the field's type and assigns it. The five clickable views are also kept in
 * fields so that unbind can detach their listeners. unbind nulls every bound field and listener
 * and can succeed only once.
 */
package com.evrotix.ruex.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.evrotix.ruex.R;
import com.youth.banner.Banner;

public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private StoreActivity target;

  /**
   * Each of these five fields holds one view that received a click listener, so unbind can remove
   * it.
   */
  private View view7f0802d7;

  private View view7f080137;

  private View view7f080326;

  private View view7f0802b2;

  private View view7f080317;

  public StoreActivity_ViewBinding(StoreActivity target) {
    // Searches from the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.bannerStore = Utils.findRequiredViewAsType(source, R.id.banner_store, "field 'bannerStore'", Banner.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.tvStoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_store_info, "field 'tvStoreInfo'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClicked'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    view7f0802d7 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDiscountPackage = Utils.findRequiredViewAsType(source, R.id.rv_discount_package, "field 'rvDiscountPackage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_store, "field 'tvToStore' and method 'onViewClicked'");
    target.tvToStore = Utils.castView(view, R.id.tv_to_store, "field 'tvToStore'", TextView.class);
    view7f080326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_call and tv_share have no field in the activity, so only the view is kept, for detaching
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    view7f0802b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view7f080317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // A second call throws here because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerStore = null;
    target.tvStoreName = null;
    target.labels = null;
    target.tvStoreInfo = null;
    target.tvLocation = null;
    target.tvBusinessTime = null;
    target.tvGoPay = null;
    target.rvDiscountPackage = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.clCoupon = null;
    target.tvToStore = null;

    // Removing the listeners drops their reference to the activity, which each listener holds
    // through target.
    view7f0802d7.setOnClickListener(null);
    view7f0802d7 = null;
    view7f080137.setOnClickListener(null);
    view7f080137 = null;
    view7f080326.setOnClickListener(null);
    view7f080326 = null;
    view7f0802b2.setOnClickListener(null);
    view7f0802b2 = null;
    view7f080317.setOnClickListener(null);
    view7f080317 = null;
  }
}
