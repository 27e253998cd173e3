/*
 * Works out the expected price from the backend fixture, starts the activity, then polls the log
 * under one tag until the activity has logged its result.
 */
package com.evrotix.ruex.rest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.evrotix.ruex.RemenActivity;
import com.evrotix.ruex.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class RemenActivityTest extends ScreenTest {

    /** The MVP sample asks, through Retrofit, for section 3 and logs the newest car's price. */
    @Test
    public void loadsItsSectionThroughRetrofit() throws Exception {
        JSONObject newest = null;
        // Among the new_cars with tags_id 3, the one with the highest id is taken as the newest,
        // so ids 4 and 7 give 7. The fixture must hold at least one such car, or newest stays
        // null.
        for (Object item : backend.list("new_cars")) {
            JSONObject car = (JSONObject) item;
            if (car.getIntValue("tags_id") == 3 && (newest == null || car.getIntValue("id") > newest.getIntValue("id"))) {
                newest = car;
            }
        }

        Robolectric.buildActivity(RemenActivity.class).setup();
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("\u54e6\u8c41");
        // The reply arrives off the main thread, so the loop sleeps, drains the main looper and
        // reads the tag's logs again, for at most 15 seconds. If nothing arrives in time, the
        // get(0) below throws.
        for (long end = System.currentTimeMillis() + 15000; logged.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            logged = ShadowLog.getLogsForTag("\u54e6\u8c41");
        }

        // The price is compared as the text String.valueOf gives for a double, so a price of 12
        // must be logged as 12.0 and 12.5 as 12.5.
        assertEquals(String.valueOf(newest.getDoubleValue("money")), logged.get(0).msg);
    }
}
