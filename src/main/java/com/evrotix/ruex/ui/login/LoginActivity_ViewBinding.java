/*
 * Links LoginActivity's view fields and click handler to its layout, and undoes the links on
 * unbind. The constructor looks up each required view under the given root and stores it in the
 * activity's field. It also gives the four clickable views listeners that forward to
 * onViewClicked. Those views are kept here so unbind can detach their listeners later. unbind
 * clears the activity's fields and works only once.
 */
package com.evrotix.ruex.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View imgClearView;
    private View imgCloseLoginView;
    private View tvLoginView;
    private View tvWxloginView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // The description string names the field, and the method where one applies, in the error
        // raised if the view is missing or has the wrong type.
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
        target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
        imgClearView = view;
        // The debouncing listener filters rapid repeat clicks, then passes the clicked view on;
        // onViewClicked switches on that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
        target.tvSendcode = Utils.findRequiredViewAsType(source, R.id.tv_sendcode, "field 'tvSendcode'", TextView.class);
        target.tvLoginXieyi = Utils.findRequiredViewAsType(source, R.id.tv_login_xieyi, "field 'tvLoginXieyi'", TextView.class);

        view = Utils.findRequiredView(source, R.id.img_close_login, "method 'onViewClicked'");
        imgCloseLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wxlogin, "method 'onViewClicked'");
        tvWxloginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call finds target already null and throws, so the activity must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLoginPhone = null;
        target.imgClear = null;
        target.etLoginCode = null;
        target.tvSendcode = null;
        target.tvLoginXieyi = null;

        // Removing each listener drops its reference to the activity before the view reference
        // itself is cleared.
        imgClearView.setOnClickListener(null);
        imgClearView = null;
        imgCloseLoginView.setOnClickListener(null);
        imgCloseLoginView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvWxloginView.setOnClickListener(null);
        tvWxloginView = null;
    }
}
