/*
 * Shows mixed picture and video items in the item_home_chat layout. On a tap it opens the detail
 * screen for a picture, or the video player with the whole set of video items. The constructor
 * stores a next-page address and a flag; setUrl replaces the address, so later taps forward
 * whatever value was set last. fillData builds each row from the bean's flat fields, and
 * onRVItemClick hands DouVIdeoActivity the filtered list together with that address and flag.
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
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.VideoListBean;
import com.evrotix.ruex.smallvideo.DouVIdeoActivity;
import com.evrotix.ruex.ui.activity.TalkDetailsActivity;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.utils.MobileUtils;
import com.songtao.lstutil.view.RoundCornerImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends BGARecyclerViewAdapter<VideoListBean> implements BGAOnRVItemClickListener {

    /**
     * Next-page address forwarded to DouVIdeoActivity under "nextpageurl"; it may be changed after
     * construction through setUrl.
     */
    private String nextpageurl;
    /**
     * Integer passed through unchanged as the "videoflag" extra.
     */
    private int flag;

    public VideoListAdapter(RecyclerView recyclerView, String url, int flag) {
        super(recyclerView, R.layout.item_home_chat);
        setOnRVItemClickListener(this);
        this.nextpageurl = url;
        this.flag = flag;
    }

    public void setUrl(String url) {
        this.nextpageurl = url;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VideoListBean model) {
        RoundCornerImageView img_img = (RoundCornerImageView) helper.getImageView(R.id.img_luntan_img);
        RoundCornerImageView img_video = (RoundCornerImageView) helper.getImageView(R.id.img_luntan_video);
        ImageView img_type = helper.getImageView(R.id.img_luntan_type);
        BGAImageView img_head = (BGAImageView) helper.getImageView(R.id.img_luntan_head);
        TextView tv_title = helper.getTextView(R.id.tv_luntan_title);
        TextView tv_nickname = helper.getTextView(R.id.tv_luntan_nickname);
        TextView tv_count = helper.getTextView(R.id.tv_collect_count);


        int type = model.getType();//1是视频  2是图片
        List<String> paths = model.getPaths();//图片地址
        String contents = model.getContent();
        int zans_total = model.getZans_total();

        String avatar = model.getAvatar();

        String nickname = model.getName();
        String mobile = model.getMobile();

        // A null or empty name falls back to the settingphone form of the mobile number.
        if (TextUtils.isEmpty(nickname)) {//昵称为空，就用手机号
            tv_nickname.setText(MobileUtils.settingphone(mobile));
        } else {
            tv_nickname.setText(nickname);
        }


        tv_title.setText(contents + "");
        tv_count.setText(zans_total + "");

        ImageLoadUtil.loadAvatar(mContext, "https://app.forum.example/uploads/" + avatar, img_head);


        if (type == 2) {//图片类型
            img_img.setVisibility(View.VISIBLE);
            img_video.setVisibility(View.GONE);
            img_type.setImageResource(R.drawable.tupian);

            if (paths != null && paths.size() > 0) {
                ImageLoadUtil.loadImage(mContext, "https://app.forum.example/uploads/" + paths.get(0), img_img);
            }


        } else if (type == 1) {//1是视频
            img_img.setVisibility(View.GONE);
            img_video.setVisibility(View.VISIBLE);
            img_type.setImageResource(R.drawable.shipin);

            // Video cover paths are passed without the uploads prefix, unlike picture paths; with
            // no path, nothing is loaded.
            if (paths != null && paths.size() > 0) {//有图片
                ImageLoadUtil.loadImage(mContext, paths.get(0), img_video);
            }


        }


    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        List<VideoListBean> data = getData();
        VideoListBean videoListBean = getData().get(position);

        int type = videoListBean.getType();
        // The ids are already Strings in this bean, so they are put into the intent directly
        // without conversion.
        String tagsid = videoListBean.getTagsid();
        String talkid = videoListBean.getTalkid();
        String themeid = videoListBean.getThemeid();
        String userid = videoListBean.getUserid();

        if (type == 2) {
            Intent intent = new Intent(mContext, TalkDetailsActivity.class);
            intent.putExtra("talkid", talkid);
            ActivityUtils.startActivity(intent);
        }
        if (type == 1) {
            // The list keeps only type 1 items, in adapter order; for example, items typed [2, 1,
            // 2, 1] yield the second and fourth, so the tapped item's index in it differs from
            // position.
            List<VideoListBean> list = new ArrayList<>();
            for (VideoListBean bean : data) {
                if (bean.getType() == 1) {
                    list.add(bean);
                }
            }

            Intent intent = new Intent(mContext, DouVIdeoActivity.class);
            intent.putExtra("talkid", talkid);
            intent.putExtra("tagsid", tagsid);
            intent.putExtra("videouserid", userid);
            intent.putExtra("themeid", themeid);
            // The cast works because ArrayList is Serializable; every VideoListBean must be
            // serializable too, or writing the extra fails.
            intent.putExtra("listdata", (Serializable) list);
            intent.putExtra("nextpageurl", nextpageurl);
            // Both values come from the fields, so they reflect the latest setUrl call rather than
            // the address given at construction.
            intent.putExtra("videoflag", flag);
            ActivityUtils.startActivity(intent);
        }


    }


}
