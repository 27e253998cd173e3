/*
 * Builds a screen with an advert banner shown in two banner widgets, a horizontal row of the users
 * the signed-in person follows, and a two-column paged grid of posts. Each part is loaded by its
 * own POST request; the follow and posts requests carry the token saved in shared preferences.
 * loadData and onRefresh both start all three requests, while onLoadMore asks for the next page
 * using the link the last posts response returned, held in next_page_url. Each response is read as
 * JSON: code "1" fills the views, "401" hands off to LoginOutUtils.reLogin, and any other code
 * shows the server's msg as a toast. The posts list and its adapter are created on the first
 * non-empty response and then reused, so later responses replace or extend talkList in place.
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
import com.evrotix.ruex.adapter.GuanZhuUserAdapter;
import com.evrotix.ruex.adapter.TuijianUserAdapter;
import com.evrotix.ruex.adapter.VideoListAdapter;
import com.evrotix.ruex.bean.BannersBean;
import com.evrotix.ruex.bean.GuanzhuBean;
import com.evrotix.ruex.bean.TalkListBean;
import com.evrotix.ruex.bean.TuijianUserBean;
import com.evrotix.ruex.bean.VideoListBean;
import com.evrotix.ruex.ui.activity.MineGuanzhuActivity;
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
 * 关注
 */
