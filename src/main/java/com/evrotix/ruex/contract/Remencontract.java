/*
 * Groups the model, view and presenter types for one screen. The model returns an Observable of
 * QualityBean for a string key, and the view shows that bean or a network error. The abstract
 * presenter fixes BasePresenter's type parameters and adds loadBookDetail.
 */
package com.evrotix.ruex.contract;

import com.evrotix.ruex.base.BasePresenter;
import com.evrotix.ruex.base.IBaseActivity;
import com.evrotix.ruex.base.IBaseModel;
import com.evrotix.ruex.bean.QualityBean;

import io.reactivex.Observable;

public interface Remencontract {
    interface IBookDetailModel extends IBaseModel {
        Observable<QualityBean> getremen(String id);
    }

    interface IBookDetailView extends IBaseActivity {
        /**
         * 显示详情
         *
         * @param
         */
        void showBookDetail(QualityBean qualityBean);

        /**
         * 网络错误
         */
        void showNetworkError();
    }

    abstract class RemenPresenter extends BasePresenter<IBookDetailModel, IBookDetailView>{
        public abstract void loadBookDetail(String bookId);
    }
}
