/*
 * Fills the 17 view fields of a StoreListAdapter.StoreViewHolder by looking up each id under the
 * row view, and nulls them all on unbind. The constructor runs once per holder. A second unbind
 * throws because the holder reference has already been cleared.
 */
package com.evrotix.ruex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.evrotix.ruex.R;

public class StoreListAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. It becomes null after unbind, which is what the check in
   * unbind relies on.
   */
  private StoreListAdapter.StoreViewHolder target;

  @UiThread
  public StoreListAdapter$StoreViewHolder_ViewBinding(StoreListAdapter.StoreViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of a different class, makes the
    // constructor throw with the quoted field name, so the row layout must contain all 17 ids with
    // exactly these view types.
    target.ivStorePic = Utils.findRequiredViewAsType(source, R.id.iv_store_pic, "field 'ivStorePic'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // labels must be a LabelsView, because StoreListAdapter fills it with a list of category
    // strings.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDescription = Utils.findRequiredViewAsType(source, R.id.tv_goods_description, "field 'tvGoodsDescription'", TextView.class);
    // clGoods1 and clGoods2 are the two goods blocks that StoreListAdapter shows or hides. llGoods
    // is the container it hides when a store has no goods, and storeItem is the row-level click
    // target.
    target.clGoods1 = Utils.findRequiredViewAsType(source, R.id.cl_goods1, "field 'clGoods1'", ConstraintLayout.class);
    target.tvGoodsPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price1, "field 'tvGoodsPrice1'", TextView.class);
    target.tvMarketPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_market_price1, "field 'tvMarketPrice1'", TextView.class);
    target.tvGoodsName1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_name1, "field 'tvGoodsName1'", TextView.class);
    target.tvGoodsDescription1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_description1, "field 'tvGoodsDescription1'", TextView.class);
    target.clGoods2 = Utils.findRequiredViewAsType(source, R.id.cl_goods2, "field 'clGoods2'", ConstraintLayout.class);
    target.storeItem = Utils.findRequiredViewAsType(source, R.id.store_item, "field 'storeItem'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes unbind one-shot: a second call sees null and throws.
    StoreListAdapter.StoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the holder keeps no references to the row's views.
    target.ivStorePic = null;
    target.tvStoreName = null;
    target.labels = null;
    target.tvLocation = null;
    target.tvDistance = null;
    target.tvGoodsPrice = null;
    target.tvMarketPrice = null;
    target.tvGoodsName = null;
    target.tvGoodsDescription = null;
    target.clGoods1 = null;
    target.tvGoodsPrice1 = null;
    target.tvMarketPrice1 = null;
    target.tvGoodsName1 = null;
    target.tvGoodsDescription1 = null;
    target.clGoods2 = null;
    target.storeItem = null;
    target.llGoods = null;
  }
}
