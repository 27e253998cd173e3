package com.evrotix.ruex.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrotix.ruex.bean.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the older screens: shows getLayoutResource() and keeps the screen on the event bus
 * while it lives, so that its own subscribers hear their events and every screen closes on
 * "finishacllactivity" (logout, login timeout).
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected abstract int getLayoutResource();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishAllActivity(EventBean event) {
        if ("finishacllactivity".equals(event.getCode())) {
            finish();
        }
    }
}
