package com.evrotix.ruex.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.ui.fragment.ServiceFragment;
import com.evrotix.ruex.ui.fragment.ShopFragment;
import com.evrotix.ruex.ui.fragment.childfragment.DarenFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** The older tabs (no host of their own), each started in a plain host, show what the backend holds. */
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

    @Test
    public void shopShowsCategoriesHotAndRecommendedGoods() {
        List<String> texts = texts(show(new ShopFragment()));

        assertTrue(texts.toString(), texts.contains("车载电器"));
        // attr_id 1 fills the hot list, attr_id 2 the recommended one below its title.
        int title = texts.indexOf("为你推荐");
        assertTrue(texts.toString(), texts.indexOf("车载手机支架") < title && texts.indexOf("行车记录仪") > title);
        assertTrue(texts.indexOf("车载手机支架") >= 0);
    }

    @Test
    public void serviceTabFollowsTheSwitchSetting() {
        backend.data.getJSONObject("configs").put("switchs", "1");
        View view = show(new ServiceFragment());

        assertEquals("金融贷款", ((TextView) view.findViewById(R.id.tv_jinrong)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_weizhang).getVisibility());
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
}
