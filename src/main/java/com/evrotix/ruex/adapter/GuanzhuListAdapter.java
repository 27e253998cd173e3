/*
 * Binds a follow-list row: avatar, display name (the nickname, or else the settingphone form of
 * the mobile number) and signature. Tapping a row opens that user's zone page. The adapter
 * registers itself as its own row click listener in the constructor, so clicks need no outside
 * wiring.
 */
package com.evrotix.ruex.adapter;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.GuanzhuBean.DataBeanX.DataBean;
import com.evrotix.ruex.bean.GuanzhuBean.DataBeanX.DataBean.UserFromBean;
import com.evrotix.ruex.ui.activity.UserZoneActivity;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.utils.MobileUtils;

public class GuanzhuListAdapter extends BGARecyclerViewAdapter<DataBean> implements BGAOnRVItemClickListener {


    public GuanzhuListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_guanzhulist);
        setOnRVItemClickListener(this);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DataBean model) {
        BGAImageView img_guanzhu = (BGAImageView) helper.getImageView(R.id.bga_guanzhu);
        UserFromBean user_from = model.getUser_from();
        String displayName = MobileUtils.settingphone(user_from.getMobile());
        String avatar = user_from.getAvatar();


        String nickname = user_from.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            displayName = nickname;
        }

        helper.setText(R.id.tv_nickname, displayName);

        String sign_name = model.getUser_from().getSign_name();

        // A null or empty signature shows the nosign string resource instead.
        if (TextUtils.isEmpty(sign_name)) {
            helper.setText(R.id.tv_sign, mContext.getString(R.string.nosign));

        } else {
            helper.setText(R.id.tv_sign, sign_name);

        }


        ImageLoadUtil.loadAvatar(mContext, "https://app.shop.example/uploads/" + avatar, img_guanzhu);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Reads the id from the backing list at the clicked position. The extra is passed as a
        // string: id 42 becomes "42" under the key userid.
        int userid = getData().get(position).getUser_from().getId();
        Intent intent = new Intent(mContext, UserZoneActivity.class);
        intent.putExtra("userid", "" + userid);
        ActivityUtils.startActivity(intent);
    }
}
