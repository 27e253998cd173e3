/*
 * Shows an unpaid order fetched by id and lets the user pay for it with Alipay or WeChat Pay.
 * initView requests the order detail, and initOrder fills the views and records the store phone,
 * pay type and order id. A pay click requests payment parameters for that order id. A WeChat
 * parameter set goes to the WeChat SDK; an Alipay order string is paid on a worker thread, and the
 * result returns through mHandler. An Alipay success opens UnWrittenOrderActivity for the same
 * order and closes this screen, and a 401 code from either request logs the user out.
 */
package com.evrotix.ruex.ui.mine.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evrotix.ruex.R;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.bean.OrderDetailBean;
import com.evrotix.ruex.dialog.LoadingDialog;
import com.evrotix.ruex.util.ActivityManager;
import com.evrotix.ruex.util.PayResult;
import com.evrotix.ruex.util.PreferenceHelper;
import com.evrotix.ruex.util.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnpayOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_product_pic)
    ImageView ivProductPic;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_description)
    TextView tvProductDescription;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;

    int payType = 0;
    private String phone;
    private String orderId;
    /**
     * Message what value that marks an Alipay result posted from the payment thread.
     */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * The Handler is created while the activity is constructed on the main thread, so
     * handleMessage runs where toasts and activity starts are allowed. Only SDK_PAY_FLAG messages
     * are handled; their obj is the map returned by payV2.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 9000 shows the success toast, 8000 the still-confirming toast,
                    // 6001 the cancelled toast, and any other value the failure toast. Only 9000
                    // goes on to paySuccess.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(UnpayOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // paySuccess runs on the main thread 800 ms after the success toast.
                        new Handler().postDelayed(() -> paySuccess(), 800);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(UnpayOrderActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(UnpayOrderActivity.this, "您取消了支付", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(UnpayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unpay_order;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.colorWhite).fitsSystemWindows(true).init();
        tvTitle.setText("订单详情");

        String id = getIntent().getStringExtra("id");
        getOrderDetail(id);
    }

    private void getOrderDetail(String id) {
        // tag(this) marks the request with this activity, so OkGo can cancel it by that tag.
        PostRequest request = OkGo.post("https://shop-api.example/api/life/orders/detail")
                .tag(this)
                .params("token", PreferenceHelper.getValue(this, "token"))
                .params("id", id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());

                    int code = json.getInt("code");

                    // Codes other than 1 and 401 show the server's msg, and any parse failure
                    // shows the load-failed toast.
                    if (code == 1) {
                        OrderDetailBean orderDetailBean = JSON.parseObject(json.getString("data"), OrderDetailBean.class);

                        initOrder(orderDetailBean);
                    } else if (code == 401) {
                        ActivityManager.logout(UnpayOrderActivity.this);
                    } else {
                        Toast.makeText(UnpayOrderActivity.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(UnpayOrderActivity.this, "订单加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sets phone, payType and orderId; a pay click before this is ignored.
     */
    private void initOrder(OrderDetailBean orderDetailBean) {
        // stores, goods and the first image are read without null checks. A missing one throws
        // inside onSuccess, where the catch shows the load-failed toast.
        phone = orderDetailBean.getStores().getMobile();

        tvProductName.setText(orderDetailBean.getGoods().getName());
        tvStoreName.setText(orderDetailBean.getStores().getStore_name());
        tvProductPrice.setText(String.format(getString(R.string.money), orderDetailBean.getGoods().getMoney()));
        tvPayPrice.setText(String.format(getString(R.string.money), orderDetailBean.getMoney()));
        tvSubmitTime.setText(String.format(getString(R.string.order_time), orderDetailBean.getCreated_at()));
        tvOrderNum.setText(String.format(getString(R.string.order_num), orderDetailBean.getSn()));
        payType = orderDetailBean.getPay_type();
        // orderId is set after most views are filled. It stays null if any earlier step throws,
        // and the pay click then keeps showing the still-loading toast.
        orderId = String.valueOf(orderDetailBean.getId());

        if (orderDetailBean.getPay_type() == 1) {
            tvPayMethod.setText("支付方式：支付宝支付");
        } else if (orderDetailBean.getPay_type() == 2) {
            tvPayMethod.setText("支付方式：微信支付");
        }

        // The corner radius comes from Utils.dip2px(this, 5), and a load error shows
        // ic_placeholder. A null first image loads the bare uploads URL.
        Glide.with(this).load("https://shop-api.example/uploads/" + (orderDetailBean.getGoods().getImgs().get(0) == null ? "" : orderDetailBean.getGoods().getImgs().get(0))).error(R.drawable.ic_placeholder).transform(new RoundedCorners(Utils.dip2px(this, 5))).into(ivProductPic);
    }

    /**
     * The pay case shows the loading dialog before the request, and getPayment's onFinish
     * dismisses it.
     */
    @OnClick({R.id.iv_back, R.id.ll_contact, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_contact:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
            case R.id.tv_pay:
                if (orderId == null) {
                    Toast.makeText(this, "订单加载中，请稍后", Toast.LENGTH_SHORT).show();
                    break;
                }
                LoadingDialog.show(this);
                getPayment();
                break;
        }
    }

    private void getPayment() {
        // The order id and the pay_module "stores" identify what is paid. On code 1, the reply's
        // msg carries the payment parameters.
        PostRequest request = OkGo.post("https://shop-api.example/api/payment")
                .tag(this)
                .params("id", orderId)
                .params("pay_module", "stores")
                .params("token", PreferenceHelper.getValue(this, "token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());

                    int code = json.getInt("code");

                    if (code == 1) {
                        String module = json.getString("msg");

                        // WeChat pay parameters carry a partnerid, otherwise it is an Alipay order string
                        if (module.contains("partnerid")) {
                            wePay(json.getString("msg"));
                        } else {
                            aliPay(json.getString("msg"));
                        }
                    } else if (code == 401) {
                        ActivityManager.logout(UnpayOrderActivity.this);
                    } else {
                        Toast.makeText(UnpayOrderActivity.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * Reads the seven fields the WeChat SDK needs from the msg JSON. Any absent key throws, the
     * catch only logs it, and no payment screen opens.
     */
    private void wePay(String result) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            final String appId = jsonObject.getString("appid");
            final String partnerId = jsonObject.getString("partnerid");
            final String prepayId = jsonObject.getString("prepayid");
            final String nonceStr = jsonObject.getString("noncestr");
            final String timeStamp = jsonObject.getString("timestamp");
            final String  packageValue= jsonObject.getString("package");
            final String sign = jsonObject.getString("sign");
            wePay(appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the parsed values into a PayReq. registerApp is called with the same appid before
     * sendReq hands the request to WeChat.
     */
    private void wePay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, appId);
        msgApi.registerApp(appId);
        msgApi.sendReq(req);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread; true asks the SDK to
     * show its loading indicator. The result map reaches mHandler as an SDK_PAY_FLAG message.
     */
    private void aliPay(String result) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result1 = alipay.payV2(result, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result1;
            mHandler.sendMessage(msg);
        };
        new Thread(payRunnable).start();
    }

    /**
     * Opens the written-off/unused order view for the same order id and finishes this screen, so
     * back does not return to the unpaid order.
     */
    private void paySuccess() {
        Intent intent = new Intent(this, UnWrittenOrderActivity.class);
        intent.putExtra("id", orderId);
        startActivity(intent);
        finish();
    }
}
