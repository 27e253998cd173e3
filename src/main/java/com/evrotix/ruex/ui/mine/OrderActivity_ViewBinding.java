/*
 * Connects OrderActivity's view fields and click handler to its layout. The constructor looks up
 * each id under the source view, stores the views in the activity's fields, and gives the five
 * tabs and the back button a debouncing listener that calls onViewClicked. It keeps its own
 * references to the clickable views so unbind can detach their listeners later. unbind clears
 * everything it set and may run only once.
 */
package com.evrotix.ruex.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind finds null and throws IllegalStateException.
     */
    private OrderActivity target;

    /**
     * References to the clickable views, kept only so unbind can remove their listeners.
     */
    private View viewAllOrder;
    private View viewPendingPay;
    private View viewPendingUse;
    private View viewComplete;
    private View viewBuy;
    private View viewBack;

    public OrderActivity_ViewBinding(OrderActivity target) {
        // Uses the window's decor view as the root to search, which finds the views only after the
        // activity's content has been set.
        this(target,target.getWindow().getDecorView());
    }

    public OrderActivity_ViewBinding(OrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // puts the quoted description into the error message.
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
        // Each tab view is looked up once and used for both the field and the click listener.
        // castView checks the type separately.
        View viewAllOrderParent = Utils.findRequiredView(source,R.id.tv_all_order,"field 'tvAllOrder' and method 'onViewClicked'");
        target.tvAllOrder = Utils.castView(viewAllOrderParent,R.id.tv_all_order,"field 'tvAllOrder'",TextView.class);
        viewAllOrder = viewAllOrderParent;
        // The debouncing listener keeps quick repeated taps from each starting a reload in
        // onViewClicked.
        viewAllOrderParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewPendingPayParent = Utils.findRequiredView(source,R.id.tv_pending_pay,"field 'tvPendingPay' and method 'onViewClicked'");
        target.tvPendingPay = Utils.castView(viewPendingPayParent,R.id.tv_pending_pay,"field 'tvPendingPay'",TextView.class);
        viewPendingPay = viewPendingPayParent;
        viewPendingPayParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewPendingUseParent = Utils.findRequiredView(source,R.id.tv_pending_use,"field 'tvPendingUse' and method 'onViewClicked'");
        target.tvPendingUse = Utils.castView(viewPendingUseParent,R.id.tv_pending_use,"field 'tvPendingUse'",TextView.class);
        viewPendingUse = viewPendingUseParent;
        viewPendingUseParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewCompleteParent = Utils.findRequiredView(source,R.id.tv_complete,"field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(viewCompleteParent,R.id.tv_complete,"field 'tvComplete'",TextView.class);
        viewComplete = viewCompleteParent;
        viewCompleteParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.view1 = Utils.findRequiredView(source,R.id.view1,"field 'view1'");
        target.view2 = Utils.findRequiredView(source,R.id.view2,"field 'view2'");
        target.view3 = Utils.findRequiredView(source,R.id.view3,"field 'view3'");
        target.view4 = Utils.findRequiredView(source,R.id.view4,"field 'view4'");
        target.rvOrders = Utils.findRequiredViewAsType(source,R.id.rv_orders,"field 'rvOrders'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source,R.id.smartLayout,"field 'smartLayout'", SmartRefreshLayout.class);

        View viewBuyParent = Utils.findRequiredView(source,R.id.tv_buy,"field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(viewBuyParent, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        viewBuy = viewBuyParent;
        viewBuyParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
        // The back button has no field, only a click binding, so it is found but not stored on the
        // target.
        View viewBackParent = Utils.findRequiredView(source,R.id.iv_back,"method 'onViewClicked'");
        viewBack = viewBackParent;
        viewBackParent.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        OrderActivity t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        t.tvTitle = null;
        t.tvAllOrder = null;
        t.tvPendingPay = null;
        t.tvPendingUse = null;
        t.tvComplete = null;
        t.view1 = null;
        t.view2 = null;
        t.view3 = null;
        t.view4 = null;
        t.rvOrders = null;
        t.smartLayout = null;
        t.tvBuy = null;
        t.view5 = null;

        viewAllOrder.setOnClickListener(null);viewAllOrder = null;
        viewPendingPay.setOnClickListener(null);viewPendingPay = null;
        viewPendingUse.setOnClickListener(null);viewPendingUse = null;
        viewComplete.setOnClickListener(null);viewComplete = null;
        viewBuy.setOnClickListener(null); viewBuy = null;
        viewBack.setOnClickListener(null);viewBack = null;
    }
}
