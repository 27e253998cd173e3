/*
 * Lists stores for the stored position and city, with refresh and paging driven by the page field.
 * onCreateView binds refresh to getStoreList and load-more to getMoreStore, and starts the first
 * load itself. Both build their request through storeRequest, which reads page when it is called,
 * so each sets page first. getStoreList replaces the adapter's rows and getMoreStore appends to
 * them. Requests are tagged with this fragment and cancelled when its view is destroyed.
 */
package com.evrotix.ruex.ui.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.StoreListAdapter;
import com.evrotix.ruex.bean.StoreListBean;
import com.evrotix.ruex.config.NetUrl;
import com.evrotix.ruex.util.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.json.JSONObject;

/**
 * The Store tab: the stores of the chosen city, nearest first, 10 a page. Pull-to-refresh reloads
 * page 1, load-more appends the next page. A row opens the store, its goods open the product.
 */
public class StoreFragment extends Fragment {

    private SmartRefreshLayout smartLayout;
    private RecyclerView rvStores;
    private StoreListAdapter listAdapter;
    /**
     * getStoreList sets this to 1, and getMoreStore increments it before requesting.
     */
    private int page = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_store, container, false);
        smartLayout = rootView.findViewById(R.id.smartLayout);
        rvStores = rootView.findViewById(R.id.rv_stores);
        smartLayout.setOnRefreshListener(refreshLayout -> getStoreList());
        smartLayout.setOnLoadMoreListener(refreshLayout -> getMoreStore());
        rvStores.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new StoreListAdapter(getContext());
        rvStores.setAdapter(listAdapter);
        // The first load is called directly, not through the refresh listener.
        getStoreList();
        return rootView;
    }

    /** The request of the page in "page", nearest first, in the stored city. */
    private PostRequest<String> storeRequest() {
        // The city id is sent as the stored int, lon and lat as stored strings, and desc as the
        // string "1".
        return OkGo.<String>post(NetUrl.STORE_LIST)
                .tag(this)
                .params("lon", PreferenceHelper.getValue(getContext(), "lon"))
                .params("lat", PreferenceHelper.getValue(getContext(), "lat"))
                .params("cities_id", PreferenceHelper.getIntValue(getContext(), "city_id"))
                .params("desc", "1")
                .params("page", page);
    }

    private void getStoreList() {
        // Reset before storeRequest reads it, so a refresh always asks for page 1 whatever paging
        // came before.
        page = 1;
        storeRequest().execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("code") == 1) {
                                // The rows sit at data.list.data. A missing level throws and falls
                                // to the catch below.
                                JSONObject list = jsonObject.getJSONObject("data").getJSONObject("list");
                                List<StoreListBean> sl = JSON.parseArray(list.getString("data"), StoreListBean.class);
                                // A refresh replaces the rows; an empty city says so.
                                listAdapter.removeAll();
                                listAdapter.setStoreListBeans(sl);
                                // resetNoMoreData re-enables load-more after an earlier empty page
                                // ended paging.
                                if (sl.size() != 0) {
                                    smartLayout.finishRefresh();
                                    smartLayout.resetNoMoreData();
                                } else {
                                    // An empty first page closes the refresh and ends paging at
                                    // once, so load-more stays off until the next refresh.
                                    smartLayout.finishRefreshWithNoMoreData();
                                    Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A code other than 1 leaves the current rows in place and shows
                                // the server's msg.
                                smartLayout.finishRefresh();
                                Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A parse failure only stops the refresh spinner, with no message.
                            e.printStackTrace();
                            smartLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        smartLayout.finishRefresh();
                    }
                });
    }

    private void getMoreStore() {
        // Incremented before the request so storeRequest sends the next page. After a refresh page
        // is 1, so the first load-more sends 2.
        page++;
        storeRequest().execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("code") == 1) {
                                JSONObject list = jsonObject.getJSONObject("data").getJSONObject("list");
                                List<StoreListBean> sl = JSON.parseArray(list.getString("data"), StoreListBean.class);
                                // Rows are appended only when present. An empty page ends paging
                                // until the next refresh.
                                if (sl.size() > 0) {
                                    listAdapter.addStoreBeans(sl);
                                    smartLayout.finishLoadMore();
                                } else {
                                    smartLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // A code other than 1 closes load-more and shows the server's msg.
                                smartLayout.finishLoadMore();
                                Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            smartLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the increment so the next load-more asks for the same page. For
                        // example, a failed page 3 sets page back to 2, and the retry sends 3
                        // again.
                        page--;
                        smartLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled with the view because the callbacks use smartLayout and listAdapter, which
        // belong to that view.
        OkGo.getInstance().cancelTag(this);
    }
}
