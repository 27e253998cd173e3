/*
 * Binds a message row by copying the model's creation time and contents, as given, into their two
 * text views.
 */
package com.evrotix.ruex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.MsgListBean;

public class MsgListAdapter extends BGARecyclerViewAdapter<MsgListBean.DataBeanX.DataBean> {

    public MsgListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_msg);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MsgListBean.DataBeanX.DataBean model) {

        String created_at = model.getCreated_at();
        String contents = model.getContents();
        helper.setText(R.id.tv_msg_time, created_at);
        helper.setText(R.id.tv_msg, contents);

    }
}
