/*
 * Activity that, in initView, asks its presenter to load detail data for the fixed id "3". When
 * the presenter calls back through showBookDetail, it logs the money value of the first nested
 * item.
 */
package com.evrotix.ruex;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.Log;

import com.evrotix.ruex.base.BaseMVPCompatActivity;
import com.evrotix.ruex.base.BasePresenter;
import com.evrotix.ruex.bean.QualityBean;
import com.evrotix.ruex.contract.Remencontract;
import com.evrotix.ruex.presenter.RemenPresenter;

import java.util.List;

public class RemenActivity extends BaseMVPCompatActivity<Remencontract.RemenPresenter>
        implements Remencontract.IBookDetailView {


    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void initView(Bundle state) {
        mPresenter.loadBookDetail("3");

    }

    @Override
    public void showBookDetail(QualityBean qualityBean) {
        // Expects the nested data list to hold at least one element; if the list is empty, get(0)
        // throws IndexOutOfBoundsException.
        List<QualityBean.DataBeanX.DataBean> data = qualityBean.getData().getData();
        Log.d("\u54e6\u8c41", (data.get(0).getMoney()) + "");

    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return RemenPresenter.newInstance();
    }

    @Override
    public void showNetworkError() {

    }
}
