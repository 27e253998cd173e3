/*
 * Builds the home screen as a fragment: initView binds the views and sets up the grid and
 * staggered lists, and twelve loader methods each send one POST request and fill one section from
 * the JSON reply. The loaders run together on the first data load (initdata), on pull-to-refresh,
 * and in onResume while isShouldRefresh is set by a 401 reply. onResume also starts a one-shot
 * AMap location fix. In onLocationChanged that fix sets lat, lon and address, the shown city and,
 * through getCityList, cityid. Many clicks open web pages in WebActivity with the stored token
 * and, for the navigation tiles and listing pages, these location values read at tap time.
 */
package com.evrotix.ruex.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.citypicker.CityPickerActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.adapter.GoodsAdapter;
import com.evrotix.ruex.adapter.HomeFenleiAdapter;
import com.evrotix.ruex.adapter.PopularAdapter;
import com.evrotix.ruex.adapter.QualityAdapter;
import com.evrotix.ruex.adapter.VideoListAdapter;
import com.evrotix.ruex.adapter.YqAdapter;
import com.evrotix.ruex.bean.BannersBean;
import com.evrotix.ruex.bean.CityBean;
import com.evrotix.ruex.bean.EventBean;
import com.evrotix.ruex.bean.FillperBean;
import com.evrotix.ruex.bean.GoodsBean;
import com.evrotix.ruex.bean.MsgListBean;
import com.evrotix.ruex.bean.MyCarBean;
import com.evrotix.ruex.bean.NavigationBean;
import com.evrotix.ruex.bean.QualityBean;
import com.evrotix.ruex.bean.SecondCarBean;
import com.evrotix.ruex.bean.StagesBean;
import com.evrotix.ruex.bean.TalkListBean;
import com.evrotix.ruex.bean.TopicListBean;
import com.evrotix.ruex.bean.VideoListBean;
import com.evrotix.ruex.ui.activity.WebActivity;
import com.evrotix.ruex.utils.LocationUtil;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.evrotix.ruex.utils.SpacesItemDecorationUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.songtao.lstutil.utils.DialogUtil;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.utils.MobileUtils;
import com.songtao.lstutil.utils.SpacesItemDecoration;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.NofastClickTextview;
import com.songtao.lstutil.view.RoundCornerImageView;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements OnRefreshLoadMoreListener, AMapLocationListener {
    /**
     * Top carousel. initBanner gives it one image path per advert and opens that advert's link on
     * click, so item positions line up with the advert list.
     */
    @BindView(R.id.home_banner)
    BGABanner homeBanner;

    /**
     * Navigation tiles 0 to 6. onViewClicked maps tile n to entry n of data and ignores the tap
     * when data has n or fewer entries.
     */
    @BindView(R.id.ll_home0)
    LinearLayout llHome0;
    @BindView(R.id.ll_home1)
    LinearLayout llHome1;
    @BindView(R.id.ll_home2)
    LinearLayout llHome2;
    @BindView(R.id.ll_home3)
    LinearLayout llHome3;
    @BindView(R.id.ll_home4)
    LinearLayout llHome4;
    @BindView(R.id.ll_home5)
    LinearLayout llHome5;
    @BindView(R.id.ll_home6)
    LinearLayout llHome6;
    /**
     * Shows the picked city when one is stored under selectcity, otherwise the located city.
     * onLocationChanged passes its text to getCityList as the exact name to look up.
     */
    @BindView(R.id.tv_city)
    NofastClickTextview tvCity;
    /**
     * Talk section: a two-column staggered grid that getTalkList fills with at most four entries.
     */
    @BindView(R.id.recycle_home_chat)
    RecyclerView recycleTalk;
    /**
     * Goods section, filled by getGoodsList. A tap opens the detail page for the tapped goods id.
     */
    @BindView(R.id.recycle_home_tuijian)
    RecyclerView recycleGoods;
    @BindView(R.id.tv_more_chat)
    NofastClickTextview tvMoreChat;
    @BindView(R.id.tv_more_goods)
    NofastClickTextview tvMoreGoods;
    @BindView(R.id.xbanner)
    XBanner xBanner;
    /**
     * Opens the add-car web page. When the user's car list is non-empty, getMyCarlist replaces
     * this text with the series name of the first car.
     */
    @BindView(R.id.tv_add_car)
    NofastClickTextview tvAddcar;
    /**
     * imgLeft, imgRight and imgBottom show the first image of the first, second and third entries
     * returned by getCarlist. Each one opens that entry's detail page when tapped.
     */
    @BindView(R.id.img_left)
    RoundCornerImageView imgLeft;
    @BindView(R.id.img_right)
    RoundCornerImageView imgRight;
    @BindView(R.id.img_bottom)
    RoundCornerImageView imgBottom;
    @BindView(R.id.tv_more_secondhand)
    NofastClickTextview tvMoreSecondhand;
    @Nullable
    @BindView(R.id.tv_talk_count)
    TextView tvTalkCount;
    @Nullable
    @BindView(R.id.img_shenglve)
    ImageView imgShenglve;
    /**
     * Container for the second-hand car images. getCarlist shows it when the list has entries and
     * hides it when the list is empty or missing.
     */
    @BindView(R.id.view_secondcar)
    View secondCar;
    /**
     * Pull-to-refresh wrapper with this fragment as its listener. The spinner is stopped from
     * getTalkList, not from the other loaders.
     */
    @BindView(R.id.home_refresh)
    SmartRefreshLayout homeRefresh;
    /**
     * Four-column grid of navigation entries: up to seven from data, plus one trailing blank entry
     * that opens the "more" page.
     */
    @BindView(R.id.recycle_fenlei)
    RecyclerView recycleFenlei;
    @BindView(R.id.img_home0)
    ImageView imgHome0;
    @BindView(R.id.img_home1)
    ImageView imgHome1;
    @BindView(R.id.img_home2)
    ImageView imgHome2;
    @BindView(R.id.img_home3)
    ImageView imgHome3;
    @BindView(R.id.img_home4)
    ImageView imgHome4;
    @BindView(R.id.img_home5)
    ImageView imgHome5;
    @BindView(R.id.img_home6)
    ImageView imgHome6;
    @BindView(R.id.img_home7)
    ImageView imgHome7;
    @BindView(R.id.tv_home0)
    TextView tvHome0;
    @BindView(R.id.tv_home1)
    TextView tvHome1;
    @BindView(R.id.tv_home2)
    TextView tvHome2;
    @BindView(R.id.tv_home3)
    TextView tvHome3;
    @BindView(R.id.tv_home4)
    TextView tvHome4;
    @BindView(R.id.tv_home5)
    TextView tvHome5;
    @BindView(R.id.tv_home6)
    TextView tvHome6;
    /**
     * Popular-brands header; a tap opens a fixed new-car list page. Its grid popularryry is filled
     * by getPopular.
     */
    @BindView(R.id.remenrl)
    RelativeLayout remenrl;
    @BindView( R.id.popularry )
     RecyclerView popularryry;
    /**
     * 质检保障
     */
    @BindView(R.id.pinzhirl)
    RelativeLayout pzrl;
    /**
     * Grid filled by getquality through QualityAdapter, laid out as a two-column staggered grid.
     */
    @BindView(R.id.pzbzry)
    RecyclerView pzbzry;
    /**
     * Header that opens a fixed new-car list page when tapped. Its grid ygry is filled by getyg.
     */
    @BindView(R.id.ygrl)
    RelativeLayout ygrl;
    @BindView(R.id.yg_ry)
    RecyclerView ygry;

    /**
     * Reload flag. It is set to true by a 401 reply from the talk, goods or message requests, and
     * cleared only by a successful talk reply. While it is true, onResume reloads all twelve
     * sections, so returning from the login flow repaints the page.
     */
    private boolean isShouldRefresh = false;
    private VideoListAdapter talkAdapter;
    /**
     * Navigation entries from the first navigation group, trimmed to at most seven. It is null
     * until getnavigation gets a code 1 reply. Both the grid's click handler and onViewClicked
     * index into it, which is why the tiles check its size first.
     */
    private List<NavigationBean.DataBean.ChildrenBean> data;

    /**
     * Request code passed to startActivityForResult for the city picker and matched in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;
    private List<VideoListBean> talkList;
    private List<GoodsBean> goodsBeanList;

    /**
     * Longitude from the last successful fix. It stays 0.0 until onLocationChanged runs, so URLs
     * built before that carry 0.0.
     */
    private double lon;
    /**
     * Latitude, set together with lon in onLocationChanged and read at tap time in the same way.
     */
    private double lat;
    /**
     * Address text from the fix, sent as the name parameter of the "more" page. It is null before
     * the first successful fix.
     */
    private String address;
    /**
     * Server id of the shown city, set by getCityList on an exact name match. It is 0 until a
     * match is found and keeps its earlier value when no name matches.
     */
    private int cityid;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    /**
     * Counts city-switch dialogs. The dialog appears only while this is 0, and the count is raised
     * before it is shown, so it is offered at most once per fragment instance.
     */
    private int Eject=0;



    /**
     * Inflates the layout, binds the views, then gives each list a layout manager, padding and
     * spacing. The talk, goods and quality lists use two-column staggered grids, the popular and
     * preview lists use two-column grids, and the navigation list uses four columns. Finally it
     * registers the refresh listener and turns load-more off.
     */
    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_home, null);
        ButterKnife.bind(this, view);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleTalk.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // setPadding takes raw pixels, so this 12 is not scaled by screen density.
        recycleTalk.setPadding(12, 12, 12, 12);
        // One decoration instance, built with 12, is added to all six lists set up here.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(12);
        recycleTalk.addItemDecoration(spacesItemDecoration);
        recycleGoods.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycleGoods.setPadding(12, 12, 12, 12);
        recycleGoods.addItemDecoration(spacesItemDecoration);

        recycleFenlei.setLayoutManager(new GridLayoutManager(context, 4));
        recycleFenlei.setPadding(12, 12, 12, 12);
        recycleFenlei.addItemDecoration(spacesItemDecoration);
        //        品牌热门
        popularryry.setLayoutManager(new GridLayoutManager(context,2));
        SpacesItemDecorationUtil spacesItemDecorationUtil = new SpacesItemDecorationUtil( 5 );
        popularryry.setPadding( 12, 12, 12, 12 );
        popularryry.addItemDecoration(spacesItemDecoration);
        ygry.setLayoutManager( new GridLayoutManager(context,2) );
        ygry.setPadding( 12, 12, 12, 12 );
        ygry.addItemDecoration(spacesItemDecoration);
        //质检保障
        pzbzry.setLayoutManager( new StaggeredGridLayoutManager( 2,StaggeredGridLayoutManager.VERTICAL ) );
        pzbzry.setPadding( 12, 12, 12, 12 );
        pzbzry.addItemDecoration(spacesItemDecoration);

        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size. Turning nested scrolling off keeps these lists from handing their scroll to a
        // nested-scrolling parent.
        recycleTalk.setHasFixedSize(true);
        recycleTalk.setNestedScrollingEnabled(false);
        recycleGoods.setHasFixedSize(true);
        recycleGoods.setNestedScrollingEnabled(false);
        popularryry.setHasFixedSize(true);
        //防止嵌套滑动
        popularryry.setNestedScrollingEnabled( false );

        pzbzry.setNestedScrollingEnabled(false);
        ygry.setNestedScrollingEnabled(false);

        recycleFenlei.setHasFixedSize(true);
        recycleFenlei.setNestedScrollingEnabled(false);

        homeRefresh.setOnRefreshLoadMoreListener(this);
        // Load-more is disabled, so the refresh gesture does not reach the empty onLoadMore.
        homeRefresh.setEnableLoadMore(false);
        return view;
    }

    /**
     * Converts density-independent pixels to pixels by multiplying by the display density and
     * truncating. For example, 12 dp at density 2.75 gives 33.0, returned as 33, and 5 dp at
     * density 1.5 gives 7.5, returned as 7.
     */
    private int convertDpToPixel(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Every resume calls the GPS settings helper, then builds a new location client for a single
     * high-accuracy fix with address lookup; the result arrives in onLocationChanged. The client
     * is released in onPause, which is why a new one is built here. Afterwards, all twelve
     * sections reload if a 401 reply left isShouldRefresh set.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocationUtil.openGPSSettings( context );
            //初始化定位
            mLocationClient = new AMapLocationClient(getContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // One-shot mode delivers a single location result per start, so onLocationChanged is
            // driven by resumes rather than by movement.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);//是否获取地址
            if (mLocationClient != null) {
                mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                //设置定位参数
                mLocationClient.setLocationOption(mLocationOption);
                //启动定位
                mLocationClient.startLocation();
            }
        // isShouldRefresh stays true until getTalkList succeeds, so while the talk request keeps
        // failing, every resume repeats this full reload.
        if (isShouldRefresh) {
            getBanner();
            getnavigation();
            getLukuang();
            getTalkList();
            getHuoDong();
            getCarlist();
            getGoodsList();
            getMyCarlist();
            getMsgList();
            getPopular();
            getquality();
            getyg();
        }
    }

    /**
     * Posts the stored token to the message endpoint. As in the other loaders, the code is read
     * with getString, which turns a numeric 1 into "1", so numeric and string codes both match the
     * cases. Code 1 is parsed into MsgListBean. 401 sets isShouldRefresh and starts re-login, and
     * any other code shows msg as a long toast. Parse errors are caught and printed.
     */
    private void getMsgList() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post("https://app.carhome.example/api/message")
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("消息列表:" + response.body());

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        GsonUtils.fromJson(response.body(), MsgListBean.class).getData().getData();
                                        break;
                                    case "401":
                                        isShouldRefresh = true;
                                        LoginOutUtils.reLogin(context);
                                        break;
                                    default:
                                        if (jsonObject.has("msg")) {
                                            String msg1 = jsonObject.getString("msg");
                                            ToastUtils.showLong(msg1);
                                        }
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                    }
                });
    }

    /**
     * Posts the token to the car list endpoint. On code 1 it writes the series name of the first
     * car's vehicle into tvAddcar; an empty or missing list leaves the button text unchanged. A
     * 401 reply starts re-login but, unlike getTalkList, does not set isShouldRefresh.
     */
    private void getMyCarlist() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post("https://app.carhome.example/api/car/lists")
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // A null data or vehicle object throws inside this try and is printed,
                            // leaving tvAddcar as it was.
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        MyCarBean carBean = GsonUtils.fromJson(response.body(), MyCarBean.class);
                                        MyCarBean.DataBeanX dataBeanX = carBean.getData();
                                        List<MyCarBean.DataBeanX.DataBean> car_list = dataBeanX.getData();
                                        if (car_list != null && car_list.size() > 0) {
                                            MyCarBean.DataBeanX.DataBean dataBean = car_list.get(0);
                                            MyCarBean.DataBeanX.DataBean.VehicleBean vehicle = dataBean.getVehicle();
                                            String series_name = vehicle.getSeries_name();
                                            tvAddcar.setText(series_name);
                                        }
                                        break;
                                    case "401":
                                        LoginOutUtils.reLogin(context);
                                        break;
                                    default:
                                        if (jsonObject.has("msg")) {
                                            String msg1 = jsonObject.getString("msg");
                                            ToastUtils.showLong(msg1);
                                        }
                                        break;
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                    }
                });

    }

    /**
     * Posts theme_id 3 to the traffic endpoint. On code 1 it writes the entry count to tvTalkCount
     * and turns the first ten entries into FillperBean items for initFilpeer with tag 1. A 401
     * reply is ignored, and other codes show msg.
     */
    private void getLukuang() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post("https://app.carhome.example/api/talks/traffic")
                .params("theme_id", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        TopicListBean topicListBean = GsonUtils.fromJson(response.body(), TopicListBean.class);
                                        TopicListBean.DataBeanX dataBeanX = topicListBean.getData();

                                        List<TopicListBean.DataBeanX.DataBean> data = dataBeanX.getData();
                                        List<FillperBean> fillperBeanList = new ArrayList<>();
                                        List<String> avatarlist = new ArrayList<>();
                                        // Shows the total number of entries, e.g. "23人", although
                                        // at most ten become flipper items. tvTalkCount is
                                        // nullable, so the count is set only when the view and
                                        // the list are present.
                                        if (tvTalkCount != null && data != null) {
                                            tvTalkCount.setText(data.size() + "人");
                                        }
                                        if (data != null && data.size() > 0) {
                                            TopicListBean.DataBeanX.DataBean.TalksBean talksBean = data.get(0).getTalks();
                                            talksBean.getPaths();
                                            talksBean.getType();
                                            for (int i = 0; i < data.size(); i++) {
                                                // Only indexes 0 to 9 become items: with 23 entries
                                                // the loop visits all 23 but adds 10. Each label is
                                                // the user's name, or, when that is empty, the
                                                // mobile number passed through
                                                // MobileUtils.settingphone. Each avatar path is
                                                // prefixed with the uploads base address.
                                                if (i < 10) {
                                                    TopicListBean.DataBeanX.DataBean.UserBean user = data.get(i).getUser();
                                                    String avatar = user.getAvatar();
                                                    String name = user.getMobile();
                                                    String name1 = user.getName();
                                                    if (TextUtils.isEmpty(name1)) {
                                                        fillperBeanList.add(new FillperBean(MobileUtils.settingphone(name), "https://app.carhome.example/uploads/" + avatar));
                                                    } else {
                                                        fillperBeanList.add(new FillperBean(name1, "https://app.carhome.example/uploads/" + avatar));
                                                    }
                                                    avatarlist.add("https://app.carhome.example/uploads/" + avatar);
                                                }
                                            }
                                            // initFilpeer runs only when the reply had at least
                                            // one entry, so an empty reply leaves earlier items in
                                            // place.
                                            initFilpeer(fillperBeanList, 1);
                                        }
                                        break;
                                    case "401":
                                        break;
                                    default:
                                        if (jsonObject.has("msg")) {
                                            String msg1 = jsonObject.getString("msg");
                                            ToastUtils.showLong(msg1);
                                        }
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                    }
                });
    }

    /**
     * Fetches the whole city list and compares each name with cityname using TextUtils.equals.
     * That comparison is exact and does not throw on null, so names must match including a suffix
     * such as 市. A match stores the id in preferences under cityid and in the cityid field. The
     * loop does not stop at a match, so with duplicate names the last one wins; with no match both
     * keep their earlier values.
     */
    private void getCityList(final String cityname) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        OkGo.<String>post("https://app.carhome.example/api/citys")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        CityBean cityBean = GsonUtils.fromJson(response.body(), CityBean.class);
                                        List<CityBean.DataBean> dataBeans = cityBean.getData();

                                        for (CityBean.DataBean bean : dataBeans) {
                                            int id = bean.getId();
                                            String name1 = bean.getName();
                                            if (TextUtils.equals(cityname, name1)) {
                                                Log.d("城市id", String.valueOf(id));
                                                SPUtils.getInstance().put("cityid", id);
                                                cityid = id;
                                            }
                                        }

                                        break;
                                    case "401":
                                        break;
                                    default:
                                        if (jsonObject.has("msg")) {
                                            String msg1 = jsonObject.getString("msg");
                                            ToastUtils.showLong(msg1);
                                        }
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        LogUtils.e("接口出错:" + response.code());

                    }
                });
    }


    /**
     * Stops and destroys the client and clears the field, ending location work while the fragment
     * is paused. onResume then builds a new client.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Overrides the base fragment's data hook for the first load, starting all twelve section
     * requests through setListData.
     */
    @Override
    public void initdata() {
        setListData();
    }

    /**
     * Shows the loading dialog and posts to the navigation endpoint. On code 1 it takes the
     * children of the first group, keeps at most seven and builds the grid with an extra blank
     * entry at the end. An empty group list returns from onSuccess before touching data. An empty
     * or null child list is stored in data and then returns, leaving the grid as it was. Code 2 is
     * ignored; other codes show msg.
     */
    private void getnavigation() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        OkGo.<String>post("https://app.carhome.example/api/navigation")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("分类数据:" + response.body());

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":

                                        NavigationBean navigationBean = GsonUtils.fromJson(response.body(), NavigationBean.class);
                                        List<NavigationBean.DataBean> datalist = navigationBean.getData();
                                        if (datalist == null || datalist.size() == 0) {
                                            return;
                                        }
                                        data = datalist.get(0).getChildren();
                                        if (data == null || data.size() == 0) {
                                            return;
                                        }
                                        // subList returns a view of the first seven children, so
                                        // with ten children data keeps indexes 0 to 6.
                                        if (data.size()>7){
                                            data = data.subList(0,7);
                                        }

                                        final HomeFenleiAdapter fenleiAdapter = new HomeFenleiAdapter(recycleFenlei);
                                        fenleiAdapter.setData(data);
                                        // The blank ChildrenBean makes the adapter one longer than
                                        // data. With seven entries the adapter holds eight, and
                                        // the handler treats position 7, size minus one, as the
                                        // "more" item.
                                        fenleiAdapter.addLastItem(new NavigationBean.DataBean.ChildrenBean());
                                        fenleiAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                                            @Override
                                            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                                if (fenleiAdapter.getData().size() - 1 == position) {
                                                    Intent intent = new Intent(context, WebActivity.class);
                                                    String token = SPUtils.getInstance().getString("token");
                                                    // The "more" page gets lat, lon, address, token and
                                                    // cityid as they are at tap time, not as they were
                                                    // when the grid was built.
                                                    intent.putExtra("weburl", "https://app.carhome.example/h5/#/more?lat="+lat+"&lon="+lon+"&name="+address+"&token="+token+ "&cities_id=" + cityid);
                                                    ActivityUtils.startActivity(intent);
                                                } else {
                                                    // Position indexes data directly. This lines up
                                                    // because the blank entry sits after the last data
                                                    // index.
                                                    String url = data.get(position).getUrl();
                                                    String token = SPUtils.getInstance().getString("token");
                                                    Intent intent = new Intent(context, WebActivity.class);
                                                    // The separator depends on the stored url: "/a?x=1"
                                                    // gets "&token=...", while "/a" gets "?token=...".
                                                    // The appended values therefore join an existing
                                                    // query or start a new one.
                                                    if (url.contains("?")) {
                                                        intent.putExtra("weburl", "https://app.carhome.example" + url + "&token=" + token + "&lat=" + lat + "&lon=" + lon+ "&cities_id=" + cityid);
                                                    } else {
                                                        intent.putExtra("weburl", "https://app.carhome.example" + url + "?token=" + token + "&lat=" + lat + "&lon=" + lon+ "&cities_id=" + cityid);
                                                    }
                                                    ActivityUtils.startActivity(intent);
                                                }

                                            }
                                        });
                                        recycleFenlei.setAdapter(fenleiAdapter);
                                        break;
                                    case "2":
                                        break;
                                    default:
                                        if (jsonObject.has("msg")) {
                                            String msg1 = jsonObject.getString("msg");
                                            ToastUtils.showLong(msg1);
                                        }
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        LogUtils.e("接口出错:" + response.code());
                    }
                });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * Starts all twelve loaders. Each one sends its request and returns, so replies arrive in any
     * order and each callback fills only its own section.
     */
    private void setListData() {
        getBanner();
        getnavigation();
        getTalkList();
        getLukuang();
        getGoodsList();
        getHuoDong();
        getCarlist();
        getMyCarlist();
        getMsgList();
        getPopular();
        getquality();
        getyg();
    }

    /**
     * Posts the token with tags_id 1 to the talks endpoint and fills the talk grid. This loader
     * ends the pull-to-refresh spinner, including on the offline path below where no request is
     * sent. Code 1 clears isShouldRefresh. 401 sets it and starts re-login, and other codes show
     * msg.
     */
    private void getTalkList() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            homeRefresh.finishRefresh();
            return;
        }
        Loadingdialog.show(context);
        final String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post("https://app.carhome.example/api/talks")
                .params("token", token)
                .params("tags_id", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        // The pull-to-refresh indicator is finished here and when this request
                        // fails or cannot be sent. The spinner therefore stops when the talk list
                        // answers, regardless of the other requests.
                        homeRefresh.finishRefresh();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        isShouldRefresh = false;
                                        TalkListBean talkListBean = GsonUtils.fromJson(response.body(), TalkListBean.class);
                                        TalkListBean.DataBeanX dataBeanX = talkListBean.getData();
                                        List<TalkListBean.DataBeanX.DataBean> dataList = dataBeanX.getData();
                                        String next_page_url = dataBeanX.getNext_page_url();
                                        // A fresh list is built on each success, so a refresh
                                        // replaces the shown talks rather than appending to them.
                                        talkList = new ArrayList<>();
                                        for (TalkListBean.DataBeanX.DataBean data : dataList) {
                                            TalkListBean.DataBeanX.DataBean.UserBean user = data.getUser();
                                            String name = user.getAvatar();
                                            String account_phone = user.getMobile();
                                            String realname = user.getNickname();
                                            int idd = data.getId();
                                            int idtags = data.getTags_id();//话题的id
                                            int id = user.getId();//用户的id

                                            // VideoListBean arguments in order: type, contents,
                                            // like total, avatar (held in name), nickname, mobile,
                                            // paths, talk id, tag id, an empty string, and user
                                            // id. The three ids become strings by concatenation
                                            // with "".
                                            talkList.add(new VideoListBean(data.getType(), data.getContents(), data.getZans_total(), name, realname, account_phone, data.getPaths(), idd + "", idtags + "", "", id + ""));

                                        }
                                        // The adapter receives this reply's next_page_url and 0,
                                        // and is created before the list is trimmed.
                                        talkAdapter = new VideoListAdapter(recycleTalk, next_page_url, 0);
                                        // Only the first four talks are shown: with nine talks,
                                        // subList keeps indexes 0 to 3.
                                        if (talkList.size() > 4) {
                                            talkList = talkList.subList(0, 4);
                                        }
                                        talkAdapter.setData(talkList);
                                        recycleTalk.setAdapter(talkAdapter);
                                        break;
                                    case "401":
                                        isShouldRefresh = true;
                                        LoginOutUtils.reLogin(context);

                                        break;
                                    default:
                                        if (jsonObject.has("msg")) {
                                            String msg1 = jsonObject.getString("msg");
                                            ToastUtils.showLong(msg1);
                                        }
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        homeRefresh.finishRefresh();
                    }


                });
    }


    /**
     * Posts the token with attr_id 2 and shows the returned goods in the staggered grid. A tap
     * reads the id at the tapped position from this reply's list and opens the shop detail page,
     * using the token read at tap time. 401 sets isShouldRefresh and starts re-login.
     */
    private void getGoodsList() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post("https://app.carhome.example/api/goods/lists")
                .params("token", token)
                .params("attr_id", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        GoodsBean goodsBean = GsonUtils.fromJson(response.body(), GoodsBean.class);
                                        GoodsBean.DataBeanX dataBeanX = goodsBean.getData();
                                        List<GoodsBean.DataBeanX.DataBean> data = dataBeanX.getData();
                                        // A new adapter is built for each reply and replaces the
                                        // previous one on the list.
                                        GoodsAdapter goodsAdapter = new GoodsAdapter(recycleGoods);
                                        goodsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                                            @Override
                                            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                                                int id = data.get(position).getId();
                                                Intent intent = new Intent(context, WebActivity.class);
                                                String token = SPUtils.getInstance().getString("token");
                                                intent.putExtra("weburl", "https://app.carhome.example/h5/#/shop/shop_detail?token=" + token + "&id=" + id);
                                                ActivityUtils.startActivity(intent);


                                            }
                                        });

                                        goodsAdapter.setData(data);
                                        recycleGoods.setAdapter(goodsAdapter);
                                        break;
                                    case "401":
                                        isShouldRefresh = true;
                                        LoginOutUtils.reLogin(context);
                                        break;
                                    default:
                                        if (jsonObject.has("msg")) {
                                            String msg1 = jsonObject.getString("msg");
                                            ToastUtils.showLong(msg1);
                                        }
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        LogUtils.e("接口出错:" + response.code());
                    }
                });
    }


    /**
     * Posts remark index_banner to the advert endpoint and passes the parsed data to initBanner.
     * Only code 1 is handled; other codes, including 401, are dropped without any message.
     */
    private void getBanner() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        OkGo.<String>post("https://app.carhome.example/api/advert")
                .params("remark", "index_banner")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":

                                        // Any exception while parsing, including a
                                        // NullPointerException from a missing data object, is
                                        // caught below and printed.
                                        BannersBean bannersBean = GsonUtils.fromJson(response.body(), BannersBean.class);
                                        BannersBean.DataBean dataBean = bannersBean.getData();
                                        initBanner(dataBean);

                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        LogUtils.e("轮播图:" + response.code());
                    }
                });
    }

    /**
     * Builds one image path per advert by prefixing the uploads base address to its img value,
     * then gives the paths to the banner; Glide loads each path into its item view. A null or
     * empty advert list returns before the banner is touched, so earlier banner content stays.
     */
    private void initBanner(BannersBean.DataBean dataBean) {
        List<BannersBean.DataBean.AdvertBean> dataImages = dataBean.getAdvert();
        List<String> images = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        if (dataImages == null || dataImages.size() == 0) {
            return;
        }
        for (int i = 0; i < dataImages.size(); i++) {
            paths.add("https://app.carhome.example/uploads/" + dataImages.get(i).getImg());
        }
        homeBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(context).load(model).into(itemView);
            }
        });
        // The click delegate indexes dataImages with the banner position. This matches because
        // paths was built from the same list in the same order. An empty link opens nothing;
        // otherwise WebInfoActivity opens the link.
        homeBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                String link = dataImages.get(position).getLink();
                if (!TextUtils.isEmpty(link)) {
                    Intent intent = new Intent(context, WebInfoActivity.class);
                    intent.putExtra("weburl", link);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
        // null is passed for the tips argument, so the banner is given images only.
        homeBanner.setData(paths, null);

    }

    /**
     * For each bean, shortens a name longer than 15 characters to its first 15 plus "..", so a
     * 20-character name becomes 17 characters. It then inflates a vifpper_item view and loads the
     * avatar into that view's head image through ImageLoadUtil.
     */
    private void initFilpeer(List<FillperBean> fillperBeans, int tags) {
        for (int i = 0; i < fillperBeans.size(); i++) {
            String name = fillperBeans.get(i).getName();
            String avatar = fillperBeans.get(i).getAvatar();
            if (name.length() > 15) {
                name = name.substring(0, 15) + "..";
            }
            final View view = View.inflate(context, R.layout.vifpper_item, null);

            BGAImageView imgLukuang = view.findViewById(R.id.img_lukuang_head);
            TextView tvContent = view.findViewById(R.id.tv_fipper_item_content);
            ImageLoadUtil.loadAvatar(context, avatar, imgLukuang);
        }
    }

    /**
     * Routes the bound clicks by view id. Each web destination goes to WebActivity in the weburl
     * extra. Token, lat, lon and cityid are read at tap time, so a tap before the first fix sends
     * lat and lon as 0.0.
     */
    @OnClick({ R.id.remenrl, R.id.ygrl,R.id.pinzhirl,R.id.ll_home0, R.id.ll_home1, R.id.ll_home2, R.id.ll_home3, R.id.ll_home4, R.id.ll_home5, R.id.ll_home6, R.id.ll_home7, R.id.tv_add_car, R.id.tv_city, R.id.tv_more_chat, R.id.tv_more_goods, R.id.tv_more_secondhand})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_add_car:
                String token = SPUtils.getInstance().getString("token");
                Intent intentAddCar = new Intent(context, WebActivity.class);
                intentAddCar.putExtra("weburl", "https://app.carhome.example/h5/#/my/add_car?token=" + token);
                ActivityUtils.startActivity(intentAddCar);
                break;
               //热门
            case R.id.remenrl:
                Intent intent = new Intent( getContext(), WebActivity.class );
                intent.putExtra( "weburl", "https://app.carhome.example/h5/#/new_car_list?id=2&selectac" );
                ActivityUtils.startActivity( intent );
                break;
            case R.id.pinzhirl:
                Intent intent1 = new Intent( getContext(), WebActivity.class );
                intent1.putExtra( "weburl", "https://app.carhome.example/h5/#/new_car_list?id=3&selectac" );
                ActivityUtils.startActivity( intent1 );
                break;
           //预告车
            case R.id.ygrl:
                Intent intentYg = new Intent( getContext(), WebActivity.class );
                intentYg.putExtra( "weburl", "https://app.carhome.example/h5/#/new_car_list?id=1&selectac" );
                ActivityUtils.startActivity( intentYg );
                break;

            // Opens the city picker for a result; the picked name is handled in onActivityResult.
            case R.id.tv_city:
                Intent intent1_city = new Intent(getContext(), CityPickerActivity.class);
                startActivityForResult(intent1_city, REQUEST_CODE_PICK_CITY);
                break;
            // Tile n reads data.get(n) only when data holds more than n entries, so with five
            // entries, taps on tiles 5 and 6 do nothing. Tiles 0, 1 and 4 start the query with
            // "?". Tiles 2 and 3 join with "&", so their stored url is expected to already contain
            // a query. Tiles 5 and 6 start with "?lat=".
            case R.id.ll_home0:
                if (data == null || data.size() <= 0) break;
                String url0 = data.get(0).getUrl();
                String token0 = SPUtils.getInstance().getString("token");
                Intent intent0 = new Intent(context, WebActivity.class);
                intent0.putExtra("weburl", "https://app.carhome.example" + url0 + "?token=" + token0 + "&lat=" + lat + "&lon=" + lon + "&cities_id=" + cityid);
                ActivityUtils.startActivity(intent0);
                break;
            case R.id.ll_home1:
                if (data == null || data.size() <= 1) break;
                String url1 = data.get(1).getUrl();
                String token1 = SPUtils.getInstance().getString("token");
                Intent intent2 = new Intent(context, WebActivity.class);
                intent2.putExtra("weburl", "https://app.carhome.example" + url1 + "?token=" + token1 + "&lat=" + lat + "&lon=" + lon + "&cities_id=" + cityid);
                ActivityUtils.startActivity(intent2);
                break;
            case R.id.ll_home2:
                if (data == null || data.size() <= 2) break;
                String url2 = data.get(2).getUrl();
                String token2 = SPUtils.getInstance().getString("token");
                Intent intent3 = new Intent(context, WebActivity.class);
                intent3.putExtra("weburl", "https://app.carhome.example" + url2 + "&token=" + token2 + "&lat=" + lat + "&lon=" + lon + "&cities_id=" + cityid);
                ActivityUtils.startActivity(intent3);
                break;
            case R.id.ll_home3:
                if (data == null || data.size() <= 3) break;
                String url3 = data.get(3).getUrl();
                LogUtils.i("url3:" + url3);
                String token3 = SPUtils.getInstance().getString("token");
                Intent intent4 = new Intent(context, WebActivity.class);
                intent4.putExtra("weburl", "https://app.carhome.example" + url3 + "&lat=" + lat + "&lon=" + lon + "&token=" + token3 + "&cities_id=" + cityid);
                ActivityUtils.startActivity(intent4);
                break;
            case R.id.ll_home4:
                if (data == null || data.size() <= 4) break;
                String url4 = data.get(4).getUrl();
                String token4 = SPUtils.getInstance().getString("token");
                Intent intent5 = new Intent(context, WebActivity.class);
                intent5.putExtra("weburl", "https://app.carhome.example" + url4 + "?token=" + token4 + "&lat=" + lat + "&lon=" + lon + "&cities_id=" + cityid);
                ActivityUtils.startActivity(intent5);
                break;
            case R.id.ll_home5:
                if (data == null || data.size() <= 5) break;
                String token6 = SPUtils.getInstance().getString("token");
                String url5 = data.get(5).getUrl();
                LogUtils.i();
                Intent intent6 = new Intent(context, WebActivity.class);
                intent6.putExtra("weburl", "https://app.carhome.example" + url5 + "?lat=" + lat + "&lon=" + lon + "&token=" + token6 + "&cities_id=" + cityid);
                ActivityUtils.startActivity(intent6);
                break;
            case R.id.ll_home6:
                if (data == null || data.size() <= 6) break;
                String url6 = data.get(6).getUrl();
                LogUtils.i("url6:" + url6);
                String token7 = SPUtils.getInstance().getString("token");
                Intent intent7 = new Intent(context, WebActivity.class);
                intent7.putExtra("weburl", "https://app.carhome.example" + url6 + "?lat=" + lat + "&lon=" + lon + "&token=" + token7 + "&cities_id=" + cityid);
                ActivityUtils.startActivity(intent7);
                break;
            // The eighth tile does not depend on data and opens the same "more" page as the
            // trailing grid entry.
            case R.id.ll_home7:
                Intent intent8 = new Intent(context, WebActivity.class);
                String token8 = SPUtils.getInstance().getString("token");
                intent8.putExtra("weburl", "https://app.carhome.example/h5/#/more?lat=" + lat + "&lon=" + lon + "&name=" + address + "&token=" + token8 + "&cities_id=" + cityid);
                ActivityUtils.startActivity(intent8);
                break;
            // Needs a stored token. An empty one starts re-login and returns; otherwise a
            // switchtotalk EventBean is posted on the default EventBus.
            case R.id.tv_more_chat:
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                    LoginOutUtils.reLogin(context);
                    return;
                }
                EventBus.getDefault().post(new EventBean("switchtotalk"));
                break;
            // Second-hand listing page: fixed query values followed by token, lat, lon and cityid.
            case R.id.tv_more_secondhand:
                String token9 = SPUtils.getInstance().getString("token");
                Intent intent9 = new Intent(context, WebActivity.class);
                intent9.putExtra("weburl", "https://app.carhome.example/h5/#/car_shop/car_shop_list?selectac=二手推荐&id=2&k=1&" + "token=" + token9+"&lat="+lat+"&lon="+lon+"&cities_id="+cityid);
                ActivityUtils.startActivity(intent9);
                break;
            case R.id.tv_more_goods:
                String token10 = SPUtils.getInstance().getString("token");
                Intent intent10 = new Intent(context, WebActivity.class);
                intent10.putExtra("weburl", "https://app.carhome.example/h5/#/shop/shop_list?token=" + token10+ "&lat=" + lat + "&lon=" + lon + "&cities_id=" + cityid);
                ActivityUtils.startActivity(intent10);
                break;
        }
    }

    /**
     * Left empty. Load-more is disabled in initView, so the gesture does not trigger it.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


    }

    /**
     * Reloads every section. The refresh indicator is finished by getTalkList when its response
     * arrives or the request fails.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getBanner();
        getnavigation();
        getHuoDong();
        getLukuang();
        getTalkList();
        getGoodsList();
        getCarlist();
        getMyCarlist();
        getMsgList();
        getPopular();
        getquality();
        getyg();
    }


    /**
     * Posts tags_id 2 to the estimate list endpoint. On code 1 with entries, it shows the
     * container and, for positions 0, 1 and 2, loads each entry's first image into imgLeft,
     * imgRight and imgBottom with a click that opens that entry's detail page. Later entries are
     * passed over. An entry without images leaves its view's earlier image and click unchanged. An
     * empty list hides the container.
     */
    private void getCarlist() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        final String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post("https://app.carhome.example/api/car/estimate/lists")
                .params("tags_id", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        SecondCarBean carlistBean = GsonUtils.fromJson(response.body(), SecondCarBean.class);
                                        SecondCarBean.DataBeanX dataBeanX = carlistBean.getData();
                                        final List<SecondCarBean.DataBeanX.DataBean> car_list = dataBeanX.getData();
                                        if (car_list != null && car_list.size() > 0) {
                                            secondCar.setVisibility(View.VISIBLE);
                                            for (int i = 0; i < car_list.size(); i++) {
                                                if (i == 0) {
                                                    SecondCarBean.DataBeanX.DataBean dataBean = car_list.get(i);
                                                    List<String> imgs = dataBean.getImgs();
                                                    if (imgs != null && imgs.size() > 0) {
                                                        ImageLoadUtil.loadImage(context, "https://app.carhome.example/uploads/" + imgs.get(0), imgLeft);
                                                        imgLeft.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // The id is read from car_list at tap time. car_list
                                                                // is this reply's final local, so a later reply
                                                                // installs a new listener with its own list.
                                                                int id = car_list.get(0).getId();
                                                                String token = SPUtils.getInstance().getString("token");
                                                                Intent intent = new Intent(context, WebActivity.class);
                                                                intent.putExtra("weburl", "https://app.carhome.example/h5/#/car_shop/car_shop_info?id=" + id + "&k=1&token=" + token);
                                                                ActivityUtils.startActivity(intent);

                                                            }
                                                        });
                                                    }
                                                } else if (i == 1) {
                                                    if (car_list.size() > 1) {
                                                        LogUtils.e("二手车的个数:" + car_list.size());
                                                        SecondCarBean.DataBeanX.DataBean beanX1 = car_list.get(i);
                                                        List<String> imgs1 = beanX1.getImgs();
                                                        LogUtils.e("imgs1:" + (imgs1 == null ? 0 : imgs1.size()));
                                                        if (imgs1 != null && imgs1.size() > 0) {
                                                            ImageLoadUtil.loadImage(context, "https://app.carhome.example/uploads/" + imgs1.get(0), imgRight);
                                                            imgRight.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    int id = car_list.get(1).getId();
                                                                    String token = SPUtils.getInstance().getString("token");
                                                                    Intent intent = new Intent(context, WebActivity.class);
                                                                    intent.putExtra("weburl", "https://app.carhome.example/h5/#/car_shop/car_shop_info?id=" + id + "&k=1&token=" + token);
                                                                    ActivityUtils.startActivity(intent);

                                                                }
                                                            });
                                                        }
                                                    }
                                                } else if (i == 2) {
                                                    if (car_list.size() > 2) {
                                                        SecondCarBean.DataBeanX.DataBean beanX2 = car_list.get(i);
                                                        List<String> imgs2 = beanX2.getImgs();
                                                        LogUtils.e("imgs2:" + (imgs2 == null ? 0 : imgs2.size()));
                                                        if (imgs2 != null && imgs2.size() > 0) {
                                                            ImageLoadUtil.loadImage(context, "https://app.carhome.example/uploads/" + imgs2.get(0), imgBottom);
                                                            imgBottom.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    int id = car_list.get(2).getId();
                                                                    String token = SPUtils.getInstance().getString("token");
                                                                    Intent intent = new Intent(context, WebActivity.class);
                                                                    intent.putExtra("weburl", "https://app.carhome.example/h5/#/car_shop/car_shop_info?id=" + id + "&k=1&token=" + token);
                                                                    ActivityUtils.startActivity(intent);
                                                                }
                                                            });
                                                        }
                                                    }
                                                }

                                            }
                                        } else {
                                            secondCar.setVisibility(View.GONE);
                                        }
                                        break;
                                    case "401":
                                        break;
                                    default:
                                        if (jsonObject.has("msg")) {
                                            String msg1 = jsonObject.getString("msg");
                                            ToastUtils.showLong(msg1);
                                        }
                                        break;
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                    }
                });

    }

    /**
     * Shows the loading dialog and posts the token with type 1 to the activity endpoint. The reply
     * body is logged. Only a code other than 1 or 401 produces visible output, a msg toast.
     */
    private void getHuoDong() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        final String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post("https://app.carhome.example/api/activity/index")
                .params("token", token)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("热门活动列表:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":

                                        break;
                                    case "401":

                                        break;
                                    default:
                                        if (jsonObject.has("msg")) {
                                            String msg1 = jsonObject.getString("msg");
                                            ToastUtils.showLong(msg1);
                                        }
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                    }


                });
    }

    /**
     * 品牌热门
     */
    public void getPopular() {
        // Posts id 2 to the cars news endpoint. On code 1 it shows the parsed StagesBean entries
        // in popularryry through a new PopularAdapter; 401 is ignored, and other codes show msg.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString( R.string.neterror ));
            return;
        }
        Loadingdialog.show( context );
        OkGo.<String>post( "https://app.carhome.example/api/cars/news" )
                .params( "id", 2 )
                .execute( new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject( response.body() );
                            Log.d( "jsonObject", String.valueOf( jsonObject ) );

                            if (jsonObject.has( "code" )) {
                                String code = jsonObject.getString( "code" );
                                switch (code) {

                                    case "1":
                                        StagesBean staysBean = GsonUtils.fromJson( response.body(), StagesBean.class );
                                        // A null data object throws here and is caught, leaving
                                        // the previous adapter on the list.
                                        StagesBean.DataBeanX dataBeanX = staysBean.getData();
                                        List< StagesBean.DataBeanX.DataBean > dataBeanList = dataBeanX.getData();
                                        PopularAdapter popularAdapter = new PopularAdapter( popularryry );
                                        popularAdapter.setData( dataBeanList );
                                        popularryry.setAdapter( popularAdapter );
                                        break;

                                    case "401":

                                        break;

                                    default:
                                        if (jsonObject.has( "msg" )) {
                                            String msg1 = jsonObject.getString( "msg" );
                                            ToastUtils.showLong( msg1 );
                                        }
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError( response );
                    }
                } );
    }

    /**
     * 质检保障
     */
    public void getquality() {
        // Posts to the same endpoint as getPopular, but with tags_id 3. On code 1 the StagesBean
        // entries go to pzbzry through a new QualityAdapter; 401 is ignored, and other codes show
        // msg.
        Loadingdialog.show( context );
        OkGo.<String>post( "https://app.carhome.example/api/cars/news" )
                .params( "tags_id", 3 )
                .execute( new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject( response.body() );
                            if (jsonObject.has( "code" )) {
                                String code = jsonObject.getString( "code" );
                                switch (code) {

                                    case "1":
                                        StagesBean staysBean = GsonUtils.fromJson( response.body(), StagesBean.class );
                                        StagesBean.DataBeanX dataBeanX = staysBean.getData();
                                        List< StagesBean.DataBeanX.DataBean > dataBeanList = dataBeanX.getData();
                                        QualityAdapter adapter = new QualityAdapter( pzbzry );
                                        adapter.setData( dataBeanList );
                                        pzbzry.setAdapter( adapter );
                                        break;

                                    case "401":
                                        break;

                                    default:
                                        if (jsonObject.has( "msg" )) {
                                            String msg1 = jsonObject.getString( "msg" );
                                            ToastUtils.showLong( msg1 );
                                        }
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError( response );
                    }
                } );
    }
    /**
     * 预告车
     */
    public void getyg() {
        // Posts to the same endpoint with tags_id 1. This reply is parsed as QualityBean and shown
        // in ygry through a new YqAdapter; other codes besides 401 show msg.
        Loadingdialog.show( context );
        OkGo.<String>post( "https://app.carhome.example/api/cars/news" )
                .params( "tags_id", 1 )
                .execute( new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject( response.body() );
                            if (jsonObject.has( "code" )) {
                                String code = jsonObject.getString( "code" );
                                switch (code) {

                                    case "1":
                                        QualityBean staysBean = GsonUtils.fromJson( response.body(), QualityBean.class );
                                        QualityBean.DataBeanX dataBeanX = staysBean.getData();
                                        List<  QualityBean.DataBeanX.DataBean  > dataBeanList = dataBeanX.getData();
                                        YqAdapter adapter = new YqAdapter( ygry );
                                        adapter.setData( dataBeanList );
                                        ygry.setAdapter( adapter );
                                        break;

                                    case "401":
                                        break;

                                    default:
                                        if (jsonObject.has( "msg" )) {
                                            String msg1 = jsonObject.getString( "msg" );
                                            ToastUtils.showLong( msg1 );
                                        }
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError( response );
                    }
                } );
    }

    /**
     * Handles the city picker. With RESULT_OK and data present, the picked name plus the 市 suffix
     * is stored under selectcity, so a pick of X is stored as X市. tvCity is not changed here. On
     * return, onResume starts a new fix, and onLocationChanged then shows the stored pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    final String picked_city = data.getStringExtra("picked_city");
                    SPUtils.getInstance().put("selectcity", picked_city + "市");

                }
            }
        }
    }

    /**
     * Dismisses the loading dialog when the view goes away, because loader requests started
     * earlier may still be pending.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Loadingdialog.dismiss();
    }

    /**
     * Runs for each location result; error code 0 marks a successful fix. It stores lat, lon,
     * address and the located city in preferences, shows the stored pick or else the located city,
     * and looks up the shown city's id. When the shown city differs from the located one, it
     * offers once per instance to switch.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() == 0) {
            //定位成功回调信息，设置相关消息
            String selectcity = SPUtils.getInstance().getString("selectcity");
            lon = aMapLocation.getLongitude();//获取经度
            lat = aMapLocation.getLatitude();//获取纬度
            address = aMapLocation.getAddress();
            LogUtils.i("lat:" + lat + "," + "lon:" + lon);
            // Coordinates are stored as strings built by concatenation; for example, 30.25 is
            // stored as "30.25".
            SPUtils.getInstance().put("lat", "" + lat);
            SPUtils.getInstance().put("lon", "" + lon);
            SPUtils.getInstance().put("address", address);
            SPUtils.getInstance().put("locationcity",aMapLocation.getCity());
            if (TextUtils.isEmpty(selectcity)){
                tvCity.setText( aMapLocation.getCity() );
            }else {
                tvCity.setText(selectcity);
            }
            // Example: with selectcity X市 and a fix in Y市, tvCity shows X市 and getCityList looks
            // up X市. Because X市 differs from the stored locationcity Y市, the dialog offers Y市. If
            // the pick equals the located city, no dialog appears.
            if (!TextUtils.isEmpty(tvCity.getText().toString())) {
                getCityList(tvCity.getText().toString());
                if (!tvCity.getText().toString().equals( SPUtils.getInstance().getString("locationcity") ) ){
                    if (Eject==0){
                        Eject++;
                        DialogUtil.showNormaldialog( getContext(),"检测到您当前所在城市为"+aMapLocation.getCity()+"是否切换城市",true );

                       DialogUtil.setOndialgConfirm( new DialogUtil.OnDialogConfirm() {
                            @Override
                            public void setConfirm() {
                                // Confirm switches to the located city: it is shown, its id is
                                // looked up, and selectcity is cleared so later fixes show the
                                // located city. Cancel keeps the pick.
                                tvCity.setText( aMapLocation.getCity() );
                                getCityList(aMapLocation.getCity());
                                SPUtils.getInstance().put("selectcity","");
                            }

                            @Override
                            public void setCancel() {

                            }

                       } );

                    }
                }

            }
        }
    }

}
