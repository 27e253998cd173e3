/*
 * Connects CardDetailActivity to its layout. The constructor assigns fourteen views into the
 * activity's fields and binds the back arrow to onViewClicked through a debouncing listener.
 * unbind clears those fields, detaches the listener, and can run only once.
 */
package com.evrotix.ruex.ui.mine.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class CardDetailActivity_ViewBinding implements Unbinder {
  private CardDetailActivity target;

  /**
   * Kept only so that unbind can remove the back arrow's listener.
   */
  private View view7f080137;

  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    // The decor view is the lookup root, so each id below must be present in the inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, and the quoted text
    // names the field in that error. A layout change therefore surfaces when the screen is bound,
    // not at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvExpiration = Utils.findRequiredViewAsType(source, R.id.tv_expiration, "field 'tvExpiration'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    // The QR image is the only ImageView here, so a type mismatch between layout and field fails
    // this lookup.
    target.ivCardQrcode = Utils.findRequiredViewAsType(source, R.id.iv_card_qrcode, "field 'ivCardQrcode'", ImageView.class);
    target.tvCardHostName = Utils.findRequiredViewAsType(source, R.id.tv_card_host_name, "field 'tvCardHostName'", TextView.class);
    target.tvCardHostPhone = Utils.findRequiredViewAsType(source, R.id.tv_card_host_phone, "field 'tvCardHostPhone'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.tv_card_time, "field 'tvCardTime'", TextView.class);
    // Both lists must be RecyclerViews, since initView sets layout managers and adapters on them.
    target.rvConsumerHistory = Utils.findRequiredViewAsType(source, R.id.rv_consumer_history, "field 'rvConsumerHistory'", RecyclerView.class);
    target.rvCount = Utils.findRequiredViewAsType(source, R.id.rv_count, "field 'rvCount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080137 = view;
    // The handler takes no argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardDetailActivity target = this.target;
    // Guards against a second unbind, after which the fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCardName = null;
    target.tvCardType = null;
    target.tvExpiration = null;
    target.tvCardNumber = null;
    target.ivCardQrcode = null;
    target.tvCardHostName = null;
    target.tvCardHostPhone = null;
    target.tvCarNo = null;
    target.tvCarType = null;
    target.tvOtherInfo = null;
    target.tvCardTime = null;
    target.rvConsumerHistory = null;
    target.rvCount = null;

    // Clearing the listener releases its hold on the activity.
    view7f080137.setOnClickListener(null);
    view7f080137 = null;
  }
}
