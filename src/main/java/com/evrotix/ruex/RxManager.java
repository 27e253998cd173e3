/*
 * Collects RxJava subscriptions in one CompositeDisposable so that unSubscribe can dispose all of
 * them at once.
 */
package com.evrotix.ruex;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxManager {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void register(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void unSubscribe() {
        // After this the container stays disposed, and any later register disposes its argument at
        // once.
        mCompositeDisposable.dispose();
    }

}
