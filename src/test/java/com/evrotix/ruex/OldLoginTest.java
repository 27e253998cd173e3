package com.evrotix.ruex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.ui.activity.BindPhoneActivity;
import com.evrotix.ruex.utils.CheckDIalogUtil;
import com.evrotix.ruex.wxapi.WXEntryActivity;
import com.alibaba.fastjson.JSONObject;
import com.songtao.lstutil.view.Loadingdialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older login screen (root LoginActivity): image captcha, SMS code, login, WeChat login. */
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
        controller.pause().stop().destroy();
    }

    /** The last toast's text: blankj's ToastUtils puts it on a view of its own. */
    private static String lastToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The backend's /api/users reply for the token. */
    private String signedIn(String token) throws Exception {
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(backend.url() + "/api/users?token=" + token).build()).execute().body().string();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        waitForReplies();
    }

    /** Types the phone, asks for the code and answers the captcha the backend drew. */
    private Dialog askCode(boolean rightAnswer) {
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(PHONE);
        click(R.id.tv_sendcode);
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) captcha.findViewById(R.id.img_yanzheng)).getDrawable());
        String answer = backend.data.getJSONObject("captchas").getString(CheckDIalogUtil.key);
        ((EditText) captcha.findViewById(R.id.et_yanzheng)).setText(rightAnswer ? answer : "x" + answer);
        captcha.findViewById(R.id.tv_confirm).performClick();
        waitForReplies();
        return captcha;
    }

    @Test
    public void captchaThenSmsThenLoginStoresTheTokenAndOpensMain() throws Exception {
        Dialog captcha = askCode(true);
        assertFalse(captcha.isShowing());
        String code = backend.smsCodes.get(PHONE);
        assertNotNull(code);
        ((EditText) activity.findViewById(R.id.et_login_code)).setText(code);
        click(R.id.tv_login);

        String token = SPUtils.getInstance().getString("token");
        assertTrue(signedIn(token).contains("\"mobile\":\"" + PHONE + "\""));
        assertEquals(PHONE, SPUtils.getInstance().getString("mobile"));
        assertEquals("com.evrotix.ruex.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongCaptchaIsRefusedAndNoSmsIsSent() {
        Dialog captcha = askCode(false);
        assertTrue(captcha.isShowing());
        assertEquals("图形验证码错误", lastToast());
        assertNull(backend.smsCodes.get(PHONE));
    }

    @Test
    public void loginNeedsTheAgreementAndTheIssuedSmsCode() {
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(PHONE);
        ((EditText) activity.findViewById(R.id.et_login_code)).setText("123456");
        click(R.id.tv_login_xieyi);
        click(R.id.tv_login);
        assertEquals(activity.getString(R.string.xieyi), lastToast());

        activity.findViewById(R.id.tv_login_xieyi).setSelected(true);
        backend.smsCodes.put(PHONE, "654321");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(R.id.tv_login);
        assertEquals("验证码错误", lastToast());
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWechatAuthCodeLogsInOrAsksToBindAPhone() {
        // The test plays WeChat's token exchange; the backend answers /api/login/wechat.
        backend.route("/sns/oauth2/access_token", call -> {
            JSONObject token = new JSONObject();
            token.put("access_token", "at-" + call.param("code"));
            token.put("openid", "wx-new-" + call.param("code"));
            return token;
        });
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "c42";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        waitForReplies();

        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-new-c42", bind.getStringExtra("openid"));
        assertEquals("wechat", bind.getStringExtra("logintype"));
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
