/*
 * Shows one user's profile header and their posted items in a two-column staggered grid, with
 * pull-to-refresh and load-more. Every load goes through getPersonData, which posts the stored
 * token and user id to a URL. On code "1" it fills the header and either replaces or extends
 * listdata, the list the adapter reads. Each response carries the next page's URL; onLoadMore uses
 * it and stops when it is empty. finishLoading ends whichever indicator matches the request kind.
 */
package com.evrotix.ruex.smallvideo.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.evrotix.ruex.bean.EventBean;
import com.evrotix.ruex.bean.TalkListBean;
import com.evrotix.ruex.bean.UserZoneBean;
import com.evrotix.ruex.bean.VideoListBean;
import com.evrotix.ruex.ui.fragment.childfragment.BaseFragment;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.utils.SpacesItemDecoration;
import com.songtao.lstutil.view.Loadingdialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Registered on refreshFabu in loadData, so pulls call onRefresh and reaching the end calls
 * onLoadMore.
 */
public class PersonDataFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_mine_sign)
    TextView tvMineSign;
    @BindView(R.id.tv_mine_guanzhu)
    TextView tvMineGuanzhu;
    @BindView(R.id.tv_mine_fans)
    TextView tvMineFans;
    @BindView(R.id.bga_headimg)
    BGAImageView bgaHeadimg;
    @BindView(R.id.recycle_fabu)
    RecyclerView recycleChat;
    @BindView(R.id.refresh_fabu)
    SmartRefreshLayout refreshFabu;
/**
 * Created once, when the first page arrives, and handed to the adapter; later pages mutate this
 * same list so notifyDataSetChanged shows them.
 */
