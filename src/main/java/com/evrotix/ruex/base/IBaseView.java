package com.evrotix.ruex.base;

import androidx.annotation.NonNull;

public interface IBaseView {
    /**
     * @return the presenter bound to this view
     */
    @NonNull
    BasePresenter initPresenter();

    void back();
    
    void hideKeybord();
    
    void showWaitDialog(String message);

    void hideWaitDialog();

    void showToast(String message);
}
