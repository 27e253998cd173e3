/*
 * Presenter for checking and downloading an update. setUpgrader fetches Upgrade data and passes
 * it, or the error message, to the view, with the subscription registered in mRxManager.
 * setdownLoadApk streams the response body into a file on an io thread, then reports the File or
 * the error on the main thread. The static AppConfig.isDownLoad flag makes it refuse a second
 * download while one is running.
 */
package com.evrotix.ruex.presenter;

import android.os.Environment;
import androidx.annotation.NonNull;
import android.util.Log;

import com.evrotix.ruex.bean.Upgrade;
import com.evrotix.ruex.contract.UpgraderContract;
import com.evrotix.ruex.model.UpgraderModel;
import com.evrotix.ruex.utils.AppConfig;
import com.evrotix.ruex.utils.AppUtil;
import com.evrotix.ruex.utils.FileUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

/**
 * DOWNLOAD_DIR is built once when the class loads, so AppUtil.getApp() must already return the
 * application before this presenter is first used.
 */
public class UpgraderPresenter extends UpgraderContract.UpgraderPresenter {
    // 文件存储
    private static final String DOWNLOAD_DIR = AppUtil.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            + File.separator;
    /**
     * Every download is written under this one name inside DOWNLOAD_DIR.
     */
    private static String APP_FILE = "pacf.apk";
    @NonNull
    public static UpgraderPresenter newInstance() {
        return new UpgraderPresenter();
    }

    @Override
    public void setUpgrader(String id) {
        // Returns silently before attachMV or after detachMV.
        if (mIView == null || mIModel == null) {
            return;
        }
        mRxManager.register(mIModel.getupgraderdata(id)
                .subscribe(new Consumer<Upgrade>() {
                    @Override
                    public void accept(Upgrade upgrade) throws Exception {
                        // The response can arrive after detachMV, so the view is rechecked.
                        if (mIView == null) {
                            return;
                        }
                        mIView.UpgraderData(upgrade);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mIView == null) {
                            return;
                        }
                        mIView.showNetworkError(throwable.getMessage());
                        Log.d("getup",String.valueOf(throwable.getMessage()));

                    }
                }));
    }

    @Override
    public void setdownLoadApk(String url) {
        // 防止多次点击
        if (AppConfig.isDownLoad){
            return;
        }
        // This subscription is not added to mRxManager, so detachMV leaves it running, and its
        // callbacks check mIView before each use.
        mIModel.download(url)
                .observeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        // Writes the body stream to DOWNLOAD_DIR plus APP_FILE and passes the
                        // resulting File downstream.
                        return FileUtils.get().writeFile(responseBody.byteStream(), DOWNLOAD_DIR, APP_FILE);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                       AppConfig.isDownLoad = true;
                    }

                    @Override
                    public void onNext(final File file) {
                       if (mIView != null) {
                           mIView.onDownloadSucceed(file);
                       }
                        // The flag is cleared here and again in onComplete; either call alone
                        // releases the guard.
                        AppConfig.isDownLoad = false;

                      
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mIView != null) {
                            mIView.showNetworkError(e.getMessage());
                        }


                        AppConfig.isDownLoad = false;
                    }

                    @Override
                    public void onComplete() {
                        AppConfig.isDownLoad = false;
                    }
                });

    }

    @Override
    public void onStart() {

    }

    @Override
    protected UpgraderContract.UpgraderModel getModel() {
        return UpgraderModel.newInstance();
    }
}
