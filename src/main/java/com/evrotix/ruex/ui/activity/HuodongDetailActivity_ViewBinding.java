/*
 * Attaches 33 fields of HuodongDetailActivity to views looked up by id under a root view. It sends
 * clicks from six of them to one onViewClicked method: back arrow, add-comment field, dianzan,
 * shoucang, send and baoming. Because every click lands in the same method, the activity must tell
 * sources apart by view id. unbind reverses the work in two passes, first clearing every field and
 * then detaching each listener, and a second call throws. Every lookup is required, so the layout
 * must contain every id with a compatible view type or construction fails.
 */
package com.evrotix.ruex.ui.activity;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evrotix.ruex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.songtao.lstutil.view.NofastClickTextview;
import com.songtao.lstutil.view.RoundCornerImageView;
import com.stx.xhb.xbanner.XBanner;

public class HuodongDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  private HuodongDetailActivity target;

  /**
   * This and the five fields below keep the clickable views so unbind can remove their listeners.
   */
  private View imgTopBackClickView;

  private View etAddCommentClickView;

  private View tvDianzanClickView;

  private View tvShoucangClickView;

  private View tvSendClickView;

  private View tvBaomingClickView;

  @UiThread
  public HuodongDetailActivity_ViewBinding(HuodongDetailActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuodongDetailActivity_ViewBinding(final HuodongDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // another type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Looked up once and used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackClickView = view;
    // Debouncing stops a fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", NofastClickTextview.class);
    // The views bound from here to tvCommentCounts take no clicks; the activity only reads or
    // updates them.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvHuodongTitle = Utils.findRequiredViewAsType(source, R.id.tv_huodong_title, "field 'tvHuodongTitle'", TextView.class);
    target.tvBaomingTime = Utils.findRequiredViewAsType(source, R.id.tv_baoming_time, "field 'tvBaomingTime'", TextView.class);
    target.tvHuodongTime = Utils.findRequiredViewAsType(source, R.id.tv_huodong_time, "field 'tvHuodongTime'", TextView.class);
    target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tvPeopleCount'", TextView.class);
    target.tvHuodogAddress = Utils.findRequiredViewAsType(source, R.id.tv_huodog_address, "field 'tvHuodogAddress'", TextView.class);
    target.tvHuodongContent = Utils.findRequiredViewAsType(source, R.id.tv_huodong_content, "field 'tvHuodongContent'", TextView.class);
    target.imgHuodong = Utils.findRequiredViewAsType(source, R.id.img_huodong, "field 'imgHuodong'", RoundCornerImageView.class);
    // hoursTv, minutesTv and secondsTv sit with the colon1 and colon2 separators; all five are
    // plain TextViews.
    target.hoursTv = Utils.findRequiredViewAsType(source, R.id.hours_tv, "field 'hoursTv'", TextView.class);
    target.colon1 = Utils.findRequiredViewAsType(source, R.id.colon1, "field 'colon1'", TextView.class);
    target.minutesTv = Utils.findRequiredViewAsType(source, R.id.minutes_tv, "field 'minutesTv'", TextView.class);
    target.colon2 = Utils.findRequiredViewAsType(source, R.id.colon2, "field 'colon2'", TextView.class);
    target.secondsTv = Utils.findRequiredViewAsType(source, R.id.seconds_tv, "field 'secondsTv'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCommentCounts = Utils.findRequiredViewAsType(source, R.id.tv_comment_counts, "field 'tvCommentCounts'", TextView.class);
    // An EditText that also gets a click listener, so tapping it reaches onViewClicked besides its
    // usual focus handling.
    view = Utils.findRequiredView(source, R.id.et_add_comment, "field 'etAddComment' and method 'onViewClicked'");
    target.etAddComment = Utils.castView(view, R.id.et_add_comment, "field 'etAddComment'", EditText.class);
    etAddCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDianzan and tvShoucang below both use the NofastClickTextview type and the same shared
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_dianzan, "field 'tvDianzan' and method 'onViewClicked'");
    target.tvDianzan = Utils.castView(view, R.id.tv_dianzan, "field 'tvDianzan'", NofastClickTextview.class);
    tvDianzanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoucang, "field 'tvShoucang' and method 'onViewClicked'");
    target.tvShoucang = Utils.castView(view, R.id.tv_shoucang, "field 'tvShoucang'", NofastClickTextview.class);
    tvShoucangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // etComment is bound without a click listener, unlike etAddComment above.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // tvSend's clicks go to the same handler, which can read etComment, bound just above.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", NofastClickTextview.class);
    tvSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id carries an rl prefix but is cast to LinearLayout, so the view in the layout must be a
    // LinearLayout.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.recycleComment = Utils.findRequiredViewAsType(source, R.id.recycle_comment, "field 'recycleComment'", RecyclerView.class);
    // Only the refresh container is bound here; refresh listeners are not set by this class.
    target.refreshHuodong = Utils.findRequiredViewAsType(source, R.id.refresh_huodong, "field 'refreshHuodong'", SmartRefreshLayout.class);
    // tvBaoming is the last of the six clickable views.
    view = Utils.findRequiredView(source, R.id.tv_baoming, "field 'tvBaoming' and method 'onViewClicked'");
    target.tvBaoming = Utils.castView(view, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
    tvBaomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDaojishi = Utils.findRequiredViewAsType(source, R.id.rl_daojishi, "field 'rlDaojishi'", RelativeLayout.class);
    // Two banner widgets from different libraries are both bound, so the layout must hold both
    // ids.
    target.bannerHuodong = Utils.findRequiredViewAsType(source, R.id.banner_huodong, "field 'bannerHuodong'", BGABanner.class);
    target.colon = Utils.findRequiredViewAsType(source, R.id.colon, "field 'colon'", TextView.class);
    target.tvLiulan = Utils.findRequiredViewAsType(source, R.id.tv_liulan, "field 'tvLiulan'", NofastClickTextview.class);
    target.xbannerHuodong = Utils.findRequiredViewAsType(source, R.id.xbanner_huodong, "field 'xbannerHuodong'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuodongDetailActivity target = this.target;
    // Reading and nulling target first makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the destroyed views be collected while the activity object is still
    // referenced.
    target.tvTopTitle = null;
    target.imgTopBack = null;
    target.tvFabu = null;
    target.rlTop = null;
    target.tvHuodongTitle = null;
    target.tvBaomingTime = null;
    target.tvHuodongTime = null;
    target.tvPeopleCount = null;
    target.tvHuodogAddress = null;
    target.tvHuodongContent = null;
    target.imgHuodong = null;
    target.hoursTv = null;
    target.colon1 = null;
    target.minutesTv = null;
    target.colon2 = null;
    target.secondsTv = null;
    target.tvCreateTime = null;
    target.tvCommentCounts = null;
    target.etAddComment = null;
    target.tvDianzan = null;
    target.tvShoucang = null;
    target.llBottom = null;
    target.etComment = null;
    target.tvSend = null;
    target.rlBottom = null;
    target.recycleComment = null;
    target.refreshHuodong = null;
    target.tvBaoming = null;
    target.rlDaojishi = null;
    target.bannerHuodong = null;
    target.colon = null;
    target.tvLiulan = null;
    target.xbannerHuodong = null;

    // Each listener captures the activity, so removing it breaks the reference from the view back
    // to the activity.
    imgTopBackClickView.setOnClickListener(null);
    imgTopBackClickView = null;
    etAddCommentClickView.setOnClickListener(null);
    etAddCommentClickView = null;
    tvDianzanClickView.setOnClickListener(null);
    tvDianzanClickView = null;
    tvShoucangClickView.setOnClickListener(null);
    tvShoucangClickView = null;
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;
    tvBaomingClickView.setOnClickListener(null);
    tvBaomingClickView = null;
  }
}
