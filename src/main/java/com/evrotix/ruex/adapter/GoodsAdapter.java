/*
 * Binds product rows: the first banner image, the name, and the price with a yen prefix.
 */
package com.evrotix.ruex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.GoodsBean.DataBeanX.DataBean;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.view.RoundCornerImageView;

import java.util.List;

public class GoodsAdapter extends BGARecyclerViewAdapter<DataBean> {
    public GoodsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_home_goods);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DataBean model) {
        RoundCornerImageView goods = (RoundCornerImageView) helper.getImageView(R.id.img_goods);
        List<String> imgs = model.getImgs_banner();
        // Clearing the image when there are no banners keeps a recycled row from showing the
        // previous product's picture.
        if (imgs != null && imgs.size() > 0) {
            String pic = imgs.get(0);
            ImageLoadUtil.loadImage(mContext, "https://app.shop.example/uploads/" + pic, goods);
        } else {
            goods.setImageDrawable(null);
        }
        helper.setText(R.id.tv_goods_title, "" + model.getName());
        // A product price of 12.5 shows as "¥ 12.5".
        helper.setText(R.id.tv_goods_price, "¥ " + model.getProduct_price());


    }
}
