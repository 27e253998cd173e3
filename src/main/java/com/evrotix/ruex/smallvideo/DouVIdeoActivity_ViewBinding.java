/*
 * Binding is one-shot: the constructor writes the found view into the activity's field, and unbind
 * must follow exactly once, after which this object no longer holds the activity.
 */
package com.evrotix.ruex.smallvideo;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

/**
 * Finds DouVIdeoActivity's pager by id; unbind() clears it.
 */
public class DouVIdeoActivity_ViewBinding implements Unbinder {
	private DouVIdeoActivity target;

	@UiThread
	public DouVIdeoActivity_ViewBinding(DouVIdeoActivity target) {
		// Searches the whole window's decor view, so call this only after the activity's content
		// view is set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DouVIdeoActivity_ViewBinding(DouVIdeoActivity target, View source) {
		this.target = target;

		target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DouVIdeoActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewpager = null;
	}
}
