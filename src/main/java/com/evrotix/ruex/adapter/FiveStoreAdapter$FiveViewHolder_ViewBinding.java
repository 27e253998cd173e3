/*
 * Binds a five-store view holder to its item layout. The constructor finds five required views:
 * two images, the name, the address and the card container. unbind clears them all so the holder
 * stops referencing them.
 */
package com.evrotix.ruex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class FiveStoreAdapter$FiveViewHolder_ViewBinding implements Unbinder {
  private FiveStoreAdapter.FiveViewHolder target;

  @UiThread
  public FiveStoreAdapter$FiveViewHolder_ViewBinding(FiveStoreAdapter.FiveViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so all five ids
    // must exist in the layout.
    target.ivStorePic = Utils.findRequiredViewAsType(source, R.id.iv_store_pic, "field 'ivStorePic'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivDisplayPic = Utils.findRequiredViewAsType(source, R.id.iv_display_pic, "field 'ivDisplayPic'", ImageView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.cvItem = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'cvItem'", CardView.class);
  }

  @Override
  public void unbind() {
    FiveStoreAdapter.FiveViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStorePic = null;
    target.tvStoreName = null;
    target.ivDisplayPic = null;
    target.tvStoreAddress = null;
    target.cvItem = null;
  }
}
