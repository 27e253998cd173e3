/*
 * Binds MsgActivity's six annotated view fields by resource id and sends clicks on the back image
 * to onViewClicked. The two-argument constructor fails if a required id is missing or has the
 * wrong view type, and the one-argument form searches the activity's decor view. unbind nulls
 * every bound field and removes the click listener. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.evrotix.ruex.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;
import com.songtao.lstutil.view.NofastClickTextview;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  /**
   * Kept so that unbind can remove the listener installed on the back image.
   */
  private View imgTopBackView;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // Debounced listener: further taps are dropped until the current click has been dispatched, so
    // onViewClicked runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", NofastClickTextview.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvMsgdetailTime = Utils.findRequiredViewAsType(source, R.id.tv_msgdetail_time, "field 'tvMsgdetailTime'", TextView.class);
    target.tvMsgdetail = Utils.findRequiredViewAsType(source, R.id.tv_msgdetail, "field 'tvMsgdetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity target = this.target;
    // target is nulled right after this check, which is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.imgTopBack = null;
    target.tvFabu = null;
    target.rlTop = null;
    target.tvMsgdetailTime = null;
    target.tvMsgdetail = null;

    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
  }
}
