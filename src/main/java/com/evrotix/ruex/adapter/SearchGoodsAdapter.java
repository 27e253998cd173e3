/*
 * Shows search-result goods in a RecyclerView, one row per SearchGoods item, and opens
 * StoreActivity for that row's store when the row is tapped. Results accumulate: setSearchGoods
 * appends a page and reports only the inserted range, while removeData empties the list so a fresh
 * search can start. Rows are inflated from item_maintain_layout and filled in onBindViewHolder
 * from the item at the bound position.
 */
package com.evrotix.ruex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.SearchGoods;
import com.evrotix.ruex.ui.store.StoreActivity;
import com.evrotix.ruex.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsAdapter extends RecyclerView.Adapter<SearchGoodsAdapter.ViewHolder> {
    private Context context;
    /**
     * This list is owned by the adapter. Callers' items are copied in with addAll, and the
     * caller's list object itself is never stored.
     */
    private List<SearchGoods> searchGoods;

    /**
     * The fields are package-private so the binding class can assign them when ButterKnife.bind
     * runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_store_img)
        ImageView ivStoreImg;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_service_name)
        TextView tvServiceName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_market_price)
        TextView tvMarketPrice;
        @BindView(R.id.item)
        ConstraintLayout item;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SearchGoodsAdapter(Context context) {
        this.context = context;
        this.searchGoods = new ArrayList<>();
    }

    public void setSearchGoods(List<SearchGoods> searchGoods) {
        // The start index is read before addAll so the notification covers exactly the new rows.
        // For example, with 20 rows held and 10 added, items 20 to 29 are reported as inserted.
        int startIndex = this.searchGoods.size();
        this.searchGoods.addAll(searchGoods);
        notifyItemRangeInserted(startIndex, searchGoods.size());
    }
    public void removeData() {
        // When the list is already empty, the notify call is skipped, so clearing an empty adapter
        // triggers no redraw.
        if (this.searchGoods.size() > 0) {
            this.searchGoods.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maintain_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click listener below captures bean. Each bind replaces that listener, so a recycled
        // row opens the store of the item it currently shows.
        SearchGoods bean = this.searchGoods.get(position);
        holder.tvStoreName.setText(bean.getName());
        holder.tvServiceName.setText(bean.getStore_name());
        holder.tvPrice.setText(Utils.replaceZero(bean.getMoney()));
        // The market price gets a fixed text prefix and the ¥ sign, and is drawn struck through.
        // The strike flag is set on every bind, so every row shows it regardless of recycling.
        holder.tvMarketPrice.setText(String.format("门市价：￥%s", Utils.replaceZero(bean.getMarket_price())));
        holder.tvMarketPrice.getPaint().setStrikeThruText(true);
        // Distance is printed as it is, followed by km, so a distance of 1.5 becomes "1.5km".
        holder.tvDistance.setText(String.format("%skm", String.valueOf(bean.getDistance())));
        // Only the first image name is appended to the uploads base path. With an empty image list
        // the suffix is empty, leaving just the base path. Loading and error both show
        // ic_placeholder, and the corners are rounded by dip2px(context, 5) pixels.
        Glide.with(holder.itemView).load("https://app.shop.example/uploads/"+(bean.getImgs().size()==0?"":bean.getImgs().get(0)))
                .transform(new RoundedCorners(Utils.dip2px(context, 5))).placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(holder.ivStoreImg);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StoreActivity.class);
                // The store is passed under the extra key "id" as the value of getStores_id.
                intent.putExtra("id", bean.getStores_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.searchGoods.size();
    }
}
