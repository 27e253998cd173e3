package com.evrotix.ruex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import backend.Backend;

import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.dialog.LoadingDialog;
import com.evrotix.ruex.util.ActivityManager;
import com.lzy.okgo.OkGo;
import com.songtao.lstutil.view.Loadingdialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

/**
 * Base of the tests that run screens: a fresh backend stand-in for each test, the app pointed at
 * it, and the app-wide state that outlives one test (preferences, the shared loading dialog, the
 * activity list) cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("ruex.server", backend.url());
        SPUtils.getInstance().clear();
        LoadingDialog.dialog = null;
        Loadingdialog.dialog = null;
        ActivityManager.finishAll();
        // A click's debounce is undone by a post that dies with the last test's looper.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until every request has been answered and its callbacks have run. */
    public static void waitForReplies() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The last toast's text: blankj's ToastUtils puts it on a view of its own. */
    public static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
