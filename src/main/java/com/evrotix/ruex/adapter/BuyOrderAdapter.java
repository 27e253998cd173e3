/*
 * Shows a paged list of payment orders in a RecyclerView, one row per BuyOrderBean with store
 * name, amount, order number and creation time. Each page arrives through setBuyOrderBeans, which
 * appends to the single held list and announces only the inserted range. removeOrders empties that
 * list before a fresh load. onCreateViewHolder inflates the row layout and the holder binds its
 * views via ButterKnife, after which onBindViewHolder fills them from the held list.
 */
package com.evrotix.ruex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.BuyOrderBean;

import java.util.ArrayList;
import java.util.List;

public class BuyOrderAdapter extends RecyclerView.Adapter<BuyOrderAdapter.BuyViewHolder> {
    /**
     * This is the only list the adapter reads. It starts empty, so getItemCount returns 0 until
     * the first page arrives.
     */
    private List<BuyOrderBean> buyOrderBeans = new ArrayList<>();

    /**
     * Appends the page to the items already held rather than replacing them. The inserted range
     * starts at the old size and spans the new items, so 10 held plus 5 new covers positions 10 to
     * 14.
     */
    public void setBuyOrderBeans(List<BuyOrderBean> buyOrderBeans) {
        int preSize=this.buyOrderBeans.size();
        this.buyOrderBeans.addAll(buyOrderBeans);
        this.notifyItemRangeInserted(preSize,buyOrderBeans.size());
    }

    /**
     * On an already empty list nothing is cleared and no change is announced; otherwise every row
     * is invalidated at once.
     */
    public void removeOrders(){
        if(buyOrderBeans.size()>0){
            this.buyOrderBeans.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public BuyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_layout,parent,false);
        return new BuyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BuyViewHolder holder, int position) {
        // Indexes by the holder's current adapter position rather than the position argument.
        BuyOrderBean buyOrderBean = buyOrderBeans.get(holder.getAdapterPosition());
        // An order without a store shows an empty name instead of dereferencing null.
        holder.tvStoreName.setText(buyOrderBean.getStores()==null?"":buyOrderBean.getStores().getStore_name());
        holder.tvPayMoney.setText(String.format("￥%s",buyOrderBean.getMoney()));
        holder.tvOrderNum.setText(String.format("买单订单号：%s",buyOrderBean.getSn()));
        holder.tvOrderTime.setText(String.format("下单时间：%s",buyOrderBean.getCreated_at()));
    }

    @Override
    public int getItemCount() {
        return buyOrderBeans.size();
    }

    static class BuyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_pay_money)
        TextView tvPayMoney;
        public BuyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
