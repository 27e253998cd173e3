/*
 * Lists stores in a RecyclerView, one row per StoreListBean. Each row shows the logo, name,
 * distance, full address, category labels and up to two featured goods. Tapping a goods block
 * opens ProductActivity with that goods id as a string, and tapping the row opens StoreActivity
 * with the store id. The list only grows through setStoreListBeans or addStoreBeans and is emptied
 * by removeAll, so a fresh query needs removeAll first or its items follow the old ones.
 */
package com.evrotix.ruex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.donkingliang.labels.LabelsView;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.StoreListBean;
import com.evrotix.ruex.ui.store.ProductActivity;
import com.evrotix.ruex.ui.store.StoreActivity;
import com.evrotix.ruex.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreViewHolder> {
    /**
     * This list is owned by the adapter. Callers' items are copied in with addAll, and the
     * caller's list object is never stored.
     */
    private List<StoreListBean> storeListBeans;
    private Context context;

    public StoreListAdapter(Context context) {
        this.context = context;
        storeListBeans = new ArrayList<>();
    }

    /**
     * This appends and then redraws every row. addStoreBeans appends the same way but reports only
     * the inserted range.
     */
    public void setStoreListBeans(List<StoreListBean> storeListBeans) {
        this.storeListBeans.addAll(storeListBeans);
        notifyDataSetChanged();
    }

    public void removeAll() {
        // When the list is already empty, the redraw is skipped.
        if (this.storeListBeans.size() > 0) {
            this.storeListBeans.clear();
            notifyDataSetChanged();
        }
    }

    public void addStoreBeans(List<StoreListBean> storeBeans) {
        // startIndex must be read before addAll. For example, with 10 rows held and 5 added,
        // startIndex is 10 and rows 10 to 14 are reported as inserted.
        int startIndex = storeListBeans.size();
        this.storeListBeans.addAll(storeBeans);
        notifyItemRangeInserted(startIndex, storeBeans.size());
    }

    @NonNull
    @Override
    public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false);
        return new StoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreViewHolder holder, int position) {

        // The item is looked up by holder.getAdapterPosition() rather than the position parameter.
        // The listeners below capture storeListBean, so each tap acts on the item last bound to
        // this holder.
        StoreListBean storeListBean = storeListBeans.get(holder.getAdapterPosition());
        holder.tvStoreName.setText(storeListBean.getStore_name());
        // Distance is shown followed by km, so a distance of 2.3 gives "2.3km".
        holder.tvDistance.setText(storeListBean.getDistance() + "km");
        // The address is the city, area, street and address values joined with no separators
        // between them.
        holder.tvLocation.setText(storeListBean.getCities() + storeListBean.getAreas() + storeListBean.getStreets() + storeListBean.getAddress());
        // The logo comes from the uploads base path plus getImgs_logo, with corners rounded by
        // dip2px(context, 5) pixels. ic_placeholder shows both while loading and on error.
        Glide.with(holder.itemView).load("https://app.shop.example/uploads/" + storeListBean.getImgs_logo()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)
                .transform(new RoundedCorners(Utils.dip2px(context, 5)))
                .into(holder.ivStorePic);
        List<String> labels = new ArrayList<>();
        // A comma-separated category string becomes one label per part, so "a,b,c" gives three
        // labels. A string without commas becomes a single label. A trailing comma adds no empty
        // label, because split drops trailing empty strings.
        if (storeListBean.getStores_cate1().contains(",")) {
            String[] split = storeListBean.getStores_cate1().split(",");
            Collections.addAll(labels, split);
        } else {
            labels.add(storeListBean.getStores_cate1());
        }
        holder.labels.setLabels(labels);
        // All three goods views are made visible first because a recycled holder may still be GONE
        // from a previous store. The branches below then hide whatever this store does not use.
        holder.llGoods.setVisibility(View.VISIBLE);
        holder.clGoods1.setVisibility(View.VISIBLE);
        holder.clGoods2.setVisibility(View.VISIBLE);
        // 门店下贡头
        if (storeListBean.getGoods() != null && storeListBean.getGoods().size() > 0) {
            // 门店下有几个贡头
            if (storeListBean.getGoods().size() == 1) {
                // With exactly one goods entry, the second block is hidden and only the first
                // block is filled.
                holder.clGoods2.setVisibility(View.GONE);
                holder.tvGoodsName.setText(storeListBean.getGoods().get(0).getName());
                holder.tvGoodsDescription.setText(storeListBean.getGoods().get(0).getInfos());
                // The price is formatted with a ¥ prefix around the replaceZero result of the
                // goods money value.
                holder.tvGoodsPrice.setText(String.format("￥%s", Utils.replaceZero(storeListBean.getGoods().get(0).getMoney())));
                // The market price text is cleared when the value is empty.
                if (!TextUtils.isEmpty(storeListBean.getGoods().get(0).getMarket_price())) {
                    holder.tvMarketPrice.setText(String.format("门市价：￥%s", Utils.replaceZero(storeListBean.getGoods().get(0).getMarket_price())));
                } else {
                    holder.tvMarketPrice.setText("");
                }
                // setPaintFlags replaces the whole flag set with the strike-through flag alone. By
                // contrast, SearchGoodsAdapter sets strike-through on the paint directly.
                holder.tvMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The listener reads goods index 0 at tap time and sends its id to ProductActivity
                // as a string under "id".
                holder.clGoods1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProductActivity.class);
                        intent.putExtra("id", String.valueOf(storeListBean.getGoods().get(0).getId()));
                        context.startActivity(intent);
                    }
                });
            } else {
                // With two or more goods entries, the first fills block one and the second fills
                // block two. Each block has its own click target.
                holder.tvGoodsName.setText(storeListBean.getGoods().get(0).getName());
                holder.tvGoodsDescription.setText(storeListBean.getGoods().get(0).getInfos());
                holder.tvGoodsPrice.setText(String.format("￥%s", Utils.replaceZero(storeListBean.getGoods().get(0).getMoney())));
                if (!TextUtils.isEmpty(storeListBean.getGoods().get(0).getMarket_price())) {
                    holder.tvMarketPrice.setText(String.format("门市价：￥%s", Utils.replaceZero(storeListBean.getGoods().get(0).getMarket_price())));
                } else {
                    holder.tvMarketPrice.setText("");
                }
                holder.tvMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);


                // Only indexes 0 and 1 are read, so goods beyond the second are not shown in the
                // row.
                holder.tvGoodsName1.setText(storeListBean.getGoods().get(1).getName());
                holder.tvGoodsPrice1.setText(String.format("￥%s", Utils.replaceZero(storeListBean.getGoods().get(1).getMoney())));
                holder.tvGoodsDescription1.setText(storeListBean.getGoods().get(1).getInfos());
                if (!TextUtils.isEmpty(storeListBean.getGoods().get(1).getMarket_price())) {
                    holder.tvMarketPrice1.setText(String.format("门市价：￥%s", Utils.replaceZero(storeListBean.getGoods().get(1).getMarket_price())));
                } else {
                    holder.tvMarketPrice1.setText("");
                }
                holder.tvMarketPrice1.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                // Both block listeners are set on every bind in this branch, replacing the ones
                // from the holder's previous item.
                holder.clGoods1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProductActivity.class);
                        intent.putExtra("id", String.valueOf(storeListBean.getGoods().get(0).getId()));
                        context.startActivity(intent);
                    }
                });
                holder.clGoods2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProductActivity.class);
                        intent.putExtra("id", String.valueOf(storeListBean.getGoods().get(1).getId()));
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            // A null or empty goods list hides the whole goods container, including both blocks.
            holder.llGoods.setVisibility(View.GONE);
        }
        // The row listener passes getId under "id" to StoreActivity. Unlike the goods ids, it is
        // not converted with String.valueOf.
        holder.storeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StoreActivity.class);
                intent.putExtra("id", storeListBean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeListBeans.size();
    }

    /**
     * The fields are package-private so the binding class can assign them. ButterKnife.bind in the
     * constructor fills all 17 fields from the row view.
     */
    static class StoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_store_pic)
        ImageView ivStorePic;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.labels)
        LabelsView labels;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_market_price)
        TextView tvMarketPrice;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_description)
        TextView tvGoodsDescription;
        @BindView(R.id.cl_goods1)
        ConstraintLayout clGoods1;
        @BindView(R.id.tv_goods_price1)
        TextView tvGoodsPrice1;
        @BindView(R.id.tv_market_price1)
        TextView tvMarketPrice1;
        @BindView(R.id.tv_goods_name1)
        TextView tvGoodsName1;
        @BindView(R.id.tv_goods_description1)
        TextView tvGoodsDescription1;
        @BindView(R.id.cl_goods2)
        ConstraintLayout clGoods2;
        @BindView(R.id.store_item)
        LinearLayout storeItem;
        @BindView(R.id.ll_goods)
        LinearLayout llGoods;

        public StoreViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
