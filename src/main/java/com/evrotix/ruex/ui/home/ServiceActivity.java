/*
 * Lists the stores of one category for the saved city, with pull-to-refresh, paged load-more, an
 * area filter and a sort popup. start passes the category name and id as extras, and initView
 * reads them and runs the first load. getStoreList resets to page 1 and replaces the list, while
 * getMoreStore asks for the next page and appends it. Both send the same filters: coordinates and
 * city id from preferences, plus the areaId and categoryId fields. Choosing an area or a sort
 * reloads page 1. All requests carry this activity as their tag and are cancelled in onDestroy.
 */
package com.evrotix.ruex.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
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
import com.lzy.okgo.request.PostRequest;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.StoreListAdapter;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.bean.AreaBean;
import com.evrotix.ruex.bean.StoreListBean;
import com.evrotix.ruex.ui.pop.MyPopWindow;
import com.evrotix.ruex.util.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ServiceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.rv_stores)
    RecyclerView rvStores;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Comes from the "id" extra and is sent as stores_cate0_id in every store request.
     */
    private String categoryId;
    private StoreListAdapter listAdapter;
    private MyPopWindow sortPop;
    private MyPopWindow regionPop;
    /**
     * The latest areas for the saved city. Position p in the region popup corresponds to index p -
     * 1 here.
     */
    private List<AreaBean> areaBeans;
    /**
     * Null until an area is chosen, "" after the whole-city entry, and otherwise the chosen area's
     * id as a string. It is sent as areas_id.
     */
    private String areaId;
    /**
     * The page most recently requested. getStoreList sets it to 1, and getMoreStore increments it
     * and rolls it back on error.
     */
    private int page = 0;

    /**
     * catName is used as both the screen title and the store-type label, and catId becomes the
     * category filter.
     */
    public static void start(Context context, String catName, String catId) {
        Intent starter = new Intent(context, ServiceActivity.class);
        starter.putExtra("type", catName);
        starter.putExtra("id", catId);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true).init();
        String cateName = getIntent().getStringExtra("type");
        tvTitle.setText(cateName);
        categoryId = getIntent().getStringExtra("id");
        tvStoreType.setText(cateName);
        // A pull-down reloads from page 1, and a pull-up fetches the next page.
        smartLayout.setOnRefreshListener(refreshLayout -> getStoreList());
        smartLayout.setOnLoadMoreListener(refreshLayout -> getMoreStore());
        rvStores.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new StoreListAdapter(this);
        rvStores.setAdapter(listAdapter);
        // The first page is requested here, when the views are set up.
        getStoreList();
    }

    @OnClick({R.id.iv_back, R.id.ll_region, R.id.ll_type, R.id.ll_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_region:
                // The areas are fetched again on every tap. The popup appears only when a response
                // with code 1 arrives, so a failure shows nothing.
                getCityArea();
                break;
            case R.id.ll_type:
                break;
            case R.id.ll_sort:
                initSortPop();
                break;
        }
    }

    /**
     * A new popup with two fixed entries is built on each tap. Choosing an entry updates the
     * label, closes the popup and reloads page 1.
     */
    private void initSortPop() {
        List<String> sorts = new ArrayList<>();
        sorts.add("默认排序");
        sorts.add("从近到远");
        sortPop = new MyPopWindow(this);
        sortPop.setItems(sorts);
        sortPop.setBackgroundColor(Color.TRANSPARENT);
        sortPop.setSelectItem(position -> {
            tvSort.setText(sorts.get(position));
            sortPop.dismiss();
            getStoreList();
        });
        sortPop.showPopupWindow(llSelect);
    }


    private void getCityArea() {
        PostRequest<String> postRequest = OkGo.<String>post("https://app.example/api/areas")
                .params("city_id", PreferenceHelper.getIntValue(this, "city_id"))
                .tag(this);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 1) {
                        areaBeans = JSON.parseArray(jsonObject.getString("data"), AreaBean.class);
                        initAreaPop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The whole-city label is placed before the area names. For example, with areas A and B the
     * list is [whole city, A, B], and tapping position 2 sets areaId to B's id, which is areaBeans
     * index 1.
     */
    private void initAreaPop() {
        List<String> areas = new ArrayList<>();
        areas.add("全市");
        for (AreaBean b : areaBeans) {
            areas.add(b.getName());
        }
        regionPop = new MyPopWindow(this);
        regionPop.setItems(areas);
        regionPop.setBackgroundColor(Color.TRANSPARENT);
        regionPop.setSelectItem(position -> {
            tvRegion.setText(areas.get(position));
            // Entry 0 is the whole city, the rest map onto areaBeans shifted by one
            if (position == 0) {
                areaId = "";
            } else {
                areaId = String.valueOf(areaBeans.get(position - 1).getId());
            }
            regionPop.dismiss();
            getStoreList();
        });
        regionPop.showPopupWindow(llSelect);
    }

    private void getStoreList() {
        // Resetting to 1 means the next load-more asks for page 2.
        page = 1;
        // Coordinates and city id come from preferences, and the area and category come from the
        // fields. The page is always 1 here.
        PostRequest<String> postRequest = OkGo.<String>post("https://app.example/api/life/stores")
                .tag(this)
                .params("lon", PreferenceHelper.getValue(this, "lon"))
                .params("lat", PreferenceHelper.getValue(this, "lat"))
                .params("cities_id", PreferenceHelper.getIntValue(this, "city_id"))
                .params("areas_id", areaId)
                .params("stores_cate0_id", categoryId)
                .params("desc", "1")
                .params("page", page);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 1) {
                        // The store array is nested at data.list.data in the response.
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject list = data.getJSONObject("list");
                        List<StoreListBean> sl = JSON.parseArray(list.getString("data"), StoreListBean.class);
                        // A non-empty result replaces the adapter's items and scrolls to the top.
                        // An empty result clears the old items, marks no more data and shows a
                        // toast.
                        if (sl.size() != 0) {
                            smartLayout.finishRefresh();
                            listAdapter.removeAll();
                            listAdapter.setStoreListBeans(sl);
                            rvStores.smoothScrollToPosition(0);
                        } else {
                            smartLayout.finishRefreshWithNoMoreData();
                            listAdapter.removeAll();
                            Toast.makeText(ServiceActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // An error code still ends the refresh animation before the server's
                        // message is shown.
                        smartLayout.finishRefresh();
                        Toast.makeText(ServiceActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Any exception raised while ending the refresh is logged instead of escaping the
                // callback.
                try {
                    smartLayout.finishRefresh();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    private void getMoreStore() {
        // Incremented before the request, and rolled back if the request fails.
        page++;
        // Same filters as getStoreList, but with the incremented page number.
        PostRequest<String> postRequest = OkGo.<String>post("https://app.example/api/life/stores")
                .tag(this)
                .params("lon", PreferenceHelper.getValue(this, "lon"))
                .params("lat", PreferenceHelper.getValue(this, "lat"))
                .params("cities_id", PreferenceHelper.getIntValue(this, "city_id"))
                .params("areas_id", areaId)
                .params("stores_cate0_id", categoryId)
                .params("desc", "1")
                .params("page", page);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject list = data.getJSONObject("list");
                        List<StoreListBean> sl = JSON.parseArray(list.getString("data"), StoreListBean.class);
                        // A non-empty page is appended. An empty page marks the list as having no
                        // more data.
                        if (sl.size() > 0) {
                            listAdapter.addStoreBeans(sl);
                            smartLayout.finishLoadMore();
                        }else {
                            smartLayout.finishLoadMoreWithNoMoreData();
                        }

                    } else {
                        // An error code ends the load-more animation, but page is not rolled back
                        // here.
                        smartLayout.finishLoadMore();
                        Toast.makeText(ServiceActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // For example, if page 3 fails after page 2 loaded, page returns to 2 and the next
                // pull asks for page 3 again.
                page--;
                smartLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests are cancelled only when the activity is destroyed, so a response that arrives
        // while it is stopped still updates the list.
        OkGo.getInstance().cancelTag(this);
    }
}
