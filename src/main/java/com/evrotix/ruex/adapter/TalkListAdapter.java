/*
 * Shows forum posts, each with author, text, like count and a picture or video thumbnail, and
 * routes taps by post type. Picture posts open TalkDetailsActivity by id. Video posts open
 * DouVIdeoActivity with the post's ids, every video post currently loaded, and the stored
 * next-page URL, so that screen can page on from where the list stopped. The URL comes from the
 * constructor or from setUrl, and must be set before a video tap to be passed along.
 */
package com.evrotix.ruex.adapter;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.TalkListBean;
import com.evrotix.ruex.smallvideo.DouVIdeoActivity;
import com.evrotix.ruex.ui.activity.TalkDetailsActivity;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.utils.MobileUtils;
import com.songtao.lstutil.view.RoundCornerImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalkListAdapter extends BGARecyclerViewAdapter<TalkListBean.DataBeanX.DataBean> implements BGAOnRVItemClickListener {
    /**
     * Passed unchanged to the video screen under "nextpageurl". It stays null if neither the
     * two-argument constructor nor setUrl supplied it.
     */
    private String nextpageurl;

    public TalkListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_home_chat);
        setOnRVItemClickListener(this);
    }

    public TalkListAdapter(RecyclerView recyclerView, String nextpageurl) {
        super(recyclerView, R.layout.item_home_chat);
        setOnRVItemClickListener(this);
        this.nextpageurl = nextpageurl;
    }

    /**
     * Call this after loading a new page so later video taps carry the latest next-page URL.
     */
    public void setUrl(String nextpageurl) {
        this.nextpageurl = nextpageurl;
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TalkListBean.DataBeanX.DataBean model) {

        RoundCornerImageView pictype = (RoundCornerImageView) helper.getImageView(R.id.img_luntan_img);
        RoundCornerImageView videotype = (RoundCornerImageView) helper.getImageView(R.id.img_luntan_video);
        ImageView type = helper.getImageView(R.id.img_luntan_type);
        BGAImageView head = (BGAImageView) helper.getImageView(R.id.img_luntan_head);
        TextView title = helper.getTextView(R.id.tv_luntan_title);
        TextView username = helper.getTextView(R.id.tv_luntan_nickname);
        TextView collect_count = helper.getTextView(R.id.tv_collect_count);

        int datatype = model.getType();// 1视频 2图片
        List<String> paths = model.getPaths();


        String contents = model.getContents();
        int zans_total = model.getZans_total();


        TalkListBean.DataBeanX.DataBean.UserBean user = model.getUser();
        // With a null user, the name and avatar are cleared and only the title and like count are set.
        if (user != null) {
            String avatar = user.getAvatar();
            String uername2 = user.getNickname();
            String uername1 = user.getMobile();
            // The name falls back to the mobile number, through MobileUtils.settingphone, when the
            // nickname is null or empty.
            if (TextUtils.isEmpty(uername2)) {
                username.setText(MobileUtils.settingphone(uername1));
            } else {
                username.setText(uername2);
            }
            title.setText(contents);
            collect_count.setText(zans_total + "");
            ImageLoadUtil.loadAvatar(mContext, "https://app.carmall.example/uploads/" + avatar, head);
        } else {
            username.setText("");
            title.setText(contents);
            collect_count.setText(zans_total + "");
            head.setImageDrawable(null);
        }


        // Type 2 shows the picture view and type 1 the video view. Any other type changes neither
        // view, so a recycled row keeps the previous post's visibility and type icon.
        if (datatype == 2) {
            pictype.setVisibility(View.VISIBLE);
            videotype.setVisibility(View.GONE);
            type.setImageResource(R.drawable.tupian);

            if (paths != null && paths.size() > 0) {
                String s = paths.get(0);
                // Picture paths are relative, so the uploads prefix is added to them.
                ImageLoadUtil.loadImage(mContext, "https://app.carmall.example/uploads/" + s, pictype);
            }
        } else if (datatype == 1) {
            pictype.setVisibility(View.GONE);
            videotype.setVisibility(View.VISIBLE);
            type.setImageResource(R.drawable.shipin);

            if (paths != null && paths.size() > 0) {
                String s = paths.get(0);
                // The video thumbnail path is passed to the loader as-is, with no uploads prefix.
                ImageLoadUtil.loadImage(mContext, s, videotype);
            }
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

        List<TalkListBean.DataBeanX.DataBean> dbs = getData();
        TalkListBean.DataBeanX.DataBean dataBeanoId = dbs.get(position);
        List<String> paths = dataBeanoId.getPaths();
        // Rows with no paths only show a toast and open nothing, whatever their type.
        if (paths != null && paths.size() != 0) {

            int tags_id = dataBeanoId.getTags_id();
            int datatype = dataBeanoId.getType();// 1视频 2图片
            int datatalkid = dataBeanoId.getId();
            // As in fillData, getUser() may be null.
            TalkListBean.DataBeanX.DataBean.UserBean videouser = dataBeanoId.getUser();


            if (datatype == 2) {
                //图片
                Intent intent = new Intent(mContext, TalkDetailsActivity.class);
                intent.putExtra("talkid", datatalkid + "");
                ActivityUtils.startActivity(intent);
            }

            if (datatype == 1) {
                //视频
                List<TalkListBean.DataBeanX.DataBean> daotastamp = new ArrayList<TalkListBean.DataBeanX.DataBean>();
                for (TalkListBean.DataBeanX.DataBean s : dbs) {
                    if (s.getType() == 1) {
                        daotastamp.add(s);
                    }

                }

                Intent intent = new Intent(mContext, DouVIdeoActivity.class);
                intent.putExtra("talkid", datatalkid + "");
                intent.putExtra("tagsid", tags_id + "");
                // The user id becomes a string, or is null when the post has no user.
                intent.putExtra("videouserid", videouser != null ? videouser.getId() + "" : null);
                // The ArrayList is sent as a Serializable extra, so the post objects it holds must
                // be serializable for the intent to carry them.
                intent.putExtra("listdata", (Serializable) daotastamp);
                intent.putExtra("nextpageurl", nextpageurl);
                ActivityUtils.startActivity(intent);
            }
        } else {
            ToastUtils.showShort("path为空");
        }

    }
}
