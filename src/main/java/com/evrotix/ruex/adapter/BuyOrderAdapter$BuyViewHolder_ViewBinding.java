/*
 * Connects a BuyOrderAdapter.BuyViewHolder to the four text views of its row and later detaches
 * them. The constructor looks up each view by id in the source view and stores it in the holder's
 * matching field. unbind nulls the same four fields and drops the target.
 */
package com.evrotix.ruex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class BuyOrderAdapter$BuyViewHolder_ViewBinding implements Unbinder {
  private BuyOrderAdapter.BuyViewHolder target;

  public BuyOrderAdapter$BuyViewHolder_ViewBinding(BuyOrderAdapter.BuyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view is not a
    // TextView.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyOrderAdapter.BuyViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvPayMoney = null;
  }
}