public class GuanZhuFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * Gets the same image URL list as xbanner in initBanner, but has no click handler.
     */
    @BindView(R.id.guanzhu_banner)
    BGABanner guanzhuBanner;
    /**
     * Horizontal row of followed users; getMyGuanZhu attaches a new adapter to it on each
     * successful response.
     */
    @BindView(R.id.recycle_myguanzhu)
    RecyclerView recycleGuanzhu;
    /**
     * Holds the two-column posts grid that getTalkList fills.
     */
    @BindView(R.id.recycle_guanzhu)
    RecyclerView recycleChat;
    /**
     * Banner whose item clicks open the advert's linked page.
     */
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.refresh_guanzhu)
    SmartRefreshLayout refreshGuanzhu;
    @BindView(R.id.tv_guanzhu_more)
    NofastClickTextview tvGuanzhuMore;
    /**
     * Stays null until the first posts response with at least one item; getTalkList uses null to
     * tell a first load from a later one.
     */
    private VideoListAdapter talkAdapter;
    private TuijianUserAdapter userAdapter;

    private List<TuijianUserBean> userList;
    /**
     * Backing list shared with talkAdapter; it is cleared and refilled or appended to in place,
     * never replaced, so notifyDataSetChanged is enough for the adapter to see changes.
     */
    private List<VideoListBean> talkList;
    /**
     * Next-page link from the latest posts response; when it is empty or null, onLoadMore stops
     * without a request.
     */
    private String next_page_url;


    @Override
    protected View getLayoutId() {

        View inflate = View.inflate(context, R.layout.fragment_child_guanzhu, null);
        // Binding here fills the @BindView fields before initView runs, and the listener on the
        // next line needs refreshGuanzhu already set.
        ButterKnife.bind(this, inflate);
        refreshGuanzhu.setOnRefreshLoadMoreListener(this);

        return inflate;
    }

    @Override
    protected void initView() {

        // One decoration instance with spacing 12 is shared by both lists.
        SpacesItemDecoration decoration = new SpacesItemDecoration(12);


        //顶部关注用户横放
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleGuanzhu.setLayoutManager(linearLayoutManager);
        // setPadding takes raw pixels, so these 12s are not scaled for screen density.
        recycleGuanzhu.setPadding(12, 0, 12, 12);
        recycleGuanzhu.addItemDecoration(decoration);

        //主体竖放
        recycleChat.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycleChat.setPadding(12, 12, 12, 12);
        recycleChat.addItemDecoration(decoration);
        recycleChat.setHasFixedSize(true);
        // With nested scrolling off, the grid does not pass its scrolls to the parent through
        // nested scrolling.
        recycleChat.setNestedScrollingEnabled(false);

        tvGuanzhuMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list of followed users.
                ActivityUtils.startActivity(MineGuanzhuActivity.class);
            }
        });
    }

    @Override
    protected void loadData() {

        // The three requests run independently, so their callbacks may arrive in any order, and
        // each one dismisses the loading dialog on its own.
        getBanner();
        getTalkList("https://app.demo-site.example/api/talks", false);
        getMyGuanZhu();

    }


    //获取我的关注用户
    private void getMyGuanZhu() {
        // Offline, it only shows a toast and returns, leaving the user row as it was.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        // Token stored under the key "token" in the default shared preferences, sent as a form
        // parameter.
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post("https://app.demo-site.example/api/follow")
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();

                        LogUtils.i("我的关注数据:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A body with no code field is ignored silently; any exception while
                            // parsing or reading the data, such as a missing data block, is caught
                            // and only printed.
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "401":
                                        LoginOutUtils.reLogin(context);
                                        break;
                                    case "1":
                                        // The body is parsed a second time, now as GuanzhuBean;
                                        // the users sit in the inner list at data.data.
                                        GuanzhuBean followBean = GsonUtils.fromJson(response.body(), GuanzhuBean.class);
                                        GuanzhuBean.DataBeanX dataBeanX = followBean.getData();
                                        List<GuanzhuBean.DataBeanX.DataBean> data = dataBeanX.getData();
                                        // A fresh adapter replaces the old one on every success,
                                        // so a refresh rebuilds the row instead of appending to
                                        // it.
                                        GuanZhuUserAdapter adapter = new GuanZhuUserAdapter(recycleGuanzhu);
                                        adapter.setData(data);
                                        recycleGuanzhu.setAdapter(adapter);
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
                        // Only the HTTP status is logged; the row keeps what it showed before.
                        LogUtils.e("我的关注:" + response.code());

                    }
                });


    }

    /**
     * Loads one page of posts from url into recycleChat; loadMore false means a first load or a
     * refresh, which replaces the list, and true means append. The matching refresh or load-more
     * animation is ended in onFinish, or right away when offline.
     */
    private void getTalkList(String url, boolean loadMore) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            // Offline, the pull gesture is still ended so the refresh layout does not keep
            // spinning.
            finishTalkLoad(loadMore);
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post(url)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("众说-关注:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "401":
                                        LoginOutUtils.reLogin(context);
                                        break;
                                    case "1":
                                        TalkListBean talkListBean = GsonUtils.fromJson(response.body(), TalkListBean.class);
                                        TalkListBean.DataBeanX dataBeanX = talkListBean.getData();
                                        List<TalkListBean.DataBeanX.DataBean> data = dataBeanX.getData();

                                        List<VideoListBean> currentList = new ArrayList<>();
                                        //对数据进行整理
                                        for (TalkListBean.DataBeanX.DataBean datum : data) {
                                            TalkListBean.DataBeanX.DataBean.UserBean user = datum.getUser();
                                            String avatar = user.getAvatar();
                                            String phone = user.getMobile();
                                            String name = user.getNickname();
                                            int talkId = datum.getId();
                                            int tag = datum.getTags_id();
                                            int userId = user.getId();
                                            VideoListBean bean = new VideoListBean(datum.getType(), datum.getContents(), datum.getZans_total(),
                                                    avatar, name, phone, datum.getPaths(), talkId + "", tag + "", "", userId + "");
                                            currentList.add(bean);
                                        }
                                        // Saved before the adapter branch so onLoadMore always
                                        // uses the newest page link.
                                        next_page_url = dataBeanX.getNext_page_url();
                                        if (talkAdapter == null) {//首次获取加载到适配器

                                            talkList = new ArrayList<>();
                                            talkList.addAll(currentList);
                                            // An empty first page leaves talkAdapter null and
                                            // skips setUrl, so the next response is again treated
                                            // as a first load.
                                            if (talkList.size() == 0) {
                                                refreshGuanzhu.finishRefresh();
                                                return;
                                            }
                                            talkAdapter = new VideoListAdapter(recycleChat, next_page_url, 0);

                                            talkAdapter.setData(talkList);

                                            recycleChat.setAdapter(talkAdapter);
                                            refreshGuanzhu.finishRefresh();

                                        } else {
                                            // Example: a first page of 10 posts then a load-more
                                            // page of 10 gives 20 items; a later pull refresh
                                            // clears back to the 10 of page one.
                                            if (loadMore) {
                                                //加载更多,追加到当前list
                                                talkList.addAll(currentList);
                                                //刷新数据
                                                talkAdapter.notifyDataSetChanged();
                                                refreshGuanzhu.finishLoadMore();
                                            } else {//刷新
                                                talkList.clear();
                                                talkList.addAll(currentList);
                                                //刷新数据
                                                talkAdapter.notifyDataSetChanged();
                                                refreshGuanzhu.finishRefresh();
                                            }
                                        }
                                        // Keeps the adapter's copy of the next-page link in step
                                        // with next_page_url.
                                        talkAdapter.setUrl(next_page_url);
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
                        LogUtils.e("关注:" + response.code());

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo calls onFinish after onSuccess or onError, so the animation ends
                        // even when the request fails or the body cannot be read.
                        finishTalkLoad(loadMore);
                    }
                });
    }

    /**
     * Chooses which animation to stop from the same loadMore flag the request was started with.
     */
    private void finishTalkLoad(boolean loadMore) {
        if (loadMore) {
            refreshGuanzhu.finishLoadMore();
        } else {
            refreshGuanzhu.finishRefresh();
        }
    }

    //轮播图
    private void getBanner() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);

        // The advert request sends no token, only a remark parameter set to says_banner.
        OkGo.<String>post("https://app.demo-site.example/api/advert")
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
                                    // Only code "1" is handled, so any other code, 401 included,
                                    // is ignored; only JSONException is caught here.
                                    case "1":
                                        BannersBean bannersBean = GsonUtils.fromJson(response.body(), BannersBean.class);
                                        BannersBean.DataBean data1 = bannersBean.getData();
                                        initBanner(data1);
                                        break;
                                }
                            }
                        } catch (JSONException e) {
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

    //初始化banner
    private void initBanner(BannersBean.DataBean data) {
        // Builds one list of full image URLs and hands the same list to both banners.
        final List<BannersBean.DataBean.AdvertBean> bannerData = data.getAdvert();
        List<SimpleBannerInfo> guanzhubannerlist = new ArrayList<>();
        List<SimpleBannerInfo> csbannerlist = new ArrayList<>();
        List<String> imgUrlList = new ArrayList<>();
        // A null or empty advert list leaves both banners untouched, keeping any images from an
        // earlier load.
        if (bannerData != null && bannerData.size() != 0) {
            for (int i = 0; i < bannerData.size(); i++) {
                final String cover = bannerData.get(i).getImg();
                //添加图片地址到list
                imgUrlList.add("https://app.demo-site.example/uploads/" + cover);
                csbannerlist.add(new SimpleBannerInfo() {
                    @Override
                    public String getXBannerUrl() {
                        return "https://app.demo-site.example/uploads/" + cover;
                    }
                });
            }


            // XBanner
            xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Models are the prefixed URL strings from imgUrlList, which is why the cast
                    // to String holds.
                    Glide.with(context).load((((String) model))).into(((ImageView) view));
                }
            });

            xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, final int position) {
                    //点击跳转
                    String link = bannerData.get(position).getLink();
                    if (!TextUtils.isEmpty(link)) {
                        Intent intent = new Intent(context, WebInfoActivity.class);
                        // The link value becomes the id query parameter of a web page, opened in
                        // WebInfoActivity under the extra key weburl.
                        intent.putExtra("weburl", "https://app.demo-site.example/h5/#/danye?id=" + link);
                        ActivityUtils.startActivity(intent);
                    }

                }
            });

            xbanner.setData(imgUrlList, null);

            // bgabanner
            guanzhuBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    Glide.with(context)
                            .load(model)
                            .into(itemView);
                }
            });
            guanzhuBanner.setData(imgUrlList, null);


        }
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void initImmersionBar() {

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no next page, the load-more animation ends at once and no request is made.
        if (TextUtils.isEmpty(next_page_url)) {
            refreshLayout.finishLoadMore();
        } else {
            getTalkList(next_page_url, true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The three calls only start requests, so their order here does not decide the order the
        // responses arrive in.
        getTalkList("https://app.demo-site.example/api/talks", false);
        getBanner();
        getMyGuanZhu();
    }
}
