/*
 * Settings screen that shows the cache size and app version when created and turns taps into
 * actions. The actions are going back, opening account-security or payment settings, logging out
 * or clearing the cache after a confirmation dialog, and opening the about or disclaimer pages in
 * WebInfoActivity. The cache-size label is measured again after clearing, so it shows what
 * remains.
 */
package com.evrotix.ruex.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.evrotix.ruex.GlobConstant;
import com.evrotix.ruex.R;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.songtao.lstutil.utils.DataCleanManager;
import com.songtao.lstutil.utils.DialogUtil;

import java.io.File;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.imga_right)
    ImageView imgaRight;
    @BindView(R.id.tv_safe_set)
    TextView tvSafeSet;
    @BindView(R.id.tv_pay_set)
    TextView tvPaySet;
    @BindView(R.id.rl_clearcache)
    RelativeLayout rlClearcache;

    @BindView(R.id.tv_total_cache)
    TextView tvTotalCache;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tx_edition)
    TextView txedition;
    @BindView(R.id.tv_loginout)
    TextView tvLoginout;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // If measuring the cache throws, the stack trace is printed and the label keeps the text
        // the layout gave it.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            tvTotalCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The label is the version name from packageName added after a fixed prefix.
        txedition.setText("当前版本号" + packageName(this));
    }

    @OnClick({R.id.img_top_back, R.id.tv_safe_set, R.id.tv_pay_set, R.id.rl_clearcache, R.id.tv_about, R.id.tv_loginout, R.id.tv_set_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.tv_loginout://退出登录
                //弹出提示框
                DialogUtil.showNormaldialog(this, "是否要退出登录?", true);
                // The confirm handler is registered right after the dialog is shown; only a
                // confirm tap logs out, and cancel does nothing.
                DialogUtil.setOndialgConfirm(new DialogUtil.OnDialogConfirm() {
                    @Override
                    public void setConfirm() {
                        LoginOutUtils.loginout(SettingActivity.this);
                    }

                    @Override
                    public void setCancel() {

                    }
                });
                break;
            case R.id.tv_safe_set://账号安全
                ActivityUtils.startActivity(ZhanghaoSafeActivity.class);
                break;
            case R.id.tv_pay_set://支付设置
                ActivityUtils.startActivity(PaySetActivity.class);
                break;
            case R.id.rl_clearcache://清除缓存
                DialogUtil.showNormaldialog(this, "是否要清除缓存?", true);
                DialogUtil.setOndialgConfirm(new DialogUtil.OnDialogConfirm() {
                    // On confirm, everything inside the pacf folder under GlobConstant.SDCARD_DIR
                    // is deleted while the folder itself stays. Then the app's caches are cleared
                    // and the size label is measured again.
                    @Override
                    public void setConfirm() {
                        //删除应用文件夹
                        FileUtils.deleteAllInDir(GlobConstant.SDCARD_DIR + File.separator + "pacf");
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        try {
                            String totalCacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                            tvTotalCache.setText(totalCacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void setCancel() {

                    }
                });

                break;
            case R.id.tv_about://关于我们
                // Passes the page address and the title to WebInfoActivity as the weburl and
                // webtitle extras.
                Intent intent = new Intent(this, WebInfoActivity.class);
                intent.putExtra("weburl", "https://server.example/h5/#/about");
                intent.putExtra("webtitle", "关于我们");
                ActivityUtils.startActivity(intent);
                break;
            // tv_set_xieyi has no bound field, only this click route; it opens the disclaimer page
            // with its title from the yonghuxieyi string resource.
            case R.id.tv_set_xieyi:
                Intent intent1 = new Intent(this, WebInfoActivity.class);
                intent1.putExtra("weburl", "https://server.example/h5/#/mianzeshengming");
                intent1.putExtra("webtitle", getString(R.string.yonghuxieyi));
                ActivityUtils.startActivity(intent1);
                break;
        }
    }

    /**
     * 获取版本号
     */
    public static String packageName(Context mContext) {
        // Asks the package manager for this app's own package info with no flags and returns its
        // versionName. If the lookup fails, the stack trace is printed and null is returned.
        PackageManager packageManager = mContext.getPackageManager();
        String version = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            //获取版本号
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


}
