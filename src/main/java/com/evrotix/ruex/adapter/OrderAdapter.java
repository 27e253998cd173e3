/*
 * Shows the user's orders in a list that the caller fills page by page. removeAll followed by
 * setOrderBeans sets up the first page with a full redraw. addOrderBeans appends a further page
 * and tells the list only about the new rows. Each bound row writes the store, state, goods,
 * count, amount and time, and loads the first goods picture. On tap, it opens the order screen
 * chosen by the order's status and passes its id.
 */
package com.evrotix.ruex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.OrderBean;
import com.evrotix.ruex.ui.mine.order.UnWrittenOrderActivity;
import com.evrotix.ruex.ui.mine.order.UnpayOrderActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the user's orders: store, goods, amount and state. A row opens the unpaid order (to pay
 * it) or, once paid, the order with its code for the store.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    private Context context;
    /**
     * Owned by the adapter; callers' pages are copied in by addAll.
     */
    private List<OrderBean> orderBeans = new ArrayList<>();

    public OrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the first page; call removeAll before it.
     */
    public void setOrderBeans(List<OrderBean> orderBeans) {
        // Appends rather than replaces, so without removeAll first a refresh shows the old orders
        // followed by the new ones.
        this.orderBeans.addAll(orderBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends a further page.
     */
    public void addOrderBeans(List<OrderBean> orderBeans) {
        // The old size is where the new rows start: with 10 shown and 10 added, rows 10 to 19 are
        // reported as inserted.
        int size = this.orderBeans.size();
        this.orderBeans.addAll(orderBeans);
        // Only the new range is reported, so rows already on screen are not rebound.
        notifyItemRangeInserted(size, orderBeans.size());
    }

    public void removeAll() {
        // The size check skips a redraw when the list is already empty.
        if (orderBeans.size() > 0) {
            orderBeans.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // The bean is captured final, so the click listener below uses this row's order.
        final OrderBean orderBean = orderBeans.get(holder.getAdapterPosition());
        // A null stores object shows an empty name instead of throwing.
        holder.tvStoreName.setText(orderBean.getStores() == null ? "" : orderBean.getStores().getStore_name());
        // status 0 unpaid; paid orders are to use (is_use 0) or done (is_use 1)
        if (orderBean.getStatus() == 0) {
            holder.tvOrderStatus.setText("待付款");
        } else if (orderBean.getIs_use() == 1) {
            holder.tvOrderStatus.setText("已完成");
        } else {
            holder.tvOrderStatus.setText("待使用");
        }
        OrderBean.GoodsBean goods = orderBean.getGoods();
        holder.tvGoodsName.setText(goods == null ? "" : goods.getName());
        // Only the first picture is shown. With no goods, a null list or an empty list, the path
        // is empty and the load ends at the uploads folder; the error drawable is shown if that
        // load fails.
        String img = goods == null || goods.getImgs() == null || goods.getImgs().isEmpty() ? "" : goods.getImgs().get(0);
        Glide.with(holder.itemView)
                .load("https://app.shop.example/uploads/" + img)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(holder.ivGoods);
        // Locale.CHINA fixes how the count is written, e.g. a count of 3 shows as "x3".
        holder.tvGoodsNum.setText(String.format(Locale.CHINA, "x%d", orderBean.getNums()));
        holder.tvOrderMoney.setText(String.format("￥%s", orderBean.getMoney()));
        holder.tvOrderTime.setText(String.format("下单时间：%s", orderBean.getCreated_at()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both order screens read the id as a String extra.
                Intent intent = new Intent(context, orderBean.getStatus() == 0 ? UnpayOrderActivity.class : UnWrittenOrderActivity.class);
                intent.putExtra("id", String.valueOf(orderBean.getId()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderBeans.size();
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
