/*
 * Holds a presenter's model, its view and an RxManager. attachMV builds the model with getModel,
 * stores the view, then calls onStart with both set. detachMV calls unSubscribe and nulls both
 * references, so subclasses check them for null.
 */
package com.evrotix.ruex.base;

import androidx.annotation.NonNull;

import com.evrotix.ruex.RxManager;

public abstract class BasePresenter<M, V> {
    protected M mIModel;
    protected V mIView;

    /**
     * 用于后续可以根据需要取消任务
     */
    protected RxManager mRxManager = new RxManager();

    /**
     * view 和 model绑定
     *
     * @param v
     */
    public void attachMV(@NonNull V v) {
        mIModel = getModel();
        mIView = v;
        this.onStart();
    }

    /**
     * while view destory ,removing reference,cancelling subscriptions
     */
    public void detachMV() {
        mRxManager.unSubscribe();
        mIView = null;
        mIModel = null;
    }

    protected abstract M getModel();

    public abstract void onStart();
}
