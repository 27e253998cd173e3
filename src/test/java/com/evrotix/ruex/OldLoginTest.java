package com.evrotix.ruex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.ui.activity.BindPhoneActivity;
import com.evrotix.ruex.wxapi.WXEntryActivity;
import com.songtao.lstutil.view.Loadingdialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The older login screen (root LoginActivity): SMS code, login, WeChat login. */
public class OldLoginTest extends ScreenTest {
    private static final String PHONE = "13900000009";

    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void openLogin() {
        Loadingdialog.dialog = null;
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    @org.junit.After
    public void closeLogin() {
        // Runs the screen through the rest of its lifecycle so that it ends with its test.
        controller.pause().stop().destroy();
    }

    /** The backend's /api/users reply for the token. */
    private String signedIn(String token) throws Exception {
        // A plain OkHttpClient with execute() answers at once on this thread, outside the OkGo
        // dispatcher whose counts waitForReplies watches.
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(backend.url() + "/api/users?token=" + token).build()).execute().body().string();
    }

    /**
     * Each click is followed by waitForReplies, so the request the click sends and its callbacks
     * finish before the next assertion.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        waitForReplies();
    }

    @Test
    public void smsThenLoginStoresTheTokenAndOpensMain() throws Exception {
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(PHONE);
        click(R.id.tv_sendcode);
        // The code is read from what the backend stored for this phone, so it is null unless the
        // send-code click reached the backend.
        String code = backend.smsCodes.get(PHONE);
        assertNotNull(code);
        ((EditText) activity.findViewById(R.id.et_login_code)).setText(code);
        click(R.id.tv_login);

        String token = SPUtils.getInstance().getString("token");
        assertTrue(signedIn(token).contains("\"mobile\":\"" + PHONE + "\""));
        assertEquals(PHONE, SPUtils.getInstance().getString("mobile"));
        assertEquals("com.evrotix.ruex.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After starting MainActivity the login screen finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginNeedsTheAgreementAndTheIssuedSmsCode() {
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(PHONE);
        ((EditText) activity.findViewById(R.id.et_login_code)).setText("123456");
        // After this click the agreement is not accepted, and the toast that login then shows is
        // the agreement string.
        click(R.id.tv_login_xieyi);
        click(R.id.tv_login);
        assertEquals(activity.getString(R.string.xieyi), lastToast());

        activity.findViewById(R.id.tv_login_xieyi).setSelected(true);
        // The backend now holds a code other than the typed 123456, so login is refused with
        // "验证码错误". No token is stored and the screen stays open.
        backend.smsCodes.put(PHONE, "654321");
        // One second passes before the next click, so the app does not drop it as a quick repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(R.id.tv_login);
        assertEquals("验证码错误", lastToast());
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWechatAuthCodeLogsInOrAsksToBindAPhone() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "c42";
        // An ERR_OK response carrying code "c42" makes the entry screen finish at once. The
        // request it leaves running is let through by waitForReplies.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        waitForReplies();

        // The code comes back as openid "wx-c42" with no token, so BindPhoneActivity opens and
        // carries the openid and the login type.
        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-c42", bind.getStringExtra("openid"));
        assertEquals("wechat", bind.getStringExtra("logintype"));
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
