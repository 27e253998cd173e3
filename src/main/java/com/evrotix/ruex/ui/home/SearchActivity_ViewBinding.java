/*
 * Binds SearchActivity's annotated fields to views found by id in a source view, and routes clicks
 * on seven views to its onViewClicked. The constructor does every lookup and listener setup and
 * stores each clickable view so unbind can detach its listener. unbind then nulls the activity's
 * view fields and the stored views. Lookups are required, so a missing id or a wrong view type
 * fails during binding rather than later.
 */
package com.evrotix.ruex.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.evrotix.ruex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is detected.
   */
  private SearchActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View viewTvStore;

  private View viewTvProduct;

  private View viewTvSearch;

  private View viewIvBack;

  private View viewIvDelete;

  private View viewClPrice;

  private View viewClDistance;

  /**
   * Binds against the activity's window decor view, so any id in its layout can be found.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field or method for the error raised when the view is
    // missing or of another type.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    target.clHistory = Utils.findRequiredViewAsType(source, R.id.cl_history, "field 'clHistory'", ConstraintLayout.class);
    target.rvSearchContent = Utils.findRequiredViewAsType(source, R.id.rv_search_content, "field 'rvSearchContent'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    // tv_store is both a field and a click target, so it is looked up once, cast for the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClicked'");
    target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
    viewTvStore = view;
    // The debouncing listener filters rapid repeated taps before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product, "field 'tvProduct' and method 'onViewClicked'");
    target.tvProduct = Utils.castView(view, R.id.tv_product, "field 'tvProduct'", TextView.class);
    viewTvProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.clItems = Utils.findRequiredViewAsType(source, R.id.cl_items, "field 'clItems'", ConstraintLayout.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.ivDistanceUp = Utils.findRequiredViewAsType(source, R.id.iv_distance_up, "field 'ivDistanceUp'", ImageView.class);
    target.ivDistanceDown = Utils.findRequiredViewAsType(source, R.id.iv_distance_down, "field 'ivDistanceDown'", ImageView.class);
    target.ivPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_price_up, "field 'ivPriceUp'", ImageView.class);
    target.ivPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'ivPriceDown'", ImageView.class);
    target.clRank = Utils.findRequiredViewAsType(source, R.id.cl_rank, "field 'clRank'", ConstraintLayout.class);
    // The back, search, delete, price and distance views are click targets only and are not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_price, "method 'onViewClicked'");
    viewClPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_distance, "method 'onViewClicked'");
    viewClDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchContent = null;
    target.clHistory = null;
    target.rvSearchContent = null;
    target.smartLayout = null;
    target.labels = null;
    target.tvStore = null;
    target.tvProduct = null;
    target.view1 = null;
    target.view2 = null;
    target.clItems = null;
    target.llResult = null;
    target.llEmpty = null;
    target.ivDistanceUp = null;
    target.ivDistanceDown = null;
    target.ivPriceUp = null;
    target.ivPriceDown = null;
    target.clRank = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewTvStore.setOnClickListener(null);
    viewTvStore = null;
    viewTvProduct.setOnClickListener(null);
    viewTvProduct = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewClPrice.setOnClickListener(null);
    viewClPrice = null;
    viewClDistance.setOnClickListener(null);
    viewClDistance = null;
  }
}
