/*
 * Activity base that creates its presenter during data setup, binds itself as that presenter's
 * view, and unbinds it on destroy. initData runs the superclass setup first, then initPresenter,
 * then attachMV. onDestroy calls detachMV after the superclass teardown. hideKeybord forwards to
 * hiddenKeyboard, while back and the navigation, dialog and toast methods have empty bodies here.
 */
package com.evrotix.ruex.base;

import android.os.Bundle;
import androidx.annotation.NonNull;

public abstract class BaseMVPCompatActivity<P extends BasePresenter> extends BaseCompatActivity implements IBaseActivity {

    protected P mPresenter;

     @Override
     protected void initData() {
         super.initData();

         mPresenter = (P)initPresenter();

         if (mPresenter != null) {
             mPresenter.attachMV(this);
         }
     }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachMV();
    }

   @Override
    public void back(){
        //由子类实现
    }
    @Override
    public void hideKeybord() {
        hiddenKeyboard();
    }

    @Override
    public void startNewActivity(@NonNull Class<?> clazz) {
    }

    @Override
    public void startNewActivity(@NonNull Class<?> clazz, Bundle bundle) {
    }

    @Override
    public void startNewActivityForResult(@NonNull Class<?> clazz, Bundle bundle, int requestCode) {
    }

    @Override
    public void showWaitDialog(String message) {
    }

    @Override
    public void hideWaitDialog() {

    }

    @Override
    public void showToast(String message) {
    }
}
