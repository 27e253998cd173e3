/*
 * Lists one section's stores or promoted goods in a two-column grid, fetched from the server one
 * page at a time. initView reads the "type" extra once and uses it to choose the title and which
 * one of two adapters to attach. It then binds pull-to-refresh to getList(1) and load-more to
 * getList(page + 1), and starts the first refresh. getList picks its endpoint and extra parameter
 * from the same type. On success it clears the adapter for page 1, appends the rows, closes the
 * refresh or load-more state, and moves page forward only when rows came back. Requests are tagged
 * with the activity so onDestroy can cancel any that are still pending.
 */
package com.evrotix.ruex.ui.home;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.PromotionAdapter;
import com.evrotix.ruex.adapter.WashStoreAdapter;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.base.MyApplication;
import com.evrotix.ruex.bean.PromotionBean;
import com.evrotix.ruex.bean.WashStoreBean;
import com.evrotix.ruex.util.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;


import org.json.JSONObject;

/**
 * The whole list behind one section of the home page, page by page: the wash stores ("洗车"), the
 * maintenance stores ("保养") or the goods on promotion ("商品"), asked for as that section asks,
 * for the stored position, city and area.
 */
public class MoreDiscountActivity extends BaseActivity {

    private TextView tvTitle;
    private SmartRefreshLayout smartLayout;
    private RecyclerView rvList;
    private String type;
    private WashStoreAdapter washStoreAdapter;
    private PromotionAdapter promotionAdapter;
    /**
     * The page last shown; a refresh asks for page 1, a load-more for the one after it.
     */
    private int page = 1;

    /**
     * The type string drives every branch: "商品" selects the goods list, "保养" only changes the
     * title, and any other value gets the wash-store title and adapter while also being sent as
     * the name parameter.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, MoreDiscountActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true).init();
        tvTitle = findViewById(R.id.tv_title);
        smartLayout = findViewById(R.id.smartLayout);
        rvList = findViewById(R.id.rv_list);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        type = getIntent().getStringExtra("type");
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        // Only one of the two adapters is ever created. Every later use of promotionAdapter or
        // washStoreAdapter therefore has to sit behind this same type test, or it meets a null
        // field.
        if ("商品".equals(type)) {
            tvTitle.setText("优惠商品");
            promotionAdapter = new PromotionAdapter(this);
            rvList.setAdapter(promotionAdapter);
        } else {
            tvTitle.setText("保养".equals(type) ? "保养优惠" : "洗车优惠");
            washStoreAdapter = new WashStoreAdapter(this);
            rvList.setAdapter(washStoreAdapter);
        }
        smartLayout.setOnRefreshListener(refreshLayout -> getList(1));
        // page holds the last page that returned rows. An empty load-more leaves it unchanged, so
        // the next attempt asks for the same page again.
        smartLayout.setOnLoadMoreListener(refreshLayout -> getList(page + 1));
        // autoRefresh fires the refresh listener, so the first load goes through getList(1)
        // exactly like a manual pull.
        smartLayout.autoRefresh();
    }

    /**
     * The goods come at data.data, the stores at data, as on the home page.
     */
    private void getList(int toPage) {
        // Position comes from the stored "lon" and "lat", and the city from "city_id". areas_id is
        // sent as an empty string when MyApplication.areaId is 0 and as its digits otherwise: 0
        // gives "" and 5 gives "5". screen and desc are always 1.
        PostRequest<String> postRequest = OkGo.<String>post("商品".equals(type)
                ? "https://app.carservice.example/api/life/promotion"
                : "https://app.carservice.example/api/life/carWash")
                .tag(this)
                .params("lon", PreferenceHelper.getValue(this, "lon"))
                .params("lat", PreferenceHelper.getValue(this, "lat"))
                .params("cities_id", PreferenceHelper.getIntValue(this, "city_id"))
                .params("areas_id", MyApplication.areaId == 0 ? "" : String.valueOf(MyApplication.areaId))
                .params("screen", 1)
                .params("desc", 1)
                .params("page", toPage);
        // Goods are filtered by the fixed gcid "28", while stores are filtered by the type string
        // itself as name.
        if ("商品".equals(type)) {
            postRequest.params("gcid", "28");
        } else {
            postRequest.params("name", type);
        }
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 1) {
                        int size;
                        if ("商品".equals(type)) {
                            List<PromotionBean> list = JSON.parseArray(jsonObject.getJSONObject("data").getString("data"), PromotionBean.class);
                            // Page 1 clears the old rows before the new ones are appended, so a
                            // refresh replaces the list instead of adding to it.
                            if (toPage == 1) {
                                promotionAdapter.remove();
                            }
                            promotionAdapter.setStoreBeans(list);
                            size = list.size();
                        } else {
                            List<WashStoreBean> list = JSON.parseArray(jsonObject.getString("data"), WashStoreBean.class);
                            if (toPage == 1) {
                                washStoreAdapter.removeAll();
                            }
                            washStoreAdapter.setWashStoreBeanList(list);
                            size = list.size();
                        }
                        // Page 1 always closes the refresh and re-enables load-more, even when it
                        // comes back empty. A later empty page closes with no-more-data, which
                        // stops load-more until the next refresh resets it.
                        if (toPage == 1) {
                            smartLayout.finishRefresh();
                            smartLayout.resetNoMoreData();
                            if (size == 0) {
                                Toast.makeText(MoreDiscountActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                            }
                        } else if (size > 0) {
                            smartLayout.finishLoadMore();
                        } else {
                            smartLayout.finishLoadMoreWithNoMoreData();
                        }
                        // Only a non-empty page moves the counter. For example, page 2 with rows
                        // followed by an empty page 3 leaves page at 2.
                        if (size > 0) {
                            page = toPage;
                        }
                    } else {
                        // One callback serves both refresh and load-more, so a code other than 1
                        // closes both states before showing the server's msg.
                        smartLayout.finishRefresh();
                        smartLayout.finishLoadMore();
                        Toast.makeText(MoreDiscountActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Unparsable JSON, or a reply missing the expected data level, ends up here.
                    // Both states are closed and a generic toast is shown.
                    e.printStackTrace();
                    smartLayout.finishRefresh();
                    smartLayout.finishLoadMore();
                    Toast.makeText(MoreDiscountActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error only stops the spinners. page is unchanged, so retrying asks for
                // the same page.
                smartLayout.finishRefresh();
                smartLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback reaches the views after
        // the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
