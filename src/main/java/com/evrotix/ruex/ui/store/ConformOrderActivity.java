/*
 * Shows an order confirmation screen for one product and takes payment for it through WeChat or
 * Alipay. initView reads the product id from the intent, and getDetail fetches the product into
 * bean, which setData then shows. The pay button runs obtainOrder, which creates an order and
 * keeps its id in orderId, then getPayment, which fetches a payment payload and passes it to wePay
 * or aliPay depending on its content. Alipay results come back from a worker thread through
 * mHandler. WeChat results arrive as a WePayEvent on the EventBus registered in initView. Both
 * paths end in paySuccess or payFailed, which open an order screen for orderId and finish this
 * one.
 */
package com.evrotix.ruex.ui.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.evrotix.ruex.R;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.bean.ProductBean;
import com.evrotix.ruex.bean.WePayEvent;
import com.evrotix.ruex.dialog.LoadingDialog;
import com.evrotix.ruex.ui.login.LoginActivity;
import com.evrotix.ruex.ui.mine.order.UnWrittenOrderActivity;
import com.evrotix.ruex.ui.mine.order.UnpayOrderActivity;
import com.evrotix.ruex.util.PayResult;
import com.evrotix.ruex.util.PreferenceHelper;
import com.evrotix.ruex.util.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单界面
 */
public class ConformOrderActivity extends BaseActivity {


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
    @BindView(R.id.cl_product)
    ConstraintLayout clProduct;
    @BindView(R.id.cb_weChat)
    CheckBox cbWeChat;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    /**
     * Holds "1" while the Alipay box is checked, "2" for WeChat and empty when neither is checked;
     * it is sent as pay_type and checked before paying.
     */
    private String payType;
    /**
     * Request code for the login screen opened when order creation returns 401; onActivityResult
     * resends the order only for this code.
     */
    private static final int RE_OBTAIN = 101;
    /**
     * Set from the order-creation response and passed as the "id" extra by paySuccess and
     * payFailed; null until an order has been created.
     */
    private String orderId;


