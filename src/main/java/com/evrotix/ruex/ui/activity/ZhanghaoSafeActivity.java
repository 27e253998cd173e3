/*
 * Shows the account-safety screen, with the mobile number read from SharedPreferences under
 * "mobile". The back button closes the activity.
 */
package com.evrotix.ruex.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.R;
import com.songtao.lstutil.view.NofastClickTextview;

/**
 * 账号安全
 */
public class ZhanghaoSafeActivity extends BaseActivity {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_fabu)
    NofastClickTextview tvFabu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_zhanghao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are null until binding, so it must run before the title and mobile number are
        // set.
        ButterKnife.bind(this);

        tvTopTitle.setText("账号安全");

        String mobile = SPUtils.getInstance().getString("mobile");
        // When nothing is stored the empty string is skipped, so the layout's own text stays
        // visible.
        if (!TextUtils.isEmpty(mobile)) {
            tvMobile.setText(mobile);
        }

    }

    @OnClick({R.id.img_top_back, R.id.tv_mobile})
    public void onViewClicked(View view) {
        // Mobile-number clicks also arrive here but match no case, so only back has an effect.
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
        }
    }

}
