/*
 * A banner page adapter that turns each string in the banner data into a full-size page image,
 * loaded from the uploads base path plus that string. onCreateHolder builds a bare ImageView in
 * code with no inflation, and onBindView loads into that ImageView with Glide.
 */
package com.evrotix.ruex.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evrotix.ruex.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class StoreBannerAdapter extends BannerAdapter<String, StoreBannerAdapter.StoreViewHolder> {

    public StoreBannerAdapter(List<String> data) {
        super(data);
    }

    @Override
    public StoreViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT on both axes makes each page fill the banner. FIT_XY then stretches the
        // image to that box without keeping its aspect ratio.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new StoreViewHolder(imageView);
    }

    @Override
    public void onBindView(StoreViewHolder holder, String data, int position, int size) {

        // The same ic_placeholder drawable shows while loading and when loading fails.
        Glide.with(holder.imageView)
                .load("https://app.shop.example/uploads/" + data)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(holder.imageView);
    }

    static class StoreViewHolder extends RecyclerView.ViewHolder {
        /**
         * The ImageView is kept as a typed field so that binding needs no cast of itemView.
         */
        ImageView imageView;

        public StoreViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
