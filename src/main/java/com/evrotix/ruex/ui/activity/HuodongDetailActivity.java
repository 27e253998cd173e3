/*
 * Shows the detail screen for one item: it fetches the detail by the id passed in the starting
 * Intent and fills a header image, two image banners, text fields, a like counter, a sign-up
 * button with a deadline countdown, and a paged comment list. Each server call posts the stored
 * token through OkGo and branches on the JSON "code": "1" applies the result, "401" sends the user
 * to log in again, and any other code toasts "msg". Likes, sign-up, comments and replies either
 * patch the views in place or reload the detail. Pull-to-refresh and load-more reuse the same
 * detail request, and next_page_url carries paging from one response to the next.
 */
package com.evrotix.ruex.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.HuoDongCommentAdapter;
import com.evrotix.ruex.bean.HuodongDetailBean;
import com.evrotix.ruex.utils.BarUtils;
import com.evrotix.ruex.utils.ImagePreviewUtils;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.utils.soft.SoftKeyBoardListener;
import com.songtao.lstutil.utils.soft.SoftKeyHideShow;
import com.songtao.lstutil.view.BottomDialog;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.NofastClickTextview;
import com.songtao.lstutil.view.RoundCornerImageView;
import com.stx.xhb.xbanner.XBanner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is its own refresh listener, so the refresh layout's pull and load-more gestures
 * land in onRefresh and onLoadMore. State passes between the asynchronous callbacks and click
 * handlers only through the private fields below.
 */
