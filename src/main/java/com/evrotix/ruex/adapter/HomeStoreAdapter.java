/*
 * Lists stores on the home screen with a rounded logo, name, one category label and full address.
 * Tapping a row opens StoreActivity. setStoreBeans appends stores, and removeAll empties the list,
 * so a refresh needs removeAll before setStoreBeans. The constructor's context supplies both the
 * dp-to-pixel conversion and the activity launch.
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
import com.donkingliang.labels.LabelsView;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.StoreBean;
import com.evrotix.ruex.ui.store.StoreActivity;
import com.evrotix.ruex.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeStoreAdapter extends RecyclerView.Adapter<HomeStoreAdapter.HomeViewHolder> {

    private Context context;

    /**
     * Append-only apart from removeAll. Every row indexes into this list by adapter position.
     */
    private List<StoreBean> storeBeans;

    private OnHomeStoreClickListener homeStoreClickListener;

    public HomeStoreAdapter(Context context) {
        this.context = context;
        storeBeans = new ArrayList<>();
    }

    public void setStoreBeans(List<StoreBean> storeBeans) {
        this.storeBeans.addAll(storeBeans);
        notifyDataSetChanged();
    }

    /**
     * The list is cleared and redrawn only when it holds items. When already empty, nothing
     * happens.
     */
    public void removeAll() {
        if (storeBeans.size() > 0) {
            storeBeans.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_store, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
        final StoreBean bean = storeBeans.get(holder.getAdapterPosition());
        holder.tvStoreName.setText(bean.getStore_name());
        // The address parts are joined with no spaces, and any null part shows as "null".
        holder.tvStoreAddress.setText(bean.getCities() + bean.getAreas() + bean.getStreets() + bean.getAddress());
        Glide.with(holder.itemView)
                .load("https://app.storefront.example/uploads/" + bean.getImgs_logo())
                .transform(new RoundedCorners(Utils.dip2px(context, 5)))
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(holder.ivStore);

        // A new one-element list holding the category is built on each bind, so each row shows
        // exactly one label.
        List<String> labels = new ArrayList<>();
        labels.add(bean.getCate());
        holder.labels.setLabels(labels);
        holder.clHomeStoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StoreActivity.class);
                // The id goes under the key "id" in the type getId returns, the same way
                // FiveStoreAdapter sends it.
                intent.putExtra("id",bean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every store gets exactly one row, with no footer.
        return storeBeans.size();
    }

    public void setHomeStoreClickListener(OnHomeStoreClickListener homeStoreClickListener) {
        this.homeStoreClickListener = homeStoreClickListener;
    }

    public interface OnHomeStoreClickListener {
        void clickStoreItem(int position);
    }


    static class HomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_store)
        ImageView ivStore;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.labels)
        LabelsView labels;
        @BindView(R.id.tv_store_address)
        TextView tvStoreAddress;
        @BindView(R.id.cl_home_store_item)
        ConstraintLayout clHomeStoreItem;

        public HomeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
