/*
 * Starts the city picker with no extras, taps one city and checks that the screen finishes with
 * RESULT_OK and the name under the picked_city extra.
 */
package com.evrotix.ruex.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.example.citypicker.CityPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CityPickerTest extends ScreenTest {

    @Test
    public void returnsThePickedCity() {
        CityPickerActivity activity = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.cp_city_list);
        int position = -1;
        // The adapter mixes kinds of item, and only String[] items carry a city name at index 0.
        // The scan has no break, so the last matching position is kept, and the fixture list must
        // contain the city.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof String[] && "漯河".equals(((String[]) item)[0])) {
                position = i;
            }
        }
        // The position is passed as both position and id, and no row view is given.
        list.performItemClick(null, position, position);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("漯河", shadowOf(activity).getResultIntent().getStringExtra("picked_city"));
    }
}
