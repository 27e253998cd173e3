/*
 * Shows a screen with four sections, each loaded by its own request: a banner carousel, a paged
 * two-column list of talks, a horizontal row of recommended users and a column list cut to three
 * entries. BaseFragment inflates and binds the layout through getLayoutId, and initView sets up
 * the lists and the refresh layout. loadData then fires four OkGo posts, and each callback fills
 * its own section. Pull-to-refresh reloads the talks and the recommended users, and load-more
 * follows next_page_url, which every successful talks response overwrites. The token, talks and
 * recommended-user requests read the token from SPUtils and treat code "1" as success and "401" as
 * a prompt to log in again.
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
import butterknife.OnClick;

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
import com.evrotix.ruex.ui.activity.ZhuanLanActivity;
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
 * 达人专栏
 * 先请求3条，点击更多进入ZhuanLanActivity显示全部
 */

public class DarenFragment extends BaseFragment implements OnRefreshLoadMoreListener {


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
     * Backing list shared with talkAdapter. Refresh and load-more change it in place and then
     * notify the adapter, so the adapter keeps seeing the same list object.
     */
    private ArrayList<VideoListBean> talkList;
    /**
     * Stays null until the first talks response with items; getTalkList uses that null to tell a
     * first load from later ones.
     */
    private VideoListAdapter talkAdapter;
    /**
     * Next-page address from the latest talks response; when it is empty or null, onLoadMore ends
     * paging without a request.
     */
    private String next_page_url;


    @Override
    protected View getLayoutId() {
        // Inflates with no parent using the activity stored by onAttach, then binds the annotated
        // fields, so they are set before BaseFragment calls initView.
        View rootView = View.inflate(context, R.layout.fragment_child_daren, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Left empty, so this fragment changes no bar settings here.
     */
    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initView() {
        // One decoration instance, with 12 as its spacing argument, is shared by the
        // recommended-user row and the talk grid.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(12);

        tvZhuanLantitle.setText("达人专栏");

        LinearLayoutManager tuijian_manager = new LinearLayoutManager(context);
        tuijian_manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleTuijian.setLayoutManager(tuijian_manager);
        // setPadding takes raw pixels, so this padding does not scale with screen density.
        recycleTuijian.setPadding(12, 0, 12, 12);
        recycleTuijian.addItemDecoration(spacesItemDecoration);

        // Two-column staggered grid, so talk items of different heights pack into the columns.
        recycleDarenSay.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycleDarenSay.setPadding(12, 12, 12, 12);
        recycleDarenSay.addItemDecoration(spacesItemDecoration);


        LinearLayoutManager daren_manager = new LinearLayoutManager(context);
        recycleDaren.setLayoutManager(daren_manager);

        // With nested scrolling off, these vertical lists do not dispatch nested scroll events to
        // their parents.
        recycleDarenSay.setHasFixedSize(true);
        recycleDarenSay.setNestedScrollingEnabled(false);
        recycleDaren.setHasFixedSize(true);
        recycleDaren.setNestedScrollingEnabled(false);

        // This fragment receives both the pull-to-refresh and the load-more callbacks.
        refreshDaren.setOnRefreshLoadMoreListener(this);


    }

    /**
     * Called once by BaseFragment.lazyLoad. The four requests are independent, and each one calls
     * Loadingdialog.show and dismiss for itself.
     */
    @Override
    protected void loadData() {
        //轮播图
        getBanner();
        //达人说
        getTalkList("https://app.sample.example/api/talks", false);

        //推荐用户
        getTuijian();

        //达人专栏
        getZhuanLan();
    }

    /**
     * 推荐用户
     */
    private void getTuijian() {
        // When offline, a toast is shown and the request is skipped, so the row keeps what it
        // showed before.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        // Sends the stored token and tags_id 2.
        OkGo.<String>post("https://app.sample.example/api/follow/recommend")
                .params("token", token)
                .params("tags_id", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("达人推荐:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A body with no code field changes nothing on screen. A body that is
                            // not JSON throws, and the catch below only prints it.
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":


                                        TuijianUserBean tuijianUserBean = GsonUtils.fromJson(response.body(), TuijianUserBean.class);
                                        List<TuijianUserBean.DataBean> data = tuijianUserBean.getData();
                                        // Hides the whole recommended block when the list is null
                                        // or empty, and shows it otherwise.
                                        if (data != null && data.size() > 0) {
                                            rlTuijian.setVisibility(View.VISIBLE);
                                        } else {
                                            rlTuijian.setVisibility(View.GONE);
                                        }


                                        // A new adapter is built on every success, so a refresh
                                        // replaces the row instead of appending to it.
                                        TuijianUserAdapter tuijianUserAdapter = new TuijianUserAdapter(recycleTuijian);
                                        tuijianUserAdapter.setData(data);
                                        recycleTuijian.setAdapter(tuijianUserAdapter);


                                        break;

                                    case "401":

                                        // Code "401" hands the context to LoginOutUtils.reLogin.
                                        LoginOutUtils.reLogin(context);

                                        break;

                                    default:
                                        // For any other code, the server's msg is shown when
                                        // present; otherwise nothing is shown.
                                        if (jsonObject.has("msg")) {
                                            String msg = jsonObject.getString("msg");
                                            ToastUtils.showLong(msg);
                                        }

                                        break;
                                }


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    // Dismisses the dialog and logs the HTTP code only; the row is left unchanged.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        LogUtils.e("达人推荐:" + response.code());
                    }
                });
    }

