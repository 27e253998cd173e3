/*
 * Binds one hot product: its name, its price turned into text, and the first banner image.
 */
package com.evrotix.ruex.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.GoodsBean;
import com.songtao.lstutil.utils.ImageLoadUtil;

import java.util.List;

public class ShopHotAdapter extends BGARecyclerViewAdapter<GoodsBean.DataBeanX.DataBean> {

    public ShopHotAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shop_hot);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, GoodsBean.DataBeanX.DataBean model) {

        helper.setText(R.id.tv_hotgoods_title, model.getName());
        // The product price is turned into its string form as-is, with no formatting or currency
        // sign.
        helper.setText(R.id.tv_hotgoods_price, model.getProduct_price() + "");
        ImageView imageView = helper.getImageView(R.id.img_shop_hot);
        List<String> imgs_banner = model.getImgs_banner();
        // Only the first banner image is loaded.
        if (imgs_banner != null && imgs_banner.size() > 0) {
            String path = imgs_banner.get(0);
            ImageLoadUtil.loadImage(mContext, "https://app.carmall.example/uploads/" + path, imageView);
        } else {
            // With no banner images, the drawable is cleared so a recycled row does not keep
            // another product's picture.
            imageView.setImageDrawable(null);
        }

    }

}
