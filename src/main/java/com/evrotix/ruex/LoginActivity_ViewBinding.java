/*
 * Connects LoginActivity's view fields to the views in its layout and routes clicks from six of
 * them to the activity's onViewClicked. The constructor looks up each view by id and assigns the
 * matching field. For each clickable view it also keeps the view in a field of this class and
 * attaches a debouncing listener. unbind undoes all of this: it clears the activity's fields, then
 * removes each stored listener. It may run once per binding, and a second call throws.
 */
package com.evrotix.ruex;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.songtao.lstutil.view.NofastClickTextview;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and the null also marks the
   * binding as already cleared.
   */
  private LoginActivity target;

  /**
   * The six view fields hold the clickable views so unbind can remove their listeners. Each is
   * assigned in the constructor right after its view is found.
   */
  private View view2131165537;

  private View view2131166200;

  private View view2131166118;

  private View view2131166120;

  private View view2131166245;

  private View view2131165536;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.img_close_login, "field 'imgCloseLogin' and method 'onViewClicked'");
    target.imgCloseLogin = Utils.castView(view, R.id.img_close_login, "field 'imgCloseLogin'", ImageView.class);
    view2131165537 = view;
    // Each clickable view gets its own debouncing listener, which drops rapid repeat clicks. Every
    // listener forwards to the same onViewClicked, so the activity tells the views apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvEditSendcode' and method 'onViewClicked'");
    target.tvEditSendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tvEditSendcode'", NofastClickTextview.class);
    view2131166200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", NofastClickTextview.class);
    view2131166118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_xieyi, "field 'tvLoginXieyi' and method 'onViewClicked'");
    target.tvLoginXieyi = Utils.castView(view, R.id.tv_login_xieyi, "field 'tvLoginXieyi'", NofastClickTextview.class);
    view2131166120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wxlogin, "field 'tvWxlogin' and method 'onViewClicked'");
    target.tvWxlogin = Utils.castView(view, R.id.tv_wxlogin, "field 'tvWxlogin'", NofastClickTextview.class);
    view2131166245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    view2131165536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    target.etTuijian = Utils.findRequiredViewAsType(source, R.id.et_tuijian, "field 'etTuijian'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call lands here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to these views.
    target.imgCloseLogin = null;
    target.tvPhone = null;
    target.etLoginPhone = null;
    target.tvCode = null;
    target.etLoginCode = null;
    target.tvEditSendcode = null;
    target.tvLogin = null;
    target.tvLoginXieyi = null;
    target.tvWxlogin = null;
    target.imgClear = null;
    target.tvTuijian = null;
    target.etTuijian = null;

    // Removing each listener releases the anonymous listener, which holds target.
    view2131165537.setOnClickListener(null);
    view2131165537 = null;
    view2131166200.setOnClickListener(null);
    view2131166200 = null;
    view2131166118.setOnClickListener(null);
    view2131166118 = null;
    view2131166120.setOnClickListener(null);
    view2131166120 = null;
    view2131166245.setOnClickListener(null);
    view2131166245 = null;
    view2131165536.setOnClickListener(null);
    view2131165536 = null;
  }
}
