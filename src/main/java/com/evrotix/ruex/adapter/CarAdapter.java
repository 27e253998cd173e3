/*
 * Lists cars for sale in a RecyclerView, each row showing brand, model, a derived price, a monthly
 * figure and the first image. setCarBeans appends each loaded page and removeData clears the list
 * before a reload. Both work on the one list that getItemCount and onBindViewHolder read. Prices
 * are derived at bind time from two money strings on the bean, and tapping a row opens a web
 * detail page through the context given to the constructor.
 */
package com.evrotix.ruex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evrotix.ruex.R;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.bean.CarBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.ViewHolder> {

    private List<CarBean> carBeans;
    private Context context;

    public CarAdapter(Context context) {
        this.context = context;
        carBeans = new ArrayList<>();
    }

    /**
     * Appends rather than replaces. The inserted range starts at the old size, so 20 held plus 10
     * new covers positions 20 to 29.
     */
    public void setCarBeans(List<CarBean> carBeans) {
        int preSze=this.carBeans.size();
        this.carBeans.addAll(carBeans);
        notifyItemRangeInserted(preSze,carBeans.size());
    }

    /**
     * Does nothing on an empty list; otherwise it clears everything and refreshes every row.
     */
    public void removeData(){
        if(carBeans.size()>0){
            this.carBeans.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public CarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_car,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CarAdapter.ViewHolder holder, int position) {
        final CarBean carBean = carBeans.get(position);
        // The pattern always gives two decimals, so 0.5 shows as 0.50.
        DecimalFormat df=new DecimalFormat("0.00");
        //设置代理返佣的价格
        double agent = (Double.parseDouble(carBean.getMoney_guide())*0.085+Double.parseDouble(carBean.getMoney())*0.04+Double.parseDouble(carBean.getMoney())+0.3)*0.8;
        // With money_guide 10 and money 10, agent is (0.85 + 0.4 + 10 + 0.3) × 0.8 = 9.24. Half-up
        // rounding to two places strips double noise such as 9.240000000000002. Either parse
        // throws NumberFormatException if a money string is not numeric.
        agent = new BigDecimal(agent).setScale(2, RoundingMode.HALF_UP).doubleValue();
        //车辆价格打对应折扣
        String carMoney = df.format(Double.parseDouble(carBean.getMoney())-agent);
        // Continuing the example, the shown price is 10 − 9.24 = 0.76, formatted as 0.76. The
        // monthly figure is 9.24 × 253 = 2337.72, rounded half-up to 2338 and printed with no
        // decimals.
        String monthMoney = new DecimalFormat("#").format(new BigDecimal(agent*253).setScale(0, RoundingMode.HALF_UP).doubleValue());

        holder.tvBrand.setText(carBean.getVehicle().getBrand_name());
        holder.tvCarName.setText(carBean.getVehicle().getName());
        holder.tvCarMoney.setText(carMoney);
        holder.tvMonthMoney.setText(String.format("月供%s元",monthMoney));
        // An empty image list loads the bare upload path. The placeholder shows while loading and
        // the error drawable covers a failed load.
        Glide.with(holder.itemView)
                .load("https://app.shop.example/uploads/"+(carBean.getImgs().size()==0?"":carBean.getImgs().get(0)))
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(holder.ivCar);
        // A fresh listener on each bind captures this row's bean, so a recycled view opens the car
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the new-car detail page for this car's id in WebInfoActivity, using the
                // adapter's context.
                WebInfoActivity.start(context, "https://app.shop.example/h5/#/new_car_detail?&id="+carBean.getId(),"新车");
            }
        });
    }

    @Override
    public int getItemCount() {
        return carBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_car)
        ImageView ivCar;
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_car_name)
        TextView tvCarName;
        @BindView(R.id.tv_car_money)
        TextView tvCarMoney;
        @BindView(R.id.tv_month_money)
        TextView tvMonthMoney;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
