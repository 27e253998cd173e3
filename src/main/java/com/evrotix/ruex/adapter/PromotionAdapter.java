/*
 * Shows goods on promotion as cards in a list that grows page by page. setStoreBeans appends a
 * page and reports only the inserted range, and remove empties the list before a fresh load. Each
 * bound card formats the price and market price through Utils.replaceZero, strikes through the
 * market price and adds the distance in km. It also loads the first picture with rounded corners
 * and, on tap, opens ProductActivity with the goods id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.PromotionBean;
import com.evrotix.ruex.ui.store.ProductActivity;
import com.evrotix.ruex.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods on promotion, one card each: picture, name, store, price, market price and distance. A tap
 * opens the goods in ProductActivity. setStoreBeans appends; remove clears.
 */
public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.ViewHolder> {
    private Context context;
    /**
     * Created in the constructor and afterwards only added to or cleared, so it is not null.
     */
    private List<PromotionBean> promotionBeans;

    public PromotionAdapter(Context context) {
        this.context = context;
        promotionBeans = new ArrayList<>();
    }

    public void setStoreBeans(List<PromotionBean> promotionBeans) {
        // The position of the first new card: with 20 cards shown, a page of 10 is reported as
        // inserted at 20 to 29.
        int startIndex = this.promotionBeans.size();
        this.promotionBeans.addAll(promotionBeans);
        // Only the new range is reported, so cards already shown keep their views.
        notifyItemRangeInserted(startIndex, promotionBeans.size());
    }

    public void remove() {
        // The size check skips a redraw when there is nothing to clear.
        if (promotionBeans.size() > 0) {
            promotionBeans.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PromotionBean bean = promotionBeans.get(position);
        holder.tvGoodsName.setText(bean.getName());
        holder.tvStoreName.setText(bean.getStore_name());
        holder.tvPrice.setText(String.format("￥%s", Utils.replaceZero(bean.getMoney())));
        // A null or empty market price leaves the text blank, so no lone "￥" is shown.
        holder.tvMarketPrice.setText(TextUtils.isEmpty(bean.getMarket_price()) ? "" : String.format("￥%s", Utils.replaceZero(bean.getMarket_price())));
        // OR-ing the flag keeps the view's other paint flags. The strike-through is added on every
        // bind and never removed, so a reused holder shows it the same way.
        holder.tvMarketPrice.setPaintFlags(holder.tvMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The distance is written as given with "km" after it, e.g. 1.2 shows as "1.2km".
        holder.tvDistance.setText(String.format("%skm", bean.getDistance()));
        Glide.with(holder.itemView)
                .load("https://app.shop.example/uploads/" + (bean.getImgs() == null || bean.getImgs().size() == 0 ? "" : bean.getImgs().get(0)))
                .transform(new RoundedCorners(Utils.dip2px(context, 5)))
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(holder.ivGoods);
        // The lambda captures this card's bean, so the tap opens the goods bound here.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ProductActivity.class);
            // ProductActivity reads the goods id as a String extra.
            intent.putExtra("id", String.valueOf(bean.getId()));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return promotionBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoods;
        TextView tvGoodsName;
        TextView tvStoreName;
        TextView tvPrice;
        TextView tvMarketPrice;
        TextView tvDistance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvStoreName = itemView.findViewById(R.id.tv_store_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvMarketPrice = itemView.findViewById(R.id.tv_market_price);
            tvDistance = itemView.findViewById(R.id.tv_distance);
        }
    }
}
