/*
 * Shows the signed-in user's orders in one RecyclerView. Four tabs filter the orders endpoint by
 * payment status and use state, and a fifth tab switches to the bill endpoint and a second
 * adapter. initView reads the starting tab from the "item" extra, sets the filters and loads page
 * 1. The load-more listener then fetches the next page from whichever list the type field selects.
 * A 401 clears the stored token and opens LoginActivity, and onActivityResult reruns the
 * interrupted first-page or next-page load once login returns RESULT_OK.
 */
package com.evrotix.ruex.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.BuyOrderAdapter;
import com.evrotix.ruex.adapter.OrderAdapter;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.bean.BuyOrderBean;
import com.evrotix.ruex.bean.OrderBean;
import com.evrotix.ruex.ui.login.LoginActivity;
import com.evrotix.ruex.util.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.json.JSONObject;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tv_pending_pay)
    TextView tvPendingPay;
    @BindView(R.id.tv_pending_use)
    TextView tvPendingUse;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * Page counter for the bill list. getBuyOrder resets it to 1, getMoreBuyOrder advances it
     * before sending, and only an unreadable response steps it back.
     */
    private int billPage;
    /**
     * Current page of the order list, shared by both loaders. getOrderList resets it to 1, so the
     * first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Together with isUse this picks the tab filter: "" and "" for all orders, "0" and "" for
     * pending payment, "1" and "0" for pending use, "1" and "1" for complete.
     */
    private String status;//订单状态:0未付款1已付款
    private String isUse;//是否使用:0未使用1已使用
    /**
     * Request codes for the login screen. RE_FIRST makes onActivityResult rerun getOrderList, and
     * RE_NEXT makes it rerun getMoreOrder.
     */
    private static final int RE_FIRST = 101;
    private static final int RE_NEXT = 102;
    private OrderAdapter orderAdapter;
    private BuyOrderAdapter buyOrderAdapter;
    /**
     * Chooses which loader the load-more listener calls. It is 0 until the bill tab sets it to 1,
     * and each order tab sets it back to 0.
     */
    private byte type;//0订单列表 1账单列表

    /**
     * The item value picks the starting tab, from 0 to 3. Any other value matches no case in
     * initView, so status and isUse stay null and no tab is highlighted before the first load.
     */
    public static void start(Context context, int item) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true)
                .init();
        tvTitle.setText("我的订单");
        rvOrders.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderAdapter(this);
        buyOrderAdapter = new BuyOrderAdapter();
        rvOrders.setAdapter(orderAdapter);
        // Pull-to-refresh is off, so reloading the first page happens only through tab clicks or a
        // login result; only load-more stays active.
        smartLayout.setEnableRefresh(false);
        smartLayout.setEnableOverScrollBounce(true);
        // Dispatches on type at the moment the user scrolls, so the list shown and the page
        // fetched stay in step after a tab switch.
        smartLayout.setOnLoadMoreListener(refreshLayout -> {
            if (type == 0) {
                getMoreOrder();
            } else {
                getMoreBuyOrder();
            }
        });
        // The default of -1 applies when the activity is started without the extra.
        int item = getIntent().getIntExtra("item", -1);
        // These cases mirror the four order-tab branches of onViewClicked, so opening on a tab
        // gives the same filters as tapping it.
        switch (item) {
            case 0:
                type = 0;
                rvOrders.setAdapter(orderAdapter);
                status = "";
                isUse = "";
                break;
            case 1:
                type = 0;
                rvOrders.setAdapter(orderAdapter);
                status = "0";
                isUse = "";
                break;
            case 2:
                type = 0;
                rvOrders.setAdapter(orderAdapter);
                status = "1";
                isUse = "0";
                break;
            case 3:
                type = 0;
                rvOrders.setAdapter(orderAdapter);
                status = "1";
                isUse = "1";
                break;
        }
        setSelect(item);
        getOrderList();
    }

    private void getOrderList() {
        // Resetting here keeps a tab switch from continuing the previous tab's paging.
        page = 1;
        PostRequest request = OkGo.<String>post("https://app.shop.example/api/life/orders/lists")
                .tag(this)
                .params("token", PreferenceHelper.getValue(this, "token"))
                .params("status", status)
                .params("is_use", isUse)
                .params("page", page);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    List<OrderBean> orderBeans;
                    if (code == 1) {
                        // The old list is cleared only on code 1, so an error or login redirect
                        // leaves the previous rows visible. An empty result clears the list and
                        // then shows the no-data toast.
                        orderAdapter.removeAll();
                        JSONObject data = jsonObject.getJSONObject("data");
                        orderBeans = JSON.parseArray(data.getString("data"), OrderBean.class);
                        if (orderBeans.size() == 0) {
                            Toast.makeText(OrderActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        } else {
                            // Jumps back to the top so a new tab's first page is not shown at the
                            // old scroll position.
                            rvOrders.smoothScrollToPosition(0);
                            orderAdapter.setOrderBeans(orderBeans);
                        }
                    } else if (code == 401) {
                        // The stored token is emptied before the login screen opens. RE_FIRST
                        // makes a successful login reload page 1.
                        PreferenceHelper.putValue(OrderActivity.this, "token", "");
                        startActivityForResult(new Intent(OrderActivity.this, LoginActivity.class), RE_FIRST);
                    } else {
                        Toast.makeText(OrderActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //获取更多订单
    private void getMoreOrder() {
        // Advances before the request is sent; a 401 or an unreadable response steps it back.
        page++;
        PostRequest request = OkGo.<String>post("https://app.shop.example/api/life/orders/lists")
                .tag(this)
                .params("token", PreferenceHelper.getValue(this, "token"))
                .params("status", status)
                .params("is_use", isUse)
                .params("page", page);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    List<OrderBean> orderBeans;
                    if (code == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        orderBeans = JSON.parseArray(data.getString("data"), OrderBean.class);
                        // An empty page tells the footer there is no more data, which stops
                        // further load-more calls until a tab click calls resetNoMoreData.
                        if (orderBeans.size() == 0) {
                            smartLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            smartLayout.finishLoadMore();
                            orderAdapter.addOrderBeans(orderBeans);
                        }
                    } else if (code == 401) {
                        smartLayout.finishLoadMore();
                        // Undoes the advance so the retry lands on the same page. For example,
                        // page 2 becomes 3 and the request gets a 401, so page goes back to 2, and
                        // after login getMoreOrder asks for 3 again.
                        page--;
                        PreferenceHelper.putValue(OrderActivity.this, "token", "");
                        startActivityForResult(new Intent(OrderActivity.this, LoginActivity.class), RE_NEXT);
                    } else {
                        smartLayout.finishLoadMore();
                        Toast.makeText(OrderActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    page--;
                    smartLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Handles the back button and all five tabs. Each tab sets type, the highlight, the filters
     * and the adapter before loading, because the loaders and the load-more listener read these
     * fields.
     */
    @OnClick({R.id.iv_back, R.id.tv_all_order, R.id.tv_pending_pay, R.id.tv_pending_use, R.id.tv_complete, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_order:
                type = 0;
                setSelect(0);
                status = "";
                isUse = "";
                rvOrders.setAdapter(orderAdapter);
                // Clears the no-more-data state that an earlier tab may have reached, so load-more
                // works again on the new list.
                smartLayout.resetNoMoreData();
                getOrderList();
                break;
            case R.id.tv_pending_pay:
                type = 0;
                setSelect(1);
                status = "0";
                isUse = "";
                rvOrders.setAdapter(orderAdapter);
                smartLayout.resetNoMoreData();
                getOrderList();
                break;
            case R.id.tv_pending_use:
                type = 0;
                setSelect(2);
                status = "1";
                isUse = "0";
                rvOrders.setAdapter(orderAdapter);
                smartLayout.resetNoMoreData();
                getOrderList();
                break;
            case R.id.tv_complete:
                type = 0;
                setSelect(3);
                status = "1";
                isUse = "1";
                rvOrders.setAdapter(orderAdapter);
                smartLayout.resetNoMoreData();
                getOrderList();
                break;
            case R.id.tv_buy:
                // Setting type to 1 routes later load-more calls to getMoreBuyOrder. status and
                // isUse are left as they were because the bill requests do not send them.
                type = 1;
                setSelect(4);
                rvOrders.setAdapter(buyOrderAdapter);
                smartLayout.resetNoMoreData();
                getBuyOrder();
                break;
        }
    }

    /**
     * Loads the first bill page with only the token. Any code other than 1 is ignored without a
     * message, and there is no login redirect here.
     */
    private void getBuyOrder() {
        billPage = 1;
        PostRequest request = OkGo.<String>post("https://app.shop.example/api/life/orders/bill")
                .tag(this)
                .params("token", PreferenceHelper.getValue(this, "token"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    List<BuyOrderBean> buyOrderBeans;
                    if (code == 1) {
                        // The bill list is cleared only when the response succeeds, then filled
                        // with the parsed rows.
                        buyOrderAdapter.removeOrders();
                        JSONObject data = jsonObject.getJSONObject("data");
                        buyOrderBeans = JSON.parseArray(data.getString("data"), BuyOrderBean.class);
                        buyOrderAdapter.setBuyOrderBeans(buyOrderBeans);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the next bill page by billPage. An empty result ends the load-more footer, and the
     * parsed rows, even an empty list, are handed to setBuyOrderBeans.
     */
    private void getMoreBuyOrder() {
        billPage++;
        PostRequest request = OkGo.<String>post("https://app.shop.example/api/life/orders/bill")
                .tag(this)
                .params("token", PreferenceHelper.getValue(this, "token"))
                .params("page", billPage);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.getInt("code");
                    List<BuyOrderBean> buyOrderBeans;
                    if (code == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        buyOrderBeans = JSON.parseArray(data.getString("data"), BuyOrderBean.class);
                        if (buyOrderBeans.size() == 0) {
                            smartLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            smartLayout.finishLoadMore();
                        }
                        buyOrderAdapter.setBuyOrderBeans(buyOrderBeans);
                    } else {
                        // Any other code only finishes the footer; billPage keeps its advanced
                        // value.
                        smartLayout.finishLoadMore();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    billPage--;
                    smartLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Clears every tab's selected state and hides all five indicator views, then marks one.
     * Indexes 0 to 4 map to all orders, pending pay, pending use, complete and bill, and any other
     * value leaves all tabs cleared.
     */
    private void setSelect(int item) {
        tvAllOrder.setSelected(false);
        tvPendingPay.setSelected(false);
        tvPendingUse.setSelected(false);
        tvComplete.setSelected(false);
        tvBuy.setSelected(false);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        view5.setVisibility(View.GONE);
        switch (item) {
            case 0:
                tvAllOrder.setSelected(true);
                view1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvPendingPay.setSelected(true);
                view2.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvPendingUse.setSelected(true);
                view3.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvComplete.setSelected(true);
                view4.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvBuy.setSelected(true);
                view5.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login reruns a load; a cancelled login leaves the list as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RE_FIRST) {
                getOrderList();
            } else if (requestCode == RE_NEXT) {
                getMoreOrder();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request tagged with this activity, so no callback runs for a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires onViewClicked through
        // OrderActivity_ViewBinding.
        ButterKnife.bind(this);
    }


}
