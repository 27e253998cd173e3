/*
 * Wires BindPhoneActivity's layout views into its fields and sends clicks on five of them to
 * onViewClicked. The constructor looks up each view by id under the given root and casts it to the
 * field type. It keeps the clickable views so that unbind can detach their listeners and clear
 * every reference, which can happen only once.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View imgBackView;
  private View imgClearView;
  private View sendCodeView;
  private View bindPhoneView;
  private View xieyiView;

  /**
   * The one-argument form searches the whole window through the activity's decor view.
   */
  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method in this description if the
    // id is absent. A layout that drops a view therefore fails at bind time rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // does not, for example, send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields have no click listener, so they are found and cast in one step and are not
    // kept for unbind.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBindCode = Utils.findRequiredViewAsType(source, R.id.et_bind_code, "field 'etBindCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvEditSendcode' and method 'onViewClicked'");
    target.tvEditSendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tvEditSendcode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "field 'tvBindPhone' and method 'onViewClicked'");
    target.tvBindPhone = Utils.castView(view, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_xieyi, "field 'tvBindXieyi' and method 'onViewClicked'");
    target.tvBindXieyi = Utils.castView(view, R.id.tv_bind_xieyi, "field 'tvBindXieyi'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call throws, because target is cleared on the first. Clearing it before nulling the
    // fields marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etLoginPhone = null;
    target.imgClear = null;
    target.etBindCode = null;
    target.tvEditSendcode = null;
    target.tvBindPhone = null;
    target.tvBindXieyi = null;

    // Listeners are removed as well as references, because each anonymous listener holds the
    // activity through target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
