/*
 * Runs a two-step bill payment to the shop whose id arrives in the "shopid" extra, using an amount
 * typed or scanned into etPayMoney. getPayInfo posts the order and reads its id from data.id, then
 * getPayment posts that id and gets the provider payload from the "msg" field. The payload goes to
 * aliPay or payWechat, chosen by paytype: 1 for Alipay, 2 for WeChat. Alipay's result comes back
 * to mHandler on the main thread, and WeChat's result arrives as an EventBean in wechatPaySuccess.
 * Either success ends in paysuccess, and a "401" code from either request goes to
 * LoginOutUtils.reLogin.
 */
package com.evrotix.ruex.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evrotix.ruex.R;
import com.evrotix.ruex.util.PayResult;
import com.evrotix.ruex.bean.EventBean;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.songtao.lstutil.view.BottomDialog;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.NofastClickTextview;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PayOrderActivity extends BaseActivity {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_fabu)
    NofastClickTextview tvFabu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.et_pay_money)
    EditText etPayMoney;
    @BindView(R.id.tv_buyorder)
    TextView tvBuyorder;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    /**
     * Read once in onCreate and used as the stores_id of every order this screen creates.
     */
    private String shopid;
    /**
     * Request code passed to ScanActivity; onActivityResult acts only on results carrying this
     * code.
     */
    private static final int SCANREQUESTCODE = 103;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_payorder;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        tvTopTitle.setText("买单");
        shopid = getIntent().getStringExtra("shopid");
        LogUtils.i("shopid:" + shopid);
    }

    /**
     * One handler serves all three views and dispatches by view id; the generated
     * PayOrderActivity_ViewBinding attaches it to each view.
     */
    @OnClick({R.id.img_top_back, R.id.tv_buyorder, R.id.tv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.tv_buyorder:
                // Only emptiness is checked here; the trimmed text is sent unchanged as the
                // "money" parameter. It is final so both dialog callbacks can capture it.
                final String money = etPayMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showLong("请输入金额");
                } else {
                    // The first option (Alipay) maps to paytype 1 and the second (WeChat) to
                    // paytype 2. The same numbers later choose the client SDK in getPayment.
                    BottomDialog.showBottomDialog(PayOrderActivity.this, "支付宝", "微信", "", "#21C68A", "#21C68A", "");

                    BottomDialog.setOnBottomDilogClick(new BottomDialog.OnBottomDilogClick() {
                        @Override
                        public void setTitle1() {
                            // Concatenating with an empty string always yields a String; a null
                            // shopid becomes the four-letter text "null".
                            String beannum = "" + shopid;
                            getPayInfo(beannum, money, 1);
                        }

                        @Override
                        public void setTitle2() {
                            String beannum = "" + shopid;
                            getPayInfo(beannum, money, 2);
                        }

                        @Override
                        public void setTitle3() {

                        }
                    });
                }

                break;
            case R.id.tv_scan:
                // ScanActivity is opened only from the granted callback, and its result returns
                // through onActivityResult with SCANREQUESTCODE.
                XXPermissions.with(PayOrderActivity.this)
                        .constantRequest()
                        .permission("android.permission.CAMERA")
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                Intent intent = new Intent(PayOrderActivity.this, ScanActivity.class);
                                startActivityForResult(intent, SCANREQUESTCODE);
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {

                            }
                        });
                break;
        }
    }

    /**
     * No "paymodel" extra is added, so PaySuccessActivity hides its order button and shows only
     * the home button.
     */
    public void paysuccess() {
        Intent intent = new Intent(PayOrderActivity.this, PaySuccessActivity.class);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 支付
     */
    private void getPayInfo(String storeid, String money, final int paytype) {
        // Returns before the loading dialog is shown, so no dialog is left open when offline.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        // Dismissed in both onSuccess and onError, so every finished request closes it.
        Loadingdialog.show(PayOrderActivity.this);
        String Url = "https://app.payshop.example/api/bill/orders";
        String token = SPUtils.getInstance().getString("token");

        // Form fields: the shop id, the amount text, the paytype number and the saved login token.
        PostRequest<String> params = OkGo.<String>post(Url)
                .params("stores_id", storeid)
                .params("money", money)
                .params("pay_type", paytype)
                .params("token", token);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing, so a malformed body that throws below still closes the
                // dialog.
                Loadingdialog.dismiss();
                LogUtils.i("买单支付:" + response.body());
                String payid;
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("code")) {
                        String code = jsonObject.getString("code");
                        // getString also turns a numeric code into text, so both "code":1 and
                        // "code":"1" match these cases.
                        switch (code) {
                            case "1":
                                if (jsonObject.has("data")) {
                                    String datastring = jsonObject.getString("data");
                                    // "data" is read as text and parsed again; this accepts data
                                    // sent either as a nested object or as a JSON-encoded string.
                                    JSONObject datajson = new JSONObject(datastring);
                                    if (datajson.has("id")) {
                                        payid = datajson.getString("id");
                                        // getPayment runs only when data.id exists; a success
                                        // without an id ends here with no message.
                                        getPayment(payid, paytype);
                                    }
                                }
                                break;
                            case "401":
                                LoginOutUtils.reLogin(PayOrderActivity.this);
                                break;
                            default:
                                if (jsonObject.has("msg")) {
                                    ToastUtils.showLong(jsonObject.getString("msg"));
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Loadingdialog.dismiss();
                // Only the HTTP code is logged and no toast is shown, so the dialog simply closes.
                LogUtils.e("支付:" + response.code());
            }
        });

    }

    /**
     * 去支付
     */
    private void getPayment(String id, final int paytype) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(PayOrderActivity.this);
        String Url = "https://app.payshop.example/api/payment/";
        String token = SPUtils.getInstance().getString("token");

        // "id" is the order id from getPayInfo, and "bills" names the kind of order being paid.
        PostRequest<String> params = OkGo.<String>post(Url)
                .params("id", id)
                .params("pay_module", "bills")
                .params("token", token);
        params.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Loadingdialog.dismiss();
                LogUtils.i("支付:" + response.body());
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("code")) {
                        String code = jsonObject.getString("code");
                        switch (code) {
                            case "1":
                                // On success the payload is in "msg". For WeChat it is a JSON
                                // string with the seven PayReq fields; for Alipay it is the order
                                // string passed to payV2 unchanged.
                                String result = jsonObject.getString("msg");
                                // paytype reaches this callback through the final parameter; a
                                // value other than 1 or 2 matches neither branch and nothing is
                                // launched.
                                if (paytype == 2) {
                                    JSONObject wechatpayinfo = new JSONObject(result);
                                    LogUtils.i("微信支付");
                                    payWechat(wechatpayinfo.getString("appid"), wechatpayinfo.getString("partnerid"),
                                            wechatpayinfo.getString("prepayid"), wechatpayinfo.getString("noncestr"), wechatpayinfo.getString("timestamp"),
                                            wechatpayinfo.getString("package"), wechatpayinfo.getString("sign"));
                                } else if (paytype == 1) {
                                    LogUtils.i("支付宝支付");
                                    aliPay(result);
                                }
                                break;
                            case "401":
                                LoginOutUtils.reLogin(PayOrderActivity.this);
                                break;
                            default:
                                if (jsonObject.has("msg")) {
                                    ToastUtils.showLong(jsonObject.getString("msg"));
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Loadingdialog.dismiss();
                LogUtils.e("支付:" + response.code());
            }
        });
    }

    /**
     * Set as msg.what by aliPay's worker thread so mHandler can recognise the Alipay result.
     */
    public static final int SDK_PAY_FLAG = 1;

    public static final int SDK_CHECK_FLAG = 2;

    /**
     * payV2 blocks until the user leaves the Alipay screen, so it runs on a new thread, and the
     * result map is sent to mHandler.
     */
    public void aliPay(final String alipayinfo) {

        LogUtils.i("alipayinfio:" + alipayinfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayOrderActivity.this);
                Map<String, String> result = alipay.payV2(alipayinfo, true);

                // obj carries the raw result map, which handleMessage casts back to Map<String,
                // String>.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultinfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    String result = payResult.getResult();
                    LogUtils.i("resultinfo:" + resultinfo);
                    LogUtils.i("resultStatus:" + resultStatus + payResult.getMemo() + ",result:" + result);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showLong("支付成功");
                        LogUtils.i("支付成功");
                        paysuccess();
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showLong("支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            LogUtils.i("支付取消");
                        } else {
                            // 其他值就可以判断为支付失败
                            LogUtils.i("支付失败");
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Shows whatever msg.obj holds, as text, in a toast.
                    ToastUtils.showLong("检查结果为：" + msg.obj, 0);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 调用微信
     */
    private void payWechat(String appid, String partnerid, String prepayid, String noncestr,
                           String Timestamp, String packge, String sign) {
        // Each field is copied from the JSON parsed in getPayment; the "package" value goes into
        // packageValue.
        PayReq payReq = new PayReq();
        payReq.appId = appid;
        payReq.partnerId = partnerid;
        payReq.prepayId = prepayid;
        payReq.nonceStr = noncestr;
        payReq.timeStamp = Timestamp;
        payReq.packageValue = packge;
        payReq.sign = sign;
        // sendReq only launches WeChat; the outcome arrives later through wechatPaySuccess.
        IWXAPI api = WXAPIFactory.createWXAPI(PayOrderActivity.this, payReq.appId);
        api.sendReq(payReq);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPaySuccess(EventBean eventBean) {
        String code = eventBean.getCode();
        String msg = eventBean.getMsg();
        LogUtils.i("code:" + code + ",msg:" + msg);
        if (code.equals("wxpayresult")) {
            if (TextUtils.equals("wxpaysuccess", msg)) {
                ToastUtils.showLong("微信支付成功");
                paysuccess();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text replaces the amount and the cursor moves to its end. This requires a
        // non-null "scancode" extra.
        if (resultCode == RESULT_OK && requestCode == SCANREQUESTCODE) {
            if (data != null) {
                String scanresult = data.getStringExtra("scancode");
                etPayMoney.setText(scanresult);
                etPayMoney.setSelection(scanresult.length());
            }
        }
    }
}
