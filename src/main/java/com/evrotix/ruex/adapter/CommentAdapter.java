/*
 * Binds one comment per row: the author's avatar and name, the text, the time, the like count and
 * like state, and a nested list of replies inside a bubble. Each bind builds a fresh layout
 * manager and a fresh ReplyAdapter for the nested RecyclerView, so a recycled row never keeps an
 * earlier comment's replies.
 */
package com.evrotix.ruex.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.daasuu.bl.BubbleLayout;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.TalkDetailbean.DataBeanX.DiscussBean.DataBean;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.utils.MobileUtils;

import java.util.List;

public class CommentAdapter extends BGARecyclerViewAdapter<DataBean> {


    public CommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_comment);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DataBean model) {
        DataBean.UserBeanX user = model.getUser();
        int zans_total = model.getZans_total();
        int zans = model.getZans();
        String contents = model.getContents();
        String created_at = model.getCreated_at();
        String avatar = user.getAvatar();
        // The name starts as the MobileUtils.settingphone form of the mobile number and is
        // replaced by the nickname when that is non-empty.
        String displayName = MobileUtils.settingphone(user.getMobile());
        if (!TextUtils.isEmpty(user.getNickname())) {
            displayName = user.getNickname();
        }


        BGAImageView bga_comment_head = (BGAImageView) helper.getImageView(R.id.bga_comment_head);
        TextView tv_comment_zan = helper.getTextView(R.id.tv_comment_zan);
        RecyclerView recycle_replay = helper.getView(R.id.recycle_replay);
        // A new layout manager is set on every bind, replacing the one the recycled row had.
        recycle_replay.setLayoutManager(new LinearLayoutManager(mContext));
        tv_comment_zan.setText("" + zans_total);
        // The like state follows zans, not zans_total. A zans of 0 shows unselected, and any other
        // value, for example 1, shows selected.
        if (zans == 0) {
            tv_comment_zan.setSelected(false);
        } else {
            tv_comment_zan.setSelected(true);
        }


        helper.setText(R.id.tv_comment_contents, contents);
        helper.setText(R.id.tv_comment_time, created_at);
        helper.setText(R.id.tv_comment_username, displayName);

        ImageLoadUtil.loadAvatar(mContext, "https://app.shop.example/uploads/" + avatar, bga_comment_head);
        // Registers the like text as a child click target, so taps on it reach the adapter's
        // item-child click listener.
        helper.setItemChildClickListener(R.id.tv_comment_zan);

        List<DataBean.ReplyBean> reply = model.getReply();
        BubbleLayout bubblelayout = helper.getView(R.id.bubblelayout);

        // The bubble is hidden for null or empty replies. The adapter below is still set, with the
        // same, possibly null, list.
        if (reply == null || reply.size() == 0) {
            bubblelayout.setVisibility(View.GONE);
        } else {
            bubblelayout.setVisibility(View.VISIBLE);
        }

        ReplyAdapter replyAdapter = new ReplyAdapter(recycle_replay);
        replyAdapter.setData(reply);
        recycle_replay.setAdapter(replyAdapter);
    }


}
