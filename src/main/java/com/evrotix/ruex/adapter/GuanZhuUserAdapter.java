/*
 * Binds a followed-user row with an avatar and a display name, both taken from the item's
 * user_from record. It only displays data and handles no clicks.
 */
package com.evrotix.ruex.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.GuanzhuBean.DataBeanX.DataBean;
import com.evrotix.ruex.bean.GuanzhuBean.DataBeanX.DataBean.UserFromBean;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.utils.MobileUtils;

public class GuanZhuUserAdapter extends BGARecyclerViewAdapter<DataBean> {


    public GuanZhuUserAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_guanzhuuser);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DataBean model) {
        BGAImageView img_guanzhu_user = (BGAImageView) helper.getImageView(R.id.bga_guanzhu_user);
        UserFromBean user_from = model.getUser_from();
        // Starts with the settingphone form of the mobile number; a non-empty nickname replaces it
        // below.
        String displayName = MobileUtils.settingphone(user_from.getMobile());
        String avatar = user_from.getAvatar();


        String nickname = user_from.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            displayName = nickname;
        }

        helper.setText(R.id.tv_guanzhu_user,  displayName);
        // The avatar path is appended to the uploads base URL, and ImageLoadUtil does the loading.
        ImageLoadUtil.loadAvatar(mContext, "https://app.shop.example/uploads/" + avatar, img_guanzhu_user);
    }
}
