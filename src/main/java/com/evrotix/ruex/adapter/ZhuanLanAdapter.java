/*
 * Binds talks into the item_zhuanlan layout with the author's name and avatar, the talk text, its
 * first picture and its like count. Tapping an item of type 2 opens TalkDetailsActivity; items of
 * any other type are shown but open nothing.
 */
package com.evrotix.ruex.adapter;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.TalkListBean;
import com.evrotix.ruex.ui.activity.TalkDetailsActivity;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.utils.MobileUtils;
import com.songtao.lstutil.view.RoundCornerImageView;

import java.util.List;

/**
 * 专栏
 */
public class ZhuanLanAdapter extends BGARecyclerViewAdapter<TalkListBean.DataBeanX.DataBean>
        implements BGAOnRVItemClickListener {


    public ZhuanLanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_zhuanlan);
        setOnRVItemClickListener(this);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TalkListBean.DataBeanX.DataBean model) {
        RoundCornerImageView img = (RoundCornerImageView) helper.getImageView(R.id.img_zhuanlan);
        BGAImageView img_head = (BGAImageView) helper.getImageView(R.id.bga_zhuanlan_head);
        TextView tv_contents = helper.getTextView(R.id.tv_zhuanlan_contents);
        TextView tv_nickname = helper.getTextView(R.id.tv_nickname);
        TextView tv_zan = helper.getTextView(R.id.tv_zhuanlan_zan);

        // getUser() is used unchecked, so each item needs a user.
        TalkListBean.DataBeanX.DataBean.UserBean user = model.getUser();

        String avatar = user.getAvatar();
        // The settingphone form is computed before the check and is used only when the nickname is
        // null or empty.
        String mobile = MobileUtils.settingphone(user.getMobile());
        String nickname = user.getNickname();
        String nicknamef = "";
        if (!TextUtils.isEmpty(nickname)) {//昵称可用
            nicknamef = nickname;
        } else {//昵称不可用，就用手机号
            nicknamef = mobile;
        }


        int zans_total = model.getZans_total();
        String contents = model.getContents();
        List<String> paths = model.getPaths();

        tv_nickname.setText(nicknamef + "");
        tv_contents.setText(contents + "");
        ImageLoadUtil.loadAvatar(mContext, "https://app.forum.example/uploads/" + avatar, img_head);


        // With no paths the image is set to null, leaving the row blank instead of showing the
        // picture it last held.
        if (paths != null && paths.size() > 0) {
            ImageLoadUtil.loadImage(mContext, "https://app.forum.example/uploads/" + paths.get(0), img);
        } else {
            img.setImageDrawable(null);
        }


        // The count is converted to text so that setText does not read it as a resource id.
        tv_zan.setText(zans_total + "");

    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // position indexes getData() directly and must be within the list.
        TalkListBean.DataBeanX.DataBean dataBean = getData().get(position);

        int type = dataBean.getType();
        int talkid = dataBean.getId();

        // Only type 2 starts an activity, with the talk id as a String extra; a video talk tapped
        // here does nothing.
        if (type == 2) {
            Intent intent = new Intent(mContext, TalkDetailsActivity.class);
            intent.putExtra("talkid", talkid + "");
            ActivityUtils.startActivity(intent);
        }

    }


}
