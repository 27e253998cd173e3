/*
 * Connects HomeFragment's fields and click handling to the views under a given root. The
 * constructor looks up twenty views by id into the fragment's fields and points six clickable
 * views at the fragment's single onViewClicked. unbind clears every field and listener exactly
 * once. Unlike the activity binding, there is no one-argument constructor, so the caller must
 * supply the root view. After unbind, every bound field in the fragment is null again.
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

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it becomes null on unbind, which is how a repeated
     * unbind is detected.
     */
    private HomeFragment target;

    /**
     * Each of these six fields holds one clickable view so that unbind can remove its listener:
     * tv_city, ll_search, tv_new, tv_old, tv_nian and tv_brand, in declaration order.
     */
    private View view7f0802c0;
    private View view7f080184;
    private View view7f0802f3;
    private View view7f0802f9;
    private View view7f0802f5;
    private View view7f0802ae;

    /**
     * target is final because each anonymous listener captures it; every lookup throws if its id
     * is missing under source, so the root must contain the whole home layout.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The banner, the lists and the refresh layout are looked up and cast in one step; a view
        // of the wrong class throws instead of being stored.
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
        target.rvStores = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'rvStores'", RecyclerView.class);
        target.rvRecommendStores = Utils.findRequiredViewAsType(source, R.id.rv_recommend_stores, "field 'rvRecommendStores'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        // tv_city is both a field and a click target, so it is found once without a type, then
        // cast, and the same view object is kept for removing its listener.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        view7f0802c0 = view;
        // Each listener passes on the clicked view, so onViewClicked must tell the six sources
        // apart by p0's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
        target.rvActivities = Utils.findRequiredViewAsType(source, R.id.rv_activities, "field 'rvActivities'", RecyclerView.class);
        // The five car images, four coupon images and three daily images are plain fields with no
        // listeners, so unbind only nulls them.
        target.ivCar1 = Utils.findRequiredViewAsType(source, R.id.iv_car_1, "field 'ivCar1'", ImageView.class);
        target.ivCar2 = Utils.findRequiredViewAsType(source, R.id.iv_car_2, "field 'ivCar2'", ImageView.class);
        target.ivCar3 = Utils.findRequiredViewAsType(source, R.id.iv_car_3, "field 'ivCar3'", ImageView.class);
        target.ivCar4 = Utils.findRequiredViewAsType(source, R.id.iv_car_4, "field 'ivCar4'", ImageView.class);
        target.ivCar5 = Utils.findRequiredViewAsType(source, R.id.iv_car_5, "field 'ivCar5'", ImageView.class);
        target.ivCouponCar1 = Utils.findRequiredViewAsType(source, R.id.iv_coupon_car1, "field 'ivCouponCar1'", ImageView.class);
        target.ivCouponCar2 = Utils.findRequiredViewAsType(source, R.id.iv_coupon_car2, "field 'ivCouponCar2'", ImageView.class);
        target.ivCouponCar3 = Utils.findRequiredViewAsType(source, R.id.iv_coupon_car3, "field 'ivCouponCar3'", ImageView.class);
        target.ivCouponCar4 = Utils.findRequiredViewAsType(source, R.id.iv_coupon_car4, "field 'ivCouponCar4'", ImageView.class);
        target.ivDaily1 = Utils.findRequiredViewAsType(source, R.id.iv_daily_1, "field 'ivDaily1'", ImageView.class);
        target.ivDaily2 = Utils.findRequiredViewAsType(source, R.id.iv_daily_2, "field 'ivDaily2'", ImageView.class);
        target.ivDaily3 = Utils.findRequiredViewAsType(source, R.id.iv_daily_3, "field 'ivDaily3'", ImageView.class);
        // The remaining click targets have no field in the fragment; the binding keeps each one
        // only so it can detach the listener later.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        view7f080184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new, "method 'onViewClicked'");
        view7f0802f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_old, "method 'onViewClicked'");
        view7f0802f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nian, "method 'onViewClicked'");
        view7f0802f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the six click bindings; a seventh would need a new holder field, a lookup with a
        // listener here and a matching removal in unbind.
        view = Utils.findRequiredView(source, R.id.tv_brand, "method 'onViewClicked'");
        view7f0802ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is copied into a local before the field is cleared, so the nulling below still
        // reaches the fragment.
        HomeFragment target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, any read of these fields through the fragment sees null.
        target.homeBanner = null;
        target.rvCategories = null;
        target.rvStores = null;
        target.rvRecommendStores = null;
        target.smartLayout = null;
        target.tvCity = null;
        target.ivActivity = null;
        target.rvActivities = null;
        target.ivCar1 = null;
        target.ivCar2 = null;
        target.ivCar3 = null;
        target.ivCar4 = null;
        target.ivCar5 = null;
        target.ivCouponCar1 = null;
        target.ivCouponCar2 = null;
        target.ivCouponCar3 = null;
        target.ivCouponCar4 = null;
        target.ivDaily1 = null;
        target.ivDaily2 = null;
        target.ivDaily3 = null;

        // Detaching the listeners breaks the link from each view to a listener that captures the
        // fragment, so the views no longer reference it.
        view7f0802c0.setOnClickListener(null);
        view7f0802c0 = null;
        view7f080184.setOnClickListener(null);
        view7f080184 = null;
        view7f0802f3.setOnClickListener(null);
        view7f0802f3 = null;
        view7f0802f9.setOnClickListener(null);
        view7f0802f9 = null;
        view7f0802f5.setOnClickListener(null);
        view7f0802f5 = null;
        view7f0802ae.setOnClickListener(null);
        view7f0802ae = null;
    }
}
