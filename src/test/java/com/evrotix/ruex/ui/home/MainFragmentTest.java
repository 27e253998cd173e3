/*
 * Robolectric tests for MainFragment, the home page, hosted alone in the Host activity so it can
 * be checked without MainActivity. Before each test, locate resets the area and the location
 * state. startHome then builds the page and waits for backend replies, and the tests read the text
 * on screen. They cover the located district and its stores, a city picked through
 * SelectCityActivity, and the prompt shown when location is off. The tile bound to tv_nian changes
 * with the city, opening DriveActivity in one city and a web page in another.
 */
package com.evrotix.ruex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.content.DialogInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.WebInfoActivity;
import com.evrotix.ruex.base.MyApplication;
import com.evrotix.ruex.util.PreferenceHelper;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@Config(qualifiers = "w360dp-h1600dp")
public class MainFragmentTest extends ScreenTest {

    /** A plain host for the home fragment. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that the AppCompat activity starts with
            // it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // The frame takes the fl_container id so the fragment can be added to it by that id.
            frame.setId(R.id.fl_container);
            setContentView(frame);
            // commitNow attaches the fragment before onCreate returns, so its views exist as soon
            // as setup() finishes.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new MainFragment()).commitNow();
        }
    }

    /**
     * Set by startHome and read by text(), so it is only valid after startHome has run.
     */
    private Host host;

    @Before
    public void locate() {
        // areaId is a static shared across tests, so it is reset for each one.
        MyApplication.areaId = 0;
        // Cleared so that a value set earlier in the run does not carry into this test.
        System.clearProperty("ruex.location");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private Host startHome() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        waitForReplies();
        return host;
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAdvertsAndStoresOfTheLocatedDistrict() {
        startHome();
        List<String> texts = texts(host.getWindow().getDecorView());
        assertEquals("源汇区", text(R.id.tv_city));
        // The located district is saved in preferences as city_id 1, where later screens read it.
        assertEquals(1, PreferenceHelper.getIntValue(host, "city_id"));
        // getRealCount gives the number of adverts from the backend, here 3.
        assertEquals(3, ((Banner<?, ?>) host.findViewById(R.id.main_banner)).getAdapter().getRealCount());
        // Wash stores and goods on promotion of 源汇区 (area 1); it has no maintenance store.
        assertTrue(texts.contains("漯河车之家美容洗车") && texts.contains("源汇快洁洗车"));
        assertTrue(texts.contains("标准洗车") && texts.contains("快洗"));
        assertEquals(0, ((RecyclerView) host.findViewById(R.id.rv_keep)).getAdapter().getItemCount());
        // In 漯河市 the tile is the driver hire.
        assertEquals("代驾", text(R.id.tv_nian));
        host.findViewById(R.id.tv_nian).performClick();
        assertEquals(DriveActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Idled before the next click so the previous click's posted work has run.
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.iv_two).performClick();
        Intent more = shadowOf(host).getNextStartedActivity();
        assertEquals(MoreDiscountActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("保养", more.getStringExtra("type"));
    }

    @Test
    public void aPickedCityReloadsTheListsAndTheTile() {
        startHome();
        host.findViewById(R.id.tv_city).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        // SelectCityActivity is built from the exact intent the fragment started, as the system
        // would build it.
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, pick.intent).setup().get();
        waitForReplies();
        RecyclerView list = cities.findViewById(R.id.rv_cities);
        // Position 1 of the list is the city with id 2.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_city).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals(2, result.getIntExtra("id", 0));
        assertEquals("郑州市", result.getStringExtra("name"));

        // Hands the city back as the result of the original request, which makes the fragment
        // reload its lists and the tile for the new city.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, result);
        waitForReplies();
        List<String> texts = texts(host.getWindow().getDecorView());
        assertEquals("郑州市", text(R.id.tv_city));
        assertTrue(texts.contains("二七洁净洗车") && texts.contains("金水途虎养车"));
        assertTrue(!texts.contains("漯河车之家美容洗车"));
        // Outside 漯河市 the tile is the annual check page.
        assertEquals("年检代办", text(R.id.tv_nian));
        host.findViewById(R.id.tv_nian).performClick();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebInfoActivity.class.getName(), web.getComponent().getClassName());
        // This page receives its address through the web_url extra, not weburl as WebActivity
        // does.
        assertTrue(web.getStringExtra("web_url").endsWith("/h5/#/nianjiandaiban"));
    }

    @Test
    public void withLocationOffThePromptAsksFirstAndNoStillLocates() {
        // Location mode is turned off before start, so the fragment shows its prompt instead of
        // locating at once.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        startHome();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("位置服务未打开，无法获取位置信息，是否打开?"));
        // The city label keeps its placeholder while the prompt waits for an answer.
        assertEquals("定位中", text(R.id.tv_city));
        // Declining still locates: once the replies arrive, the located district is shown.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForReplies();
        assertEquals("源汇区", text(R.id.tv_city));
    }
}
