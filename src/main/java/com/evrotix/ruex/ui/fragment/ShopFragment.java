/*
 * Builds a shop screen with a banner carousel, a category grid and two two-column product lists,
 * each filled by its own POST request to the shop backend. initView inflates the layout, binds the
 * views and sets up each list's layout manager and spacing. initdata and onRefresh both send the
 * same four requests: banners, categories, and the goods list with attr_id 1 and with attr_id 2.
 * Each reply is parsed as JSON; when its code is "1" it is mapped with Gson into a bean, and a new
 * adapter is installed whose item clicks open a web page built from the host, a path, the stored
 * token and an item id or link. The token is read from SPUtils under "token" at each request and
 * each click. One shared loading dialog is shown before each request and dismissed on each reply,
 * each error and when the view is destroyed.
 */
package com.evrotix.ruex.ui.fragment;

import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.adapter.GoodsAdapter;
import com.evrotix.ruex.adapter.ShopClassfiyAdapter;
import com.evrotix.ruex.adapter.ShopHotAdapter;
import com.evrotix.ruex.bean.BannersBean;
import com.evrotix.ruex.bean.GoodsBean;
import com.evrotix.ruex.bean.ShopClassfiyBean;
import com.evrotix.ruex.bean.ShopHotGoodsBean;
import com.evrotix.ruex.ui.activity.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.songtao.lstutil.utils.SpacesItemDecoration;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to the SmartRefreshLayout so that pull-to-refresh reloads every section; load-more is
 * switched off in initView.
 */
