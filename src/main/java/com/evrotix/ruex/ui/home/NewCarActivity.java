/*
 * Shows new cars in a single-column list, with pull-to-refresh and paging against one fixed
 * endpoint. initView builds the list and adapter, binds refresh to getCars(1) and load-more to
 * getCars(page + 1), then starts an automatic refresh. getCars posts only the page number. It
 * clears the adapter on page 1, appends whatever came back, and advances page only when that page
 * was non-empty. onDestroy cancels the requests tagged with the activity.
 */
package com.evrotix.ruex.ui.home;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.CarAdapter;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.bean.CarBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;


import org.json.JSONObject;

/**
 * The new cars on sale (/api/cars/news, data.data), page by page; a row opens the car's page.
 */
public class NewCarActivity extends BaseActivity {

    private SmartRefreshLayout smartLayout;
    private CarAdapter carAdapter;
    /**
     * The page last shown; a refresh asks for page 1, a load-more for the one after it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true).init();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("新车");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        smartLayout = findViewById(R.id.smartLayout);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        carAdapter = new CarAdapter(this);
        rvList.setAdapter(carAdapter);
        smartLayout.setOnRefreshListener(refreshLayout -> getCars(1));
        // This works because page holds the last non-empty page. After an empty result it stays
        // put, so the next load-more asks for the same page.
        smartLayout.setOnLoadMoreListener(refreshLayout -> getCars(page + 1));
        smartLayout.autoRefresh();
    }

    private void getCars(int toPage) {
        OkGo.<String>post("https://app.shop.example/api/cars/news")
                .tag(this)
                .params("page", toPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("code") == 1) {
                                List<CarBean> list = JSON.parseArray(jsonObject.getJSONObject("data").getString("data"), CarBean.class);
                                // Clearing runs before setCarBeans below, so page 1 replaces the
                                // list and later pages append to it. Page 1 also resets
                                // no-more-data even when empty, while a later empty page ends
                                // paging.
                                if (toPage == 1) {
                                    carAdapter.removeData();
                                    smartLayout.finishRefresh();
                                    smartLayout.resetNoMoreData();
                                } else if (list.size() > 0) {
                                    smartLayout.finishLoadMore();
                                } else {
                                    smartLayout.finishLoadMoreWithNoMoreData();
                                }
                                // Runs for every successful reply. An empty list adds no rows but
                                // still passes through here.
                                carAdapter.setCarBeans(list);
                                // For example, page 3 with rows sets page to 3, so the next
                                // load-more asks for 4.
                                if (list.size() > 0) {
                                    page = toPage;
                                }
                            } else {
                                // The callback cannot tell a refresh from a load-more, so a code
                                // other than 1 closes both states and shows the server's msg.
                                smartLayout.finishRefresh();
                                smartLayout.finishLoadMore();
                                Toast.makeText(NewCarActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Reached when the body is not JSON or the rows are not at data.data.
                            // Both states close and a failure toast is shown.
                            e.printStackTrace();
                            smartLayout.finishRefresh();
                            smartLayout.finishLoadMore();
                            Toast.makeText(NewCarActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure stops the spinners without a message and leaves page
                        // as it was.
                        smartLayout.finishRefresh();
                        smartLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending callbacks that would otherwise touch smartLayout and carAdapter after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }
}
