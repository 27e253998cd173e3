/*
 * The one-argument constructor reads the views from the window's decor view, the two-argument one
 * from any given root. Six views get a click route and are kept in ...ClickView fields; fifteen
 * more are plain field lookups. Every lookup is required, so layout and activity must agree on
 * each id and type or binding throws. After unbind the activity's view fields are null, so code
 * running later must not touch them.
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
import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.evrotix.ruex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.songtao.lstutil.view.NofastClickTextview;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds the views of TalkDetailsActivity (its @BindView fields) and sends the clicks of its
 * @OnClick views to onViewClicked; unbind() reverses both.
 */
public class TalkDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to refuse a second call.
   */
  private TalkDetailsActivity target;

  /**
   * Each ...ClickView field holds a view given a listener in the constructor, so unbind can take
   * the listener off even after the activity's own field was cleared.
   */
  private View imgTopBackClickView;

  private View tvGuanzhuClickView;

  private View tvShoucangClickView;

  private View tvDianzanClickView;

  /**
   * Holds et_add_comment, the view behind the activity's et_context field, not et_comment.
   */
  private View etcontextClickView;

  private View tvSendClickView;

  @UiThread
  public TalkDetailsActivity_ViewBinding(TalkDetailsActivity target) {
    // Call only after setContentView; until then the decor view does not hold this layout's ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalkDetailsActivity_ViewBinding(final TalkDetailsActivity target, View source) {
    this.target = target;

    View view;
    // For a clickable view the lookup and cast are split so one found view fills the activity's
    // field, the click field and the listener.
    view = Utils.findRequiredView(source, R.id.img_top_back, "field 'imgTopBack' and method 'onViewClicked'");
    target.imgTopBack = Utils.castView(view, R.id.img_top_back, "field 'imgTopBack'", ImageView.class);
    imgTopBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.xbannerDetail = Utils.findRequiredViewAsType(source, R.id.xbanner_detail, "field 'xbannerDetail'", XBanner.class);
    target.tvTalkContents = Utils.findRequiredViewAsType(source, R.id.tv_talk_contents, "field 'tvTalkContents'", TextView.class);
    // Two banner widgets are bound, an XBanner at xbanner_detail and a BGABanner at banner_detail.
    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'bannerDetail'", BGABanner.class);
    target.bgaUserHead = Utils.findRequiredViewAsType(source, R.id.bga_user_head, "field 'bgaUserHead'", BGAImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    // tv_guanzhu, tv_shoucang and tv_dianzan are cast to NofastClickTextview, so the layout must
    // use that type there or castView throws.
    target.tvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'", NofastClickTextview.class);
    tvGuanzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFabuTime = Utils.findRequiredViewAsType(source, R.id.tv_fabu_time, "field 'tvFabuTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shoucang, "field 'tvShoucang' and method 'onViewClicked'");
    target.tvShoucang = Utils.castView(view, R.id.tv_shoucang, "field 'tvShoucang'", NofastClickTextview.class);
    tvShoucangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dianzan, "field 'tvDianzan' and method 'onViewClicked'");
    target.tvDianzan = Utils.castView(view, R.id.tv_dianzan, "field 'tvDianzan'", NofastClickTextview.class);
    tvDianzanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_fabu is a NofastClickTextview too but gets no listener here.
    target.tvFabu = Utils.findRequiredViewAsType(source, R.id.tv_fabu, "field 'tvFabu'", NofastClickTextview.class);
    target.tvCommentCounts = Utils.findRequiredViewAsType(source, R.id.tv_comment_counts, "field 'tvCommentCounts'", TextView.class);
    target.recycleComment = Utils.findRequiredViewAsType(source, R.id.recycle_comment, "field 'recycleComment'", RecyclerView.class);
    target.refreshTalkdetail = Utils.findRequiredViewAsType(source, R.id.refresh_talkdetail, "field 'refreshTalkdetail'", SmartRefreshLayout.class);
    // The id et_add_comment fills the field et_context; the field name does not follow the id.
    view = Utils.findRequiredView(source, R.id.et_add_comment, "field 'et_context' and method 'onViewClicked'");
    target.et_context = Utils.castView(view, R.id.et_add_comment, "field 'et_context'", EditText.class);
    etcontextClickView = view;
    // Clicks on the comment box go to onViewClicked like the buttons do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Cast to LinearLayout, so the view with id rl_bottom must be one.
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendClickView = view;
    // tv_send's click also goes to onViewClicked; the tapped view is the only argument it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_comment is a separate EditText from et_add_comment and has no click route.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkDetailsActivity target = this.target;
    // Fails fast on a second unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound.
    target.imgTopBack = null;
    target.tvTopTitle = null;
    target.rlTop = null;
    target.xbannerDetail = null;
    target.tvTalkContents = null;
    target.bannerDetail = null;
    target.bgaUserHead = null;
    target.tvNickname = null;
    target.tvGuanzhu = null;
    target.tvFabuTime = null;
    target.tvShoucang = null;
    target.tvDianzan = null;
    target.tvFabu = null;
    target.tvCommentCounts = null;
    target.recycleComment = null;
    target.refreshTalkdetail = null;
    target.et_context = null;
    target.llBottom = null;
    target.rl_bottom = null;
    target.tvSend = null;
    target.etComment = null;

    // Detaching the listeners stops late clicks from reaching an activity whose fields are now
    // null.
    imgTopBackClickView.setOnClickListener(null);
    imgTopBackClickView = null;
    tvGuanzhuClickView.setOnClickListener(null);
    tvGuanzhuClickView = null;
    tvShoucangClickView.setOnClickListener(null);
    tvShoucangClickView = null;
    tvDianzanClickView.setOnClickListener(null);
    tvDianzanClickView = null;
    etcontextClickView.setOnClickListener(null);
    etcontextClickView = null;
    tvSendClickView.setOnClickListener(null);
    tvSendClickView = null;
  }
}
