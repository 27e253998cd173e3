package com.evrotix.ruex.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Base of the MVP screens: shows getLayoutResource() (0: no layout of its own), runs initData()
 * (where BaseMVPCompatActivity makes the presenter) and then initView().
 */
public abstract class BaseCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutResource() != 0) {
            setContentView(getLayoutResource());
        }
        initData();
        initView(savedInstanceState);
    }

    protected void initData() {
    }

    /** Hides the soft keyboard of this screen. */
    protected void hiddenKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    protected abstract int getLayoutResource();

    protected abstract void initView(Bundle savedInstanceState);
}
