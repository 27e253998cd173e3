/*
 * Tests ordering and paying: confirming an order with Alipay, an expired login while paying, a
 * paid order's detail, and WeChat pay answers. confirm opens the confirm screen for a goods id,
 * and nextStarted waits up to 20 seconds of wall-clock time for the next started activity. The
 * stored order and payment rows are then checked in the backend, and the detail screen is built
 * from the started intent. For WeChat, weChatAnswer builds the intent through the SDK's own
 * sender. The test registers itself on the default EventBus around that test only, collecting the
 * posted events in events.
 */
package com.evrotix.ruex.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.bean.EventBean;
import com.evrotix.ruex.bean.WePayEvent;
import com.evrotix.ruex.ui.login.LoginActivity;
import com.evrotix.ruex.ui.mine.order.UnWrittenOrderActivity;
import com.evrotix.ruex.ui.mine.order.UnpayOrderActivity;
import com.evrotix.ruex.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class OrderPayTest extends ScreenTest {

    /** A tap, then the looper runs (ButterKnife's click debouncing re-arms there). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent intent(Class<?> type, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id);
    }

    /**
     * The goods id and store id are put as ints and the money as a String. The stored order's
     * money later comes out as 58.00 for goods 102, not the 25.00 passed here.
     */
    private ConformOrderActivity confirm(int goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConformOrderActivity.class)
                .putExtra("id", goodsId).putExtra("money", "25.00").putExtra("storeId", 1);
        ConformOrderActivity activity = Robolectric.buildActivity(ConformOrderActivity.class, intent).setup().get();
        waitForReplies();
        return activity;
    }

    /** Runs the looper until the activity started another one (Alipay answers on its own thread). */
    private static Intent nextStarted(Activity activity) {
        // Returns null if nothing started before the 20-second deadline; the caller then fails
        // when it reads the intent.
        long end = System.currentTimeMillis() + 20000;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            waitForReplies();
        }
        return next;
    }

    @Test
    public void confirmedOrderThatAlipayLeavesUnpaidShowsAsUnpaid() {
        SPUtils.getInstance().put("token", backend.issueToken(7));
        ConformOrderActivity activity = confirm(102);
        assertTrue(texts(activity.findViewById(android.R.id.content)).contains("精洗套餐"));

        click(activity.findViewById(R.id.btn_pay));
        Intent unpaid = nextStarted(activity);

        // The first row in the backend's orders is the one the pay tap created: user 7, pay type 1
        // (shown on the detail as 支付宝支付), status 0 unpaid, with exactly one payment row.
        JSONObject order = backend.list("orders").getJSONObject(0);
        assertEquals(7, order.getIntValue("users_id"));
        assertEquals("58.00", order.getString("money"));
        assertEquals(1, order.getIntValue("pay_type"));
        assertEquals(0, order.getIntValue("status"));
        assertEquals(1, backend.list("payments").size());
        assertEquals(UnpayOrderActivity.class.getName(), unpaid.getComponent().getClassName());
        assertEquals(order.getString("id"), unpaid.getStringExtra("id"));

        UnpayOrderActivity detail = Robolectric.buildActivity(UnpayOrderActivity.class, unpaid).setup().get();
        waitForReplies();
        List<String> texts = texts(detail.findViewById(android.R.id.content));
        assertTrue(texts.contains("精洗套餐"));
        assertTrue(texts.contains("订单编号：" + order.getString("sn")));
        assertTrue(texts.contains("支付方式：支付宝支付"));
    }

    @Test
    public void anExpiredLoginSendsToLoginAndOrdersAfterIt() {
        // expired is not an issued token: the pay tap clears it and starts login for a result, and
        // no order is made yet.
        SPUtils.getInstance().put("token", "expired");
        ConformOrderActivity activity = confirm(101);
        click(activity.findViewById(R.id.btn_pay));
        waitForReplies();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals(0, backend.list("orders").size());

        SPUtils.getInstance().put("token", backend.issueToken(2));
        // After RESULT_OK the confirm screen orders again with the new token, so the single order
        // belongs to user 2.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        waitForReplies();
        assertEquals(1, backend.list("orders").size());
        assertEquals(2, backend.list("orders").getJSONObject(0).getIntValue("users_id"));
    }

    @Test
    public void paidOrderShowsItsCode() {
        // Pay type 2 shows as 微信支付, and status 1 with is_use 0 shows as 未使用; the order is read
        // through the id String 5001.
        JSONObject order = new JSONObject();
        order.put("id", 5001);
        order.put("sn", "SO202401010001");
        order.put("users_id", 3);
        order.put("goods_id", 104);
        order.put("stores_id", 3);
        order.put("money", "199.00");
        order.put("pay_type", 2);
        order.put("status", 1);
        order.put("is_use", 0);
        order.put("created_at", "2024-01-01 10:00:00");
        backend.list("orders").add(order);
        SPUtils.getInstance().put("token", backend.issueToken(3));

        UnWrittenOrderActivity activity = Robolectric.buildActivity(UnWrittenOrderActivity.class, intent(UnWrittenOrderActivity.class, "5001")).setup().get();
        waitForReplies();
        List<String> texts = texts(activity.findViewById(android.R.id.content));
        assertTrue(texts.contains("SO202401010001"));
        assertTrue(texts.contains("未使用"));
        assertTrue(texts.contains("支付方式：微信支付"));
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_qrcode)).getDrawable());
    }

    /**
     * Filled by the two subscribers in posting order, while this test instance is registered on
     * the default EventBus.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onPay(WePayEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(EventBean event) {
        events.add(event);
    }

    /** The intent WeChat sends back to the pay entry, made by the SDK's own sender. */
    private static Intent weChatAnswer(int errCode) {
        // The response is written into a bundle and sent to the app's WXPayEntryActivity by the
        // SDK's sender. Robolectric records that start on the application, where the intent is
        // read back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.evrotix.ruex";
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void weChatPayAnswerPostsTheMatchingEvents() {
        EventBus.getDefault().register(this);
        try {
            // The events are read right after setup, with no looper run, so they must be posted
            // while the activity is created. ERR_OK gives a WePayEvent with status 1, then an
            // EventBean with the result code and success message.
            ActivityController<WXPayEntryActivity> paid = Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_OK)).setup();
            assertEquals(1, ((WePayEvent) events.get(0)).getStatus());
            assertEquals("wxpayresult", ((EventBean) events.get(1)).getCode());
            assertEquals("wxpaysuccess", ((EventBean) events.get(1)).getMsg());
            assertTrue(paid.get().isFinishing());

            events.clear();
            // A cancelled pay posts a single event, a WePayEvent with status 2.
            Robolectric.buildActivity(WXPayEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).setup();
            assertEquals(1, events.size());
            assertEquals(2, ((WePayEvent) events.get(0)).getStatus());
        } finally {
            // Unregistering in finally keeps this test instance off the default EventBus even when
            // an assert fails.
            EventBus.getDefault().unregister(this);
        }
    }
}