public class HuodongDetailActivity extends AppCompatActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.banner_huodong)
    BGABanner bannerHuodong;
    @BindView(R.id.tv_huodong_title)
    TextView tvHuodongTitle;
    @BindView(R.id.tv_baoming_time)
    TextView tvBaomingTime;
    @BindView(R.id.tv_huodong_time)
    TextView tvHuodongTime;
    @BindView(R.id.tv_people_count)
    TextView tvPeopleCount;
    @BindView(R.id.tv_huodog_address)
    TextView tvHuodogAddress;
    @BindView(R.id.tv_huodong_content)
    TextView tvHuodongContent;
    @BindView(R.id.tv_comment_counts)
    TextView tvCommentCounts;
    @BindView(R.id.recycle_comment)
    RecyclerView recycleComment;
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_liulan)
    NofastClickTextview tvLiulan;
    @BindView(R.id.tv_fabu)
    NofastClickTextview tvFabu;
    @BindView(R.id.tv_shoucang)
    NofastClickTextview tvShoucang;
    @BindView(R.id.tv_dianzan)
    NofastClickTextview tvDianzan;
    @BindView(R.id.tv_send)
    NofastClickTextview tvSend;
    @BindView(R.id.refresh_huodong)
    SmartRefreshLayout refreshHuodong;
    @BindView(R.id.et_add_comment)
    EditText etAddComment;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.xbanner_huodong)
    XBanner xbannerHuodong;
    @BindView(R.id.img_huodong)
    RoundCornerImageView imgHuodong;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.hours_tv)
    TextView hoursTv;
    @BindView(R.id.colon)
    TextView colon;
    @BindView(R.id.minutes_tv)
    TextView minutesTv;
    @BindView(R.id.colon1)
    TextView colon1;
    @BindView(R.id.seconds_tv)
    TextView secondsTv;
    @BindView(R.id.colon2)
    TextView colon2;
    @BindView(R.id.rl_daojishi)
    RelativeLayout rlDaojishi;
    /**
     * Item id from the "huodongid" Intent extra. It is sent as subject_id by the detail and
     * add-comment calls, as activity_id by sign-up, and as id by the item-level like calls.
     */
    private String id;
    /**
     * Created by the first detail response that carries comments; while it is null,
     * getHuoDongDetail takes its first-load branch.
     */
    private HuoDongCommentAdapter adapter;
    /**
     * Backing list for the comment rows. Load-more appends to it, refresh clears and refills it,
     * and commentzan edits its entries in place by position, each time followed by an adapter
     * notify.
     */
    private List<HuodongDetailBean.DataBeanX.DiscussBean.DataBean> listdata;
    /**
     * Only one countdown exists at a time: daojishi cancels the previous one before it starts
     * another, and onDestroy cancels it.
     */
    private CountDownTimer timer;
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Comment id that replyComment targets, set when a comment row is tapped.
     */
    private int discuss_id;
    /**
     * 评论或回复的标记
     */
    private int flag = 0;
    /**
     * Id of the tapped comment's author, sent as uid with a reply.
     */
    private int uid;
    /**
     * Next comment page URL from the latest detail response; onLoadMore stops when it is null or
     * empty.
     */
    private String next_page_url;
    /**
     * Set when the detail call answers "401"; onResume then reloads the detail, so returning from
     * the login screen refreshes this page.
     */
    private boolean isShouldRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodong_detail);
        BarUtils.setStatusBar(this);
        // ButterKnife.bind has to follow setContentView because it looks the views up in the
        // inflated layout; each view call after this line relies on those bindings.
        ButterKnife.bind(this);
        tvTopTitle.setText("活动详情");
        recycleComment.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off for the comment list, and setHasFixedSize tells
        // RecyclerView that changes to the items will not change the list's own size.
        recycleComment.setNestedScrollingEnabled(false);
        recycleComment.setHasFixedSize(true);
        refreshHuodong.setOnRefreshLoadMoreListener(this);
        setSoftKeyBoardListener();
        // The id must be read before the first request, because getHuoDongDetail posts it as
        // subject_id; a missing extra leaves it null.
        id = getIntent().getStringExtra("huodongid");
        // The first load runs as a refresh (isLoadmore false), so the response either builds the
        // adapter or replaces the list, and finishRefresh is called.
        getHuoDongDetail("https://app.server.example/api/activity/detail", false);

    }

    /**
     * 倒计时处理
     *
     * @param times:报名结束日期
     */
    private void daojishi(String times) {
        // Each detail load calls this again, so the old timer is cancelled first and two timers
        // never write to the same views.
        if (timer != null) {
            timer.cancel();
        }
        // The deadline is parsed with the pattern yyyy-MM-dd in the device time zone, and sign-up
        // stays open through that date, so the countdown runs to the midnight that ends it.
        long endMillis = TimeUtils.date2Millis(TimeUtils.string2Date(times, new SimpleDateFormat("yyyy-MM-dd"))) + TimeConstants.DAY;
        // remain is the number of milliseconds from now to the end of the sign-up day.
        long remain = endMillis - System.currentTimeMillis();
        // A negative remainder hides both the countdown and the sign-up button, overriding the
        // VISIBLE set earlier in the detail callback, and no timer is started. A remainder of
        // exactly zero still counts as open.
        if (remain < 0) {
            rlDaojishi.setVisibility(View.GONE);
            tvBaoming.setVisibility(View.GONE);
            ToastUtils.showShort("报名已结束");
            return;
        } else {
            tvBaoming.setVisibility(View.VISIBLE);
            rlDaojishi.setVisibility(View.VISIBLE);
        }
        LogUtils.i("l:" + endMillis);
        LogUtils.i("times:" + remain);
        // Ticks once per second with the time left, and each tick redraws the hour, minute and
        // second views through formatLongToTimeStr. onFinish draws nothing, so the views keep the
        // values from the last tick.
        timer = new CountDownTimer(remain, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                formatLongToTimeStr(millisUntilFinished);
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from reaching the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 获取活动详情
     *
     * @param url
     */
    private void getHuoDongDetail(String url, boolean isLoadmore) {
        // With no connection it toasts and returns before the loading dialog is shown or any
        // request is made.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        // url is the fixed detail endpoint for page one or next_page_url for later pages. The
        // token, subject 2 and subject_id params go with both.
        OkGo.<String>post(url)
                .params("token", token)
                .params("subject", 2)
                .params("subject_id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("活动详情:" + response.body());
                        // Any exception thrown while parsing or applying the response is caught
                        // and printed, and the steps after the throwing one, including the finish
                        // calls, do not run.
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                // org.json getString returns a numeric code in its string form, so
                                // both 1 and "1" in the JSON match these cases.
                                switch (jsonObject.getString("code")) {
                                    case "1":
                                        // Gson maps the whole body into the bean. data, discuss
                                        // and detail are then used without null checks, so a
                                        // missing object throws and ends in the catch below.
                                        HuodongDetailBean data = GsonUtils.fromJson(response.body(), HuodongDetailBean.class);
                                        HuodongDetailBean.DataBeanX beanX = data.getData();
                                        HuodongDetailBean.DataBeanX.DiscussBean discuss = beanX.getDiscuss();
                                        // Saved on every successful response, so load-more always
                                        // follows the page that arrived last.
                                        next_page_url = discuss.getNext_page_url();
                                        HuodongDetailBean.DataBeanX.DetailBean detail = beanX.getDetail();
                                        String address = detail.getAddress();
                                        List<String> imgs = detail.getImgs();
                                        //轮播图初始化
                                        initBanner(imgs);
                                        //最大参与人数
                                        int nums = detail.getNums();
                                        //当前已参与人数
                                        int nums_used = detail.getNums_used();
                                        String name = detail.getName();
                                        String content = detail.getContent();
                                        int discuss_total = detail.getDiscuss_total();
                                        String start_at = detail.getStart_at();
                                        String end_at = detail.getEnd_at();
                                        String sign_start_at = detail.getSign_start_at();
                                        String sign_end_at = detail.getSign_end_at();
                                        String created_at = detail.getCreated_at();
                                        int zans = detail.getZans();
                                        int zans_total = detail.getZans_total();
                                        int logs = detail.getLogs();
                                        // The button is shown here first. daojishi runs later and
                                        // hides it again once the deadline has passed, so that
                                        // order must stay.
                                        tvBaoming.setVisibility(View.VISIBLE);
                                        // A logs value of 0 keeps the button active in the theme
                                        // style; any other value turns it gray and unclickable.
                                        // ButterKnife attached the click handler in onCreate, so
                                        // setClickable(false) here keeps the sign-up case in
                                        // onViewClicked from firing, and setClickable(true)
                                        // restores it.
                                        if (logs == 0) {
                                            tvBaoming.setBackground(getResources().getDrawable(R.drawable.shape_themeline_corner));
                                            tvBaoming.setText("报名");
                                            tvBaoming.setTextColor(getResources().getColor(R.color.theme));
                                            tvBaoming.setClickable(true);
                                        } else {
                                            tvBaoming.setClickable(false);
                                            tvBaoming.setBackground(getResources().getDrawable(R.drawable.shape_corner_gray));
                                            tvBaoming.setText("已报名");
                                            tvBaoming.setTextColor(getResources().getColor(R.color.gray_7));
                                        }

                                        //顶部显示活动的第一张图片
                                        String firstImg = (imgs != null && !imgs.isEmpty()) ? imgs.get(0) : "";
                                        // The header uses the first image under the same upload
                                        // prefix that initBanner applies; with no images, firstImg
                                        // is empty.
                                        ImageLoadUtil.loadImage(HuodongDetailActivity.this, "https://app.server.example/uploads/" + firstImg, imgHuodong);
                                        //活动标题
                                        tvHuodongTitle.setText(name);
                                        //报名时间
                                        tvBaomingTime.setText("报名时间: " + sign_start_at + "~" + sign_end_at);
                                        //活动时间
                                        tvHuodongTime.setText("活动时间: " + start_at + "~" + end_at);
                                        //报名人数
                                        tvPeopleCount.setText("报名人数: " + nums_used + "/" + nums);
                                        //活动地址
                                        tvHuodogAddress.setText("活动地点: " + address);
                                        //活动内容
                                        tvHuodongContent.setText(content);
                                        //评论数
                                        tvCommentCounts.setText(discuss_total + "条评论");
                                        //创建时间
                                        tvCreateTime.setText("发布于: " + created_at);
                                        //点赞总数
                                        tvDianzan.setText(zans_total + "");
                                        // The selected state of tvDianzan mirrors zans, where 1
                                        // means the user already likes the item; a value other
                                        // than 0 or 1 leaves the current state. The view's text
                                        // holds the total, which zan() later parses and adjusts.
                                        if (zans == 0) {
                                            tvDianzan.setSelected(false);
                                        } else if (zans == 1) {
                                            tvDianzan.setSelected(true);
                                        }
                                        //倒计时处理
                                        daojishi(sign_end_at);
                                        // The adapter is built only once; later responses change
                                        // listdata and notify the existing adapter.
                                        if (adapter == null) {
                                            // If the first response has no comments, this finishes
                                            // the refresh and returns, and adapter stays null. Every
                                            // later response then goes through this first-load
                                            // branch again. The banner, details and countdown
                                            // above are already applied by this point.
                                            if (discuss.getData() == null || discuss.getData().size() == 0) {
                                                refreshHuodong.finishRefresh();
                                                return;
                                            }
                                            // listdata takes the response's list object itself,
                                            // and later appends, clears and in-place edits go
                                            // through listdata before the adapter is notified.
                                            listdata = discuss.getData();
                                            adapter = new HuoDongCommentAdapter(recycleComment);
                                            // Tapping a row switches the input to reply mode: it
                                            // stores the comment id and its author's id for
                                            // replyComment, sets flag to 1 and relabels the send
                                            // button. The row is looked up in beanX, the response
                                            // that built the adapter, and not in listdata.
                                            adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                                                @Override
                                                public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                                    //点击评论回复该评论
                                                    HuodongDetailBean.DataBeanX.DiscussBean.DataBean dataBean = beanX.getDiscuss().getData().get(position);
                                                    discuss_id = dataBean.getId();
                                                    HuodongDetailBean.DataBeanX.DiscussBean.DataBean.UserBean user = dataBean.getUser();
                                                    uid = user.getId();
                                                    flag = 1;
                                                    tvSend.setText("回复");
                                                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                                    // toggleSoftInput shows the keyboard when it is
                                                    // hidden, and the keyboard listener then swaps the
                                                    // bottom bars.
                                                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                                                }
                                            });
                                            // A child click inside a row toggles that comment's
                                            // like, and the row's zans flag picks the unlike or
                                            // like endpoint. The local id shadows the field and
                                            // holds the comment's id.
                                            adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                                                @Override
                                                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                                                    //点击评论点赞
                                                    int zans = listdata.get(position).getZans();
                                                    int id = listdata.get(position).getId();
                                                    // zans == 1 means the comment is already liked, so
                                                    // this unlikes it; any other value likes it.
                                                    if (zans == 1) {
                                                        //取消点赞
                                                        LogUtils.i("取消点赞");
                                                        commentzan("https://app.server.example/api/discuss/unzans", position, id, false);
                                                    } else {
                                                        //点赞
                                                        LogUtils.i("点赞");
                                                        commentzan("https://app.server.example/api/discuss/zans", position, id, true);
                                                    }
                                                }
                                            });
                                            adapter.setData(listdata);
                                            recycleComment.setAdapter(adapter);
                                            refreshHuodong.finishRefresh();
                                        } else {
                                            // Load-more appends the next page. A refresh clears
                                            // listdata and refills it with page one, so entries
                                            // from later pages drop out until they are loaded
                                            // again.
                                            if (isLoadmore) {
                                                listdata.addAll(discuss.getData());
                                                adapter.notifyDataSetChanged();
                                                refreshHuodong.finishLoadMore();
                                            } else {
                                                listdata.clear();
                                                listdata.addAll(discuss.getData());
                                                adapter.notifyDataSetChanged();
                                                refreshHuodong.finishRefresh();
                                            }

                                        }

                                        break;
                                    case "401":
                                        // Set before reLogin so that onResume reloads once this
                                        // activity is visible again.
                                        isShouldRefresh = true;
                                        LoginOutUtils.reLogin(HuodongDetailActivity.this);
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
                        // Finishes the indicator that matches the kind of request, so the refresh
                        // layout stops spinning after a failed load.
                        if (isLoadmore) {
                            refreshHuodong.finishLoadMore();
                        } else {
                            refreshHuodong.finishRefresh();
                        }
                    }
                });
    }

    /**
     * 初始化轮播图
     *
     * @param imgs
     */
    private void initBanner(List<String> imgs) {
        // Turns the server paths into full URLs by adding the upload prefix, then feeds the same
        // list to both XBanner and BGABanner. Tapping a page in either one opens the image preview
        // at that index over the full list.
        List<String> imgurls = new ArrayList<>();
        // With no images it returns before either banner is touched, so both keep the data they
        // already had.
        if (imgs == null || imgs.size() == 0) {
            return;
        }
        for (int i = 0; i < imgs.size(); i++) {
            imgurls.add("https://app.server.example/uploads/" + imgs.get(i));
        }
        xbannerHuodong.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // XBanner pages fit the image to the view, skip Glide's animation, show white if
                // loading fails, and cache only the decoded resource on disk.
                Glide.with(HuodongDetailActivity.this).load((String) model)
                        .apply(new RequestOptions().fitCenter().dontAnimate().error(R.color.white).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into((ImageView) view);

            }
        });
        xbannerHuodong.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                ImagePreviewUtils.previewImg(HuodongDetailActivity.this, imgurls, position);
            }
        });
        // The data is set after the loader and click listener are in place.
        xbannerHuodong.setData(imgurls, null);
        bannerHuodong.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // BGABanner pages use centerInside, so larger images are shrunk to fit and smaller
                // ones are not enlarged.
                Glide.with(HuodongDetailActivity.this).load(model).apply(new RequestOptions().centerInside().dontAnimate()).into(itemView);
            }
        });
        bannerHuodong.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                ImagePreviewUtils.previewImg(HuodongDetailActivity.this, imgurls, position);
            }
        });
        bannerHuodong.setData(imgurls, null);
    }

    /**
     * 评论点赞/取消点赞
     */
    private void commentzan(String url, int position, int commentid, boolean iszan) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        LogUtils.i("commentid:" + commentid);
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        // Posts only the token and the comment id. position is captured so the success callback
        // can find the row.
        OkGo.<String>post(url)
                .params("token", token)
                .params("id", commentid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("评论点赞/取消点赞:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                switch (jsonObject.getString("code")) {
                                    case "1":
                                        // On success the row is patched in place rather than
                                        // reloaded: zans is set to 1 or 0 and the total moves by
                                        // one, so a total of 5 becomes 6 after a like or 4 after
                                        // an unlike. notifyItemChanged redraws only that row.
                                        int zans_total = listdata.get(position).getZans_total();
                                        if (iszan) {
                                            listdata.get(position).setZans(1);
                                            zans_total++;
                                        } else {
                                            listdata.get(position).setZans(0);
                                            zans_total--;
                                        }
                                        listdata.get(position).setZans_total(zans_total);
                                        adapter.notifyItemChanged(position);
                                        break;
                                    case "401":
                                        // Unlike the detail call, this path does not set
                                        // isShouldRefresh.
                                        LoginOutUtils.reLogin(HuodongDetailActivity.this);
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
                        // On failure only the dialog closes and the HTTP code is logged, so the
                        // row keeps its earlier state.
                        LogUtils.e("点赞出错:" + response.code());
                    }
                });
    }

    /**
     * ButterKnife routes clicks from the listed views here, and the switch dispatches them by view
     * id.
     */
    @OnClick({R.id.et_add_comment, R.id.img_top_back, R.id.tv_baoming, R.id.tv_dianzan, R.id.tv_send, R.id.tv_shoucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.tv_dianzan:
                // The selected state, set from the detail's zans and flipped by zan() on success,
                // decides whether this click unlikes or likes.
                boolean selected = tvDianzan.isSelected();
                if (selected == true) {
                    //取消点赞
                    LogUtils.i("取消点赞");
                    zan("https://app.server.example/api/activity/unzans", false);
                } else {
                    //点赞
                    LogUtils.i("点赞");
                    zan("https://app.server.example/api/activity/zans", true);
                }

                break;
            case R.id.et_add_comment:
                // Tapping the add-comment field returns to comment mode (flag 0) and raises the
                // keyboard; the keyboard listener then shows the input bar.
                flag = 0;
                tvSend.setText("评论");
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.tv_baoming:
                // The callback is registered right after the dialog is shown. It passes the three
                // entered values and the dialog itself, so baomimg can close the dialog on
                // success.
                BottomDialog.showSingUpDialog(this);
                BottomDialog.setOnBottomDilogClick(new BottomDialog.OnConfirmBaoming() {
                    @Override
                    public void baoming(String realname, String tel, String personnum, Dialog dialog) {
                        //报名
                        baomimg(realname, tel, personnum, dialog);
                    }
                });
                break;
            case R.id.tv_send:
                // Input made only of whitespace counts as empty and is rejected before the
                // keyboard is hidden.
                String content = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLong("请输入评论内容");
                    return;
                }
                SoftKeyHideShow.HideShowSoftKey(this);
                // flag picks the endpoint. A value of 0, set by the add-comment field, posts a new
                // comment; a value of 1, set by tapping a row, posts a reply using the stored
                // discuss_id and uid.
                if (flag == 0) {
                    //添加评论
                    addComment(content);
                }
                if (flag == 1) {
                    //添加回复
                    replyComment(content);
                }

                break;
        }
    }

    /**
     * 报名接口
     *
     * @param realname
     * @param tel
     * @param personnum
     */
    private void baomimg(String realname, String tel, String personnum, Dialog dialog) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        // Posts the item id together with the three dialog values as name, mobile and nums.
        OkGo.<String>post("https://app.server.example/api/activity/add")
                .params("token", token)
                .params("activity_id", id)
                .params("name", realname)
                .params("mobile", tel)
                .params("nums", personnum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("报名:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                switch (jsonObject.getString("code")) {
                                    case "1":
                                        if (jsonObject.has("msg")) {
                                            ToastUtils.showLong(jsonObject.getString("msg"));
                                        }
                                        // The dialog closes only on success; with any other code
                                        // it stays open with its input for another try.
                                        if (dialog != null && dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        // Reloading the detail brings back the new logs and the
                                        // counts, which restyles the sign-up button and updates
                                        // the count text.
                                        getHuoDongDetail("https://app.server.example/api/activity/detail", false);

                                        break;
                                    case "401":
                                        LoginOutUtils.reLogin(HuodongDetailActivity.this);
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
                    }
                });
    }

    /**
     * 活动点赞/取消点赞
     */
    private void zan(String url, boolean iszan) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        // Posts the item id, not a comment id, to the like or unlike endpoint the caller chose.
        OkGo.<String>post(url)
                .params("token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("点赞/取消点赞:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                switch (jsonObject.getString("code")) {
                                    case "1":
                                        // On success the selected state flips and the displayed
                                        // total moves by one, so "12" becomes "13" after a like.
                                        // The number is read back from the view's text, so that
                                        // text has to stay a plain integer.
                                        tvDianzan.setSelected(tvDianzan.isSelected() ? false : true);
                                        int text = Integer.parseInt(tvDianzan.getText().toString());
                                        if (iszan) {
                                            text = text + 1;
                                        } else {
                                            text = text - 1;
                                        }
                                        tvDianzan.setText(text + "");
                                        break;
                                    case "401":
                                        LoginOutUtils.reLogin(HuodongDetailActivity.this);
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
                        LogUtils.e("点赞出错:" + response.code());
                    }
                });
    }

    /**
     * 回复评论
     *
     * @param contents
     */
    private void replyComment(String contents) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        // The reply target comes from discuss_id and uid, which keep the values from the last row
        // tap until another row is tapped.
        OkGo.<String>post("https://app.server.example/api/discuss/reply")
                .params("token", token)
                .params("uid", uid)
                .params("discuss_id", discuss_id)
                .params("contents", contents)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("添加回复:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                switch (jsonObject.getString("code")) {
                                    case "1":
                                        // Clearing the input and reloading as a refresh shows the
                                        // new reply; pages past the first are replaced by page
                                        // one.
                                        etComment.setText("");
                                        if (jsonObject.has("msg")) {
                                            ToastUtils.showLong(jsonObject.getString("msg"));
                                        }
                                        getHuoDongDetail("https://app.server.example/api/activity/detail", false);
                                        break;
                                    case "401":
                                        LoginOutUtils.reLogin(HuodongDetailActivity.this);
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
                        LogUtils.e("接口出错:" + response.code());
                    }
                });
    }

    /**
     * 添加评论接口
     */
    private void addComment(String contents) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        // A new comment uses the same subject 2 and subject_id as the detail request.
        OkGo.<String>post("https://app.server.example/api/discuss/add")
                .params("token", token)
                .params("subject", 2)
                .params("subject_id", id)
                .params("contents", contents)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("添加评论:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                switch (jsonObject.getString("code")) {
                                    case "1":
                                        // Clears the input and reloads page one, so the new
                                        // comment appears along with the updated total.
                                        etComment.setText("");
                                        if (jsonObject.has("msg")) {
                                            ToastUtils.showLong(jsonObject.getString("msg"));
                                        }
                                        getHuoDongDetail("https://app.server.example/api/activity/detail", false);
                                        break;
                                    case "401":
                                        LoginOutUtils.reLogin(HuodongDetailActivity.this);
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
                        LogUtils.e("接口出错:" + response.code());
                    }
                });
    }

    /**
     * 设置键盘监听
     */
    private void setSoftKeyBoardListener() {
        // The listener reports when the keyboard is shown or hidden, along with its height, and
        // the bottom area swaps between llBottom and rlBottom in response.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ViewGroup.LayoutParams params = rlBottom.getLayoutParams();
                // Bottom padding equal to the keyboard height lifts rlBottom's content above the
                // keyboard. Setting the same layout params again requests a new layout pass, so
                // the padding takes effect.
                rlBottom.setPadding(0, 0, 0, height);
                rlBottom.setLayoutParams(params);
                rlBottom.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                //Edittext获取焦点
                etComment.requestFocus();
                etComment.setFocusable(true);
                etComment.setCursorVisible(true);
                etComment.setFocusableInTouchMode(true);
            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard goes away, rlBottom hides and llBottom returns; etComment
                // keeps its text for the next time.
                rlBottom.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * 把剩余毫秒数格式化为倒计时文本, 并刷新时、分、秒显示
     *
     * @param time 剩余毫秒数
     * @return 倒计时文本
     */
    public String formatLongToTimeStr(Long time) {
        // Splits the remaining milliseconds into whole days, total hours, and the minutes and
        // seconds left after those hours. Hours are not reduced by days: for 90,061,000 ms, day =
        // 1, date = 25, minute = 1 and second = 1, which gives "剩余：1天25小时01分01秒", and the hour
        // view shows 25.
        long day = time / (1000 * 60 * 60 * 24);
        long date = time / (1000 * 60 * 60);
        long minute = (time - date * 1000 * 60 * 60) / (1000 * 60);
        long second = (time - date * 1000 * 60 * 60 - minute * 1000 * 60) / 1000;
        String minuteStr = "" + minute;
        String secondStr = "" + second;
        // Minutes and seconds are padded to two digits, but hours are not, so five hours shows as
        // "5".
        if (minute < 10) {
            minuteStr = "0" + minuteStr;
        }
        if (second < 10) {
            secondStr = "0" + secondStr;
        }
        String timeStr = "剩余：" + day + "天" + date + "小时" + minuteStr + "分" + secondStr + "秒";

        // Only the three numeric views are updated here; the combined string goes back to the
        // caller.
        hoursTv.setText(date + "");
        minutesTv.setText(minuteStr + "");
        secondsTv.setText(secondStr + "");
        return timeStr;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Without a next page URL, the load-more indicator stops at once and no request is made.
        if (TextUtils.isEmpty(next_page_url)) {
            refreshlayout.finishLoadMore();
        } else {
            // Passes isLoadmore true, so the response is appended to the list and finishLoadMore
            // is called.
            getHuoDongDetail(next_page_url, true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Requests page one again, and its response replaces the comment list.
        getHuoDongDetail("https://app.server.example/api/activity/detail", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after returning from login when an earlier detail call answered "401".
        if (isShouldRefresh) {
            getHuoDongDetail("https://app.server.example/api/activity/detail", false);
        }
    }
}
