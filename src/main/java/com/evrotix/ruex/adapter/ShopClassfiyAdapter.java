/*
 * Binds one shop category: its name and its icon, which is loaded with Glide from the uploads path
 * joined with the icon value.
 */
package com.evrotix.ruex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.photopicker.widget.BGAImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.ShopClassfiyBean;

public class ShopClassfiyAdapter extends BGARecyclerViewAdapter<ShopClassfiyBean.DataBean> {

    public ShopClassfiyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shopclassfiy);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ShopClassfiyBean.DataBean model) {

        String icons = model.getIcons();
        String name = model.getName();

        BGAImageView imgshopclassfiy = (BGAImageView) helper.getImageView(R.id.img_shop_classfiy);

        helper.setText(R.id.tv_shop_classfiy, name);
        // The icon is fitted inside the view without a fade-in, and the white circle shape shows
        // both while loading and when the load fails.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.fitCenter()
                .dontAnimate()
                .placeholder(R.drawable.shape_white_circle)
                .error(R.drawable.shape_white_circle);

        // DiskCacheStrategy.RESOURCE stores only the decoded, transformed image on disk, not the
        // downloaded source data.
        Glide.with(mContext)
                .load("https://app.carmall.example/uploads/" + icons)
                .apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imgshopclassfiy);


    }

}
