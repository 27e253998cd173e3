/*
 * Works on a fragment, so there is no window-based constructor: the caller passes the inflated
 * root as source. The views that are fields come first, some of them also clickable, then the
 * click-only views tv_washier, tv_keep, ll_search, tv_new and the three ...more texts. Each
 * clickable view is kept in a view7f... field so unbind can remove its listener; unbind clears the
 * eleven fields and all the listeners, and may run only once.
 */
package com.evrotix.ruex.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds MainFragment's views from its inflated root and routes the thirteen clickable views to its
 * one click handler. All ids are required, so an id missing from fragment_main makes binding throw.
 */
public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; its null value is what lets unbind detect a repeated call.
     */
    private MainFragment target;

    /**
     * These fields each hold one clickable view; their declared order differs from the
     * constructor's binding order, so match them by assignment, e.g. view7f0802a1 is tv_city and
     * view7f0802a7 is tv_nian.
     */
    private View view7f0802a1;
    private View view7f0802a4;
    private View view7f0802a7;
    private View view7f0802aa;
    private View view7f0802ad;
    private View view7f0802b0;
    private View view7f0802b3;
    private View view7f0802b6;
    private View view7f0802b9;
    private View view7f0802bc;
    private View view7f0802bf;
    private View view7f0802c2;
    private View view7f0802c5;

    /**
     * source must be the root holding this fragment's ids; binding before that view is inflated
     * makes the first required lookup throw.
     */
    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        View view;
        // Plain lookups get no listener: the banner, the three lists and the refresh layout are
        // only handed to the fragment.
        target.mainBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mainBanner'", Banner.class);
        target.rvPromotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'rvPromotion'", RecyclerView.class);
        // tv_city is found once, cast into tvCity, kept in view7f0802a1 and given the shared
        // handler; the other field-backed clickable views repeat this pattern.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        view7f0802a1 = view;
        // The debouncing wrapper lets one tap through and ignores taps arriving right after it, so
        // a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nian, "field 'tvNian' and method 'onViewClicked'");
        target.tvNian = Utils.castView(view, R.id.tv_nian, "field 'tvNian'", TextView.class);
        view7f0802a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvWashier = Utils.findRequiredViewAsType(source, R.id.rv_washier, "field 'rvWashier'", RecyclerView.class);
        target.rvKeep = Utils.findRequiredViewAsType(source, R.id.rv_keep, "field 'rvKeep'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_more_product, "field 'tvMoreProduct' and method 'onViewClicked'");
        target.tvMoreProduct = Utils.castView(view, R.id.tv_more_product, "field 'tvMoreProduct'", TextView.class);
        view7f0802b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three image views ivFirst, ivTwo and ivThree each get both a field and a click
        // route.
        view = Utils.findRequiredView(source, R.id.iv_first, "field 'ivFirst' and method 'onViewClicked'");
        target.ivFirst = Utils.castView(view, R.id.iv_first, "field 'ivFirst'", ImageView.class);
        view7f0802b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_two, "field 'ivTwo' and method 'onViewClicked'");
        target.ivTwo = Utils.castView(view, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        view7f0802b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree' and method 'onViewClicked'");
        target.ivThree = Utils.castView(view, R.id.iv_three, "field 'ivThree'", ImageView.class);
        view7f0802bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views have no field in the fragment; they exist in this binding only
        // for their clicks, yet removing one from the layout still makes binding throw.
        view = Utils.findRequiredView(source, R.id.tv_washier, "method 'onViewClicked'");
        view7f0802a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_keep, "method 'onViewClicked'");
        view7f0802aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        view7f0802ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new, "method 'onViewClicked'");
        view7f0802b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_first_more, tv_two_more and tv_three_more are separate click targets from iv_first,
        // iv_two and iv_three; onViewClicked receives whichever view was tapped.
        view = Utils.findRequiredView(source, R.id.tv_first_more, "method 'onViewClicked'");
        view7f0802bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_two_more, "method 'onViewClicked'");
        view7f0802c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_three_more, "method 'onViewClicked'");
        view7f0802c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called once; afterwards the fragment's view fields are null, so any code touching
     * them fails.
     */
    @CallSuper
    @Override
    public void unbind() {
        MainFragment target = this.target;
        // The check comes before any clearing, so a repeated call changes nothing before it
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the eleven field-backed views are cleared on the fragment; the seven click-only
        // views were never stored there.
        target.mainBanner = null;
        target.rvPromotion = null;
        target.tvCity = null;
        target.tvNian = null;
        target.rvWashier = null;
        target.rvKeep = null;
        target.smartLayout = null;
        target.tvMoreProduct = null;
        target.ivFirst = null;
        target.ivTwo = null;
        target.ivThree = null;

        // Each remembered view loses its listener before its reference is dropped, so a view still
        // held elsewhere no longer calls into the fragment.
        view7f0802a1.setOnClickListener(null);
        view7f0802a1 = null;
        view7f0802a4.setOnClickListener(null);
        view7f0802a4 = null;
        view7f0802a7.setOnClickListener(null);
        view7f0802a7 = null;
        view7f0802aa.setOnClickListener(null);
        view7f0802aa = null;
        view7f0802ad.setOnClickListener(null);
        view7f0802ad = null;
        view7f0802b0.setOnClickListener(null);
        view7f0802b0 = null;
        view7f0802b3.setOnClickListener(null);
        view7f0802b3 = null;
        view7f0802b6.setOnClickListener(null);
        view7f0802b6 = null;
        view7f0802b9.setOnClickListener(null);
        view7f0802b9 = null;
        view7f0802bc.setOnClickListener(null);
        view7f0802bc = null;
        view7f0802bf.setOnClickListener(null);
        view7f0802bf = null;
        view7f0802c2.setOnClickListener(null);
        view7f0802c2 = null;
        view7f0802c5.setOnClickListener(null);
        // After this the binding holds no views and no fragment.
        view7f0802c5 = null;
    }
}
