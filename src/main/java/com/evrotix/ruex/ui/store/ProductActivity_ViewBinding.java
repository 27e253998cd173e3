/*
 * Connects ProductActivity's annotated fields and click handler to views found under a root view,
 * and undoes that on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. It then gives each of the five clickable views a debouncing listener that forwards
 * to onViewClicked, and keeps that view in a field so unbind can remove the listener. unbind works
 * once: it clears the target first, so a second call throws.
 */
package com.evrotix.ruex.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;
import com.youth.banner.Banner;

public class ProductActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity, and null after unbind, which serves as the "already cleared" marker.
   */
  private ProductActivity target;

  private View viewIvBack;
  private View viewBtnConformPay;
  private View viewTvContact;
  private View viewClStore;
  private View viewTvShare;

  public ProductActivity_ViewBinding(ProductActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type, naming
    // the field in the message, so the layout and these bindings must stay in step.
    target.productBanner = Utils.findRequiredViewAsType(source, R.id.product_banner, "field 'productBanner'", Banner.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_description, "field 'tvProductDescription'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPicStore = Utils.findRequiredViewAsType(source, R.id.iv_pic_store, "field 'ivPicStore'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    // The description names the handler method, so a missing clickable view is reported against
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not, for example,
    // open the order screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_conform_pay, "method 'onViewClicked'");
    viewBtnConformPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
    viewTvContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_store, "method 'onViewClicked'");
    viewClStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProductActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.productBanner = null;
    target.tvProductName = null;
    target.tvProductDescription = null;
    target.tvTime = null;
    target.tvRule = null;
    target.tvPrice = null;
    target.tvMarketPrice = null;
    target.tvTitle = null;
    target.ivPicStore = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;

    // Each listener is removed so the views no longer hold anonymous classes that reference the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnConformPay.setOnClickListener(null);
    viewBtnConformPay = null;
    viewTvContact.setOnClickListener(null);
    viewTvContact = null;
    viewClStore.setOnClickListener(null);
    viewClStore = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