    /**
     * Product loaded by getDetail; the pay button does nothing while it is null, which covers a
     * detail request that is pending or failed.
     */
    ProductBean bean;
    /**
     * Message what value that marks Alipay results posted from aliPay's worker thread.
     */
    public static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    payResult.getResult();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(ConformOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // paySuccess runs 800 ms later, after the success toast has started
                        // showing, and then finishes this screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                paySuccess();
                            }
                        }, 800);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultInfo, "8000")) {
                            // This status only shows a toast and does not navigate, so the user
                            // stays on this screen with the order already created.
                            Toast.makeText(ConformOrderActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultInfo, "6001")) {
                            Toast.makeText(ConformOrderActivity.this, "您取消了支付", Toast.LENGTH_SHORT).show();
                            payFailed();
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(ConformOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            payFailed();
                        }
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
        return R.layout.activity_conform_order;
    }

    @Override
    protected void initView() {
        // Sets dark status bar icons on a white status bar and fits content below it.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.colorWhite).fitsSystemWindows(true).init();
        tvTitle.setText("确认订单");
        EventBus.getDefault().register(this);
        // Defaults to 0 when the extra is missing, and getDetail is then called with id 0.
        int productId = getIntent().getIntExtra("id", 0);
        //默认支付支付宝
        cbAli.setChecked(true);
        // "1" matches the Alipay branch of onViewClicked, which keeps payType in step with the
        // checked cbAli.
        payType = "1";
        String mMoney = getIntent().getStringExtra("money");
        int storeId = getIntent().getIntExtra("storeId", 0);
        getDetail(productId);
    }

    private void getDetail(int productId) {
        // The request is asynchronous. bean stays null until a response with code 1 is parsed. Any
        // other code shows the server's msg, and parse errors are only logged.
        OkGo.<String>post("https://app.shop.example/api/life/goods/detail")
                .params("id", productId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject result = new JSONObject(response.body());
                            int code = result.getInt("code");
                            if (code == 1) {
                                // fastjson maps the data object onto ProductBean, whose id and
                                // money are reused later by obtainOrder.
                                bean = JSON.parseObject(result.getString("data"), ProductBean.class);
                                setData(bean);
                            } else {
                                Toast.makeText(ConformOrderActivity.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void setData(ProductBean bean) {
        tvStoreName.setText(bean.getStores_name());
        tvProductName.setText(bean.getName());
        tvProductDescription.setText(bean.getInfos());
        // The same money value, formatted with the R.string.money pattern, fills all three price
        // views.
        tvProductPrice.setText(String.format(getString(R.string.money), bean.getMoney()));
        tvPayMoney.setText(String.format(getString(R.string.money), bean.getMoney()));
        tvPayPrice.setText(String.format(getString(R.string.money), bean.getMoney()));
        // The image URL is the uploads path plus the first entry of getImgs, so the product needs
        // at least one image. Corners are rounded by 5 dp converted to pixels.
        Glide.with(this)
                .load("https://app.shop.example/uploads/" + bean.getImgs().get(0))
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transform(new RoundedCorners(Utils.dip2px(this, 5)))
                .into(ivProductPic);
    }

    @OnClick({R.id.iv_back, R.id.cl_weChat_pay, R.id.cl_ali_pay, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_weChat_pay:
                // Tapping a checked option unchecks it and clears payType, so the pay button then
                // asks for a method. Tapping an unchecked option checks it, unchecks the other and
                // sets payType, so at most one box is checked.
                if (cbWeChat.isChecked()) {
                    cbWeChat.setChecked(false);
                    payType = "";
                } else {
                    cbWeChat.setChecked(true);
                    cbAli.setChecked(false);
                    payType = "2";
                }
                break;
            case R.id.cl_ali_pay:
                if (cbAli.isChecked()) {
                    cbAli.setChecked(false);
                    payType = "";
                } else {
                    cbAli.setChecked(true);
                    cbWeChat.setChecked(false);
                    payType = "1";
                }
                break;
            case R.id.btn_pay:
                //使用支付
                if (TextUtils.isEmpty(payType)) {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else {
                    // Returns before the loading dialog is shown, so nothing is left to dismiss.
                    if (bean == null) return;
                    // The dialog stays up through obtainOrder and getPayment until one of their
                    // branches dismisses it.
                    LoadingDialog.show(ConformOrderActivity.this);
                    //        生成订单
                    obtainOrder();
                }
                break;
        }
    }

    //    生成订单
    private void obtainOrder() {
        // Posts the stored token, the product id, a fixed quantity of 1, the product's money and
        // payType. On code 1 the order id from data.id goes into orderId and getPayment is chained
        // with the dialog still showing. On 401 the token is cleared and login is started with
        // RE_OBTAIN so the order can be resent.
        OkGo.<String>post("https://app.shop.example/api/life/orders/add")
                .params("token", (String) PreferenceHelper.getValue(this, "token"))
                .params("id", bean.getId())
                .params("nums", "1")
                .params("money",bean.getMoney())
                .params("pay_type", payType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                orderId = jsonObject.getJSONObject("data").optString("id");
                                getPayment(orderId);
                            } else if (code == 401) {
                                LoadingDialog.dismiss();
                                PreferenceHelper.putValue(ConformOrderActivity.this, "token", "");
                                Intent intent = new Intent(ConformOrderActivity.this, LoginActivity.class);
                                startActivityForResult(intent, RE_OBTAIN);
                            } else {
                                LoadingDialog.dismiss();
                                Toast.makeText(ConformOrderActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                        Toast.makeText(ConformOrderActivity.this, "获取订单失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getPayment(String orderId) {
        // Requests payment for orderId in the "stores" module. onFinish dismisses the loading
        // dialog after either success or error, so the success branches need no dismiss of their
        // own.
        OkGo.<String>post("https://app.shop.example/api/payment")
                .params("id", orderId)
                .params("pay_module", "stores")
                .params("token", (String) PreferenceHelper.getValue(this, "token"))
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 try {
                                     JSONObject jsonObject = new JSONObject(response.body());
                                     int code = jsonObject.getInt("code");
                                     if (code == 1) {
                                         String msg = jsonObject.getString("msg");
                                         //判断是支付宝还是微信支付
                                         if (msg.contains("partnerid")) {
                                             //微信支付
                                             wePay(msg);
                                         } else {
                                             //支付宝支付
                                             aliPay(jsonObject.getString("msg"));
                                         }
                                     } else if (code == 401) {
                                         LoadingDialog.dismiss();
                                         PreferenceHelper.putValue(ConformOrderActivity.this, "token", "");
                                         Intent intent = new Intent(ConformOrderActivity.this, LoginActivity.class);
                                         // RE_GET_PAYMENT makes onActivityResult show the "buy
                                         // again" toast instead of retrying.
                                         startActivityForResult(intent, RE_GET_PAYMENT);
                                     } else {
                                         Toast.makeText(ConformOrderActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                                     }
                                 } catch (JSONException e) {
                                     e.printStackTrace();
                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 super.onError(response);
                                 Toast.makeText(ConformOrderActivity.this, "获取支付订单失败", Toast.LENGTH_SHORT).show();
                             }

                             @Override
                             public void onFinish() {
                                 super.onFinish();
                                 LoadingDialog.dismiss();
                             }
                         }

                );
    }

    //    微信
    private void wePay(String msg) {
        try {
            // Reads seven fields from the payload. A missing key throws, is caught and logged, and
            // then no payment request is sent.
            JSONObject jsonObject = new JSONObject(msg);
            wePay(jsonObject.getString("appid"), jsonObject.getString("partnerid"), jsonObject.getString("prepayid"),
                    jsonObject.getString("noncestr"), jsonObject.getString("timestamp"), jsonObject.getString("package"), jsonObject.getString("sign"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final int RE_GET_PAYMENT = 102;

    private void wePay(String appId, String partnerId, String prePayId, String nonceStr, String timePayStamp, String
            myPackage, String sign) {
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prePayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timePayStamp;
        request.packageValue = myPackage;
        request.sign = sign;
        // Creates the API with the payload's appId, registers it and sends the PayReq. The outcome
        // arrives later as a WePayEvent handled by handleEvent.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(ConformOrderActivity.this, appId);
        iwxapi.registerApp(appId);
        iwxapi.sendReq(request);//请求支付
    }

    //    支付宝
    private void aliPay(String msg) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map
        // is posted to mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(msg, true);
            //将支付结果发回主线程处理
            Message message = new Message();
            message.what = SDK_PAY_FLAG;
            message.obj = result;
            mHandler.sendMessage(message);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Opens the unpaid-order screen for orderId, so the user can pay later, and closes this
     * screen.
     */
    private void payFailed() {
        Intent intent = new Intent(ConformOrderActivity.this, UnpayOrderActivity.class);
        intent.putExtra("id", orderId);
        startActivity(intent);
        finish();
    }

    /**
     * Opens UnWrittenOrderActivity for the paid orderId and closes this screen.
     */
    private void paySuccess() {
        Intent intent = new Intent(ConformOrderActivity.this, UnWrittenOrderActivity.class);
        intent.putExtra("id", orderId);
        startActivity(intent);
        finish();
    }

    // 微信支付范生成订单之后，微信返回支付结果，接收到消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WePayEvent event) {
        // Status 1 counts as paid and status 2 as failed. Any other status is ignored and leaves
        // this screen open.
        if (event.getStatus() == 1) {
            paySuccess();
        } else if (event.getStatus() == 2) {
            payFailed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when initView's registration is still in place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on results that returned RESULT_OK. RE_OBTAIN resends the order, and any other
        // request code, including RE_GET_PAYMENT, only shows a toast.
        if (resultCode == RESULT_OK) {
            if (requestCode == RE_OBTAIN) {
                obtainOrder();
            } else {
                Toast.makeText(this, "请再次购买", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