private List<VideoListBean> listdata;
    private List<TalkListBean.DataBeanX.DataBean> chatList;
    private VideoListAdapter mAdapter;
    /**
     * Next page address from the last response; null or empty means no further page, and it is
     * also passed to the adapter.
     */
    private String next_page_url;
    private String userid;

    @Override
    protected View getLayoutId() {
        // Inflated with no parent, then bound so the @BindView fields refer to views in this tree.
        View view = View.inflate(context, R.layout.fragment_persondata, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("个人空间");
    }

    @Override
    protected void loadData() {
        // Grid of two vertical columns; padding and item spacing are 12, and setPadding takes
        // pixels. The first page is requested as a refresh, not an append.
        refreshFabu.setOnRefreshLoadMoreListener(this);
        recycleChat.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycleChat.setPadding(12, 12, 12, 12);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(12);
        recycleChat.addItemDecoration(spacesItemDecoration);

        getPersonData("https://api.example/api/talks/users", false);
    }

    /**
     * isLoadmore selects both how the returned page is merged (append versus replace) and which
     * indicator is ended.
     */
    private void getPersonData(String url, final boolean isLoadmore) {
        // With no connection, this returns before the loading dialog is shown. A refresh or
        // load-more already in progress is ended.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            finishLoading(isLoadmore);
            return;
        }
        // Read from preferences on every call, so the id stored last before the request is the one
        // sent.
        userid = SPUtils.getInstance().getString("videouserid");
        LogUtils.i("userid:"+userid);
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        // The token and id are posted as form parameters; the loading dialog shown above is
        // dismissed at the start of both callbacks.
        OkGo.<String>post(url)
                .params("token", token)
                .params("id", userid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("个人空间:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        // The body is parsed a second time into UserZoneBean; a
                                        // missing data, user or talks object throws, and the catch
                                        // below ends the indicator.
                                        UserZoneBean userZoneBean = GsonUtils.fromJson(response.body(), UserZoneBean.class);
                                        UserZoneBean.DataBeanX data = userZoneBean.getData();
                                        UserZoneBean.DataBeanX.UserBean user = data.getUser();
                                        UserZoneBean.DataBeanX.TalksBean talks = data.getTalks();
                                        List<UserZoneBean.DataBeanX.TalksBean.DataBean> data1 = talks.getData();
                                        List<VideoListBean> list = new ArrayList<>();
                                        // Each post becomes a VideoListBean whose avatar, nickname
                                        // and mobile come from the single user object; numeric ids
                                        // are turned into strings, so id 42 becomes "42".
                                        for (UserZoneBean.DataBeanX.TalksBean.DataBean dataBean : data1) {
                                            int id = dataBean.getId();
                                            int tags_id = dataBean.getTags_id();
                                            int uid = dataBean.getUid();
                                            String avatar = user.getAvatar();
                                            String nickname = user.getNickname();
                                            String mobile = user.getMobile();
                                            VideoListBean videoListBean = new VideoListBean(dataBean.getType(), dataBean.getContents(), dataBean.getZans_total(), avatar, nickname, mobile, dataBean.getPaths(), "" + id, "" + tags_id, "",""+uid);
                                            list.add(videoListBean);
                                        }
                                        next_page_url = talks.getNext_page_url();


                                        String avatar = user.getAvatar();
                                        String nickname = user.getNickname();
                                        String mobile = user.getMobile();
                                        int fans_total = user.getFans_total();
                                        int follow_total = user.getFollow_total();
                                        String sign_name = user.getSign_name();
                                        // An empty or null signature shows the nosign string
                                        // instead.
                                        if (TextUtils.isEmpty(sign_name)) {
                                            tvMineSign.setText(getString(R.string.nosign));
                                        } else {
                                            tvMineSign.setText(sign_name);
                                        }
                                        // Without a nickname the mobile number is shown as the
                                        // name.
                                        if (TextUtils.isEmpty(nickname)) {
                                            tvNickname.setText(mobile);
                                        } else {
                                            tvNickname.setText(nickname);
                                        }
                                        // The avatar value is a path appended to the uploads base
                                        // address.
                                        ImageLoadUtil.loadAvatar(context, "https://api.example/uploads/" + avatar, bgaHeadimg);
                                        tvMineFans.setText("粉丝 " + fans_total);
                                        tvMineGuanzhu.setText("关注 " + follow_total);
                                        // First successful page: the list and adapter are created
                                        // and the refresh indicator is ended, whatever isLoadmore
                                        // was.
                                        if (mAdapter == null) {
                                            listdata = new ArrayList<>();
                                            listdata.addAll(list);
                                            //创建适配器
                                            mAdapter = new VideoListAdapter(recycleChat, next_page_url, 2);
                                            mAdapter.setData(listdata);//给适配器设置数据集
                                            recycleChat.setAdapter(mAdapter);//为列表设置适配器
                                            refreshFabu.finishRefresh();
                                        } else {
                                            // Later pages: load-more appends, while refresh clears
                                            // and refills the same list, keeping the adapter's
                                            // reference valid.
                                            if (isLoadmore) {
                                                listdata.addAll(list);
                                                mAdapter.notifyDataSetChanged();
                                                refreshFabu.finishLoadMore();
                                            } else {
                                                listdata.clear();
                                                listdata.addAll(list);
                                                mAdapter.notifyDataSetChanged();
                                                refreshFabu.finishRefresh();
                                            }
                                        }
                                        // Runs after either branch, so the adapter always holds
                                        // the address from the latest response.
                                        mAdapter.setUrl(next_page_url);
                                        break;
                                    // Code "401" sends the user to log in again through
                                    // LoginOutUtils.
                                    case "401":
                                        LoginOutUtils.reLogin(context);
                                        break;
                                    default:
                                        // Any other code shows the server's msg text when the
                                        // response has one.
                                        if (jsonObject.has("msg")) {
                                            ToastUtils.showLong(jsonObject.getString("msg"));
                                        }
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            finishLoading(isLoadmore);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The dialog is dismissed and the HTTP code logged. The refresh indicators
                        // are ended.
                        super.onError(response);
                        Loadingdialog.dismiss();
                        LogUtils.e("个人空间:" + response.code());
                        finishLoading(isLoadmore);
                    }
                });
    }

    /**
     * refreshFabu is null before binding and after the binding's unbind clears it, so a late
     * network callback returns here without touching it.
     */
    private void finishLoading(boolean isLoadmore) {
        if (refreshFabu == null) {
            return;
        }
        if (isLoadmore) {
            refreshFabu.finishLoadMore();
        } else {
            refreshFabu.finishRefresh();
        }
    }

    /**
     * Each time the fragment is reported visible, the first page is fetched again and replaces the
     * list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getPersonData("https://api.example/api/talks/users", false);
        }
    }

    /**
     * The back image closes nothing itself; it posts a switchpage EventBean on the default
     * EventBus for a subscriber to act on.
     */
    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
        EventBus.getDefault().post(new EventBean("switchpage"));
    }

    /**
     * With no next page the load-more indicator ends at once; otherwise the stored address is
     * fetched and appended.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(next_page_url)) {
            refreshLayout.finishLoadMore();
        } else {
            getPersonData(next_page_url, true);
        }
    }

    /**
     * Always reloads the first page from the users address and replaces the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getPersonData("https://api.example/api/talks/users", false);
    }

    @Override
    public void initImmersionBar() {

    }

}
