/*
 * Confirms a payment and, on creation, posts an EventBean with code "webback" to the default
 * EventBus. An optional "paymodel" extra decides whether the order button is shown. When the extra
 * is empty, as when opened from PayOrderActivity.paysuccess, only the home button stays and its
 * left margin is zeroed. "shops" and "stores" choose which web page opens, with the saved token
 * added to its query string.
 */
package com.evrotix.ruex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.MainActivity;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.EventBean;
import com.songtao.lstutil.view.NofastClickTextview;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_fabu)
    NofastClickTextview tvFabu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_toOrder)
    TextView tvToOrder;
    @BindView(R.id.tv_toMain)
    TextView tvToMain;
    /**
     * Null or empty when the launching intent carries no "paymodel" extra; it is checked in
     * onCreate and again on click.
     */
    private String paymodel;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_paysuccess;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        tvTopTitle.setText("支付成功");
        paymodel = getIntent().getStringExtra("paymodel");

        // Posted on every creation, before the buttons are adjusted, so subscribers are told even
        // if the user leaves at once.
        EventBus.getDefault().post(new EventBean("webback"));

        if (TextUtils.isEmpty(paymodel)) {
            tvToOrder.setVisibility(View.GONE);
            // The cast requires tvToMain's parent to be a LinearLayout; the zero margin keeps the
            // lone button from sitting off-centre.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvToMain.getLayoutParams();
            layoutParams.leftMargin = 0;
            tvToMain.setLayoutParams(layoutParams);
        }
    }

    @OnClick({R.id.img_top_back, R.id.tv_toMain, R.id.tv_toOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.tv_toMain:
                Intent intent = new Intent(PaySuccessActivity.this, MainActivity.class);
                intent.putExtra("switchtomain", "switchtohome");
                ActivityUtils.startActivity(intent);
                // Finishing leaves MainActivity on screen, so back does not return to this
                // confirmation.
                finish();
                break;
            case R.id.tv_toOrder:
                if (!TextUtils.isEmpty(paymodel)) {
                    // The token is read at click time and added to the page URL as a query
                    // parameter.
                    String token = SPUtils.getInstance().getString("token");
                    Intent intent_web = new Intent(PaySuccessActivity.this, WebActivity.class);
                    if (paymodel.equals("shops")) {
                        // 我的订单
                        intent_web.putExtra("weburl", "https://app.payshop.example/h5/#/my/my_order?token=" + token);
                    } else if (paymodel.equals("stores")) {
                        // 消费码
                        intent_web.putExtra("weburl", "https://app.payshop.example/h5/#/my/xiaofei_code?token=" + token);
                    }
                    // Opened for any non-empty paymodel; a value other than "shops" or "stores"
                    // leaves the "weburl" extra unset.
                    ActivityUtils.startActivity(intent_web);
                    finish();
                }
                break;
        }
    }
}
