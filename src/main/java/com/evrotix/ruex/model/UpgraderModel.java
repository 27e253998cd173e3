/*
 * Model that builds the Api interface through RetrofitCreateHelper for a fixed base URL. It
 * exposes two requests, the update check and a file download, each as an Observable with
 * RxHelper.rxSchedulerHelper applied.
 */
package com.evrotix.ruex.model;

import androidx.annotation.NonNull;

import com.evrotix.ruex.api.Api;
import com.evrotix.ruex.base.BaseModel;
import com.evrotix.ruex.bean.Upgrade;
import com.evrotix.ruex.contract.UpgraderContract;
import com.evrotix.ruex.helper.RetrofitCreateHelper;
import com.evrotix.ruex.helper.RxHelper;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class UpgraderModel extends BaseModel implements UpgraderContract.UpgraderModel {
    @NonNull
    public static UpgraderModel newInstance() {
        return new UpgraderModel();
    }

    @Override
    public Observable<Upgrade> getupgraderdata(String id) {
        return RetrofitCreateHelper.createApi(Api.class, "https://app.example/")
                .getupgrade(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResponseBody> download(String url) {
        // Passes the URL together with the fixed second argument "upgrade"; the presenter adds its
        // own scheduler calls after this compose.
        return RetrofitCreateHelper.createApi(Api.class,"https://app.example/").download(url,"upgrade")
                .compose(RxHelper.rxSchedulerHelper());
    }
}
