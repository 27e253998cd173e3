/*
 * Binds MineGuanzhuActivity's annotated view fields by resource id and sends clicks on the back
 * image to onViewClicked. The two-argument constructor looks up each view in source and fails if
 * an id is missing or the view has the wrong type. The one-argument form uses the activity
 * window's decor view as source. unbind clears the target's fields and the click listener; a
 * second call throws IllegalStateException.
 */
package com.evrotix.ruex.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.songtao.lstutil.view.NofastClickTextview;

public class MineGuanzhuActivity_ViewBinding implements Unbinder {
  private MineGuanzhuActivity target;

  /**
   * Held only so that unbind can detach the click listener set in the constructor.
   */
  private View imgTopBackView;

  @UiThread
  public MineGuanzhuActivity_ViewBinding(MineGuanzhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineGuanzhuActivity_ViewBinding(final MineGuanzhuActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The description string names both the field and the method. It appears in the exception
    // message if the id is not found.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", NofastClickTextview.class);
    target.recycleGuanzhu = Utils.findRequiredViewAsType(source, R.id.recycle_guanzhu, "field 'recycleGuanzhu'", RecyclerView.class);
    target.refreshGuanzhu = Utils.findRequiredViewAsType(source, R.id.refresh_guanzhu, "field 'refreshGuanzhu'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineGuanzhuActivity target = this.target;
    // target is cleared just below, so a repeated unbind reaches this exception instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.imgTopBack = null;
    target.tvFabu = null;
    target.recycleGuanzhu = null;
    target.refreshGuanzhu = null;

    imgTopBackView.setOnClickListener(null);
    imgTopBackView = null;
  }
}
