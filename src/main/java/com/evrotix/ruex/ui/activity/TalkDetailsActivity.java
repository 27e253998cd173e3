/*
 * Shows one post's detail screen. The post id arrives as the "talkid" intent extra, and getDetail
 * posts it with the stored token, then fills the author, counters, image banner and a paged
 * comment list from the reply. The follow, collect and like buttons, and the per-comment likes,
 * each post to one of two endpoints chosen by the control's current state, and change that state
 * locally only when the reply carries code "1". New comments and replies share one input box whose
 * mode is held in flag, and after either succeeds the first page is reloaded. Pull-to-refresh
 * reloads page one, load-more follows next_page_url, and a "401" reply starts a new login, after
 * which onResume reloads the detail.
 */
package com.evrotix.ruex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.CommentAdapter;
import com.evrotix.ruex.bean.TalkDetailbean;
import com.evrotix.ruex.utils.BarUtils;
import com.evrotix.ruex.utils.ImagePreviewUtils;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.utils.MobileUtils;
import com.songtao.lstutil.utils.soft.SoftKeyBoardListener;
import com.songtao.lstutil.utils.soft.SoftKeyHideShow;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.NofastClickTextview;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Registered as its own refresh and load-more listener in onCreate, so onRefresh and onLoadMore
 * below drive the paging of getDetail.
 */
public class TalkDetailsActivity extends AppCompatActivity implements OnRefreshLoadMoreListener{

