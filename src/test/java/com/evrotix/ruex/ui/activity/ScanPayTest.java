/*
 * Robolectric tests of scan-to-pay: a QR frame naming a shop opens its bill screen, entering an
 * amount and choosing 支付宝 creates an unpaid bill, and the success page offers its links. open
 * builds each screen and records its controller, and closeScreens destroys them after the test.
 * frame turns text into a camera luminance plane that the scanner view decodes.
 */
package com.evrotix.ruex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.LoginActivity;
import com.evrotix.ruex.MainActivity;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.bean.EventBean;
import com.evrotix.ruex.ui.store.StoreActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScanPayTest extends ScreenTest {
    /**
     * Every controller built by open is kept, so all of them can be torn down after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes the screens, so that they leave the event bus. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // The full pause, stop and destroy sequence lets each screen leave the event bus.
            // Otherwise a screen from one test could still receive events posted in a later test.
            controller.pause().stop().destroy();
        }
    }

    /**
     * A null key adds no extra.
     */
    private <T extends Activity> T open(Class<T> type, String key, Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (key != null) {
            intent.putExtra(key, value);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Returns the class name of the next started activity, or null when none was started.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A camera frame (its luminance plane) showing the text as a QR code. */
    private static byte[] frame(String text, int size) throws Exception {
        // Dark modules become 0 and light ones 255, stored row by row at y*size+x, so a 240 frame
        // has 57600 bytes.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] frame = new byte[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                frame[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void aScannedShopCodeOpensItsBill() throws Exception {
        ScanActivity scan = open(ScanActivity.class, null, null);

        // A blank frame of zeros decodes to nothing, so no screen is started.
        scan.mQRCodeView.onPreviewFrame(new byte[240 * 240], 240, 240);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(scan).getNextStartedActivity());

        // The code 3 must open the bill screen for shop 3, and the scan screen finishes.
        scan.mQRCodeView.onPreviewFrame(frame("3", 240), 240, 240);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent pay = shadowOf(scan).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3", pay.getStringExtra("shopid"));
        assertTrue(scan.isFinishing());
    }

    /**
     * Idling after typing lets the amount be taken before the buy button is tapped. The payment
     * dialog is then answered with 支付宝.
     */
    private PayOrderActivity billFor(String shop, String money) {
        PayOrderActivity activity = open(PayOrderActivity.class, "shopid", shop);
        ((EditText) activity.findViewById(R.id.et_pay_money)).setText(money);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_buyorder).performClick();
        WebActivityTest.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝");
        return activity;
    }

    @Test
    public void aStoresPayOpensItsBillWhichIsLeftUnpaidWhenAlipayDoesNotPay() throws Exception {
        SPUtils.getInstance().put("token", backend.issueToken(1));
        StoreActivity store = open(StoreActivity.class, "id", 3);
        store.findViewById(R.id.tv_go_pay).performClick();
        Intent pay = shadowOf(store).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        PayOrderActivity activity = billFor(pay.getStringExtra("shopid"), "58.5");
        waitForReplies();

        // The bill keeps two decimals, so 58.5 becomes 58.50. Status 0 marks it as unpaid, and the
        // payment record targets the bill's id.
        JSONObject bill = backend.list("bills").getJSONObject(0);
        assertEquals(1, bill.getIntValue("users_id"));
        assertEquals(3, bill.getIntValue("stores_id"));
        assertEquals("58.50", bill.getString("money"));
        assertEquals(0, bill.getIntValue("status"));
        assertEquals(bill.getIntValue("id"), backend.list("payments").getJSONObject(0).getIntValue("target_id"));
        // Nothing is started because the 支付宝 payment did not complete.
        assertNull(started(activity));

        // Paid through WeChat instead: its answer arrives as an event and opens the success page.
        EventBus.getDefault().post(new EventBean("wxpayresult", "wxpaysuccess"));
        // The wxpaysuccess event alone must start the success page from the bill screen.
        assertEquals(PaySuccessActivity.class.getName(), started(activity));
    }

    @Test
    public void noBillForAnUnknownShopABadAmountOrWithoutLogin() {
        SPUtils.getInstance().put("token", backend.issueToken(1));
        // With no amount typed, the buy tap only shows a toast.
        open(PayOrderActivity.class, "shopid", "3").findViewById(R.id.tv_buyorder).performClick();
        assertEquals("请输入金额", lastToast());
        // Neither unknown shop 999 nor a negative amount may create a bill.
        billFor("999", "10");
        billFor("3", "-5");
        waitForReplies();
        assertEquals(0, backend.list("bills").size());

        // With an expired token no bill is created, and the bill screen sends the user to login.
        SPUtils.getInstance().put("token", "expired");
        PayOrderActivity activity = billFor("3", "10");
        waitForReplies();
        assertEquals(0, backend.list("bills").size());
        assertEquals(LoginActivity.class.getName(), started(activity));
    }

    @Test
    public void theSuccessPageShowsTheResultAndItsLinks() {
        PaySuccessActivity plain = open(PaySuccessActivity.class, null, null);
        assertTrue(texts(plain.findViewById(android.R.id.content)).contains("支付成功"));
        // Without a paymodel extra the order link stays hidden.
        assertFalse(plain.tvToOrder.isShown());
        plain.tvToMain.performClick();
        Intent main = shadowOf(plain).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // The stored token is placed into the order link's URL.
        SPUtils.getInstance().put("token", "t1");
        PaySuccessActivity shop = open(PaySuccessActivity.class, "paymodel", "shops");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, shop.tvToOrder.getVisibility());
        shop.tvToOrder.performClick();
        Intent order = shadowOf(shop).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), order.getComponent().getClassName());
        // The shops paymodel opens the web order page with the token appended as a query
        // parameter.
        assertEquals("https://app.payshop.example/h5/#/my/my_order?token=t1", order.getStringExtra("weburl"));
    }
}
