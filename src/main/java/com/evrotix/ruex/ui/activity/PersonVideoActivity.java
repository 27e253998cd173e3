/*
 * Shows short videos in a vertically paged RecyclerView and plays the current page with one shared
 * TXVodPlayer. Pager callbacks drive playback: the first page plays on init, a selected page
 * starts playing, and a released page stops the player and shows its cover again. urlList holds
 * the video addresses by page position and is extended by onLoadMore when the user nears its end.
 * The nested adapter binds talk entries to rows and sends like, collect and detail requests whose
 * replies update the row's counters and selected states. The activity lifecycle pauses, resumes
 * and finally stops the shared player.
 */
package com.evrotix.ruex.ui.activity;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.TalkDetailbean;
import com.evrotix.ruex.bean.TalkListBean;
import com.evrotix.ruex.smallvideo.douviewpager.OnViewPagerListener;
import com.evrotix.ruex.smallvideo.douviewpager.ViewPagerLayoutManager;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.view.Loadingdialog;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PersonVideoActivity extends AppCompatActivity implements OnRefreshLoadMoreListener {

    private static final String TAG = "ViewPagerActivity";

    private ViewPagerLayoutManager mLayoutManager;
    private MyAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefresh;
    /**
     * Single player shared by every page; playVideo rebinds it to the current page's view and
     * releaseVideo stops it.
     */
    private TXVodPlayer mVodPlayer;
    /**
     * Video addresses indexed by page position; playVideo reads them and onLoadMore appends to
     * them.
     */
    private List<String> urlList;
    /**
     * Becomes true when the talk-detail request answers with code 401, just before re-login
     * starts.
     */
    private boolean shouldget=false;
    private RelativeLayout rlroot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_video);
        // Sets up the immersive status bar for this window.
        ImmersionBar.with(this).init();
        // initView must run first because initListener registers on mLayoutManager, which initView
        // creates.
        initView();
        initListener();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler);
        mRefresh = findViewById(R.id.refresh);
        mRefresh.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is off and the footer has no height, so loading more happens only
        // through autoLoadMore in onPageSelected.
        mRefresh.setEnableRefresh(false);
        mRefresh.setFooterHeight(0);
        mVodPlayer = new TXVodPlayer(this);

        // Starts with four addresses, so pages 0 to 3 are playable.
        urlList=new ArrayList<>();
        urlList.add("http://videos.example/public/attachment/201805/100651/201805181532123423.mp4");
        urlList.add("http://videos.example/public/attachment/201803/100651/201803151735198462.mp4");
        urlList.add("http://videos.example/public/attachment/201803/100651/201803150923220770.mp4");
        urlList.add("http://videos.example/public/attachment/201803/100651/201803150922255785.mp4");
        // Vertical orientation makes each swipe up or down move one page.
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);



    }

    private void initListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                //自动播放第一条视频
                playVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext,int position) {
                Log.e(TAG, "释放位置:"+position +" 下一页:"+isNext);
                // Releases the first attached child when moving forward and the second when moving
                // back.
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
                Log.e(TAG, "选中位置:"+position+"  是否是滑动到底部:"+isBottom);
                // On the second-to-last page (position 2 of 4 addresses) this triggers onLoadMore,
                // which grows the list to 7 before the last page is reached.
                if (position==urlList.size()-2){
                    mRefresh.autoLoadMore();
                }
                playVideo(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVodPlayer != null){
            mVodPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVodPlayer != null){
            mVodPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVodPlayer != null){
            mVodPlayer.stopPlay(true);
        }
    }

    /**
     * 播放位置视频
     *
     * @param position 位置
     */
    private void playVideo(int position) {
        Log.e(TAG, "position:" + position +","+urlList.size());
        // The first attached child is always used as the view to play in, whatever the position;
        // position must be below urlList.size() or get throws.
        View itemView = mRecyclerView.getChildAt(0);
        ImageView img_thumb = itemView.findViewById(R.id.img_thumb);
        TXCloudVideoView txv_video = itemView.findViewById(R.id.txv_video);
        // Rebinding the shared player moves its output to this page's video view.
        mVodPlayer.setPlayerView(txv_video);
        mVodPlayer.setLoop(true);//是否需要自动循环
        mVodPlayer.startPlay(urlList.get(position));//开始播放

    }

    /**
     * 释放视频
     *
     * @param index 位置
     */
    private void releaseVideo(int index) {
        // index is 0 or 1, as chosen by onPageRelease.
        View itemView = mRecyclerView.getChildAt(index);
        ImageView img_thumb = itemView.findViewById(R.id.img_thumb);
        // Stops the shared player whichever child index was passed.
        mVodPlayer.stopPlay(true); // true代表清除最后一帧画面

        // Fades the cover image back to full opacity so it shows over the stopped video.
        img_thumb.animate().alpha(1f).start();
    }

    /**
     * Binds talk entries to item_view_pager rows: text, avatar, cover image, and like, collect and
     * comment handlers.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        /**
         * This field hides the activity's urlList inside the adapter; here it holds talk entries,
         * not addresses.
         */
        private List<TalkListBean.DataBeanX.DataBean> urlList;

        public MyAdapter(List<TalkListBean.DataBeanX.DataBean> urlList) {
            this.urlList = urlList;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false);
            return new MyAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyAdapter.ViewHolder holder, final int position) {
            final TalkListBean.DataBeanX.DataBean dataBean = urlList.get(position);
            String cover = dataBean.getContents();
            // The first element of getPaths must exist and be a String, or binding throws.
            String url = (String) dataBean.getPaths().get(0);
            int zanNum = dataBean.getZans_total();
            int collectNum = dataBean.getCollects_total();
            final int commentNum = dataBean.getDiscuss_total();
            String img = dataBean.getUser().getAvatar();
            final int talkId = dataBean.getId();
            // Every bind asks the server for the current like and collect state. The reply
            // overwrites both counts and both selected states if the row still shows this talk.
            holder.tvZan.setTag(talkId);
            // A recycled row gets the new talk's tag before its request goes out, so a late reply
            // for the old talk is dropped in getTalkDetail.
            getTalkDetail(talkId,holder.tvZan,holder.tvCollects);

            // The avatar value is appended to the uploads base address.
            ImageLoadUtil.loadAvatar(PersonVideoActivity.this,"https://api.example/uploads/"+img,holder.img_head);
            // Converting to text matters, since setText with an int would treat it as a resource
            // id.
            holder.tvComment.setText(commentNum+"");
            holder.tvContents.setText(cover);

            holder.tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected state means already liked, so a selected view sends the unzans
                    // request with isZan false.
                    if (holder.tvZan.isSelected()){
                        LogUtils.i("取消点赞");
                        zan("https://api.example/api/talks/unzans",false,talkId,holder.tvZan);
                    }else{
                        LogUtils.i("点赞");
                        zan("https://api.example/api/talks/zans",true,talkId,holder.tvZan);
                    }
                }
            });
            holder.tvCollects.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with likes, a selected collect view sends the uncollect request.
                    if (holder.tvCollects.isSelected()){
                        collect("https://api.example/api/talks/uncollects",false,talkId,holder.tvCollects);
                    }else{
                        collect("https://api.example/api/talks/collects",true,talkId,holder.tvCollects);
                    }
                }
            });
            // Taps on the comment counter do nothing yet.
            holder.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // 加载视频封面
            Glide.with(PersonVideoActivity.this)
                    .load(url)
                    .apply(new RequestOptions().centerCrop().dontAnimate())
                    .into(holder.img_thumb);
        }

        @Override
        public int getItemCount() {
            // The count comes from the talk entries, not from the activity's address list.
            return urlList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img_thumb;
            BGAImageView img_head;
            RelativeLayout rootView;
            TXCloudVideoView txvVideo;
            TextView tvZan,tvComment,tvCollects,tvContents;

            public ViewHolder(View itemView) {
                // Looks each view up once per row so binding reuses the references.
                super(itemView);
                img_head= itemView.findViewById(R.id.bga_video_head);
                img_thumb = itemView.findViewById(R.id.img_thumb);
                rootView = itemView.findViewById(R.id.root_view);
                txvVideo = itemView.findViewById(R.id.txv_video);
                tvComment = itemView.findViewById(R.id.tv_pinglun);
                tvCollects = itemView.findViewById(R.id.tv_shoucang);
                tvZan = itemView.findViewById(R.id.tv_dianzan);
                tvContents = itemView.findViewById(R.id.tv_video_contents);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Appends three fixed addresses, growing the list from 4 to 7 on the first call.
        urlList.add("http://videos.example/public/attachment/201811/26/09/5bfb4c55633c9.mp4");
        urlList.add("http://videos.example/public/attachment/201803/100651/201803150920130302.mp4");
        urlList.add("http://videos.example/public/attachment/201803/100651/201803141625005241.mp4");
        // Ends the loading state at once so autoLoadMore can fire again on a later page.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * 点赞
     */
    private void zan(String url, final boolean isZan, int talkId, final TextView tvZan){
        // Without a network it only shows a toast; no dialog opens and no request is sent.
        if (!NetworkUtils.isConnected()){
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        // The loading dialog is dismissed in both onSuccess and onError.
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post(url)
                .params("token",token)
                .params("id",talkId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("点赞/取消点赞:"+response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A body without a code field changes nothing; "1" is success, "401"
                            // starts re-login, and any other code shows the server's msg when
                            // present.
                            if (jsonObject.has("code")){
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        // The state is flipped from the view's current value, not
                                        // set from isZan.
                                        tvZan.setSelected(!tvZan.isSelected());
                                        // Non-numeric text throws here; the catch below leaves the
                                        // view unchanged.
                                        int num=Integer.parseInt(tvZan.getText().toString());
                                        if (isZan){
                                            num++;
                                        }else{
                                            num--;
                                        }
                                        tvZan.setText(num+"");
                                        break;
                                    case "401":
                                        LoginOutUtils.reLogin(PersonVideoActivity.this);
                                        break;
                                    default:
                                        if (jsonObject.has("msg")){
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
                        LogUtils.e("点赞出错:"+response.code());
                    }
                });


    }

    /**
     * 收藏 取消收藏
     */
    private void collect(String url, final boolean isCollect, int talkId, final TextView tvCollect){
        if (!NetworkUtils.isConnected()){
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        // Dismissed again on both success and error paths.
        Loadingdialog.show(this);
        String token = SPUtils.getInstance().getString("token");
        OkGo.<String>post(url)
                .params("token",token)
                .params("id",talkId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Loadingdialog.dismiss();
                        LogUtils.i("收藏/取消收藏:"+response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")){
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        // Flips from the current state, matching the endpoint
                                        // chosen by the click handler.
                                        tvCollect.setSelected(!tvCollect.isSelected());
                                        int collect_num=Integer.parseInt(tvCollect.getText().toString());
                                        if (isCollect){
                                            collect_num++;
                                        }else{
                                            collect_num--;
                                        }
                                        tvCollect.setText(collect_num+"");
                                        break;
                                    case "401":
                                        LoginOutUtils.reLogin(PersonVideoActivity.this);
                                        break;
                                    default:
                                        if (jsonObject.has("msg")){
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
                        LogUtils.e("收藏出错:"+response.code());
                    }
                });


    }

    /**
     * 获取帖子详情 判断点赞收藏 评论
     */
    private void getTalkDetail(final int talkId, final TextView tvZan, final TextView tvCollect){
        if (!NetworkUtils.isConnected()){
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        String token = SPUtils.getInstance().getString("token");
        // The talk is identified by subject 1 and subject_id, not by an id parameter.
        OkGo.<String>post("https://api.example/api/talks/detail")
                .params("token",token)
                .params("subject",1)
                .params("subject_id",talkId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.i("众说详情:"+response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.has("code")){
                                String code = jsonObject.getString("code");
                                switch (code) {
                                    case "1":
                                        // If the row was rebound meanwhile, e.g. its tag is 8
                                        // while this reply is for talk 5, the reply is ignored;
                                        // talkId is boxed so equals compares it with the Integer
                                        // tag.
                                        if (!Integer.valueOf(talkId).equals(tvZan.getTag())){
                                            break;
                                        }
                                        // The body is parsed a second time, now with Gson into the
                                        // typed bean.
                                        TalkDetailbean talkDetailbean=GsonUtils.fromJson(response.body(),TalkDetailbean.class);
                                        TalkDetailbean.DataBeanX dataBeanX=talkDetailbean.getData();
                                        TalkDetailbean.DataBeanX.DetailBean detailBean=dataBeanX.getDetail();
                                        dataBeanX.getDiscuss();
                                        detailBean.getFollow();
                                        int zans = detailBean.getZans();
                                        int collects = detailBean.getCollects();
                                        int collects_total = detailBean.getCollect_total();
                                        detailBean.getDiscuss_total();
                                        int zans_total = detailBean.getZans_total();
                                        // Server totals replace whatever counts the row showed.
                                        tvCollect.setText(""+collects_total);
                                        tvZan.setText(""+zans_total);
                                        // Only 0 and 1 change the state; any other value leaves
                                        // the current selection.
                                        if (zans==0){
                                            tvZan.setSelected(false);
                                        }else if (zans==1){
                                            tvZan.setSelected(true);
                                        }
                                        if (collects==0){
                                            tvCollect.setSelected(false);
                                        }else if (collects==1){
                                            tvCollect.setSelected(true);
                                        }
                                        break;
                                    case "401":
                                        // The flag is set before re-login starts.
                                        shouldget=true;
                                        LoginOutUtils.reLogin(PersonVideoActivity.this);
                                        break;
                                    default:
                                        if (jsonObject.has("msg")){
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
                        // Dismiss runs here even though this request never showed the dialog.
                        Loadingdialog.dismiss();
                        LogUtils.e("接口出错:"+response.code());
                    }
                });
    }
}
