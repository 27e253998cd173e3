/*
 * Shows a vertically paging list of short videos where one TXVodPlayer is moved onto whichever
 * page is selected, with a slide-up comment panel for the current video. The fragment arguments
 * supply the first page of items, the talk id to open, and videoflag, which picks one of three
 * list requests (getTalkList, getTopicList, getPersonData) for pull-to-refresh and paging, with
 * next_page_url holding the paging cursor between calls. Each bound page fetches its own detail
 * for counters and follow, like and collect state, and its buttons post those actions and adjust
 * the counters on success. Comments are kept in commentdata behind CommentAdapter and are sent
 * either as new comments or as replies, depending on flag. A soft-keyboard listener shows and
 * hides the input bar and toggles the edit field's focus.
 */
package com.evrotix.ruex.smallvideo.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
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
import com.evrotix.ruex.GlobConstant;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.CommentAdapter;
import com.evrotix.ruex.bean.TalkDetailbean;
import com.evrotix.ruex.bean.TalkListBean;
import com.evrotix.ruex.bean.TopicListBean;
import com.evrotix.ruex.bean.UserZoneBean;
import com.evrotix.ruex.bean.VideoListBean;
import com.evrotix.ruex.smallvideo.douviewpager.OnViewPagerListener;
import com.evrotix.ruex.smallvideo.douviewpager.ViewPagerLayoutManager;
import com.evrotix.ruex.ui.fragment.childfragment.BaseFragment;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.songtao.lstutil.adapter.CommitAdapter;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.utils.soft.SoftKeyBoardListener;
import com.songtao.lstutil.utils.soft.SoftKeyHideShow;
import com.songtao.lstutil.view.Loadingdialog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements OnRefreshLoadMoreListener so the SmartRefreshLayout's pull-down and pull-up gestures
 * reach onRefresh and onLoadMore. It also implements ITXVodPlayListener so the shared player
 * reports its events to onPlayEvent once playVideo registers this fragment as the listener.
 */
public class VideoFragment extends BaseFragment implements OnRefreshLoadMoreListener, ITXVodPlayListener {

