/*
 * Fills a hot-content screen with three parts: a strip of topic tags, an image banner and a
 * two-column staggered list of posts. Each part is loaded by its own OkGo POST request. loadData
 * and onRefresh send all three requests. Their callbacks read a JSON code field, and only code "1"
 * changes the views. The post list saves next_page_url from each page so that onLoadMore can fetch
 * and append the next page, while a refresh replaces the list's contents. A "401" from the topic
 * request sets isShouldRefresh, and the next onResume then reloads the first page of posts.
 */
package com.evrotix.ruex.ui.fragment.childfragment;

import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evrotix.ruex.R;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.adapter.VideoListAdapter;
import com.evrotix.ruex.bean.BannersBean;
import com.evrotix.ruex.bean.TalkListBean;
import com.evrotix.ruex.bean.TopicBean;
import com.evrotix.ruex.bean.VideoListBean;
import com.evrotix.ruex.ui.activity.TopicActivity;
import com.evrotix.ruex.ui.activity.TopicListActivity;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.songtao.lstutil.utils.SpacesItemDecoration;
import com.songtao.lstutil.view.Loadingdialog;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the refresh and load-more callbacks itself, so refreshDaren sends its gestures
 * straight to onRefresh and onLoadMore.
 */
public class HotFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    /**
     * These views are filled by ButterKnife when getLayoutId binds the inflated layout, and the
     * generated binding sets them back to null on unbind.
     */
    @BindView(R.id.hot_xbanner)
    XBanner hotXbanner;
    @BindView(R.id.auto_flowlayout)
    AutoFlowLayout autoFlowlayout;
    @BindView(R.id.recycle_guanzhu)
    RecyclerView recycleChat;
    @BindView(R.id.refresh_hot)
    SmartRefreshLayout refreshDaren;
    /**
     * Created on the first post page that is not empty. While it is null, a response builds the
     * adapter instead of updating talkList.
     */
    private VideoListAdapter talkAdapter;
    /**
     * The list object handed to talkAdapter. Later pages are appended to it or replace its
     * contents in place, so the adapter keeps the same list.
     */
    private ArrayList<VideoListBean> talkList;
    /**
     * 是否要刷新
     */
    private boolean isShouldRefresh = false;
    /**
     * Next-page URL from the latest post response. When it is empty or null, onLoadMore ends the
     * gesture without sending a request.
     */
    private String next_page_url;

    @Override
    protected View getLayoutId() {
        View view = View.inflate(context, R.layout.fragment_child_hot, null);
        // Fills the @BindView fields from this freshly inflated view, so they can be used only
        // after this method returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        refreshDaren.setOnRefreshLoadMoreListener(this);
        SpacesItemDecoration decoration = new SpacesItemDecoration(12);
        // Lays out two vertical columns whose cells can differ in height. The decoration and 12
        // pixels of padding on each side put a gap around every card.
        recycleChat.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycleChat.setPadding(12, 12, 12, 12);
        recycleChat.addItemDecoration(decoration);
        recycleChat.setHasFixedSize(true);
        // Keeps the list out of nested scrolling, so it does not scroll on its own inside a
        // scrolling parent.
        recycleChat.setNestedScrollingEnabled(false);
    }

    @Override
    protected void loadData() {
        // The three requests are sent one after another without waiting for replies, so their
        // callbacks can arrive in any order.
        getTopicList();

        getBanner();

        getTalkList("https://app.host.example/api/talks", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set only when the topic request got a 401 and re-login was started. The flag is cleared
        // first so that later resumes do not reload again.
        if (isShouldRefresh) {
            isShouldRefresh = false;
            //刷新热门列表
            getTalkList("https://app.host.example/api/talks",false);
        }
    }

    /**
     * Fetches one page of posts from url and maps it to VideoListBean items. isLoadmore decides
     * whether the page is appended or replaces the list, and which gesture gets finished.
     */
    private void getTalkList(String url, final boolean isLoadmore) {
        // With no network, the pending refresh or load-more gesture still has to be ended, or its
        // spinner would keep running.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            finishLoading(isLoadmore);
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        // tags_id is fixed at 1 for every page, including requests sent to next_page_url.
        PostRequest<String> request = OkGo.<String>post(url)
                .params("token", token)
                .params("tags_id", 1);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Loadingdialog.dismiss();
                LogUtils.i("热门:"+response.body());
                try {
                    JSONObject object = new JSONObject(response.body());
                    // A body without a code field, or one that throws while parsing, changes no
                    // view and does not finish the gesture.
                    if (object.has("code")) {
                        String code = object.getString("code");
                        switch (code) {
                            case "1":
                                TalkListBean fromJson = GsonUtils.fromJson(response.body(), TalkListBean.class);
                                TalkListBean.DataBeanX data = fromJson.getData();
                                List<TalkListBean.DataBeanX.DataBean> datas = data.getData();
                                //获取视频列表
                                List<VideoListBean> videoListBeanList = new ArrayList<>();
                                // Flattens each post and its nested user into the constructor's
                                // argument order. Numeric ids become strings, and the tenth
                                // argument is always empty.
                                for (TalkListBean.DataBeanX.DataBean bean : datas) {
                                    TalkListBean.DataBeanX.DataBean.UserBean user = bean.getUser();
                                    String avatar = user.getAvatar();
                                    String mobile = user.getMobile();
                                    String nickname = user.getNickname();
                                    int id = bean.getId();
                                    int tags_id = bean.getTags_id();
                                    int id1 = user.getId();
                                    VideoListBean videoListBean = new VideoListBean(bean.getType(), bean.getContents(), bean.getZans_total(), avatar, nickname, mobile, bean.getPaths(), id + "", tags_id + "", "", id1 + "");
                                    videoListBeanList.add(videoListBean);
                                }
                                // Saved before the adapter branch, so onLoadMore sees the new
                                // value even when this first page turns out to be empty.
                                next_page_url = data.getNext_page_url();
                                // Path for the first page. If that page is empty, talkAdapter
                                // stays null, so the next response comes down this path again.
                                if (talkAdapter == null) {
                                    talkList = new ArrayList<>();
                                    talkList.addAll(videoListBeanList);
                                    if (talkList.size() == 0) {
                                        refreshDaren.finishRefresh();
                                        // Returning here also skips setUrl below, which would
                                        // otherwise be called on a null adapter.
                                        return;
                                    }
                                    talkAdapter = new VideoListAdapter(recycleChat, next_page_url, 0);
                                    talkAdapter.setData(talkList);
                                    recycleChat.setAdapter(talkAdapter);
                                    refreshDaren.finishRefresh();
                                } else {
                                    // Load-more appends, so 10 cards shown plus a page of 10 gives
                                    // 20. A refresh clears first, so only the new page remains.
                                    if (isLoadmore) {
                                        talkList.addAll(videoListBeanList);
                                        talkAdapter.notifyDataSetChanged();
                                        refreshDaren.finishLoadMore();
                                    } else {
                                        talkList.clear();
                                        talkList.addAll(videoListBeanList);
                                        talkAdapter.notifyDataSetChanged();
                                        refreshDaren.finishRefresh();
                                    }
                                }
                                // Keeps the adapter's URL in step with next_page_url after each
                                // page that reaches this point.
                                talkAdapter.setUrl(next_page_url);
                                break;
                            // Code "2" ends the gesture with no message. Any other code also ends
                            // it and shows the server's msg if there is one.
                            case "2":
                                finishLoading(isLoadmore);
                                break;
                            default:
                                finishLoading(isLoadmore);
                                if (object.has("msg")) {
                                    ToastUtils.showLong(object.getString("msg"));
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On a network or HTTP failure, hides the dialog and ends whichever gesture started
            // this request.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Loadingdialog.dismiss();
                LogUtils.e("热门:" + response.code());
                finishLoading(isLoadmore);
            }
        });
    }

    /**
     * Finishes only the gesture that matches the request type and leaves the other one untouched.
     */
    private void finishLoading(boolean isLoadmore) {
        if (isLoadmore) {
            refreshDaren.finishLoadMore();
        } else {
            refreshDaren.finishRefresh();
        }
    }

    /**
     * 获取话题列表
     */
    private void getTopicList() {
        // This request has no gesture to finish. On a refresh, ending the spinner is left to
        // getTalkList.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        PostRequest<String> request = OkGo.<String>post("https://app.host.example/api/theme")
                .params("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Loadingdialog.dismiss();
                LogUtils.i("话题列表:" + response.body());
                try {
                    JSONObject object = new JSONObject(response.body());
                    if (object.has("code")) {
                        String code = object.getString("code");
                        switch (code) {
                            case "1":
                                TopicBean fromJson = GsonUtils.fromJson(response.body(), TopicBean.class);
                                TopicBean.DataBeanX data = fromJson.getData();
                                final List<TopicBean.DataBeanX.DataBean> topics = data.getData();
                                //添加"更多话题按钮"
                                topics.add(new TopicBean.DataBeanX.DataBean("更多话题"));
                                LogUtils.i("data1:" + topics.size());

                                // Removes the earlier tags so that a refresh does not add a second
                                // set.
                                autoFlowlayout.clearViews();
                                autoFlowlayout.setAdapter(new FlowAdapter(topics) {
                                    @Override
                                    public View getView(final int position) {
                                        TopicBean.DataBeanX.DataBean dataBean = topics.get(position);
                                        View view = View.inflate(context, R.layout.item_autolayout, null);
                                        TextView topicView = view.findViewById(R.id.tv_item_topic);
                                        // The last position is the added button. It gets the theme
                                        // colour, while every other tag is gray.
                                        if (position == topics.size() - 1) {
                                            topicView.setTextColor(getResources().getColor(R.color.theme));
                                        } else {
                                            topicView.setTextColor(getResources().getColor(R.color.gray_7));
                                        }
                                        topicView.setText(dataBean.getName());

                                        topicView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                    // Clicking the last tag opens the full topic list.
                                                    // Any other tag opens TopicActivity with its id, as
                                                    // a string, and its name as extras.
                                                    if (position == topics.size() - 1) {
                                                        SPUtils.getInstance().put("isfrompublish", false);
                                                        ActivityUtils.startActivity(TopicListActivity.class);
                                                    } else {
                                                        TopicBean.DataBeanX.DataBean dataBean = topics.get(position);
                                                        Intent intent8 = new Intent(context, TopicActivity.class);
                                                        intent8.putExtra("topicid", dataBean.getId() + "");
                                                        intent8.putExtra("topicname", dataBean.getName());
                                                        ActivityUtils.startActivity(intent8);
                                                    }

                                            }
                                        });
                                        return view;
                                    }
                                });
                                break;
                            // The token was rejected. Starts re-login and marks the post list to
                            // be reloaded on the next onResume.
                            case "401":
                                isShouldRefresh = true;
                                LoginOutUtils.reLogin(context);
                                break;
                            default:
                                if (object.has("msg")) {
                                    ToastUtils.showLong(object.getString("msg"));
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
     * 获取banner
     */
    private void getBanner() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        // Unlike the other two requests, this one sends no token, only the banner's remark
        // parameter.
        PostRequest<String> request = OkGo.<String>post("https://app.host.example/api/advert")
                .params("remark", "says_banner");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("轮播图:" + response.body());
                Loadingdialog.dismiss();
                try {
                    JSONObject obj = new JSONObject(response.body());
                    if (obj.has("code")) {
                        String code = obj.getString("code");
                        // Only code "1" is handled. Other codes leave the banner as it was and
                        // show no message.
                        switch (code) {
                            case "1":
                                BannersBean fromJson = GsonUtils.fromJson(response.body(), BannersBean.class);
                                final BannersBean.DataBean data = fromJson.getData();
                                initBanner(data);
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

    /**
     * 初始化banner
     */
    private void initBanner(final BannersBean.DataBean data) {
        // Each advert's img is prefixed with the uploads path to form its image URL. A missing or
        // empty advert list returns early and leaves the current banner unchanged.
        final List<BannersBean.DataBean.AdvertBean> bannerData = data.getAdvert();
        List<SimpleBannerInfo> datas = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        if (bannerData == null || bannerData.size() == 0) {
            return;
        }
        for (int i = 0; i < bannerData.size(); i++) {
            final String cover = bannerData.get(i).getImg();
            urls.add("https://app.host.example/uploads/" + cover);
            datas.add(new SimpleBannerInfo() {
                @Override
                public String getXBannerUrl() {
                    return "https://app.host.example/uploads/" + cover;
                }
            });
        }
        hotXbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // model is one of the URL strings passed to setData, so the String cast holds, and
                // Glide loads that URL into the page's ImageView.
                Glide.with(context).load((String) model).into((ImageView) view);
            }
        });
        hotXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // position indexes bannerData directly, which lines up with urls because both were
                // built in the same order.
                String link = bannerData.get(position).getLink();
                // An advert with an empty link does nothing when clicked. Otherwise its link
                // becomes the id query of the page opened in WebInfoActivity.
                if (!TextUtils.isEmpty(link)) {
                    Intent intent = new Intent(context, WebInfoActivity.class);
                    intent.putExtra("weburl", "https://app.host.example/h5/#/danye?id=" + link);
                    ActivityUtils.startActivity(intent);
                }

            }
        });
        // Passing urls as the models is what makes loadBanner receive String values.
        hotXbanner.setData(urls, null);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no next page, the gesture ends at once and no request is sent.
        if (TextUtils.isEmpty(next_page_url)) {
            refreshLayout.finishLoadMore();
        } else {
            getTalkList(next_page_url,true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads all three sections, but only the post request ends the refresh animation,
        // through finishRefresh or finishLoading.
        getTopicList();

        getBanner();

        getTalkList("https://app.host.example/api/talks",false);
    }

    @Override
    public void initImmersionBar() {

    }
}
