package com.evrotix.ruex.ui.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.bean.WePayEvent;
import com.evrotix.ruex.config.NetUrl;
import com.evrotix.ruex.dialog.LoadingDialog;
import com.evrotix.ruex.ui.login.LoginActivity;
import com.evrotix.ruex.util.PayResult;
import com.evrotix.ruex.util.PreferenceHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 买单: pays an amount to the store of the "id" extra. A bill is created for the store and
 * amount (NetUrl.PAY_ORDER), its payment data fetched (pay_module "bills") and handed to Alipay
 * or WeChat, as the order confirmation does it.
 */
public class PayActivity extends BaseActivity {

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Request code for the login opened when the bill request gets a 401; a successful login
     * sends the bill again.
     */
    private static final int RE_PAY = 101;

    private TextView tvTitle;
    private TextView tvStoreName;
    private EditText etMoney;
    private CheckBox cbAli;
    private CheckBox cbWeChat;

    private int storeId;
    /**
     * "1" Alipay, "2" WeChat Pay, "" when neither is chosen.
     */
    private String payType;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    paySuccess();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Toast.makeText(PayActivity.this, "您取消了支付", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.colorWhite).fitsSystemWindows(true).init();
        tvTitle = findViewById(R.id.tv_title);
        tvStoreName = findViewById(R.id.tv_store_name);
        etMoney = findViewById(R.id.et_money);
        cbAli = findViewById(R.id.cb_ali);
        cbWeChat = findViewById(R.id.cb_weChat);
        findViewById(R.id.iv_back).setOnClickListener(this::onViewClicked);
        findViewById(R.id.cl_ali_pay).setOnClickListener(this::onViewClicked);
        findViewById(R.id.cl_weChat_pay).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_pay).setOnClickListener(this::onViewClicked);

        tvTitle.setText("买单");
        EventBus.getDefault().register(this);
        storeId = getIntent().getIntExtra("id", 0);
        //默认支付宝
        cbAli.setChecked(true);
        payType = "1";
        getStoreInfo();
    }

    /**
     * The store's name, so the payer sees whom the money goes to.
     */
    private void getStoreInfo() {
        OkGo.<String>post(NetUrl.STORE_DETAIL)
                .tag(this)
                .params("id", storeId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("code") == 1) {
                                tvStoreName.setText(jsonObject.getJSONObject("data").getString("store_name"));
                            } else {
                                Toast.makeText(PayActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_weChat_pay:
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
                if (!isAmount(etMoney.getText().toString())) {
                    Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(payType)) {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(PreferenceHelper.getValue(this, "token"))) {
                    startActivityForResult(new Intent(this, LoginActivity.class), RE_PAY);
                } else {
                    createBill();
                }
                break;
        }
    }

    /**
     * A money amount above zero with at most two decimals, e.g. "25" or "18.5".
     */
    private static boolean isAmount(String text) {
        if (!text.matches("\\d+(\\.\\d{1,2})?")) {
            return false;
        }
        return new BigDecimal(text).signum() > 0;
    }

    //    生成买单
    private void createBill() {
        LoadingDialog.show(this);
        OkGo.<String>post(NetUrl.PAY_ORDER)
                .tag(this)
                .params("stores_id", storeId)
                .params("money", etMoney.getText().toString())
                .params("pay_type", payType)
                .params("token", PreferenceHelper.getValue(this, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                getPayment(jsonObject.getJSONObject("data").optString("id"));
                            } else if (code == 401) {
                                LoadingDialog.dismiss();
                                PreferenceHelper.putValue(PayActivity.this, "token", "");
                                startActivityForResult(new Intent(PayActivity.this, LoginActivity.class), RE_PAY);
                            } else {
                                LoadingDialog.dismiss();
                                Toast.makeText(PayActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            LoadingDialog.dismiss();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadingDialog.dismiss();
                        Toast.makeText(PayActivity.this, "获取订单失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getPayment(String billId) {
        OkGo.<String>post(NetUrl.GET_PAYMENT)
                .tag(this)
                .params("id", billId)
                .params("pay_module", "bills")
                .params("token", PreferenceHelper.getValue(this, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                // On code 1 the msg field carries the payment data: WeChat's
                                // parameters (with a partnerid) or Alipay's order string.
                                String msg = jsonObject.getString("msg");
                                if (msg.contains("partnerid")) {
                                    wePay(new JSONObject(msg));
                                } else {
                                    aliPay(msg);
                                }
                            } else if (code == 401) {
                                PreferenceHelper.putValue(PayActivity.this, "token", "");
                                startActivityForResult(new Intent(PayActivity.this, LoginActivity.class), RE_PAY);
                            } else {
                                Toast.makeText(PayActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(PayActivity.this, "获取支付订单失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LoadingDialog.dismiss();
                    }
                });
    }

    //    微信
    private void wePay(JSONObject data) throws Exception {
        PayReq request = new PayReq();
        request.appId = data.getString("appid");
        request.partnerId = data.getString("partnerid");
        request.prepayId = data.getString("prepayid");
        request.nonceStr = data.getString("noncestr");
        request.timeStamp = data.getString("timestamp");
        request.packageValue = data.getString("package");
        request.sign = data.getString("sign");
        // The result comes back through WXPayEntryActivity as a WePayEvent.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, request.appId);
        iwxapi.registerApp(request.appId);
        iwxapi.sendReq(request);
    }

    //    支付宝
    private void aliPay(String orderInfo) {
        // payV2 blocks until the payment ends, so it runs on its own thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(this).payV2(orderInfo, true);
            Message message = new Message();
            message.what = SDK_PAY_FLAG;
            message.obj = result;
            mHandler.sendMessage(message);
        }).start();
    }

    private void paySuccess() {
        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WePayEvent event) {
        if (event.getStatus() == 1) {
            paySuccess();
        } else if (event.getStatus() == 2) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RE_PAY && resultCode == RESULT_OK) {
            createBill();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        OkGo.getInstance().cancelTag(this);
    }
}
