/*
 * Fills a food-themed screen from four separate POST requests started together in loadData: banner
 * adverts, recommended users, a column list cut to three entries, and a paged list of talks. Each
 * request first checks connectivity and shows Loadingdialog. On success it parses the body as JSON
 * and branches on the "code" field: "1" binds data, "401" hands over to LoginOutUtils.reLogin, and
 * other codes toast "msg". Only the talk list keeps state between calls (talkAdapter, talkList,
 * next_page_url), which onRefresh and onLoadMore reuse to replace or append pages. Views are bound
 * in getLayoutId, so that must run before initView touches any field.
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
 * Acts as its own refresh and load-more listener, so both gestures on refreshDaren end up in
 * getTalkList.
 */
public class FoodFragment extends BaseFragment implements OnRefreshLoadMoreListener {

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
     * Stays null until the first successful talk response that has at least one item; until then
     * every response takes the first-page branch in getTalkList.
     */
    private VideoListAdapter talkAdapter;
    /**
     * Created together with talkAdapter, then changed in place: cleared on refresh and appended to
     * on load-more, each time followed by notifyDataSetChanged.
     */
    private ArrayList<VideoListBean> talkList;
    /**
     * Overwritten by every successful talk response, including refreshes, so a refresh restarts
     * paging; onLoadMore treats null or empty as having no further page.
     */
    private String next_page_url;

    @Override
    protected View getLayoutId() {
        // Inflated with a null parent; ButterKnife.bind then assigns every @BindView field through
        // FoodFragment_ViewBinding, and the returned Unbinder is not kept.
        View view = View.inflate(context, R.layout.fragment_child_daren, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initView() {
        // One decoration instance is added to both the horizontal recommendation row and the talk
        // grid, so both get the same spacing.
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(12);
        tvZhuanLantitle.setText(getString(R.string.foodzhuanlan));
        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleTuijian.setLayoutManager(manager2);
        // setPadding takes pixels, so these values do not scale with screen density.
        recycleTuijian.setPadding(12, 0, 12, 12);
        recycleTuijian.addItemDecoration(itemDecoration);
        // Talks are laid out in a two-column vertical staggered grid.
        recycleDarenSay.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycleDarenSay.setPadding(12, 12, 12, 12);
        recycleDarenSay.addItemDecoration(itemDecoration);
        recycleDaren.setLayoutManager(new LinearLayoutManager(context));
        // Fixed size tells RecyclerView that adapter changes do not resize the view itself, and
        // disabling nested scrolling stops these lists from passing scroll gestures to enclosing
        // scroll containers.
        recycleDarenSay.setHasFixedSize(true);
        recycleDarenSay.setNestedScrollingEnabled(false);
        recycleDaren.setHasFixedSize(true);
        recycleDaren.setNestedScrollingEnabled(false);
        // Required for pull-to-refresh and load-more to reach onRefresh and onLoadMore.
        refreshDaren.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void loadData() {
        // The four requests run independently and nothing relies on the order of their callbacks;
        // each one shows and later dismisses Loadingdialog on its own.
        getBanner();
        //说说
        getTalkList("https://app.host.example/api/talks", false);
        //获取达人推荐
        getTuijian();
        //专栏
        getZhuanLan();
    }

    /*达人推荐*/
    private void getTuijian() {
        // When offline it returns after the toast without showing the dialog, so there is nothing
        // to dismiss.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        // The token is read from default shared preferences under the key "token"; tags_id is sent
        // exactly as the talk requests send it.
        OkGo.<String>post("https://app.host.example/api/follow/recommend").params("token", token)
                .params("tags_id", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("美食推荐:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A body without a "code" field is ignored and leaves the view
                            // unchanged.
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1": //成功
                                        // The body is parsed twice: first as a JSONObject to read
                                        // the code, then by Gson into the bean.
                                        TuijianUserBean tuijianUserBean = GsonUtils.fromJson(response.body(), TuijianUserBean.class);
                                        List<TuijianUserBean.DataBean> data = tuijianUserBean.getData();
                                        // The whole recommendation section is hidden when the list
                                        // is null or empty, but an adapter is still attached
                                        // below.
                                        if (data != null && data.size() > 0) {
                                            rlTuijian.setVisibility(View.VISIBLE);
                                        } else {
                                            rlTuijian.setVisibility(View.GONE);
                                        }
                                        // A new adapter is built on every success and replaces any
                                        // earlier one.
                                        TuijianUserAdapter tuijianUserAdapter = new TuijianUserAdapter(recycleTuijian);
                                        tuijianUserAdapter.setData(data);
                                        recycleTuijian.setAdapter(tuijianUserAdapter);
                                        break;
                                    // Code "401" is the token-expired case and goes to the shared
                                    // re-login flow.
                                    case "401":// token过期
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
                            // Any exception while parsing or binding is only printed, and the
                            // section keeps its previous state.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failures only dismiss the dialog and log the HTTP status code;
                        // no message is shown.
                        super.onError(response);
                        Loadingdialog.dismiss();
                        LogUtils.e("达人推荐:" + response.code());
                    }
                });
    }

    /*美食专栏，最多显示三条*/
    private void getZhuanLan() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        // Same endpoint and tags_id as the talk list; the extra type parameter is the only
        // difference in the request.
        OkGo.<String>post("https://app.host.example/api/talks").params("token", token)
                .params("type", 3)
                .params("tags_id", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("众说-美食:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1": //成功
                                        TalkListBean talkListBean = GsonUtils.fromJson(response.body(), TalkListBean.class);
                                        // The items sit two levels deep: the data object holds a
                                        // data list.
                                        List<TalkListBean.DataBeanX.DataBean> data = talkListBean.getData().getData();
                                        ZhuanLanAdapter zhuanLanAdapter = new ZhuanLanAdapter(recycleDaren);
                                        // Visibility is decided on the full list; truncating it
                                        // later does not change the result, because any non-empty
                                        // list stays non-empty.
                                        if (data.size() > 0) {
                                            rlZhuanlan.setVisibility(View.VISIBLE);
                                        } else {
                                            rlZhuanlan.setVisibility(View.GONE);
                                        }
                                        // subList returns a view of the first three items, so five
                                        // items become items 0 to 2, while two items pass through
                                        // unchanged.
                                        data = data.size() > 3 ? data.subList(0, 3) : data;
                                        zhuanLanAdapter.setData(data);
                                        recycleDaren.setAdapter(zhuanLanAdapter);
                                        break;
                                    case "401":// token过期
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
                        LogUtils.e("达人:" + response.code());
                    }
                });
    }

