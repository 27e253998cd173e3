/*
 * Connects MineFragment's layout to the fragment. The constructor looks up each required view in
 * source and assigns it to a field of the target, and for clickable views it also installs a
 * debouncing click listener that forwards the clicked view to target.onViewClicked. The binder
 * keeps its own reference to every view that got a listener, so unbind can detach those listeners
 * even though it clears the target's fields first. Binding and unbinding are paired once: unbind
 * sets target to null, and a second unbind throws IllegalStateException. img_sao is the only view
 * wired for clicks alone, with no field on the target.
 */
package com.evrotix.ruex.ui.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.evrotix.ruex.R;

/**
 * Implements Unbinder, whose unbind undoes everything the constructor sets up: the target's view
 * fields and the click listeners.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind treats null here as the sign that
     * the bindings were already cleared.
     */
    private MineFragment target;

    /**
     * These 20 fields each keep the exact view a click listener was attached to, including
     * img_sao, which has no target field. unbind uses them to remove listeners without going
     * through target fields it has already set to null.
     */
    private View imgMsgView;
    private View imgSetView;
    private View mineHeadView;
    private View imgMineJinruView;
    private View llMineMoneyView;
    private View llMineYongjinView;
    private View llMineJifenView;
    private View llMineYouhuiView;
    private View tvMineXiaofeimaView;
    private View tvMineOrdersView;
    private View tvMineYoukaView;
    private View tvMineYouHuiquanView;
    private View tvMineTuijianView;
    private View tvMineFabuCarView;
    private View tvMineCarView;
    private View tvMineShoucangView;
    private View tvMineZujiView;
    private View tvLingquanView;
    private View tvMineSHiwuquanView;
    private View imgSaoView;

    /**
     * Must run on the UI thread because it touches views. findRequiredView and
     * findRequiredViewAsType throw when an id is missing from source, and castView throws when a
     * view is not of the expected class. So a layout change that drops or retypes one of these ids
     * fails here with the field name in the message, not later as a null field.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // view is reused for every lookup. The per-view field assigned right after each lookup
        // captures the view before the next lookup overwrites it.
        View view;
        // The description string is used only in the error message if the lookup fails. It records
        // that this id serves both a field and onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_msg, "field 'imgMsg' and method 'onViewClicked'");
        target.imgMsg = Utils.castView(view, R.id.img_msg, "field 'imgMsg'", ImageView.class);
        imgMsgView = view;
        // DebouncingOnClickListener shares one enabled flag across all such listeners. After any
        // click, further clicks on this or any other debounced view are ignored until the
        // re-enable step posted to the main thread runs, so a quick double tap reaches
        // onViewClicked once. Every listener calls the same method, and the fragment tells the
        // views apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_set, "field 'imgSet' and method 'onViewClicked'");
        target.imgSet = Utils.castView(view, R.id.img_set, "field 'imgSet'", ImageView.class);
        imgSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_head, "field 'mineHead' and method 'onViewClicked'");
        // mine_head is cast to BGAImageView from the photo picker library, so the layout must
        // declare that class for this id or the cast fails.
        target.mineHead = Utils.castView(view, R.id.mine_head, "field 'mineHead'", BGAImageView.class);
        mineHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three text views only display values. They are bound as fields with no listener
        // and have no entry among the binder's listener fields.
        target.tvMineNickname = Utils.findRequiredViewAsType(source, R.id.tv_mine_nickname, "field 'tvMineNickname'", TextView.class);
        target.tvMineGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_mine_guanzhu, "field 'tvMineGuanzhu'", TextView.class);
        target.tvMineFans = Utils.findRequiredViewAsType(source, R.id.tv_mine_fans, "field 'tvMineFans'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_mine_jinru, "field 'imgMineJinru' and method 'onViewClicked'");
        target.imgMineJinru = Utils.castView(view, R.id.img_mine_jinru, "field 'imgMineJinru'", ImageView.class);
        imgMineJinruView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The money text is bound without a listener, and clicks are taken by the separate
        // ll_mine_money view bound next. The same text-plus-clickable-row pattern repeats for
        // yongjin, jifen and youhui.
        target.tvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_money, "field 'tvMineMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_money, "field 'llMineMoney' and method 'onViewClicked'");
        target.llMineMoney = Utils.castView(view, R.id.ll_mine_money, "field 'llMineMoney'", LinearLayout.class);
        llMineMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMineYongjin = Utils.findRequiredViewAsType(source, R.id.tv_mine_yongjin, "field 'tvMineYongjin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_yongjin, "field 'llMineYongjin' and method 'onViewClicked'");
        target.llMineYongjin = Utils.castView(view, R.id.ll_mine_yongjin, "field 'llMineYongjin'", LinearLayout.class);
        llMineYongjinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMineJifen = Utils.findRequiredViewAsType(source, R.id.tv_mine_jifen, "field 'tvMineJifen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_jifen, "field 'llMineJifen' and method 'onViewClicked'");
        target.llMineJifen = Utils.castView(view, R.id.ll_mine_jifen, "field 'llMineJifen'", LinearLayout.class);
        llMineJifenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMineYouhui = Utils.findRequiredViewAsType(source, R.id.tv_mine_youhui, "field 'tvMineYouhui'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_youhui, "field 'llMineYouhui' and method 'onViewClicked'");
        target.llMineYouhui = Utils.castView(view, R.id.ll_mine_youhui, "field 'llMineYouhui'", LinearLayout.class);
        llMineYouhuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the end of the constructor, the clickable views are the text views
        // themselves, so the same view is both a target field and a listener holder.
        view = Utils.findRequiredView(source, R.id.tv_mine_xiaofeima, "field 'tvMineXiaofeima' and method 'onViewClicked'");
        target.tvMineXiaofeima = Utils.castView(view, R.id.tv_mine_xiaofeima, "field 'tvMineXiaofeima'", TextView.class);
        tvMineXiaofeimaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_orders, "field 'tvMineOrders' and method 'onViewClicked'");
        target.tvMineOrders = Utils.castView(view, R.id.tv_mine_orders, "field 'tvMineOrders'", TextView.class);
        tvMineOrdersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_youka, "field 'tvMineYouka' and method 'onViewClicked'");
        target.tvMineYouka = Utils.castView(view, R.id.tv_mine_youka, "field 'tvMineYouka'", TextView.class);
        tvMineYoukaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_youhuiquan, "field 'tvMineYouHuiquan' and method 'onViewClicked'");
        target.tvMineYouHuiquan = Utils.castView(view, R.id.tv_mine_youhuiquan, "field 'tvMineYouHuiquan'", TextView.class);
        tvMineYouHuiquanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_tuijian, "field 'tvMineTuijian' and method 'onViewClicked'");
        target.tvMineTuijian = Utils.castView(view, R.id.tv_mine_tuijian, "field 'tvMineTuijian'", TextView.class);
        tvMineTuijianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_fabu_car, "field 'tvMineFabuCar' and method 'onViewClicked'");
        target.tvMineFabuCar = Utils.castView(view, R.id.tv_mine_fabu_car, "field 'tvMineFabuCar'", TextView.class);
        tvMineFabuCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_car, "field 'tvMineCar' and method 'onViewClicked'");
        target.tvMineCar = Utils.castView(view, R.id.tv_mine_car, "field 'tvMineCar'", TextView.class);
        tvMineCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_shoucang, "field 'tvMineShoucang' and method 'onViewClicked'");
        target.tvMineShoucang = Utils.castView(view, R.id.tv_mine_shoucang, "field 'tvMineShoucang'", TextView.class);
        tvMineShoucangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_zuji, "field 'tvMineZuji' and method 'onViewClicked'");
        target.tvMineZuji = Utils.castView(view, R.id.tv_mine_zuji, "field 'tvMineZuji'", TextView.class);
        tvMineZujiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name tvLingquan does not follow the id tv_mine_lingquan. Only the id matters
        // for the lookup, and the name appears only in the error text.
        view = Utils.findRequiredView(source, R.id.tv_mine_lingquan, "field 'tvLingquan' and method 'onViewClicked'");
        target.tvLingquan = Utils.castView(view, R.id.tv_mine_lingquan, "field 'tvLingquan'", TextView.class);
        tvLingquanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_shiwuquan, "field 'tvMineSHiwuquan' and method 'onViewClicked'");
        target.tvMineSHiwuquan = Utils.castView(view, R.id.tv_mine_shiwuquan, "field 'tvMineSHiwuquan'", TextView.class);
        tvMineSHiwuquanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // img_sao gets only a listener. Its description names no field, and unbind reaches it only
        // through imgSaoView.
        view = Utils.findRequiredView(source, R.id.img_sao, "method 'onViewClicked'");
        imgSaoView = view;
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
        MineFragment target = this.target;
        // The local copy is needed because this.target is set to null on the next line, while the
        // target's fields below are still cleared through it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets all 26 bound view fields on the fragment to null so it no longer holds views from
        // the destroyed hierarchy. Code in MineFragment that reads these fields after unbind gets
        // null.
        target.imgMsg = null;
        target.imgSet = null;
        target.mineHead = null;
        target.tvMineNickname = null;
        target.tvMineGuanzhu = null;
        target.tvMineFans = null;
        target.imgMineJinru = null;
        target.tvMineMoney = null;
        target.llMineMoney = null;
        target.tvMineYongjin = null;
        target.llMineYongjin = null;
        target.tvMineJifen = null;
        target.llMineJifen = null;
        target.tvMineYouhui = null;
        target.llMineYouhui = null;
        target.tvMineXiaofeima = null;
        target.tvMineOrders = null;
        target.tvMineYouka = null;
        target.tvMineYouHuiquan = null;
        target.tvMineTuijian = null;
        target.tvMineFabuCar = null;
        target.tvMineCar = null;
        target.tvMineShoucang = null;
        target.tvMineZuji = null;
        target.tvLingquan = null;
        target.tvMineSHiwuquan = null;

        // Listeners are removed through the binder's own view references. Each anonymous listener
        // captured target, so while attached it keeps the fragment reachable from these views.
        imgMsgView.setOnClickListener(null);
        imgMsgView = null;
        imgSetView.setOnClickListener(null);
        imgSetView = null;
        mineHeadView.setOnClickListener(null);
        mineHeadView = null;
        imgMineJinruView.setOnClickListener(null);
        imgMineJinruView = null;
        llMineMoneyView.setOnClickListener(null);
        llMineMoneyView = null;
        llMineYongjinView.setOnClickListener(null);
        llMineYongjinView = null;
        llMineJifenView.setOnClickListener(null);
        llMineJifenView = null;
        llMineYouhuiView.setOnClickListener(null);
        llMineYouhuiView = null;
        tvMineXiaofeimaView.setOnClickListener(null);
        tvMineXiaofeimaView = null;
        tvMineOrdersView.setOnClickListener(null);
        tvMineOrdersView = null;
        tvMineYoukaView.setOnClickListener(null);
        tvMineYoukaView = null;
        tvMineYouHuiquanView.setOnClickListener(null);
        tvMineYouHuiquanView = null;
        tvMineTuijianView.setOnClickListener(null);
        tvMineTuijianView = null;
        tvMineFabuCarView.setOnClickListener(null);
        tvMineFabuCarView = null;
        tvMineCarView.setOnClickListener(null);
        tvMineCarView = null;
        tvMineShoucangView.setOnClickListener(null);
        tvMineShoucangView = null;
        tvMineZujiView.setOnClickListener(null);
        tvMineZujiView = null;
        tvLingquanView.setOnClickListener(null);
        tvLingquanView = null;
        tvMineSHiwuquanView.setOnClickListener(null);
        tvMineSHiwuquanView = null;
        // img_sao is cleared last, matching its place in the constructor. After this the binder
        // holds no views and no target.
        imgSaoView.setOnClickListener(null);
        imgSaoView = null;
    }
}
