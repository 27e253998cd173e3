/*
 * Binds PersonDataFragment's nine view fields from the given view tree and routes clicks on the
 * back image to the fragment's no-argument onViewClicked. Each lookup throws with the field name
 * when the id is missing or the view has another type. unbind may run only once: it clears the
 * fields, which finishLoading's null check relies on, and removes the click listener.
 */
package com.evrotix.ruex.smallvideo.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.evrotix.ruex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonDataFragment_ViewBinding implements Unbinder {
	private PersonDataFragment target;

	private View imgTopBackView;

	/**
	 * source must be the tree inflated in getLayoutId, since every id is searched only beneath it.
	 */
	@UiThread
	public PersonDataFragment_ViewBinding(final PersonDataFragment target, View source) {
		this.target = target;

		View view;
		target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
		target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
		imgTopBackView = view;
		// The view v is ignored because onViewClicked takes no arguments; clicks in quick
		// succession are dropped by the debouncing listener.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
		target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
		target.tvMineSign = Utils.findRequiredViewAsType(source, R.id.tv_mine_sign, "field 'tvMineSign'", TextView.class);
		target.tvMineGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_mine_guanzhu, "field 'tvMineGuanzhu'", TextView.class);
		target.tvMineFans = Utils.findRequiredViewAsType(source, R.id.tv_mine_fans, "field 'tvMineFans'", TextView.class);
		target.bgaHeadimg = Utils.findRequiredViewAsType(source, R.id.bga_headimg, "field 'bgaHeadimg'", BGAImageView.class);
		// The field recycleChat is filled from the id recycle_fabu; renaming either side must keep
		// this pairing.
		target.recycleChat = Utils.findRequiredViewAsType(source, R.id.recycle_fabu, "field 'recycleChat'", RecyclerView.class);
		target.refreshFabu = Utils.findRequiredViewAsType(source, R.id.refresh_fabu, "field 'refreshFabu'", SmartRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PersonDataFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTopTitle = null;
		target.imgTopBack = null;
		target.tvNickname = null;
		target.tvMineSign = null;
		target.tvMineGuanzhu = null;
		target.tvMineFans = null;
		target.bgaHeadimg = null;
		target.recycleChat = null;
		target.refreshFabu = null;

		// Removing the listener drops the anonymous class's hold on the fragment.
		imgTopBackView.setOnClickListener(null);
		imgTopBackView = null;
	}
}
