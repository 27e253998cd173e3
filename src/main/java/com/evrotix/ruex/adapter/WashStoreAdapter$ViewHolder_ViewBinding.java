/*
 * Binds the five views of a WashStoreAdapter.ViewHolder by looking each one up by id in the given
 * item view and writing it into the holder's fields. unbind later clears those fields and can
 * succeed only once.
 */
package com.evrotix.ruex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class WashStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. unbind sets this to null, which marks the bindings as cleared.
     */
    private WashStoreAdapter.ViewHolder target;

    public WashStoreAdapter$ViewHolder_ViewBinding(WashStoreAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has another type, so a
        // layout lacking one of these views breaks here rather than later.
        target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'ivStoreImg'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.itemView = Utils.findRequiredViewAsType(source, R.id.itemView, "field 'itemView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        WashStoreAdapter.ViewHolder target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStoreImg = null;
        target.tvStoreName = null;
        target.tvType = null;
        target.tvPrice = null;
        target.itemView = null;
    }
}
