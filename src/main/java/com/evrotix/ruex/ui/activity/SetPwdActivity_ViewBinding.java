/*
 * Connects SetPwdActivity's fields to views in its layout and routes clicks on the back, send-code
 * and confirm views to the activity's onViewClicked. Each click passes the clicked view so the
 * activity can switch on its id. When only the activity is given, lookups start from the window's
 * decor view. Each required lookup throws, naming the field, if the id is missing or the view has
 * the wrong type. unbind nulls every bound field and detaches the three listeners, and it can run
 * only once.
 */
package com.evrotix.ruex.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;
import com.songtao.lstutil.view.NofastClickTextview;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * The three clickable views are kept here because unbind nulls the activity's fields first and
   * still needs these references to detach their listeners.
   */
  private View viewImgTopBack;

  private View viewTvSendcode;

  private View viewTvConfirm;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // A view with a click handler is first found untyped, so the same object can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    viewImgTopBack = view;
    // The debouncing listener suppresses a click that follows another too quickly, so a double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSetpwdInfo = Utils.findRequiredViewAsType(source, R.id.tv_setpwd_info, "field 'tvSetpwdInfo'", TextView.class);
    // viewLine is declared as a plain View, so no type cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_phone, "field 'tvLoginPhone'", TextView.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvEditSendcode' and method 'onViewClicked'");
    target.tvEditSendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tvEditSendcode'", NofastClickTextview.class);
    viewTvSendcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.tvConfirmPwd = Utils.findRequiredViewAsType(source, R.id.tv_confirm_pwd, "field 'tvConfirmPwd'", TextView.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.imgTopBack = null;
    target.tvSetpwdInfo = null;
    target.viewLine = null;
    target.tvPhone = null;
    target.tvLoginPhone = null;
    target.imgClear = null;
    target.tvCode = null;
    target.etLoginCode = null;
    target.tvEditSendcode = null;
    target.tvPwd = null;
    target.etNewPwd = null;
    target.tvConfirmPwd = null;
    target.etConfirmPwd = null;
    target.tvConfirm = null;

    // Removing the listeners stops the detached views from holding a reference back to the
    // activity through the anonymous listeners.
    viewImgTopBack.setOnClickListener(null);
    viewImgTopBack = null;
    viewTvSendcode.setOnClickListener(null);
    viewTvSendcode = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
