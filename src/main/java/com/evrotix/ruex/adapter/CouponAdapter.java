/*
 * Shows store goods as rows with picture, name, price and an optional struck-through market price.
 * Tapping a row opens ProductActivity for that good. setStoreGoodsBeans appends goods and
 * refreshes the list. The constructor's context is used both to convert dp to pixels and to start
 * the activity.
 */
package com.evrotix.ruex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.evrotix.ruex.bean.StoreDetailBean;
import com.evrotix.ruex.ui.store.ProductActivity;
import com.evrotix.ruex.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    /**
     * This context must be able to start activities, since click handlers call startActivity on
     * it.
     */
    private Context context;
    /**
     * Append-only, so repeated calls to setStoreGoodsBeans add duplicates rather than replacing
     * the goods.
     */
    private List<StoreDetailBean.StoreGoodsBean> storeGoodsBeans;

    private OnGoodClickListener goodClickListener;

    public CouponAdapter(Context context) {
        this.context = context;
        this.storeGoodsBeans = new ArrayList<>();
    }

    public void setStoreGoodsBeans(List<StoreDetailBean.StoreGoodsBean> storeGoodsBeans) {
        this.storeGoodsBeans.addAll(storeGoodsBeans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_layout, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        final StoreDetailBean.StoreGoodsBean bean = storeGoodsBeans.get(holder.getAdapterPosition());
        // Only the first image is shown. With an empty image list the address is just the fixed
        // prefix.
        Glide.with(holder.itemView).load("https://app.storefront.example/uploads/" + (bean.getImgs().size() == 0 ? "" : bean.getImgs().get(0)))
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .centerCrop()
                .transform(new RoundedCorners(Utils.dip2px(context, 5)))
                .into(holder.ivPic);
        holder.tvTitle.setText(bean.getName());
        // Money passes through Utils.replaceZero before display, the same as the market price
        // below.
        holder.tvMoney.setText(Utils.replaceZero(bean.getMoney()));
        // Both branches set the text because holders are recycled. Without the else, a good
        // lacking a market price would show the previous row's text.
        if (!TextUtils.isEmpty(bean.getMarket_price())) {
            holder.tvMarketPrice.setText("门市价：￥" + Utils.replaceZero(bean.getMarket_price()));
            // The strike-through shows the market price as the crossed-out original price next to
            // the current money.
            holder.tvMarketPrice.getPaint().setStrikeThruText(true);
        } else {
            holder.tvMarketPrice.setText("");
        }
        holder.clItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductActivity.class);
                // The id is sent as a String under the key "id", so ProductActivity must read a
                // String extra with that key.
                intent.putExtra("id", String.valueOf(bean.getId()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every good gets exactly one row, with no footer.
        return storeGoodsBeans.size();
    }

    public void setGoodClickListener(OnGoodClickListener goodClickListener) {
        this.goodClickListener = goodClickListener;
    }

    public interface OnGoodClickListener {
        void clickGoods(int position);
    }


    static class CouponViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_market_price)
        TextView tvMarketPrice;
        @BindView(R.id.cl_item)
        ConstraintLayout clItem;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