public class ShopFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * The fields below are filled by ShopFragment_ViewBinding from the fragment_shop layout and
     * set to null again by its unbind.
     */
    @BindView(R.id.shop_banner)
    BGABanner shopBanner;
    @BindView(R.id.tv_tuijian_more)
    TextView tvTuijianMore;
    @BindView(R.id.recycle_shop_hot)
    MaxHeightRecyclerView recycleShopHot;
    @BindView(R.id.tv_more_goods)
    TextView tvMoreGoods;
    @BindView(R.id.recycle_home_tuijian)
    RecyclerView recycleShopTuijian;
    @BindView(R.id.refresh_shop)
    SmartRefreshLayout refreshShop;
    @BindView(R.id.recycle_shopclassfiy)
    RecyclerView recycleCLassfiy;
    @BindView(R.id.img_gowuche)
    ImageView imgGowuche;
    private List<ShopHotGoodsBean> hotBeanList;
    private ShopHotAdapter shopHotAdapter;
    private String next_page_url;

    @Override
    public View initView() {
        // The view is inflated without a parent, and ButterKnife.bind must run before any bound
        // field is used; every line after it depends on those fields.
        View view = View.inflate(context, R.layout.fragment_shop, null);
        ButterKnife.bind(this, view);
        refreshShop.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used, so onLoadMore is never reached.
        refreshShop.setEnableLoadMore(false);
        // Two vertical staggered columns let product cards of different heights pack under each
        // other.
        recycleShopTuijian.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // setPadding takes pixels, so this is 12 px on each side; it matches the value given to
        // the spacing decoration below.
        recycleShopTuijian.setPadding(12, 12, 12, 12);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(12);
        recycleShopTuijian.addItemDecoration(spacesItemDecoration);
        // The hot list uses the same two-column staggered layout, with a 1 px padding and
        // decoration instead of 12.
        recycleShopHot.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycleShopHot.setPadding(1, 1, 1, 1);
        SpacesItemDecoration shopHotDecoration = new SpacesItemDecoration(1);
        recycleShopHot.addItemDecoration(shopHotDecoration);
        // Categories are laid out four to a row in a regular grid.
        recycleCLassfiy.setLayoutManager(new GridLayoutManager(context, 4));
        recycleCLassfiy.setPadding(12, 12, 12, 12);
        // The recommended list's decoration instance is reused here, so the category grid gets the
        // same spacing value of 12.
        recycleCLassfiy.addItemDecoration(spacesItemDecoration);
        recycleShopTuijian.setHasFixedSize(true);//固定宽高
        recycleShopTuijian.setNestedScrollingEnabled(false);//禁止嵌套滑动
        recycleShopHot.setHasFixedSize(true);//固定宽高
        recycleShopHot.setNestedScrollingEnabled(false);//禁止嵌套滑动
        recycleCLassfiy.setHasFixedSize(true);//固定宽高
        recycleCLassfiy.setNestedScrollingEnabled(false);//禁止嵌套滑动
        return view;
    }

    @Override
    public void initdata() {
        getBanner();
        getGoodsClassfy();
        // attr_id 1 fills the hot list and attr_id 2 the recommended list; getGoodsList uses ids
        // to choose the target.
        getGoodsList("https://app.mall.example/api/goods/lists",1);
        getGoodsList("https://app.mall.example/api/goods/lists",2);
    }

    /**
     * Fetches the category grid. When there is no network it shows a toast and returns, so the
     * grid keeps its old content and the refresh indicator is not closed here.
     */
    private void getGoodsClassfy() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        // The stored token is sent as a form parameter. If no token is stored, SPUtils returns its
        // default value and the request is sent anyway.
        OkGo.<String>post("https://app.mall.example/api/goods/cate")
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("商品分类:" + response.body());
                        try {
                            // A body that is not valid JSON throws here and ends in the catch
                            // below, which only prints the stack trace.
                            JSONObject result = new JSONObject(response.body());
                            // A body without a code key is ignored without any message.
                            if (result.has("code")) {
                                // getString turns a numeric JSON value into text, so a code of 1
                                // and a code of "1" both match the "1" case below.
                                String code = result.getString("code");
                                switch (code) {
                                    case "1":
                                        // The whole body is parsed a second time with Gson to get
                                        // the typed category list.
                                        ShopClassfiyBean shopClassfiyBean = GsonUtils.fromJson(response.body(), ShopClassfiyBean.class);
                                        List<ShopClassfiyBean.DataBean> data = shopClassfiyBean.getData();
                                        // A new adapter is created on each successful reply, so a
                                        // refresh replaces the grid's content instead of adding to
                                        // it.
                                        ShopClassfiyAdapter classfiyAdapter = new ShopClassfiyAdapter(recycleCLassfiy);
                                        classfiyAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                                            @Override
                                            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                                // data is the list captured from this reply, so each
                                                // position indexes the same items that this adapter
                                                // was given.
                                                String links = data.get(position).getLinks();

                                                String token = SPUtils.getInstance().getString("token");
                                                Intent intent = new Intent(context, WebActivity.class);
                                                // links follows the host directly, and the token is
                                                // joined with '&'. For example, links "/h5/x?cid=3"
                                                // with token "abc" gives the host followed by
                                                // "/h5/x?cid=3&token=abc".
                                                intent.putExtra("weburl", "https://app.mall.example" + links + "&token=" + token);
                                                ActivityUtils.startActivity(intent);
                                            }
                                        });
                                        classfiyAdapter.setData(data);
                                        recycleCLassfiy.setAdapter(classfiyAdapter);
                                        break;
                                    case "401":

                                        break;

                                    // For any other code, the server's msg is shown as a toast
                                    // when it is present.
                                    default:
                                        if (result.has("msg")) {
                                            ToastUtils.showLong(result.getString("msg"));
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

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * 获取轮播图
     */
    private void getBanner() {
        // Same offline check as the other loaders. It does not close the refresh indicator.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        // Sent as the only parameter, remark, so this request carries no token.
        String shopbanner = "shop_banner";
        OkGo.<String>post("https://app.mall.example/api/advert")
                .params("remark", shopbanner)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("轮播图:" + response.body());
                        Loadingdialog.dismiss();
                        try {
                            JSONObject result = new JSONObject(response.body());
                            if (result.has("code")) {
                                String code = result.getString("code");
                                // Only code "1" is acted on. Every other code is dropped without a
                                // toast, unlike the category and goods requests.
                                switch (code) {
                                    case "1":
                                        BannersBean bannerBean = GsonUtils.fromJson(response.body(), BannersBean.class);
                                        BannersBean.DataBean data = bannerBean.getData();
                                        // The parsed data goes to initBanner, which does nothing
                                        // when the advert list is empty or null.
                                        initBanner(data);
                                        break;

                                    default:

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
                        // Logs the HTTP status code of the failed call.
                        LogUtils.e("轮播图:" + response.code());
                    }
                });
    }

    /**
     * ids is sent as attr_id and also selects the target list after parsing: 1 fills the hot list,
     * 2 the recommended list, and any other value parses the reply but updates neither list.
     */
    private void getGoodsList(String path,int ids) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            // The refresh indicator is closed here as well, so a pull-to-refresh started while
            // offline still ends.
            refreshShop.finishRefresh();
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        // The endpoint is passed in, so one handler serves any goods-list address; both callers
        // here pass the same one.
        OkGo.<String>post(path)
                .params("token", token)
                .params("attr_id",ids)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        // The refresh indicator is closed by whichever goods-list response
                        // arrives first, or when a goods-list request fails or cannot be sent.
                        // The banner and category responses never close it.
                        refreshShop.finishRefresh();
                        LogUtils.i("商品列表类型:"+ids);
                        LogUtils.i("商品列表:" + response.body());
                        try {
                            JSONObject result = new JSONObject(response.body());
                            if (result.has("code")) {
                                String code = result.getString("code");
                                switch (code) {
                                    case "1":
                                        // Both ids use GoodsBean. The item list is the inner data
                                        // inside the outer data object.
                                        GoodsBean shopHotGoodsBean = GsonUtils.fromJson(response.body(), GoodsBean.class);
                                        GoodsBean.DataBeanX data = shopHotGoodsBean.getData();
                                        if (ids == 1){
                                            // This local adapter is created fresh for each reply
                                            // and is the one that gets installed.
                                            ShopHotAdapter shopHotAdapter = new ShopHotAdapter(recycleShopHot);
                                            shopHotAdapter.setData(data.getData());
                                            shopHotAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                                                @Override
                                                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                                    // Reads the id from the captured list at the clicked
                                                    // position. With token "abc" and id 42, the page
                                                    // address ends in "shop_detail?token=abc&id=42".
                                                    int id = data.getData().get(position).getId();
                                                    Intent intent = new Intent(context, WebActivity.class);
                                                    intent.putExtra("weburl", "https://app.mall.example" + "/h5/#/shop/shop_detail" + "?token=" + SPUtils.getInstance().getString("token") + "&id=" + id);
                                                    ActivityUtils.startActivity(intent);
                                                }
                                            });
                                            recycleShopHot.setAdapter(shopHotAdapter);
                                        }
                                        // This is a separate check rather than an else, and only
                                        // one of the two can match for a given ids.
                                        if (ids == 2){
                                            GoodsAdapter goodsAdapter = new GoodsAdapter(recycleShopTuijian);
                                            goodsAdapter.setData(data.getData());
                                            goodsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                                                @Override
                                                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                                    int id = data.getData().get(position).getId();
                                                    Intent intent = new Intent(context, WebActivity.class);
                                                    intent.putExtra("weburl", "https://app.mall.example" + "/h5/#/shop/shop_detail" + "?token=" + SPUtils.getInstance().getString("token") + "&id=" + id);
                                                    ActivityUtils.startActivity(intent);
                                                }
                                            });
                                            recycleShopTuijian.setAdapter(goodsAdapter);
                                        }


                                        break;
                                    case "401":

                                        break;

                                    // For any other code, the server's msg is shown as a toast
                                    // when it is present.
                                    default:
                                        if (result.has("msg")) {
                                            ToastUtils.showLong(result.getString("msg"));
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
                        // A failed goods request also closes the refresh indicator, so the spinner
                        // does not wait for a reply that will never come.
                        refreshShop.finishRefresh();
                    }
                });
    }

    /**
     * Always fills the recommended list, whatever ids is. It calls finishRefresh only when code is
     * "1"; the offline, error and other-code paths leave the indicator as it is.
     */
    private void getGoodsList2(String path, int ids) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post(path)
                .params("token", token)
                .params("attr_id",ids)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("商品列表类型:"+ids);
                        LogUtils.i("商品列表:" + response.body());
                        try {
                            JSONObject result = new JSONObject(response.body());
                            if (result.has("code")) {
                                String code = result.getString("code");
                                switch (code) {
                                    case "1":
                                        refreshShop.finishRefresh();
                                        GoodsBean shopHotGoodsBean = GsonUtils.fromJson(response.body(), GoodsBean.class);
                                        GoodsBean.DataBeanX data = shopHotGoodsBean.getData();
                                        // Builds the same adapter and detail-page click handling
                                        // as the ids 2 branch of getGoodsList.
                                        GoodsAdapter goodsAdapter = new GoodsAdapter(recycleShopTuijian);
                                        goodsAdapter.setData(data.getData());
                                        goodsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                                            @Override
                                            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                                int id = data.getData().get(position).getId();
                                                Intent intent = new Intent(context, WebActivity.class);
                                                intent.putExtra("weburl", "https://app.mall.example" + "/h5/#/shop/shop_detail" + "?token=" + SPUtils.getInstance().getString("token") + "&id=" + id);
                                                ActivityUtils.startActivity(intent);
                                            }
                                        });
                                        recycleShopTuijian.setAdapter(goodsAdapter);
                                        break;
                                    case "401":

                                        break;

                                    default:
                                        if (result.has("msg")) {
                                            ToastUtils.showLong(result.getString("msg"));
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
     * Builds each image address by joining the uploads path and the advert's img, then installs an
     * adapter and a click delegate before passing the data. When advert is null or empty, nothing
     * is changed and the banner keeps what it showed before.
     */
    private void initBanner(BannersBean.DataBean bannerBean) {
        List<BannersBean.DataBean.AdvertBean> advert = bannerBean.getAdvert();
        List<View> views = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<String> imageUrls = new ArrayList<>();
        if (advert == null || advert.size() == 0) {

        } else {
            for (int i = 0; i < advert.size(); i++) {
                // For example, img "a.png" becomes the host's "/uploads/a.png" address.
                String img = "https://app.mall.example/uploads/" + advert.get(i).getImg();
                imageUrls.add(img);
            }
            shopBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    // Glide loads each URL model into the banner's ImageView page.
                    Glide.with(context).load(model).into(itemView);
                }
            });
            shopBanner.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                    // The position indexes advert directly. This lines up because imageUrls was
                    // built from advert with one entry per advert, in the same order.
                    String link = advert.get(position).getLink();
                    // An empty or null link makes the click do nothing. Otherwise the page opens
                    // in WebInfoActivity with the link as id and no token.
                    if (!TextUtils.isEmpty(link)) {
                        Intent intent = new Intent(context, WebInfoActivity.class);
                        intent.putExtra("weburl", "https://app.mall.example" + "/h5/#/danye" + "?id=" + link);
                        ActivityUtils.startActivity(intent);
                    }
                }
            });
            // Passes the image URLs as models and no tip texts.
            shopBanner.setData(imageUrls, null);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getBanner();
        getGoodsClassfy();
        getGoodsList("https://app.mall.example/api/goods/lists",1);
        getGoodsList("https://app.mall.example/api/goods/lists",2);

    }


    @OnClick({R.id.tv_tuijian_more, R.id.tv_more_goods, R.id.img_gowuche, R.id.img_shop_fenlei,R.id.et_shop_search})
    public void onViewClicked(View view) {
        // The token is read at click time, so the page always gets the value stored at that
        // moment.
        String token = SPUtils.getInstance().getString("token");
        Intent intent = new Intent(context, WebActivity.class);
        switch (view.getId()) {
            case R.id.tv_tuijian_more:
                intent.putExtra("weburl", "https://app.mall.example" + "/h5/#/shop/shop_list?token=" + token + "&screen=1");
                break;
            case R.id.tv_more_goods:
                intent.putExtra("weburl", "https://app.mall.example" + "/h5/#/shop/shop_list?token=" + token);
                break;
            case R.id.img_gowuche:
                intent.putExtra("weburl", "https://app.mall.example" + "/h5/#/shop/shop_car?token=" + token);
                break;
            case R.id.img_shop_fenlei:
                intent.putExtra("weburl", "https://app.mall.example" + "/h5/#/shop/shop_classify?token=" + token);
                break;
            case R.id.et_shop_search:
                intent.putExtra("weburl", "https://app.mall.example" + "/h5/#/shop/shop_classify?token=" + token);
                break;
        }
        // All five wired ids set weburl before this point, since the binding registers clicks only
        // for those five views.
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Loadingdialog.dismiss();
    }
}
