/*
 * Hosts the app's three bottom-bar tabs (home, store, mine) in one container and switches between
 * them by hiding every fragment that exists and then adding or showing the chosen one. The tab
 * index drives setFragment, which updates mFragmentId and the bottom-bar selection through
 * setBottomItem. The index survives recreation through onSaveInstanceState and
 * onRestoreInstanceState, which find the fragments again by their tags. On each launch it also
 * posts an update check, and it may show a permission dialog and an update dialog the first time
 * each preference flag is unset. Two back presses close to each other finish every activity
 * registered with ActivityManager.
 */
package com.evrotix.ruex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evrotix.ruex.dialog.UpdateDialog;
import com.evrotix.ruex.ui.PermissionDescriptionDialog;
import com.evrotix.ruex.ui.home.MainFragment;
import com.evrotix.ruex.ui.login.LoginActivity;
import com.evrotix.ruex.ui.mine.MineFragment;
import com.evrotix.ruex.ui.store.StoreFragment;
import com.evrotix.ruex.update.UpdateBean;
import com.evrotix.ruex.update.ui.UpdateVersionDialog;
import com.evrotix.ruex.util.ActivityManager;
import com.evrotix.ruex.util.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    public static final int FRAGMENT_MAIN = 0;
    public static final int FRAGMENT_STORE = 1;
    public static final int FRAGMENT_MINE = 2;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Each fragment is created at most once per instance and then only hidden or shown, so a tab
     * keeps its state while another tab is visible.
     */
    private MainFragment mainFragment;
    private StoreFragment storeFragment;
    private MineFragment mineFragment;
    /**
     * Time in milliseconds of the last back press that showed the toast; it starts at 0, so the
     * first press always shows the toast.
     */
    private long currentTime;

    /**
     * Index of the visible tab, written to the saved state so the same tab comes back after
     * recreation.
     */
    private int mFragmentId = FRAGMENT_MAIN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ActivityManager.addActivity(this);
        // On recreation the fragment manager restores the old fragments itself, and
        // onRestoreInstanceState reselects the saved tab, so adding new ones here would stack
        // duplicates in the container.
        if (savedInstanceState == null) {
            setFragment(FRAGMENT_MAIN);
        }
        initFragments();
    }

    private void initFragments() {
        // This always marks home as selected; after recreation, onRestoreInstanceState runs later
        // and setFragment resets the selection to the saved tab.
        setBottomItem(FRAGMENT_MAIN);

        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.colorWhite).fitsSystemWindows(true).init();

        checkUpdate();

        // An empty value means the flag was never stored; writing "NO" right after showing the
        // dialog limits it to a single launch. Both this dialog and the update dialog can appear
        // on the same launch.
        if (TextUtils.isEmpty(PreferenceHelper.getValue(this, "first_run"))) {
            showPermissionDialog();
            PreferenceHelper.putValue(this, "first_run", "NO");
        }

        if (TextUtils.isEmpty(PreferenceHelper.getValue(this, "update"))) {
            showUpdateDialog();
            PreferenceHelper.putValue(this, "update", "NO");
        }
    }

    private void showUpdateDialog() {
        UpdateDialog dialog = new UpdateDialog();
        dialog.setCancelable(true);
        dialog.show(getSupportFragmentManager(), "update");
    }

    private void showPermissionDialog() {
        PermissionDescriptionDialog dialog = new PermissionDescriptionDialog();
        // Not cancelable, so the user has to dismiss the permission description from inside the
        // dialog.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "show");
    }

    /**
     * Posts the version and category parameters and shows the update dialog only when the JSON
     * reply has code 200, parsing its "data" string into an UpdateBean; any other code shows
     * nothing, and malformed JSON is only printed.
     */
    private void checkUpdate() {
        OkGo.<String>post("https://app.example/api/softwrae/softwareUpdate").params("version", 166).params("category", "1").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 200) {
                        UpdateBean updateBean = JSON.parseObject(jsonObject.getString("data"), UpdateBean.class);
                        UpdateVersionDialog.show(MainActivity.this, updateBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.ll_home, R.id.ll_store, R.id.ll_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                setFragment(FRAGMENT_MAIN);
                ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.colorWhite).fitsSystemWindows(true).init();
                break;
            case R.id.ll_store:
                setFragment(FRAGMENT_STORE);
                ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.colorWhite).fitsSystemWindows(true).init();
                break;
            case R.id.ll_mine:
                // Without a stored token the mine tab is not shown: the login screen opens, and
                // the selected tab and bottom bar stay as they were.
                if (TextUtils.isEmpty(PreferenceHelper.getValue(this, "token"))) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    setFragment(FRAGMENT_MINE);
                    // The bar settings are reset first so the white status-bar colour used by the
                    // other tabs does not carry over; the mine tab uses light status-bar text.
                    ImmersionBar.with(this).reset();
                    ImmersionBar.with(this).statusBarDarkFont(false).init();
                }
                break;
        }
    }

    private void setBottomItem(int index) {
        // Clearing all three first keeps exactly one item selected; an index other than the three
        // constants leaves none selected.
        tvHome.setSelected(false);
        tvStore.setSelected(false);
        tvMine.setSelected(false);
        switch (index) {
            case FRAGMENT_MAIN:
                tvHome.setSelected(true);
                break;
            case FRAGMENT_STORE:
                tvStore.setSelected(true);
                break;
            case FRAGMENT_MINE:
                tvMine.setSelected(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }

    private void setFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Every existing fragment is hidden before the chosen one is shown in the same
        // transaction, so only one tab is visible after commit. An unknown index hides all and
        // changes neither mFragmentId nor the selection.
        hideFragment(fragmentTransaction);
        switch (index) {
            case FRAGMENT_MAIN:
                mFragmentId = FRAGMENT_MAIN;
                setBottomItem(FRAGMENT_MAIN);
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                    // The tag is what onRestoreInstanceState uses to find this fragment again
                    // after recreation.
                    fragmentTransaction.add(R.id.fl_container, mainFragment, "main_fragment");
                } else {
                    fragmentTransaction.show(mainFragment);
                }
                break;
            case FRAGMENT_STORE:
                mFragmentId = FRAGMENT_STORE;
                setBottomItem(FRAGMENT_STORE);
                if (storeFragment == null) {
                    storeFragment = new StoreFragment();
                    fragmentTransaction.add(R.id.fl_container, storeFragment, "store_fragment");
                } else {
                    fragmentTransaction.show(storeFragment);
                }
                break;
            case FRAGMENT_MINE:
                mFragmentId = FRAGMENT_MINE;
                setBottomItem(FRAGMENT_MINE);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    fragmentTransaction.add(R.id.fl_container, mineFragment, "mine_fragment");
                } else {
                    fragmentTransaction.show(mineFragment);
                }
                break;
        }
        fragmentTransaction.commit();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (mainFragment != null) {
            fragmentTransaction.hide(mainFragment);
        }
        if (storeFragment != null) {
            fragmentTransaction.hide(storeFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super, so the index sits in the bundle that this activity gets back when
        // it is recreated.
        outState.putInt("fragment_id", mFragmentId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fields are null in a new instance, so they are filled from the tags before
        // setFragment; otherwise it would add second copies of fragments the manager already
        // restored.
        mainFragment = (MainFragment) fragmentManager.findFragmentByTag("main_fragment");
        storeFragment = (StoreFragment) fragmentManager.findFragmentByTag("store_fragment");
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag("mine_fragment");
        // A missing key reads as 0, which is FRAGMENT_MAIN.
        setFragment(savedInstanceState.getInt("fragment_id"));
    }

    // A second back press within 2 seconds exits the app
    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast and records 10000; a press at 11500 gives
        // 1500, which is not above 2000, so all activities finish. A gap of exactly 2000 also
        // exits.
        if ((System.currentTimeMillis() - currentTime) > 2000) {
            Toast.makeText(this, "再次点击退出应用", Toast.LENGTH_SHORT).show();
            currentTime = System.currentTimeMillis();
        } else {
            ActivityManager.finishAll();
        }
    }
}
