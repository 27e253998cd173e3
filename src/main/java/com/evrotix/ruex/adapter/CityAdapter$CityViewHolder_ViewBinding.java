/*
 * Binds a city view holder to its item layout. The constructor looks up the required city image
 * view in the item view and stores it on the holder. unbind clears that reference so the holder no
 * longer holds the view.
 */
package com.evrotix.ruex.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class CityAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private CityAdapter.CityViewHolder target;

  @UiThread
  public CityAdapter$CityViewHolder_ViewBinding(CityAdapter.CityViewHolder target, View source) {
    this.target = target;

    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
  }

  @Override
  public void unbind() {
    CityAdapter.CityViewHolder target = this.target;
    // unbind works only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCity = null;
  }
}
