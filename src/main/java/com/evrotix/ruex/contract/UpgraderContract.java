/*
 * Groups the types for an update check and file download. The model fetches an Upgrade and a raw
 * ResponseBody, and the view receives the Upgrade, the saved File or an error message. The
 * abstract presenter fixes BasePresenter's type parameters and adds the check and download entry
 * points.
 */
package com.evrotix.ruex.contract;

import com.evrotix.ruex.base.BasePresenter;
import com.evrotix.ruex.base.IBaseActivity;
import com.evrotix.ruex.base.IBaseModel;
import com.evrotix.ruex.bean.Upgrade;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.ResponseBody;

public interface UpgraderContract {
    interface UpgraderModel extends IBaseModel{
        Observable<Upgrade> getupgraderdata(String id);

        Observable<ResponseBody> download(String url);
    }

    interface UpgraderView  extends IBaseActivity{
        /**
         * 版本检测
         *
         * @param upgrade
         */
        void UpgraderData(Upgrade upgrade);

        // 下载成功
        void onDownloadSucceed(File file);

        /**
         * 网络错误
         */
        void showNetworkError(String message);
    }
    abstract class  UpgraderPresenter extends BasePresenter<UpgraderModel,UpgraderView>{
        public abstract void setUpgrader(String version);

        public abstract void setdownLoadApk(String url);
    }
}
