/*
 * Connects a CardRecordAdapter.CardViewHolder to the three text views of a card record row and
 * detaches them again. The constructor finds each view by id and stores it in the holder. unbind
 * clears the target first and then nulls the three fields, so a second call throws
 * IllegalStateException.
 */
package com.evrotix.ruex.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class CardRecordAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private CardRecordAdapter.CardViewHolder target;

  public CardRecordAdapter$CardViewHolder_ViewBinding(CardRecordAdapter.CardViewHolder target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CardRecordAdapter.CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvRecord = null;
    target.tvTime = null;
  }
}
