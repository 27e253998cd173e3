/*
 * Lists stores as cards with name, full address and logo. Tapping a card opens StoreActivity for
 * that store. setStoreBeans appends stores, and removeAll empties the list. To replace the
 * results, call removeAll first and then setStoreBeans.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.StoreBean;
import com.evrotix.ruex.ui.store.StoreActivity;

import java.util.ArrayList;
import java.util.List;

public class FiveStoreAdapter extends RecyclerView.Adapter<FiveStoreAdapter.FiveViewHolder> {

    private Context context;

    /**
     * Shared by setStoreBeans, removeAll and binding. It changes only through those two methods.
     */
    private List<StoreBean> storeBeans;

    private OnStoreItemClickListener storeItemClickListener;

    public FiveStoreAdapter(Context context) {
        this.context = context;
        this.storeBeans = new ArrayList<>();
    }

    public void setStoreBeans(List<StoreBean> storeBeans) {
        this.storeBeans.addAll(storeBeans);
        notifyDataSetChanged();
    }

    /**
     * The size check skips the redraw when the list is already empty.
     */
    public void removeAll() {
        if (storeBeans.size() > 0) {
            storeBeans.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public FiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_five_store, parent, false);
        return new FiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FiveViewHolder holder, int position) {
        // The bean is made final so the click listener created below can capture it.
        final StoreBean bean = storeBeans.get(holder.getAdapterPosition());
        holder.tvStoreName.setText(bean.getStore_name());
        // City, area, street and address are joined with no separator. A null part appears as the
        // text "null".
        holder.tvStoreAddress.setText(bean.getCities() + bean.getAreas() + bean.getStreets() + bean.getAddress());
        Glide.with(holder.itemView)
                .load("https://app.storefront.example/uploads/" + bean.getImgs_logo())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(holder.ivDisplayPic);
        holder.cvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StoreActivity.class);
                // The id is put under the key "id" using whatever type getId returns.
                // StoreActivity must read it with that same type.
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeBeans.size();
    }

    public void setStoreItemClickListener(OnStoreItemClickListener storeItemClickListener) {
        this.storeItemClickListener = storeItemClickListener;
    }

    public interface OnStoreItemClickListener {
        void clickStoreItem(int position);
    }

    static class FiveViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_store_pic)
        ImageView ivStorePic;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.iv_display_pic)
        ImageView ivDisplayPic;
        @BindView(R.id.tv_store_address)
        TextView tvStoreAddress;
        @BindView(R.id.cv_item)
        CardView cvItem;

        public FiveViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
