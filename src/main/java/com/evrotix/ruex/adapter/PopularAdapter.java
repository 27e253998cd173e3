/*
 * Lists at most six car offers, each showing the series name, an amount and a monthly figure
 * derived from the prices, the model name and the first image. Tapping a row opens WebActivity on
 * a detail page built from that item's id.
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
import com.evrotix.ruex.bean.StagesBean;
import com.evrotix.ruex.ui.activity.WebActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PopularAdapter extends BGARecyclerViewAdapter<StagesBean.DataBeanX.DataBean> implements BGAOnRVItemClickListener {

    public PopularAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_popular);
        setOnRVItemClickListener(this);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, StagesBean.DataBeanX.DataBean m) {
        if (m != null) {
            ImageView popularcar = helper.getImageView(R.id.popularcar);
            DecimalFormat df = new DecimalFormat("0.00");
            //成本价由指导价和售价按比例加固定费用，再打八折
            double costprice = (0.085 * m.getMoney_guide() + 0.04 * m.getMoney() + m.getMoney() + 0.3);
            // Worked example: money_guide 100000 and money 90000 give 8500 + 3600 + 90000 + 0.3 =
            // 102100.3, and 0.8 of that is 81680.24.
            double costprice1 = 0.8 * costprice;
            // The 80% value is rounded to two decimals, half up, and both figures below are
            // computed from this rounded value.
            final BigDecimal costprice2 = new BigDecimal(costprice1).setScale(2, RoundingMode.HALF_UP);
            // Price minus the rounded value: 90000 - 81680.24 = 8319.76, formatted with exactly
            // two decimals. The result is 0.168·money − 0.068·guide − 0.24, so it is negative when
            // the guide price is above about 2.47 times the price.
            String shoufu2 = df.format(m.getMoney() - costprice2.doubleValue());
            double supply = 253.0;
            DecimalFormat decimalFormat2 = new DecimalFormat("#");
            // 253 times the rounded value, rounded half up to a whole number: 253 × 81680.24 =
            // 20665100.72, giving "20665101".
            BigDecimal costsupply = new BigDecimal((supply * costprice2.doubleValue())).setScale(0, RoundingMode.HALF_UP);
            String monthlysupply = decimalFormat2.format(costsupply.doubleValue());

            // The view ids do not match what they receive: shoufu gets the series name,
            // monthlysupply gets the difference, and carname gets the monthly text.
            if (m.getVehicle().getSeries_name() != null) {
                helper.setText(R.id.shoufu, m.getVehicle().getSeries_name());
            }

            if (shoufu2 != null) {
                helper.setText(R.id.monthlysupply, shoufu2);
            }


            if (monthlysupply != null) {
                helper.setText(R.id.carname, "月供" + monthlysupply + "元");
            }


            if (m.getVehicle().getName() != null) {
                helper.setText(R.id.carintroduce, m.getVehicle().getName());
            }

            if (m.getImgs() != null && m.getImgs().size() > 0) {
                String imgs = m.getImgs().get(0);
                // Only the first image is loaded, with 5-pixel rounded corners. With no images,
                // the view keeps whatever it showed before.
                Glide.with(mContext).load("https://app.carmall.example/uploads/" + imgs).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(popularcar);
            }
        }
    }


    @Override
    public int getItemCount() {
        // The row count is capped at six even when more data is loaded, so clicks only ever see
        // positions 0 to 5.
        if (getData().size() > 6) {
            return 6;
        } else {
            return getData().size();
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The item's id is appended to a fixed detail-page address, and WebActivity receives it
        // under the "weburl" extra.
        int id = getData().get(position).getId();
        Intent intent = new Intent(mContext, WebActivity.class);
        intent.putExtra("weburl", "https://app.carmall.example/h5/#/new_car_detail?&id=" + id);
        ActivityUtils.startActivity(intent);
    }
}
