/*
 * Binds one reply under an activity comment: the author's name, followed by a colon, and the reply
 * text. The name comes from the user's name field, or from the mobile number passed through
 * MobileUtils.settingphone when that field is null or empty.
 */
package com.evrotix.ruex.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.HuodongDetailBean;
import com.songtao.lstutil.utils.MobileUtils;

public class HuodongReplyAdapter extends BGARecyclerViewAdapter<HuodongDetailBean.DataBeanX.DiscussBean.DataBean.ReplyBean> {

    public HuodongReplyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_reply);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HuodongDetailBean.DataBeanX.DiscussBean.DataBean.ReplyBean model) {

        HuodongDetailBean.DataBeanX.DiscussBean.DataBean.ReplyBean.UserBeanX user = model.getUser();

        String avatar = user.getAvatar();
        String uername2 = user.getName();
        String uername1 = user.getMobile();
        String contents = model.getContents();

        // For example, a name "Li" gives "Li:". An empty name and mobile "13800000000" give
        // settingphone's result followed by ":".
        if (TextUtils.isEmpty(uername2)) {
            helper.setText(R.id.tv_reply_nickname, MobileUtils.settingphone(uername1) + ":");
        } else {
            helper.setText(R.id.tv_reply_nickname, uername2 + ":");
        }
        helper.setText(R.id.tv_reply_content, contents);
    }

}
