/*
 * Fills sixteen view fields of VideoFragment from a view tree by id and clears them again in
 * unbind. No listeners are attached here, so any click handling has to be set up by the fragment
 * itself. Each lookup throws an exception naming the field if its id is absent or the view is of
 * another type, so the layout must contain all sixteen.
 */
package com.evrotix.ruex.smallvideo.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class VideoFragment_ViewBinding implements Unbinder {
	/**
	 * Fragment being filled; null after unbind, which makes a second unbind throw.
	 */
	private VideoFragment target;

	/**
	 * Lookups run in field order and stop at the first missing view, leaving later fields unset.
	 */
	@UiThread
	public VideoFragment_ViewBinding(VideoFragment target, View source) {
		this.target = target;

		// Both RecyclerViews are required: mRecyclerView comes from the id recycler and
		// recyclerViewCommit from the id recyclerViewCommit.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
		target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
		target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingImageView, "field 'mLoadingView'", AVLoadingIndicatorView.class);
		target.ll_cancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'll_cancel'", LinearLayout.class);
		target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
		target.recyclerViewCommit = Utils.findRequiredViewAsType(source, R.id.recyclerViewCommit, "field 'recyclerViewCommit'", RecyclerView.class);
		target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
		target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", ImageView.class);
		target.tv_shape2 = Utils.findRequiredViewAsType(source, R.id.tv_shape2, "field 'tv_shape2'", TextView.class);
		target.tv_shape = Utils.findRequiredViewAsType(source, R.id.tv_shape, "field 'tv_shape'", TextView.class);
		target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
		target.et_context = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'et_context'", EditText.class);
		target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
		// commit is taken as a plain View with no type check, so any view type with that id is
		// accepted.
		target.commit = Utils.findRequiredView(source, R.id.commit, "field 'commit'");
		target.tvAddcomment = Utils.findRequiredViewAsType(source, R.id.tv_addcomment, "field 'tvAddcomment'", TextView.class);
		target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		VideoFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first means a repeated call fails at the check above instead of nulling
		// fields twice.
		this.target = null;

		// After this the fragment's view fields are null, so code using them later must check for
		// null.
		target.mRecyclerView = null;
		target.mRefresh = null;
		target.mLoadingView = null;
		target.ll_cancel = null;
		target.rl_title = null;
		target.recyclerViewCommit = null;
		target.tv_context = null;
		target.iv_face = null;
		target.tv_shape2 = null;
		target.tv_shape = null;
		target.tv_send = null;
		target.et_context = null;
		target.rl_bottom = null;
		target.commit = null;
		target.tvAddcomment = null;
		target.tvCommentCount = null;
	}
}
