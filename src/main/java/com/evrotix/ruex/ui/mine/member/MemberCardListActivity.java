/*
 * Lists the user's membership cards. initView attaches a CardAdapter to a vertical list and posts
 * the stored token to the card-list endpoint. A response with code 1 carries the cards in
 * data.data, which fastjson parses into CardBean objects for the adapter. Code 401 goes to
 * ActivityManager.logout, any other code shows msg, and any exception shows a parse-failure toast.
 */
package com.evrotix.ruex.ui.mine.member;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.CardAdapter;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.bean.CardBean;
import com.evrotix.ruex.util.ActivityManager;
import com.evrotix.ruex.util.PreferenceHelper;

import java.util.List;

import org.json.JSONObject;

public class MemberCardListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_cards)
    RecyclerView rvCards;
    /**
     * Created once in initView with this activity as context, then refilled on each successful
     * response.
     */
    private CardAdapter cardAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_card_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true)
                .init();
        tvTitle.setText("卡券");
        // 创建布局管理器，设置给RecyclerView
        rvCards.setLayoutManager(new LinearLayoutManager(this));
        // 创建适配器，设置给RecyclerView
        cardAdapter = new CardAdapter(this);
        // The adapter is set before the request so that the response only has to pass it a list.
        rvCards.setAdapter(cardAdapter);

        // 1、访问接口，获取会员卡列表
        getCardList();
    }

    /**
     * 获取会员卡列表
     */
    private void getCardList() {
        // Only the token is sent, and only onSuccess is handled.
        OkGo.<String>post("https://app.carwash.example/api/userCard")
                .params("token", PreferenceHelper.getValue(this, "token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            // 解析响应数据
                            JSONObject jsonObject = new JSONObject(response.body());
                            // The list sits under two data keys, as in
                            // {"code":1,"data":{"data":[...]}}. If the inner field is missing,
                            // getJSONObject or getString throws and the catch shows the failure
                            // toast.
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                // 获取data
                                JSONObject data = jsonObject.getJSONObject("data");
                                // 获取data下的元素data
                                String datas = data.getString("data");
                                // 转成List<CardBean>
                                List<CardBean> cardBeans = JSON.parseArray(datas, CardBean.class);
                                // 设置给适配器
                                cardAdapter.setCardBeans(cardBeans);
                            } else if (code == 401) {
                                // token失效，跳转到登录界面
                                ActivityManager.logout(MemberCardListActivity.this);
                            } else {
                                // A missing msg also throws and ends in the failure toast.
                                String msg = jsonObject.getString("msg");
                                Toast.makeText(MemberCardListActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Unlike on the card-detail screen, a failure here is both logged and
                            // shown to the user.
                            e.printStackTrace();
                            Toast.makeText(MemberCardListActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * The back arrow is the only bound click, and it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
