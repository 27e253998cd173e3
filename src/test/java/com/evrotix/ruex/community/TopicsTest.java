/*
 * Opens the topic list, follows a topic into its posts and a post into TalkDetailsActivity, and
 * checks each started intent's extras. When "isfrompublish" is set, tapping a topic instead ends
 * the list with the topic as its result. Each next screen is opened from the intent the previous
 * one started, so the chain runs on the app's own extras. A column screen opened with a name and
 * an int type lists that column's picture posts.
 */
package com.evrotix.ruex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ui.activity.TalkDetailsActivity;
import com.evrotix.ruex.ui.activity.TopicActivity;
import com.evrotix.ruex.ui.activity.TopicListActivity;
import com.evrotix.ruex.ui.activity.ZhuanLanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The topic list, a topic's posts and a column's posts. */
public class TopicsTest extends CommunityTest {

    @Test
    public void aTopicOpensItsPosts() {
        TopicListActivity list = open(TopicListActivity.class);
        assertEquals(4, rows(list, R.id.recycle_topic));
        assertTrue(texts(list.getWindow().getDecorView()).contains("自驾游记"));

        tap(row(list, R.id.recycle_topic, 1));
        Intent intent = started();
        assertEquals(TopicActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("topicid"));

        TopicActivity topic = open(TopicActivity.class, intent);
        assertTrue(texts(topic.getWindow().getDecorView()).contains("自驾游记"));
        // Topic 2 holds posts 11, 8, 3 and 1; the second (8) holds pictures and opens the post.
        assertEquals(4, rows(topic, R.id.recycle_topic));
        tap(row(topic, R.id.recycle_topic, 1));
        intent = started();
        assertEquals(TalkDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("8", intent.getStringExtra("talkid"));
    }

    @Test
    public void whenPublishingATopicIsPickedForTheResult() {
        // With this flag set, a row tap does not open the topic: it finishes the list with
        // RESULT_OK and the topic's name and id.
        SPUtils.getInstance().put("isfrompublish", true);
        TopicListActivity list = open(TopicListActivity.class);

        tap(row(list, R.id.recycle_topic, 0));
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("爱车保养", shadowOf(list).getResultIntent().getStringExtra("topicname"));
        assertEquals("1", shadowOf(list).getResultIntent().getStringExtra("topicid"));
    }

    @Test
    public void aColumnShowsItsPicturePosts() {
        // Column 2 holds the picture posts 10, 6 and 2 (post 7 is a video).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhuanLanActivity.class)
                .putExtra("zhuanlanname", "达人专栏").putExtra("zhuanlantype", 2);
        // zhuanlantype goes in as an int, unlike the String extras that open(type, extras) puts.
        ZhuanLanActivity column = open(ZhuanLanActivity.class, intent);

        assertTrue(texts(column.getWindow().getDecorView()).contains("达人专栏"));
        assertEquals(3, rows(column, R.id.recycle_zhuanlan));
        // The first row opens post 10, the first of the column's three posts.
        tap(row(column, R.id.recycle_zhuanlan, 0));
        assertEquals("10", started().getStringExtra("talkid"));
    }
}
