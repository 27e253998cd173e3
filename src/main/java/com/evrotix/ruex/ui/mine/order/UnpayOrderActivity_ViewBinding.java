/*
 * Attaches UnpayOrderActivity's views and clicks through ButterKnife's Unbinder contract. The
 * two-argument constructor fills ten view fields on the activity, looking each up by id and
 * checking its type. It then gives the back, contact and pay views one debouncing listener each,
 * all forwarding to the single onViewClicked, which tells them apart by the view passed in. The
 * three click views are kept in fields so that unbind can detach their listeners. unbind clears
 * every activity field and these references, and throws if run twice.
 */
package com.evrotix.ruex.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

/**
 * Binds UnpayOrderActivity's fields and its back, contact and pay clicks.
 */
public class UnpayOrderActivity_ViewBinding implements Unbinder {
    private UnpayOrderActivity target;

    /**
     * Kept only so unbind can remove the back view's listener.
     */
    private View view7f080137;

    /**
     * Kept only so unbind can remove the contact view's listener.
     */
    private View view7f08017c;

    /**
     * Kept only so unbind can remove the pay view's listener.
     */
    private View view7f0802e4;

    public UnpayOrderActivity_ViewBinding(UnpayOrderActivity target) {
        // Binds against the decor view, which holds the layout only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public UnpayOrderActivity_ViewBinding(final UnpayOrderActivity target, View source) {
        this.target = target;

        // One local is reused for each click view and is stored in its field before the next
        // lookup overwrites it.
        View view;
        // Throws when the id is missing or the view is not of the given class; the quoted text
        // names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.ivProductPic = Utils.findRequiredViewAsType(source, R.id.iv_product_pic, "field 'ivProductPic'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_description, "field 'tvProductDescription'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
        target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f080137 = view;
        // Passes the clicked view on so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contact, "method 'onViewClicked'");
        view7f08017c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
        view7f0802e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UnpayOrderActivity target = this.target;
        // The null check makes unbind usable once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity with no references to the released views.
        target.tvTitle = null;
        target.tvStoreName = null;
        target.ivProductPic = null;
        target.tvProductName = null;
        target.tvProductDescription = null;
        target.tvProductPrice = null;
        target.tvPayPrice = null;
        target.tvOrderNum = null;
        target.tvPayMethod = null;
        target.tvSubmitTime = null;

        // Each anonymous listener captures target, so it is detached before the reference is
        // dropped.
        view7f080137.setOnClickListener(null);
        view7f080137 = null;
        view7f08017c.setOnClickListener(null);
        view7f08017c = null;
        view7f0802e4.setOnClickListener(null);
        view7f0802e4 = null;
    }
}
