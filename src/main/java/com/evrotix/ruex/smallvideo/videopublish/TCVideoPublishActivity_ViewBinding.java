/*
 * Binds the publish screen's views into the activity's fields and routes three clickable views to
 * the activity's single onViewClicked handler. The constructor finds each required view by id
 * under a root view and casts it to the field's type. For the back button, the publish text and
 * the cover container, it also keeps the view and attaches a debounced click listener. unbind
 * reverses this by nulling every bound field, removing the three listeners and dropping the kept
 * views; it works only once per binding.
 */
package com.evrotix.ruex.smallvideo.videopublish;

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

import com.evrotix.ruex.R;

public class TCVideoPublishActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its being null is how a second unbind is
   * detected.
   */
  private TCVideoPublishActivity target;

  /**
   * The three click views are kept only so unbind can detach their listeners later.
   */
  private View topBackClickView;

  private View fabuClickView;

  private View videocoverClickView;

  @UiThread
  public TCVideoPublishActivity_ViewBinding(TCVideoPublishActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TCVideoPublishActivity_ViewBinding(final TCVideoPublishActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    topBackClickView = view;
    // All three listeners call the same onViewClicked, which must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    fabuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etClubContent = Utils.findRequiredViewAsType(source, R.id.et_club_content, "field 'etClubContent'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.imgVideocover = Utils.findRequiredViewAsType(source, R.id.img_videocover, "field 'imgVideocover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_videocover, "field 'rlVideocover' and method 'onViewClicked'");
    target.rlVideocover = Utils.castView(view, R.id.rl_videocover, "field 'rlVideocover'", RelativeLayout.class);
    videocoverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bgaFabusimgs = Utils.findRequiredViewAsType(source, R.id.bga_fabusimgs, "field 'bgaFabusimgs'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TCVideoPublishActivity target = this.target;
    // Calling unbind a second time fails here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.imgTopBack = null;
    target.tvFabu = null;
    target.etClubContent = null;
    target.checkbox = null;
    target.imgVideocover = null;
    target.rlVideocover = null;
    target.bgaFabusimgs = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable.
    topBackClickView.setOnClickListener(null);
    topBackClickView = null;
    fabuClickView.setOnClickListener(null);
    fabuClickView = null;
    videocoverClickView.setOnClickListener(null);
    videocoverClickView = null;
  }
}
