/*
 * Loads a paged list of GuanzhuBean entries into a pull-to-refresh RecyclerView. onCreate and
 * onRefresh request page one, and onLoadMore requests the stored next_page_url. All three go
 * through getMyGuanZhu, which posts the saved token. On code "1", the first page that has entries
 * builds the adapter, and each later page is appended to or replaces the shared data list.
 * next_page_url, guanZhuUserAdapter and data carry state from one request to the next. A "401"
 * code hands control to LoginOutUtils.reLogin, and any other code shows the server's "msg" text.
 */
package com.evrotix.ruex.ui.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.evrotix.ruex.adapter.GuanzhuListAdapter;
import com.evrotix.ruex.bean.GuanzhuBean;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.NofastClickTextview;

import java.util.List;

import org.json.JSONObject;

public class MineGuanzhuActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_fabu)
    NofastClickTextview tvFabu;
    @BindView(R.id.recycle_guanzhu)
    RecyclerView recycleGuanzhu;
    @BindView(R.id.refresh_guanzhu)
    SmartRefreshLayout refreshGuanzhu;

    /**
     * Overwritten by every code "1" response. When it is null or empty, there is no further page,
     * so onLoadMore stops its spinner without sending a request.
     */
    private String next_page_url;
    /**
     * Stays null until a response with at least one entry arrives. Whether it is null decides if a
     * response builds the list or updates the existing one.
     */
    private GuanzhuListAdapter guanZhuUserAdapter;
    /**
     * The same list object that was passed to the adapter. Later pages are added to it or swapped
     * into it in place, followed by notifyDataSetChanged, so no new adapter is created.
     */
    private List<GuanzhuBean.DataBeanX.DataBean> data;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_mine_guanzhu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvTopTitle.setText("我的关注");
        // One listener handles both gestures: pull-down routes to onRefresh and pull-up routes to
        // onLoadMore.
        refreshGuanzhu.setOnRefreshLoadMoreListener(this);
        recycleGuanzhu.setLayoutManager(new LinearLayoutManager(this));
        // First load of page one. Passing false makes each completion path stop the refresh
        // indicator rather than the load-more one.
        getMyGuanZhu("https://app.example/api/follow",false);
    }

    /**
     * url is either the first-page endpoint or a next_page_url. isLoadmore chooses append versus
     * replace, and finishLoadMore versus finishRefresh. When offline, a toast is shown, the
     * indicator is finished and no request is made.
     */
    private void getMyGuanZhu(String url,final boolean isLoadmore) {
        if (!NetworkUtils.isConnected()){
            ToastUtils.showLong(getString(R.string.neterror));
            if (isLoadmore) refreshGuanzhu.finishLoadMore(); else refreshGuanzhu.finishRefresh();
            return;
        }
        // The dialog is dismissed in both onSuccess and onError. The offline return above happens
        // before this line, so no dialog is opened on that path.
        Loadingdialog.show(this);
        // The token saved in shared preferences under key "token" is sent as a POST form
        // parameter.
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post(url)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("我的关注数据:" + response.body());
                        try {
                            // The body is parsed twice: first as a JSONObject to read "code" and
                            // "msg", then, for code "1" only, by Gson into GuanzhuBean.
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")){
                                String code = jsonObject.getString("code");
                                switch (code){
                                    case "1":
                                        GuanzhuBean guanzhuBean = GsonUtils.fromJson(response.body(), GuanzhuBean.class);
                                        GuanzhuBean.DataBeanX dataBeanX = guanzhuBean.getData();
                                        next_page_url = dataBeanX.getNext_page_url();
                                        // Worked example: a first load returns 3 entries, so the
                                        // adapter is created with those 3. A pull-up on
                                        // next_page_url then returns 2, and data holds 5. A later
                                        // pull-down that returns 4 clears the list and leaves 4.
                                        if (guanZhuUserAdapter == null){
                                            data = dataBeanX.getData();
                                            // An empty first page leaves the adapter null and
                                            // attaches nothing, so the next response again takes
                                            // this first-page branch.
                                            if (data.size() == 0){
                                                refreshGuanzhu.finishRefresh();
                                                return;
                                            }
                                            guanZhuUserAdapter = new GuanzhuListAdapter(recycleGuanzhu);
                                            guanZhuUserAdapter.setData(data);
                                            recycleGuanzhu.setAdapter(guanZhuUserAdapter);
                                            refreshGuanzhu.finishRefresh();
                                        }else {
                                            // isLoadmore chooses between appending and clearing
                                            // then refilling. Both branches reuse the existing
                                            // adapter and stop only the indicator that matches the
                                            // request.
                                            if (isLoadmore) {
                                                data.addAll(dataBeanX.getData());
                                                guanZhuUserAdapter.notifyDataSetChanged();
                                                refreshGuanzhu.finishLoadMore();
                                            }else {
                                                data.clear();
                                                data.addAll(dataBeanX.getData());
                                                guanZhuUserAdapter.notifyDataSetChanged();
                                                refreshGuanzhu.finishRefresh();
                                            }
                                        }
                                        break;
                                    case "401":
                                        LoginOutUtils.reLogin(MineGuanzhuActivity.this);
                                        break;
                                    default:
                                        // For codes other than "1" and "401", the server's message
                                        // is shown only when the body contains "msg".
                                        if (jsonObject.has("msg")){
                                            ToastUtils.showLong(jsonObject.getString("msg"));
                                        }
                                        break;
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            if (isLoadmore) refreshGuanzhu.finishLoadMore(); else refreshGuanzhu.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        LogUtils.e("我的关注:"+response.code());
                        if (isLoadmore) refreshGuanzhu.finishLoadMore(); else refreshGuanzhu.finishRefresh();
                    }
                });
    }


    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // TextUtils.isEmpty treats null and "" the same way. Before any page has loaded, or after
        // the last page, the spinner stops and no request is sent.
        if (TextUtils.isEmpty(next_page_url)) {
            refreshLayout.finishLoadMore();
        }else {
            getMyGuanZhu(next_page_url,true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down always returns to page one. Once the adapter exists, the response replaces the
        // contents of data.
        getMyGuanZhu("https://app.example/api/follow",false);
    }
}
