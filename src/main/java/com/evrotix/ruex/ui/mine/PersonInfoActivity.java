/*
 * Shows the personal-info screen. It sets the title, shows the stored nickname each time the
 * screen resumes, and routes taps on the back button, the avatar row and the nickname row. The
 * avatar tap goes to choosePhoto, marked for EasyPermissions with request code PRC_PHOTO_PICKER.
 * Permission results are forwarded to EasyPermissions, which reports back through
 * onPermissionsGranted or onPermissionsDenied.
 */
package com.evrotix.ruex.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.evrotix.ruex.R;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.util.PreferenceHelper;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人信息界面
 * 头像和昵称点击事件
 */

public class PersonInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    private static final int PRC_PHOTO_PICKER = 100;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true)
                .init();
        tvTitle.setText("个人信息");

    }

    /**
     * The nickname login stored, read again on each return, e.g. from NickNameActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tvNickname.setText(PreferenceHelper.getValue(this, "nickname"));
    }



    @OnClick({R.id.iv_back,R.id.cl_avatar, R.id.cl_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_avatar:
                choosePhoto();
                break;
            case R.id.cl_nickname:
                // The nickname editor opens as a separate screen. onResume reloads the stored
                // nickname when it returns.
                startActivity(new Intent(this, NickNameActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions never learns the result and neither callback
        // nor the annotated method runs.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a toast saying the avatar permission was refused; no retry follows.
        Toast.makeText(this, "您拒绝了设置头像所需权限", Toast.LENGTH_SHORT).show();
    }
    /**
     * EasyPermissions calls this method again after every permission asked for under this request
     * code has been granted.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choosePhoto() {

    }
}
