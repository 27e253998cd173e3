/*
 * Binds AccountActivity's title and phone-number views and routes debounced back clicks to its
 * no-argument onViewClicked. unbind clears both fields and the listener, and throws if called a
 * second time.
 */
package com.evrotix.ruex.ui.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class AccountActivity_ViewBinding implements Unbinder {
    private AccountActivity target;

    private View viewBack;

    public AccountActivity_ViewBinding(AccountActivity target) {
        // Looks views up in the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);

        View viewBackParent = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = viewBackParent;
        viewBackParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The handler takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AccountActivity t = this.target;
        if (null == t) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        t.tvTitle = null;
        t.tvMobile = null;

        // Detaching the listener stops the back view from holding the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
