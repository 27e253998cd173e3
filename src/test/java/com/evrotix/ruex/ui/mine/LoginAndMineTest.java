/*
 * Tests SMS-code login and the Mine tab. main opens MainActivity past its first-run prompts, and
 * login opens the login screen with both fields already filled. In the first test, tapping Mine
 * while logged out starts login. The test then takes the code that the backend issued for the
 * phone, logs in, and checks the stored token, mobile and nickname. A second tap on Mine must show
 * the profile with no login started. The second test checks the three refusals, each reported by a
 * toast.
 */
package com.evrotix.ruex.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.MainActivity;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.ui.activity.MsgListActivity;
import com.evrotix.ruex.ui.login.LoginActivity;
import com.evrotix.ruex.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Log in with an SMS code, then the Mine tab with the profile from /api/users. */
public class LoginAndMineTest extends ScreenTest {

    /**
     * Returns only after waitForReplies, so whatever the start screen loads is already on screen.
     */
    private MainActivity main() {
        // past the first-run notices
        SPUtils.getInstance().put("first_run", "NO");
        SPUtils.getInstance().put("update", "NO");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForReplies();
        return main;
    }

    /**
     * Only fills the two fields; the caller decides which button to tap.
     */
    private LoginActivity login(String phone, String code) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_code)).setText(code);
        return login;
    }

    @Test
    public void loginWithTheIssuedCodeOpensTheMineTabWithTheProfile() {
        MainActivity main = main();
        main.findViewById(R.id.ll_mine).performClick();
        waitForReplies();
        // With no token stored, the Mine tab starts the login screen instead of showing itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The code is left empty at first; tapping send makes the backend record a code in
        // smsCodes under this phone, which the test then types in.
        LoginActivity login = login("13800000001", "");
        login.findViewById(R.id.tv_sendcode).performClick();
        waitForReplies();
        String code = backend.smsCodes.get("13800000001");
        ((EditText) login.findViewById(R.id.et_login_code)).setText(code);
        login.findViewById(R.id.tv_login).performClick();
        waitForReplies();

        assertTrue(login.isFinishing());
        // RESULT_OK is what lets the screen that asked for the login react to it.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(PreferenceHelper.getValue(login, "token").isEmpty());
        assertEquals("13800000001", PreferenceHelper.getValue(login, "mobile"));
        assertEquals("张伟", PreferenceHelper.getValue(login, "nickname"));

        main.findViewById(R.id.ll_mine).performClick();
        waitForReplies();
        // Drains every recorded start; none of them may be the login screen, since a token is now
        // stored.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse(started.getComponent() != null
                    && LoginActivity.class.getName().equals(started.getComponent().getClassName()));
        }
        List<String> texts = texts(main.findViewById(R.id.fl_container));
        assertTrue(texts.toString(), texts.contains("张伟"));
        // The follow count text holds two spaces between the label and the number.
        assertTrue(texts.contains("关注  7"));
        assertTrue(texts.contains("268.50"));
        // the profile fetch stored what the older screens read
        assertEquals("1", SPUtils.getInstance().getString("userid"));
        // an entry opens its account page
        main.findViewById(R.id.img_msg).performClick();
        waitForReplies();
        assertEquals(MsgListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps login, a second after the last tap (the button drops quicker taps). */
    private static void tapLogin(LoginActivity login) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        login.findViewById(R.id.tv_login).performClick();
        // waitForReplies lets any request the tap made be answered before the toast is read.
        waitForReplies();
    }

    @Test
    public void emptyFieldsAndAWrongCodeAreRefused() {
        // The code is filled and the phone is empty, so the phone check is the one that must fire.
        LoginActivity login = login("", "123456");
        tapLogin(login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000003");
        ((EditText) login.findViewById(R.id.et_login_code)).setText("");
        tapLogin(login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // The backend holds 111111 for this phone and 222222 is typed, so the login must fail: no
        // token is stored and the screen stays open.
        backend.smsCodes.put("13800000003", "111111");
        ((EditText) login.findViewById(R.id.et_login_code)).setText("222222");
        tapLogin(login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceHelper.getValue(RuntimeEnvironment.getApplication(), "token"));
        assertFalse(login.isFinishing());
    }
}
