/*
 * Binds a count view holder to its item layout. The constructor finds the required count text view
 * in the item view and stores it on the holder. unbind releases it, and a second unbind throws.
 */
package com.evrotix.ruex.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class CountAdapter$CountViewHolder_ViewBinding implements Unbinder {
  private CountAdapter.CountViewHolder target;

  @UiThread
  public CountAdapter$CountViewHolder_ViewBinding(CountAdapter.CountViewHolder target,
      View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CountAdapter.CountViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
  }
}
