/*
 * Assigns UserZoneActivity's view fields from views found by id under a root view, and routes
 * clicks on the back button and head image to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. unbind nulls the fields and removes both click listeners; it
 * works once and throws IllegalStateException on a second call.
 */
package com.evrotix.ruex.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.evrotix.ruex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserZoneActivity_ViewBinding implements Unbinder {
  private UserZoneActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View imgTopBackView;

  private View bgaHeadimgView;

  @UiThread
  public UserZoneActivity_ViewBinding(UserZoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserZoneActivity_ViewBinding(final UserZoneActivity target, View source) {
    this.target = target;

    // A view that is missing or has the wrong type makes this lookup fail at bind time, not at
    // first use.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMineSign = Utils.findRequiredViewAsType(source, R.id.tv_mine_sign, "field 'tvMineSign'", TextView.class);
    target.tvMineGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_mine_guanzhu, "field 'tvMineGuanzhu'", TextView.class);
    target.tvMineFans = Utils.findRequiredViewAsType(source, R.id.tv_mine_fans, "field 'tvMineFans'", TextView.class);
    // The head image gets a click listener too, which calls the same onViewClicked as the back
    // button.
    view = Utils.findRequiredView(source, R.id.bga_headimg, "field 'bgaHeadimg' and method 'onViewClicked'");
    target.bgaHeadimg = Utils.castView(view, R.id.bga_headimg, "field 'bgaHeadimg'", BGAImageView.class);
    bgaHeadimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleChat = Utils.findRequiredViewAsType(source, R.id.recycle_fabu, "field 'recycleChat'", RecyclerView.class);
    target.refreshFabu = Utils.findRequiredViewAsType(source, R.id.refresh_fabu, "field 'refreshFabu'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserZoneActivity target = this.target;
    // target doubles as the bound flag: it is null only after unbind, so a second unbind is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.imgTopBack = null;
    target.tvNickname = null;
    target.tvMineSign = null;
    target.tvMineGuanzhu = null;
    target.tvMineFans = null;
    target.bgaHeadimg = null;
    target.recycleChat = null;
    target.refreshFabu = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
    bgaHeadimgView.setOnClickListener(null);
    bgaHeadimgView = null;
  }
}
