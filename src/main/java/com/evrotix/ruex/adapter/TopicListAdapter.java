/*
 * Binds topic rows, each pairing a talk with its author, into the item_home_chat layout, and opens
 * a detail screen when a row is tapped. fillData sets the title, author name, like count and
 * avatar, then picks the image slot from the talk's type. onRVItemClick reads that same type from
 * the tapped item and starts TalkDetailsActivity for 2 or DouVIdeoActivity for 1. Both methods
 * read getData(), so the list the adapter holds decides both what is shown and what is opened.
 */
package com.evrotix.ruex.adapter;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.TopicListBean;
import com.evrotix.ruex.smallvideo.DouVIdeoActivity;
import com.evrotix.ruex.ui.activity.TalkDetailsActivity;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.view.RoundCornerImageView;

import java.util.List;

public class TopicListAdapter extends BGARecyclerViewAdapter<TopicListBean.DataBeanX.DataBean> implements BGAOnRVItemClickListener {


    public TopicListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_home_chat);
        // The adapter registers itself as the row click listener, so taps arrive in onRVItemClick
        // below.
        setOnRVItemClickListener(this);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TopicListBean.DataBeanX.DataBean model) {
        RoundCornerImageView img_img = (RoundCornerImageView) helper.getImageView(R.id.img_luntan_img);
        RoundCornerImageView img_video = (RoundCornerImageView) helper.getImageView(R.id.img_luntan_video);
        ImageView img_type = helper.getImageView(R.id.img_luntan_type);
        BGAImageView img_head = (BGAImageView) helper.getImageView(R.id.img_luntan_head);
        TextView tv_title = helper.getTextView(R.id.tv_luntan_title);
        TextView tv_nickname = helper.getTextView(R.id.tv_luntan_nickname);
        TextView tv_count = helper.getTextView(R.id.tv_collect_count);


        // getTalks() and getUser() are dereferenced without checks, so every item must carry both
        // objects.
        TopicListBean.DataBeanX.DataBean.TalksBean talks = model.getTalks();
        int type = talks.getType();//1是视频  2是图片
        List<String> paths = talks.getPaths();//图片地址
        String contents = talks.getContents();
        int zans_total = talks.getZans_total();
        TopicListBean.DataBeanX.DataBean.UserBean user = model.getUser();

        String avatar = user.getAvatar();
        String name = user.getName();

        tv_title.setText(contents);
        tv_nickname.setText(name);
        // Concatenating with an empty string turns the int count into text; setText(int) would
        // instead read it as a string resource id.
        tv_count.setText(zans_total + "");

        // The stored avatar value is appended to the uploads prefix to form the address passed to
        // the loader.
        ImageLoadUtil.loadAvatar(mContext, "https://app.forum.example/uploads/" + avatar, img_head);

        // Type 2 shows img_img with the tupian icon and hides the video slot; only the first path
        // is loaded, even when several exist.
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
            if (paths != null && paths.size() > 0) {//有图片
                LogUtils.i("有图片");
                // Unlike the picture branch, the video cover path is passed unchanged, without the
                // uploads prefix.
                ImageLoadUtil.loadImage(mContext, paths.get(0), img_video);
            } else {//没图片
                // With no cover path, the white color resource is loaded so a recycled row does
                // not keep a previous cover.
                Glide.with(mContext).load(R.color.white).into(img_video);
            }

        }


    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // position indexes getData() directly, so it must be within the current list size.
        TopicListBean.DataBeanX.DataBean dataBean = getData().get(position);

        TopicListBean.DataBeanX.DataBean.TalksBean talks = dataBean.getTalks();
        int tags_id = talks.getTags_id();
        int type = talks.getType();
        int talkid = dataBean.getId();
        int userid = dataBean.getUser().getId();
        int themeid = dataBean.getTheme_id();


        // A picture talk opens TalkDetailsActivity with just its id, put as a String extra through
        // concatenation, so id 57 is sent as "57".
        if (type == 2) {
            Intent intent = new Intent(mContext, TalkDetailsActivity.class);
            intent.putExtra("talkid", talkid + "");
            ActivityUtils.startActivity(intent);
        }
        // A video talk also passes its tag id, the author's user id as videouserid and the theme
        // id, all as strings; a type other than 1 or 2 starts nothing.
        if (type == 1) {
            Intent intent = new Intent(mContext, DouVIdeoActivity.class);
            intent.putExtra("talkid", talkid + "");
            intent.putExtra("tagsid", tags_id + "");
            intent.putExtra("videouserid", userid + "");
            intent.putExtra("themeid", themeid + "");
            ActivityUtils.startActivity(intent);
        }


    }


}
