/*
 * Binds MemberCardListActivity's title text and card list fields to views found under a root view,
 * and routes back-button clicks to onViewClicked. The constructor must run once the layout is set,
 * because each required lookup fails when its view is absent. unbind clears the fields and the
 * click listener, and may run only once.
 */
package com.evrotix.ruex.ui.mine.member;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class MemberCardListActivity_ViewBinding implements Unbinder {
    private MemberCardListActivity target;

    /**
     * Back-button view, kept only so unbind can detach its click listener.
     */
    private View view7f080137;

    public MemberCardListActivity_ViewBinding(MemberCardListActivity target) {
        // With no root given, the window's decor view is searched, so any view in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MemberCardListActivity_ViewBinding(final MemberCardListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvCards = Utils.findRequiredViewAsType(source, R.id.rv_cards, "field 'rvCards'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f080137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MemberCardListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvCards = null;

        view7f080137.setOnClickListener(null);
        view7f080137 = null;
    }
}
