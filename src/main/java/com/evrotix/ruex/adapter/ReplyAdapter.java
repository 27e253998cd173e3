/*
 * Binds one reply on a talk's detail page, showing "name:" and the reply text. The name is the
 * nickname, or the mobile number passed through MobileUtils.settingphone when the nickname is null
 * or empty.
 */
package com.evrotix.ruex.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.TalkDetailbean;
import com.songtao.lstutil.utils.MobileUtils;

public class ReplyAdapter extends BGARecyclerViewAdapter<TalkDetailbean.DataBeanX.DiscussBean.DataBean.ReplyBean> {

    public ReplyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_reply);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TalkDetailbean.DataBeanX.DiscussBean.DataBean.ReplyBean model) {

        TalkDetailbean.DataBeanX.DiscussBean.DataBean.ReplyBean.UserBeanXX user = model.getUser();

        String avatar = user.getAvatar();
        String uername2 = user.getNickname();
        String uername1 = user.getMobile();
        String contents = model.getContents();

        // For example, nickname "Wang" gives "Wang:". An empty nickname and mobile "13900000000"
        // give settingphone's result plus ":".
        if (TextUtils.isEmpty(uername2)) {
            helper.setText(R.id.tv_reply_nickname, MobileUtils.settingphone(uername1) + ":");
        } else {
            helper.setText(R.id.tv_reply_nickname, uername2 + ":");
        }
        helper.setText(R.id.tv_reply_content, contents);
    }

}
