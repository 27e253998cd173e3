/*
 * Shows one product's detail screen. The id from the launching intent drives a detail request, and
 * its parsed result fills the price, name, banner, rules and description, then starts a second
 * request for the owning store's name, address, phone and logo. The parsed product is kept in a
 * field that the click handler and the share path read, so buying and opening the store do
 * nothing, and sharing only shows a toast, until the first request has succeeded. Both share
 * choices in the bottom dialog end in shareToWeChat, which builds and sends the message on a
 * worker thread. Requests are tagged with the activity and cancelled in onDestroy.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.StoreBannerAdapter;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.bean.ProductBean;
import com.evrotix.ruex.bean.StoreDetailBean;
import com.evrotix.ruex.dialog.ShareBottomDialog;
import com.evrotix.ruex.ui.login.LoginActivity;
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
import java.util.List;

import org.json.JSONObject;

public class ProductActivity extends BaseActivity {

    @BindView(R.id.product_banner)
    Banner productBanner;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_description)
    TextView tvProductDescription;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pic_store)
    ImageView ivPicStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;

    /**
     * Read from the intent extra "id" and used both for the detail request and in the shared page
     * link.
     */
    private String productId;
    /**
     * Set only when the detail request returns code 1, and null before that or after a failure,
     * which is why the click handler checks it.
     */
    private ProductBean bean;
    private StoreDetailBean storeDetailBean;
    /**
     * Filled by setStoreData; while it is null or empty the contact tap does nothing.
     */
    private String phone;
    /**
     * Created once in initView and reused for every share tap.
     */
    private ShareBottomDialog bottomDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product;
    }

    /**
     * Sets up the status bar and title, wires both share choices, then starts loading the product.
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.colorWhite).fitsSystemWindows(true).init();
        tvTitle.setText("产品详情");
        productId = getIntent().getStringExtra("id");

        bottomDialog = new ShareBottomDialog();
        bottomDialog.setFriendShareClickListener(new ShareBottomDialog.OnFriendShareClickListener() {
            @Override
            public void shareToFriend() {
                // Scene 1 is the chat-session target in shareToWeChat, and 2 falls to the timeline
                // branch.
                shareToWeChat(1);
                // dismissAllowingStateLoss lets the dismissal go through even if the activity has
                // already saved its state, instead of throwing.
                bottomDialog.dismissAllowingStateLoss();
            }
        });
        bottomDialog.setMomentShareClickListener(new ShareBottomDialog.OnMomentShareClickListener() {
            @Override
            public void shareToMoment() {
                shareToWeChat(2);
                bottomDialog.dismissAllowingStateLoss();
            }
        });
        getGoods(productId);
    }

    /**
     * 获取商品详情
     */
    private void getGoods(String id) {
        // Tagged with this activity so onDestroy can cancel it.
        OkGo.<String>post("https://app.example/api/life/goods/detail").tag(this).params("id", id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Only code 1 counts as success, and any other code shows the server's msg as
                    // a toast. Malformed JSON or a missing key is only printed, leaving bean null.
                    if (jsonObject.getInt("code") == 1) {
                        bean = JSON.parseObject(jsonObject.getString("data"), ProductBean.class);
                        setData(bean);
                    } else {
                        Toast.makeText(ProductActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the product views and then chains the store request with the product's store id, so
     * store data is requested only after product data has arrived.
     */
    private void setData(ProductBean bean) {
        tvPrice.setText(String.format(getString(R.string.money), bean.getMoney()));
        tvProductName.setText(bean.getName());
        productBanner.setAdapter(new StoreBannerAdapter(bean.getImgs())).setIndicator(new CircleIndicator(this)).start();
        // Tapping a banner page opens a full-screen preview of all product images, starting at the
        // tapped position.
        productBanner.setOnBannerListener((data, position) -> {
            List<LocalMedia> localMedia = Utils.getLocalMedia(bean.getImgs());
            PictureSelector.create(this)
                    .themeStyle(R.style.picture_default_style)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, localMedia);
        });
        tvRule.setText(bean.getRules());
        tvTime.setText(bean.getUse_at());
        tvProductDescription.setText(bean.getInfos());
        // Runs before the market price check, so the store request starts whether or not a market
        // price exists.
        getStoreInfo(bean.getStores_id());

        // The row is filled only when a market price is present, and struck through to show it as
        // the former price. If it is empty the view keeps whatever the layout gave it.
        if (!TextUtils.isEmpty(bean.getMarket_price())) {
            tvMarketPrice.setText(String.format("门市价：￥%s", bean.getMarket_price()));
            tvMarketPrice.getPaint().setStrikeThruText(true);
        }
    }

    /**
     * 获取商店信息
     */
    private void getStoreInfo(int id) {
        // Sends the store id along with the lon and lat saved in preferences, and uses the same
        // code-1 rule and error handling as getGoods.
        OkGo.<String>post("https://app.example/api/life/stores/detail").tag(this).params("id", id).params("lon", PreferenceHelper.getValue(this, "lon")).params("lat", PreferenceHelper.getValue(this, "lat")).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 1) {
                        storeDetailBean = JSON.parseObject(jsonObject.getString("data"), StoreDetailBean.class);
                        setStoreData(storeDetailBean);
                    } else {
                        Toast.makeText(ProductActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setStoreData(StoreDetailBean bean) {
        tvStoreName.setText(bean.getStore_name());
        // The four address parts are joined with no separators. For example, parts A, B, C and D
        // produce the prefix followed by ABCD.
        tvStoreAddress.setText(String.format("地址：%s%s%s%s", bean.getCities(), bean.getAreas(), bean.getStreets(), bean.getAddress()));
        phone = bean.getMobile();
        // The logo is a relative path appended to the upload base. The placeholder shows while
        // loading and on error, and corners are rounded by 5 dp converted to pixels.
        Glide.with(this).load("https://app.example/uploads/" + bean.getImgs_logo()).
                placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder).
                transform(new RoundedCorners(Utils.dip2px(this, 5))).into(ivPicStore);
    }

    /**
     * All five ids share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.btn_conform_pay, R.id.tv_contact, R.id.cl_store, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_conform_pay:
                // Buying needs a saved token. Without one the login screen opens and nothing else
                // happens, even if the product has loaded.
                if (TextUtils.isEmpty(PreferenceHelper.getValue(this, "token"))) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // The product has not loaded yet, so the tap is ignored silently.
                if (bean == null) {
                    return;
                }
                // The confirmation screen receives the product id, its price and its store id.
                Intent intent = new Intent(this, ConformOrderActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("money", bean.getMoney());
                intent.putExtra("storeId", bean.getStores_id());
                startActivity(intent);
                break;
            case R.id.tv_contact:
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in, and the user must
                // still place the call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                intent1.setData(Uri.parse("tel:" + phone));
                startActivity(intent1);
                break;
            case R.id.cl_store:
                if (bean == null) {
                    return;
                }
                Intent intent2 = new Intent(this, StoreActivity.class);
                intent2.putExtra("id", bean.getStores_id());
                startActivity(intent2);
                break;
            case R.id.tv_share:
                // Unlike buying, sharing tells the user to try again when the product has not
                // loaded.
                if (bean == null) {
                    Toast.makeText(this, "请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                showBottomDialog();
                break;
        }
    }

    private void showBottomDialog() {
        // Without this check a second tap while the dialog is showing would try to add the same
        // fragment again.
        if (!bottomDialog.isAdded()) {
            bottomDialog.show(getSupportFragmentManager(), "bottom");
        }
    }

    /**
     * Runs on a new thread because it opens a network stream for the thumbnail. Any exception,
     * including a failed download, is only printed and nothing is sent.
     */
    private void shareToWeChat(int scene) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "https://app.example/detailh5?id=" + productId;
                WXMediaMessage message = null;

                try {
                    message = new WXMediaMessage(webpage);
                    message.title = bean.getName();
                    // The description puts the price on the first line and the product info below
                    // it.
                    message.description = "￥" + bean.getMoney() + "\n" + bean.getInfos();
                    // The first product image is downloaded and shrunk to a 150x150 thumbnail. The
                    // full bitmap is recycled once the scaled copy exists, unless it is that copy.
                    Bitmap bitmap;
                    try (InputStream in = new URL("https://app.example/uploads/" + bean.getImgs().get(0)).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    if (createScaledBitmap != bitmap) {
                        bitmap.recycle();
                    }
                    message.thumbData = Utils.bmpToByteArray(createScaledBitmap, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time makes each request's transaction string distinct.
                    req.transaction = "webpage" + System.currentTimeMillis();
                    req.message = message;
                    // Only 1 selects a chat session, and every other value shares to the timeline.
                    if (scene == 1) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    IWXAPI api = WXAPIFactory.createWXAPI(ProductActivity.this, "YOUR_WECHAT_APP_ID", false);
                    api.sendReq(req);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity so their callbacks do not touch views of
        // a destroyed screen.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
    }
}
