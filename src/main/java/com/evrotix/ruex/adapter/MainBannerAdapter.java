package com.evrotix.ruex.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.HomeContentBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner of the home page's adverts: one full-page picture per advert. Taps are handled by the
 * banner's listener, which reads the advert's link and goods_id.
 */
public class MainBannerAdapter extends BannerAdapter<HomeContentBean.AdvertBean, MainBannerAdapter.BannerViewHolder> {

    public MainBannerAdapter(List<HomeContentBean.AdvertBean> data) {
        super(data);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeContentBean.AdvertBean data, int position, int size) {
        // The advert's img is an upload path under the server's uploads folder.
        Glide.with(holder.imageView)
                .load("https://app.carservice.example/uploads/" + data.getImg())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(holder.imageView);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
