/*
 * Fills car listing rows in the adapter_yq layout with the vehicle and series names, a first image
 * with rounded corners, and two figures derived from the price fields. A tap opens a web detail
 * page for the tapped item's id.
 */
package com.evrotix.ruex.adapter;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.QualityBean;
import com.evrotix.ruex.ui.activity.WebActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 洋企list
 */
public class YqAdapter extends BGARecyclerViewAdapter<QualityBean.DataBeanX.DataBean> implements BGAOnRVItemClickListener {


    public YqAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_yq);
        setOnRVItemClickListener(this);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, QualityBean.DataBeanX.DataBean model) {
        if (model != null) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            //计算月供
            double money = model.getMoney();
            double money_guide = model.getMoney_guide();

            double one = money * 0.04;
            double two = money_guide * 0.085;
            double three = 0.3;

            // total adds 4% of money, 8.5% of money_guide, the fixed 0.3 and money itself; 80% of
            // that, rounded half-up to two places, is df. Example: money 10 and money_guide 0 give
            // total 10.7 and df 8.56.
            double total = two + one + money + three;
            double total_ = total * 0.8;
            BigDecimal bigDecimal = new BigDecimal(total_);
            double df = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();

            // all_money is money less df, formatted to two decimals; the example gives 1.44.
            double all_money = money - df;
            String all_moneyf = decimalFormat.format(all_money);

            // two_money is df times 253, rounded half-up to a whole number and formatted with no
            // grouping or decimals, so 8.56 gives 2165.68 and then 2166.
            double two_money = df * 253;
            BigDecimal bigDecimal1 = new BigDecimal(two_money);
            //不保留小数
            DecimalFormat decimalFormat1 = new DecimalFormat("#");
            String two_moneyf = decimalFormat1.format(bigDecimal1.setScale(0, RoundingMode.HALF_UP).doubleValue());

            // getVehicle() is dereferenced without a check, so every item must carry a vehicle.
            if (model.getVehicle().getName() != null) {//汽车名字
                helper.setText(R.id.dyg_fq, model.getVehicle().getName());
            }
            if (two_moneyf != null) {//月供
                helper.setText(R.id.dyg_yg, "月供" + two_moneyf + "元");
            }
            if (all_moneyf != null) {
                helper.setText(R.id.dyg_sf, all_moneyf);
            }
            if (model.getVehicle().getSeries_name() != null) {//车系名字
                helper.setText(R.id.dyg_xjb, model.getVehicle().getSeries_name());
            }
            ImageView img = helper.getImageView(R.id.dyg_img);
            if (model.getImgs() != null && model.getImgs().size() > 0) {
                List<String> imgs = model.getImgs();
                String str = imgs.get(0);
                // RoundedCorners(5) applies a five-pixel corner radius to the loaded bitmap.
                Glide.with(mContext)
                        .load("https://app.forum.example/uploads/"+str)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                        .into(img);
            } else {
                // clear cancels any pending load for this view before the drawable is removed, so
                // an earlier request cannot fill the row later.
                Glide.with(mContext).clear(img);
                img.setImageDrawable(null);
            }

        }


    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {

        int id = getData().get(position).getId();

        Intent intent = new Intent(mContext, WebActivity.class);

        // The item id is appended as the id query parameter of the H5 detail address, which
        // WebActivity receives as weburl.
        intent.putExtra("weburl", "https://app.forum.example/h5/#/new_car_detail?&id=" + id);

        ActivityUtils.startActivity(intent);

    }


}
