/*
 * Signed in as user 1, opens the detail screen of event 1 and checks sign-up, liking and the
 * sign-up deadline, both on screen and in the backend's "activities" record. The sign-up dialog's
 * fields are found without ids: all collects the dialog's whole view tree, the EditTexts are
 * picked out by type and the confirm button by its text.
 */
package com.evrotix.ruex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evrotix.ruex.R;
import com.evrotix.ruex.ui.activity.HuodongDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HuodongDetailActivityTest extends CommunityTest {

    @Test
    public void signingUpTakesPlacesAndMarksTheEvent() {
        signIn(1);
        HuodongDetailActivity activity = open(HuodongDetailActivity.class, "huodongid", "1");
        TextView signUp = activity.findViewById(R.id.tv_baoming);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("春季自驾游"));
        assertEquals("报名人数: 12/50", ((TextView) activity.findViewById(R.id.tv_people_count)).getText().toString());
        assertEquals("报名", signUp.getText().toString());

        // Tapping 报名 opens the sign-up dialog, which is read as the latest dialog Robolectric saw.
        tap(signUp);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        all(dialog.getWindow().getDecorView(), views);
        String[] input = {"张伟", "13800000001", "2"};
        // The EditTexts are filled in view-tree order with name, phone and a count of 2.
        int field = 0;
        for (View view : views) {
            if (view instanceof EditText) {
                ((EditText) view).setText(input[field++]);
            }
        }
        // Any view whose text is 确认报名 is tapped, and that tap sends the sign-up.
        for (View view : views) {
            if (view instanceof TextView && "确认报名".equals(((TextView) view).getText().toString())) {
                tap(view);
            }
        }

        assertEquals("已报名", signUp.getText().toString());
        // The count goes from 12 to 14 because 2 places were asked for, and the backend's
        // nums_used agrees.
        assertEquals("报名人数: 14/50", ((TextView) activity.findViewById(R.id.tv_people_count)).getText().toString());
        assertEquals(14, backend.find("activities", 1).getIntValue("nums_used"));
    }

    @Test
    public void likingTheEventCountsIt() {
        signIn(1);
        HuodongDetailActivity activity = open(HuodongDetailActivity.class, "huodongid", "1");
        TextView like = activity.findViewById(R.id.tv_dianzan);

        tap(like);
        // One tap brings the shown count and the backend's zans_total to 27 together.
        assertEquals("27", like.getText().toString());
        assertEquals(27, backend.find("activities", 1).getIntValue("zans_total"));
    }

    @Test
    public void signUpStaysOpenThroughItsLastDay() {
        signIn(1);
        // sign_end_at is set to today's date with no time, so the button must still be visible on
        // the last day itself.
        backend.find("activities", 1).put("sign_end_at", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        HuodongDetailActivity activity = open(HuodongDetailActivity.class, "huodongid", "1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_baoming).getVisibility());
    }

    /**
     * Adds the view and then every descendant depth first, whether shown or not, unlike texts.
     */
    private static void all(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
