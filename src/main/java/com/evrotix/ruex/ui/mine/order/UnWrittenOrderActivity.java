/*
 * Shows one order fetched by id from the order detail API, with a status of written off or unused,
 * a QR code of its order number and the same number as text. initView sets the title and starts
 * the request with the id extra. The success callback parses the data into OrderDetailBean, and
 * initOrder fills the views and stores the store phone, which the contact click later dials. A 401
 * reply clears the login flag, finishes the tracked activities and opens LoginActivity.
 */
package com.evrotix.ruex.ui.mine.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.util.CodeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evrotix.ruex.R;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.bean.OrderDetailBean;
import com.evrotix.ruex.ui.login.LoginActivity;
import com.evrotix.ruex.util.ActivityManager;
import com.evrotix.ruex.util.PreferenceHelper;

import org.json.JSONObject;

public class UnWrittenOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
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
    @BindView(R.id.tv_create_order_time)
    TextView tvCreateOrderTime;
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    /**
     * Store mobile from the loaded order. It stays null until initOrder runs, or when the order
     * has no store, and the contact click does nothing while it is null.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_written_order;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.colorWhite).fitsSystemWindows(true).init();

        tvTitle.setText("订单详情");

        // Callers supply the order id as the "id" string extra, as UnpayOrderActivity.paySuccess
        // does.
        String id = getIntent().getStringExtra("id");
        getOrder(id);
    }

    private void getOrder(String id) {
        PostRequest request = OkGo.post("https://shop-api.example/api/life/orders/detail")
                .params("token", PreferenceHelper.getValue(this, "token"))
                .params("id", id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());

                    // getInt throws when code is absent or not numeric, and the catch below only
                    // logs. Codes other than 1 and 401 are ignored, so the views keep their layout
                    // text.
                    int code = json.getInt("code");

                    if (code == 1) {
                        OrderDetailBean orderDetailBean = JSON.parseObject(json.getString("data"), OrderDetailBean.class);

                        initOrder(orderDetailBean);
                    } else if (code == 401) {
                        // A 401 code sends the user back to login with isLogin stored as false.
                        PreferenceHelper.putBooleanValue(UnWrittenOrderActivity.this, "isLogin", false);
                        ActivityManager.finishAll();
                        startActivity(new Intent(UnWrittenOrderActivity.this, LoginActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initOrder(OrderDetailBean orderDetailBean) {
        // views are already unbound when the activity has been destroyed
        if (tvProductName == null) {
            return;
        }

        // Only stores is null-checked. A null goods throws inside initOrder; onSuccess's catch
        // then logs it and leaves the views partly filled.
        phone = orderDetailBean.getStores() == null ? null : orderDetailBean.getStores().getMobile();

        tvProductName.setText(orderDetailBean.getGoods().getName());
        tvStoreName.setText(orderDetailBean.getStores() == null ? "" : orderDetailBean.getStores().getStore_name());
        // The goods price and the paid amount both go through the money format resource, so they
        // show in the same form.
        tvProductPrice.setText(String.format(getString(R.string.money), orderDetailBean.getGoods().getMoney()));
        tvPayPrice.setText(String.format(getString(R.string.money), orderDetailBean.getMoney()));
        tvCreateOrderTime.setText(String.format(getString(R.string.order_time), orderDetailBean.getCreated_at()));
        tvOrderNum.setText(String.format(getString(R.string.order_num), orderDetailBean.getSn()));

        // pay_type 1 shows Alipay and 2 shows WeChat Pay; any other value leaves the pay method
        // text as the layout set it.
        if (orderDetailBean.getPay_type() == 1) {
            tvPayMethod.setText("支付方式：支付宝支付");
        } else if (orderDetailBean.getPay_type() == 2) {
            tvPayMethod.setText("支付方式：微信支付");
        }

        // is_use of 1 shows written off in grey; every other value, including 0, shows unused in
        // yellow.
        if (orderDetailBean.getIs_use() == 1) {
            tvOrderStatus.setText("已核销");
            tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.colorFont9));
        } else {
            tvOrderStatus.setText("未使用");
            tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.colorYellow99));
        }

        // The QR code encodes the order sn at size 300, so scanning it yields the same number that
        // tvNumber shows.
        Bitmap bitmap = CodeUtils.createQRCode(orderDetailBean.getSn(), 300);
        ivQrcode.setImageBitmap(bitmap);

        tvNumber.setText(orderDetailBean.getSn());

        // A missing or null first image yields the bare uploads URL; any load error shows ic_placeholder.
        Glide.with(this).load("https://shop-api.example/uploads/" + (orderDetailBean.getGoods().getImgs() == null || orderDetailBean.getGoods().getImgs().isEmpty() || orderDetailBean.getGoods().getImgs().get(0) == null ? "" : orderDetailBean.getGoods().getImgs().get(0))).error(R.drawable.ic_placeholder).into(ivProductPic);
    }

    /**
     * The back arrow and the contact row both route here, and the view id picks the action.
     * ACTION_DIAL opens the dialer with tel:phone filled in but does not place the call.
     */
    @OnClick({R.id.iv_back, R.id.ll_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_contact:
                if (phone == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
        }
    }
}
