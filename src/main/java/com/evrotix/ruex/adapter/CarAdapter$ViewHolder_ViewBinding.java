/*
 * Connects a CarAdapter.ViewHolder to its car image and four text views, and later detaches them.
 * The constructor finds each view by id in the row and assigns it to the holder. unbind nulls all
 * five fields and clears the target, so calling it twice throws IllegalStateException.
 */
package com.evrotix.ruex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class CarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarAdapter.ViewHolder target;

  public CarAdapter$ViewHolder_ViewBinding(CarAdapter.ViewHolder target, View source) {
    this.target = target;

    // The image must be an ImageView and the rest TextViews, or the lookup throws.
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_car_money, "field 'tvCarMoney'", TextView.class);
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    CarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCar = null;
    target.tvBrand = null;
    target.tvCarName = null;
    target.tvCarMoney = null;
    target.tvMonthMoney = null;
  }
}
