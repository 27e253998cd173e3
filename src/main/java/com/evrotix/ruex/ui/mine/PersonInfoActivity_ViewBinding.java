/*
 * Binds PersonInfoActivity's title, avatar and nickname fields to their layout views. It also
 * hooks the back button, avatar row and nickname row to onViewClicked through debouncing
 * listeners. The three clickable views are kept so unbind can remove their listeners and null
 * every reference, and a second unbind throws IllegalStateException.
 */
package com.evrotix.ruex.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    private PersonInfoActivity target;

    private View viewBack;
    private View viewAvatar;
    private View viewNickname;

    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted description if the id is absent or has the
        // wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);

        // The back button and both row containers get only click bindings and no fields, so they
        // are stored only for unbind.
        View viewBackParent = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = viewBackParent;
        viewBackParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewAvatarParent = Utils.findRequiredView(source, R.id.cl_avatar, "method 'onViewClicked'");
        viewAvatar = viewAvatarParent;
        viewAvatarParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewNicknameParent = Utils.findRequiredView(source, R.id.cl_nickname, "method 'onViewClicked'");
        viewNickname = viewNicknameParent;
        viewNicknameParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        PersonInfoActivity t = this.target;
        if (null == t) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        t.tvTitle = null;
        t.ivAvatar = null;
        t.tvNickname = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAvatar.setOnClickListener(null);
        viewAvatar = null;
        viewNickname.setOnClickListener(null);
        viewNickname = null;

    }
}
