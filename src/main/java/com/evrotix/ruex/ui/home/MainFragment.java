/*
 * Drives the home screen: it checks the device location switch and the location permission pair,
 * then starts a Baidu location client whose listener stores latitude, longitude, city and district
 * in PreferenceHelper and MyApplication. A new or changed city leads to a city-id lookup, then an
 * area lookup that resolves MyApplication.areaId and finally loads the wash, maintenance and
 * promotion lists. Each of those three loaders returns early until a longitude has been stored, so
 * they depend on a location fix having come first. Banner content comes from a separate advert
 * request that does not depend on location. State is shared through the preference keys "city",
 * "area", "city_id", "lat" and "lon" and the static MyApplication fields, so the order of these
 * writes decides what each request sends.
 */
package com.evrotix.ruex.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.adapter.MainBannerAdapter;
import com.evrotix.ruex.adapter.PromotionAdapter;
import com.evrotix.ruex.adapter.WashStoreAdapter;
import com.evrotix.ruex.base.MyApplication;
import com.evrotix.ruex.bean.AreaBean;
import com.evrotix.ruex.bean.CityBean;
import com.evrotix.ruex.bean.HomeContentBean;
import com.evrotix.ruex.bean.PromotionBean;
import com.evrotix.ruex.bean.WashStoreBean;
import com.evrotix.ruex.ui.store.ProductActivity;
import com.evrotix.ruex.util.PreferenceHelper;
import com.evrotix.ruex.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Implements EasyPermissions.PermissionCallbacks so that grants and denials of the location
 * permissions come back here after onRequestPermissionsResult forwards them.
 */
