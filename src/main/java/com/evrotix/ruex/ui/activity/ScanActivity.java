/*
 * Scans a QR code with the camera and opens PayOrderActivity with the decoded text as the "shopid"
 * extra, then closes. The camera runs only while the activity is started: preview, scan frame and
 * recognition start in onStart, the camera stops in onStop, and the scan view is destroyed in
 * onDestroy. An empty result restarts recognition instead of leaving the screen.
 */
package com.evrotix.ruex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evrotix.ruex.R;
import com.songtao.lstutil.view.NofastClickTextview;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_fabu)
    NofastClickTextview tvFabu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvTopTitle.setText("扫一扫");
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected int getLayoutResource() {
        // Supplies the layout that holds the scan view and top bar.
        return R.layout.activity_scan;
    }

    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mQRCodeView.showScanRect(); // 显示扫描框
        mQRCodeView.startSpot(); // 开始识别
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQRCodeView.onDestroy(); // 销毁二维码扫描控件
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms to confirm a successful scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (TextUtils.isEmpty(result)){
            // Restarts recognition so the user can retry without reopening the screen.
            mQRCodeView.startSpot();
            ToastUtils.showLong("扫码失败,请重试");
            return;
        }
        vibrate();
        Intent intent=new Intent(ScanActivity.this,PayOrderActivity.class);
        intent.putExtra("shopid",result);
        ActivityUtils.startActivity(intent);
        // Finishing removes the scanner, so going back from the order screen skips it.
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }
}
