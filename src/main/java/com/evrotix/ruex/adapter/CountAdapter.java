/*
 * Lists counted items as text rows, one row per CountBean. setCountBeans swaps in the caller's
 * list and redraws everything. Each bind formats that bean's name and count into a fixed template.
 */
package com.evrotix.ruex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.CountBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountAdapter extends RecyclerView.Adapter<CountAdapter.CountViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any data is set.
     */
    private List<CountBean> countBeans = new ArrayList<>();

    public void setCountBeans(List<CountBean> countBeans) {
        // The caller's list object itself is kept, so later edits to it show up on the next bind.
        // A null list would make getItemCount throw.
        this.countBeans = countBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count, parent, false);
        return new CountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountViewHolder holder, int position) {
        CountBean countBean = countBeans.get(holder.getAdapterPosition());
        // Locale.CHINA fixes number formatting. For a name "A" and count 5 the text becomes
        // "累计A:5次". %d needs getCount to return an integer type.
        holder.tvCount.setText(String.format(Locale.CHINA, "累计%s:%d次", countBean.getName(), countBean.getCount()));
    }

    @Override
    public int getItemCount() {
        return countBeans.size();
    }

    static class CountViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_count)
        TextView tvCount;

        public CountViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