    /**
     * The full-screen video pager, driven by mLayoutManager, which snaps one item per screen and
     * reports page selection and release.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.loadingImageView)
    AVLoadingIndicatorView mLoadingView;
    /**
     * The list inside the comment panel, backed by commentdata through CommentAdapter. Scrolling
     * it to the bottom requests the next comment page.
     */
    @BindView(R.id.recyclerViewCommit)
    RecyclerView recyclerViewCommit;
    /**
     * The comment panel. showCommitDialog slides it in only while it is GONE, and the cancel row
     * or the tv_shape overlay hide it again.
     */
    @BindView(R.id.commit)
    View commit;
    /**
     * An overlay shown together with the panel. Tapping it closes the panel in the same way as
     * ll_cancel.
     */
    @BindView(R.id.tv_shape)
    TextView tv_shape;
    /**
     * Comment input. Its focusability is switched on when the keyboard appears and off when it
     * hides, so it only takes focus while the input bar is up.
     */
    @BindView(R.id.et_context)
    EditText et_context;
    @BindView(R.id.tv_context)
    TextView tv_context;
    @BindView(R.id.tv_shape2)
    TextView tv_shape2;
    /**
     * Input bar that sits above the keyboard. keyBoardShow pads its bottom by the keyboard height
     * and makes it visible, and keyBoardHide sets it to GONE.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.iv_face)
    ImageView iv_face;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_cancel)
    LinearLayout ll_cancel;
    /**
     * Shared header text of the comment panel in the form "全部评论(n)". It is written by
     * getTalkDetail, getTalkComment and addComment, so the last response to arrive decides the
     * number shown.
     */
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_addcomment)
    TextView tvAddcomment;


    private static final String TAG = "pacf";
    /**
     * Created in loadData before any list request runs. setListdata checks it for null to choose
     * between first setup and updating the existing adapter.
     */
    private MyAdapter mAdapter;
    /**
     * Only mLayoutManager is attached to mRecyclerView and given the OnViewPagerListener.
     */
    private ViewPagerLayoutManager mLayoutManager, mLayoutManager2;
    /**
     * The same list object is handed to MyAdapter, so appending or clearing here followed by a
     * notify call is what updates the pager.
     */
    private List<VideoListBean> videoList;
    /**
     * A single player for the whole pager. playVideo points it at the selected page's
     * TXCloudVideoView and starts that page's URL, which replaces whatever was playing.
     */
    private TXVodPlayer mVodPlayer;
    private TXVodPlayConfig mPlayConfig;
    private Animation showAction;
    /**
     * next_page_url is the cursor for the video list and is overwritten by each list response, and
     * next_page_url2 does the same for the comment list. An empty or null value means there is no
     * further page.
     */
    private String next_page_url, next_page_url2;
    private CommentAdapter commentAdapter;
    private boolean shouldget = false;
    /**
     * Backing list for CommentAdapter. The first load and load-more append to it, while a
     * refreshing load clears it first. commentzan indexes into it by adapter position.
     */
    private List<TalkDetailbean.DataBeanX.DiscussBean.DataBean> commentdata = new ArrayList<>();
    private CommitAdapter commitAdapter;
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * talkid is the selected video's id. It starts from the arguments and onPageSelected replaces
     * it, and it is the subject_id sent with comment list and new-comment requests.
     */
    private String talkid, tagsid, userid;
    /**
     * Chooses the list source. 0 uses getTalkList, 1 uses getTopicList and 2 uses getPersonData,
     * both for the initial prefetch and for paging and refresh.
     */
    private int videoflag;
    /**
     * Send mode for the panel. 0 posts a new comment through addComment, and 1 posts a reply
     * through replyComment. A tap on a comment sets it to 1, and sending a reply sets it back to
     * 0.
     */
    private int flag;
    /**
     * discuss_id and uid identify the comment being replied to and its author. They are set from
     * the tapped comment and read by replyComment.
     */
    private int discuss_id;
    private String uid;
    /**
     * Tracks whether the page is visible to the user. onResume only resumes playback while it is
     * true.
     */
    private boolean isShow = false;
    /**
     * Last page reported as selected. onPageSelected returns early when the same position repeats,
     * so the current video is not restarted.
     */
    private int currentposition = 0;
    /**
     * Index of the opening talk id in videoList. onInitComplete plays this index once the pager
     * has laid out.
     */
    private int clickposition;
    /**
     * True once the user has paused by tapping. setUserVisibleHint and onResume then leave the
     * player paused instead of resuming it.
     */
    private boolean isStopPLay = false;
    private boolean isScroll;
    /**
     * Theme id from the arguments, sent as theme_id by getTopicList.
     */
    private String themeid;


    /**
     * Inflates fragment_video and binds the annotated fields. The keyboard listener is installed
     * here because it attaches listeners to et_context, which must already be bound.
     */
    @Override
    protected View getLayoutId() {
        View view = View.inflate(context, R.layout.fragment_video, null);
        // Must run before setSoftKeyBoardListener. That method calls
        // et_context.setOnClickListener, which would throw on an unbound null field.
        ButterKnife.bind(this, view);
        //设置软件盘监听
        setSoftKeyBoardListener();


        return view;
    }

    /**
     * Wires the refresh callbacks, gives the comment list a vertical LinearLayoutManager, and
     * creates and configures the shared player before any page can call playVideo.
     */
    @Override
    protected void initView() {

        mRefresh.setOnRefreshLoadMoreListener(this);
        // A zero-height footer keeps load-more visually silent. Paging is started by autoLoadMore
        // from onPageSelected rather than by dragging a visible footer.
        mRefresh.setFooterHeight(0);

        recyclerViewCommit.setLayoutManager(new LinearLayoutManager(context));

        //播放器配置
        mPlayConfig = new TXVodPlayConfig();
        mVodPlayer = new TXVodPlayer(context);
        // Playback cache lives under GlobConstant.SDCARD_DIR in pacf/videoplay and is limited to
        // 10 cached items.
        mPlayConfig.setCacheFolderPath(getInnerSDCardPath() + File.separator + "pacf/videoplay");
        mPlayConfig.setMaxCacheItems(10);
        // The config is applied once here, before the first startPlay in playVideo.
        mVodPlayer.setConfig(mPlayConfig);


    }


    /**
     * The pager host can call this before initView has created the player. In that case it returns
     * without recording isShow, and loadData later sets isShow to true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mVodPlayer == null) {
            return;
        }
        isShow = isVisibleToUser;
        if (isVisibleToUser) {
            // Resumes only if the user did not pause with a tap. Hiding the page always pauses,
            // whatever the user did.
            if (!isStopPLay) {
                mVodPlayer.resume();
            }

            LogUtils.i("VideoFragment--isVisibleToUser-true");
        } else {
            mVodPlayer.pause();
            LogUtils.i("VideoFragment--isVisibleToUser-false");
        }
    }

    /**
     * Reads the launch arguments, fills videoList with the caller's items, opens at the requested
     * talk id, and prefetches the following page. It requires "videoflag" to be stored as an int
     * and "listdata" as a serializable List of VideoListBean, otherwise the casts or data.size()
     * throw.
     */
    @Override
    protected void loadData() {
        isShow = true;
        videoList = new ArrayList<>();
        mLayoutManager = new ViewPagerLayoutManager(context, OrientationHelper.VERTICAL);
        mLayoutManager2 = new ViewPagerLayoutManager(context, OrientationHelper.VERTICAL);

        // Must follow the creation of the two layout managers, because initListener registers the
        // page listener on mLayoutManager.
        initListener();
        talkid = (String) getArguments().get("talkid");
        tagsid = (String) getArguments().get("tagsid");
        userid = (String) getArguments().get("videouserid");
        themeid = (String) getArguments().get("themeid");
        next_page_url = (String) getArguments().get("nextpageurl");
        videoflag = (int) getArguments().get("videoflag");
        List<VideoListBean> data = (List<VideoListBean>) getArguments().getSerializable("listdata");
        LogUtils.e("data的长度:" + data.size());
        // Seeds the list with the items the caller already loaded, so the pager can open without
        // waiting for the network.
        videoList.addAll(data);

        mAdapter = new MyAdapter(videoList);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Scans the whole list for the opening talk id, so if it occurs twice the last match wins.
        // If it is absent, clickposition keeps its default 0. Example: with 5 items and the id at
        // index 3, the pager scrolls to 3 and onInitComplete plays item 3.
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getTalkid().equals(talkid)) {
                clickposition = i;
                currentposition = i;
                LogUtils.i("当前页面:" + i);
                mRecyclerView.scrollToPosition(i);
            }
        }

        // Fetches the page after the caller's data with isloadmore set to true, so setListdata
        // appends it. Nothing is fetched when the caller passed no cursor.
        switch (videoflag) {
            case 0:
                LogUtils.i("众说列表:" + next_page_url);
                if (!TextUtils.isEmpty(next_page_url)) {
                    getTalkList(next_page_url, true);
                }
                break;
            case 1:
                LogUtils.i("话题列表:" + next_page_url);
                if (!TextUtils.isEmpty(next_page_url)) {
                    getTopicList(next_page_url, true);
                }
                break;
            case 2:
                LogUtils.i("个人列表:" + next_page_url);
                if (!TextUtils.isEmpty(next_page_url)) {
                    getPersonData(next_page_url, true);
                }
                break;
        }

    }

    /**
     * Installs two listeners. The comment list pages itself when scrolled to the end, and the
     * video pager plays, releases and prefetches as pages change.
     */
    private void initListener() {
        recyclerViewCommit.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Counts as the bottom only when the last item is completely visible. Example:
                // with 20 comments and index 19 fully shown, 19 equals 20 - 1 once scrolling
                // stops.
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // 判断是否停止滑动
                int stateChanged = newState;
                int itemCount = layoutManager.getItemCount();
                // 判断是否滚动到底部

                if (stateChanged == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == itemCount - 1) {
                    if (!TextUtils.isEmpty(next_page_url2)) {
                        // Passes a null holder so the appended page does not re-run
                        // showCommitDialog, and isloadmore true makes getTalkComment append rather
                        // than replace.
                        getTalkComment(next_page_url2, true, null);
                    } else {
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }
        });


        //列表切换监听
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //等待view和数据初始化完毕
                playVideo(clickposition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (currentposition == position) {
                    return;
                }
                currentposition = position;
                String userid = videoList.get(position).getUserid();
                // Updates talkid so comment loading and posting target the video now on screen.
                talkid = videoList.get(position).getTalkid();
                SPUtils.getInstance().put("videouserid", userid);
                //加载更多
                if (position == videoList.size() - 2) {
                    mRefresh.autoLoadMore();
                }


                playVideo(position);
            }
        });
    }

    /**
     * Matches setUserVisibleHint: playback comes back after the activity resumes only when this
     * page is visible and the user had not paused it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isShow) {
            if (mVodPlayer != null) {
                if (!isStopPLay) {
                    mVodPlayer.resume();
                }

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses unconditionally. Resuming is left to onResume and setUserVisibleHint, which check
        // isShow and isStopPLay.
        if (mVodPlayer != null)
            mVodPlayer.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i("VideoFragment--ondestory");
        if (mVodPlayer != null) {
            // Stops playback when the fragment is destroyed so the shared player does not keep
            // running.
            mVodPlayer.stopPlay(true);
        }

    }

    public String getInnerSDCardPath() {
        return GlobConstant.SDCARD_DIR;
    }

    /**
     * 播放视频
     *
     * @param position
     */
    private void playVideo(int position) {


        View itemView = mRecyclerView.getChildAt(0);
        final ImageView img_thumb = itemView.findViewById(R.id.img_thumb);
        TXCloudVideoView videoView = itemView.findViewById(R.id.txv_video);

        mVodPlayer.setPlayerView(videoView);  // videoView 是您 UI 上的视频画面渲染 view
        mVodPlayer.setLoop(true);   // 设置是否需要循环播放
        mVodPlayer.setVodListener(this);  // 设置事件监听

        String userid = videoList.get(position).getUserid();
        // Saves the playing video's author id in SharedPreferences under "videouserid".
        SPUtils.getInstance().put("videouserid", userid);
        // Index 1 of paths is the stream URL, while index 0 is the cover image loaded in
        // onBindViewHolder, so each item needs at least two paths. startPlay replaces any stream
        // already playing.
        mVodPlayer.startPlay((String) videoList.get(position).getPaths().get(1));
        // The indicator stays visible until onPlayEvent receives one of the codes that hide it.
        startLoadingAnimation();
    }

    /**
     * 释放视频，避免一个viewpager出现多个视频
     *
     * @param position
     */
    private void releaseVideo(int position) {
        View itemView = mRecyclerView.getChildAt(position);
        ImageView img_thumb = itemView.findViewById(R.id.img_thumb);
        img_thumb.animate().alpha(1f).start();

    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Uses the player's event codes to drive the loading indicator. 2013, 2014, 2004 and 2003 hide
     * it, and 2007 shows it. 2011 returns early, and any negative code is shown to the user as a
     * toast.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {

        if (event != 2005) {
            String playEventLog = "receive event: " + event + ", " + bundle.getString("EVT_MSG");
        }

        if (event == 2013 || event == 2014) {
            stopLoadingAnimation();
        }

        if (event == 2004) {
            stopLoadingAnimation();
        } else if (event == 2005 || event == -2301 || event == -2303 || event == 2006) {
            // 进度、结束或出错事件在此不处理加载动画
        } else if (event == 2007) {
            startLoadingAnimation();
        } else if (event == 2003) {
            stopLoadingAnimation();
        } else if (event == 2011) {
            return;
        }
        // Shows the message the player puts in the bundle under "EVT_MSG" for every negative event
        // code that reaches this point.
        if (event < 0) {
            Toast.makeText(context, bundle.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The null check makes this a no-op when the view field is not bound, because player events
     * can arrive independently of the fragment's view.
     */
    private void startLoadingAnimation() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    private void stopLoadingAnimation() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }


    /**
     * Pulls the next page for the active source. An empty cursor finishes the load-more state at
     * once so the refresh layout does not stay in loading mode.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        switch (videoflag) {
            case 0:

                if (TextUtils.isEmpty(next_page_url)) {
                    refreshlayout.finishLoadMore();
                } else {
                    getTalkList(next_page_url, true);
                }
                break;
            case 1:
                if (TextUtils.isEmpty(next_page_url)) {
                    refreshlayout.finishLoadMore();
                } else {
                    getTopicList(next_page_url, true);
                }
                break;
            case 2:
                if (TextUtils.isEmpty(next_page_url)) {
                    refreshlayout.finishLoadMore();
                } else {
                    getPersonData(next_page_url, true);
                }

                break;
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

        // Fades the cover back over the first attached page before the list is replaced.
        releaseVideo(0);

        // Requests the first page of the active source with isloadmore false. setListdata then
        // clears and refills videoList and plays position 0.
        switch (videoflag) {
            case 0:
                getTalkList("https://app.shortvideo.example/api/talks", false);
                break;
            case 1:
                getTopicList("https://app.shortvideo.example/api/talks/theme", false);
                break;
            case 2:
                getPersonData("https://app.shortvideo.example/api/talks/users", false);
                break;

        }
    }


    /**
     * One full-screen page per VideoListBean. It binds the cover, avatar and text, and wires the
     * play, follow, like, collect and comment controls of that page.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        /**
         * The fragment's videoList itself, not a copy, so changes made by setListdata are what
         * this adapter shows.
         */
        private List<VideoListBean> videourl;

        public MyAdapter(List<VideoListBean> videourl) {
            this.videourl = videourl;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Every bind, including re-binds while scrolling, starts a getTalkDetail request that
         * later fills this holder's counters and selection states.
         */
        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, int position) {

            VideoListBean videoListBean = videourl.get(position);
            String contents = videoListBean.getContent();
            String firstframe = (String) videoListBean.getPaths().get(0);
            String avatar = videoListBean.getAvatar();
            String talkid = videoListBean.getTalkid();
            String userid = videoListBean.getUserid();


            // The response arrives asynchronously. getTalkDetail checks that the holder still
            // shows this talk id before writing, because the holder may have been recycled.
            getTalkDetail(talkid, viewHolder);

            // The avatar field is a relative path appended to the uploads base address.
            ImageLoadUtil.loadAvatar(context, "https://app.shortvideo.example/uploads/" + avatar, viewHolder.img_head);
            viewHolder.tvContents.setText(contents);

            // Both the play icon and the video surface call playClick, so a tap anywhere on the
            // video toggles pause.
            viewHolder.img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playClick(viewHolder);

                }
            });
            viewHolder.txvVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playClick(viewHolder);
                }
            });
            // Only follows and never unfollows. Once the row is selected, further taps do nothing.
            viewHolder.rlAddGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean selected = viewHolder.rlAddGuanzhu.isSelected();
                    if (!selected) {
                        guanzhu("https://app.shortvideo.example/api/follow/subs", userid + "", viewHolder);
                    }
                }
            });
            // The current selection decides the endpoint. A selected heart calls unlike (iszan
            // false) and an unselected one calls like (iszan true). zan flips the selection only
            // on a successful response.
            viewHolder.tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean selected = viewHolder.tvZan.isSelected();
                    if (selected) {
                        LogUtils.i("取消点赞");
                        zan("https://app.shortvideo.example/api/talks/unzans", false, talkid, viewHolder.tvZan);
                    } else {
                        LogUtils.i("点赞");
                        zan("https://app.shortvideo.example/api/talks/zans", true, talkid, viewHolder.tvZan);
                    }

                }
            });
            viewHolder.tvCollects.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean selected = viewHolder.tvCollects.isSelected();
                    if (selected) {
                        collect("https://app.shortvideo.example/api/talks/uncollects", false, talkid, viewHolder.tvCollects);
                    } else {
                        collect("https://app.shortvideo.example/api/talks/collects", true, talkid, viewHolder.tvCollects);
                    }

                }
            });
            // Loads the first comment page (isloadmore false) and opens the panel. It sends the
            // fragment's talkid field, which onPageSelected keeps equal to the page on screen.
            viewHolder.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getTalkComment("https://app.shortvideo.example/api/talks/detail", false, viewHolder);
                }
            });




            // Casts context to Activity for Glide, so the fragment must be attached to an Activity
            // context. The cover is center-cropped without a fade.
            Glide.with((Activity) context)
                    .load(firstframe)
                    .apply(new RequestOptions().centerCrop().dontAnimate())
                    .into(viewHolder.img_thumb);
        }

        /**
         * The play icon's alpha doubles as the pause state: 1 means paused, so the tap resumes,
         * and 0 means playing, so the tap pauses. While the fade animation is between 0 and 1,
         * neither branch matches and the tap is ignored.
         */
        private void playClick(ViewHolder viewHolder) {
            float alpha = viewHolder.img_play.getAlpha();
            if (alpha == 1f) {
                viewHolder.img_play.animate().alpha(0f).start();
                mVodPlayer.resume();
                // Clearing the flag lets setUserVisibleHint and onResume resume this playback
                // again later.
                isStopPLay = false;
            } else if (alpha == 0f) {
                isStopPLay = true;
                viewHolder.img_play.animate().alpha(1f).start();
                mVodPlayer.pause();
            }
        }


        @Override
        public int getItemCount() {
            return videourl.size();
        }


        /**
         * Caches the views of item_view_pager once per holder so binds and network callbacks can
         * update them directly.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView imgaddGuanzhu, img_play, img_thumb;
            BGAImageView img_head;
            TXCloudVideoView txvVideo;
            RelativeLayout rlAddGuanzhu, rootView;
            TextView tvComment, tvCollects, tvZan, tvContents;

            public ViewHolder(View view) {
                super(view);

                imgaddGuanzhu = view.findViewById(R.id.img_add_guanzhu);
                rlAddGuanzhu = view.findViewById(R.id.rl_addguanzhu);
                img_play = view.findViewById(R.id.img_play);
                img_head = view.findViewById(R.id.bga_video_head);
                img_thumb = view.findViewById(R.id.img_thumb);
                rootView = view.findViewById(R.id.root_view);
                txvVideo = view.findViewById(R.id.txv_video);
                tvComment = view.findViewById(R.id.tv_pinglun);
                tvCollects = view.findViewById(R.id.tv_shoucang);
                tvZan = view.findViewById(R.id.tv_dianzan);
                tvContents = view.findViewById(R.id.tv_video_contents);
            }
        }
    }

    /**
     * Opens the comment panel for the given page. The slide-in runs only when the panel is GONE,
     * so repeated calls after loads do not replay it. The listeners are set again on every call,
     * so send always uses the latest holder.
     */
    public void showCommitDialog(final MyAdapter.ViewHolder viewHolder) {
        if (commit.getVisibility() == View.GONE) {
            showAction = AnimationUtils.loadAnimation(context, R.anim.actionsheet_dialog_in);
            commit.startAnimation(showAction);
            commit.setVisibility(View.VISIBLE);
            tv_shape.setVisibility(View.VISIBLE);
        }
        isScroll = false;
        // Closing through the cancel row or the overlay hides only the panel and overlay.
        // commentdata and commentAdapter are kept for the next opening.
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit.setVisibility(View.GONE);
                tv_shape.setVisibility(View.GONE);
                isScroll = true;
            }
        });
        tv_shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commit.setVisibility(View.GONE);
                tv_shape.setVisibility(View.GONE);
                isScroll = true;
            }
        });
        // Tapping the placeholder text or the second overlay flips the keyboard, and the keyboard
        // listener then shows or hides the input bar.
        tv_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoftKeyHideShow.HideShowSoftKey(context);
            }
        });
        tv_shape2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoftKeyHideShow.HideShowSoftKey(context);
            }
        });
        // The send button chooses between a new comment and a reply from flag. After a reply, flag
        // drops back to 0, so the next send is a new comment unless another comment is tapped.
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
                SoftKeyHideShow.HideShowSoftKey(context);

                // The text is trimmed before posting. Each request clears the field only after a
                // successful response.
                String contents = et_context.getText().toString().trim();
                if (flag == 0) {
                    addComment(contents, viewHolder);
                } else if (flag == 1) {
                    replyComment(contents, viewHolder);
                    flag = 0;
                }


            }
        });

    }

    /**
     * Registers for keyboard show and hide on the host activity and adds click and touch handling
     * to the comment field. It is called from getLayoutId, after the views are bound.
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(getActivity());
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ViewGroup.LayoutParams layoutParams = rl_bottom.getLayoutParams();
                // Pads the bar's bottom by the keyboard height so it sits just above the keyboard.
                // Example: with an 800 px keyboard, the content is raised by 800 px.
                rl_bottom.setPadding(0, 0, 0, height);
                // Re-setting the unchanged layout params makes the bar lay out again with the new
                // padding.
                rl_bottom.setLayoutParams(layoutParams);
                rl_bottom.setVisibility(View.VISIBLE);
                tv_shape2.setVisibility(View.VISIBLE);
                // The field is made focusable and takes focus only while the keyboard is up, so
                // typed text goes to it.
                et_context.setFocusable(true);
                et_context.setFocusableInTouchMode(true);
                et_context.setCursorVisible(true);
                et_context.requestFocus();
            }

            @Override
            public void keyBoardHide(int height) {
                rl_bottom.setVisibility(View.GONE);
                tv_shape2.setVisibility(View.GONE);
                // Making the field unfocusable while the keyboard is hidden stops a stray touch
                // from focusing it without the bar showing.
                et_context.setFocusable(false);
                et_context.setFocusableInTouchMode(false);
                et_context.setCursorVisible(false);

            }
        });
        et_context.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            public void onClick(View view) {
                // Flips the soft keyboard on each click of the field.
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        // Counts touch events and restores focusability on every second one. Example: a plain tap
        // gives a down event (count 1) and an up event (count 2, reset to 0, field made
        // focusable). Returning false lets the field still handle the touch and the click.
        et_context.setOnTouchListener(new View.OnTouchListener() {
            // A counter local to this listener, separate from the fragment's flag field that picks
            // the send mode.
            int flag = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                flag++;
                if (flag == 2) {
                    flag = 0;
                    et_context.setFocusable(true);
                    et_context.setFocusableInTouchMode(true);
                    et_context.setCursorVisible(true);
                }
                return false;
            }
        });
    }


    /**
     * Posts a follow with the session token and the page author's id as uid_from. On a "1" code it
     * marks the follow row selected and hides the plus icon. A "401" code goes to re-login, and
     * any other code shows the server's msg.
     */
    private void guanzhu(String url, String uid_from, final MyAdapter.ViewHolder viewHolder) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        // The loading dialog shown here is dismissed in both onSuccess and onError, so it closes
        // however the request ends.
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post(url)
                .params("token", token)
                .params("uid_from", uid_from)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("关注/取消关注:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                // The code is read with getString, so a numeric 1 in the JSON is
                                // also matched by the "1" case.
                                switch (code) {
                                    case "1":

                                        viewHolder.rlAddGuanzhu.setSelected(true);

                                        viewHolder.imgaddGuanzhu.setVisibility(View.GONE);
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
                        LogUtils.e("关注接口出错:" + response.code());
                    }
                });
    }

    /**
     * 点赞和取消点赞
     */
    private void zan(String url, final boolean iszan, String id, final TextView textView) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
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
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        boolean selected = textView.isSelected();

                                        textView.setSelected(!selected);

                                        String zannum = textView.getText().toString();
                                        // The counter comes from the view's text, so it must be an
                                        // integer string. A non-numeric value throws here and is
                                        // caught below, leaving the text unchanged.
                                        int zannum2 = Integer.parseInt(zannum);
                                        if (iszan) {
                                            zannum2 = zannum2 + 1;
                                        } else {
                                            zannum2 = zannum2 - 1;
                                        }

                                        textView.setText(zannum2 + "");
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
                        LogUtils.e("点赞出错:" + response.code());
                    }
                });
    }

    /**
     * 收藏和取消收藏
     */
    private void collect(String url, final boolean iscollect, String id, final TextView tvCollects) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post(url)
                .params("token", token)
                .params("id", id)
                .execute(new StringCallback() {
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
                                        boolean selected = tvCollects.isSelected();

                                        tvCollects.setSelected(!selected);

                                        String zannum = tvCollects.getText().toString();
                                        int zannum2 = Integer.parseInt(zannum);
                                        if (iscollect) {
                                            zannum2 = zannum2 + 1;
                                        } else {
                                            zannum2 = zannum2 - 1;
                                        }

                                        tvCollects.setText(zannum2 + "");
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
                        LogUtils.e("收藏出错:" + response.code());
                    }
                });

    }

    /**
     * Fetches one talk's detail (subject 1) to fill the page's collect, like and comment counts
     * and its follow, like and collect selection states. No loading dialog is shown, because it
     * runs on every bind.
     */
    private void getTalkDetail(final String subject_id, final MyAdapter.ViewHolder viewHolder) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post("https://app.shortvideo.example/api/talks/detail")
                .params("token", token)
                .params("subject", 1)
                .params("subject_id", subject_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("众说详情:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        TalkDetailbean talkdetailbean = GsonUtils.fromJson(response.body(), TalkDetailbean.class);
                                        TalkDetailbean.DataBeanX data = talkdetailbean.getData();
                                        TalkDetailbean.DataBeanX.DetailBean detail = data.getDetail();
                                        TalkDetailbean.DataBeanX.DiscussBean discuss = data.getDiscuss();


                                        int follow = detail.getFollow();
                                        int zans = detail.getZans();
                                        int collects = detail.getCollects();
                                        int collect_total = detail.getCollect_total();
                                        int discuss_total = detail.getDiscuss_total();
                                        int zans_total = detail.getZans_total();

                                        // Drops the response when the holder has been recycled for
                                        // another item or is no longer attached. Example: a holder
                                        // bound to talk "7" and later re-bound to "9" gets "7"'s
                                        // response, and "7" is not "9", so nothing is written.
                                        int pos = viewHolder.getAdapterPosition();
                                        if (pos == RecyclerView.NO_POSITION || pos >= videoList.size() || !subject_id.equals(videoList.get(pos).getTalkid())) {
                                            break;
                                        }

                                        viewHolder.tvCollects.setText(collect_total + "");
                                        viewHolder.tvZan.setText(zans_total + "");
                                        // This header belongs to the fragment, not to the page, so
                                        // details arriving for a neighbouring page also overwrite
                                        // it.
                                        tvCommentCount.setText("全部评论(" + discuss_total + ")");
                                        viewHolder.tvComment.setText(discuss_total + "");

                                        // Only the values 0 and 1 change the UI. Any other follow,
                                        // zans or collects value leaves the current state as it
                                        // is.
                                        if (follow == 0) {
                                            viewHolder.rlAddGuanzhu.setSelected(false);
                                            viewHolder.imgaddGuanzhu.setVisibility(View.VISIBLE);
                                        } else if (follow == 1) {
                                            viewHolder.rlAddGuanzhu.setSelected(true);
                                            viewHolder.imgaddGuanzhu.setVisibility(View.GONE);
                                        }

                                        if (zans == 0) {
                                            viewHolder.tvZan.setSelected(false);
                                        } else if (zans == 1) {
                                            viewHolder.tvZan.setSelected(true);
                                        }

                                        if (collects == 0) {
                                            viewHolder.tvCollects.setSelected(false);
                                        } else if (collects == 1) {
                                            viewHolder.tvCollects.setSelected(true);
                                        }

                                        break;
                                    case "401":
                                        // A 401 from the detail, comment or topic request sets
                                        // shouldget before sending the user to re-login.
                                        shouldget = true;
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
                        LogUtils.e("接口出错:" + response.code());
                    }
                });
    }

    /**
     * 众说讨论详情
     *
     * @param viewHolder
     */
    private void getTalkComment(String url, boolean isloadmore, final MyAdapter.ViewHolder viewHolder) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post(url)
                .params("token", token)
                .params("subject", 1)
                .params("subject_id", talkid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("众说评论:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        TalkDetailbean talkdetailbean = GsonUtils.fromJson(response.body(), TalkDetailbean.class);
                                        TalkDetailbean.DataBeanX data = talkdetailbean.getData();
                                        TalkDetailbean.DataBeanX.DiscussBean discussBean = data.getDiscuss();
                                        List<TalkDetailbean.DataBeanX.DiscussBean.DataBean> commentlist = discussBean.getData();
                                        // The cursor is replaced on every successful response, so
                                        // a first-page reload restarts paging from that page.
                                        next_page_url2 = discussBean.getNext_page_url();
                                        int total = discussBean.getTotal();
                                        // The first non-empty result creates the adapter. An empty
                                        // first page only opens the panel and returns before the
                                        // header count is set. The adapter then stays null, so
                                        // later calls come back to this branch.
                                        if (commentAdapter == null) {
                                            if (commentlist.size() == 0) {
                                                if (viewHolder != null) {
                                                    showCommitDialog(viewHolder);
                                                }
                                                return;
                                            }
                                            // commentdata is still empty at this point, so this is
                                            // the initial fill.
                                            commentdata.addAll(commentlist);
                                            commentAdapter = new CommentAdapter(recyclerViewCommit);
                                            commentAdapter.setData(commentdata);
                                            commentAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
                                                @Override
                                                public void onRVItemClick(ViewGroup parent, View itemView, final int position) {

                                                    // Tapping a comment switches the panel to reply
                                                    // mode. It records that comment's id as discuss_id,
                                                    // takes uid from the comment's author, and sets flag
                                                    // to 1. The send button then calls replyComment.
                                                    TalkDetailbean.DataBeanX.DiscussBean.DataBean dataBean = commentdata.get(position);
                                                    discuss_id = dataBean.getId();
                                                    uid = dataBean.getUser().getId() + "";
                                                    flag = 1;
                                                    tv_send.setText("回复");
                                                    // Flips the keyboard so it opens for the reply, and
                                                    // the keyboard listener then shows the input bar.
                                                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);


                                                }
                                            });
                                            // A child click on a row is a comment like. The stored
                                            // zans value 1 sends unlike, and any other value sends
                                            // like, with the row position and comment id passed to
                                            // commentzan.
                                            commentAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                                                @Override
                                                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                                                    final TextView tv_comment_zan = childView.findViewById(R.id.tv_comment_zan);
                                                    final int zans = commentdata.get(position).getZans();
                                                    int id = commentdata.get(position).getId();
                                                    if (zans == 1) {//取消点赞
                                                        LogUtils.i("取消点赞");
                                                        commentzan("https://app.shortvideo.example/api/discuss/unzans", position, id, false);

                                                    } else {//点赞
                                                        LogUtils.i("点赞");
                                                        commentzan("https://app.shortvideo.example/api/discuss/zans", position, id, true);


                                                    }


                                                }
                                            });
                                            recyclerViewCommit.setAdapter(commentAdapter);
                                            // A fresh list starts at its first comment.
                                            recyclerViewCommit.scrollToPosition(0);
                                            if (viewHolder != null) {
                                                showCommitDialog(viewHolder);
                                            }
                                        } else {
                                            // Load-more appends under the existing rows. A
                                            // non-load-more call, such as a first page after
                                            // posting or for another video, clears commentdata and
                                            // replaces it with the new page.
                                            if (isloadmore) {
                                                commentdata.addAll(commentlist);
                                                commentAdapter.notifyDataSetChanged();
                                                LogUtils.i("加载更多");
                                                if (viewHolder != null) {
                                                    showCommitDialog(viewHolder);
                                                }

                                            } else {
                                                commentdata.clear();
                                                commentdata.addAll(commentlist);
                                                commentAdapter.notifyDataSetChanged();
                                                LogUtils.i("刷新列表");
                                                recyclerViewCommit.scrollToPosition(0);
                                                if (viewHolder != null) {
                                                    showCommitDialog(viewHolder);
                                                }
                                            }


                                        }
                                        // Sets the header from the server's total, which replaces
                                        // the local increment made by addComment.
                                        tvCommentCount.setText("全部评论(" + total + ")");

                                        break;
                                    case "401":
                                        shouldget = true;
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
                        LogUtils.e("接口出错:" + response.code());
                    }
                });
    }

    /**
     * Posts a new comment on the current talkid. On success it clears the input, raises the page's
     * comment count and the header by one, then reloads the first comment page and re-opens the
     * panel for the same holder.
     */
    private void addComment(String contents, final MyAdapter.ViewHolder viewHolder) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post("https://app.shortvideo.example/api/discuss/add")
                .params("token", token)
                .params("subject", 1)
                .params("subject_id", talkid)
                .params("contents", contents)
                .execute(new StringCallback() {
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
                                        et_context.setText("");
                                        if (jsonObject.has("msg")) {
                                            String msg = jsonObject.getString("msg");
                                            ToastUtils.showLong(msg);
                                        }
                                        // Increments from the text on screen. Example: "5" becomes
                                        // "6" and the header reads "全部评论(6)", until getTalkComment
                                        // sets the server total. An empty text skips the
                                        // increment.
                                        String trim = viewHolder.tvComment.getText().toString().trim();
                                        if (!TextUtils.isEmpty(trim)) {
                                            int num = Integer.parseInt(trim);
                                            viewHolder.tvComment.setText((num + 1) + "");
                                            tvCommentCount.setText("全部评论(" + (num + 1) + ")");
                                        }
                                        getTalkComment("https://app.shortvideo.example/api/talks/detail", false, viewHolder);


                                        break;
                                    // A 401 here only dismisses the dialog. It does not redirect
                                    // to login as the other requests do.
                                    case "401":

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
     * Likes or unlikes one comment by id. On success it updates the row's zans flag and total
     * inside commentdata and redraws only that row. Example: a total of 3 becomes 4 with zans 1
     * after a like, and 2 with zans 0 after an unlike.
     */
    private void commentzan(String url, final int position, int id, final boolean iszan) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        LogUtils.i("commentid:" + id);
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post(url)
                .params("token", token)
                .params("id", id)
                .execute(new StringCallback() {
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
                                        // position is the adapter position captured at click time,
                                        // so commentdata must not have been cleared or refilled
                                        // while the request was pending.
                                        int zans_total = commentdata.get(position).getZans_total();
                                        if (iszan) {
                                            commentdata.get(position).setZans(1);
                                            zans_total = zans_total + 1;
                                        } else {
                                            commentdata.get(position).setZans(0);
                                            zans_total = zans_total - 1;
                                        }
                                        commentdata.get(position).setZans_total(zans_total);
                                        commentAdapter.notifyItemChanged(position);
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
                        LogUtils.e("点赞出错:" + response.code());
                    }
                });
    }

    /**
     * Posts a reply addressed through the uid and discuss_id fields that the last comment tap set.
     * A successful reply clears the input and reloads the first comment page.
     */
    private void replyComment(String contents, final MyAdapter.ViewHolder viewHolder) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        Loadingdialog.show(context);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post("https://app.shortvideo.example/api/discuss/reply")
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
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        et_context.setText("");
                                        if (jsonObject.has("msg")) {
                                            String msg = jsonObject.getString("msg");
                                            ToastUtils.showLong(msg);
                                        }
                                        getTalkComment("https://app.shortvideo.example/api/talks/detail", false, viewHolder);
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
                        LogUtils.e("接口出错:" + response.code());
                    }
                });

    }

    /**
     * 话题
     *
     * @param url
     */
    private void getTopicList(String url, boolean isloadmore) {

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }


        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post(url)
                .params("token", token)
                .params("theme_id", themeid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("话题:" + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")) {
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        TopicListBean topicListBean = GsonUtils.fromJson(response.body(), TopicListBean.class);
                                        TopicListBean.DataBeanX data = topicListBean.getData();
                                        List<TopicListBean.DataBeanX.DataBean> data1 = data.getData();
                                        // The new cursor is stored before the items are handed on,
                                        // so the next onLoadMore continues after this page.
                                        next_page_url = data.getNext_page_url();

                                        List<VideoListBean> topiclist = new ArrayList<>();
                                        for (TopicListBean.DataBeanX.DataBean bean : data1) {
                                            TopicListBean.DataBeanX.DataBean.TalksBean talks = bean.getTalks();
                                            int type = talks.getType();
                                            // Entries of any other type are skipped, so a page can
                                            // add fewer items than the server returned, or none.
                                            if (type == 1) {
                                                // These locals shadow the fields of the same name.
                                                // Only the new item receives the per-entry theme and
                                                // tag ids, and the fields are unchanged.
                                                int themeid = bean.getTheme_id();
                                                int id = talks.getId();
                                                int tagsid = talks.getTags_id();
                                                List<String> paths = talks.getPaths();
                                                String contents = talks.getContents();
                                                int zans = talks.getZans_total();
                                                int userid = bean.getUser().getId();
                                                String nickname = bean.getUser().getNickname();
                                                String mobile = bean.getUser().getMobile();
                                                String avatar = bean.getUser().getAvatar();
                                                // Ids are turned into strings, because VideoListBean
                                                // and the talk id matching in loadData and
                                                // setListdata compare them as strings.
                                                VideoListBean videoListBean = new VideoListBean(1, contents, zans, avatar, nickname, mobile, paths, id + "", tagsid + "", themeid + "", userid + "");
                                                topiclist.add(videoListBean);
                                            }

                                        }

                                        setListdata(topiclist, isloadmore);
                                        break;
                                    case "401":
                                        shouldget = true;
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
                        LogUtils.e("接口出错:" + response.code());
                    }
                });
    }


    /**
     * 众说 可以根据tagsid刷新
     *
     * @param url
     */
    private void getTalkList(String url, boolean isloadmore) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        String token = SPUtils.getInstance().getString("token");
        LogUtils.i("tagsid:" + tagsid);
        PostRequest<String> request = OkGo.<String>post(url)
                .params("token", token);
        if (!TextUtils.isEmpty(tagsid)) {
            request.params("tags_id", tagsid);
        }

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("众说-小视频:" + response.body());

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.has("code")) {
                        String code = jsonObject.getString("code");
                        switch (code) {
                            case "1":

                                TalkListBean s = GsonUtils.fromJson(response.body(), TalkListBean.class);
                                TalkListBean.DataBeanX data = s.getData();
                                List<TalkListBean.DataBeanX.DataBean> data1 = data.getData();
                                List<VideoListBean> talklist = new ArrayList<>();

                                next_page_url = data.getNext_page_url();
                                for (TalkListBean.DataBeanX.DataBean bean : data1) {
                                    int type = bean.getType();
                                    if (type == 1) {
                                        TalkListBean.DataBeanX.DataBean.UserBean userbean = bean.getUser();

                                        String avatar = userbean.getAvatar();
                                        String mobile = userbean.getMobile();
                                        String nickname = userbean.getNickname();

                                        int id = bean.getId();
                                        int tags_id = bean.getTags_id();
                                        int uid = userbean.getId();
                                        // The theme id slot gets an empty string because talk feed
                                        // entries carry none.
                                        VideoListBean videoListBean = new VideoListBean(bean.getType(), bean.getContents(), bean.getZans_total(), avatar, nickname, mobile, bean.getPaths(), id + "", tags_id + "", "", uid + "");
                                        talklist.add(videoListBean);
                                    }

                                }
                                setListdata(talklist, isloadmore);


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
                    // A parse failure also ends the refresh and load-more states, so the layout
                    // does not stay in its loading state.
                    e.printStackTrace();
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Loadingdialog.dismiss();
                // Network errors end both refresh and load-more, whichever one started the
                // request.
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
                LogUtils.e("小视频列表:" + response.code());
            }
        });
    }

    /**
     * Merges a fetched page into videoList in one of three ways: first setup when no adapter
     * exists, append for load-more, or replace for refresh. Each branch ends the matching state of
     * the refresh layout.
     */
    private void setListdata(List<VideoListBean> list, boolean isloadmore) {


        LogUtils.i("next_page_url:" + next_page_url);

        if (mAdapter == null) {

            // First setup mirrors loadData: it attaches the adapter and scrolls to the entry whose
            // talk id matches talkid.
            videoList.addAll(list);
            mAdapter = new MyAdapter(videoList);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getTalkid().equals(talkid)) {
                    clickposition = i;
                    currentposition = i;
                    LogUtils.i("当前页面:" + i);
                    mRecyclerView.scrollToPosition(i);
                }
            }
            mRefresh.finishRefresh();

        } else {
            if (isloadmore) {
                videoList.addAll(list);
                // The insert range starts at the old size. Example: 10 items plus 5 new gives a
                // size of 15, so rows 10 to 14 are inserted, which avoids rebinding and restarting
                // the pages already shown.
                mAdapter.notifyItemRangeInserted(videoList.size() - list.size(), list.size());

                mRefresh.finishLoadMore();
                LogUtils.i("加载更多:" + videoList.size());
            } else {//新数据 刷新列表

                // Refresh replaces everything, then starts position 0 so playback matches the new
                // first page.
                videoList.clear();
                videoList.addAll(list);
                mAdapter.notifyDataSetChanged();
                mRefresh.finishRefresh();
                playVideo(0);
            }
        }


    }


    /**
     * Requests the personal space feed and keeps talks of type 1. Every item takes its avatar,
     * nickname and mobile from the response's single user object. The id sent is the "userid"
     * preference value, not the videouserid argument.
     */
    private void getPersonData(String url, final boolean isloadmore) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }

        String token = SPUtils.getInstance().getString("token");
        String id = SPUtils.getInstance().getString("userid");

        OkGo.<String>post(url)
                .params("token", token)
                .params("id", id)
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
                                        UserZoneBean userZoneBean = GsonUtils.fromJson(response.body(), UserZoneBean.class);
                                        UserZoneBean.DataBeanX data = userZoneBean.getData();
                                        UserZoneBean.DataBeanX.UserBean user = data.getUser();
                                        UserZoneBean.DataBeanX.TalksBean data1 = data.getTalks();
                                        List<UserZoneBean.DataBeanX.TalksBean.DataBean> data2 = data1.getData();
                                        List<VideoListBean> personlist = new ArrayList<>();

                                        for (UserZoneBean.DataBeanX.TalksBean.DataBean dataBean : data2) {
                                            int type = dataBean.getType();
                                            if (type == 1) {
                                                int id = dataBean.getId();
                                                int tags_id = dataBean.getTags_id();
                                                int uid = dataBean.getUid();
                                                String avatar = user.getAvatar();
                                                String nickname = user.getNickname();
                                                String mobile = user.getMobile();
                                                // Uses the talk's uid as the item's user id, so
                                                // follow and playVideo's saved author id point at
                                                // that user.
                                                VideoListBean videoListBean = new VideoListBean(dataBean.getType(), dataBean.getContents(), dataBean.getZans_total(), avatar, nickname, mobile, dataBean.getPaths(), id + "", tags_id + "", "", uid + "");
                                                personlist.add(videoListBean);
                                            }

                                        }
                                        // The cursor is updated before setListdata so the pager's
                                        // next onLoadMore continues after this page.
                                        next_page_url = data1.getNext_page_url();
                                        setListdata(personlist, isloadmore);
                                        break;
                                    // A 401 closes both refresh states before re-login so the
                                    // layout is not left spinning.
                                    case "401":
                                        mRefresh.finishRefresh();
                                        mRefresh.finishLoadMore();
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
                        LogUtils.e("个人空间:" + response.code());
                    }
                });
    }


}
