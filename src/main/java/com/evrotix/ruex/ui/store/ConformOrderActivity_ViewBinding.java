/*
 * Connects ConformOrderActivity's annotated view fields and its onViewClicked handler to views in
 * a layout, and later detaches them. The constructor looks up each required view under source,
 * assigns the eleven fields, and gives four clickable views a listener that forwards to
 * onViewClicked. unbind nulls the fields and listeners and can succeed only once.
 */
package com.evrotix.ruex.ui.store;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class ConformOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private ConformOrderActivity target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View viewIvBack;
  private View viewClWeChatPay;
  private View viewClAliPay;
  private View viewBtnPay;

  @UiThread
  public ConformOrderActivity_ViewBinding(ConformOrderActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConformOrderActivity_ViewBinding(final ConformOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has a different type; the
    // description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_description, "field 'tvProductDescription'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.clProduct = Utils.findRequiredViewAsType(source, R.id.cl_product, "field 'clProduct'", ConstraintLayout.class);
    target.cbWeChat = Utils.findRequiredViewAsType(source, R.id.cb_weChat, "field 'cbWeChat'", CheckBox.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow one another in quick
    // succession before forwarding to onViewClicked.
    viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewClWeChatPay = Utils.findRequiredView(source, R.id.cl_weChat_pay, "method 'onViewClicked'");
    viewClWeChatPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewClAliPay = Utils.findRequiredView(source, R.id.cl_ali_pay, "method 'onViewClicked'");
    viewClAliPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewBtnPay = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    viewBtnPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConformOrderActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStoreName = null;
    target.ivProductPic = null;
    target.tvProductName = null;
    target.tvProductDescription = null;
    target.tvProductPrice = null;
    target.tvPayPrice = null;
    target.clProduct = null;
    target.cbWeChat = null;
    target.cbAli = null;
    target.tvPayMoney = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewClWeChatPay.setOnClickListener(null);
    viewClWeChatPay = null;
    viewClAliPay.setOnClickListener(null);
    viewClAliPay = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
