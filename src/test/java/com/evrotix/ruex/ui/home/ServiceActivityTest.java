/*
 * Tests the service screen's store list and its area filter under Robolectric, on a screen 360dp
 * wide and 1600dp tall. The test stores a city id, opens the screen for one service type and id,
 * and checks which store names the list shows. It then opens the area popup, checks the district
 * names, and picks one through choose. Last, it checks that the region label and the narrowed list
 * follow the choice.
 */
package com.evrotix.ruex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;

@Config(qualifiers = "w360dp-h1600dp")
public class ServiceActivityTest extends ScreenTest {

    /** Taps the row of the open popup that shows the text. */
    private static void choose(String text) {
        // The latest popup's content view holds a group whose children are TextView rows. Every
        // row whose text matches is clicked, so a repeated label would be clicked twice, and a
        // text that no row shows clicks nothing. waitForReplies then lets the list reload before
        // the caller's asserts.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup rows = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(text)) {
                rows.getChildAt(i).performClick();
            }
        }
        waitForReplies();
    }

    @Test
    public void theAreaPopupFiltersTheStores() {
        // Stored before the activity is built, so the value is in place when setup runs the
        // screen's first load.
        PreferenceHelper.putIntValue(null, "city_id", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class)
                .putExtra("type", "美容洗车").putExtra("id", "22");
        ServiceActivity activity = Robolectric.buildActivity(ServiceActivity.class, intent).setup().get();
        waitForReplies();
        View list = activity.findViewById(R.id.rv_stores);
        List<String> texts = texts(list);
        // The three wash stores must all show for this service type; the maintenance centre must
        // not.
        assertTrue(texts.contains("漯河车之家美容洗车") && texts.contains("源汇快洁洗车") && texts.contains("郾城亮车坊"));
        assertTrue(!texts.contains("郾城汽车保养中心"));

        activity.findViewById(R.id.ll_region).performClick();
        waitForReplies();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup lists the whole city first, then the three districts in that fixed order.
        assertEquals(Arrays.asList("全市", "源汇区", "郾城区", "召陵区"), texts(popup.getContentView()));
        choose("郾城区");
        assertEquals("郾城区", ((TextView) activity.findViewById(R.id.tv_region)).getText().toString());
        // The same list view is read again, so this checks the reload after the choice rather than
        // a new screen.
        texts = texts(list);
        assertTrue(texts.contains("郾城亮车坊") && !texts.contains("源汇快洁洗车"));
    }
}
