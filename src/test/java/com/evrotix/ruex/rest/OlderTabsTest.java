package com.evrotix.ruex.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.adapter.TuijianUserAdapter;
import com.evrotix.ruex.bean.TuijianUserBean;
import com.evrotix.ruex.ui.fragment.childfragment.DarenFragment;
import com.evrotix.ruex.ui.fragment.childfragment.TravelFragment;
import com.evrotix.ruex.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The older tabs have no host of their own: one is started in a plain host and shows what the backend holds. */
public class OlderTabsTest extends ScreenTest {

    public static class Host extends AppCompatActivity {
    }

    private static View show(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        waitForReplies();
        return fragment.getView();
    }

    /** The talent feed lists the talks of its tag (type and paths read as the bean holds them). */
    @Test
    public void darenFeedShowsTheTalksOfItsTag() {
        SPUtils.getInstance().put("token", backend.issueToken(1));
        List<String> texts = texts(show(new DarenFragment()));

        for (Object item : backend.list("talks")) {
            JSONObject talk = (JSONObject) item;
            assertEquals(talk.toString(), talk.getIntValue("tags_id") == 2, texts.contains(talk.getString("contents")));
        }
        assertFalse(texts.isEmpty());
    }

    /** The deprecated home page opens on a layout of its own, with its categories and recommended stores. */
    @Test
    public void deprecatedHomeShowsItsCategoriesAndStores() {
        View home = show(HomeFragment.newInstance());
        home.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        home.layout(0, 0, 720, 20000);
        List<String> texts = texts(home);
        assertTrue(texts.toString(), texts.contains("汽车服务"));
        assertTrue(texts.contains("召陵驰骋汽修"));
    }

    /** Two recommended users followed one after the other both leave the list. */
    @Test
    public void followedRecommendationsLeaveTheList() {
        SPUtils.getInstance().put("token", backend.issueToken(2));
        View travel = show(new TravelFragment());
        travel.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        travel.layout(0, 0, 720, 20000);
        RecyclerView users = travel.findViewById(R.id.recycle_tuijian);
        TuijianUserAdapter adapter = (TuijianUserAdapter) users.getAdapter();
        int first = adapter.getData().get(0).getId();
        int second = adapter.getData().get(1).getId();

        users.getChildAt(0).findViewById(R.id.tv_tuijian_guanzhu).performClick();
        users.getChildAt(1).findViewById(R.id.tv_tuijian_guanzhu).performClick();
        waitForReplies();
        for (TuijianUserBean.DataBean user : adapter.getData()) {
            assertTrue(user.getId() != first && user.getId() != second);
        }
    }
}
