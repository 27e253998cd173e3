/*
 * Robolectric tests for SelectCityActivity. pick() opens the screen without an intent, waits for
 * the city list and taps the city icon at the given position. The tests then check what picking a
 * new city stores and posts, and what picking the stored city again does.
 */
package com.evrotix.ruex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.base.MyApplication;
import com.evrotix.ruex.bean.CityBean;
import com.evrotix.ruex.util.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SelectCityActivityTest extends ScreenTest {

    private SelectCityActivity pick(int position) {
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        waitForReplies();
        RecyclerView list = activity.findViewById(R.id.rv_cities);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_city).performClick();
        return activity;
    }

    @Test
    public void aNewCityIsStoredAndPosted() {
        // Sticky events are cleared so the check below sees only the event posted by this pick.
        EventBus.getDefault().removeAllStickyEvents();
        // Set to a nonzero value so that the reset to 0 on a new city can be seen.
        MyApplication.areaId = 3;
        // Position 2 is 北京市, with id 3.
        SelectCityActivity activity = pick(2);
        assertTrue(activity.isFinishing());
        assertEquals("北京市", PreferenceHelper.getValue(activity, "city"));
        assertEquals(3, PreferenceHelper.getIntValue(activity, "city_id"));
        assertEquals(0, MyApplication.areaId);
        assertEquals("北京市", EventBus.getDefault().getStickyEvent(CityBean.class).getName());
    }

    @Test
    public void theStoredCityAgainKeepsTheCurrentState() {
        // The stored city matches the one at position 0, so the pick below chooses the city
        // already stored.
        PreferenceHelper.putValue(null, "city", "漯河市");
        MyApplication.isCurrentCity = false;
        SelectCityActivity activity = pick(0);
        // Picking the stored city again returns result code 1000 rather than a new city, and sets
        // isCurrentCity back to true.
        assertEquals(1000, shadowOf(activity).getResultCode());
        assertTrue(MyApplication.isCurrentCity);
    }
}
