/*
 * Binds hot-activity rows with the first image, name, content, browse count and creation time.
 * Tapping a row opens the activity detail page for that item. The adapter registers itself as its
 * own row click listener in the constructor.
 */
package com.evrotix.ruex.adapter;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.HomeHotBean.DataBeanX.DataBean;
import com.evrotix.ruex.ui.activity.HuodongDetailActivity;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.view.RoundCornerImageView;

import java.util.List;

public class HomeHotAdapter extends BGARecyclerViewAdapter<DataBean> implements BGAOnRVItemClickListener {


    public HomeHotAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_home_hot);
        setOnRVItemClickListener(this);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DataBean model) {
        RoundCornerImageView img_item_hot = (RoundCornerImageView) helper.getImageView(R.id.img_item_hot);
        List<String> imgs = model.getImgs();
        // Clearing the image when there are no images keeps a recycled row from showing the
        // previous item's picture.
        if (imgs != null && imgs.size() > 0) {
            ImageLoadUtil.loadImage(mContext, "https://app.shop.example/uploads/" + imgs.get(0), img_item_hot);
        } else {
            img_item_hot.setImageDrawable(null);
        }
        helper.setText(R.id.tv_title_item_hot, model.getName());
        // Concatenating with an empty string turns these values into text, so a null shows as the
        // word null.
        helper.setText(R.id.tv_content_item_hot, "" + model.getContent());
        helper.setText(R.id.tv_count_item_hot, "" + model.getBrowse_total());
        helper.setText(R.id.tv_time_item_hot, "" + model.getCreated_at());


    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The id is turned into a string and passed under the key huodongid: id 7 becomes "7".
        String id = "" + getData().get(position).getId();

        Intent intent = new Intent(mContext, HuodongDetailActivity.class);
        intent.putExtra("huodongid", id);
        ActivityUtils.startActivity(intent);

    }
}
