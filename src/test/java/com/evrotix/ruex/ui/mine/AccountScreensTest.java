/*
 * Tests the personal info, nickname, settings and account screens by driving one activity, reading
 * the intent it starts, and building that next activity by hand from the intent. The nickname test
 * saves a blank name, which must be refused, then a real one, and checks that the info screen
 * shows the new name after it resumes. The settings test needs a token and mobile number in
 * SPUtils. It checks the version label, the about page, the account page and the confirmed logout.
 */
package com.evrotix.ruex.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.MainActivity;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.ui.mine.setting.AccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Person info with the nickname, settings with its pages and logout, the account's phone. */
public class AccountScreensTest extends ScreenTest {

    @Test
    public void anEditedNicknameShowsOnPersonInfo() {
        // Set before setup, so the info screen can show it on its first bind.
        SPUtils.getInstance().put("nickname", "张伟");
        ActivityController<PersonInfoActivity> controller = Robolectric.buildActivity(PersonInfoActivity.class).setup();
        PersonInfoActivity info = controller.get();
        assertEquals("张伟", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());

        info.findViewById(R.id.cl_nickname).performClick();
        waitForReplies();
        // Under Robolectric a click only records the intent, so the next screen is built from it
        // by hand.
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(NickNameActivity.class.getName(), next.getComponent().getClassName());
        NickNameActivity edit = Robolectric.buildActivity(NickNameActivity.class, next).setup().get();
        EditText field = edit.findViewById(R.id.et_nickname);
        assertEquals("张伟", field.getText().toString());
        // A name made only of spaces must not be saved; the stored nickname stays 张伟.
        field.setText("  ");
        edit.findViewById(R.id.tv_save).performClick();
        waitForReplies();
        assertEquals("张伟", SPUtils.getInstance().getString("nickname"));
        field.setText("老张");
        edit.findViewById(R.id.tv_save).performClick();
        waitForReplies();
        assertTrue(edit.isFinishing());

        // Pausing and resuming runs the info screen's resume path again, which is where the
        // changed nickname has to reach the label.
        controller.pause().resume();
        assertEquals("老张", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void settingsOpenPagesAndLogoutClearsTheTokenAndOpensMain() {
        // The token is issued for user 1 by the test backend, so the screens' requests are
        // accepted.
        SPUtils.getInstance().put("token", backend.issueToken(1));
        SPUtils.getInstance().put("mobile", "13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The label joins a fixed prefix with the app's version name.
        assertEquals("当前版本 1.6.6", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());

        settings.findViewById(R.id.cl_about_us).performClick();
        waitForReplies();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebInfoActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("webtitle"));

        settings.findViewById(R.id.cl_account_secure).performClick();
        waitForReplies();
        Intent account = shadowOf(settings).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());
        AccountActivity accountActivity = Robolectric.buildActivity(AccountActivity.class, account).setup().get();
        assertEquals("13800000001", ((TextView) accountActivity.findViewById(R.id.tv_mobile)).getText().toString());

        settings.findViewById(R.id.btn_exit).performClick();
        waitForReplies();
        // Logout first asks for confirmation in an AlertDialog; only the positive button goes on
        // to log out.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForReplies();
        // Idling the main looper runs posted work, so the finish and the start of MainActivity are
        // recorded before they are checked.
        ShadowLooper.idleMainLooper();
        // A cleared key reads back from SPUtils as an empty string.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertTrue(settings.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
