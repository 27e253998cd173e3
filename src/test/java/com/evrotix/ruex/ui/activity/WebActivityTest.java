/*
 * Robolectric tests for WebActivity, which loads the address given as the weburl extra into a
 * WebView and exposes a bridge object to the page's script. Each test opens the screen through
 * open(), which records the controller so closeScreens can tear it down afterwards. The tests then
 * call the bridge methods directly, as the page would. They check the outcome through Robolectric
 * shadows: started intents, evaluated JavaScript, stored preferences, and the records held by the
 * backend from ScreenTest. After any step that sends a request, waitForReplies runs before the
 * results are checked.
 */
package com.evrotix.ruex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.LoginActivity;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.songtao.lstutil.view.Loadingdialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class WebActivityTest extends ScreenTest {
    /**
     * Any address works here, because the assertions only compare the loaded URL with this same
     * value.
     */
    private static final String PAGE = "https://app.carservice.example/h5/#/shop";
    /**
     * Every controller made by open() is added here. A controller built directly in a test is not
     * added, so that test must destroy it itself.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes the screens, so that they leave the event bus. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Passes PAGE as the weburl extra and runs the whole create-start-resume sequence through
     * setup(). This means the WebView exists and has loaded before the caller looks at it.
     */
    private WebActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("weburl", PAGE);
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static WebView webView(WebActivity activity) {
        // The WebView is the first child of the first child of llWeb. If that nesting changes,
        // every helper built on this one fails with a cast or null error.
        return (WebView) ((ViewGroup) activity.llWeb.getChildAt(0)).getChildAt(0);
    }

    /** What the page's script reaches as window.android. */
    private static WebActivity.WebAppInterface bridge(WebActivity activity) {
        // Returns the object registered under the name android, so tests can call its methods as
        // the page's script would.
        return (WebActivity.WebAppInterface) shadowOf(webView(activity)).getJavascriptInterface("android");
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started. Each call consumes the intent it returns, so a
        // second call sees the next one.
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Walks the view tree depth-first and clicks every TextView whose text matches exactly, so
     * duplicate labels are all clicked. Views that are neither a TextView nor a ViewGroup are
     * skipped.
     */
    static void tapText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void withoutAnAddressItSaysSoAndCloses() {
        // Built with no intent extra and with only create() run, which is enough for the
        // missing-address check to show its toast and finish.
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class).create();
        assertEquals("参数错误", lastToast());
        assertTrue(controller.get().isFinishing());
        // Destroyed here because this controller is not in opened.
        controller.destroy();
    }

    @Test
    public void loadsThePageAndThePagesCallReachTheApp() {
        WebActivity activity = open();
        assertEquals(PAGE, shadowOf(webView(activity)).getLastLoadedUrl());

        // The number reaches the app as a dial intent with a tel: URI, so the dialer is only
        // opened and no call is placed.
        bridge(activity).getcall("10086");

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:10086"), dial.getData());
    }

    @Test
    public void refreshLoginSignsOutButKeepsThePhoneAndOpensLogin() {
        // Both a valid token and a phone number are stored first, so the test can show which of
        // the two refreshLogin clears.
        SPUtils.getInstance().put("token", backend.issueToken(1));
        SPUtils.getInstance().put("mobile", "13800000001");
        WebActivity activity = open();

        bridge(activity).refreshLogin("登录过期");

        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("13800000001", SPUtils.getInstance().getString("mobile"));
        assertEquals(LoginActivity.class.getName(), started(activity));
    }

    @Test
    public void aPickedPhotoIsUploadedAndHandedToThePage() throws Exception {
        // Granted up front so the photo dialog opens without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        WebActivity activity = open();
        bridge(activity).getPhoto();
        // The photo dialog offers its choices by label. Tapping the label matching this text
        // starts the gallery pick that is checked next.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A real image from the app's resources is copied into the cache directory, which gives
        // the result a readable file URI.
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (InputStream in = activity.getResources().openRawResource(R.drawable.share_logo);
             FileOutputStream out = new FileOutputStream(photo)) {
            out.write(backend.readAll(in));
        }
        // Delivers the file as the result of the pick intent, and this starts the upload.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitForReplies();

        // After uploading, the activity passes the stored address to the page by evaluating a
        // pushImg call. That address must sit under the backend's uploads path.
        String js = shadowOf(webView(activity)).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:pushImg('" + backend.url() + "/uploads/"));
        // Takes the text between the first and the last single quote, which is the URL argument of
        // pushImg.
        String url = js.substring(js.indexOf('\'') + 1, js.lastIndexOf('\''));
        // Downloading that URL shows the upload was stored with content and not only named.
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertTrue(stored.length > 0);
    }

    /** Taps the keys on the pay dialog's keypad ('<' is the delete key). */
    private static void type(String keys) {
        ViewGroup keyboard = Loadingdialog.dialog.findViewById(R.id.KeyboardView_pay);
        for (char key : keys.toCharArray()) {
            // Keys form a three-column grid. The digits '1' to '9' give positions 0 to 8, '0'
            // gives 10 and '<' gives 11. Position / 3 picks the row and position % 3 the column,
            // so '0' lands at row 3, column 1. For example, "24681<10" deletes the 1 typed after 8
            // and enters 246810, which the test treats as the right password.
            int position = key == '<' ? 11 : key == '0' ? 10 : key - '1';
            ((ViewGroup) keyboard.getChildAt(position / 3)).getChildAt(position % 3).performClick();
        }
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndTheRightOnePaysByBalance() {
        // Builds a 25.00 order with status 0 for user 1, the same user the issued token belongs
        // to.
        JSONObject order = new JSONObject();
        order.put("id", 7001);
        order.put("users_id", 1);
        order.put("goods_id", 101);
        order.put("money", "25.00");
        order.put("pay_type", 3);
        order.put("status", 0);
        backend.list("orders").add(order);
        SPUtils.getInstance().put("token", backend.issueToken(1));
        // A nonzero paypwd makes getPaytype show the keypad rather than start SetPwdActivity.
        SPUtils.getInstance().put("paypwd", 1);
        WebActivity activity = open();

        bridge(activity).getPaytype("7001", "stores");
        type("111111");
        waitForReplies();
        // A refused password must create no payment record.
        assertEquals(0, backend.list("payments").size());

        bridge(activity).getPaytype("7001", "stores");
        type("24681<10");
        waitForReplies();
        // The status is read from the same object that was added to the backend list. This
        // assertion therefore relies on the backend updating the stored order in place.
        assertEquals(1, order.getIntValue("status"));
        assertEquals("243.50", backend.find("users", 1).getString("money"));
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), done.getComponent().getClassName());
        // On success, the screen opens another WebActivity on the order's detail page, with the
        // token carried in the address.
        assertTrue(done.getStringExtra("weburl").contains("car_beauty_buy_over_detail/7001?token="));
    }

    @Test
    public void withoutAPayPasswordThePageOpensSetPassword() {
        SPUtils.getInstance().put("paypwd", 0); // as login stores it for a user without one
        WebActivity activity = open();
        bridge(activity).getPaytype("7001", "stores");
        // No order is added in this test, because with paypwd 0 the screen starts SetPwdActivity
        // instead of asking for a password.
        assertEquals(SetPwdActivity.class.getName(), started(activity));
    }
}
