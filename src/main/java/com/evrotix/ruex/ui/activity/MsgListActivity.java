/*
 * Shows a paged message list with pull-to-refresh and pull-up loading. Tapping an entry opens
 * MsgActivity with that entry's id, time and text. getMsgList is the only request path: onCreate,
 * onRefresh and onResume send page one, and onLoadMore sends next_page_url. On code "1", the first
 * page with entries builds the adapter, and later pages append to or replace listdata. A "401"
 * code sets isShouldRefresh before reLogin, so page one reloads when the activity resumes.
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
import android.widget.RelativeLayout;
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
import com.evrotix.ruex.adapter.MsgListAdapter;
import com.evrotix.ruex.bean.MsgListBean;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.NofastClickTextview;

import java.util.List;

import org.json.JSONObject;

public class MsgListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycle_msg)
    RecyclerView recycleMsg;
    @BindView(R.id.refresh_msg)
    SmartRefreshLayout refreshMsg;
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_fabu)
    NofastClickTextview tvFabu;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * Overwritten by every code "1" response. When it is null or empty, onLoadMore stops the
     * spinner without sending a request.
     */
    private String next_page_url;
    /**
     * Null until a response carries at least one entry. That null check separates building the
     * list from updating it.
     */
    private MsgListAdapter msgListAdapter;
    /**
     * Shared by the adapter and the item click listener. Responses change it in place, so a click
     * always indexes the current entries.
     */
    private List<MsgListBean.DataBeanX.DataBean> listdata;
    /**
     * Starts false, so the onResume that follows onCreate does not send a second request. It is
     * set true only by a "401" response and never reset, so after that every onResume reloads page
     * one.
     */
    private boolean isShouldRefresh = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_msglist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        recycleMsg.setLayoutManager(new LinearLayoutManager(this));
        refreshMsg.setOnRefreshLoadMoreListener(this);
        tvTopTitle.setText("系统消息");
        // Initial page-one load. Passing false makes a later successful response replace the list
        // rather than append to it.
        getMsgList("https://app.example/api/message",false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs when the user comes back from the screen opened by reLogin, which is
        // what the flag is for.
        if (isShouldRefresh) {
            getMsgList("https://app.example/api/message",false);
        }
    }

    /**
     * Posts the saved token to url, which is either the first-page endpoint or next_page_url. Once
     * the adapter exists, isLoadmore chooses append or replace. When offline, a toast is shown,
     * both indicators are stopped and no request is sent.
     */
    private void getMsgList(String url,final boolean isLoadmore) {
        if (!NetworkUtils.isConnected()){
            ToastUtils.showLong(getString(R.string.neterror));
            refreshMsg.finishRefresh();
            refreshMsg.finishLoadMore();
            return;
        }
        // Dismissed in onSuccess and onError. The offline return above comes first, so no dialog
        // is opened on that path.
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post(url)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("消息列表:" + response.body());
                        try {
                            // Read as a plain JSONObject first so that "code" and "msg" are
                            // available for any response. Gson parses the body into MsgListBean
                            // only for code "1".
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")){
                                String code = jsonObject.getString("code");
                                switch (code){
                                    case "1":
                                        MsgListBean msgListBean = GsonUtils.fromJson(response.body(), MsgListBean.class);
                                        MsgListBean.DataBeanX data = msgListBean.getData();
                                        next_page_url = data.getNext_page_url();
                                        // Worked example: the first response brings 10 messages,
                                        // so the adapter and click listener are created. A pull-up
                                        // then adds 10 more, so listdata holds 20. A pull-down or
                                        // a post-401 resume that returns 10 clears the list and
                                        // leaves 10.
                                        if (msgListAdapter == null){
                                            listdata = data.getData();
                                            // With no entries, the adapter stays null and nothing
                                            // is attached, so the next response is handled as a
                                            // first page again.
                                            if (listdata.size() == 0){
                                                refreshMsg.finishRefresh();
                                                return;
                                            }
                                            msgListAdapter = new MsgListAdapter(recycleMsg);
                                            msgListAdapter.setData(listdata);
                                            // Registered once, when the adapter is built. It reads
                                            // listdata at click time, so entries added or replaced
                                            // later are what a tap opens.
                                            msgListAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                                                @Override
                                                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                                    int msgid = listdata.get(position).getId();
                                                    String time = listdata.get(position).getCreated_at();
                                                    String msg = listdata.get(position).getContents();
                                                    Intent intent = new Intent(MsgListActivity.this, MsgActivity.class);
                                                    // MsgActivity reads "msgtime" and "msgcontent" by
                                                    // these exact keys, so renaming one side breaks the
                                                    // detail screen.
                                                    intent.putExtra("msgid",msgid);
                                                    intent.putExtra("msgtime",time);
                                                    intent.putExtra("msgcontent",msg);
                                                    ActivityUtils.startActivity(intent);
                                                }
                                            });
                                            recycleMsg.setAdapter(msgListAdapter);
                                            refreshMsg.finishRefresh();
                                        }else {
                                            // Appending keeps the earlier pages. The else branch
                                            // clears and refills the same list, and both reuse the
                                            // existing adapter.
                                            if (isLoadmore){
                                                listdata.addAll(data.getData());
                                                msgListAdapter.notifyDataSetChanged();
                                                refreshMsg.finishLoadMore();
                                            }else {
                                                listdata.clear();
                                                listdata.addAll(data.getData());
                                                msgListAdapter.notifyDataSetChanged();
                                                refreshMsg.finishRefresh();
                                            }
                                        }
                                        break;
                                    case "401":
                                        // Set before reLogin so that this activity refetches page
                                        // one in onResume when it is shown again.
                                        isShouldRefresh = true;
                                        LoginOutUtils.reLogin(MsgListActivity.this);
                                        break;
                                    default:
                                        // For any other code, the server text is shown only when
                                        // the body contains "msg".
                                        if (jsonObject.has("msg")){
                                            ToastUtils.showLong(jsonObject.getString("msg"));
                                        }
                                        break;
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            refreshMsg.finishRefresh();
                            refreshMsg.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        refreshMsg.finishRefresh();
                        refreshMsg.finishLoadMore();
                    }
                });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // TextUtils.isEmpty covers both null and "". That is the case before any page has loaded
        // and after the last page.
        if (TextUtils.isEmpty(next_page_url)) {
            refreshLayout.finishLoadMore();
        }else {
            getMsgList(next_page_url,true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down always goes back to page one. With an adapter present, the response replaces
        // listdata's contents.
        getMsgList("https://app.example/api/message",false);
    }

    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
        finish();
    }
}