    /**
     * Read once from the "talkid" intent extra in onCreate and sent as subject_id or id by every
     * post-level request; it is never reassigned afterwards.
     */
    private String talkid;//发现ID
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.xbanner_detail)
    XBanner xbannerDetail;
    @BindView(R.id.tv_talk_contents)
    TextView tvTalkContents;
    @BindView(R.id.banner_detail)
    BGABanner bannerDetail;
    @BindView(R.id.bga_user_head)
    BGAImageView bgaUserHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_guanzhu)
    NofastClickTextview tvGuanzhu;
    @BindView(R.id.tv_fabu_time)
    TextView tvFabuTime;
    @BindView(R.id.tv_shoucang)
    NofastClickTextview tvShoucang;
    @BindView(R.id.tv_dianzan)
    NofastClickTextview tvDianzan;
    @BindView(R.id.tv_fabu)
    NofastClickTextview tvFabu;
    @BindView(R.id.tv_comment_counts)
    TextView tvCommentCounts;
    @BindView(R.id.recycle_comment)
    RecyclerView recycleComment;
    @BindView(R.id.refresh_talkdetail)
    SmartRefreshLayout refreshTalkdetail;
    /**
     * Bound to the tappable bar that only switches to comment mode and opens the keyboard; the
     * text that is actually sent is read from etComment.
     */
    @BindView(R.id.et_add_comment)
    EditText et_context;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_bottom)
    LinearLayout rl_bottom;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_comment)
    EditText etComment;
    /**
     * Next page link from the last detail reply; onLoadMore treats null or empty as the last page.
     */
    private String next_page_url;//下一页地址
    private CommentAdapter commentAdapter;
    /**
     * Set when the detail request gets code "401". The next successful detail load resets it, so
     * onResume reloads the detail only until one succeeds.
     */
    private boolean shouldget = false;
    /**
     * Backing list handed to the adapter by reference; it is changed in place (addAll, clear, item
     * setters) and then the adapter is notified, so replacing the object would detach it from the
     * adapter.
     */
    private  List<TalkDetailbean.DataBeanX.DiscussBean.DataBean> commentdata = new ArrayList<>();
    /**
     * Author id of the comment tapped for a reply, sent as "uid" by replyComment.
     */
    private int uid;
    /**
     * Author id of the post, taken from each successful detail reply and sent as "uid_from" by
     * guanzhu.
     */
    private int uidfrom;
    /**
     * 0 means the send button adds a top-level comment, 1 means it replies to discuss_id; set by
     * tapping the comment bar or a comment row.
     */
    private int flag = 0;//当前的评论状态
    /**
     * Id of the comment being replied to, set together with uid when a row is tapped.
     */
    private int discuss_id;//评论的ID
    private SoftKeyBoardListener softKeyBoardListener;//键盘监听
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(R.layout.activity_talkdetail);
        BarUtils.setStatusBar(this);
        ButterKnife.bind(this);
        tvTopTitle.setText("发现详情");
        // The listener is set before the first load so that later pull gestures are routed to
        // onRefresh and onLoadMore.
        refreshTalkdetail.setOnRefreshLoadMoreListener(this);
        recycleComment.setLayoutManager(new LinearLayoutManager(this));
        recycleComment.setHasFixedSize(true);
        // With nested scrolling off, the comment list does not handle nested scroll gestures on
        // its own.
        recycleComment.setNestedScrollingEnabled(false);
        Intent intent = getIntent();
        talkid = intent.getStringExtra("talkid");
        LogUtils.i("talkid:"+talkid);
        // The keyboard listener swaps the bottom bars, so it is installed before the user can open
        // the keyboard.
        setSoftKeyBoardListener();
        // The first load uses isLoadmore false, so it builds the adapter, or replaces the list if
        // an adapter already exists.
        getDetail("https://app.talkshare.example/api/talks/detail", false);
    }

    /**
     * 获取发现详情
     * @param url
     */
    private void getDetail(String url, boolean isLoadmore) {
        // With no network the method returns before the loading dialog is shown, so nothing is
        // left to dismiss. A pull-to-refresh or load-more in progress is finished on this path.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            refreshTalkdetail.finishRefresh();
            refreshTalkdetail.finishLoadMore();
            return;
        }
        // The dialog is dismissed in both callbacks below; on success it is dismissed before
        // parsing, so a malformed body does not leave it showing.
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        PostRequest request = OkGo.post(url);
        //1.加token
        request = (PostRequest) request.params("token", token);
        //2. 动态
        request = (PostRequest) request.params("subject", 1);
        //3.动态ID
        request = (PostRequest) request.params("subject_id",talkid);
        // Both callbacks run after the request completes. A body without a "code" key, or one that
        // fails to parse, only prints the exception.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Loadingdialog.dismiss();
                LogUtils.i("众说详情:" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("code")) {
                        // JSONObject.getString turns a numeric code into its text, so both 1 and
                        // "1" match the cases below.
                        String code = jsonObject.getString("code");
                        switch (code) {
                            case "1":
                                // This resets the reload-on-resume flag described on the field.
                                shouldget = false;
                                TalkDetailbean talkDetailBean = GsonUtils.fromJson(response.body(), TalkDetailbean.class);
                                TalkDetailbean.DataBeanX data = talkDetailBean.getData();
                                TalkDetailbean.DataBeanX.DetailBean detail = data.getDetail();
                                TalkDetailbean.DataBeanX.DiscussBean discuss = data.getDiscuss();
                                // Each state flag is applied only for 0 or 1; any other value
                                // leaves the button as it was.
                                int follow = detail.getFollow();
                                int zans = detail.getZans();
                                int collects = detail.getCollects();
                                String created_at = detail.getCreated_at();
                                String contents = detail.getContents();
                                int collect_total = detail.getCollect_total();
                                int discuss_total = detail.getDiscuss_total();
                                int zans_total = detail.getZans_total();
                                List<String> paths = detail.getPaths();
                                TalkDetailbean.DataBeanX.DetailBean.UserBean user = detail.getUser();
                                String avatar = user.getAvatar();
                                String nickname = user.getNickname();
                                uidfrom = user.getId();
                                String mobile = user.getMobile();
                                //设置关注按钮
                                if (follow == 0) {
                                    tvGuanzhu.setSelected(false);
                                    tvGuanzhu.setText("关注");
                                } else if (follow == 1) {
                                    tvGuanzhu.setSelected(true);
                                    tvGuanzhu.setText("已关注");
                                }
                                //设置点赞按钮
                                if (zans == 0) {
                                    tvDianzan.setSelected(false);
                                } else if (zans == 1) {
                                    tvDianzan.setSelected(true);
                                }
                                //设置收藏按钮
                                if (collects == 0) {
                                    tvShoucang.setSelected(false);
                                } else if (collects == 1) {
                                    tvShoucang.setSelected(true);
                                }
                                tvFabuTime.setText(created_at);
                                tvTalkContents.setText(contents);
                                // The counters are stored as plain digit strings because zan and
                                // collect later parse this text back into an int to adjust it.
                                tvShoucang.setText(""+collect_total);
                                tvDianzan.setText(""+zans_total);
                                tvCommentCounts.setText(discuss_total+"条评论");
                                ImageLoadUtil.loadAvatar(TalkDetailsActivity.this, "https://app.talkshare.example/uploads/"+avatar, bgaUserHead);
                                // When the nickname is empty, the author's mobile number, passed
                                // through MobileUtils.settingphone, is shown instead.
                                if (TextUtils.isEmpty(nickname)) {
                                    tvNickname.setText(MobileUtils.settingphone(mobile));
                                }else {
                                    tvNickname.setText(""+nickname);
                                }
                                //设置图片
                                initBanner(paths);
                                List<TalkDetailbean.DataBeanX.DiscussBean.DataBean> comments = discuss.getData();
                                // This is overwritten on every success, including a load-more
                                // page, so onLoadMore always requests the page after the one last
                                // received.
                                next_page_url = discuss.getNext_page_url();
                                refreshTalkdetail.finishRefresh();
                                //设置评论列表
                                if (commentAdapter == null) {
                                    if (comments.size() == 0) {
                                        return;
                                    }
                                    commentdata.addAll(comments);
                                    commentAdapter = new CommentAdapter(recycleComment);
                                    commentAdapter.setData(commentdata);
                                    // The row click reads commentdata at the tapped position, so
                                    // the list and the adapter must stay in step for the id and
                                    // author to match the row.
                                    commentAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                                        @Override
                                        public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                                            TalkDetailbean.DataBeanX.DiscussBean.DataBean dataBean = commentdata.get(position);
                                            discuss_id = dataBean.getId();
                                            TalkDetailbean.DataBeanX.DiscussBean.DataBean.UserBeanX user = dataBean.getUser();
                                            uid = user.getId();
                                            // Switching to reply mode here makes the next send go
                                            // to replyComment with this row's discuss_id and uid.
                                            flag = 1;
                                            tvSend.setText("回复");
                                            //弹出键盘
                                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                            imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                                        }
                                    });
                                    // The child click decides the direction from the row's current
                                    // zans value: 1 posts to the unlike endpoint with iszan false,
                                    // any other value posts to the like endpoint with iszan true.
                                    commentAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(ViewGroup parent, View childView, int position) {
                                            // This lookup result is not used; the row is refreshed
                                            // through notifyItemChanged inside commentzan instead.
                                            TextView commentzan = childView.findViewById(R.id.tv_comment_zan);
                                            int zans = commentdata.get(position).getZans();
                                            int commentid = commentdata.get(position).getId();
                                            if (zans == 1) {
                                                LogUtils.i("取消点赞");
                                                commentzan("https://app.talkshare.example/api/discuss/unzans",position,commentid,false);
                                            }else {
                                                LogUtils.i("点赞");
                                                commentzan("https://app.talkshare.example/api/discuss/zans",position,commentid,true);
                                            }
                                        }
                                    });
                                    recycleComment.setAdapter(commentAdapter);
                                    //让列表滚动到顶部
                                    recycleComment.scrollToPosition(0);
                                }else {//如果不为空
                                    // Load-more appends the new page after the comments already
                                    // shown. For example, 10 shown plus a page of 10 leaves 20
                                    // rows.
                                    if (isLoadmore) {//加载更多
                                       commentdata.addAll(comments);
                                       commentAdapter.notifyDataSetChanged();
                                       refreshTalkdetail.finishLoadMore();
                                        LogUtils.i("加载更多");
                                    }else {//下拉刷新
                                        // Refresh replaces the whole list in place and scrolls
                                        // back to the top, because the adapter keeps the same list
                                        // object.
                                        commentdata.clear();
                                        commentdata.addAll(comments);
                                        commentAdapter.notifyDataSetChanged();
                                        refreshTalkdetail.finishRefresh();
                                        LogUtils.i("刷新列表");
                                        recycleComment.scrollToPosition(0);
                                    }
                                }
                                break;
                            case "401":
                                // The flag makes onResume load the detail again when the user
                                // returns from the login screen.
                                shouldget = true;
                                LoginOutUtils.reLogin(TalkDetailsActivity.this);
                                break;
                            // On any other code, both refresh indicators are stopped and the
                            // server's msg is shown if one is present.
                            default:
                                refreshTalkdetail.finishRefresh();
                                refreshTalkdetail.finishLoadMore();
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
                // A transport error stops the dialog and both indicators but leaves shouldget
                // unchanged.
                Loadingdialog.dismiss();
                refreshTalkdetail.finishRefresh();
                refreshTalkdetail.finishLoadMore();
                LogUtils.e("接口出错:"+response.code());
            }
        });
    }

    /**
     * 设置图片轮播
     * @param paths
     */
    private void initBanner(List<String> paths) {
        // The list is built before the early return but is only used once it has paths, because
        // the banner delegate captures it for previews.
        List<String> imgurls = new ArrayList<>();
        //获取图片地址
        if (paths == null||paths.size() == 0) {
            return;
        }
        for(int i = 0;i<paths.size();i++){
            // Each relative path is prefixed with the uploads base, so a path "a.jpg" becomes that
            // base followed by "a.jpg".
            imgurls.add("https://app.talkshare.example/uploads/"+paths.get(i));
        }
        bannerDetail.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                Glide.with(TalkDetailsActivity.this)
                        .load(model)
                        .apply(new RequestOptions().centerInside().dontAnimate())
                        .into(itemView);
            }
        });
        bannerDetail.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                //跳转图片预览
                ImagePreviewUtils.previewImg(TalkDetailsActivity.this, imgurls,position);
            }
        });
        // The second argument is null, so the banner gets no per-item tip texts.
        bannerDetail.setData(imgurls, null);
    }


    @OnClick({R.id.img_top_back, R.id.tv_guanzhu, R.id.tv_shoucang, R.id.tv_dianzan,R.id.tv_send,R.id.et_add_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.tv_guanzhu:
                // The endpoint is chosen from the button's selected state, which changes only when
                // a reply confirms success. Until then, another tap sends the same direction
                // again.
                if (tvGuanzhu.isSelected()) {
                    //已经关注
                    guanzhu("https://app.talkshare.example/api/follow/unsubs");
                }else {
                    guanzhu("https://app.talkshare.example/api/follow/subs");
                }
                break;
            case R.id.tv_shoucang:
                if (tvShoucang.isSelected()) {
                    // The boolean is the new intended state, which collect uses to add or subtract
                    // one from the counter.
                    collect("https://app.talkshare.example/api/talks/uncollects", false);
                }else {
                    collect("https://app.talkshare.example/api/talks/collects", true);
                }
                break;
            case R.id.tv_dianzan:
                if (tvDianzan.isSelected()) {
                    //取消点赞
                    LogUtils.i("取消点赞");
                    zan("https://app.talkshare.example/api/talks/unzans",false);
                }else {
                    //点赞
                    LogUtils.i("点赞");
                    zan("https://app.talkshare.example/api/talks/zans",true);
                }
                break;
            case R.id.et_add_comment:
                // Tapping the comment bar always resets to top-level comment mode, even if a reply
                // target was chosen earlier.
                flag = 0;
                tvSend.setText("评论");
                //弹出键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.tv_send://发送评论
                // The text is trimmed, so whitespace-only input counts as empty and shows the
                // prompt without hiding the keyboard.
                String content = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLong("请输入评论内容");
                    return;
                }
                //隐藏键盘
                SoftKeyHideShow.HideShowSoftKey(this);
                // flag is only ever set to 0 or 1 in this class, so exactly one of the two sends
                // runs.
                if (flag == 0) {
                    addComment(content);
                }
                if (flag == 1) {
                    replyComment(content);
                }
                break;
        }
    }

    /**
     * 评论点赞/取消点赞
     * @param url
     * @param position
     * @param commentid
     * @param iszan
     */
    private void commentzan(String url, int position, int commentid, boolean iszan) {
        // Unlike getDetail, there is no refresh indicator to stop here, so the network check only
        // shows a toast and returns.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        LogUtils.i("commentid:"+commentid);
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        PostRequest request = OkGo.post(url);
        //1.加token
        request = (PostRequest) request.params("token", token);
        //2. 评论ID
        request = (PostRequest) request.params("id", commentid);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Loadingdialog.dismiss();
                LogUtils.i("评论点赞/取消点赞:" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("code")) {
                        String code = jsonObject.getString("code");
                        switch (code) {
                            case "1":
                                // The count is changed locally rather than reloaded. For example,
                                // a total of 4 with iszan true becomes 5 and zans 1, and with
                                // iszan false it becomes 3 and zans 0.
                                int zans_total = commentdata.get(position).getZans_total();
                                if (iszan) {
                                    commentdata.get(position).setZans(1);
                                    zans_total = zans_total+1;
                                } else {
                                    commentdata.get(position).setZans(0);
                                    zans_total = zans_total-1;
                                }
                                commentdata.get(position).setZans_total(zans_total);
                                // Only the changed row is redrawn. The captured position is
                                // applied to commentdata as it is when the reply arrives.
                                commentAdapter.notifyItemChanged(position);
                                break;
                            case "401":
                                LoginOutUtils.reLogin(TalkDetailsActivity.this);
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
                LogUtils.e("点赞出错:"+response.code());
            }
        });
    }

    /**
     * 点赞/取消点赞
     * @param url
     * @param iszan
     */
    private void zan(String url, boolean iszan) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        PostRequest request = OkGo.post(url);
        //1.加token
        request = (PostRequest) request.params("token", token);
        //2. 动态ID
        request = (PostRequest) request.params("id", talkid);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Loadingdialog.dismiss();
                LogUtils.i("点赞/取消点赞:" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("code")) {
                        String code = jsonObject.getString("code");
                        switch (code) {
                            case "1":
                                // Selection is toggled, not set from iszan. It agrees with iszan
                                // because onViewClicked chose iszan from the same selected state.
                                tvDianzan.setSelected(!tvDianzan.isSelected());
                                // This parses the digit string that getDetail wrote. For example,
                                // "12" becomes 13 after a like or 11 after an unlike, and text
                                // that is not an integer throws and is caught below.
                                int currentText = Integer.parseInt(tvDianzan.getText().toString());
                                if (iszan) {
                                    currentText = currentText+1;
                                } else {
                                    currentText = currentText-1;
                                }
                                tvDianzan.setText(""+currentText);
                                break;
                            case "401":
                                LoginOutUtils.reLogin(TalkDetailsActivity.this);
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
                LogUtils.e("点赞出错:"+response.code());
            }
        });
    }

    /**
     * 收藏/取消收藏
     * @param url
     * @param iscollect
     */
    private void collect(String url, boolean iscollect) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        PostRequest request = OkGo.post(url);
        //1.加token
        request = (PostRequest) request.params("token", token);
        //2. 动态ID
        request = (PostRequest) request.params("id", talkid);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Loadingdialog.dismiss();
                LogUtils.i("收藏/取消收藏:" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("code")) {
                        String code = jsonObject.getString("code");
                        switch (code) {
                            case "1":
                                // The same toggle-and-count pattern as zan, applied to the collect
                                // button and its counter.
                                tvShoucang.setSelected(!tvShoucang.isSelected());
                                int currentText = Integer.parseInt(tvShoucang.getText().toString());
                                if (iscollect) {
                                    currentText = currentText+1;
                                } else {
                                    currentText = currentText-1;
                                }
                                tvShoucang.setText(""+currentText);
                                break;
                            case "401":
                                LoginOutUtils.reLogin(TalkDetailsActivity.this);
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
                LogUtils.e("收藏出错:"+response.code());
            }
        });
    }


    /**
     * 关注/取消关注
     *
     * @param url
     */
    private void guanzhu(String url) {
        // Follow is keyed by the post author's id from the last detail load, so it must run after
        // a successful getDetail has set uidfrom.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        PostRequest request = OkGo.post(url);
        //1.加token
        request = (PostRequest) request.params("token", token);
        //2. uid_from
        request = (PostRequest) request.params("uid_from", uidfrom);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Loadingdialog.dismiss();
                LogUtils.i("关注/取消关注:" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("code")) {
                        String code = jsonObject.getString("code");
                        switch (code) {
                            case "1":
                                // The label is derived from the new selected state, which keeps
                                // the text and the state paired.
                                tvGuanzhu.setSelected(!tvGuanzhu.isSelected());
                                if (tvGuanzhu.isSelected()) {
                                    tvGuanzhu.setText("已关注");
                                } else {
                                    tvGuanzhu.setText("关注");
                                }
                                break;
                            case "401":
                                LoginOutUtils.reLogin(TalkDetailsActivity.this);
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
                LogUtils.e("关注接口出错:" + response.code());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate. It reloads only after
        // a "401" reply, and again on each resume until a load succeeds.
        if (shouldget) {
            getDetail("https://app.talkshare.example/api/talks/detail", false);
        }
    }

    /**
     * 回复评论
     * @param content
     */
    private void replyComment(String content) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        // The reply targets the comment chosen by the last row tap, using uid and discuss_id from
        // that row.
        PostRequest request = OkGo.post("https://app.talkshare.example/api/discuss/reply");
        //1.加token
        request = (PostRequest) request.params("token", token);
        //2. uid
        request = (PostRequest) request.params("uid", uid);
        //3. discuss_id
        request = (PostRequest) request.params("discuss_id",discuss_id);
        //4.评论内容
        request = (PostRequest) request.params("contents", content);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Loadingdialog.dismiss();
                LogUtils.i("添加回复:" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("code")) {
                        String code = jsonObject.getString("code");
                        switch (code) {
                            case "1":
                                // On success the input is cleared and page one is reloaded, so the
                                // new reply appears through the refresh path rather than being
                                // inserted locally.
                                etComment.setText("");
                                if (jsonObject.has("msg")) {
                                    ToastUtils.showLong(jsonObject.getString("msg"));
                                }
                                getDetail("https://app.talkshare.example/api/talks/detail", false);
                                break;
                            case "401":
                                LoginOutUtils.reLogin(TalkDetailsActivity.this);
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
                LogUtils.e("接口出错:" + response.code());
            }
        });
    }

    /**
     * 添加评论
     * @param content
     */
    private void addComment(String content) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        PostRequest request = OkGo.post("https://app.talkshare.example/api/discuss/add");
        //1.加token
        request = (PostRequest) request.params("token", token);
        //2. 动态
        request = (PostRequest) request.params("subject", 1);
        //3. 动态ID
        request = (PostRequest) request.params("subject_id",talkid);
        //4.评论内容
        request = (PostRequest) request.params("contents", content);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Loadingdialog.dismiss();
                LogUtils.i("添加评论:" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("code")) {
                        String code = jsonObject.getString("code");
                        switch (code) {
                            case "1":
                                // The input is cleared only on success, so after a failure the
                                // typed text stays for another try.
                                etComment.setText("");
                                if (jsonObject.has("msg")) {
                                    ToastUtils.showLong(jsonObject.getString("msg"));
                                }
                                getDetail("https://app.talkshare.example/api/talks/detail", false);
                                break;
                            case "401":
                                LoginOutUtils.reLogin(TalkDetailsActivity.this);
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
                LogUtils.e("接口出错:" + response.code());
            }
        });
    }


    /**
     * The visible bottom bar is swapped with the input bar as the keyboard opens and closes.
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ViewGroup.LayoutParams layoutParams = rl_bottom.getLayoutParams();
                // Bottom padding equal to the keyboard height lifts the input bar above the
                // keyboard. For example, a 300 px keyboard gives 300 px of padding.
                rl_bottom.setPadding(0, 0, 0, height);
                // Setting the same params again requests a new layout pass, so the new padding
                // takes effect.
                rl_bottom.setLayoutParams(layoutParams);
                rl_bottom.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                // Focus and cursor are set so that typed text goes into etComment rather than the
                // comment bar that was tapped.
                etComment.requestFocus();
                etComment.setFocusable(true);
                etComment.setCursorVisible(true);
                etComment.setFocusableInTouchMode(true);
            }

            @Override
            public void keyBoardHide(int height) {
                // Only visibility is swapped back; the padding stays until the next keyBoardShow
                // replaces it.
                rl_bottom.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // TextUtils.isEmpty covers both null and "", so the last page just stops the indicator
        // without a request.
        if (TextUtils.isEmpty(next_page_url)) {
            refreshLayout.finishLoadMore();
            return;
        }
        // The same token and subject parameters are posted to the next-page URL, and isLoadmore
        // true makes the reply append.
        getDetail(next_page_url,true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page, so the comment list is replaced and
        // next_page_url is reset from that reply.
        getDetail("https://app.talkshare.example/api/talks/detail", false);
    }
}
