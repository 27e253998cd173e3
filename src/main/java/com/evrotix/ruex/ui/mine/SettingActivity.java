/*
 * Builds the settings screen: initView styles the status bar and fills the title and version text,
 * and one click handler routes each row tap by view id to finishing, opening another screen, a
 * toast, or a logout prompt. Logging out goes through a confirmation dialog whose positive button
 * overwrites the stored token, finishes every activity tracked by ActivityManager and then starts
 * MainActivity.
 */
package com.evrotix.ruex.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.evrotix.ruex.MainActivity;
import com.evrotix.ruex.R;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.ui.mine.setting.AccountActivity;
import com.evrotix.ruex.util.ActivityManager;
import com.evrotix.ruex.util.PreferenceHelper;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true)
                .init();
        tvTitle.setText("设置");
        // The version string resource is a format pattern, and String.format puts the literal into
        // its placeholder.
        tvVersion.setText(String.format(getString(R.string.version), "1.6.6"));
    }


    /**
     * One handler serves all seven ids listed here, so a new clickable row needs its id both in
     * this list and as a case below. An id listed here with no matching case is simply passed over
     * by the switch.
     */
    @OnClick({R.id.iv_back, R.id.cl_pay_setting, R.id.cl_account_secure, R.id.cl_about_us,
            R.id.cl_privacy_protocol, R.id.cl_clear_cache, R.id.btn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_pay_setting:
                // 没有做点击事件
                break;
            case R.id.cl_account_secure:
                startActivity(new Intent(this,AccountActivity.class));
                break;
            case R.id.cl_about_us:
                WebInfoActivity.start(this,"https://app.carwash.example/h5/#/about","关于我们");
                break;
            case R.id.cl_privacy_protocol:
                WebInfoActivity.start(this,"https://app.carwash.example/h5/#/mianzeshengming","用户协议和隐私条款");
                break;
            case R.id.cl_clear_cache:
                Toast.makeText(this, "清楚缓存", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_exit:
                showAlertDialog();
                break;
        }
    }

    /**
     * 点击退出按钮，显示对话框
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("是否退出登录？");
        // The token is overwritten before finishAll and startActivity run, so MainActivity is
        // launched only after the stored token has changed.
        builder.setPositiveButton("确定", (dialog, which) -> {
            // 确定，清空token，启动MainActivity
            PreferenceHelper.putValue(this, "token", "");
            // 清空所有的Activity
            ActivityManager.finishAll();
            startActivity(new Intent(this, MainActivity.class));
        });
        // An empty listener is enough because AlertDialog dismisses itself when either button is
        // pressed.
        builder.setNegativeButton("取消", (dialog, which) -> {
            // 取消，对话框关闭
        });
        builder.show();
    }

}
