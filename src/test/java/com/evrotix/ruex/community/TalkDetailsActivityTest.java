package com.evrotix.ruex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.evrotix.ruex.LoginActivity;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ui.activity.TalkDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.content.Intent;

import java.util.List;

public class TalkDetailsActivityTest extends CommunityTest {

    @Test
    public void showsThePostAndItsComments() {
        signIn(1);
        TalkDetailsActivity activity = open(TalkDetailsActivity.class, "talkid", "12");

        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.contains("换季保养别忘了检查轮胎气压，冬夏相差能有0.3。"));
        assertTrue(texts.contains("12条评论"));
        assertEquals("已关注", ((TextView) activity.findViewById(R.id.tv_guanzhu)).getText().toString());
        // The newest comment first, with its reply; a user without a nickname shows the masked phone.
        assertEquals("已经照做了", texts.get(texts.indexOf("12条评论") + 3));
        assertTrue(texts.contains("张伟:") && texts.contains("谢谢支持") && texts.contains("138****0002"));
    }

    @Test
    public void likeCollectAndCommentLikeChangeTheCounts() {
        signIn(1);
        TalkDetailsActivity activity = open(TalkDetailsActivity.class, "talkid", "12");
        TextView like = activity.findViewById(R.id.tv_dianzan);

        tap(like);
        // The first tap likes the post, taking 15 to 16 and selecting the button. A second tap
        // takes it back to 15, and zans_total follows both times.
        assertEquals("16", like.getText().toString());
        assertTrue(like.isSelected());
        assertEquals(16, backend.find("talks", 12).getIntValue("zans_total"));
        tap(like);
        assertEquals("15", like.getText().toString());
        assertEquals(15, backend.find("talks", 12).getIntValue("zans_total"));

        TextView collect = activity.findViewById(R.id.tv_shoucang);
        tap(collect);
        // Collecting raises the count from the backend's collects_total to 5 on screen and in the
        // record.
        assertEquals("5", collect.getText().toString());
        assertEquals(5, backend.find("talks", 12).getIntValue("collects_total"));

        // The row is looked up again after the tap because the reply can rebind the list and give
        // row 0 a new view.
        tap(row(activity, R.id.recycle_comment, 0).findViewById(R.id.tv_comment_zan));
        TextView commentLike = row(activity, R.id.recycle_comment, 0).findViewById(R.id.tv_comment_zan);
        assertEquals("4", commentLike.getText().toString());
        assertTrue(commentLike.isSelected());
    }

    @Test
    public void aCommentAndAReplyShowAfterSending() {
        // Signed in as user 2, whose comments are headed by the masked phone 138****0002.
        signIn(2);
        TalkDetailsActivity activity = open(TalkDetailsActivity.class, "talkid", "10");
        EditText input = activity.findViewById(R.id.et_comment);

        // The comment box is opened first; the text then goes into et_comment and is sent with
        // tv_send.
        tap(activity.findViewById(R.id.et_add_comment));
        input.setText("周末去试试");
        tap(activity.findViewById(R.id.tv_send));
        List<String> texts = texts(activity.getWindow().getDecorView());
        // The header reads 3 after sending, and the new comment is the second text after its
        // author's masked phone.
        assertTrue(texts.contains("3条评论"));
        assertEquals("周末去试试", texts.get(texts.indexOf("138****0002") + 2));

        // Tapping the first comment row switches the send button to 回复, so the next send is a
        // reply, which then shows right after "138****0002:".
        tap(row(activity, R.id.recycle_comment, 0));
        assertEquals("回复", ((TextView) activity.findViewById(R.id.tv_send)).getText().toString());
        input.setText("谢谢指点");
        tap(activity.findViewById(R.id.tv_send));
        texts = texts(activity.getWindow().getDecorView());
        assertEquals("谢谢指点", texts.get(texts.indexOf("138****0002:") + 1));
    }

    @Test
    public void withoutASignInItSendsToLoginAndReloadsOnReturn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TalkDetailsActivity.class);
        intent.putExtra("talkid", "12");
        // Built here and not through open, because the controller is kept for the pause and resume
        // below.
        ActivityController<TalkDetailsActivity> controller = Robolectric.buildActivity(TalkDetailsActivity.class, intent).setup();
        waitForReplies();
        // With no token the screen starts LoginActivity and shows no comment header.
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(texts(controller.get().getWindow().getDecorView()).indexOf("12条评论") < 0);

        signIn(1);
        // After signing in, pausing and resuming makes the screen load the post again, so its
        // comments appear.
        controller.pause().resume();
        waitForReplies();
        assertTrue(texts(controller.get().getWindow().getDecorView()).contains("12条评论"));
    }

    @Test
    public void loadMoreFollowsTheNextPageUntilThereIsNone() {
        signIn(1);
        TalkDetailsActivity activity = open(TalkDetailsActivity.class, "talkid", "12");
        SmartRefreshLayout refresh = activity.findViewById(R.id.refresh_talkdetail);
        // The first page holds 10 comments. One load-more brings the remaining 2, for 12 in all,
        // and a further load-more finds no next page and leaves 12.
        assertEquals(10, rows(activity, R.id.recycle_comment));

        refresh.autoLoadMore();
        waitForReplies();
        assertEquals(12, rows(activity, R.id.recycle_comment));
        refresh.autoLoadMore();
        waitForReplies();
        assertEquals(12, rows(activity, R.id.recycle_comment));
    }
}
