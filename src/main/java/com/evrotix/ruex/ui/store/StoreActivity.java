/*
 * Shows one store's detail screen. initView reads the store id from the launching intent, wires
 * the package list and the share dialog, then posts that id with the saved longitude and latitude
 * to the detail endpoint. A reply with code 1 is parsed into bean, and setData pushes it into the
 * banner, labels, address, hours, distance and package list; any other code toasts the server's
 * msg. bean and mobile stay null until that reply lands, so the share and route buttons check bean
 * first and the call button checks mobile. Banner autoplay follows onStart and onStop.
 */
package com.evrotix.ruex.ui.store;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.CouponAdapter;
import com.evrotix.ruex.adapter.StoreBannerAdapter;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.bean.StoreDetailBean;
import com.evrotix.ruex.dialog.ShareBottomDialog;
import com.evrotix.ruex.ui.activity.PayOrderActivity;
import com.evrotix.ruex.util.GlideEngine;
import com.evrotix.ruex.util.PreferenceHelper;
import com.evrotix.ruex.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreActivity extends BaseActivity {

    @BindView(R.id.banner_store)
    Banner bannerStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tv_store_info)
    TextView tvStoreInfo;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.rv_discount_package)
    RecyclerView rvDiscountPackage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_coupon)
    ConstraintLayout clCoupon;
    @BindView(R.id.tv_to_store)
    TextView tvToStore;

    /**
     * Read from the int extra "id", falling back to 0 when the extra is absent; that 0 is still
     * sent to the detail request and to the payment screen.
     */
    private int storeId; //店铺id
    private CouponAdapter couponAdapter;
    /**
     * Copied from the reply in setData; the call button returns early while it is null or empty.
     */
    private String mobile;
    private ShareBottomDialog bottomDialog;
    /**
     * Assigned only after a code-1 reply is parsed, and read later by the share thread and the
     * route button.
     */
    private StoreDetailBean bean; //接口数据

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)  //默认状态栏字体颜色为黑色
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true)
                .init();

        storeId = getIntent().getIntExtra("id", 0);
        tvTitle.setText("店铺");

        rvDiscountPackage.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponAdapter(this);
        rvDiscountPackage.setAdapter(couponAdapter);
        couponAdapter.setGoodClickListener(position -> {

        });

        //分享弹窗
        bottomDialog = new ShareBottomDialog();
        // Both share options start the background share and then close the dialog;
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the activity
        // state has been saved.
        bottomDialog.setFriendShareClickListener(() -> {
            shareToWeChat(1);
            bottomDialog.dismissAllowingStateLoss();
        });
        bottomDialog.setMomentShareClickListener(() -> {
            shareToWeChat(2);
            bottomDialog.dismissAllowingStateLoss();
        });

        // Called once per creation; no other shown path reloads the store data.
        getStoreInfo(storeId);

    }

    /**
     * 获取店铺数据
     */
    private void getStoreInfo(int id) {
        // Tagging the request with the activity lets onDestroy cancel it by that tag. lon and lat
        // are sent as whatever PreferenceHelper has stored under those keys.
        OkGo.<String>post("https://store.example/api/life/stores/detail")
                .tag(this)
                .params("id", id)
                .params("lon", PreferenceHelper.getValue(this, "lon"))
                .params("lat", PreferenceHelper.getValue(this, "lat"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // A body that is not JSON, or that lacks code, msg or data, throws
                            // into the catch below and is only logged, so the screen stays
                            // unfilled with no message.
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                bean = JSON.parseObject(jsonObject.getString("data"), StoreDetailBean.class);
                                setData(bean);
                            } else {
                                Toast.makeText(StoreActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 设置数据
     */
    private void setData(StoreDetailBean bean) {
        tvStoreName.setText(bean.getStore_name());
        // Joins city, area, street and address with no separator, so parts A, B, C and D show as
        // ABCD; a null part prints as the text null.
        tvLocation.setText(String.format("%s%s%s%s", bean.getCities(), bean.getAreas(), bean.getStreets(), bean.getAddress()));
        tvStoreInfo.setText(bean.getInfos());
        // The first category is always added, even when empty, and the second only when non-empty,
        // so the label view shows one or two labels.
        List<String> list = new ArrayList<>();
        list.add(bean.getStores_cate0());
        if (!TextUtils.isEmpty(bean.getStores_cate1())) {
            list.add(bean.getStores_cate1());
        }
        // Shows the reported distance with km appended, so 1.2 becomes 1.2km.
        tvToStore.setText(String.format("%skm", bean.getDistance()));

        labels.setLabels(list);

        tvBusinessTime.setText(String.format("营业时间：%s", bean.getHours()));

        //新增轮播图第一张为封面图
        bean.getImgs().add(0, bean.getImgs_logo());
        //banner
        bannerStore.setAdapter(new StoreBannerAdapter(bean.getImgs()));
        // The logo was inserted at index 0 of the image list just above, so banner position 0 is
        // the cover and each position matches the same index in the preview list built below.
        bannerStore.setIndicator(new CircleIndicator(this));
        bannerStore.setBannerRound(Utils.dip2px(this, 10));
        // A tap opens a full-screen preview of the whole image list, starting at the tapped
        // slide's position.
        bannerStore.setOnBannerListener((data, position) -> {
            List<LocalMedia> localMedia = Utils.getLocalMedia(bean.getImgs());
            PictureSelector.create(StoreActivity.this)
                    .themeStyle(R.style.picture_default_style) // xml设置主题
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                    .imageEngine(GlideEngine.createGlideEngine())//自定义图片加载引擎
                    .openExternalPreview(position, localMedia);
        });
        // Starts autoplay as soon as data arrives; onStart calls start again on each return to the
        // foreground.
        bannerStore.start();

        mobile = bean.getMobile();

        // The package section stays hidden unless at least one package exists, but the adapter is
        // given the list either way.
        if (bean.getStore_goods().size() > 0) {
            clCoupon.setVisibility(View.VISIBLE);
        }
        couponAdapter.setStoreGoodsBeans(bean.getStore_goods());
    }

    /**
     * One handler serves five views and tells them apart by id; the call, share and route cases
     * return early when the data they need has not arrived.
     */
    @OnClick({R.id.iv_back, R.id.tv_to_store, R.id.tv_go_pay, R.id.tv_call, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                if (TextUtils.isEmpty(mobile)) return;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mobile);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_go_pay:
                Intent intent1 = new Intent(this, PayOrderActivity.class);
                // The id is passed as a String under the key shopid, unlike the int extra "id"
                // this screen reads.
                intent1.putExtra("shopid", String.valueOf(storeId));
                startActivity(intent1);
                break;
            case R.id.tv_share:
                if (bean == null) {
                    Toast.makeText(this, "请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                showBottomDialog();
                break;
            case R.id.tv_to_store:
                if (bean == null) {
                    Toast.makeText(this, "请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks three navigation apps by package name in a fixed order and opens only the
                // first one installed, passing the store's lat and lon as the destination.
                if (Utils.isAvailable(this, "com.autonavi.minimap")) {
                    Intent amapIntent = new Intent("android.intent.action.VIEW",
                            Uri.parse("androidamap://route?sourceApplication=appName" +
                                    "&slat=" +
                                    "&slon=" +
                                    "&sname=我的位置" +
                                    "&dlat=" + bean.getLat() +
                                    "&dlon=" + bean.getLon() +
                                    "&dname=" + "目的地" +
                                    "&dev=0&t=2"));
                    startActivity(amapIntent);
                } else if (Utils.isAvailable(this, "com.baidu.BaiduMap")) {
                    // The coordinates are declared as gcj02 and the route mode is driving.
                    Intent baiduIntent = new Intent("android.intent.action.VIEW",
                            Uri.parse("baidumap://map/direction?region=" + "我的位置" +
                                    "&destination=" + bean.getLat() + "," + bean.getLon() +
                                    "&coord_type=gcj02" +
                                    "&mode=driving" +
                                    "&src=andr.baidu.openAPIdemo"));
                    startActivity(baiduIntent);
                } else if (Utils.isAvailable(this, "com.tencent.map")) {
                    Intent qqIntent = new Intent("android.intent.action.VIEW",
                            Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=" +
                                    "&to=" + "目的地  " + "&tocoord=" + bean.getLat() + "," + bean.getLon() +
                                    "&policy=0&referer=appName"));
                    startActivity(qqIntent);
                } else {
                    // Reached only when none of the three packages is available.
                    Toast.makeText(this, "本机无可用导航", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 显示弹窗
     */
    private void showBottomDialog() {
        // The isAdded check keeps a second tap from showing the same fragment again while it is
        // open, which would throw.
        if (!bottomDialog.isAdded()) {
            bottomDialog.show(getSupportFragmentManager(), "bottom");
        }
    }

    /**
     * 微信分享
     *
     * @param i 1：好友 2：朋友圈
     */
    private void shareToWeChat(int i) {
        // Runs on a new thread because it downloads the logo over the network; any failure,
        // including the download or decode, is only logged and the user sees nothing.
        new Thread(() -> {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = "https://store.example/shopdetailh5?id=" + storeId;

            try {
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = bean.getStore_name();
                msg.description = bean.getInfos();
                Bitmap thumb;
                // try-with-resources closes the stream once the bitmap has been decoded.
                try (InputStream in = new URL("https://store.example/uploads/" + bean.getImgs_logo()).openStream()) {
                    thumb = BitmapFactory.decodeStream(in);
                }

                //压缩
                Bitmap newBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                // createScaledBitmap can return the same object when the size already matches, so
                // the source is recycled only when a separate 150 by 150 bitmap was made.
                if (newBmp != thumb) {
                    thumb.recycle();
                }
                msg.thumbData = Utils.bmpToByteArray(newBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Appending the current time keeps each transaction string distinct between
                // requests.
                req.transaction = "webpage" + System.currentTimeMillis();  //transaction --transaction字符串用来唯一标识一个请求
                req.message = msg;
                // Any value other than 1 shares to moments.
                if (i == 1) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                iwxapi.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Autoplay runs only while the screen is visible: it starts here and stops in onStop, so
     * slides don't advance in the background.
     */
    @Override
    protected void onStart() {
        super.onStart();
        bannerStore.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        bannerStore.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any detail request still in flight by the tag set in getStoreInfo, so its
        // callback does not update a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
