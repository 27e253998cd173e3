/*
 * Displays a screen with a fixed title and one bundled picture. The back icon closes the screen,
 * and a tap target opens the phone dialer with a fixed number.
 */
package com.evrotix.ruex.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.evrotix.ruex.R;
import com.evrotix.ruex.base.BaseActivity;

public class DriveActivity extends BaseActivity {

    @BindView(R.id.iv_drive)
    ImageView ivDrive;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initView() {
        tvTitle.setText("代驾");

        // Dark status-bar icons on a white bar; fitsSystemWindows pads the content so that nothing
        // is drawn under the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true).init();

        // Glide loads the bundled drawable asynchronously and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(R.drawable.ic_drive).into(ivDrive);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drive;
    }

    /**
     * Both ids reach this method through listeners set in DriveActivity_ViewBinding; an id that
     * matches no case is ignored.
     */
    @OnClick({R.id.iv_back, R.id.click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.click:
                //点击电话号码打开拨号界面
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills in the dialer and leaves placing the call to the user, so
                // no call permission is needed.
                Uri data = Uri.parse("tel:4001234567");
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }
}
