/*
 * Robolectric tests of the short-video module against the fixture backend: the swipeable feed with
 * its comment panel and author page, and the publish screen for pictures or a recorded video.
 * videos() rebuilds the backend's video posts as beans, openFeed signs in as user 1 and starts the
 * feed on them, and openPublish with fillAndPublish drives the publish form. After each action
 * that reaches the backend, the tests wait for pending replies before they check backend lists,
 * saved preferences or the texts on screen.
 */
package com.evrotix.ruex.smallvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.bean.VideoListBean;
import com.evrotix.ruex.smallvideo.fragment.CameraFragment;
import com.evrotix.ruex.ui.activity.PersonVideoActivity;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The short videos: the feed, the author's page, publishing pictures or a recorded video. */
public class ShortVideoTest extends ScreenTest {

    /** The video posts of the backend, as the post grids hand them to the feed. */
    private List<VideoListBean> videos() {
        // Only talks of type 1 become feed entries. Each is joined with its author from users for
        // the avatar, nickname and mobile, so every video talk's uid must exist in users, or user
        // is null here.
        List<VideoListBean> videos = new ArrayList<>();
        for (Object item : backend.list("talks")) {
            JSONObject talk = (JSONObject) item;
            if (talk.getIntValue("type") == 1) {
                JSONObject user = backend.find("users", talk.getIntValue("uid"));
                videos.add(new VideoListBean(1, talk.getString("contents"), talk.getIntValue("zans_total"),
                        user.getString("avatar"), user.getString("nickname"), user.getString("mobile"),
                        talk.getJSONArray("paths").toJavaList(String.class), talk.getString("id"),
                        talk.getString("tags_id"), "", talk.getString("uid")));
            }
        }
        return videos;
    }

