/*
 * Shows one user's profile header and a two-column grid of that user's posts. Data comes from
 * posting the stored token and the user id from the intent to the users endpoint. getPersonData
 * does all loading: onCreate, onRefresh and onResume (after a 401) pass the first-page address
 * with isLoadmore false, while onLoadMore passes the saved next_page_url with true. The first
 * successful reply fills the header and creates the adapter. Later replies append to or replace
 * listdata, the list the adapter shares, and then stop the matching refresh or load-more
 * indicator. A long press confirms, then delTalk deletes that post on the server and from
 * listdata.
 */
package com.evrotix.ruex.ui.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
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

import cn.bingoogolapple.baseadapter.BGAOnRVItemLongClickListener;
import cn.bingoogolapple.photopicker.widget.BGAImageView;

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
import com.evrotix.ruex.bean.TalkListBean;
import com.evrotix.ruex.bean.UserZoneBean;
import com.evrotix.ruex.bean.VideoListBean;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.songtao.lstutil.utils.DialogUtil;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.utils.SpacesItemDecoration;
import com.songtao.lstutil.view.Loadingdialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人空间
 */
public class UserZoneActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.refresh_fabu)
    SmartRefreshLayout refreshFabu;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_mine_sign)
    TextView tvMineSign;
    @BindView(R.id.bga_headimg)
    BGAImageView bgaHeadimg;
    @BindView(R.id.recycle_fabu)
    RecyclerView recycleChat;
    @BindView(R.id.tv_mine_guanzhu)
    TextView tvMineGuanzhu;
    @BindView(R.id.tv_mine_fans)
    TextView tvMineFans;

    private List<TalkListBean.DataBeanX.DataBean> chatList;
    /**
     * Stays null until a reply with code "1" builds it, so failed loads leave it null. Its null
     * check decides whether the header is filled and the adapter created, or whether the list is
     * only updated.
     */
    private VideoListAdapter mAdapter;
    /**
     * Read once from the "userid" extra and sent as "id" on every load; null if the extra is
     * absent.
     */
    private String userid;
    /**
     * The same list instance is handed to the adapter through setData. Every later append, clear
     * or remove happens on it and is followed by notifyDataSetChanged. Adapter positions index
     * into it in delTalk.
     */
    private List<VideoListBean> listdata;

    /**
     * Overwritten by each successful load with the talks page's next link. When it is null or
     * empty, onLoadMore stops at once instead of requesting.
     */
    private String next_page_url;
    /**
     * Set by a "401" reply. Once true, each onResume reloads the first page, for example when the
     * activity returns to the foreground after reLogin.
     */
    private boolean shouldRequest = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_mine_fabu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are null until this runs, so it must come before the title, listener and
        // RecyclerView setup below.
        ButterKnife.bind(this);

        tvTopTitle.setText("个人空间");

        refreshFabu.setOnRefreshLoadMoreListener(this);

        // Two vertical columns of uneven height. The 12 px padding on the RecyclerView pairs with
        // the spacing value 12 given to the decoration.
        recycleChat.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycleChat.setPadding(12, 12, 12, 12);
        int col = 12;
        SpacesItemDecoration decoration = new SpacesItemDecoration(col);
        recycleChat.addItemDecoration(decoration);


        // Must be read before the first getPersonData call, because the request sends userid as
        // its "id" parameter.
        userid = getIntent().getStringExtra("userid");
        String url = "https://app.talkzone.example/api/talks/users";
        // The first load counts as a refresh (isLoadmore false), so a failure stops the refresh
        // indicator rather than load-more.
        getPersonData(url, false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start shouldRequest is false, so this does not repeat the load that onCreate
        // already started.
        if (shouldRequest) {
            String url = "https://app.talkzone.example/api/talks/users";
            getPersonData(url, false);
        }
    }

    /**
     * 获取个人空间数据
     */
    private void getPersonData(String url, final boolean isLoadmore) {
        // The connection is checked before the dialog is shown, so no dialog is left open offline.
        // finishLoading still stops a spinner that a pull gesture may have started.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            finishLoading(isLoadmore);
            return;
        }

        Loadingdialog.show(this);

        // Gives an empty string when no token has been stored.
        String token = SPUtils.getInstance().getString("token");

        // url is either the first-page address or a server-supplied next link; both are sent with
        // the same token and id.
        OkGo.<String>post(url)
                .params("token", token)
                .params("id", userid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is dismissed before parsing so that a parse exception cannot
                        // leave it on screen.
                        Loadingdialog.dismiss();

                        LogUtils.i("个人空间:" + response.body());
                        try {
                            JSONObject jsObj = new JSONObject(response.body());
                            if (jsObj.has("code")) {
                                String code = jsObj.getString("code");
                                // getString also turns a numeric code into text, so a JSON 1
                                // matches the "1" case.
                                switch (code) {
                                    case "1":
                                        // The body is parsed twice: once as a JSONObject to read
                                        // "code", and again by Gson into UserZoneBean for the
                                        // data.
                                        UserZoneBean userZoneBean = GsonUtils.fromJson(response.body(), UserZoneBean.class);
                                        UserZoneBean.DataBeanX allData = userZoneBean.getData();

                                        UserZoneBean.DataBeanX.UserBean userBean = allData.getUser();

                                        List<VideoListBean> mylist = new ArrayList<>();
                                        UserZoneBean.DataBeanX.TalksBean talksBean = allData.getTalks();
                                        List<UserZoneBean.DataBeanX.TalksBean.DataBean> dataList = talksBean.getData();

                                        // Each post becomes a VideoListBean. Avatar, nickname and
                                        // mobile come from the one user object for every post. The
                                        // int ids are turned into strings by concatenation, so id
                                        // 42 becomes "42".
                                        for (UserZoneBean.DataBeanX.TalksBean.DataBean chatListBean : dataList) {
                                            int id = chatListBean.getId();
                                            int tags_id = chatListBean.getTags_id();
                                            int uid = chatListBean.getUid();

                                            String avatar = userBean.getAvatar();
                                            String nickname = userBean.getNickname();
                                            String mobile = userBean.getMobile();
                                            VideoListBean data = new VideoListBean(chatListBean.getType(), chatListBean.getContents(), chatListBean.getZans_total(), avatar, nickname, mobile, chatListBean.getPaths(), id + "", tags_id + "", "", uid + "");
                                            mylist.add(data);
                                        }

                                        // Stored before the adapter is created so the constructor
                                        // below receives the current link.
                                        next_page_url = talksBean.getNext_page_url();

                                        // The header is filled only on the first success; later
                                        // refreshes do not update the nickname, sign or counts.
                                        if (mAdapter == null) {
                                            //个人信息
                                            String avatar = userBean.getAvatar();
                                            String nickname = userBean.getNickname();
                                            String mobile = userBean.getMobile();
                                            int fans_total = userBean.getFans_total();
                                            int follow_total = userBean.getFollow_total();
                                            String sign_name = userBean.getSign_name();

                                            // An empty sign shows the nosign string, and an empty
                                            // nickname falls back to the mobile number.
                                            if (TextUtils.isEmpty(sign_name)) {
                                                tvMineSign.setText(getString(R.string.nosign));
                                            } else {
                                                tvMineSign.setText(sign_name);
                                            }

                                            if (TextUtils.isEmpty(nickname)) {
                                                tvNickname.setText(mobile);
                                            } else {
                                                tvNickname.setText(nickname);
                                            }

                                            // avatar is a path relative to the uploads base, which
                                            // is prefixed here.
                                            ImageLoadUtil.loadAvatar(UserZoneActivity.this, "https://app.talkzone.example/uploads/" + avatar, bgaHeadimg);
                                            tvMineFans.setText("粉丝 " + fans_total);
                                            tvMineGuanzhu.setText("关注 " + follow_total);

                                            // Created only here. Later loads change this same
                                            // instance so the adapter keeps seeing the current
                                            // items.
                                            listdata = new ArrayList<>();
                                            listdata.addAll(mylist);

                                            mAdapter = new VideoListAdapter(recycleChat, next_page_url, 2);
                                            // A long press opens a confirm dialog, and confirming
                                            // deletes the item at the pressed position. Returning
                                            // true consumes the press.
                                            mAdapter.setOnRVItemLongClickListener(new BGAOnRVItemLongClickListener() {
                                                @Override
                                                public boolean onRVItemLongClick(ViewGroup parent, View itemView, final int position) {
                                                    DialogUtil.showNormaldialog(UserZoneActivity.this, "是否要删除该选项?", false);
                                                    DialogUtil.setOndialgConfirm(new DialogUtil.OnDialogConfirm() {
                                                        @Override
                                                        public void setConfirm() {
                                                            delTalk(position);
                                                        }

                                                        @Override
                                                        public void setCancel() {

                                                        }
                                                    });
                                                    return true;
                                                }
                                            });

                                            mAdapter.setData(listdata);
                                            recycleChat.setAdapter(mAdapter);

                                            // On this branch the refresh indicator is finished,
                                            // since a load-more needs a next_page_url that only a
                                            // successful load stores.
                                            refreshFabu.finishRefresh();
                                        } else {
                                            // Load-more appends and refresh replaces. For example,
                                            // with 10 items, a load-more returning 10 gives 20,
                                            // while a refresh returning 10 gives 10.
                                            if (isLoadmore) {
                                                listdata.addAll(mylist);
                                                mAdapter.notifyDataSetChanged();
                                                refreshFabu.finishLoadMore();
                                            } else {
                                                listdata.clear();
                                                listdata.addAll(mylist);
                                                mAdapter.notifyDataSetChanged();
                                                refreshFabu.finishRefresh();
                                            }
                                        }
                                        // Each success passes the newest next link to the adapter,
                                        // including right after creation.
                                        mAdapter.setUrl(next_page_url);
                                        break;
                                    case "401":
                                        // The reload is flagged for the next onResume before
                                        // reLogin is called, and the spinner is stopped first.
                                        shouldRequest = true;
                                        finishLoading(isLoadmore);
                                        LoginOutUtils.reLogin(UserZoneActivity.this);
                                        break;
                                    default:
                                        // For any other code the server's "msg" is shown if
                                        // present, and only the indicator is stopped.
                                        if (jsObj.has("msg")) {
                                            ToastUtils.showLong(jsObj.getString("msg"));
                                        }
                                        finishLoading(isLoadmore);
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            // JSON parse errors, and nulls inside the Gson result, end here; the
                            // list and header stay as they were.
                            e.printStackTrace();
                            finishLoading(isLoadmore);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Loadingdialog.dismiss();
                        // Logs the HTTP status; the list is left unchanged and only the indicator
                        // is stopped.
                        LogUtils.e("个人空间:" + response.code());
                        finishLoading(isLoadmore);
                    }
                });
    }

    /**
     * Stops the indicator that matches the request kind. Every failure path calls it so the
     * refresh or load-more spinner does not keep running.
     */
    private void finishLoading(boolean isLoadmore) {
        if (isLoadmore) {
            refreshFabu.finishLoadMore();
        } else {
            refreshFabu.finishRefresh();
        }
    }

    /**
     * Offline, it shows a toast and returns before the dialog appears. Otherwise it sends the
     * post's talkid and, on code "1", removes index pos from listdata and redraws.
     */
    private void delTalk(final int pos) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);

        // pos must lie within listdata; a bad index throws here, before any request is sent.
        String talkid = listdata.get(pos).getTalkid();
        LogUtils.i("talkid:" + talkid);

        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post("https://app.talkzone.example/api/talks/del")
                .params("token", token)
                .params("id", talkid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        try {
                            JSONObject jsObj = new JSONObject(response.body());

                            if (jsObj.has("code")) {
                                String code = jsObj.getString("code");

                                switch (code) {
                                    case "1":
                                        listdata.remove(pos);
                                        if (mAdapter != null) {
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        break;
                                    case "401":
                                        // Unlike a failed load, a 401 here calls reLogin without
                                        // setting shouldRequest.
                                        LoginOutUtils.reLogin(UserZoneActivity.this);
                                        break;
                                    default:
                                        if (jsObj.has("msg")) {
                                            ToastUtils.showLong(jsObj.getString("msg"));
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
                        // On a network or HTTP error only the dialog is dismissed, and the item
                        // stays in the list.
                        Loadingdialog.dismiss();
                    }
                });
    }

    @OnClick({R.id.img_top_back, R.id.bga_headimg})
    public void onViewClicked(View view) {
        // Head-image clicks also arrive here but match no case, so only the back button does
        // anything.
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // A null or empty next link means there are no more pages, so the indicator is finished
        // without a request.
        if (TextUtils.isEmpty(next_page_url)) {
            refreshLayout.finishLoadMore();
        } else {
            getPersonData(next_page_url, true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page, and the success handler then clears and
        // replaces listdata.
        String url = "https://app.talkzone.example/api/talks/users";
        getPersonData(url, false);
    }
}
