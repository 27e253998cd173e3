/*
 * Robolectric tests for MainActivity, the tab host. They cover the first start and its one-time
 * notices, the update check against the backend's version list, and tab switching with the sign-in
 * gate on the mine tab. They also cover the double back press that exits. locate runs before each
 * test. start waits for backend replies, and click also drains the main looper so that posted
 * fragment work has run before the checks.
 */
package com.evrotix.ruex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.MainActivity;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.base.MyApplication;
import com.evrotix.ruex.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ScreenTest {

    @Before
    public void locate() {
        // areaId is a static shared across tests, so it is reset before each one.
        MyApplication.areaId = 0;
        // Granted up front so start() does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab loads from the backend on start, so replies are awaited before the activity
        // is returned.
        waitForReplies();
        return activity;
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        waitForReplies();
        // Idling the main looper runs the work the click posted, such as fragment transactions, so
        // visibility checks see the new state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartShowsHomeAndEachNoticeOnce() {
        MainActivity activity = start();
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(fragments.findFragmentByTag("main_fragment").isVisible());
        assertTrue(activity.findViewById(R.id.tv_home).isSelected());
        assertTrue(texts(activity.getWindow().getDecorView()).contains("漯河车之家美容洗车"));
        // On this first start both notices appear, as fragments tagged show and update.
        assertNotNull(fragments.findFragmentByTag("show"));
        assertNotNull(fragments.findFragmentByTag("update"));
        // The privacy link in the show notice opens WebInfoActivity on the bundled privacy page.
        fragments.findFragmentByTag("show").getView().findViewById(R.id.tv_detail_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebInfoActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("file:///android_asset/html/privacy.html", privacy.getStringExtra("weburl"));

        // A second start in the same test finds both notices already seen, so neither fragment is
        // added.
        MainActivity again = start();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("show"));
        assertNull(again.getSupportFragmentManager().findFragmentByTag("update"));
    }

    @Test
    public void aNewerVersionOpensTheUpdateDialogAndTheNewestDoesNot() {
        MainActivity activity = start();
        // The latest dialog is the update prompt, which names the newer version taken from the
        // backend.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("发现新版本 1.7.0"));
        // The positive button starts an intent carrying the download address. The looper is idled
        // so the posted start has run before it is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://app.example/download/ruex-1.7.0.apk", shadowOf(activity).getNextStartedActivity().getDataString());

        // Without 1.7.0 the app's 166 is the newest: the server answers code 1 and nothing opens.
        backend.list("versions").removeIf(version -> ((com.alibaba.fastjson.JSONObject) version).getIntValue("version") == 170);
        // The dialogs shown so far are counted first, so only a dialog from the second start could
        // change the total.
        int shown = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void tabsSwitchAndMineNeedsASignIn() {
        MainActivity activity = start();
        click(activity, R.id.ll_store);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("store_fragment").isVisible());
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("main_fragment").isVisible());
        assertTrue(activity.findViewById(R.id.tv_store).isSelected());

        // Without a token, the mine tab opens login instead of switching, and the store tab stays
        // selected.
        click(activity, R.id.ll_mine);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.findViewById(R.id.tv_store).isSelected());

        // With a token, the same tap switches to mine and moves the selection there.
        SPUtils.getInstance().put("token", backend.issueToken(1));
        click(activity, R.id.ll_mine);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("mine_fragment").isVisible());
        assertTrue(activity.findViewById(R.id.tv_mine).isSelected() && !activity.findViewById(R.id.tv_store).isSelected());

        // a lapsed sign-in sends a tap on the tab to login alone
        SPUtils.getInstance().put("token", "");
        // Two different LoginActivity classes are involved here. The tab gate starts the one under
        // ui.login, while a tap inside the mine page with an empty token starts the one in the
        // root package.
        click(activity, R.id.tv_mine_orders);
        assertEquals(com.evrotix.ruex.LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tap starts exactly one login screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity activity = start();
        // The first press only shows the toast and opens a two-second window.
        activity.onBackPressed();
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        // Sleeping past two seconds lets the window lapse. The next press then counts as a first
        // press again, and the press after it finishes the activity.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