    /** Opens the feed signed in as user 1, on the video at index opened. */
    private DouVIdeoActivity openFeed(List<VideoListBean> videos, int opened, String nextPageUrl) {
        // The token is stored before the activity is built, because the feed requests run while it
        // is set up.
        SPUtils.getInstance().put("token", backend.issueToken(1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DouVIdeoActivity.class);
        // talkid selects which of the passed videos the feed opens on.
        intent.putExtra("talkid", videos.get(opened).getTalkid());
        // The cast holds because videos() builds an ArrayList, which is Serializable.
        intent.putExtra("listdata", (Serializable) videos);
        intent.putExtra("nextpageurl", nextPageUrl);
        intent.putExtra("videoflag", 0);
        DouVIdeoActivity activity = Robolectric.buildActivity(DouVIdeoActivity.class, intent).setup().get();
        // Waiting here lets the first requests of the feed complete before any assertion.
        waitForReplies();
        return activity;
    }

    @Test
    public void feedShowsTheOpenedVideoAndAppendsTheNextPage() {
        List<VideoListBean> videos = videos();
        // The clone of the first talk becomes video 99 with new text. It is added to the backend
        // only and not to the passed list, so its text can reach the feed only through the page-2
        // request.
        JSONObject later = (JSONObject) ((JSONObject) backend.list("talks").get(0)).clone();
        later.put("id", 99);
        later.put("type", 1);
        later.put("contents", "夜里的高架桥");
        backend.list("talks").add(later);

        DouVIdeoActivity activity = openFeed(videos, 1, backend.url() + "/api/talks?page=2");

        RecyclerView feed = activity.findViewById(R.id.recycler);
        assertTrue(texts(feed).contains(videos.get(1).getContent()));
        // Opening a video saves its author's id under videouserid, and the swipe test reads the
        // same key after moving.
        assertEquals(videos.get(1).getUserid(), SPUtils.getInstance().getString("videouserid"));
        assertEquals(View.GONE, activity.findViewById(R.id.loadingImageView).getVisibility());
        // Before any scroll the adapter holds one item more than the passed list, so 4 videos give
        // 5.
        assertEquals(videos.size() + 1, feed.getAdapter().getItemCount());
        // Scrolling to the last index and advancing the clock 3 seconds lets the scroll settle and
        // the next page load, after which the appended video's text is on screen.
        feed.smoothScrollToPosition(videos.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(texts(feed).contains("夜里的高架桥"));
    }

    @Test
    public void swipingTheFeedSelectsThePageAndItsAuthor() {
        List<VideoListBean> videos = videos();
        DouVIdeoActivity activity = openFeed(videos, 0, null);

        RecyclerView feed = activity.findViewById(R.id.recycler);
        // Index 2 needs at least three video talks in the fixture.
        feed.smoothScrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(videos.get(2).getUserid(), SPUtils.getInstance().getString("videouserid"));
        assertTrue(texts(feed).contains(videos.get(2).getContent()));
    }

    @Test
    public void commentOnAVideoIsAddedAndListed() {
        List<VideoListBean> videos = videos();
        DouVIdeoActivity activity = openFeed(videos, 0, null);
        RecyclerView feed = activity.findViewById(R.id.recycler);

        // The comment button on the first visible row opens the comment panel and loads that
        // video's comments.
        feed.getChildAt(0).findViewById(R.id.tv_pinglun).performClick();
        waitForReplies();
        View panel = activity.findViewById(R.id.commit);
        assertTrue(panel.isShown());
        ((EditText) activity.findViewById(R.id.et_context)).setText("拍得真稳");
        activity.findViewById(R.id.tv_send).performClick();
        waitForReplies();

        // The last discuss entry is taken as the new one, so the backend must append comments at
        // the end.
        JSONObject comment = (JSONObject) backend.list("discuss").get(backend.list("discuss").size() - 1);
        assertEquals("拍得真稳", comment.getString("contents"));
        assertEquals(videos.get(0).getTalkid(), comment.getString("subject_id"));
        assertTrue(texts(panel).toString(), texts(panel).contains("拍得真稳"));
        // The header count of 1 relies on the first video having no comments before this one.
        assertTrue(texts(panel).contains("全部评论(1)"));
    }

    @Test
    public void aReplyIsAddressedToTheTappedCommentsAuthorAndTheNextSendIsAComment() {
        List<VideoListBean> videos = videos();
        // Comment 120 is cloned and attached to the first video (subject 1 with its talk id), so
        // the panel lists one comment to tap. The clone itself is added to the backend, so its
        // reply array shows any reply the backend stores.
        JSONObject comment = (JSONObject) backend.find("discuss", 120).clone();
        comment.put("subject", 1);
        comment.put("subject_id", Integer.parseInt(videos.get(0).getTalkid()));
        backend.list("discuss").add(comment);
        DouVIdeoActivity activity = openFeed(videos, 0, null);

        ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.tv_pinglun).performClick();
        waitForReplies();
        RecyclerView comments = activity.findViewById(R.id.recyclerViewCommit);
        // Tapping a listed comment switches the input to a reply to that comment's author.
        comments.getChildAt(0).performClick();
        ((EditText) activity.findViewById(R.id.et_context)).setText("周末一起去");
        activity.findViewById(R.id.tv_send).performClick();
        waitForReplies();

        // The reply goes from the signed-in user 1 to the comment's author, user 2.
        JSONObject reply = comment.getJSONArray("reply").getJSONObject(0);
        assertEquals(1, reply.getIntValue("uid"));
        assertEquals(2, reply.getIntValue("to_uid"));

        ((EditText) activity.findViewById(R.id.et_context)).setText("拍得真稳");
        // After one reply the next send is a plain comment again: the reply count stays at 1 and a
        // new discuss entry carries the text.
        activity.findViewById(R.id.tv_send).performClick();
        waitForReplies();
        assertEquals(1, comment.getJSONArray("reply").size());
        JSONObject next = (JSONObject) backend.list("discuss").get(backend.list("discuss").size() - 1);
        assertEquals("拍得真稳", next.getString("contents"));
    }

    @Test
    public void authorPageShowsTheProfileAndBackTurnsToTheFeed() {
        DouVIdeoActivity activity = openFeed(videos(), 0, null);
        // videos() is rebuilt here only to look up the author of the first video.
        JSONObject author = backend.find("users", Integer.parseInt(videos().get(0).getUserid()));
        ViewPager pager = activity.findViewById(R.id.viewpager);

        // Page 1 of the pager is the author page, which loads the profile from the backend.
        pager.setCurrentItem(1);
        waitForReplies();
        ViewGroup page = (ViewGroup) pager.getChildAt(1);
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains(author.getString("nickname")));
        assertTrue(shown.contains("粉丝 " + author.getIntValue("fans_total")));

        // The back button's click runs once the main looper is idled, and it must return the pager
        // to page 0.
        page.findViewById(R.id.img_top_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }

    /**
     * Builds the publish screen from the given intent and waits for its opening requests.
     */
    private PublishActivity openPublish(Intent intent) {
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        waitForReplies();
        return activity;
    }

    /** Writes the text, picks the topic at index and taps 发布. */
    private static void fillAndPublish(PublishActivity activity, String text, int topic) {
        ((EditText) activity.findViewById(R.id.et_club_content)).setText(text);
        // A negative topic skips the topic tap, which lets a test publish without a topic.
        if (topic >= 0) {
            ((ViewGroup) activity.findViewById(R.id.auto_flowlayout)).getChildAt(topic)
                    .findViewById(R.id.tv_item_topic).performClick();
        }
        activity.findViewById(R.id.tv_fabu).performClick();
        // Advancing the main looper's clock lets delayed work scheduled by the tap run before the
        // backend replies are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForReplies();
    }

    /**
     * Writes a 40x30 RGB PNG to a temp file, giving the publish screen a real image file to read.
     */
    private static File picture(String name) throws Exception {
        File file = File.createTempFile("pic" + name, ".png");
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void publishedPicturesWithTextAndTopicReachTheFeed() throws Exception {
        SPUtils.getInstance().put("token", backend.issueToken(1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class);
        intent.putExtra("publishtype", "imgtype");
        // The image paths go in as an ArrayList of two paths, so two pictures are expected on the
        // post.
        intent.putExtra("imgpath", new ArrayList<>(Arrays.asList(picture("a").getPath(), picture("b").getPath())));
        PublishActivity activity = openPublish(intent);

        fillAndPublish(activity, "周末洗车，干净！", 1);

        // The published talk is expected at the head of the talks list.
        JSONObject talk = (JSONObject) backend.list("talks").get(0);
        assertEquals("周末洗车，干净！", talk.getString("contents"));
        // Pictures are saved as type 2, and recorded videos as type 1 in the test below.
        assertEquals(2, talk.getIntValue("type"));
        assertEquals(1, talk.getIntValue("uid"));
        // The topic at index 1 of the flow layout must map to the second themes entry, so the
        // layout keeps the order of the themes list.
        assertEquals(((JSONObject) backend.list("themes").get(1)).getIntValue("id"), talk.getIntValue("theme_id"));
        assertEquals(2, talk.getJSONArray("paths").size());
        // One more second is advanced before the screen is expected to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordedVideoIsUploadedWithTheSignatureAndPublished() throws Exception {
        // Publishing here needs a signed-in user (user 3), since the test without a token is
        // refused.
        SPUtils.getInstance().put("token", backend.issueToken(3));
        Activity recorder = Robolectric.buildActivity(TCVideoRecordActivity.class).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        // The record screen's button is found by its visible text. Its click starts the publish
        // screen with the recording's path.
        recorder.getWindow().getDecorView().findViewsWithText(buttons, "完成录制", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        Intent toPublish = shadowOf(recorder).getNextStartedActivity();
        File recording = new File(toPublish.getStringExtra("videopath"));
        // The recording is read before publishing, so it can be compared byte for byte with what
        // the server serves.
        byte[] recorded = Files.readAllBytes(recording.toPath());
        PublishActivity activity = openPublish(toPublish);

        fillAndPublish(activity, "新车提车记", 0);

        JSONObject talk = (JSONObject) backend.list("talks").get(0);
        assertEquals("新车提车记", talk.getString("contents"));
        assertEquals(1, talk.getIntValue("type"));
        // Index 1 of paths holds the uploaded video's URL, which must point under the backend's
        // uploads path.
        String videoUrl = talk.getJSONArray("paths").getString(1);
        assertTrue(videoUrl, videoUrl.startsWith(backend.url() + "/uploads/"));
        // A separate OkHttp client fetches the URL, and the served bytes must equal the recording
        // exactly.
        okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(videoUrl).build()).execute();
        assertTrue(Arrays.equals(recorded, served.body().bytes()));
    }

    @Test
    public void videoWithoutSignatureIsNotPublished() throws Exception {
        // No token is stored in this test, so publishing the three-byte video must be refused with
        // the signature toast and leave the talks count unchanged.
        File video = File.createTempFile("video", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class);
        intent.putExtra("publishtype", "videotype");
        intent.putExtra("videopath", video.getPath());
        intent.putExtra("imgcover", picture("c").getPath());
        int posts = backend.list("talks").size();
        PublishActivity activity = openPublish(intent);

        fillAndPublish(activity, "没有登录的视频", 0);

        assertEquals(posts, backend.list("talks").size());
        assertEquals("签名获取中，请稍后重试", lastToast());
    }

    @Test
    public void publishNeedsTextAndTopic() throws Exception {
        SPUtils.getInstance().put("token", backend.issueToken(1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class);
        intent.putExtra("publishtype", "imgtype");
        intent.putExtra("imgpath", new ArrayList<>(Arrays.asList(picture("d").getPath())));
        int posts = backend.list("talks").size();
        PublishActivity activity = openPublish(intent);

        // A single space counts as empty content. The screen is then reopened from the same
        // intent, this time with text but with no topic tapped.
        fillAndPublish(activity, " ", 0);
        assertEquals("请输入发布内容", lastToast());
        activity = openPublish(intent);
        fillAndPublish(activity, "只有文字", -1);
        assertEquals("请选择话题", lastToast());
        assertEquals(posts, backend.list("talks").size());
    }

    @Test
    public void personVideoActivityAndCameraPageOpen() {
        // Only checks that the personal video screen and the camera page inflate their views.
        PersonVideoActivity activity = Robolectric.buildActivity(PersonVideoActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.recycler) instanceof RecyclerView);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CameraFragment()).commitNow();
        assertTrue(texts(activity.findViewById(R.id.rl_camera)).contains("相机"));
    }
}
