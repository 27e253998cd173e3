/*
 * Connects a ServiceFragment to its inflated layout using Butter Knife's Utils. The constructor
 * looks up a banner and seven service rows by resource id, stores each view in the fragment's
 * fields, and sends clicks on every row to the one method onViewClicked. The binding keeps the
 * fragment and the seven row views so that unbind can later clear the fields and remove the click
 * listeners. Each instance is meant to be bound once and unbound once, in that order.
 */
package com.evrotix.ruex.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evrotix.ruex.R;
import com.songtao.lstutil.view.RoundCornerImageView;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind. Unbind sets it to null and uses that
   * null to tell that it has already run.
   */
  private ServiceFragment target;

  /**
   * Each row view is kept here as well as in the fragment's field. Unbind clears the fragment's
   * fields first, so these are the only handles left for removing the click listeners.
   */
  private View rlWeixiuView;
  private View rlSecondhandView;
  private View rlLoadView;
  private View rlYoukaView;
  private View rlJinrongView;
  private View rlMeirongView;
  private View rlWeizhangView;

  /**
   * Must run on the main thread. Every id below has to exist in source: a missing view makes
   * findRequiredView throw, and a view of the wrong class makes the cast throw. If that happens
   * partway through, the fields already set stay filled.
   */
  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    target.serviceBanner = Utils.findRequiredViewAsType(source, R.id.service_banner, "field 'serviceBanner'", BGABanner.class);
    target.imgWeixiu = Utils.findRequiredViewAsType(source, R.id.img_weixiu, "field 'imgWeixiu'", RoundCornerImageView.class);
    // The quoted text is only used in the error message if the view is missing. The same view is
    // then cast for the field and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.rl_weixiu, "field 'rlWeixiu' and method 'onViewClicked'");
    target.rlWeixiu = Utils.castView(view, R.id.rl_weixiu, "field 'rlWeixiu'", RelativeLayout.class);
    rlWeixiuView = view;
    // The debouncing listener drops repeated clicks that come in quickly. It passes the clicked
    // view along, so onViewClicked can tell the seven rows apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgSecondhand = Utils.findRequiredViewAsType(source, R.id.img_secondhand, "field 'imgSecondhand'", RoundCornerImageView.class);
    target.tvSecondhand = Utils.findRequiredViewAsType(source, R.id.tv_secondhand, "field 'tvSecondhand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_secondhand, "field 'rlSecondhand' and method 'onViewClicked'");
    target.rlSecondhand = Utils.castView(view, R.id.rl_secondhand, "field 'rlSecondhand'", RelativeLayout.class);
    rlSecondhandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgLoad = Utils.findRequiredViewAsType(source, R.id.img_load, "field 'imgLoad'", RoundCornerImageView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_load, "field 'rlLoad' and method 'onViewClicked'");
    target.rlLoad = Utils.castView(view, R.id.rl_load, "field 'rlLoad'", RelativeLayout.class);
    rlLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgYouka = Utils.findRequiredViewAsType(source, R.id.img_youka, "field 'imgYouka'", RoundCornerImageView.class);
    target.tvYouka = Utils.findRequiredViewAsType(source, R.id.tv_youka, "field 'tvYouka'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_youka, "field 'rlYouka' and method 'onViewClicked'");
    target.rlYouka = Utils.castView(view, R.id.rl_youka, "field 'rlYouka'", RelativeLayout.class);
    rlYoukaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgJinrong = Utils.findRequiredViewAsType(source, R.id.img_jinrong, "field 'imgJinrong'", RoundCornerImageView.class);
    target.tvJinrong = Utils.findRequiredViewAsType(source, R.id.tv_jinrong, "field 'tvJinrong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jinrong, "field 'rlJinrong' and method 'onViewClicked'");
    target.rlJinrong = Utils.castView(view, R.id.rl_jinrong, "field 'rlJinrong'", RelativeLayout.class);
    rlJinrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgMeirong = Utils.findRequiredViewAsType(source, R.id.img_meirong, "field 'imgMeirong'", RoundCornerImageView.class);
    target.tvMeirong = Utils.findRequiredViewAsType(source, R.id.tv_meirong, "field 'tvMeirong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_meirong, "field 'rlMeirong' and method 'onViewClicked'");
    target.rlMeirong = Utils.castView(view, R.id.rl_meirong, "field 'rlMeirong'", RelativeLayout.class);
    rlMeirongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Unlike the other six row images, this one is looked up as a plain ImageView. The layout may
    // put any ImageView here, but the fragment's field must accept that type.
    target.imgWeizhang = Utils.findRequiredViewAsType(source, R.id.img_weizhang, "field 'imgWeizhang'", ImageView.class);
    target.tvWeizhang = Utils.findRequiredViewAsType(source, R.id.tv_weizhang, "field 'tvWeizhang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_weizhang, "field 'rlWeizhang' and method 'onViewClicked'");
    target.rlWeizhang = Utils.castView(view, R.id.rl_weizhang, "field 'rlWeizhang'", RelativeLayout.class);
    rlWeizhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // A second call fails here instead of dereferencing the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so any later call sees null and throws.
    this.target = null;

    target.serviceBanner = null;
    target.imgWeixiu = null;
    target.rlWeixiu = null;
    target.imgSecondhand = null;
    target.tvSecondhand = null;
    target.rlSecondhand = null;
    target.imgLoad = null;
    target.tvLoad = null;
    target.rlLoad = null;
    target.imgYouka = null;
    target.tvYouka = null;
    target.rlYouka = null;
    target.imgJinrong = null;
    target.tvJinrong = null;
    target.rlJinrong = null;
    target.imgMeirong = null;
    target.tvMeirong = null;
    target.rlMeirong = null;
    target.imgWeizhang = null;
    target.tvWeizhang = null;
    target.rlWeizhang = null;

    // Removing each listener drops the anonymous class's reference to the fragment. If these row
    // views live longer than the fragment, they no longer keep it reachable.
    rlWeixiuView.setOnClickListener(null);
    rlWeixiuView = null;
    rlSecondhandView.setOnClickListener(null);
    rlSecondhandView = null;
    rlLoadView.setOnClickListener(null);
    rlLoadView = null;
    rlYoukaView.setOnClickListener(null);
    rlYoukaView = null;
    rlJinrongView.setOnClickListener(null);
    rlJinrongView = null;
    rlMeirongView.setOnClickListener(null);
    rlMeirongView = null;
    rlWeizhangView.setOnClickListener(null);
    rlWeizhangView = null;
  }
}