public class MainFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code for SelectCityActivity; onActivityResult reads its "name" extra only when this
     * code returns with RESULT_OK.
     */
    private static final int RE_CITY = 100;
    private static final int RE_LOCATION = 101;
    /**
     * Request code for the system location settings screen, which is started through the host
     * activity; the return is detected in onResume through isOpenGPS, not in this fragment's
     * onActivityResult.
     */
    private static final int RE_SERVICE = 102;
    @BindView(R.id.main_banner)
    Banner mainBanner;
    @BindView(R.id.rv_promotion)
    RecyclerView rvPromotion;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Its label and icon switch between the annual-inspection and driver-service variants by city,
     * and its click target is chosen from the stored "city" preference.
     */
    @BindView(R.id.tv_nian)
    TextView tvNian;
    @BindView(R.id.rv_washier)
    RecyclerView rvWashier;
    @BindView(R.id.rv_keep)
    RecyclerView rvKeep;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Its visibility follows whether the last promotion response was empty.
     */
    @BindView(R.id.tv_more_product)
    TextView tvMoreProduct;
    @BindView(R.id.iv_first)
    ImageView ivFirst;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    private Unbinder unbinder;
    /**
     * Set just before leaving for the location settings screen so that the next onResume retries
     * location once; onResume clears it after that retry.
     */
    private boolean isOpenGPS;
    /**
     * Both store lists use WashStoreAdapter: this one feeds the horizontal wash row and
     * maintainAdapter feeds the vertical maintenance list.
     */
    private WashStoreAdapter washStoreAdapter;
    private WashStoreAdapter maintainAdapter;
    private PromotionAdapter promotionAdapter;
    /**
     * Null until startLocation runs, which only happens once permission is held; onDestroyView
     * stops it.
     */
    private LocationClient mLocationClient;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding has to happen before initView, because initView configures the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Only pull-to-refresh is used; the listener reloads all three store lists, and each one
        // skips itself while no longitude is stored.
        smartLayout.setEnableLoadMore(false);
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(refreshlayout -> {
            getWashContent();
            getMaintainContent();
            getPromotionContent();
            smartLayout.finishRefresh();
        });

        // Despite the variable name, this is a LinearLayoutManager turned horizontal for the wash
        // row.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvWashier.setLayoutManager(gridLayoutManager);
        washStoreAdapter = new WashStoreAdapter(getContext());
        rvWashier.setAdapter(washStoreAdapter);

        rvKeep.setLayoutManager(new LinearLayoutManager(getContext()));
        maintainAdapter = new WashStoreAdapter(getContext());
        rvKeep.setAdapter(maintainAdapter);

        // Promotions are laid out in a two-column grid.
        rvPromotion.setLayoutManager(new GridLayoutManager(getContext(), 2));
        promotionAdapter = new PromotionAdapter(getContext());
        rvPromotion.setAdapter(promotionAdapter);

        // Clearing the stored city on every view creation means the first location fix cannot
        // match it. The listener then takes the branch that saves city and district and looks up
        // the city id. Setting isCurrentCity to true allows that branch to run.
        PreferenceHelper.putValue(getContext(), "city", "");
        MyApplication.isCurrentCity = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the switch is off, location is deferred to the dialog. "No" still calls
        // requestLocation after a warning. The other button opens settings and leaves the retry to
        // onResume.
        if (!Utils.isGPSEnable(getActivity())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getContext()));
            builder.setTitle("温馨提示");
            builder.setMessage("位置服务未打开，无法获取位置信息，是否打开?");
            // 设置对话框取消按钮
            builder.setNegativeButton("不", (dialog, which) -> {
                Toast.makeText(getContext(), "未打开位置开关，定位可能无法使用", Toast.LENGTH_SHORT).show();
                requestLocation();
            });
            // 跳转的页面设置界面
            builder.setPositiveButton("去打开", (dialog, which) -> openGPSService());
            builder.create();
            builder.show();
        } else {
            requestLocation();
        }
        // The advert request does not depend on location, so it is sent whichever branch ran
        // above.
        getAdvert();
    }

    private void openGPSService() {
        // Must be set before leaving, or onResume would not retry location on the way back.
        isOpenGPS = true;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Started through the activity, so this fragment's onActivityResult does not see the
        // return; onResume handles it instead.
        Objects.requireNonNull(getActivity()).startActivityForResult(intent, RE_SERVICE);
    }

    //在onResume()中调用检查GPS开关的状态
    @Override
    public void onResume() {
        super.onResume();
        // The flag keeps ordinary resumes from restarting location. After a trip to settings,
        // requestLocation runs even if the switch is still off, and the flag is reset so this
        // happens once per trip.
        if (isOpenGPS) {
            if (!Utils.isGPSEnable(getActivity())) {
                Toast.makeText(getContext(), "未打开位置开关，定位可能不准", Toast.LENGTH_SHORT).show();
            }
            requestLocation();
            isOpenGPS = false;
        }
    }

    private void getAdvert() {
        // Tagged with this fragment so that cancelTag in onDestroyView drops it if the view goes
        // away first.
        OkGo.<String>post("https://app.carservice.example/api/advert")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // The server signals success with code 1, and any other code is shown
                            // as its msg in a toast; a body that is not JSON or lacks these keys
                            // is caught and only logged.
                            if (jsonObject.getInt("code") == 1) {
                                // The data field holds a JSON array that fastjson parses into
                                // HomeContentBean objects.
                                List<HomeContentBean> homeContentBeans = JSON.parseArray(jsonObject.getString("data"), HomeContentBean.class);
                                initData(homeContentBeans);
                            } else {
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initData(List<HomeContentBean> homeContentBeans) {
        for (HomeContentBean homeContentBean : homeContentBeans) {
            // Blocks are dispatched by remark; only "index_banner" has a handler and every other
            // remark falls through. A null remark makes the String switch throw a
            // NullPointerException.
            switch (homeContentBean.getRemark()) {
                case "index_banner":
                    initBanner(homeContentBean);
                    break;
                default:
            }
        }
    }

    private void initBanner(HomeContentBean homeContentBean) {
        // ButterKnife's unbind sets bound views to null, so a response that arrives after
        // onDestroyView ends here instead of touching the destroyed banner.
        if (mainBanner == null) {
            return;
        }
        MainBannerAdapter mainBannerAdapter = new MainBannerAdapter(homeContentBean.getAdvert());
        mainBanner.setAdapter(mainBannerAdapter);
        mainBanner.setIndicator(new CircleIndicator(getContext()));
        // A corner radius of 10 dp, converted to pixels for the screen density.
        mainBanner.setBannerRound(Utils.dip2px(Objects.requireNonNull(getContext()), 10));
        // Pages advance every 3000 ms.
        mainBanner.setLoopTime(3000);
        mainBanner.start();
        // Link and goods id are checked independently, so an advert with both starts the web page
        // and then the product page. The second start reuses the same Intent, which by then also
        // carries the web_url extra.
        mainBanner.setOnBannerListener((data, position) -> {
            Intent intent = new Intent();
            // position indexes the same advert list given to MainBannerAdapter, so it matches the
            // clicked page.
            String link_str = homeContentBean.getAdvert().get(position).getLink();
            String goods_id = homeContentBean.getAdvert().get(position).getGoods_id();
            if (!TextUtils.isEmpty(link_str)) {
                intent.setClass(getContext(), WebInfoActivity.class);
                intent.putExtra("web_url", link_str);
                startActivity(intent);
            }
            if (!TextUtils.isEmpty(goods_id)) {
                intent.setClass(getContext(), ProductActivity.class);
                intent.putExtra("id", goods_id);
                startActivity(intent);
            }
        });
    }

    @AfterPermissionGranted(RE_LOCATION)
    private void requestLocation() {
        // hasPermissions is true only when every listed permission is held, so both fine and
        // coarse location are needed to skip the request.
        String[] perms = new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(Objects.requireNonNull(getContext()), perms)) {
            //已经打开权限
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "获取当前所在城市信息需要以下权限:\n\n1.定位权限", RE_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions dispatches to onPermissionsGranted, onPermissionsDenied
        // and the annotated requestLocation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty; a grant continues through the annotated requestLocation instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    private void startLocation() {
        // Each call builds a fresh client and listener and stores the client in mLocationClient,
        // which onDestroyView stops.
        mLocationClient = new LocationClient(getActivity());
        LocationClientOption locationClientOption = new LocationClientOption();
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(myLocationListener);
        //配置定位SDK参数
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度模式
        // Coordinates arrive in the gcj02 system and are stored in that form as "lat" and "lon".
        locationClientOption.setCoorType("gcj02");//国测局坐标
        locationClientOption.setIsNeedAltitude(false);//不需要高度信息
        // A scan span of 60 * 1000 = 60 000 ms asks for periodic fixes, so the listener below can
        // run many times during one session.
        locationClientOption.setScanSpan(60 * 1000);//扫描间隔
        // Address detail is needed because the listener reads city and district names.
        locationClientOption.setIsNeedAddress(true);
        mLocationClient.setLocOption(locationClientOption);
        //开启定位
        mLocationClient.start();
    }

    /**
     * One handler serves every home shortcut, and several views share a destination; for example,
     * iv_first and tv_first_more both open the wash list.
     */
    @OnClick({R.id.tv_city, R.id.tv_washier, R.id.tv_nian, R.id.tv_keep,
            R.id.ll_search, R.id.tv_more_product, R.id.tv_new, R.id.iv_first,
            R.id.iv_two, R.id.iv_three, R.id.tv_first_more, R.id.tv_two_more, R.id.tv_three_more})
    public void onViewClicked(View view) {
        // This Intent is used only by the cases that start an activity directly; the others go
        // through static start helpers.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_first:
            case R.id.tv_first_more:
                MoreDiscountActivity.start(getContext(), "洗车");
                break;
            case R.id.iv_three:
            case R.id.tv_three_more:
            case R.id.tv_more_product:
                MoreDiscountActivity.start(getContext(), "商品");
                break;
            case R.id.iv_two:
            case R.id.tv_two_more:
                MoreDiscountActivity.start(getContext(), "保养");
                break;
            case R.id.ll_search:
                intent.setClass(getContext(), SearchActivity.class);
                startActivity(intent);
                // Passing 0, 0 suppresses the transition animation when the search screen opens.
                Objects.requireNonNull(getActivity()).overridePendingTransition(0, 0);
                break;
            case R.id.tv_city:
                // Started from the fragment with RE_CITY, so the chosen city comes back to this
                // fragment's onActivityResult.
                startActivityForResult(new Intent(getContext(), SelectCityActivity.class), RE_CITY);
                break;
            case R.id.tv_nian:
                // Opens the driver screen only when the stored city equals the hard-coded city
                // name, and otherwise the annual-inspection web page. initView stores an empty
                // string first, so the key has a value before any click.
                if (PreferenceHelper.getValue(getContext(), "city").equals("漯河市")) {
                    intent.setClass(getContext(), DriveActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getContext(), WebInfoActivity.class);
                    intent.putExtra("web_url", "https://app.carservice.example/h5/#/nianjiandaiban");
                    startActivity(intent);
                }
                break;
            case R.id.tv_new:
                intent.setClass(getContext(), NewCarActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_keep:
                // ServiceActivity gets a title and a category code, and each button passes its own
                // pair.
                ServiceActivity.start(getContext(), "维修保养", "23");
                break;
            case R.id.tv_washier:
                ServiceActivity.start(getContext(), "美容洗车", "22");
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay is tied to visibility: the banner starts in onStart and stops in onStop.
        mainBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mainBanner.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending tagged requests before the views their callbacks update are unbound.
        OkGo.getInstance().cancelTag(this);
        mainBanner.destroy();
        // After this, the @BindView fields are null, and initBanner's null check depends on that.
        unbinder.unbind();
        // The client stays null when location never started, for example after the permission was
        // denied.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @androidx.annotation.NonNull List<String> 拒绝了的权限) {
        Toast.makeText(getContext(), "您拒绝了定位权限,将无法获取推荐服务门店", Toast.LENGTH_SHORT).show();
        // Shows and stores the unknown label in "city" so the tv_nian click and later listener
        // comparisons see it instead of the empty string.
        tvCity.setText("未知");
        PreferenceHelper.putValue(getContext(), "city", "未知");
        // Offers the app settings screen only when a permission is permanently denied; its return
        // arrives in onActivityResult under DEFAULT_SETTINGS_REQ_CODE.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, 拒绝了的权限)) {
            new AppSettingsDialog
                    .Builder(this)
                    .setTitle("温馨提示")
                    .setRationale("没有定位权限将严重影响您的正常使用，请在应用权限设置中给予应用定位权限。")
                    .setNegativeButton("就不")
                    .setPositiveButton("去设置")
                    .build().show();
        }
    }

    /**
     * Gets every periodic fix from the Baidu client, so each branch below can run many times.
     */
    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // On TypeCriteriaException the stored coordinates are cleared, so all three store
            // loaders return early until a later fix stores them again.
            if (location.getLocType() == BDLocation.TypeCriteriaException) {
                tvCity.setText("未知");
                PreferenceHelper.putValue(getContext(), "lat", "");
                PreferenceHelper.putValue(getContext(), "lon", "");
            } else {
                double latitude = location.getLatitude();    //获取纬度信息
                double longitude = location.getLongitude();    //获取经度信息
                String currentCity = location.getCity();    //获取当前所在城市
                // The city and district go into MyApplication; getCityArea matches area names
                // against currentDistrict.
                MyApplication.currentCity = currentCity;
                String currentDistrict = location.getDistrict();
                MyApplication.currentDistrict = currentDistrict;
                PreferenceHelper.putValue(getContext(), "lat", String.valueOf(latitude));
                PreferenceHelper.putValue(getContext(), "lon", String.valueOf(longitude));
                // Example: if the stored city is A and the fix reports city A with a different
                // district, only the area lookup runs, using the saved city_id; with the same
                // district nothing reloads. Either way the method returns before the code that
                // overwrites the stored city.
                if (currentCity != null && currentCity.equals(PreferenceHelper.getValue(getContext(), "city"))) {
                    if (!TextUtils.equals(currentDistrict, PreferenceHelper.getValue(getContext(), "area"))) {
                        getCityArea(PreferenceHelper.getIntValue(getContext(), "city_id"));
                    }
                    return;
                }
                // isCurrentCity decides whether the device location may overwrite the stored city
                // and area; when it is false, the stored values are left alone and only tvNian may
                // change.
                if (MyApplication.isCurrentCity) {
                    PreferenceHelper.putValue(getContext(), "city", currentCity);
                    PreferenceHelper.putValue(getContext(), "area", currentDistrict);
                    // This branch only switches tvNian to the driver label; it never switches back
                    // to annual inspection.
                    if (TextUtils.equals(currentCity, "漯河市")) {
                        tvNian.setText("代驾");
                        Drawable nav_up = getResources().getDrawable(R.drawable.icon_drive, null);
                        // setCompoundDrawables draws nothing without bounds, so they are set from
                        // the drawable's minimum size, and the icon goes in the top slot.
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        tvNian.setCompoundDrawables(null, nav_up, null, null);
                    }
                    // The header shows the district rather than the city.
                    tvCity.setText(currentDistrict);
                    // Starts the chain getCityId, then getCityArea, then the three list loads.
                    getCityId(currentCity);
                } else if (TextUtils.equals(currentCity, "漯河市")) {
                    tvNian.setText("代驾");
                    Drawable nav_up = getResources().getDrawable(R.drawable.icon_drive, null);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tvNian.setCompoundDrawables(null, nav_up, null, null);
                }
            }
        }
    }
    /**
     * Fetches the city list and looks for the entry whose name equals city exactly. Its id is
     * saved as "city_id" before getCityArea runs, so the loaders read the new id. If no name
     * matches, nothing is saved and nothing loads.
     */
    private void getCityId(String city) {
        OkGo.<String>post("https://app.carservice.example/api/citys")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("code") == 1) {
                                List<CityBean> cityBeans = JSON.parseArray(jsonObject.getString("data"), CityBean.class);
                                for (CityBean cityBean : cityBeans) {
                                    if (cityBean.getName().equals(city)) {
                                        // Uses the application context, which stays valid even if
                                        // the fragment has detached by the time the response
                                        // arrives.
                                        PreferenceHelper.putIntValue(MyApplication.getContext(), "city_id", cityBean.getId());
                                        getCityArea(cityBean.getId());
                                        return;
                                    }
                                }
                            } else {
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Resolves MyApplication.areaId by district name, then triggers all three loaders. If no name
     * matches, areaId keeps its previous value, and the loaders send an empty areas_id only while
     * that value is 0.
     */
    private void getCityArea(int cityId) {
        OkGo.<String>post("https://app.carservice.example/api/areas")
                .params("city_id", cityId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("code") == 1) {
                                List<AreaBean> cityBeans = JSON.parseArray(jsonObject.getString("data"), AreaBean.class);
                                for (AreaBean areaBean : cityBeans) {
                                    // Each match overwrites areaId, so when names are duplicated
                                    // the last match wins.
                                    if (areaBean.getName().equals(MyApplication.currentDistrict)) {
                                        MyApplication.areaId = areaBean.getId();
                                    }
                                }
                                // The loaders run even when no area matched. A code other than 1
                                // is ignored here without a toast, unlike the other requests.
                                getWashContent();
                                getMaintainContent();
                                getPromotionContent();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns without a request until a longitude is stored, which means before the first fix or
     * after a criteria failure cleared it.
     */
    private void getPromotionContent() {
        String lon = PreferenceHelper.getValue(getContext(), "lon");
        if (TextUtils.isEmpty(lon)) {
            return;
        }
        OkGo.<String>post("https://app.carservice.example/api/life/promotion")
                .tag(this)
                .params("lon", PreferenceHelper.getValue(getContext(), "lon"))
                .params("lat", PreferenceHelper.getValue(getContext(), "lat"))
                .params("gcid", "28")
                .params("cities_id", PreferenceHelper.getIntValue(getContext(), "city_id"))
                .params("areas_id", MyApplication.areaId == 0 ? "" : String.valueOf(MyApplication.areaId))
                .params("screen", 1)
                .params("desc", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("code") == 1) {
                                // Promotions sit one level deeper than the store lists, with the
                                // array under data.data.
                                JSONObject data = jsonObject.getJSONObject("data");
                                List<PromotionBean> promotionBeans = JSON.parseArray(data.getString("data"), PromotionBean.class);
                                // Old items are removed before the new list is set, so a refresh
                                // replaces the list instead of appending to it.
                                promotionAdapter.remove();
                                promotionAdapter.setStoreBeans(promotionBeans);
                                // The more-products link is hidden when the response holds no
                                // promotions.
                                if (promotionBeans.size() == 0) {
                                    tvMoreProduct.setVisibility(View.GONE);
                                } else {
                                    tvMoreProduct.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Uses the same endpoint as getWashContent, and only the name parameter differs; it selects
     * maintenance stores.
     */
    private void getMaintainContent() {
        String lon = PreferenceHelper.getValue(getContext(), "lon");
        if (TextUtils.isEmpty(lon)) {
            return;
        }
        OkGo.<String>post("https://app.carservice.example/api/life/carWash")
                .tag(this)
                .params("lon", PreferenceHelper.getValue(getContext(), "lon"))
                .params("lat", PreferenceHelper.getValue(getContext(), "lat"))
                .params("name", "保养")
                .params("cities_id", PreferenceHelper.getIntValue(getContext(), "city_id"))
                .params("areas_id", MyApplication.areaId == 0 ? "" : String.valueOf(MyApplication.areaId))
                .params("screen", 1)
                .params("desc", 1)
                .params("page", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("code") == 1) {
                                maintainAdapter.removeAll();
                                List<WashStoreBean> washStoreBeans = JSON.parseArray(jsonObject.getString("data"), WashStoreBean.class);
                                maintainAdapter.setWashStoreBeanList(washStoreBeans);
                                // An empty result hides the whole vertical list.
                                if (washStoreBeans.size() == 0) {
                                    rvKeep.setVisibility(View.GONE);
                                } else {
                                    rvKeep.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same location guard and parameters as getMaintainContent, but with the wash name, filling
     * the horizontal row.
     */
    private void getWashContent() {
        String lon = PreferenceHelper.getValue(getContext(), "lon");
        if (TextUtils.isEmpty(lon)) {
            return;
        }
        OkGo.<String>post("https://app.carservice.example/api/life/carWash")
                .tag(this)
                .params("lon", PreferenceHelper.getValue(getContext(), "lon"))
                .params("lat", PreferenceHelper.getValue(getContext(), "lat"))
                .params("name", "洗车")
                .params("cities_id", PreferenceHelper.getIntValue(getContext(), "city_id"))
                .params("areas_id", MyApplication.areaId == 0 ? "" : String.valueOf(MyApplication.areaId))
                .params("screen", 1)
                .params("desc", 1)
                .params("page", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("code") == 1) {
                                washStoreAdapter.removeAll();
                                List<WashStoreBean> washStoreBeans = JSON.parseArray(jsonObject.getString("data"), WashStoreBean.class);
                                // Here visibility is set before the data, while the maintenance
                                // loader sets the data first; the result on screen is the same.
                                if (washStoreBeans.size() == 0) {
                                    rvWashier.setVisibility(View.GONE);
                                } else {
                                    rvWashier.setVisibility(View.VISIBLE);
                                }
                                washStoreAdapter.setWashStoreBeanList(washStoreBeans);
                            } else {
                                Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles two request codes here, the city picker and the EasyPermissions app-settings
        // screen; RE_SERVICE is handled in onResume instead.
        if (requestCode == RE_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                // requireNonNull throws if the picker returns RESULT_OK without an Intent.
                String name = Objects.requireNonNull(data).getStringExtra("name");
                // The picked name is shown but not written to the "city" preference here, so the
                // tv_nian click and the listener still compare against the city stored earlier.
                tvCity.setText(name);
                // Unlike the location listener, this branch also switches back to the
                // annual-inspection label and icon for any other city.
                if (TextUtils.equals(name, "漯河市")) {
                    tvNian.setText("代驾");
                    Drawable nav_up = getResources().getDrawable(R.drawable.icon_drive, null);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tvNian.setCompoundDrawables(null, nav_up, null, null);
                } else {
                    tvNian.setText("年检代办");
                    Drawable nav_up = getResources().getDrawable(R.drawable.ic_annual_check, null);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    tvNian.setCompoundDrawables(null, nav_up, null, null);
                }
                // The lists reload with the stored coordinates, city_id and areaId, and the picked
                // name is not sent.
                getWashContent();
                getMaintainContent();
                getPromotionContent();
            }
        } else if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // Back from app settings, both permissions are checked again and location starts
            // directly if they are now held; otherwise nothing happens.
            if (EasyPermissions.hasPermissions(Objects.requireNonNull(getContext()), ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)) {
                startLocation();
            }
        }
    }
}
