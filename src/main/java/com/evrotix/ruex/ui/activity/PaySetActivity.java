/*
 * Payment settings screen with two entries that both open SetPwdActivity. The "setpwd" int extra
 * tells that screen which mode to use: 1 for setting a password and 2 for changing it. The back
 * view finishes the screen.
 */
package com.evrotix.ruex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.evrotix.ruex.R;

public class PaySetActivity extends BaseActivity {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_setpwd)
    TextView tvSetpwd;
    @BindView(R.id.tv_editpwd)
    TextView tvEditpwd;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_payset;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvTopTitle.setText("支付设置");
    }

    /**
     * Clicks are dispatched by view id; PaySetActivity_ViewBinding attaches this method to all
     * three views.
     */
    @OnClick({R.id.img_top_back, R.id.tv_editpwd, R.id.tv_setpwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.tv_editpwd:
                //修改密码
                Intent intent_edit = new Intent(PaySetActivity.this, SetPwdActivity.class);
                // 2 is the edit-mode value; the set entry below passes 1 under the same key.
                intent_edit.putExtra("setpwd", 2);
                ActivityUtils.startActivity(intent_edit);
                break;
            case R.id.tv_setpwd:
                //设置密码
                Intent intent = new Intent(PaySetActivity.this, SetPwdActivity.class);
                intent.putExtra("setpwd", 1);
                ActivityUtils.startActivity(intent);
                break;
        }
    }
}
