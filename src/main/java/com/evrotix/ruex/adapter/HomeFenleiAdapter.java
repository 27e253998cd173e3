/*
 * Binds category grid cells with a name and an icon loaded through Glide. The last cell is turned
 * into a fixed 更多 entry with a bundled drawable. Both branches use the same options: fit-center,
 * no animation, a white circle as placeholder and error image, and disk caching of the decoded
 * resource.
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
import com.evrotix.ruex.bean.NavigationBean.DataBean.ChildrenBean;

public class HomeFenleiAdapter extends BGARecyclerViewAdapter<ChildrenBean> {
    public HomeFenleiAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_shopclassfiy);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ChildrenBean model) {
        BGAImageView img_shop_classfiy = (BGAImageView) helper.getImageView(R.id.img_shop_classfiy);
        //最后一个是更多
        if (position == getData().size() - 1) {
            helper.setText(R.id.tv_shop_classfiy, "更多");

            RequestOptions options = new RequestOptions().fitCenter()
                    .dontAnimate()
                    .placeholder(R.drawable.shape_white_circle)
                    .error(R.drawable.shape_white_circle);

            Glide.with(mContext)
                    .load(R.drawable.gengduo)
                    .apply(options.diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(img_shop_classfiy);
        } else {
            String icons = model.getIcons();
            helper.setText(R.id.tv_shop_classfiy, model.getName());

            RequestOptions options = new RequestOptions().fitCenter()
                    .dontAnimate()
                    .placeholder(R.drawable.shape_white_circle)
                    .error(R.drawable.shape_white_circle);

            Glide.with(mContext)
                    .load("https://app.shop.example/uploads/" + icons)
                    .apply(options.diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(img_shop_classfiy);

        }

    }
}
