/*
 * Robolectric tests for three home screens, each built with setup() and checked through what it
 * shows or starts. For screens that load from the backend, waitForReplies runs before their list
 * text is read with texts().
 */
package com.evrotix.ruex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.base.MyApplication;
import com.evrotix.ruex.util.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Driver hire, more discounts and new cars. */
@Config(qualifiers = "w360dp-h1600dp")
public class HomeScreensTest extends ScreenTest {

    @Test
    public void driverHireDialsItsNumber() {
        // Tapping the view with id click must open the dialer with the fixed number; it must not
        // place a call.
        DriveActivity activity = Robolectric.buildActivity(DriveActivity.class).setup().get();
        activity.findViewById(R.id.click).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void moreDiscountsShowTheWholeSectionOfTheCity() {
        // areaId 0 with city_id 1 asks for the whole city. Maintenance stores from two districts
        // appear, while a wash store of the same city and a store of another city do not.
        MyApplication.areaId = 0;
        PreferenceHelper.putIntValue(null, "city_id", 1);
        // The type extra both filters the list and builds the title, which is the type followed by
        // a fixed suffix.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreDiscountActivity.class).putExtra("type", "保养");
        MoreDiscountActivity activity = Robolectric.buildActivity(MoreDiscountActivity.class, intent).setup().get();
        waitForReplies();
        List<String> texts = texts(activity.findViewById(R.id.rv_list));
        assertEquals("保养优惠", ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts.contains("郾城汽车保养中心") && texts.contains("召陵驰骋汽修"));
        assertTrue(!texts.contains("漯河车之家美容洗车") && !texts.contains("金水途虎养车"));
    }

    @Test
    public void newCarsArePaged() {
        NewCarActivity activity = Robolectric.buildActivity(NewCarActivity.class).setup().get();
        waitForReplies();
        View list = activity.findViewById(R.id.rv_list);
        // The first page holds 10 cars. One load-more brings the 2 that remain, for a total of 12.
        assertEquals(10, ((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount());
        // Newest first: the last car of the data leads.
        assertEquals("英朗 2024款 1.5L", texts(list).get(1));
        ((SmartRefreshLayout) activity.findViewById(R.id.smartLayout)).autoLoadMore();
        waitForReplies();
        assertEquals(12, ((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount());
    }
}
