/*
 * Wires a SayFragment to its inflated layout. The constructor looks up each required view in
 * source and stores typed references in the fragment's fields. It also attaches debounced click
 * listeners that all forward to target.onViewClicked, so the fragment has to tell clicks apart by
 * the view it receives. Every view that gets a listener is also kept in a field here, so unbind
 * can detach it later. The constructor must run on the UI thread before the fragment uses its
 * fields, and unbind may be called only once; after it, the fragment's bound fields are null.
 */
package com.evrotix.ruex.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class SayFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private SayFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the seven fields below do the same
   * for the other clickable views.
   */
  private View view2131166074;

  private View view2131166086;

  private View view2131166055;

  private View view2131166067;

  private View view2131166235;

  private View view2131165539;

  private View view2131165540;

  private View view2131165541;

  @UiThread
  public SayFragment_ViewBinding(final SayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field description, if the layout lacks this id or
    // the view has another type, so a layout change fails at bind time rather than as a later null
    // field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_say, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
    view2131166074 = view;
    // Repeated clicks in quick succession are dropped, and the rest reach the shared handler with
    // the clicked view as argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    view2131166086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daren, "field 'tvDaren' and method 'onViewClicked'");
    target.tvDaren = Utils.castView(view, R.id.tv_daren, "field 'tvDaren'", TextView.class);
    view2131166055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food, "field 'tvFood' and method 'onViewClicked'");
    target.tvFood = Utils.castView(view, R.id.tv_food, "field 'tvFood'", TextView.class);
    view2131166067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_traval, "field 'tvTraval' and method 'onViewClicked'");
    target.tvTraval = Utils.castView(view, R.id.tv_traval, "field 'tvTraval'", TextView.class);
    view2131166235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container is bound as a field only and gets no listener, so unbind just clears its
    // field.
    target.llfabuType = Utils.findRequiredViewAsType(source, R.id.ll_fabutype, "field 'llfabuType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_fabu, "field 'imgFabu' and method 'onViewClicked'");
    target.imgFabu = Utils.castView(view, R.id.img_fabu, "field 'imgFabu'", ImageView.class);
    view2131165539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The picture and video buttons are bound for clicks only, with no fragment field; their views
    // are held only in the fields that unbind uses.
    view = Utils.findRequiredView(source, R.id.img_fabu_picture, "method 'onViewClicked'");
    view2131165540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fabu_video, "method 'onViewClicked'");
    view2131165541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SayFragment target = this.target;
    // Because target is cleared right after this check, any later unbind call throws here, so
    // bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvGuanzhu = null;
    target.tvHot = null;
    target.tvDaren = null;
    target.tvFood = null;
    target.tvTraval = null;
    target.llfabuType = null;
    target.imgFabu = null;

    // Detaching the listeners drops the anonymous listeners that hold the fragment, so views that
    // outlive the fragment do not keep it reachable.
    view2131166074.setOnClickListener(null);
    view2131166074 = null;
    view2131166086.setOnClickListener(null);
    view2131166086 = null;
    view2131166055.setOnClickListener(null);
    view2131166055 = null;
    view2131166067.setOnClickListener(null);
    view2131166067 = null;
    view2131166235.setOnClickListener(null);
    view2131166235 = null;
    view2131165539.setOnClickListener(null);
    view2131165539 = null;
    view2131165540.setOnClickListener(null);
    view2131165540 = null;
    view2131165541.setOnClickListener(null);
    view2131165541 = null;
  }
}
