/*
 * Fills CameraFragment.rlCamera from the given view tree, throwing if the id is missing or is not
 * a RelativeLayout, and clears the field again in unbind.
 */
package com.evrotix.ruex.smallvideo.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class CameraFragment_ViewBinding implements Unbinder {
	private CameraFragment target;

	@UiThread
	public CameraFragment_ViewBinding(CameraFragment target, View source) {
		this.target = target;

		target.rlCamera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CameraFragment target = this.target;
		// target is nulled before the field, so a second unbind throws here instead of running
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rlCamera = null;
	}
}
