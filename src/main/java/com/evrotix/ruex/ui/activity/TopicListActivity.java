/*
 * Lists the available topics and lets the user either pick one for a post being published or open
 * it. getTopicList posts the stored token, maps the response into TopicBean items and builds,
 * appends to or replaces the adapter's list; item clicks look up that same listdata by position.
 * The stored flag isfrompublish chooses between handing the chosen topic back to the caller as a
 * result and starting TopicActivity with the same topicname and topicid extras. Load-more is
 * switched off in onCreate, so new fetches come from pull-to-refresh and from onResume after a
 * 401.
 */
package com.evrotix.ruex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.TopicAdapter;
import com.evrotix.ruex.bean.TopicBean;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.songtao.lstutil.view.Loadingdialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TopicListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.recycle_topic)
    RecyclerView recycleTopic;
    @BindView(R.id.refresh_topic)
    SmartRefreshLayout mRefresh;
    /**
     * Next-page address from the last successful response; onLoadMore does nothing when it is
     * empty.
     */
    private String next_page_url;
    /**
     * The adapter's data list and the source for click lookups, so both always see the same items
     * in the same order.
     */
    private List<TopicBean.DataBeanX.DataBean> listdata;
    private TopicAdapter topicAdapter;
    /**
     * Set by a 401 response so that onResume fetches the list again after re-login.
     */
    private boolean shouldget=false;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_topic_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mRefresh.setOnRefreshLoadMoreListener(this);//添加上拉加载和下拉刷新监听
        // Pull-up loading is turned off, so each refresh shows only the page the first-page
        // address returns.
        mRefresh.setEnableLoadMore(false);
        recycleTopic.setLayoutManager(new LinearLayoutManager(this));//为recycleview做一些简单的初始化
        tvTopTitle.setText("话题列表");
        getTopicList("https://backend.example/api/theme",false);
    }

    private void getTopicList(String topicurl, final boolean isLoadmore) {
        // Offline, no request is sent; a toast is shown and the pull-to-refresh indicator is
        // closed.
        if (!NetworkUtils.isConnected()){
            ToastUtils.showLong(getString(R.string.neterror));
            mRefresh.finishRefresh();
            return;
        }
        Loadingdialog.show(TopicListActivity.this);
        // Empty when no token has been stored.
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post(topicurl)
                .params("token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("话题列表:"+response.body());
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            // A body without a code field is ignored, so the dialog is gone but
                            // nothing else changes.
                            if (jsonObject.has("code")){
                                String code = jsonObject.getString("code");
                                switch (code){
                                    case "1":
                                        TopicBean topicBeanList = GsonUtils.fromJson(response.body(), TopicBean.class);
                                        TopicBean.DataBeanX data = topicBeanList.getData();
                                        List<TopicBean.DataBeanX.DataBean> dataBeanList = data.getData();
                                        next_page_url = data.getNext_page_url();//获取下一页地址
                                        // The first success builds the adapter and registers the
                                        // click handler once; later successes either append, for
                                        // load-more, or clear and refill, for refresh, reusing
                                        // that adapter.
                                        if (topicAdapter==null){
                                            listdata = new ArrayList<>();
                                            listdata.addAll(dataBeanList);
                                            topicAdapter = new TopicAdapter(recycleTopic);
                                            topicAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                                                @Override
                                                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                                    // The position indexes listdata directly, which
                                                    // matches the rows because the adapter was given
                                                    // this same list.
                                                    TopicBean.DataBeanX.DataBean dataBean = listdata.get(position);
                                                    String topicId=""+dataBean.getId();
                                                    String name=dataBean.getName();
                                                    // When the flag is true, the topic is returned to
                                                    // the caller that started this screen for a result,
                                                    // and this screen closes.
                                                    if (SPUtils.getInstance().getBoolean("isfrompublish")){
                                                        Intent intent=new Intent();
                                                        intent.putExtra("topicname",name);
                                                        intent.putExtra("topicid",topicId);
                                                        setResult(RESULT_OK,intent);
                                                        finish();
                                                    }else {
                                                        // Otherwise the name and id are passed as the extras
                                                        // that TopicActivity reads in onCreate.
                                                        Intent intent=new Intent(TopicListActivity.this,TopicActivity.class);
                                                        intent.putExtra("topicname",name);
                                                        intent.putExtra("topicid",topicId);
                                                        ActivityUtils.startActivity(intent);
                                                    }
                                                }
                                            });//点击话题：发布时返回所选话题，否则查看话题详情
                                            topicAdapter.setData(listdata);
                                            recycleTopic.setAdapter(topicAdapter);
                                            mRefresh.finishRefresh();
                                        }else if (isLoadmore){
                                            listdata.addAll(dataBeanList);
                                            topicAdapter.notifyDataSetChanged();
                                            mRefresh.finishLoadMore();
                                        } else {
                                            listdata.clear();
                                            listdata.addAll(dataBeanList);
                                            topicAdapter.notifyDataSetChanged();
                                            mRefresh.finishRefresh();
                                        }
                                        break;
                                    case "401":
                                        shouldget = true;
                                        // The fetch is repeated in onResume once the user comes
                                        // back.
                                        LoginOutUtils.reLogin(TopicListActivity.this);
                                        break;
                                    default:
                                        if (jsonObject.has("msg")){
                                            ToastUtils.showLong(jsonObject.getString("msg"));
                                        }
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            // Parsing or mapping failures are logged, and the refresh indicator is
                            // closed so it does not keep spinning.
                            e.printStackTrace();
                            mRefresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network or HTTP failure the dialog is dismissed, the refresh ended
                        // and the status code logged.
                        super.onError(response);
                        Loadingdialog.dismiss();
                        mRefresh.finishRefresh();
                        LogUtils.e("接口出错:"+response.code());
                    }
                });
    }

    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the first page, so the list is replaced once the adapter exists.
        if (shouldget){
            getTopicList("https://backend.example/api/theme",false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // If there is no next page, the indicator is closed; otherwise the next page is fetched
        // and appended.
        if (TextUtils.isEmpty(next_page_url)) {
            refreshLayout.finishLoadMore();
        }else {
            getTopicList(next_page_url, true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always asks for the first-page address again.
        getTopicList("https://backend.example/api/theme",false);
    }
}
