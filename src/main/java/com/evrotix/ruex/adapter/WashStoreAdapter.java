package com.evrotix.ruex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.WashStoreBean;
import com.evrotix.ruex.ui.store.StoreActivity;
import com.evrotix.ruex.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class WashStoreAdapter extends RecyclerView.Adapter<WashStoreAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Created empty in the constructor and never replaced, so it is never null. Callers' items are
     * copied into it, not kept as their list.
     */
    private List<WashStoreBean> washStoreBeanList;

    public WashStoreAdapter(Context context) {
        this.mContext = context;
        washStoreBeanList = new ArrayList<>();
    }

    /**
     * Appends rather than replaces. With 10 rows shown and 5 new beans, the new beans go to
     * positions 10 to 14 and only that range is announced, so existing rows are not rebound.
     */
    public void setWashStoreBeanList(List<WashStoreBean> washStoreBeanList) {
        int size = this.washStoreBeanList.size();
        this.washStoreBeanList.addAll(washStoreBeanList);
        // The name here is the parameter, which shadows the field, so the count passed is the
        // number of items just added.
        notifyItemRangeInserted(size, washStoreBeanList.size());
    }

    /**
     * Skips notifyDataSetChanged when the list is already empty.
     */
    public void removeAll() {
        if (washStoreBeanList.size() > 0) {
            washStoreBeanList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the row still gets
        // parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wash_car, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WashStoreBean bean = washStoreBeanList.get(position);
        holder.tvStoreName.setText(bean.getName());
        holder.tvType.setText(bean.getStore_name());
        // The logo path is appended to a fixed base URL. A 5 dp corner radius is converted to
        // pixels through Utils.dip2px, and the placeholder is shown both while loading and on
        // failure.
        Glide.with(holder.itemView)
                .load("https://images.example/uploads/" + bean.getImgs_logo())
                .transform(new RoundedCorners(Utils.dip2px(mContext, 5.0F)))
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(holder.ivStoreImg);

        holder.tvPrice.setText(Utils.replaceZero(bean.getMoney()));

        // A new listener is set on each bind, replacing the one from the holder's previous bean,
        // so a tap opens the store currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, StoreActivity.class);
                // The extra key "id" has to match the key the receiving activity reads.
                intent.putExtra("id", bean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return washStoreBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_store_img)
        ImageView ivStoreImg;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.itemView)
        ConstraintLayout itemView;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through WashStoreAdapter$ViewHolder_ViewBinding. The
            // returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
