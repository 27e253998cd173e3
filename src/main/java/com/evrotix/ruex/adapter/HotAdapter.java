/*
 * Shows the home page's hot adverts as a list of pictures and turns a tap into a screen launch.
 * The adapter keeps its own list, and setAdvertBeans only appends to it, so a refresh must call
 * removeAll first. Each bound row loads the advert's image path under the uploads folder. It also
 * gets a click listener that prefers the goods page over the web page.
 */
package com.evrotix.ruex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evrotix.ruex.R;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.bean.HomeContentBean;
import com.evrotix.ruex.ui.store.ProductActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's hot adverts. A tap opens the advert's goods (product page) or else its link
 * (web page), as the other home adverts do.
 */
public class HotAdapter extends RecyclerView.Adapter<HotAdapter.HotViewHolder> {

    private final Context context;
    /**
     * Filled through addAll, so the adapter holds its own list and later changes to a caller's
     * list do not show here.
     */
    private final List<HomeContentBean.AdvertBean> advertBeans = new ArrayList<>();

    public HotAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the current list. Call removeAll first to show a fresh set.
     */
    public void setAdvertBeans(List<HomeContentBean.AdvertBean> advertBeans) {
        this.advertBeans.addAll(advertBeans);
        notifyDataSetChanged();
    }

    public void removeAll() {
        // The size check skips a redraw when there is nothing to clear.
        if (advertBeans.size() > 0) {
            advertBeans.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public HotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_advert, parent, false);
        return new HotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotViewHolder holder, int position) {
        // The bean is captured final, so the listener below opens the advert bound to this row
        // now.
        final HomeContentBean.AdvertBean bean = advertBeans.get(holder.getAdapterPosition());
        Glide.with(holder.itemView)
                .load("https://app.carmall.example/uploads/" + bean.getImg())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(holder.ivAdvert);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The goods id is checked first. An advert with both a goods_id and a link opens
            // ProductActivity, and one with neither does nothing on tap.
            if (!TextUtils.isEmpty(bean.getGoods_id())) {
                intent.setClass(context, ProductActivity.class);
                intent.putExtra("id", bean.getGoods_id());
                context.startActivity(intent);
            } else if (!TextUtils.isEmpty(bean.getLink())) {
                intent.setClass(context, WebInfoActivity.class);
                // "web_url" is the key WebInfoActivity reads first. No title is sent, so that
                // screen shows the page's own title.
                intent.putExtra("web_url", bean.getLink());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return advertBeans.size();
    }

    static class HotViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAdvert;

        HotViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAdvert = itemView.findViewById(R.id.iv_hot_advert);
        }
    }
}
