package com.evrotix.ruex.ui.mine.setting;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.evrotix.ruex.R;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.util.PreferenceHelper;

/**
 * 账号安全
 * Shows the phone number of the signed-in account, as login stored it under "mobile".
 */
public class AccountActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true)
                .init();
        tvTitle.setText("账号安全");
        // With no number stored, the layout's "未绑定" stays.
        String mobile = PreferenceHelper.getValue(this, "mobile");
        if (!TextUtils.isEmpty(mobile)) {
            tvMobile.setText(mobile);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
