/*
 * Fills the home page's category grid from a list of NavigationBean and reports taps to one
 * listener. setNavigationBeans replaces the whole list and redraws it. Each bound cell shows the
 * name and loads the icon path under the uploads folder, with a white circle shown while loading
 * or on failure. The listener gets only the tapped position, so it must look up the entry in the
 * same list it passed in.
 */
package com.evrotix.ruex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.NavigationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's category grid: each entry's icon and name. A tap is passed on by position.
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder> {

    private final List<NavigationBean> navigationBeans = new ArrayList<>();

    /**
     * Optional; while it is null, taps on cells are ignored.
     */
    private OnNavigationItemClickListener navigationItemClickListener;

    /**
     * Replaces the entries shown.
     */
    public void setNavigationBeans(List<NavigationBean> navigationBeans) {
        // The list is cleared before addAll, so a second call shows only the new entries: passing
        // five after eight leaves five.
        this.navigationBeans.clear();
        this.navigationBeans.addAll(navigationBeans);
        notifyDataSetChanged();
    }

    public void setNavigationItemClickListener(OnNavigationItemClickListener navigationItemClickListener) {
        this.navigationItemClickListener = navigationItemClickListener;
    }

    @NonNull
    @Override
    public NavigationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation, parent, false);
        return new NavigationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NavigationViewHolder holder, int position) {
        NavigationBean bean = navigationBeans.get(position);
        holder.tvName.setText(bean.getName());
        Glide.with(holder.itemView)
                .load("https://app.carmall.example/uploads/" + bean.getIcons())
                .placeholder(R.drawable.shape_white_circle)
                .error(R.drawable.shape_white_circle)
                .into(holder.ivIcon);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still receives taps.
            if (navigationItemClickListener != null) {
                // The position is read at tap time, not taken from the bind, so a cell that moved
                // after binding reports where it is now.
                navigationItemClickListener.clickItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return navigationBeans.size();
    }

    public interface OnNavigationItemClickListener {
        void clickItem(int pos);
    }

    static class NavigationViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        NavigationViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_navigation_icon);
            tvName = itemView.findViewById(R.id.tv_navigation_name);
        }
    }
}
