/*
 * Connects a CardAdapter.CardViewHolder to the QR code image and five text views of a membership
 * card row, and later detaches them. The constructor looks up each view by id in the row and
 * writes it into the holder's matching field. unbind nulls all six fields after clearing its own
 * target, so a repeat call throws IllegalStateException instead of running again.
 */
package com.evrotix.ruex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class CardAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.CardViewHolder target;

  public CardAdapter$CardViewHolder_ViewBinding(CardAdapter.CardViewHolder target, View source) {
    this.target = target;

    // The QR view must be an ImageView and the others TextViews. A missing id or a view of the
    // wrong type makes the lookup throw.
    target.ivCardQrcode = Utils.findRequiredViewAsType(source, R.id.iv_card_qrcode, "field 'ivCardQrcode'", ImageView.class);
    target.tvCardCategory = Utils.findRequiredViewAsType(source, R.id.tv_card_category, "field 'tvCardCategory'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvBelongStore = Utils.findRequiredViewAsType(source, R.id.tv_belong_store, "field 'tvBelongStore'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    CardAdapter.CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCardQrcode = null;
    target.tvCardCategory = null;
    target.tvDescription = null;
    target.tvBelongStore = null;
    target.tvCardNo = null;
    target.tvStoreAddress = null;
  }
}
