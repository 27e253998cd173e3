/*
 * Robolectric tests of the older account screens: binding a phone after image captcha and SMS,
 * setting a pay password, logout and cache clearing from settings, and the message list. Each flow
 * types into fields, taps views through click (which waits for backend replies) and then checks
 * the backend fixture, saved preferences and the next started activity. signIn stores a token for
 * a fixture user along with that user's mobile.
 */
package com.evrotix.ruex.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.GlobConstant;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.utils.CheckDIalogUtil;
import com.songtao.lstutil.view.Loadingdialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** The older account screens: bind a phone, pay password, settings and logout, messages. */
public class OldAccountScreensTest extends ScreenTest {

    @Before
    public void noLeftOverLoading() {
        // The static dialog field is cleared before each test, so a loading dialog left from an
        // earlier test cannot carry over.
        Loadingdialog.dialog = null;
    }

    /**
     * Each tap is followed by a wait, so the backend reply is handled before the next step.
     */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitForReplies();
    }

    /** Answers the image captcha on screen with what the backend drew, or a wrong answer. */
    private Dialog answerCaptcha(boolean right) {
        // The captcha is the newest dialog, and its image must have loaded before it is answered.
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) captcha.findViewById(R.id.img_yanzheng)).getDrawable());
        // The backend keeps each drawn answer under the key that CheckDIalogUtil holds statically.
        // Prefixing x gives an answer that is sure to be wrong.
        String answer = backend.data.getJSONObject("captchas").getString(CheckDIalogUtil.key);
        ((EditText) captcha.findViewById(R.id.et_yanzheng)).setText(right ? answer : "x" + answer);
        captcha.findViewById(R.id.tv_confirm).performClick();
        waitForReplies();
        return captcha;
    }

    /**
     * The mobile is stored as well, because the set-password screen sends its SMS code to the
     * stored number.
     */
    private void signIn(int userId) {
        JSONObject user = backend.find("users", userId);
        SPUtils.getInstance().put("token", backend.issueToken(userId));
        SPUtils.getInstance().put("mobile", user.getString("mobile"));
    }

    @Test
    public void bindPhoneBindsTheWechatLoginAfterCaptchaAndSms() {
        // The extras carry the third-party login that the phone will be bound to.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class);
        intent.putExtra("openid", "wx-openid-new");
        intent.putExtra("logintype", "wechat");
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("13800000003");
        click(activity, R.id.tv_sendcode);
        // A wrong answer keeps the captcha open, shows the error toast and sends no SMS code.
        assertTrue(answerCaptcha(false).isShowing());
        assertEquals("图形验证码错误", lastToast());
        assertNull(backend.smsCodes.get("13800000003"));
        answerCaptcha(true);

        ((EditText) activity.findViewById(R.id.et_bind_code)).setText(backend.smsCodes.get("13800000003"));
        // The agreement is tapped before binding, as the bind step needs it.
        click(activity, R.id.tv_bind_xieyi);
        click(activity, R.id.tv_bind_phone);

        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        // The number belongs to user 3, so the openid is written onto that existing user.
        assertEquals("wx-openid-new", backend.find("users", 3).getString("openid"));
        assertEquals("com.evrotix.ruex.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setPayPasswordAfterSms() {
        signIn(3);
        // setpwd 1 opens the screen in set-password mode, with the matching title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPwdActivity.class).putExtra("setpwd", 1);
        SetPwdActivity activity = Robolectric.buildActivity(SetPwdActivity.class, intent).setup().get();
        assertEquals("设置密码", ((TextView) activity.findViewById(R.id.tv_top_title)).getText().toString());
        click(activity, R.id.tv_sendcode);
        ((EditText) activity.findViewById(R.id.et_login_code)).setText(backend.smsCodes.get("13800000003"));
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText("135790");
        ((EditText) activity.findViewById(R.id.et_confirm_pwd)).setText("135790");
        click(activity, R.id.tv_confirm);

        JSONObject user = backend.find("users", 3);
        // Three places must agree afterwards: the pay_pwd flag, the stored password and the paypwd
        // preference.
        assertEquals(1, user.getIntValue("pay_pwd"));
        assertEquals("135790", user.getString("pay_password"));
        assertEquals(1, SPUtils.getInstance().getInt("paypwd"));
    }

    @Test
    public void logoutClearsTheUserAndClosesTheOlderScreens() {
        signIn(1);
        // The account safety screen is opened first, so logout must close it too.
        ZhanghaoSafeActivity safe = Robolectric.buildActivity(ZhanghaoSafeActivity.class).setup().get();
        assertEquals("13800000001", ((TextView) safe.findViewById(R.id.tv_mobile)).getText().toString());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.tv_loginout);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForReplies();

        // Logout empties the token but keeps the mobile in preferences.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("13800000001", SPUtils.getInstance().getString("mobile"));
        assertTrue(settings.isFinishing());
        assertTrue(safe.isFinishing());
        assertEquals("com.evrotix.ruex.LoginActivity",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearingTheCacheWaitsForItsConfirmation() throws Exception {
        // A file is put in the pacf folder. The negative button must keep it, and only the
        // positive button deletes it.
        File kept = new File(GlobConstant.SDCARD_DIR + File.separator + "pacf", "kept.jpg");
        kept.getParentFile().mkdirs();
        assertTrue(kept.createNewFile());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.rl_clearcache);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForReplies();
        assertTrue(kept.exists());
        click(settings, R.id.rl_clearcache);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForReplies();
        assertFalse(kept.exists());
    }

    @Test
    public void messageListShowsTheNewestPageAndOpensAMessage() {
        signIn(1);
        MsgListActivity activity = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        waitForReplies();
        RecyclerView list = activity.findViewById(R.id.recycle_msg);
        // Only the newest page of ten is shown. Each row shows its time first and then its text.
        assertEquals(10, list.getAdapter().getItemCount());
        List<String> shown = texts(list);
        assertEquals("2024-05-20 09:15:00", shown.get(0));
        assertEquals("张伟您好，您的会员卡余额变动：-35.00元。", shown.get(1));


        // The tapped row's intent is passed on to build the message screen, which must show the
        // same text.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class, open).setup().get();
        assertEquals("张伟您好，您的会员卡余额变动：-35.00元。",
                ((TextView) msg.findViewById(R.id.tv_msgdetail)).getText().toString());
    }

    @Test
    public void anExpiredTokenSendsToLoginAgain() {
        // The backend rejects this token. The app must then clear it, set isstartmian to false
        // (read with a default of true, so a missing key fails) and start the login screen.
        SPUtils.getInstance().put("token", "expired");
        MsgListActivity activity = Robolectric.buildActivity(MsgListActivity.class).setup().get();
        waitForReplies();
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertFalse(SPUtils.getInstance().getBoolean("isstartmian", true));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertNotNull(login);
        assertEquals("com.evrotix.ruex.LoginActivity", login.getComponent().getClassName());
    }
}
