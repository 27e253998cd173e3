/*
 * Shows the posts of one topic in a two-column staggered grid with pull-to-refresh and load-more.
 * onCreate reads the topic name and id from the launching intent, sets up the list and asks for
 * the first page. Refresh, load-more and the return from re-login all go through getTopic, which
 * posts the stored token with the topic id and turns each returned item into a VideoListBean.
 * Pages are chained through next_page_url, which each successful response overwrites and
 * onLoadMore reads. A 401 code sets shouldget so that onResume fetches the first page again once
 * the user is back from the login flow.
 */
package com.evrotix.ruex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.VideoListAdapter;
import com.evrotix.ruex.bean.TopicListBean;
import com.evrotix.ruex.bean.VideoListBean;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.songtao.lstutil.utils.SpacesItemDecoration;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.NofastClickTextview;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Only the combined refresh/load-more listener is registered on the layout, and this activity
 * serves as both listeners.
 */
public class TopicActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshLoadMoreListener{
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_fabu)
    NofastClickTextview tvFabu;
    @BindView(R.id.recycle_topic)
    RecyclerView recycleChat;
    @BindView(R.id.refresh_topic)
    SmartRefreshLayout refreshTopic;
    /**
     * Created on the first successful response; whether it is still null decides if a response
     * builds the list or updates it.
     */
    private VideoListAdapter talkAdapter;
    /**
     * Backing list handed to the adapter, so later pages mutate it in place and notify the adapter
     * rather than replacing it.
     */
    private ArrayList<VideoListBean> talkList;
    /**
     * Sent as theme_id on every request, including load-more requests made to next_page_url.
     */
    private String topicid;
    /**
     * Next-page address from the last successful response; when it is empty or null, onLoadMore
     * stops without a request.
     */
    private String next_page_url;
    /**
     * Set by a 401 response and cleared in onResume just before the refetch.
     */
    private boolean shouldget=false;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_topic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before any view is touched below, or the annotated fields are still
        // null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // TopicListActivity puts these two extras on the intent when a topic is opened for
        // viewing.
        String topicname = intent.getStringExtra("topicname");
        topicid = intent.getStringExtra("topicid");
        tvTopTitle.setText(topicname);
        refreshTopic.setOnRefreshLoadMoreListener(this);
        SpacesItemDecoration decoration=new SpacesItemDecoration(12);
        // Two columns that scroll vertically, giving the staggered layout.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
//瀑布流布局
        recycleChat.setLayoutManager(staggeredGridLayoutManager);
        // Padding values are in pixels.
        recycleChat.setPadding(12, 12, 12, 12);
        recycleChat.addItemDecoration(decoration);
        // First page, so a later success takes the build or replace branch, not the append branch.
        getTopic("https://backend.example/api/talks/theme",false);
    }

    /**
     * Posts token and theme_id to address. isLoadmore decides whether the page is appended or
     * replaces the list. When offline, no request is made, a toast is shown and any pending
     * refresh or load-more is finished.
     */
    private void getTopic(String address, final boolean isLoadmore) {
        if (!NetworkUtils.isConnected()){
            ToastUtils.showLong(getString(R.string.neterror));
            refreshTopic.finishRefresh();
            refreshTopic.finishLoadMore();
            return;
        }
        // The dialog is dismissed in both onSuccess and onError.
        Loadingdialog.show(TopicActivity.this);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post(address)
                .params("token", token)
                .params("theme_id", topicid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("话题:" + response.body());
                        try {
                            // The code field is checked before any Gson mapping, so only a body
                            // with code "1" is read as a page of posts.
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        TopicListBean topicListBean = GsonUtils.fromJson(response.body(), TopicListBean.class);
                                        TopicListBean.DataBeanX data = topicListBean.getData();
                                        List<TopicListBean.DataBeanX.DataBean> listdata = data.getData();
                                        // Overwritten on every successful page, so onLoadMore
                                        // always follows the address from the most recent
                                        // response.
                                        next_page_url=data.getNext_page_url();
                                        List<VideoListBean> dataBeans = new ArrayList<>();
                                        // Each item becomes a VideoListBean, with numeric ids
                                        // turned into strings by concatenation, so a talk id of 42
                                        // is stored as "42".
                                        for (TopicListBean.DataBeanX.DataBean talksBean:listdata
                                                ) {
                                            TopicListBean.DataBeanX.DataBean.TalksBean talksinfo = talksBean.getTalks();
                                            int theme_id = talksBean.getTheme_id();
                                            int talkid = talksinfo.getId();
                                            int tags_id = talksinfo.getTags_id();
                                            List<String> paths = talksinfo.getPaths();
                                            String contents = talksinfo.getContents();
                                            int zans_total = talksinfo.getZans_total();
                                            int userid = talksBean.getUser().getId();
                                            String username = talksBean.getUser().getName();
                                            String mobile = talksBean.getUser().getMobile();
                                            String avatar = talksBean.getUser().getAvatar();
                                            VideoListBean talksInfo = new VideoListBean(talksinfo.getType(), contents, zans_total, avatar, username, mobile,
                                                    paths, "" + talkid, tags_id + "", "" + theme_id, "" + userid);
                                            dataBeans.add(talksInfo);
                                        }
                                        // Three outcomes: the first success builds the adapter
                                        // whatever the mode; later load-more results append, so 10
                                        // items plus a page of 10 gives 20; a later refresh clears
                                        // the list and refills it with the new page.
                                        if (talkAdapter==null){
                                            talkList=new ArrayList<>();
                                            talkList.addAll(dataBeans);
                                            talkAdapter = new VideoListAdapter(recycleChat, next_page_url,1);
                                            talkAdapter.setData(talkList);
                                            recycleChat.setAdapter(talkAdapter);
                                            refreshTopic.finishRefresh();
                                        }else if (isLoadmore) {
                                            talkList.addAll(dataBeans);
                                            talkAdapter.notifyDataSetChanged();
                                            refreshTopic.finishLoadMore();
                                        }else {
                                            talkList.clear();
                                            talkList.addAll(dataBeans);
                                            talkAdapter.notifyDataSetChanged();
                                            refreshTopic.finishRefresh();
                                        }
                                        break;

                                    case "401":
                                        shouldget = true;
                                        LoginOutUtils.reLogin(TopicActivity.this);
                                        break;
                                    default:
                                        // For any other code, the server's msg, if there is one,
                                        // is shown as a toast.
                                        if (jsonObject.has("msg")) {
                                            ToastUtils.showLong(jsonObject.getString("msg"));
                                        }
                                        break;
                                }
                            }

                        } catch (Exception e) {
                            // A malformed body or a missing field ends up here, and both
                            // indicators are finished so the layout does not stay in its loading
                            // state.
                            e.printStackTrace();
                            refreshTopic.finishRefresh();
                            refreshTopic.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network or HTTP failure, both indicators are finished and the
                        // status code is logged.
                        Loadingdialog.dismiss();
                        LogUtils.e("接口出错:" + response.code());
                        refreshTopic.finishRefresh();
                        refreshTopic.finishLoadMore();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldget) {
            // Cleared before the fetch, so one 401 leads to one refetch, and a new 401 sets it
            // again.
            shouldget = false;
            getTopic("https://backend.example/api/talks/theme", false);
        }
    }

    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With next_page_url null or "", the load-more indicator is closed at once; otherwise that
        // address is fetched and the results are appended.
        if (TextUtils.isEmpty(next_page_url)) {
            refreshLayout.finishLoadMore();
        }else {
            getTopic(next_page_url, true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always starts again from the first-page address and replaces the current list.
        getTopic("https://backend.example/api/talks/theme", false);
    }
}
