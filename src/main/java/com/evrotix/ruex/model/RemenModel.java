/*
 * Model that creates the Api interface through RetrofitCreateHelper for a fixed base URL. It
 * returns the getremen request as an Observable, with RxHelper.rxSchedulerHelper applied for
 * threading.
 */
package com.evrotix.ruex.model;

import androidx.annotation.NonNull;

import com.evrotix.ruex.api.Api;
import com.evrotix.ruex.base.BaseModel;
import com.evrotix.ruex.bean.QualityBean;
import com.evrotix.ruex.contract.Remencontract;
import com.evrotix.ruex.helper.RetrofitCreateHelper;
import com.evrotix.ruex.helper.RxHelper;

import io.reactivex.Observable;

public class RemenModel extends BaseModel implements Remencontract.IBookDetailModel {
    @NonNull
    public static RemenModel newInstance() {
        return new RemenModel();
    }

    @Override
    public Observable<QualityBean> getremen(String datetime) {
        // createApi is called again on every request rather than held in a field.
        return RetrofitCreateHelper.createApi(Api.class, "https://app.example/")
                .getremen(datetime)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
