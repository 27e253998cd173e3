/*
 * Binds one topic row: its image, name, description and "N人参与" count. A divider above the row is
 * shown on every row except the first.
 */
package com.evrotix.ruex.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.TopicBean;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.view.RoundCornerImageView;

public class TopicAdapter extends BGARecyclerViewAdapter<TopicBean.DataBeanX.DataBean> {

    public TopicAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic_bean);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TopicBean.DataBeanX.DataBean model) {

        RoundCornerImageView img_topic = (RoundCornerImageView) helper.getImageView(R.id.img_topic);

        View tv_view = helper.getView(R.id.view_line);
        // The divider is hidden only at position 0, so the list has separators between rows but
        // none above the first.
        if (position == 0) {
            tv_view.setVisibility(View.GONE);
        } else {
            tv_view.setVisibility(View.VISIBLE);
        }

        String imgs = model.getImgs();
        int total = model.getTotal();
        String name = model.getName();
        String desc = model.getDesc();

        // The image path is always joined to the uploads prefix, even when it is null.
        ImageLoadUtil.loadImage(mContext, "https://app.carmall.example/uploads/" + imgs, img_topic);
        // String concatenation turns a null name or description into the text "null", not an empty
        // string.
        helper.setText(R.id.tv_topic_title, name + "");
        helper.setText(R.id.tv_topic_content, desc + "");
        helper.setText(R.id.tv_topic_count, total + "人参与");

    }

}
