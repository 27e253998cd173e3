/*
 * Presenter that asks its model for a QualityBean by id and hands the result, or a failure, to its
 * view. The subscription is registered with mRxManager, so the unSubscribe call in detachMV covers
 * it.
 */
package com.evrotix.ruex.presenter;

import androidx.annotation.NonNull;

import com.evrotix.ruex.bean.QualityBean;
import com.evrotix.ruex.contract.Remencontract;
import com.evrotix.ruex.model.RemenModel;

import io.reactivex.functions.Consumer;

public class RemenPresenter extends Remencontract.RemenPresenter {
    @NonNull
    public static RemenPresenter newInstance() {
        return new RemenPresenter();
    }

    @Override
    public void loadBookDetail(String id) {
        // Returns silently before attachMV or after detachMV, when either reference is null.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.getremen(id)
                .subscribe(new Consumer<QualityBean>() {
                    @Override
                    public void accept(QualityBean qualityBean) throws Exception {
                        // Rechecks because the result can arrive after detachMV has cleared the
                        // view.
                        if (mIView == null) {
                            return;
                        }
                        mIView.showBookDetail(qualityBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        // On any error the view gets a fixed toast first and then
                        // showNetworkError.
                        mIView.showToast("Network error.");
                        mIView.showNetworkError();
                    }
                }));
    }

    @Override
    public void onStart() {

    }

    @Override
    protected Remencontract.IBookDetailModel getModel() {
        return RemenModel.newInstance();
    }
}
