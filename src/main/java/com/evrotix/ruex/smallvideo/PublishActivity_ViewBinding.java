/*
 * Connects PublishActivity's view fields to the views of its layout and sends clicks on the back
 * image, tvFabu and the video cover to the activity's onViewClicked(View). The constructors look
 * up each view by id and assign it to the matching field. A lookup fails with an exception naming
 * the field when a view is missing or of the wrong type. unbind undoes this once: it clears every
 * field, detaches the three click listeners and makes any later call throw.
 */
package com.evrotix.ruex.smallvideo;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.library.AutoFlowLayout;
import com.evrotix.ruex.R;
import com.songtao.lstutil.view.NofastClickTextview;

public class PublishActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
	 * detected.
	 */
	private PublishActivity target;

	/**
	 * The three clickable views are kept here, apart from the target's fields, so unbind can still
	 * remove their listeners after clearing those fields.
	 */
	private View imgTopBackView;
	private View tvFabuView;
	private View imgVideocoverView;

	@UiThread
	public PublishActivity_ViewBinding(PublishActivity target) {
		// Searches from the window's decor view, so the activity's content view must already be
		// set or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PublishActivity_ViewBinding(final PublishActivity target, View source) {
		this.target = target;

		View view;
		target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
		// Looked up as a plain View first because the same object is stored for unbind, given a
		// listener and then cast into the field.
		view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
		target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
		imgTopBackView = view;
		// All three listeners call the same onViewClicked(View), so the activity tells them apart
		// by the passed view. The debouncing listener ignores quick repeat clicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
		target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", NofastClickTextview.class);
		tvFabuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.etClubContent = Utils.findRequiredViewAsType(source, R.id.et_club_content, "field 'etClubContent'", EditText.class);
		view = Utils.findRequiredView(source, R.id.img_videocover, "field 'imgVideocover' and method 'onViewClicked'");
		target.imgVideocover = Utils.castView(view, R.id.img_videocover, "field 'imgVideocover'", ImageView.class);
		imgVideocoverView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.bgaFabusimgs = Utils.findRequiredViewAsType(source, R.id.bga_fabusimgs, "field 'bgaFabusimgs'", BGASortableNinePhotoLayout.class);
		target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
		target.rlVideocover = Utils.findRequiredViewAsType(source, R.id.rl_videocover, "field 'rlVideocover'", RelativeLayout.class);
		target.tvCurrentcity = Utils.findRequiredViewAsType(source, R.id.tv_currentcity, "field 'tvCurrentcity'", TextView.class);
		target.autoFlowlayout = Utils.findRequiredViewAsType(source, R.id.auto_flowlayout, "field 'autoFlowlayout'", AutoFlowLayout.class);
		target.tvCanyuhuati = Utils.findRequiredViewAsType(source, R.id.tv_canyuhuati, "field 'tvCanyuhuati'", TextView.class);
		target.tvCurrentTopic = Utils.findRequiredViewAsType(source, R.id.tv_current_topic, "field 'tvCurrentTopic'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PublishActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTopTitle = null;
		target.imgTopBack = null;
		target.tvFabu = null;
		target.etClubContent = null;
		target.imgVideocover = null;
		target.bgaFabusimgs = null;
		target.checkbox = null;
		target.rlVideocover = null;
		target.tvCurrentcity = null;
		target.autoFlowlayout = null;
		target.tvCanyuhuati = null;
		target.tvCurrentTopic = null;

		// Detaching the listeners stops the views from keeping the activity reachable through the
		// anonymous listener classes.
		imgTopBackView.setOnClickListener(null);
		imgTopBackView = null;
		tvFabuView.setOnClickListener(null);
		tvFabuView = null;
		imgVideocoverView.setOnClickListener(null);
		imgVideocoverView = null;
	}
}
