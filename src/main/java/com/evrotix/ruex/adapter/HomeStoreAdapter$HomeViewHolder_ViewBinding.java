/*
 * Binds a home store view holder to its item layout. The constructor finds five required views
 * (store image, name, labels, address and the container) in the item view. unbind clears each of
 * them.
 */
package com.evrotix.ruex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.evrotix.ruex.R;

public class HomeStoreAdapter$HomeViewHolder_ViewBinding implements Unbinder {
  private HomeStoreAdapter.HomeViewHolder target;

  @UiThread
  public HomeStoreAdapter$HomeViewHolder_ViewBinding(HomeStoreAdapter.HomeViewHolder target,
      View source) {
    this.target = target;

    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // The labels field is a LabelsView from an outside labels library. Like the other views, it
    // must exist under its id or the constructor throws.
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.clHomeStoreItem = Utils.findRequiredViewAsType(source, R.id.cl_home_store_item, "field 'clHomeStoreItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HomeStoreAdapter.HomeViewHolder target = this.target;
    // A null target means the bindings were already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStore = null;
    target.tvStoreName = null;
    target.labels = null;
    target.tvStoreAddress = null;
    target.clHomeStoreItem = null;
  }
}
