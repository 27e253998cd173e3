/*
 * Connects NickNameActivity's two annotated fields and its click handler to the views of its
 * layout, through ButterKnife's Unbinder contract. The constructor looks up each required view and
 * hangs debouncing listeners on the back and save views, both forwarding to onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.evrotix.ruex.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class NickNameActivity_ViewBinding implements Unbinder {
    private NickNameActivity target;

    private View viewBack;
    private View viewSave;

    public NickNameActivity_ViewBinding(NickNameActivity target) {
        // This form binds against the window's decor view, so it only finds the views after the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public NickNameActivity_ViewBinding(NickNameActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);

        // findRequiredView throws when the id is absent, naming the method in the given text.
        View viewBackParent = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = viewBackParent;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not save
        // twice.
        viewBackParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewSaveParent = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewSave = viewSaveParent;
        viewSaveParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        NickNameActivity t = this.target;
        // A second unbind finds target already null and throws.
        if (null == t) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        t.tvTitle = null;
        t.etNickname = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
