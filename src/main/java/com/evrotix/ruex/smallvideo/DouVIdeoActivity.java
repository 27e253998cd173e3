/*
 * Shows a two-page ViewPager. Page 0 is a VideoFragment built from the launching intent's extras,
 * and page 1 is a PersonDataFragment. onCreate reads the extras into fields, then init copies them
 * into the fragment's arguments under the same keys, so the fields must be set before init runs.
 * The activity is registered with the default EventBus from onCreate until onDestroy. While
 * registered, a "switchpage" event returns the pager to page 0. The back key also returns to page
 * 0, and on page 0 it finishes only when pressed twice within two seconds.
 */
package com.evrotix.ruex.smallvideo;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.FragmentAdapter;
import com.evrotix.ruex.bean.EventBean;
import com.evrotix.ruex.bean.TalkListBean;
import com.evrotix.ruex.bean.VideoListBean;
import com.evrotix.ruex.smallvideo.fragment.PersonDataFragment;
import com.evrotix.ruex.smallvideo.fragment.VideoFragment;
import com.evrotix.ruex.ui.fragment.childfragment.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DouVIdeoActivity extends AppCompatActivity {


    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<BaseFragment> list;
    private String userid;
    private String themeid;
    private String talkid;
    private String tagsid;
    private List<TalkListBean.DataBeanX.DataBean> data;
    private String nextpageurl;
    private int flag;
    private List<VideoListBean> data1;
    /**
     * Time of the last back press on page 0 that showed the toast. It starts at 0, so the first
     * press always shows the toast instead of exiting.
     */
    private long mExitTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_douvideo);
        // Keeps the screen from dimming or locking while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        talkid = intent.getStringExtra("talkid");
        tagsid = intent.getStringExtra("tagsid");
        userid = intent.getStringExtra("videouserid");
        themeid = intent.getStringExtra("themeid");
        nextpageurl = intent.getStringExtra("nextpageurl");
        flag = intent.getIntExtra("videoflag", 0);
        // Unchecked cast of the passed list. It is null if the extra is absent, and is handed on
        // to the fragment as is.
        data1 = (List<VideoListBean>) intent.getSerializableExtra("listdata");
        LogUtils.i("talkid:" + talkid + ",themeid:" + themeid);
        init();
    }


    private void init() {
        list = new ArrayList<>();
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("talkid", talkid);
        bundle.putString("tagsid", tagsid);
        bundle.putString("videouserid", userid);
        bundle.putString("themeid", themeid);
        bundle.putSerializable("listdata", (Serializable) data1);
        bundle.putString("nextpageurl", nextpageurl);
        bundle.putInt("videoflag", flag);
        fragment.setArguments(bundle);
        list.add(fragment);
        // Page index 1. The event handler and the back key both target index 0, the video page.
        list.add(new PersonDataFragment());
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        viewpager.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchPage(EventBean bean) {
        String code = bean.getCode();
        // Ignores events with a null or empty code, and any code other than "switchpage".
        if (!TextUtils.isEmpty(code)) {
            if (TextUtils.equals("switchpage", code)) {
                viewpager.setCurrentItem(0);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewpager.getCurrentItem() != 0) {
                viewpager.setCurrentItem(0);
            } else {
                // For example, with mExitTime at 9000, a press at 10000 gives 1000, which is not
                // over 2000, so the activity finishes. A press at 12000 gives 3000, so the toast
                // shows and the timer resets.
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    ToastUtils.showShort("再按一次退出");
                    mExitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            }
            // Consumes every back press here, including the one that only changes page, so the
            // default back handling does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivering switchPage to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