    /**
     * 达人专栏
     */

    private void getZhuanLan() {


        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        // Posts to the same endpoint as the talks list, with type 2 added, so the reply is parsed
        // with TalkListBean.
        OkGo.<String>post("https://app.sample.example/api/talks")
                .params("token", token)
                .params("type", 2)
                .params("tags_id", 2)//标签id
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("众说-达人:" + response.body());


                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":

                                        TalkListBean talkListBean = GsonUtils.fromJson(response.body(), TalkListBean.class);
                                        TalkListBean.DataBeanX data = talkListBean.getData();
                                        // A missing data object throws a NullPointerException
                                        // here, which the catch below prints, and the section
                                        // stays unchanged.
                                        List<TalkListBean.DataBeanX.DataBean> data1 = data.getData();
                                        ZhuanLanAdapter zhuanLanAdapter = new ZhuanLanAdapter(recycleDaren);
                                        //只显示3条数据
                                        if (data1.size() > 0) {
                                            rlZhuanlan.setVisibility(View.VISIBLE);
                                        } else {
                                            rlZhuanlan.setVisibility(View.GONE);
                                        }
                                        // Shows at most three entries. With 7 items, subList(0, 3)
                                        // keeps indices 0 to 2; with 2 items the list is passed as
                                        // it is. subList returns a view of data1, not a copy.
                                        zhuanLanAdapter.setData(data1.size() > 3 ? data1.subList(0, 3) : data1);
                                        recycleDaren.setAdapter(zhuanLanAdapter);
                                        break;

                                    case "401":

                                        LoginOutUtils.reLogin(context);
                                        break;

                                    default:
                                        if (jsonObject.has("msg")) {
                                            String msg = jsonObject.getString("msg");
                                            ToastUtils.showLong(msg);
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
     * 达人说
     */
    private void getTalkList(String url, boolean isLoadmore) {


        // isLoadmore decides which indicator is closed on each exit path: finishLoadMore when
        // paging, finishRefresh for the first load or a refresh.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            if (isLoadmore) {
                refreshDaren.finishLoadMore();
            } else {
                refreshDaren.finishRefresh();
            }
            return;
        }
        Loadingdialog.show(context);

        String token = SPUtils.getInstance().getString("token");
        // url is either the first-page talks address or the next_page_url saved from the previous
        // response.
        OkGo.<String>post(url)
                .params("token", token)
                .params("tags_id", 2)//标签id
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("众说-达人:" + response.body());


                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":

                                        TalkListBean talkListBean = GsonUtils.fromJson(response.body(), TalkListBean.class);
                                        TalkListBean.DataBeanX data = talkListBean.getData();

                                        List<TalkListBean.DataBeanX.DataBean> data1 = data.getData();

                                        List<VideoListBean> videolist = new ArrayList<>();
                                        // Flattens each talk and its user into a VideoListBean,
                                        // turning the ids into strings by concatenation; for
                                        // example, id 15 becomes "15". A talk with a null user
                                        // throws here, and the whole page is dropped by the catch.
                                        for (TalkListBean.DataBeanX.DataBean item : data1) {
                                            int type = item.getType();
                                            String contents = item.getContents();
                                            int zans_total = item.getZans_total();


                                            List<String> paths = item.getPaths();
                                            int talk_id = item.getId();
                                            TalkListBean.DataBeanX.DataBean.UserBean user = item.getUser();
                                            String avatar = user.getAvatar();
                                            String nickname = user.getNickname();
                                            String mobile = user.getMobile();

                                            int users_id = user.getId();
                                            int tags_id = item.getTags_id();

                                            VideoListBean videoListBean = new VideoListBean(type, contents, zans_total, avatar, nickname, mobile, paths, "" + talk_id, "" + tags_id, "", "" + users_id);

                                            videolist.add(videoListBean);


                                        }


                                        // Overwritten on every success, so a response without a
                                        // next address makes the following onLoadMore stop at
                                        // once.
                                        next_page_url = data.getNext_page_url();
                                        // On the first load the adapter is created only when there
                                        // are items. With zero items the method returns early and
                                        // talkAdapter stays null, so the next refresh takes this
                                        // branch again. The return still runs the finally block.
                                        if (talkAdapter == null) {

                                            talkList = new ArrayList<>();
                                            talkList.addAll(videolist);

                                            if (talkList.size() == 0) {//无数据
                                                refreshDaren.finishRefresh();
                                                return;
                                            }

                                            talkAdapter = new VideoListAdapter(recycleDarenSay, next_page_url, 0);
                                            talkAdapter.setData(talkList);
                                            recycleDarenSay.setAdapter(talkAdapter);

                                            refreshDaren.finishRefresh();
                                        } else {
                                            // Load-more appends the new page. A refresh clears and
                                            // refills the same list object, so the adapter's
                                            // reference stays valid.
                                            if (isLoadmore) {
                                                talkList.addAll(videolist);
                                                talkAdapter.notifyDataSetChanged();
                                                refreshDaren.finishLoadMore();
                                            } else {

                                                talkList.clear();
                                                talkList.addAll(videolist);
                                                talkAdapter.notifyDataSetChanged();

                                                refreshDaren.finishRefresh();
                                            }
                                        }
                                        // Keeps the adapter's copy of the next-page address in
                                        // step with this fragment's field.
                                        talkAdapter.setUrl(next_page_url);

                                        break;

                                    case "401":

                                        LoginOutUtils.reLogin(context);
                                        break;

                                    default:
                                        if (jsonObject.has("msg")) {
                                            String msg = jsonObject.getString("msg");
                                            ToastUtils.showLong(msg);
                                        }

                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The finally block closes the indicator on every path through
                            // onSuccess, including the early return, non-"1" codes and parse
                            // exceptions. On paths that already closed it, it is closed a second
                            // time.
                            if (isLoadmore) {
                                refreshDaren.finishLoadMore();
                            } else {
                                refreshDaren.finishRefresh();
                            }
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        LogUtils.e("达人:" + response.code());
                        // A failed request also closes the matching indicator, so the refresh
                        // layout does not keep spinning.
                        if (isLoadmore) {
                            refreshDaren.finishLoadMore();
                        } else {
                            refreshDaren.finishRefresh();
                        }

                    }
                });


    }


    /**
     * 轮播广告图
     */
    private void getBanner() {

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        // Sends only the remark parameter, without the token.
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
                                    // Only code "1" is handled; every other code, including "401",
                                    // is ignored without a message.
                                    case "1":


                                        BannersBean bannersBean = GsonUtils.fromJson(response.body(), BannersBean.class);
                                        BannersBean.DataBean dataBean = bannersBean.getData();
                                        initBanner(dataBean);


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
     * Builds each image address by adding the advert's img after the uploads prefix; for example,
     * an img of "a.jpg" becomes the prefix followed by "a.jpg". A null dataBean throws here, and
     * the caller's catch prints it.
     */
    private void initBanner(BannersBean.DataBean dataBean) {
        final List<BannersBean.DataBean.AdvertBean> bannerData = dataBean.getAdvert();
        List images = new ArrayList<>();


        List<SimpleBannerInfo> xbanInfos = new ArrayList<>();
        // With no adverts nothing is set, so the carousel keeps whatever it showed before.
        if (bannerData != null && bannerData.size() != 0) {
            for (int i = 0; i < bannerData.size(); i++) {

                BannersBean.DataBean.AdvertBean advertBean = bannerData.get(i);
                String img = advertBean.getImg();
                String cover = img;
                images.add("https://app.sample.example/uploads/" + cover);

                xbanInfos.add(new SimpleBannerInfo() {
                    @Override
                    public String getXBannerUrl() {
                        return "https://app.sample.example/uploads/" + cover;
                    }
                });

            }
            //设置数据
            darenXbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Each model is one of the String addresses put into images, so the cast
                    // holds, and Glide loads it into that page's ImageView.
                    Glide.with(context).load((String) model).into((ImageView) view);
                }
            });
            darenXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // position indexes bannerData directly, which lines up with images because
                    // both follow the same loop order.
                    BannersBean.DataBean.AdvertBean advertBean = bannerData.get(position);

                    String titleurl = advertBean.getLink();
                    // An advert with an empty link opens nothing. Otherwise the link becomes the
                    // id query value of the H5 page, passed to WebInfoActivity as the weburl
                    // extra.
                    if (!TextUtils.isEmpty(titleurl)) {
                        Intent intent = new Intent(context, WebInfoActivity.class);
                        intent.putExtra("weburl", "https://app.sample.example/h5/#/danye?id=" + titleurl);
                        ActivityUtils.startActivity(intent);
                    }
                }
            });

            darenXbanner.setData(images, null);
        }


    }


    /**
     * With no next-page address the load-more indicator is closed at once; otherwise the next page
     * is requested and appended.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(next_page_url)) {
            refreshLayout.finishLoadMore();
        } else {
            getTalkList(next_page_url, true);
        }

    }

    /**
     * Reloads only the first page of talks and the recommended users; the banner and the column
     * section keep their first-load content.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {


        getTalkList("https://app.sample.example/api/talks", false);

        //推荐用户
        getTuijian();


    }


    /**
     * Opens the full column list with the title string and type 2, the same type value that
     * getZhuanLan posts.
     */
    @OnClick(R.id.tv_daren_more)
    public void onViewClicked() {

        //更多

        Intent zhuanlan = new Intent(context, ZhuanLanActivity.class);
        zhuanlan.putExtra("zhuanlanname", getString(R.string.darenzhuanlan));
        zhuanlan.putExtra("zhuanlantype", 2);

        ActivityUtils.startActivity(zhuanlan);

    }
}
