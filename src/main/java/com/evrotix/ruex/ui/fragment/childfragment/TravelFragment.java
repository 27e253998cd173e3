/*
 * Builds a travel-tagged feed screen from four independent POST requests: a banner of adverts, a
 * row of recommended users, a short column list and a paged two-column list of talk posts. Each
 * request first checks connectivity and shows a loading dialog, which both its success and error
 * callbacks dismiss. Each success callback reads a JSON envelope in which "code" "1" fills that
 * section, "401" sends the user to re-login and any other code toasts "msg"; the banner request
 * handles only "1". Only the talk list is paged: next_page_url from each response drives
 * onLoadMore, onRefresh restarts from the first page, and talkAdapter and talkList hold the shared
 * list state.
 */
package com.evrotix.ruex.ui.fragment.childfragment;

import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.adapter.TuijianUserAdapter;
import com.evrotix.ruex.adapter.VideoListAdapter;
import com.evrotix.ruex.adapter.ZhuanLanAdapter;
import com.evrotix.ruex.bean.BannersBean;
import com.evrotix.ruex.bean.TalkListBean;
import com.evrotix.ruex.bean.TuijianUserBean;
import com.evrotix.ruex.bean.VideoListBean;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.songtao.lstutil.utils.SpacesItemDecoration;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.NofastClickTextview;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshLoadMoreListener so that refreshDaren calls onRefresh and onLoadMore once
 * initView has registered this fragment with it.
 */
