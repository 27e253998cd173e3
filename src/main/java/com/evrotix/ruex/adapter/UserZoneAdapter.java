/*
 * Binds one user's talks into the item_user_zone layout, showing the text, creation date, like
 * count and a picture or video cover chosen by type, and opens the matching detail screen on tap.
 * Unlike the topic list, each item here is the talk itself, so fields are read straight from the
 * model and no author name is set.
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
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.UserZoneBean;
import com.evrotix.ruex.smallvideo.DouVIdeoActivity;
import com.evrotix.ruex.ui.activity.TalkDetailsActivity;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.view.RoundCornerImageView;

import java.util.List;

public class UserZoneAdapter extends BGARecyclerViewAdapter<UserZoneBean.DataBeanX.TalksBean.DataBean> implements BGAOnRVItemClickListener {


    public UserZoneAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_user_zone);
        setOnRVItemClickListener(this);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserZoneBean.DataBeanX.TalksBean.DataBean model) {
        RoundCornerImageView img_img = (RoundCornerImageView) helper.getImageView(R.id.img_luntan_img);
        RoundCornerImageView img_video = (RoundCornerImageView) helper.getImageView(R.id.img_luntan_video);
        ImageView img_type = helper.getImageView(R.id.img_luntan_type);
        BGAImageView img_head = (BGAImageView) helper.getImageView(R.id.img_luntan_head);
        TextView tv_title = helper.getTextView(R.id.tv_luntan_title);
        TextView tv_time = helper.getTextView(R.id.tv_luntan_time);
        TextView tv_count = helper.getTextView(R.id.tv_collect_count);


        int type = model.getType();//1是视频  2是图片
        List<String> paths = model.getPaths();//图片地址
        String contents = model.getContents();
        int zans_total = model.getZans_total();

        tv_title.setText(contents);
        // substring(0, 10) keeps the first ten characters of created_at; a value shorter than ten
        // characters throws StringIndexOutOfBoundsException.
        tv_time.setText(model.getCreated_at().substring(0, 10));
        // The count is turned into text so that setText does not treat the int as a resource id.
        tv_count.setText(zans_total + "");

        if (type == 2) {//图片类型
            img_img.setVisibility(View.VISIBLE);
            img_video.setVisibility(View.GONE);
            img_type.setImageResource(R.drawable.tupian);

            // Only the first path is shown, joined to the uploads prefix.
            if (paths != null && paths.size() > 0) {
                ImageLoadUtil.loadImage(mContext, "https://app.forum.example/uploads/" + paths.get(0), img_img);
            }


        } else if (type == 1) {//1是视频
            img_img.setVisibility(View.GONE);
            img_video.setVisibility(View.VISIBLE);
            img_type.setImageResource(R.drawable.shipin);
            // The cover path is passed unchanged; when there is none, nothing is loaded into
            // img_video.
            if (paths != null && paths.size() > 0) {//有图片
                ImageLoadUtil.loadImage(mContext, paths.get(0), img_video);
            }
        }


    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

        // Each field is read from the tapped item in getData(), so position must be within the
        // list.
        List<UserZoneBean.DataBeanX.TalksBean.DataBean> data = getData();

        int type = data.get(position).getType();
        int talkid = data.get(position).getId();
        int tagsid = data.get(position).getTags_id();
        // getUid() supplies the author's id here, which is sent below as videouserid.
        int userid = data.get(position).getUid();

        if (type == 2) {
            Intent intent = new Intent(mContext, TalkDetailsActivity.class);
            intent.putExtra("talkid", talkid + "");
            ActivityUtils.startActivity(intent);
        }
        // Video talks pass the talk, tag and author ids as strings; no theme id is sent from this
        // list, unlike TopicListAdapter.
        if (type == 1) {
            Intent intent = new Intent(mContext, DouVIdeoActivity.class);
            intent.putExtra("talkid", talkid + "");
            intent.putExtra("tagsid", tagsid + "");
            intent.putExtra("videouserid", userid + "");
            LogUtils.i("userid:" + userid);
            ActivityUtils.startActivity(intent);
        }


    }

}
