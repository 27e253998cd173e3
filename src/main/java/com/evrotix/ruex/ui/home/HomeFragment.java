/*
 * Builds a home screen of server-driven adverts, navigation shortcuts and recommended stores, and
 * keeps track of the user's city through location. Once the view exists it starts the advert,
 * navigation and store requests and a location permission check. Each response carries a JSON
 * envelope whose "code" of 1 means success; its "data" payload goes to the adapters or to image
 * views bound by ButterKnife, and any other code shows the server's "msg" as a toast. Pull to
 * refresh fetches only the stores. Location fixes from the Baidu client are compared with the city
 * kept in preferences, and a city that gets adopted is resolved to an id stored under "city_id".
 */
package com.evrotix.ruex.ui.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.adapter.FiveStoreAdapter;
import com.evrotix.ruex.adapter.HomeStoreAdapter;
import com.evrotix.ruex.adapter.HotAdapter;
import com.evrotix.ruex.adapter.MainBannerAdapter;
import com.evrotix.ruex.adapter.NavigationAdapter;
import com.evrotix.ruex.base.MyApplication;
import com.evrotix.ruex.bean.BannerBean;
import com.evrotix.ruex.bean.CityBean;
import com.evrotix.ruex.bean.HomeContentBean;
import com.evrotix.ruex.bean.NavigationBean;
import com.evrotix.ruex.bean.StoreBean;
import com.evrotix.ruex.ui.store.ProductActivity;
import com.evrotix.ruex.util.PreferenceHelper;
import com.evrotix.ruex.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@Deprecated
public class HomeFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Handle returned by ButterKnife.bind in onCreateView and released in onDestroyView. After
     * that release the bound view fields must not be touched, which is why the network callbacks
     * check getView() first.
     */
    private Unbinder unbinder;
    /**
     * City label. It can be set from stored preferences, the city picker result, a location fix,
     * the switch dialog, or the placeholder written on permission denial.
     */
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rv_categories)
    RecyclerView rvCategories;
    /**
     * The five car images are filled by initCar from the "index_odds" section, in list order:
     * advert 0 goes to ivCar1, advert 4 to ivCar5.
     */
    @BindView(R.id.iv_car_1)
    ImageView ivCar1;
    @BindView(R.id.iv_car_2)
    ImageView ivCar2;
    @BindView(R.id.iv_car_3)
    ImageView ivCar3;
    @BindView(R.id.iv_car_4)
    ImageView ivCar4;
    @BindView(R.id.iv_car_5)
    ImageView ivCar5;
    /**
     * The four coupon images show advert pictures, but a click opens a fixed web route for each
     * view rather than anything from the advert data.
     */
    @BindView(R.id.iv_coupon_car1)
    ImageView ivCouponCar1;
    @BindView(R.id.iv_coupon_car2)
    ImageView ivCouponCar2;
    @BindView(R.id.iv_coupon_car3)
    ImageView ivCouponCar3;
    @BindView(R.id.iv_coupon_car4)
    ImageView ivCouponCar4;
    /**
     * The three daily images are filled by intiDaily from the "index_seckill" section, using
     * adverts 0 to 2.
     */
    @BindView(R.id.iv_daily_1)
    ImageView ivDaily1;
    @BindView(R.id.iv_daily_2)
    ImageView ivDaily2;
    @BindView(R.id.iv_daily_3)
    ImageView ivDaily3;
    @BindView(R.id.rv_stores)
    RecyclerView rvStores;
    @BindView(R.id.rv_recommend_stores)
    RecyclerView rvRecommendStores;
    @BindView(R.id.rv_activities)
    RecyclerView rvActivities;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.home_banner)
    Banner homeBanner;

    /**
     * Request code for the city picker. onActivityResult matches on it to pick up the chosen city
     * name.
     */
    private static final int RE_CITY = 100;
    private static final int RE_LOCATION = 101;
    private NavigationAdapter navigationAdapter;
    private HotAdapter hotAdapter;
    private FiveStoreAdapter fiveStoreAdapter;
    private HomeStoreAdapter homeStoreAdapter;
    /**
     * Created only by startLocation, so it stays null until location permission has been granted.
     * onDestroyView checks for that null.
     */
    private LocationClient mLocationClient;
    private List<BannerBean> bannerBeans;

    /**
     * Attaches an empty arguments bundle; nothing in this fragment reads arguments.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_home_deprecated, container, false);
        // Binding must come before initViews, which dereferences the bound RecyclerViews, refresh
        // layout and label.
        unbinder = ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    /**
     * Wires each list to its layout manager and an empty adapter. The adapters are filled later by
     * the network callbacks, so this must run before those responses can arrive.
     */
    private void initViews() {
        rvCategories.setLayoutManager(new GridLayoutManager(getContext(), 4));
        navigationAdapter = new NavigationAdapter();
        rvCategories.setAdapter(navigationAdapter);
        navigationAdapter.setNavigationItemClickListener(new NavigationAdapter.OnNavigationItemClickListener() {
            @Override
            public void clickItem(int pos) {

            }
        });

        // Hot activities are shown in a two-column grid.
        rvActivities.setLayoutManager(new GridLayoutManager(getContext(), 2));
        hotAdapter = new HotAdapter(getActivity());
        rvActivities.setAdapter(hotAdapter);

        // Five-star stores scroll sideways in a single row.
        LinearLayoutManager linearLayout5 = new LinearLayoutManager(getContext());
        linearLayout5.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStores.setLayoutManager(linearLayout5);
        fiveStoreAdapter = new FiveStoreAdapter(getActivity());
        rvStores.setAdapter(fiveStoreAdapter);

        // Recommended stores are shown as a vertical list.
        rvRecommendStores.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeStoreAdapter = new HomeStoreAdapter(getActivity());
        rvRecommendStores.setAdapter(homeStoreAdapter);

        // Loading more is switched off, so the refresh layout only supports pulling down to
        // refresh.
        smartLayout.setEnableAutoLoadMore(false);
        smartLayout.setEnableLoadMore(false);
        smartLayout.autoRefresh();

        // Shows the last stored city at once, before any location fix arrives. An empty stored
        // value leaves the layout's default text in place.
        String city = PreferenceHelper.getValue(getActivity(), "city");
        if (!TextUtils.isEmpty(city))
            tvCity.setText(city);

        // A refresh reloads only the store lists. getStores ends the spinner through finishRefresh
        // in its callbacks.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getStores();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A pull to refresh calls only getStores, so adverts, navigation and location are loaded
        // here once per created view.
        getAdvert();
        getNavigation();
        getStores();
        requestLocation();
    }

    /**
     * Posts with no parameters. On code 1 it parses "data" into HomeContentBean sections and
     * passes them to initData; JSON errors are only printed.
     */
    private void getAdvert() {
        OkGo.<String>post("https://app.carmall.example/api/advert")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response can arrive after onDestroyView, when the bound views have
                        // already been unbound, so it is dropped in that case.
                        if (getView() == null) return;
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                List<HomeContentBean> contentBeans = JSON.parseArray(jsonObject.getString("data"), HomeContentBean.class);
                                initData(contentBeans);
                            } else {
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Sends each section to its initializer by matching its remark key; sections with other
     * remarks are ignored. If two sections share a remark, both are applied in list order and the
     * later one ends up on the views.
     */
    private void initData(List<HomeContentBean> contentBeans) {
        for (HomeContentBean bean : contentBeans) {
            //轮播图
            if (bean.getRemark().equals("index_banner")) {
                initBanner(bean);
            }
            //公告
            if (bean.getRemark().equals("index_notice")) {
                initNotice(bean);
            }
            //热门
            if (bean.getRemark().equals("index_hot")) {
                initHot(bean);
            }
            //赔率
            if (bean.getRemark().equals("index_odds")) {
                initCar(bean);
            }
            //优惠特惠
            if (bean.getRemark().equals("index_discounts")) {
                initDiscount(bean);
            }
            //每日特惠
            if (bean.getRemark().equals("index_seckill")) {
                intiDaily(bean);
            }
        }
    }

    /**
     * Expects at least three adverts, mapped by index to ivDaily1 through ivDaily3. On click a
     * non-empty goods id opens the product page; otherwise a non-empty link opens the web page; if
     * both are empty nothing happens.
     */
    private void intiDaily(HomeContentBean bean) {
        Glide.with(this).load("https://app.carmall.example/uploads/" + bean.getAdvert().get(0).getImg()).into(ivDaily1);
        Glide.with(this).load("https://app.carmall.example/uploads/" + bean.getAdvert().get(1).getImg()).into(ivDaily2);
        Glide.with(this).load("https://app.carmall.example/uploads/" + bean.getAdvert().get(2).getImg()).into(ivDaily3);

        // One Intent is shared by all three listeners. Each click sets the target class before
        // calling startActivity.
        Intent intent = new Intent();
        ivDaily1.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getAdvert().get(0).getGoods_id())) {
                intent.setClass(getActivity(), ProductActivity.class);
                intent.putExtra("id", bean.getAdvert().get(0).getGoods_id());
                startActivity(intent);
            } else if (!TextUtils.isEmpty(bean.getAdvert().get(0).getLink())) {
                intent.setClass(getActivity(), WebInfoActivity.class);
                intent.putExtra("web_url", bean.getAdvert().get(0).getLink());
                startActivity(intent);
            }

        });
        ivDaily2.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getAdvert().get(1).getGoods_id())) {
                intent.setClass(getActivity(), ProductActivity.class);
                intent.putExtra("id", bean.getAdvert().get(1).getGoods_id());
                startActivity(intent);
            } else if (!TextUtils.isEmpty(bean.getAdvert().get(1).getLink())) {
                intent.setClass(getActivity(), WebInfoActivity.class);
                intent.putExtra("web_url", bean.getAdvert().get(1).getLink());
                startActivity(intent);
            }
        });
        ivDaily3.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getAdvert().get(2).getGoods_id())) {
                intent.setClass(getActivity(), ProductActivity.class);
                intent.putExtra("id", bean.getAdvert().get(2).getGoods_id());
                startActivity(intent);
            } else if (!TextUtils.isEmpty(bean.getAdvert().get(2).getLink())) {
                intent.setClass(getActivity(), WebInfoActivity.class);
                intent.putExtra("web_url", bean.getAdvert().get(2).getLink());
                startActivity(intent);
            }
        });

    }

    /**
     * Expects at least four adverts for the pictures. Each click opens the same fixed web route
     * for that image, whatever the advert contains.
     */
    private void initDiscount(HomeContentBean bean) {
        Glide.with(this).load("https://app.carmall.example/uploads/" + bean.getAdvert().get(0).getImg()).into(ivCouponCar1);
        Glide.with(this).load("https://app.carmall.example/uploads/" + bean.getAdvert().get(1).getImg()).into(ivCouponCar2);
        Glide.with(this).load("https://app.carmall.example/uploads/" + bean.getAdvert().get(2).getImg()).into(ivCouponCar3);
        Glide.with(this).load("https://app.carmall.example/uploads/" + bean.getAdvert().get(3).getImg()).into(ivCouponCar4);

        Intent intent = new Intent();
        ivCouponCar1.setOnClickListener(v -> {
            intent.setClass(getActivity(), WebInfoActivity.class);
            intent.putExtra("web_url", "https://app.carmall.example/common/#/hedging");
            startActivity(intent);
        });
        ivCouponCar2.setOnClickListener(v -> {
            intent.setClass(getActivity(), WebInfoActivity.class);
            intent.putExtra("web_url", "https://app.carmall.example/common/#/suv");
            startActivity(intent);
        });
        ivCouponCar3.setOnClickListener(v -> {
            intent.setClass(getActivity(), WebInfoActivity.class);
            intent.putExtra("web_url", "https://app.carmall.example/common/#/shoufu");
            startActivity(intent);
        });
        ivCouponCar4.setOnClickListener(v -> {
            intent.setClass(getActivity(), WebInfoActivity.class);
            intent.putExtra("web_url", "https://app.carmall.example/common/#/yuegong");
            startActivity(intent);
        });

    }

    /**
     * Expects at least five adverts, mapped by index to ivCar1 through ivCar5. Clicks follow the
     * same rule as the daily images: the goods id wins, then the link, otherwise nothing happens.
     */
    private void initCar(HomeContentBean bean) {
        Glide.with(this).load("https://app.carmall.example/uploads/" + bean.getAdvert().get(0).getImg()).into(ivCar1);
        Glide.with(this).load("https://app.carmall.example/uploads/" + bean.getAdvert().get(1).getImg()).into(ivCar2);
        Glide.with(this).load("https://app.carmall.example/uploads/" + bean.getAdvert().get(2).getImg()).into(ivCar3);
        Glide.with(this).load("https://app.carmall.example/uploads/" + bean.getAdvert().get(3).getImg()).into(ivCar4);
        Glide.with(this).load("https://app.carmall.example/uploads/" + bean.getAdvert().get(4).getImg()).into(ivCar5);

        Intent intent = new Intent();
        ivCar1.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getAdvert().get(0).getGoods_id())) {
                intent.setClass(getActivity(), ProductActivity.class);
                intent.putExtra("id", bean.getAdvert().get(0).getGoods_id());
                startActivity(intent);
            } else if (!TextUtils.isEmpty(bean.getAdvert().get(0).getLink())) {
                intent.setClass(getActivity(), WebInfoActivity.class);
                intent.putExtra("web_url", bean.getAdvert().get(0).getLink());
                startActivity(intent);
            }
        });
        ivCar2.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getAdvert().get(1).getGoods_id())) {
                intent.setClass(getActivity(), ProductActivity.class);
                intent.putExtra("id", bean.getAdvert().get(1).getGoods_id());
                startActivity(intent);
            } else if (!TextUtils.isEmpty(bean.getAdvert().get(1).getLink())) {
                intent.setClass(getActivity(), WebInfoActivity.class);
                intent.putExtra("web_url", bean.getAdvert().get(1).getLink());
                startActivity(intent);
            }
        });
        ivCar3.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getAdvert().get(2).getGoods_id())) {
                intent.setClass(getActivity(), ProductActivity.class);
                intent.putExtra("id", bean.getAdvert().get(2).getGoods_id());
                startActivity(intent);
            } else if (!TextUtils.isEmpty(bean.getAdvert().get(2).getLink())) {
                intent.setClass(getActivity(), WebInfoActivity.class);
                intent.putExtra("web_url", bean.getAdvert().get(2).getLink());
                startActivity(intent);
            }
        });
        ivCar4.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getAdvert().get(3).getGoods_id())) {
                intent.setClass(getActivity(), ProductActivity.class);
                intent.putExtra("id", bean.getAdvert().get(3).getGoods_id());
                startActivity(intent);
            } else if (!TextUtils.isEmpty(bean.getAdvert().get(3).getLink())) {
                intent.setClass(getActivity(), WebInfoActivity.class);
                intent.putExtra("web_url", bean.getAdvert().get(3).getLink());
                startActivity(intent);
            }
        });
        ivCar5.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bean.getAdvert().get(4).getGoods_id())) {
                intent.setClass(getActivity(), ProductActivity.class);
                intent.putExtra("id", bean.getAdvert().get(4).getGoods_id());
                startActivity(intent);
            } else if (!TextUtils.isEmpty(bean.getAdvert().get(4).getLink())) {
                intent.setClass(getActivity(), WebInfoActivity.class);
                intent.putExtra("web_url", bean.getAdvert().get(4).getLink());
                startActivity(intent);
            }
        });
    }

    /**
     * Clears the adapter before handing it this section's adverts.
     */
    private void initHot(HomeContentBean bean) {
        hotAdapter.removeAll();
        hotAdapter.setAdvertBeans(bean.getAdvert());
    }

    /**
     * Uses only the first advert. Corners are rounded by 5dp, converted to pixels for the current
     * display.
     */
    private void initNotice(HomeContentBean bean) {
        Glide.with(this).load("https://app.carmall.example/uploads/" + bean.getAdvert().get(0).getImg())
                .transform(new RoundedCorners(Utils.dip2px(getActivity(), 5)))
                .into(ivActivity);
    }

    /**
     * The click position indexes the same advert list that was given to the banner adapter. A
     * non-empty goods id opens the product page. A link opens the web page only when the goods id
     * is empty. Example: a link with goods id "12" opens only the product page, and a link with an
     * empty goods id opens the web page.
     */
    private void initBanner(HomeContentBean bean) {
        homeBanner.setAdapter(new MainBannerAdapter(bean.getAdvert()));
        homeBanner.setIndicator(new CircleIndicator(getContext()));
        homeBanner.setBannerRound(Utils.dip2px(getContext(), 10));
        // Starts autoplay as soon as data is set. onStart and onStop also start and stop the
        // banner as the fragment becomes visible or hidden.
        homeBanner.start();
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent intent = new Intent();
                String link = bean.getAdvert().get(position).getLink();
                String goods_id = bean.getAdvert().get(position).getGoods_id();
                if (!TextUtils.isEmpty(link) && TextUtils.isEmpty(goods_id)) {
                    intent.setClass(getActivity(), WebInfoActivity.class);
                    intent.putExtra("web_url", link);
                    startActivity(intent);
                }
                if (!TextUtils.isEmpty(goods_id)) {
                    intent.setClass(getActivity(), ProductActivity.class);
                    intent.putExtra("id", goods_id);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Same envelope handling as getAdvert. On code 1 the parsed navigation items go straight to
     * the grid adapter.
     */
    private void getNavigation() {
        OkGo.<String>post("https://app.carmall.example/api/navigation")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getView() == null) return;
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                List<NavigationBean> navigationBeans = JSON.parseArray(jsonObject.getString("data"), NavigationBean.class);
                                navigationAdapter.setNavigationBeans(navigationBeans);
                            } else {
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The "data" object is expected to hold two arrays, "five_stars" and "recommend".
     * finishRefresh runs on success, on a non-1 code, on a JSON error and on a network error, so
     * the spinner stops on every path where the view still exists.
     */
    private void getStores() {
        OkGo.<String>post("https://app.carmall.example/api/life/StoresRecommend")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getView() == null) return;
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // Each list is parsed in its own try block, so a malformed
                                // five-star array does not stop the recommended list from loading.
                                initFiveStore(data);
                                initHomeStore(data);
                            } else {
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                            smartLayout.finishRefresh();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            smartLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (getView() == null) return;
                        smartLayout.finishRefresh();
                    }
                });
    }

    /**
     * Catches Exception because a missing key throws org.json's checked JSONException, while
     * fastjson parse errors are runtime exceptions.
     */
    private void initHomeStore(JSONObject jsonObject) {
        try {
            List<StoreBean> recommendStores = JSON.parseArray(jsonObject.getString("recommend"), StoreBean.class);
            // Clears the recommended-store adapter before setting the new list.
            homeStoreAdapter.removeAll();
            homeStoreAdapter.setStoreBeans(recommendStores);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFiveStore(JSONObject jsonObject) {
        try {
            List<StoreBean> fiveStores = JSON.parseArray(jsonObject.getString("five_stars"), StoreBean.class);
            // Clears the five-star adapter before setting the new list.
            fiveStoreAdapter.removeAll();
            fiveStoreAdapter.setStoreBeans(fiveStores);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife routes clicks on these six ids to this method. The city label is one of them, so
     * tapping the city opens the picker.
     */
    @OnClick({R.id.ll_search, R.id.tv_city, R.id.tv_new, R.id.tv_old, R.id.tv_nian, R.id.tv_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //搜索
            case R.id.ll_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                // Turns off the transition animation when opening search.
                getActivity().overridePendingTransition(0, 0);
                break;
            //城市选择
            case R.id.tv_city:
                // The picked city is handled in onActivityResult under RE_CITY.
                startActivityForResult(new Intent(getContext(), SelectCityActivity.class), RE_CITY);
                break;
            //新车
            case R.id.tv_new:
                // This variable is declared in the switch's shared scope, so the later cases reuse
                // it and assign it before each use.
                Intent intent = new Intent(getContext(), WebInfoActivity.class);
                intent.putExtra("web_url", "https://app.carmall.example/h5/#/new_car");
                startActivity(intent);
                break;
            //二手车
            case R.id.tv_old:
                intent = new Intent(getContext(), WebInfoActivity.class);
                intent.putExtra("web_url", "https://app.carmall.example/h5/#/old_car");
                startActivity(intent);
                break;
            //年检代办
            case R.id.tv_nian:
                intent = new Intent(getContext(), WebInfoActivity.class);
                intent.putExtra("web_url", "https://app.carmall.example/h5/#/nianjiandaiban");
                startActivity(intent);
                break;
            //品牌特购
            case R.id.tv_brand:
                intent = new Intent(getContext(), WebInfoActivity.class);
                intent.putExtra("web_url", "https://app.carmall.example/h5/#/brand_tg");
                startActivity(intent);
                break;
        }
    }

    /**
     * Handles two returns: the city picker and the system settings screen opened by
     * AppSettingsDialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RE_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                // Shows the "name" extra from the picker on the label.
                String city = data.getStringExtra("name");
                tvCity.setText(city);
            }
        } else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            //应用信息界面
            if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // The user may have granted both permissions in system settings, so they are
                // checked again and location starts only if both are held.
                startLocation();
            }
        }
    }

    //请求定位权限
    @AfterPermissionGranted(RE_LOCATION)
    private void requestLocation() {
        // Asks for both fine and coarse location. If either is missing the request shows the
        // rationale text. After a grant, @AfterPermissionGranted runs this method again, and it
        // then takes the startLocation branch.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "获取当前所在城市信息需要以下权限:\n\n1.定位权限", RE_LOCATION, perms);
        }
    }

    private void startLocation() {
        // Each call builds a new client and listener. onDestroyView stops whichever client was
        // created last.
        mLocationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        MyLocationListener locationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(locationListener);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Requests coordinates in the gcj02 system, and these are the values later stored as "lat"
        // and "lon".
        option.setCoorType("gcj02");
        option.setIsNeedAltitude(false);
        // A scan span of 5000 ms makes the client deliver a fix about every five seconds, so the
        // listener runs repeatedly.
        option.setScanSpan(5000);
        // An address is requested so that BDLocation.getCity() can be filled in.
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and runs the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Fetches the full city list and stores the id of the first entry whose name equals the given
     * city exactly. If no entry matches, nothing is stored and any earlier "city_id" stays.
     */
    private void getCityId(String city) {
        OkGo.<String>post("https://app.carmall.example/api/citys")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int code = jsonObject.getInt("code");
                            if (code == 1) {
                                List<CityBean> cityBeanList = JSON.parseArray(jsonObject.getString("data"), CityBean.class);
                                for (CityBean cityBean : cityBeanList) {
                                    // The return ends the loop at the first match, so a duplicate
                                    // name later in the list is never used.
                                    if (cityBean.getName().equals(city)) {
                                        PreferenceHelper.putIntValue(getActivity(), "city_id", cityBean.getId());
                                        return;
                                    }
                                }
                            } else {
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //定位成功后弹出切换城市提示框
    private void showSwitchDialog(String gpsCity, String currentCity) {
        // The confirm button saves the detected city, updates the label and resolves its id.
        // Cancel keeps the current city unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("温馨提示");
        builder.setMessage("当前城市为" + currentCity + ",与定位城市不一致，是否切换");
        builder.setPositiveButton("切换", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PreferenceHelper.putValue(getActivity(), "city", gpsCity);
                tvCity.setText(gpsCity);
                getCityId(gpsCity);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }


    /**
     * Applies two rules to each fix. If the detected and stored cities are both known, differ, and
     * the app-wide first-run flag is still set, the switch dialog is shown. If the stored city is
     * empty or the denial placeholder, the detected city is adopted without asking. Example:
     * stored "A" and detected "B" on first run shows the dialog; stored empty and detected "B"
     * saves "B".
     */
    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            String city = bdLocation.getCity();

            String city2 = PreferenceHelper.getValue(getContext(), "city");
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(city2) && !TextUtils.equals("未知", city2) && !TextUtils.equals(city,city2) && MyApplication.isFirstRun) {
                showSwitchDialog(city, city2);
                // Clearing the shared flag limits the dialog to one showing per process, even
                // though fixes keep arriving every five seconds.
                MyApplication.isFirstRun = false;
            }
            // The placeholder written by onPermissionsDenied counts as no city, so a later fix
            // replaces it.
            if (!TextUtils.isEmpty(city) && (TextUtils.isEmpty(city2) | TextUtils.equals("未知", city2))) {
                PreferenceHelper.putValue(getContext(), "city", city);
                tvCity.setText(city);
                getCityId(city);
            }
            // Coordinates are saved on every fix, including fixes where no city could be resolved.
            PreferenceHelper.putValue(getContext(), "lat", String.valueOf(latitude));
            PreferenceHelper.putValue(getContext(), "lon", String.valueOf(longitude));
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Resumes banner autoplay when the fragment becomes visible again.
        homeBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses autoplay while the fragment is not visible.
        homeBanner.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so the callbacks still in flight rely on their
        // getView() checks.
        unbinder.unbind();
        // the client only exists once location permission was granted
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(getContext(), "您拒绝了定位权限,将无法获取推荐服务门店", Toast.LENGTH_SHORT).show();
        tvCity.setText("未知");
        PreferenceHelper.putValue(getContext(), "city", "未知");

        // Only a permanent denial gets the settings dialog. Its result comes back to
        // onActivityResult with AppSettingsDialog's default request code.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setRationale("没有定位权限将严重影响您的正常使用，请在应用权限设置中给予应用定位权限。")
                    .setNegativeButton("就不")
                    .setPositiveButton("去设置")
                    .build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }
}