public class TravelFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.daren_banner)
    BGABanner darenBanner;
    @BindView(R.id.daren_xbanner)
    XBanner darenXbanner;
    @BindView(R.id.tv_daren_more)
    NofastClickTextview tvDarenMore;
    @BindView(R.id.recycle_tuijian)
    RecyclerView recycleTuijian;
    @BindView(R.id.recycle_daren)
    RecyclerView recycleDaren;
    @BindView(R.id.refresh_daren)
    SmartRefreshLayout refreshDaren;
    @BindView(R.id.recycle_daren_say)
    RecyclerView recycleDarenSay;
    @BindView(R.id.tv_zhuanlan_title)
    TextView tvZhuanLantitle;
    @BindView(R.id.rl_zhuanlan)
    RelativeLayout rlZhuanlan;
    @BindView(R.id.rl_tuijian)
    RelativeLayout rlTuijian;
    /**
     * Link to the next talk page, taken from the latest successful talk response; null or empty
     * means there is no further page, and onLoadMore then only stops the load-more indicator.
     */
    private String next_page_url;
    /**
     * Null until the first talk page that has at least one item arrives, and getTalkList uses that
     * null to tell a first load from a later refresh or load-more.
     */
    private VideoListAdapter talkAdapter;
    /**
     * Backing list handed to talkAdapter once, then changed in place with clear and addAll, with
     * the adapter told through notifyDataSetChanged and never through another setData.
     */
    private ArrayList<VideoListBean> talkList;

    @Override
    protected View getLayoutId() {
        // Inflates with a null parent, then binds at once so the @BindView fields are filled as
        // soon as the view exists.
        View view = View.inflate(context, R.layout.fragment_child_daren, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // One decoration instance is shared by the recommended-user row and the talk grid.
        SpacesItemDecoration decoration = new SpacesItemDecoration(12);

        tvZhuanLantitle.setText(getString(R.string.travelzhuanlan));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleTuijian.setLayoutManager(linearLayoutManager);
        // setPadding takes raw pixels, so these values are not scaled by screen density.
        recycleTuijian.setPadding(12, 0, 12, 12);
        recycleTuijian.addItemDecoration(decoration);

        // Talk posts appear in a two-column vertical staggered grid.
        recycleDarenSay.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycleDarenSay.setPadding(12, 12, 12, 12);
        recycleDarenSay.addItemDecoration(decoration);

        recycleDaren.setLayoutManager(new LinearLayoutManager(context));

        // setHasFixedSize tells RecyclerView that adapter changes do not change the list's own
        // size, and with nested scrolling off neither list sends nested scroll events to an
        // enclosing scrolling parent.
        recycleDarenSay.setHasFixedSize(true);
        recycleDarenSay.setNestedScrollingEnabled(false);
        recycleDaren.setHasFixedSize(true);
        recycleDaren.setNestedScrollingEnabled(false);
        // One registration covers both pull-to-refresh and load-more on the same layout.
        refreshDaren.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void loadData() {
        // The four requests are sent without waiting on each other, so their responses can arrive
        // in any order, and each fills only its own section.
        getBanner();
        // false marks a first-page load, so getTalkList finishes the refresh indicator rather than
        // the load-more one.
        getTalkList("https://app.sample.example/api/talks", false);
        getTuijian();
        //获取专栏
        getZhuanLan();
    }

    /**
     * Fetches recommended users for the travel tag, shows rlTuijian only when the list has items,
     * and puts a new adapter on recycleTuijian on each call.
     */
    private void getTuijian() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post("https://app.sample.example/api/follow/recommend")
                .params("token", token)
                .params("tags_id", 4) //4：旅游
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("旅行推荐:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A body with no "code" key changes nothing except that the dialog has
                            // already been dismissed.
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        // The body is parsed a second time, now into the typed
                                        // bean, after the JSONObject check has confirmed success.
                                        List<TuijianUserBean.DataBean> data = GsonUtils.fromJson(response.body(), TuijianUserBean.class).getData();

                                        // A null or empty list hides the whole section, but the
                                        // adapter below is still built and set with that data.
                                        if (data != null && data.size() > 0) {
                                            rlTuijian.setVisibility(View.VISIBLE);
                                        } else {
                                            rlTuijian.setVisibility(View.GONE);
                                        }

                                        TuijianUserAdapter userAdapter = new TuijianUserAdapter(recycleTuijian);
                                        userAdapter.setData(data);
                                        recycleTuijian.setAdapter(userAdapter);
                                        break;
                                    case "401":
                                        // Re-login is left to LoginOutUtils; no section state is
                                        // changed here.
                                        LoginOutUtils.reLogin(context);
                                        break;
                                    default:
                                        if (jsonObject.has("msg")) {
                                            ToastUtils.showLong(jsonObject.getString("msg"));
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
                        // Only the HTTP status code is logged; the user sees no message on
                        // failure.
                        LogUtils.e("达人推荐:" + response.code());
                    }
                });
    }

    //获取专栏
    private void getZhuanLan() {
        // Requests the talks endpoint filtered by type and tag, and shows at most three of the
        // results in recycleDaren under rlZhuanlan.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post("https://app.sample.example/api/talks")
                .params("token", token)
                .params("type", 4) //4：专栏
                .params("tags_id", 4) //4：旅游
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("众说-旅行:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        // The payload is nested: the outer data object wraps the
                                        // list, so two getData calls reach the items.
                                        List<TalkListBean.DataBeanX.DataBean> data = GsonUtils.fromJson(response.body(), TalkListBean.class).getData().getData();
                                        ZhuanLanAdapter zhuanLanAdapter = new ZhuanLanAdapter(recycleDaren);

                                        if (data.size() > 0) {
                                            rlZhuanlan.setVisibility(View.VISIBLE);
                                        } else {
                                            rlZhuanlan.setVisibility(View.GONE);
                                        }
                                        // Caps the list at three; 5 items give subList(0, 3), the
                                        // first three as a view of the list, while 2 items are
                                        // passed whole.
                                        zhuanLanAdapter.setData(data.size() > 3 ? data.subList(0, 3) : data);
                                        recycleDaren.setAdapter(zhuanLanAdapter);
                                        break;
                                    case "401":
                                        LoginOutUtils.reLogin(context);
                                        break;
                                    default:
                                        if (jsonObject.has("msg")) {
                                            ToastUtils.showLong(jsonObject.getString("msg"));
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
                        LogUtils.e("旅行:" + response.code());
                    }
                });
    }

    /**
     * 获取屏说列表
     */
    private void getTalkList(String url, boolean isLoadmore) {
        // url is either the first talk page or next_page_url, and isLoadmore decides which
        // indicator, load-more or refresh, is finished on the offline path, the error path and the
        // branches that fill the list.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            // Finishing the indicator even when offline keeps the pull or load-more spinner from
            // staying on screen.
            if (isLoadmore) refreshDaren.finishLoadMore(); else refreshDaren.finishRefresh();
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post(url)
                .params("token", token)
                .params("tags_id", 4) //4：旅游
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("众说-旅行:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        TalkListBean.DataBeanX dataBeanX = GsonUtils.fromJson(response.body(), TalkListBean.class).getData();
                                        List<TalkListBean.DataBeanX.DataBean> data = dataBeanX.getData();
                                        List<VideoListBean> talkLists = new ArrayList<>();
                                        // Each talk is flattened into a VideoListBean; int ids
                                        // become strings by concatenation, so id 7 becomes "7",
                                        // and one slot is given an empty string.
                                        for (TalkListBean.DataBeanX.DataBean dataBean : data) {
                                            TalkListBean.DataBeanX.DataBean.UserBean userBean = dataBean.getUser();
                                            String avatar = userBean.getAvatar();
                                            String mobile = userBean.getMobile();
                                            String nickname = userBean.getNickname();
                                            int id = dataBean.getId();
                                            int tags_id = dataBean.getTags_id();
                                            int user_id = userBean.getId();
                                            VideoListBean videoListBean = new VideoListBean(dataBean.getType(), dataBean.getContents(), dataBean.getZans_total(), avatar, nickname, mobile, dataBean.getPaths(), id + "", tags_id + "", "", user_id + "");
                                            talkLists.add(videoListBean);
                                        }
                                        // next_page_url is stored before the adapter branch, so it
                                        // updates even when the page turns out empty.
                                        next_page_url = dataBeanX.getNext_page_url();
                                        if (talkAdapter == null) {
                                            talkList = new ArrayList<>();
                                            talkList.addAll(talkLists);
                                            // An empty first page finishes the refresh and returns
                                            // before an adapter exists and before setUrl runs, so
                                            // the next refresh takes this first-load branch again.
                                            if (talkList.size() == 0) {
                                                refreshDaren.finishRefresh();
                                                return;
                                            }
                                            // The adapter gets the current next-page link at
                                            // creation, and setUrl below keeps it in step after
                                            // later pages.
                                            talkAdapter = new VideoListAdapter(recycleDarenSay, next_page_url, 0);
                                            talkAdapter.setData(talkList);
                                            recycleDarenSay.setAdapter(talkAdapter);
                                            refreshDaren.finishRefresh();
                                        } else {
                                            // Load-more appends and refresh replaces; with 10
                                            // items shown, a 10-item next page gives 20, while a
                                            // refresh that returns 10 leaves exactly those 10.
                                            if (isLoadmore) {
                                                talkList.addAll(talkLists);
                                                talkAdapter.notifyDataSetChanged();
                                                refreshDaren.finishLoadMore();
                                            } else {
                                                talkList.clear();
                                                talkList.addAll(talkLists);
                                                talkAdapter.notifyDataSetChanged();
                                                refreshDaren.finishRefresh();
                                            }
                                        }
                                        // Reached only after a non-empty first page or any later
                                        // page, so the adapter always holds the link from the
                                        // latest response.
                                        talkAdapter.setUrl(next_page_url);
                                        break;
                                    case "401":
                                        LoginOutUtils.reLogin(context);
                                        break;
                                    default:
                                        if (jsonObject.has("msg")) {
                                            ToastUtils.showLong(jsonObject.getString("msg"));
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
                        // The error path finishes the indicator for the same mode as the request
                        // so that it does not keep spinning.
                        if (isLoadmore) refreshDaren.finishLoadMore(); else refreshDaren.finishRefresh();
                        LogUtils.e("旅行:" + response.code());
                    }
                });
    }

    /**
     * 获取Banner
     */
    private void getBanner() {
        // Requests the adverts for the says_banner slot with no token; only code "1" is acted on,
        // and every other code, including 401, is silently ignored.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        OkGo.<String>post("https://app.sample.example/api/advert")
                .params("remark", "says_banner")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("轮播图:" + response.body());
                        Loadingdialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        // Hands the parsed data object to initBanner, which
                                        // returns early when it has no adverts.
                                        BannersBean.DataBean data = GsonUtils.fromJson(response.body(), BannersBean.class).getData();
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
                        LogUtils.e("轮播图:" + response.code());
                    }
                });
    }

    /**
     * 根据Banner返回数据初始化Banner
     */
    private void initBanner(BannersBean.DataBean bean) {
        // bannerData is also read by the click listener below, where the clicked position indexes
        // into it.
        List<BannersBean.DataBean.AdvertBean> bannerData = bean.getAdvert();
        List<SimpleBannerInfo> bannerList = new ArrayList<>();
        List<String> images = new ArrayList<>();
        // A null or empty advert list returns before any banner setup, so the banner keeps its
        // previous state.
        if (bannerData == null || bannerData.size() == 0) return;
        for (int i = 0; i < bannerData.size(); i++) {
            BannersBean.DataBean.AdvertBean advertBean = bannerData.get(i);
            String cover = advertBean.getImg();
            // Each image path is prefixed with the uploads base, so an img of "a.jpg" becomes that
            // base followed by "a.jpg".
            String coverurl = "https://app.sample.example/uploads/" + cover;
            images.add(coverurl);
            bannerList.add(new SimpleBannerInfo() {
                @Override
                public String getXBannerUrl() {
                    return "https://app.sample.example/uploads/" + cover;
                }
            });
        }
        darenXbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // model arrives as one of the URL strings in images, because those are what
                // setData receives, hence the String cast.
                Glide.with(context)
                        .load((String) model)
                        .into((ImageView) view);
            }
        });
        darenXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // images and bannerData were built in the same loop order, so a position in the
                // banner is the index of its advert.
                BannersBean.DataBean.AdvertBean advertBean = bannerData.get(position);
                String link = advertBean.getLink();
                // An advert with an empty link does nothing when clicked.
                if (!TextUtils.isEmpty(link)) {
                    Intent intent = new Intent(context, WebInfoActivity.class);
                    // The advert's link value is passed as the id query parameter of the H5 page,
                    // which opens in WebInfoActivity.
                    String url = "https://app.sample.example/h5/#/danye?id=" + link;
                    intent.putExtra("weburl", url);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
        // The banner shows images, the URL list; the second argument is passed as null.
        darenXbanner.setData(images, null);
    }

    /**
     * Left empty, so this fragment does no immersion-bar setup of its own.
     */
    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No next-page link means the last page is already shown, so the load-more indicator is
        // finished at once with no request.
        if (TextUtils.isEmpty(next_page_url)) {
            refreshLayout.finishLoadMore();
        } else {
            getTalkList(next_page_url, true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at the first talk page; getTalkList then replaces the list
        // contents instead of appending.
        getTalkList("https://app.sample.example/api/talks", false);
    }

}
