package com.evrotix.ruex.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrotix.ruex.util.ActivityManager;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: shows getLayoutId(), binds its views, then runs initView() and
 * initData(). Each screen is registered with ActivityManager while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ActivityManager.addActivity(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }
}
