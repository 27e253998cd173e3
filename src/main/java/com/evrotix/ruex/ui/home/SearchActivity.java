/*
 * Search screen that lets the user look up goods or stores by keyword. While the box is empty it
 * shows saved history as tappable labels; otherwise it shows a paged result list. Goods mode (type
 * 0) is the default and is reached from the keyboard search action, the search button, the product
 * tab or a history label; store mode (type 1) is reached only from the store tab. Every query
 * reads the stored lon, lat and city_id preferences and is skipped when no longitude is stored.
 * The first request of a search resets its page counter and replaces the list; load-more requests
 * raise the counter and ask for the next page until an empty page ends loading.
 */
package com.evrotix.ruex.ui.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.donkingliang.labels.LabelsView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.SearchGoodsAdapter;
import com.evrotix.ruex.adapter.StoreListAdapter;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.bean.SearchGoods;
import com.evrotix.ruex.bean.StoreListBean;
import com.evrotix.ruex.util.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.json.JSONObject;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.cl_history)
    ConstraintLayout clHistory;
    @BindView(R.id.rv_search_content)
    RecyclerView rvSearchContent;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.cl_items)
    ConstraintLayout clItems;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Saved search keywords shown as labels. Reloaded from preferences whenever the box empties or
     * history is cleared, and indexed by label position in the click handler, so it must match
     * what was last passed to setLabels.
     */
    private List<String> historyList;
    /**
     * Both adapters share rvSearchContent and the one matching type is attached; neither is
     * cleared when the other takes its place.
     */
    private StoreListAdapter listAdapter;
    private SearchGoodsAdapter goodsAdapter;
    /**
     * Result mode: 0 lists goods through goodsAdapter, 1 lists stores through listAdapter. The
     * load-more handler branches on it.
     */
    private byte type = 0;
    @BindView(R.id.iv_distance_up)
    ImageView ivDistanceUp;
    @BindView(R.id.iv_distance_down)
    ImageView ivDistanceDown;
    @BindView(R.id.iv_price_up)
    ImageView ivPriceUp;
    @BindView(R.id.iv_price_down)
    ImageView ivPriceDown;
    @BindView(R.id.cl_rank)
    ConstraintLayout clRank;

    /**
     * Sort key sent as the screen parameter of goods queries: 1 after a distance tap, 2 after a
     * price tap, starting at 2.
     */
    private int arrayType = 2;

    /**
     * Sort direction sent as desc, toggling between 1 and 2. A value of 1 pairs with the up arrow
     * highlighted and 2 with the down arrow; switching sort key resets it to 1.
     */
    private int desc = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Sets up the status bar, history labels, list and listeners. goodsAdapter is attached first
     * because goods is the starting mode.
     */
    @Override
    protected void initView() {
        // Dark status bar icons on a white bar, with content kept clear of the system bars.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.colorWhite).fitsSystemWindows(true).init();
        loadHistory();
        initLabels();

        rvSearchContent.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new StoreListAdapter(this);
        goodsAdapter = new SearchGoodsAdapter(this);
        rvSearchContent.setAdapter(goodsAdapter);
        // Focuses the search box with the cursor at the start so typing can begin at once.
        etSearchContent.requestFocus();
        etSearchContent.setSelection(0);

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s and acts only once it is empty: the history panel
                // returns, results hide, and history is reloaded so searches saved since the last
                // load appear as labels.
                if (TextUtils.isEmpty(etSearchContent.getText().toString())) {
                    clHistory.setVisibility(View.VISIBLE);
                    llResult.setVisibility(View.GONE);
                    loadHistory();
                    initLabels();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Pull-to-refresh is off; the layout is used only for load-more, with finishLoadMore or
        // finishLoadMoreWithNoMoreData closing each attempt.
        smartLayout.setEnableRefresh(false);
        smartLayout.setOnLoadMoreListener(refreshLayout -> {
            if (type == 0) {
                // A goods list under 10 rows is treated as complete and ends loading without a
                // request. For example, 7 results stop here, while 10 or more lead to a request
                // for the next page. Store mode always requests the next page.
                if (goodsAdapter.getItemCount() < 10) {
                    smartLayout.finishLoadMoreWithNoMoreData();
                } else {
                    getMoreGoods();
                }
            } else {
                getMoreStore(etSearchContent.getText().toString().trim());
            }
        });

        // Only the keyboard search action is handled, running a goods query. Returning false
        // leaves the event unconsumed, so the default editor handling still runs.
        etSearchContent.setOnEditorActionListener((textView, i, keyEvent) -> {
            switch (i) {
                case EditorInfo.IME_ACTION_SEARCH:
                    type = 0;
                    clRank.setVisibility(View.VISIBLE);
                    getGoods();
                    rvSearchContent.setAdapter(goodsAdapter);
                    break;
            }
            return false;
        });
    }

    /**
     * Rebinds labels to the current historyList and replaces the click listener, so position
     * always indexes the list the labels were built from.
     */
    private void initLabels() {
        labels.setLabels(historyList);
        labels.setOnLabelClickListener((label, data, position) -> {
            // Setting non-empty text fires onTextChanged, which does nothing for non-empty input,
            // so the panels are switched here by hand.
            etSearchContent.setText(historyList.get(position));
            clHistory.setVisibility(View.GONE);
            llResult.setVisibility(View.VISIBLE);
            selectItem(0);
            type = 0;
            clRank.setVisibility(View.VISIBLE);
            rvSearchContent.setAdapter(goodsAdapter);
            // Calls searchGoods directly rather than getGoods, so the tapped keyword is not saved
            // to history again and no empty check is made.
            searchGoods(historyList.get(position));
        });
    }

    /**
     * The list is reassigned, not edited, so labels must be rebound with initLabels or setLabels
     * afterwards.
     */
    private void loadHistory() {
        historyList = PreferenceHelper.getSearchList(this);
    }

    int page = 1;
    int goodsPage = 0;

    /**
     * Single click handler for the back, tab, search, sort and clear-history views. Each tab or
     * search branch sets type and attaches the matching adapter, so load-more and the shown rows
     * stay in step.
     */
    @OnClick({R.id.iv_delete, R.id.tv_store, R.id.tv_product, R.id.tv_search, R.id.cl_distance, R.id.cl_price, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_store:
                selectItem(1);
                clRank.setVisibility(View.GONE);
                type = 1;
                rvSearchContent.setAdapter(listAdapter);
                // searchData checks and saves the keyword before the store query; unlike getGoods,
                // it does not switch the history and result panels.
                searchData();
                break;
            case R.id.tv_product:
                selectItem(0);
                clRank.setVisibility(View.VISIBLE);
                type = 0;
                rvSearchContent.setAdapter(goodsAdapter);
                getGoods();
                break;
            case R.id.tv_search:
                type = 0;
                clRank.setVisibility(View.VISIBLE);
                getGoods();
                rvSearchContent.setAdapter(goodsAdapter);
                break;
            // Tapping the active sort key flips desc; tapping the other key switches to it with
            // desc reset to 1. From the start state (arrayType 2, desc 1), a distance tap gives
            // arrayType 1, desc 1; a second distance tap gives desc 2; a price tap then gives
            // arrayType 2, desc 1.
            case R.id.cl_distance:
                if (arrayType == 1) {
                    if (desc == 1) {
                        desc = 2;
                        ivDistanceUp.setImageResource(R.drawable.up_normal_shape);
                        ivDistanceDown.setImageResource(R.drawable.down_select_shape);
                    } else {
                        desc = 1;
                        ivDistanceUp.setImageResource(R.drawable.up_select_shape);
                        ivDistanceDown.setImageResource(R.drawable.down_normal_shape);

                    }

                } else {
                    arrayType = 1;
                    desc = 1;
                    ivDistanceUp.setImageResource(R.drawable.up_select_shape);
                    ivDistanceDown.setImageResource(R.drawable.down_normal_shape);
                }
                // The other key's arrows are cleared because only one key is active. The new order
                // takes effect by rerunning the goods query, which also resets paging.
                ivPriceUp.setImageResource(R.drawable.up_normal_shape);
                ivPriceDown.setImageResource(R.drawable.down_normal_shape);
                getGoods();
                break;
            case R.id.cl_price:
                if (arrayType == 2) {
                    if (desc == 1) {
                        desc = 2;
                        ivPriceUp.setImageResource(R.drawable.up_normal_shape);
                        ivPriceDown.setImageResource(R.drawable.down_select_shape);
                    } else {
                        desc = 1;
                        ivPriceUp.setImageResource(R.drawable.up_select_shape);
                        ivPriceDown.setImageResource(R.drawable.down_normal_shape);

                    }
                } else {
                    arrayType = 2;
                    desc = 1;
                    ivPriceUp.setImageResource(R.drawable.up_select_shape);
                    ivPriceDown.setImageResource(R.drawable.down_normal_shape);
                }
                ivDistanceUp.setImageResource(R.drawable.up_normal_shape);
                ivDistanceDown.setImageResource(R.drawable.down_normal_shape);
                getGoods();
                break;
            // Clears stored history, then rereads and rebinds it so the labels reflect the emptied
            // list.
            case R.id.iv_delete:
                PreferenceHelper.clearHistory(this);
                historyList = PreferenceHelper.getSearchList(this);
                labels.setLabels(historyList);
                break;
        }
    }

    /**
     * Highlights one tab: 0 marks the product tab and shows view2, and any other value marks the
     * store tab and shows view1.
     */
    private void selectItem(int i) {
        if (i == 0) {
            tvStore.setTextColor(ContextCompat.getColor(this, R.color.colorFont6));
            tvProduct.setTextColor(ContextCompat.getColor(this, R.color.colorSearch));
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
        } else {
            tvStore.setTextColor(ContextCompat.getColor(this, R.color.colorSearch));
            tvProduct.setTextColor(ContextCompat.getColor(this, R.color.colorFont6));
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
        }
    }


    /**
     * Empty trimmed input only shows a toast; otherwise the keyword is saved to history before the
     * store query.
     */
    private void searchData() {
        String search = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(search)) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else {
            PreferenceHelper.saveSearchHistory(search, this);
            selectItem(1);
            search(search);
        }
    }


    private void search(String search) {
        // Without a stored longitude nothing is sent and the screen is left as it is.
        if (TextUtils.isEmpty(PreferenceHelper.getValue(this, "lon"))) {
            return;
        }
        // A new store search restarts paging and clears any no-more-data state left by an earlier
        // exhausted search, so load-more works again.
        page = 1;
        smartLayout.resetNoMoreData();
        OkGo.<String>post("https://app.shop.example/api/life/stores")
                .params("lon", PreferenceHelper.getValue(this, "lon"))
                .params("lat", PreferenceHelper.getValue(this, "lat"))
                .params("cities_id", PreferenceHelper.getIntValue(this, "city_id"))
                .params("keywords", search)
                .params("page", "")

                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Store rows come back under data.list.data. A code other than 1 shows
                            // the server msg, and a parse error or missing key is only printed,
                            // leaving the list unchanged.
                            if (jsonObject.getInt("code") == 1) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("list");
                                List<StoreListBean> list = JSON.parseArray(jsonObject1.getString("data"), StoreListBean.class);
                                // An empty result hides the whole refresh layout and shows the
                                // empty view; the layout becomes visible again only when a later
                                // search returns rows.
                                if (list.size() == 0) {
                                    Toast.makeText(SearchActivity.this, "没有找到相关的门店", Toast.LENGTH_SHORT).show();
                                    llEmpty.setVisibility(View.VISIBLE);
                                    smartLayout.setVisibility(View.GONE);
                                } else {
                                    // Old rows are removed before the new first page is set, so
                                    // results from a previous keyword do not remain.
                                    listAdapter.removeAll();
                                    llEmpty.setVisibility(View.GONE);
                                    smartLayout.setVisibility(View.VISIBLE);
                                    listAdapter.setStoreListBeans(list);
                                }
                            } else {
                                Toast.makeText(SearchActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the next store page for the given keyword. It resets nothing and relies on page as
     * left by the last search() call.
     */
    private void getMoreStore(String search) {
        if (TextUtils.isEmpty(PreferenceHelper.getValue(this, "lon"))) {
            return;
        }
        page++;
        OkGo.<String>post("https://app.shop.example/api/life/stores")
                .params("lon", PreferenceHelper.getValue(this, "lon"))
                .params("lat", PreferenceHelper.getValue(this, "lat"))
                .params("cities_id", PreferenceHelper.getIntValue(this, "city_id"))
                .params("keywords", search)
                .params("page", page)

                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("code") == 1) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("list");
                                List<StoreListBean> list = JSON.parseArray(jsonObject1.getString("data"), StoreListBean.class);
                                // A non-empty page is added and an empty one marks the end until
                                // search() resets it. A non-1 code still finishes the load, so the
                                // footer stops.
                                if (list.size() > 0) {
                                    listAdapter.addStoreBeans(list);
                                    smartLayout.finishLoadMore();
                                } else {
                                    smartLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                smartLayout.finishLoadMore();
                                Toast.makeText(SearchActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * 搜索商品
     */

    private void getGoods() {
        // Empty trimmed input only shows a toast. Otherwise the keyword is saved to history, the
        // result panel is shown and the product tab is selected before the query.
        String search = etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(search)) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        } else {
            PreferenceHelper.saveSearchHistory(search, this);
            clHistory.setVisibility(View.GONE);
            llResult.setVisibility(View.VISIBLE);
            selectItem(0);
            searchGoods(search);
        }
    }

    /**
     * Runs the first goods query with the current sort key and direction. Goods rows are read from
     * data.data, not data.list.data as for stores.
     */
    private void searchGoods(String content) {
        if (TextUtils.isEmpty(PreferenceHelper.getValue(this, "lon"))) {
            return;
        }
        // Restarts goods paging and clears any earlier no-more-data state; no page parameter is
        // sent on this first request.
        goodsPage = 1;
        smartLayout.resetNoMoreData();
        OkGo.<String>post("https://app.shop.example/api/life/seekGoods")
                .params("lon", PreferenceHelper.getValue(this, "lon"))
                .params("lat", PreferenceHelper.getValue(this, "lat"))
                .params("cities_id", PreferenceHelper.getIntValue(this, "city_id"))
                .params("name", content)
                .params("screen", arrayType)
                .params("desc", desc)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("code") == 1) {
                                List<SearchGoods> list = JSON.parseArray(jsonObject.getJSONObject("data").getString("data"), SearchGoods.class);
                                if (list.size() == 0) {
                                    Toast.makeText(SearchActivity.this, "没有找到相关的产品", Toast.LENGTH_SHORT).show();
                                    smartLayout.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    smartLayout.setVisibility(View.VISIBLE);
                                    llEmpty.setVisibility(View.GONE);
                                    // The list is cleared before new rows are set, so a re-sort or
                                    // a new keyword replaces the previous results.
                                    goodsAdapter.removeData();
                                    goodsAdapter.setSearchGoods(list);
                                }
                            } else {
                                Toast.makeText(SearchActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Requests the next goods page with the current sort key and direction, reading the keyword
     * straight from the box without trimming.
     */
    private void getMoreGoods() {
        if (TextUtils.isEmpty(PreferenceHelper.getValue(this, "lon"))) {
            return;
        }
        goodsPage++;
        OkGo.<String>post("https://app.shop.example/api/life/seekGoods")
                .params("lon", PreferenceHelper.getValue(this, "lon"))
                .params("lat", PreferenceHelper.getValue(this, "lat"))
                .params("cities_id", PreferenceHelper.getIntValue(this, "city_id"))
                .params("name", etSearchContent.getText().toString())
                .params("screen", arrayType)
                .params("desc", desc)
                .params("page", goodsPage)

                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("code") == 1) {
                                List<SearchGoods> list = JSON.parseArray(jsonObject.getJSONObject("data").getString("data"), SearchGoods.class);
                                // Non-empty pages finish the load and hand their rows to
                                // goodsAdapter. An empty page stops load-more until searchGoods
                                // resets it.
                                if (list.size() > 0) {
                                    smartLayout.finishLoadMore();
                                    goodsAdapter.setSearchGoods(list);
                                } else {
                                    smartLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                smartLayout.finishLoadMore();
                                Toast.makeText(SearchActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback touches views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }
}
