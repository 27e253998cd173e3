/*
 * Robolectric tests of the community user space and the followed-users list, run against the
 * shared backend fixture through helpers of the base test class. The first test signs in as user
 * 1, checks the profile header and that user's posts, then deletes a post through a long press and
 * a confirm dialog. The second test follows an author from post 9, then expects the followed list
 * to hold two users, with the first row opening the space of user 2.
 */
package com.evrotix.ruex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import com.evrotix.ruex.R;
import com.evrotix.ruex.ui.activity.MineGuanzhuActivity;
import com.evrotix.ruex.ui.activity.TalkDetailsActivity;
import com.evrotix.ruex.ui.activity.UserZoneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** A user's space and the users one follows. */
public class UserSpaceTest extends CommunityTest {

    @Test
    public void showsTheUserAndDeletesAnOwnPostOnALongPress() {
        signIn(1);
        UserZoneActivity activity = open(UserZoneActivity.class, "userid", "1");
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.contains("张伟") && texts.contains("粉丝 18") && texts.contains("关注 7"));
        // User 1 has four published posts in the fixture, and the delete below must leave three.
        assertEquals(4, rows(activity, R.id.recycle_fabu));

        row(activity, R.id.recycle_fabu, 0).performLongClick();
        // The long press raises an AlertDialog. Its positive button confirms the delete, which
        // must remove both the row and talk 11 in the backend.
        tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(3, rows(activity, R.id.recycle_fabu));
        assertNull(backend.find("talks", 11));
    }

    @Test
    public void aFollowedUserIsListedAndOpensTheirSpace() {
        signIn(1);
        TalkDetailsActivity post = open(TalkDetailsActivity.class, "talkid", "9");
        TextView follow = post.findViewById(R.id.tv_guanzhu);
        // Following flips the label in place. This new follow is what brings the followed list up
        // to two rows.
        tap(follow);
        assertEquals("已关注", follow.getText().toString());

        MineGuanzhuActivity follows = open(MineGuanzhuActivity.class);
        List<String> texts = texts(follows.getWindow().getDecorView());
        assertEquals(2, rows(follows, R.id.recycle_guanzhu));
        assertTrue(texts.contains("138****0002") && texts.contains("李娜"));
        tap(row(follows, R.id.recycle_guanzhu, 0));
        assertEquals("2", started().getStringExtra("userid"));
    }
}