    /**
     * Url is either the first-page endpoint or the stored next_page_url. isLoadmore decides
     * between appending and replacing, and also which refresh indicator to end.
     */
    private void getTalkList(String Url, boolean isLoadmore) {
        if (!NetworkUtils.isConnected()) {
            // The indicator is ended even when offline, so a pull or load-more spinner does not
            // keep running.
            finishIndicator(isLoadmore);
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post(Url).params("token", token)
                .params("tags_id", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("众说-美食:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1": //成功
                                        TalkListBean talkListBean = GsonUtils.fromJson(response.body(), TalkListBean.class);
                                        TalkListBean.DataBeanX dataBeanX = talkListBean.getData();
                                        List<TalkListBean.DataBeanX.DataBean> data = dataBeanX.getData();
                                        List<VideoListBean> list = new ArrayList<>();
                                        // Each talk and its user become one VideoListBean; numeric
                                        // ids become strings by concatenation (id 42 gives "42"),
                                        // and one field is passed as an empty string.
                                        for (TalkListBean.DataBeanX.DataBean dataBean : data) {
                                            TalkListBean.DataBeanX.DataBean.UserBean user = dataBean.getUser();
                                            String avatar = user.getAvatar();
                                            String mobile = user.getMobile();
                                            String nickname = user.getNickname();
                                            int id = dataBean.getId();
                                            int tags_id = dataBean.getTags_id();
                                            int user1 = user.getId();
                                            VideoListBean videoListBean = new VideoListBean(dataBean.getType(), dataBean.getContents()
                                                    , dataBean.getZans_total(), avatar
                                                    , nickname, mobile, dataBean.getPaths(), id + "", tags_id + ""
                                                    , "", user1 + "");
                                            list.add(videoListBean);
                                        }
                                        next_page_url = dataBeanX.getNext_page_url();
                                        // First-page branch: talkList and talkAdapter are created
                                        // only here, and isLoadmore only picks which indicator to
                                        // end.
                                        if (talkAdapter == null) {
                                            talkList = new ArrayList<>();
                                            talkList.addAll(list);
                                            // An empty first page returns before the adapter
                                            // exists and before setUrl, so the next response comes
                                            // back into this branch.
                                            if (talkList.size() == 0) {
                                                finishIndicator(isLoadmore);
                                                return;
                                            }
                                            // The adapter is given the current next_page_url at
                                            // construction; setUrl below keeps it up to date on
                                            // later pages.
                                            talkAdapter = new VideoListAdapter(recycleDarenSay, next_page_url, 0);
                                            talkAdapter.setData(talkList);
                                            recycleDarenSay.setAdapter(talkAdapter);
                                            finishIndicator(isLoadmore);
                                        } else {
                                            // Load-more appends the new page to the existing
                                            // items, while refresh clears talkList first so that
                                            // only the new first page remains.
                                            if (isLoadmore) {
                                                talkList.addAll(list);
                                                talkAdapter.notifyDataSetChanged();
                                                refreshDaren.finishLoadMore();
                                            } else {
                                                talkList.clear();
                                                talkList.addAll(list);
                                                talkAdapter.notifyDataSetChanged();
                                                refreshDaren.finishRefresh();
                                            }
                                        }
                                        // Runs after every successful non-empty first page and
                                        // after every later page, so the adapter always holds the
                                        // latest next-page URL.
                                        talkAdapter.setUrl(next_page_url);
                                        break;
                                    case "401":// token过期
                                        // The indicator is ended before re-login so the spinner
                                        // does not stay on while the user leaves the screen.
                                        finishIndicator(isLoadmore);
                                        LoginOutUtils.reLogin(context);
                                        break;
                                    default:
                                        finishIndicator(isLoadmore);
                                        if (jsonObject.has("msg")) {
                                            ToastUtils.showLong(jsonObject.getString("msg"));
                                        }
                                        break;

                                }
                            }
                        } catch (Exception e) {
                            // A parse or binding failure still ends the indicator, leaving the
                            // list as it was.
                            finishIndicator(isLoadmore);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        // On transport failure the dialog is dismissed and the indicator ended,
                        // but no message is shown.
                        finishIndicator(isLoadmore);
                        LogUtils.e("美食:" + response.code());
                    }
                });
    }

    /**
     * SmartRefreshLayout ends refresh and load-more through separate calls; this picks the one
     * that matches how the request started.
     */
    private void finishIndicator(boolean isLoadmore) {
        if (isLoadmore) {
            refreshDaren.finishLoadMore();
        } else {
            refreshDaren.finishRefresh();
        }
    }

    /*banner图*/
    private void getBanner() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        // Unlike the other requests, this one sends no token, only the remark parameter that
        // selects the advert set.
        OkGo.<String>post("https://app.host.example/api/advert").params("remark", "says_banner")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("轮播图:" + response.body());
                        Loadingdialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                // Only code "1" is handled; any other code is ignored silently,
                                // with no toast and no re-login.
                                switch (code) {
                                    case "1": //成功
                                        BannersBean bannersBean = GsonUtils.fromJson(response.body(), BannersBean.class);
                                        BannersBean.DataBean data = bannersBean.getData();
                                        initBanner(data);
                                        break;
                                }
                            }
                        } catch (JSONException e) {
                            // Only JSONException is caught here.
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

    private void initBanner(BannersBean.DataBean data) {
        final List<BannersBean.DataBean.AdvertBean> bannerData = data.getAdvert();
        final List<String> imgs = new ArrayList<>();
        final List<SimpleBannerInfo> banners = new ArrayList<>();
        // A null or empty advert list returns early, so the XBanner keeps whatever it showed
        // before.
        if (bannerData == null || bannerData.size() == 0) {
            return;
        }
        for (int i = 0; i < bannerData.size(); i++) {
            final String cover = bannerData.get(i).getImg();
            // Each image name is appended to the uploads base path to form a full image URL.
            imgs.add("https://app.host.example/uploads/" + cover);
            SimpleBannerInfo bannerInfo = new SimpleBannerInfo() {
                @Override
                public String getXBannerUrl() {
                    return "https://app.host.example/uploads/" + cover;
                }
            };
            banners.add(bannerInfo);
        }
        darenXbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // model is one of the URL strings from imgs, because imgs is the list later passed
                // to setData.
                Glide.with(context).load((String) model).into((ImageView) view);
            }
        });
        darenXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // position indexes bannerData directly; this matches the shown image because imgs
                // is built from bannerData in the same order.
                String link = bannerData.get(position).getLink();
                // Adverts with an empty link do nothing on tap.
                if (!TextUtils.isEmpty(link)) {
                    Intent intent = new Intent(context, WebInfoActivity.class);
                    // The link value becomes the id query parameter of an H5 page URL, passed to
                    // WebInfoActivity under the extra "weburl".
                    intent.putExtra("weburl", "https://app.host.example/h5/#/danye?id=" + link);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
        // Data is set after the image loader and click listener are installed.
        darenXbanner.setData(imgs, null);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no next page the load-more spinner stops at once and no request is sent.
        if (TextUtils.isEmpty(next_page_url)) {
            refreshLayout.finishLoadMore();
        } else {
            getTalkList(next_page_url, true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Always requests the first page with isLoadmore false, which replaces the talk list
        // contents.
        getTalkList("https://app.host.example/api/talks", false);
    }
}
