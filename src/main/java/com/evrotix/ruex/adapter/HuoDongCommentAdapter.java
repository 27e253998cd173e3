/*
 * Binds one activity comment per row: it shows the author's name and avatar, the like count and
 * whether the viewer has liked it, the text and time, and a nested list of replies. Each bind
 * builds a fresh HuodongReplyAdapter for that comment's replies and attaches it to the row's inner
 * RecyclerView. The like view is registered for item-child clicks, so a listener set on this
 * adapter elsewhere receives the taps.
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
import com.evrotix.ruex.bean.HuodongDetailBean;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.utils.MobileUtils;

import java.util.List;

public class HuoDongCommentAdapter extends BGARecyclerViewAdapter<HuodongDetailBean.DataBeanX.DiscussBean.DataBean> {

    public HuoDongCommentAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_comment);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HuodongDetailBean.DataBeanX.DiscussBean.DataBean model) {
        HuodongDetailBean.DataBeanX.DiscussBean.DataBean.UserBean user = model.getUser();
        int zans_total = model.getZans_total();
        int zans = model.getZans();
        String contents = model.getContents();
        String created_at = model.getCreated_at();

        // The name falls back to the mobile number, passed through MobileUtils.settingphone, only
        // when the nickname is null or empty. For example, a nickname "" with mobile "13800000000"
        // shows settingphone's result for that number.
        String avator = user.getAvatar();
        String uername1 = MobileUtils.settingphone(user.getMobile());
        String uername2 = user.getNickname();
        String username = "";
        if (TextUtils.isEmpty(uername2)) {
            username = uername1;
        } else {
            username = uername2;
        }

        BGAImageView imageView = (BGAImageView) helper.getImageView(R.id.bga_comment_head);
        TextView zan_tv = helper.getTextView(R.id.tv_comment_zan);


        RecyclerView recycle_replay = helper.getView(R.id.recycle_replay);

        // A new LinearLayoutManager is set on each bind, because recycled rows reuse the same
        // inner RecyclerView.
        recycle_replay.setLayoutManager(new LinearLayoutManager(mContext));

        zan_tv.setText(zans_total + "");

        // The selected state drives the like icon: any nonzero zans value counts as liked, and
        // zans_total is shown as the count.
        if (zans == 0) {
            zan_tv.setSelected(false);
        } else {
            zan_tv.setSelected(true);
        }
        helper.setText(R.id.tv_comment_contents, contents);
        helper.setText(R.id.tv_comment_time, created_at);
        helper.setText(R.id.tv_comment_username, username);

        ImageLoadUtil.loadAvatar(mContext, "https://app.carmall.example/uploads/" + avator, imageView);

        // Tap events on the like view reach the adapter's item-child click listener with this
        // row's position.
        helper.setItemChildClickListener(R.id.tv_comment_zan);

        List<HuodongDetailBean.DataBeanX.DiscussBean.DataBean.ReplyBean> reply = model.getReply();
        BubbleLayout bubblelayout = (BubbleLayout) helper.getView(R.id.bubblelayout);
        // The reply bubble is hidden when the reply list is null or empty, so a recycled row does
        // not keep a previous comment's bubble.
        if (reply == null || reply.size() == 0) {
            bubblelayout.setVisibility(View.GONE);
        } else {
            bubblelayout.setVisibility(View.VISIBLE);
        }
        // Each bind replaces the inner adapter, so the nested list always shows this comment's
        // replies, not those of the row's last comment.
        HuodongReplyAdapter huodongReplyAdapter = new HuodongReplyAdapter(recycle_replay);
        huodongReplyAdapter.setData(reply);
        recycle_replay.setAdapter(huodongReplyAdapter);
    }

}
