/*
 * Tests the order screen's tabs, paging, bills and handling of a lapsed login. The helper order
 * adds order rows to the backend, taking the store and price from the goods row it names. The
 * helper open starts the screen on a given tab, and shown lays out the list so its rows can be
 * read. The tests check which orders each tab shows, that paging stops at the last page, and that
 * the screen reloads after login returns RESULT_OK.
 */
package com.evrotix.ruex.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.ui.login.LoginActivity;
import com.evrotix.ruex.ui.mine.order.UnpayOrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** My orders: the tabs over C's orders, paging, bills, and a lapsed login. */
public class OrderActivityTest extends ScreenTest {

    /**
     * stores_id and money are read from the backend goods row with that id, so the goods id must
     * match a row. created_at takes its day from id % 9 + 1: id 12 gives 12 % 9 = 3, plus 1, so
     * 2024-05-04; id 9 gives 2024-05-01. The day always stays one digit.
     */
    private void order(int id, int user, int goods, int status, int isUse) {
        JSONObject order = new JSONObject();
        order.put("id", id);
        order.put("sn", "SO" + id);
        order.put("users_id", user);
        order.put("goods_id", goods);
        order.put("stores_id", backend.find("goods", goods).getIntValue("stores_id"));
        order.put("nums", 1);
        order.put("money", backend.find("goods", goods).getString("money"));
        order.put("pay_type", 1);
        order.put("status", status);
        order.put("is_use", isUse);
        order.put("created_at", "2024-05-0" + (id % 9 + 1) + " 10:00:00");
        backend.list("orders").add(order);
    }

    /**
     * item picks the tab the screen opens on; the list's first load is answered before returning.
     */
    private OrderActivity open(int item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("item", item);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        waitForReplies();
        return activity;
    }

    /**
     * Same fixed-size layout as elsewhere, so that the RecyclerView has bound its rows before they
     * are read.
     */
    private static List<String> shown(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_orders);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return texts(list);
    }

    @Test
    public void tabsListTheUsersOrdersByStateAndBills() {
        SPUtils.getInstance().put("token", backend.issueToken(7));
        // Orders 1 to 3 belong to user 7: status 0 unpaid, status 1 with is_use 0 to use, status 1
        // with is_use 1 done. Order 4 belongs to user 8, so its goods (快洗) must never show.
        order(1, 7, 101, 0, 0);
        order(2, 7, 104, 1, 0);
        order(3, 7, 107, 1, 1);
        order(4, 8, 103, 0, 0);
        OrderActivity activity = open(0);
        List<String> all = shown(activity);
        assertTrue(all.toString(), all.contains("标准洗车") && all.contains("小保养套餐") && all.contains("镀晶"));
        assertFalse(all.contains("快洗"));
        assertTrue(all.contains("待付款") && all.contains("待使用") && all.contains("已完成"));

        activity.findViewById(R.id.tv_pending_pay).performClick();
        waitForReplies();
        // The tapped tab is marked as selected.
        assertTrue(activity.findViewById(R.id.tv_pending_pay).isSelected());
        List<String> toPay = shown(activity);
        assertTrue(toPay.contains("标准洗车"));
        assertFalse(toPay.contains("小保养套餐") || toPay.contains("镀晶"));

        activity.findViewById(R.id.tv_complete).performClick();
        waitForReplies();
        List<String> done = shown(activity);
        assertTrue(done.contains("镀晶"));
        assertFalse(done.contains("标准洗车") || done.contains("小保养套餐"));

        // The bill is added after the screen opened, so it shows only because tapping the buy tab
        // fetches again; store 2 is shown by name.
        JSONObject bill = new JSONObject();
        bill.put("id", 9);
        bill.put("sn", "BO9");
        bill.put("users_id", 7);
        bill.put("stores_id", 2);
        bill.put("money", "36.00");
        bill.put("status", 1);
        bill.put("created_at", "2024-05-09 12:00:00");
        backend.list("bills").add(bill);
        activity.findViewById(R.id.tv_buy).performClick();
        waitForReplies();
        List<String> bills = shown(activity);
        assertTrue(bills.toString(), bills.contains("源汇快洁洗车") && bills.contains("￥36.00") && bills.contains("买单订单号：BO9"));

        // a row of the unpaid tab opens the order to pay it
        activity.findViewById(R.id.tv_pending_pay).performClick();
        waitForReplies();
        // Called only for its layout, so that child 0 exists before it is tapped; the returned
        // texts are not used.
        shown(activity);
        ((RecyclerView) activity.findViewById(R.id.rv_orders)).getChildAt(0).performClick();
        waitForReplies();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnpayOrderActivity.class.getName(), next.getComponent().getClassName());
        // The order id is passed as a String extra, not an int.
        assertEquals("1", next.getStringExtra("id"));
    }

    @Test
    public void loadMoreAppendsPagesUntilNoMoreData() {
        SPUtils.getInstance().put("token", backend.issueToken(7));
        // Twelve orders for one tab give a first page of 10 and a second of 2. After the second
        // page, autoLoadMore gives false, so no further load starts.
        for (int i = 1; i <= 12; i++) {
            order(i, 7, 101, 1, 0);
        }
        OrderActivity activity = open(2);
        RecyclerView list = activity.findViewById(R.id.rv_orders);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartLayout);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        waitForReplies();
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        waitForReplies();
        assertEquals(12, list.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void aLapsedLoginOpensLoginForAResultAndReloadsAfterIt() {
        // lapsed is not an issued token: the load clears it, starts login for a result, and leaves
        // the list empty.
        SPUtils.getInstance().put("token", "lapsed");
        order(1, 7, 102, 0, 0);
        OrderActivity activity = open(0);
        assertEquals("", SPUtils.getInstance().getString("token"));
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_orders)).getAdapter().getItemCount());

        SPUtils.getInstance().put("token", backend.issueToken(7));
        // Delivering RESULT_OK to the activity's result handling makes it load again with the
        // newly stored token; goods 102 is 精洗套餐.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        waitForReplies();
        assertTrue(shown(activity).contains("精洗套餐"));
    }

    @Test
    public void aLapsedLoginWhilePagingLoadsThatPageAfterIt() {
        SPUtils.getInstance().put("token", backend.issueToken(7));
        for (int i = 1; i <= 12; i++) {
            order(i, 7, 101, 1, 0);
        }
        OrderActivity activity = open(2);
        // The token is swapped only after the first page, so only the second-page request is
        // refused. Reaching 12 rows after login, not 20 or 22, shows that only that page was
        // loaded again.
        SPUtils.getInstance().put("token", "lapsed");
        assertTrue(((SmartRefreshLayout) activity.findViewById(R.id.smartLayout)).autoLoadMore());
        waitForReplies();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;

        SPUtils.getInstance().put("token", backend.issueToken(7));
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        waitForReplies();
        assertEquals(12, ((RecyclerView) activity.findViewById(R.id.rv_orders)).getAdapter().getItemCount());
    }
}
