/*
 * Shows a list of city images followed by one extra bottom row. setCityBeans appends cities to the
 * held list and refreshes the view. The row count is the number of cities plus one footer, or zero
 * when there are no cities. getItemViewType marks the position just past the last city as the
 * footer. Each city row builds its image address by appending the bean's image path to a fixed
 * host prefix, and reports taps to the select listener by adapter position.
 */
package com.evrotix.ruex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list only grows, since setCityBeans appends and nothing in this class clears it.
     */
    private List<CityBean> cityBeans;

    private OnCitySelectListener citySelectListener;

    public CityAdapter() {
        this.cityBeans = new ArrayList<>();
    }


    @Override
    public int getItemViewType(int position) {
        // With 3 cities getItemCount is 4, so position 3 is the footer (type 1) and positions 0 to
        // 2 are cities (type 0).
        if (position == cityBeans.size()) {
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 0 gets the bottom layout and a holder with no bound views.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
            return new CityViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false);
            return new BottomViewHolder(view);
        }
    }

    /**
     * The call appends rather than replaces, so passing the same list twice shows each city twice.
     */
    public void setCityBeans(List<CityBean> cityBeans) {
        this.cityBeans.addAll(cityBeans);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CityViewHolder) {
            // Only city holders reach this line, so the index stays below cityBeans.size() and
            // never points at the footer.
            CityBean cityBean = cityBeans.get(holder.getAdapterPosition());
            Glide.with(holder.itemView).load("https://img.storefront.example" + cityBean.getImgs())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(((CityViewHolder) holder).ivCity);
            ((CityViewHolder) holder).ivCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the index still matches the list if
                    // rows moved after binding. citySelectListener has to be set before any tap.
                    citySelectListener.select(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so the footer never appears on its own.
        return cityBeans.size() == 0 ? 0 : cityBeans.size() + 1;
    }

    public void setCitySelectListener(OnCitySelectListener citySelectListener) {
        this.citySelectListener = citySelectListener;
    }

    /**
     * Receives the index into the city list of the tapped image.
     */
    public interface OnCitySelectListener {
        void select(int position);
    }


    static class CityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_city)
        ImageView ivCity;

        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
