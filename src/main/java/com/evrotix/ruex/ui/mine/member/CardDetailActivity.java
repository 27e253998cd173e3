/*
 * Shows one membership card. initView sets up two lists, reads the card id from the launching
 * Intent and posts it with the stored token to the card-detail endpoint. On a response with code
 * 1, the data is parsed into a CardDetailBean and setData does four things: it fills the text
 * fields, draws the card number as a QR code, lists the nonzero extra-service counts on one line,
 * and feeds the positive cumulative counts to a three-column grid and the records to the history
 * list. Code 401 hands off to ActivityManager.logout, and any other code shows the server's msg.
 */
package com.evrotix.ruex.ui.mine.member;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.util.CodeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.CardRecordAdapter;
import com.evrotix.ruex.adapter.CountAdapter;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.bean.CardDetailBean;
import com.evrotix.ruex.bean.CountBean;
import com.evrotix.ruex.util.ActivityManager;
import com.evrotix.ruex.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class CardDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_expiration)
    TextView tvExpiration;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.iv_card_qrcode)
    ImageView ivCardQrcode;
    @BindView(R.id.tv_card_host_name)
    TextView tvCardHostName;
    @BindView(R.id.tv_card_host_phone)
    TextView tvCardHostPhone;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.tv_card_time)
    TextView tvCardTime;
    @BindView(R.id.rv_consumer_history)
    RecyclerView rvConsumerHistory;
    @BindView(R.id.rv_count)
    RecyclerView rvCount;
    /**
     * Feeds the grid of cumulative per-service counts. It is created in initView and refilled by
     * setData.
     */
    private CountAdapter countAdapter;
    /**
     * Feeds the vertical consumption-history list with the records passed in by setData.
     */
    CardRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true)
                .init();
        tvTitle.setText("会员卡详情");

        rvConsumerHistory.setLayoutManager(new LinearLayoutManager(this));
        // Three items per row, so for example five count entries take two rows: three, then two.
        rvCount.setLayoutManager(new GridLayoutManager(this, 3));

        adapter = new CardRecordAdapter();
        countAdapter = new CountAdapter();
        // Adapters are attached before the request is sent, so setData only has to hand them new
        // lists.
        rvCount.setAdapter(countAdapter);
        rvConsumerHistory.setAdapter(adapter);

        // 从上一个界面获取id
        Intent intent = getIntent();
        // Without an Intent no request is made, leaving the lists empty and the texts at their
        // layout values.
        if (intent == null) {
            return;
        }
        // A missing extra yields 0, and 0 is still sent as the id.
        int id = intent.getIntExtra("id", 0);
        // 2、显示会员卡详情
        getCardDetail(id);
    }

    /**
     * 2、显示会员卡详情
     */
    private void getCardDetail(int id) {
        // The token read from preferences is sent along with the id. Only onSuccess is handled.
        OkGo.<String>post("https://app.carwash.example/api/cardsDetail")
                .params("token", PreferenceHelper.getValue(this, "token"))
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // 解析响应数据
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getInt throws if code is absent or not numeric. The catch below then
                            // only logs the exception, so nothing is shown to the user.
                            int code = jsonObject.getInt("code");
                            // On code 1, the data field is taken as text by getString and parsed
                            // again by fastjson into the bean. A null bean leaves the screen
                            // untouched.
                            if (code == 1) {
                                // 获取data
                                String data = jsonObject.getString("data");
                                // 转成JavaBean
                                CardDetailBean cardDetailBean = JSON.parseObject(data, CardDetailBean.class);
                                if (cardDetailBean != null) {
                                    // 显示数据
                                    setData(cardDetailBean);
                                }
                            } else if (code == 401){
                                // token失效，跳到登录界面
                                ActivityManager.logout(CardDetailActivity.this);
                            } else {
                                // If msg is absent, getString throws and the catch logs it instead
                                // of showing a toast.
                                String msg = jsonObject.getString("msg");
                                Toast.makeText(CardDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 显示数据
     */
    private void setData(CardDetailBean cardDetailBean) {
        // Runs on each successful response and writes every view again from the bean.
        tvCardName.setText(cardDetailBean.getStore_name());
        // Joins the two parts with nothing between them, so "A" and "B" give "AB".
        tvCardType.setText(String.format("%s%s", cardDetailBean.getZhong_lei(), cardDetailBean.getLei_xing()));
        // Type 1 shows a remaining count, with Locale.CHINA keeping %d in Latin digits (12 gives
        // "次数:12"). Type 2 shows the end time, and any other type leaves this view as it was.
        if (cardDetailBean.getType() == 1) {
            // 次数卡，显示次数
            tvExpiration.setText(String.format(Locale.CHINA, "次数:%d", cardDetailBean.getCard_num()));
        } else if (cardDetailBean.getType() == 2){
            // 时间卡，显示有效时间
            tvExpiration.setText(String.format("有效时间:%s", cardDetailBean.getEnd_time()));
        }
        // 生成二维码
        Bitmap qrCode = CodeUtils.createQRCode(cardDetailBean.getCard_hao(), 200);
        // CodeUtils encodes the card number as a 200-pixel square QR image.
        ivCardQrcode.setImageBitmap(qrCode);

        tvCardNumber.setText(String.format("卡号:%s", cardDetailBean.getCard_hao()));
        tvCarNo.setText(String.format("车牌号：%s", cardDetailBean.getLicense_plate()));
        tvCardHostName.setText(String.format("车主姓名：%s", cardDetailBean.getName()));
        tvCardHostPhone.setText(String.format("手机号：%s", cardDetailBean.getMobile()));
        tvCarType.setText(String.format("车型：%s", cardDetailBean.getChe_type()));

        // 根据字段是否为0，输出其他服务
        StringBuilder other = new StringBuilder();
        // Each nonzero service count is appended as its name, the count and "次；". With xiaodu 2,
        // dala 1 and the rest 0, the text becomes "其他服务：车内消毒2次；打蜡1次；".
        other.append("其他服务：");
        if (cardDetailBean.getXiaodu() != 0) {
            other.append("车内消毒").append(cardDetailBean.getXiaodu()).append("次；");
        }
        if (cardDetailBean.getDala() != 0) {
            other.append("打蜡").append(cardDetailBean.getDala()).append("次；");
        }
        if (cardDetailBean.getDujing() != 0) {
            other.append("镀晶").append(cardDetailBean.getDujing()).append("次；");
        }
        if (cardDetailBean.getFengyou() != 0) {
            other.append("封釉").append(cardDetailBean.getFengyou()).append("次；");
        }
        if (cardDetailBean.getQingxi() != 0) {
            other.append("发动机清洗").append(cardDetailBean.getQingxi()).append("次；");
        }
        if (cardDetailBean.getPaoguang() != 0) {
            other.append("抛光").append(cardDetailBean.getPaoguang()).append("次；");
        }
        if (cardDetailBean.getKongtiao() != 0) {
            other.append("空调清洗").append(cardDetailBean.getKongtiao()).append("次；");
        }
        if (cardDetailBean.getLungu() != 0) {
            other.append("轮毂保养").append(cardDetailBean.getLungu()).append("次；");
        }
        if (cardDetailBean.getChuwei() != 0) {
            other.append("空调除味").append(cardDetailBean.getChuwei()).append("次；");
        }
        if (cardDetailBean.getChenei() != 0) {
            other.append("车内清洁").append(cardDetailBean.getChenei()).append("次；");
        }
        if (cardDetailBean.getJianche() != 0) {
            other.append("全车检测").append(cardDetailBean.getJianche()).append("次；");
        }
        if (cardDetailBean.getDingwei() != 0) {
            other.append("四轮定位").append(cardDetailBean.getDingwei()).append("次；");
        }
        // The text still ends with the full-width colon only when no service was appended, so all
        // counts at 0 give "其他服务：无".
        if (other.toString().endsWith("：")) {
            // 上面看都没有进，说明所有的服务都为0
            other.append("无");
        }
        tvOtherInfo.setText(other.toString());


        tvCardTime.setText(cardDetailBean.getCreated_at());

        // Entries here need a count above 0, whereas the service text above takes any nonzero
        // value. The order of these checks fixes the grid order, with washing first.
        List<CountBean> countBeans = new ArrayList<>();
        if (cardDetailBean.getZhong_leiji() > 0) {
            countBeans.add(new CountBean("洗车", cardDetailBean.getZhong_leiji()));
        }
        if (cardDetailBean.getXiaodu_leiji() > 0) {
            countBeans.add(new CountBean("车内消毒", cardDetailBean.getXiaodu_leiji()));
        }
        if (cardDetailBean.getDala_leiji() > 0) {
            countBeans.add(new CountBean("打蜡", cardDetailBean.getDala_leiji()));
        }
        if (cardDetailBean.getDujing_leiji() > 0) {
            countBeans.add(new CountBean("镀晶", cardDetailBean.getDujing_leiji()));
        }
        if (cardDetailBean.getFengyou_leiji() > 0) {
            countBeans.add(new CountBean("封釉", cardDetailBean.getFengyou_leiji()));
        }
        if (cardDetailBean.getQingxi_leiji() > 0) {
            countBeans.add(new CountBean("发动机清洗", cardDetailBean.getQingxi_leiji()));
        }
        if (cardDetailBean.getPaoguang_leiji() > 0) {
            countBeans.add(new CountBean("抛光", cardDetailBean.getPaoguang_leiji()));
        }
        if (cardDetailBean.getKongtiao_leiji() > 0) {
            countBeans.add(new CountBean("空调清洗", cardDetailBean.getKongtiao_leiji()));
        }
        if (cardDetailBean.getLungu_leiji() > 0) {
            countBeans.add(new CountBean("轮毂保养", cardDetailBean.getLungu_leiji()));
        }
        if (cardDetailBean.getChuwei_leiji() > 0) {
            countBeans.add(new CountBean("空调除味", cardDetailBean.getChuwei_leiji()));
        }
        if (cardDetailBean.getChenei_leiji() > 0) {
            countBeans.add(new CountBean("车内清洁", cardDetailBean.getChenei_leiji()));
        }
        if (cardDetailBean.getJianche_leiji() > 0) {
            countBeans.add(new CountBean("全车检测", cardDetailBean.getJianche_leiji()));
        }
        if (cardDetailBean.getDingwei_leiji() > 0) {
            countBeans.add(new CountBean("四轮定位", cardDetailBean.getDingwei_leiji()));
        }
        // The adapter gets a fresh list on each response, which is empty when every cumulative
        // count is 0 or less.
        countAdapter.setCountBeans(countBeans);

        // Records go to the history list as parsed from the response.
        adapter.setRecordsBeans(cardDetailBean.getRecords());
    }


    /**
     * Only the back arrow is bound to this handler, and it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
