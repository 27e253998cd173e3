/*
 * Tests the store tab, the store detail and the product screen. start opens an activity with an id
 * extra put as an int or a String, and firstImage finds the first ImageView in a view tree so that
 * a banner picture can be tapped. The tests check store paging, the store's texts and picture
 * preview, and the share sheet. The last test checks that buying a product needs a login before it
 * opens the order confirm screen.
 */
package com.evrotix.ruex.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.MainActivity;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.ui.login.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class StoreScreensTest extends ScreenTest {

    /** A tap, then the looper runs (ButterKnife's click debouncing re-arms there). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An Integer id is put as an int extra and anything else is cast to String, so any other type
     * throws ClassCastException. StoreActivity gets the int 1 and ProductActivity the String 101.
     */
    private static <T extends AppCompatActivity> T start(Class<T> type, String key, Object id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (id instanceof Integer) {
            intent.putExtra(key, (int) (Integer) id);
        } else {
            intent.putExtra(key, (String) id);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitForReplies();
        return activity;
    }

    /**
     * Searches depth first and returns the first ImageView met, or null when the tree holds none.
     */
    private static View firstImage(View view) {
        if (view instanceof android.widget.ImageView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = firstImage(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void storeTabListsTheStoresAndLoadsTheNextPage() {
        // 12 stores: a page of 10, then the last 2.
        for (int i = 0; i < 4; i++) {
            // Each copy is a clone with its own id and name, so the four source stores stay
            // unchanged and the copies show as separate rows.
            JSONObject copy = (JSONObject) backend.list("stores").getJSONObject(i).clone();
            copy.put("id", 900 + i);
            copy.put("store_name", "分店" + i);
            backend.list("stores").add(copy);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForReplies();
        click(main.findViewById(R.id.ll_store));
        waitForReplies();
        // The store tab's fragment is found by its tag after the tab tap.
        View store = main.getSupportFragmentManager().findFragmentByTag("store_fragment").getView();
        RecyclerView rows = store.findViewById(R.id.rv_stores);
        // Both measure specs are 0, which means unspecified; the tall layout then lets the rows be
        // created.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 20000);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("漯河车之家美容洗车"));

        ((SmartRefreshLayout) store.findViewById(R.id.smartLayout)).autoLoadMore();
        waitForReplies();
        // The second page adds the last 2 stores to the first 10.
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void storeShowsItsDetailAndCouponsAndOpensItsPictures() {
        StoreActivity activity = start(StoreActivity.class, "id", 1);
        List<String> texts = texts(activity.findViewById(android.R.id.content));
        assertTrue(texts.contains("漯河车之家美容洗车"));
        assertTrue(texts.contains("漯河市源汇区老街街道人民路88号"));
        assertTrue(texts.contains("营业时间：08:00-20:00"));
        assertTrue(texts.contains("精洗套餐"));

        // A banner picture opens the picture preview.
        View decor = activity.getWindow().getDecorView();
        // The whole window is laid out so that the banner creates its image views; without it
        // firstImage may find none.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        click(firstImage(activity.findViewById(R.id.banner_store)));
        // The preview activity is named by a String because it lives in the picture library.
        assertEquals("com.luck.picture.lib.PictureExternalPreviewActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity.findViewById(R.id.tv_share));
        // Share adds a fragment tagged bottom.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("bottom").isAdded());
    }

    @Test
    public void productBuyNeedsALoginThenConfirmsTheOrder() {
        ProductActivity activity = start(ProductActivity.class, "id", "101");
        assertTrue(texts(activity.findViewById(android.R.id.content)).contains("标准洗车"));
        View buy = activity.findViewById(R.id.btn_conform_pay);

        // With no token stored, the buy button starts the login screen instead of the confirm
        // screen.
        click(buy);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SPUtils.getInstance().put("token", backend.issueToken(1));
        click(buy);
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConformOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The confirm screen gets the product id and its store id as int extras.
        assertEquals(101, confirm.getIntExtra("id", 0));
        assertEquals(1, confirm.getIntExtra("storeId", 0));
    }
}
