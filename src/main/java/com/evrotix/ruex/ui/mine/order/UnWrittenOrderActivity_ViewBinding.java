/*
 * Connects UnWrittenOrderActivity's view fields to views looked up under a root view, and sends
 * back-arrow and contact-row clicks to onViewClicked with the clicked view, whose id selects the
 * action. The constructor must run once the layout is in place, because each required lookup fails
 * when its id is missing. unbind may run only once; it sets every bound field to null and detaches
 * both click listeners. The activity's initOrder checks tvProductName for null to detect that
 * state.
 */
package com.evrotix.ruex.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class UnWrittenOrderActivity_ViewBinding implements Unbinder {
    private UnWrittenOrderActivity target;

    /**
     * Back-arrow view, kept so unbind can remove its listener.
     */
    private View view7f080137;

    /**
     * Contact-row view. It has no field in the activity and is kept only so unbind can clear its
     * listener.
     */
    private View view7f08017c;

    public UnWrittenOrderActivity_ViewBinding(UnWrittenOrderActivity target) {
        // Searches the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public UnWrittenOrderActivity_ViewBinding(final UnWrittenOrderActivity target, View source) {
        this.target = target;

        View view;
        // The back arrow is both a field and a click source. It is looked up once, cast to
        // ImageView for the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f080137 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // pending, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_description, "field 'tvProductDescription'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
        target.tvCreateOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_create_order_time, "field 'tvCreateOrderTime'", TextView.class);
        target.tvQrcode = Utils.findRequiredViewAsType(source, R.id.tv_qrcode, "field 'tvQrcode'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_contact, "method 'onViewClicked'");
        view7f08017c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UnWrittenOrderActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvStoreName = null;
        target.tvOrderStatus = null;
        target.ivProductPic = null;
        target.tvProductName = null;
        target.tvProductDescription = null;
        target.tvProductPrice = null;
        target.tvPayPrice = null;
        target.tvOrderNum = null;
        target.tvPayMethod = null;
        target.tvCreateOrderTime = null;
        target.tvQrcode = null;
        target.ivQrcode = null;
        target.tvNumber = null;

        // Clearing the listeners stops the views from referencing the anonymous listeners, which
        // hold the activity.
        view7f080137.setOnClickListener(null);
        view7f080137 = null;
        view7f08017c.setOnClickListener(null);
        view7f08017c = null;
    }
}
