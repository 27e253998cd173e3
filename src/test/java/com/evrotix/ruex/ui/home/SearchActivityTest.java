/*
 * Robolectric tests for SearchActivity: a goods search, the switch to stores, the saved search
 * history and the price sort. search() stores a location and city_id 1 only after the screen is
 * set up, then types the query, so the activity must read these values when a search runs. click
 * waits for replies and idles the main looper before the results are read.
 */
package com.evrotix.ruex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.ui.store.StoreActivity;
import com.evrotix.ruex.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

@Config(qualifiers = "w360dp-h1600dp")
public class SearchActivityTest extends ScreenTest {

    private SearchActivity search(String text) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        PreferenceHelper.putValue(activity, "lat", "33.5759");
        PreferenceHelper.putValue(activity, "lon", "114.0164");
        PreferenceHelper.putIntValue(activity, "city_id", 1);
        ((EditText) activity.findViewById(R.id.et_search_content)).setText(text);
        return activity;
    }

    private static void click(SearchActivity activity, int id) {
        activity.findViewById(id).performClick();
        waitForReplies();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void findsGoodsAndStoresAndKeepsTheHistory() {
        SearchActivity activity = search("洗车");
        click(activity, R.id.tv_search);
        List<String> texts = texts(activity.findViewById(R.id.rv_search_content));
        assertTrue(texts.contains("标准洗车") && texts.contains("郾城亮车坊"));
        // A matching store from another city is left out, since city_id is 1.
        assertTrue(!texts.contains("二七洁净洗车"));
        click(activity, R.id.tv_store);
        texts = texts(activity.findViewById(R.id.rv_search_content));
        assertTrue(texts.contains("漯河车之家美容洗车") && texts.contains("源汇快洁洗车"));
        assertTrue(!texts.contains("郾城亮车坊") && !texts.contains("二七洁净洗车"));
        // findViewById returns the first store row in the list, and tapping it opens
        // StoreActivity.
        activity.findViewById(R.id.rv_search_content).findViewById(R.id.store_item).performClick();
        assertEquals(StoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // searching again from the store tab turns back to goods, with their sort bar
        click(activity, R.id.tv_search);
        assertTrue(texts(activity.findViewById(R.id.rv_search_content)).contains("标准洗车"));
        assertTrue(activity.findViewById(R.id.cl_rank).isShown());

        // The query was searched twice but is kept only once in the history.
        assertEquals(Collections.singletonList("洗车"), PreferenceHelper.getSearchList(activity));
        // iv_delete empties the whole history.
        click(activity, R.id.iv_delete);
        assertEquals(Collections.emptyList(), PreferenceHelper.getSearchList(activity));
    }

    @Test
    public void priceSortFlipsOnASecondTap() {
        SearchActivity activity = search("套餐");
        click(activity, R.id.tv_search);
        // Before any tap on the price bar, the small package comes first. One tap on cl_price
        // reverses that order.
        List<String> ascending = texts(activity.findViewById(R.id.rv_search_content));
        click(activity, R.id.cl_price);
        List<String> descending = texts(activity.findViewById(R.id.rv_search_content));
        assertTrue(ascending.indexOf("小保养套餐") < ascending.indexOf("大保养套餐"));
        assertTrue(descending.indexOf("小保养套餐") > descending.indexOf("大保养套餐"));
    }
}
