/*
 * Tests the member card list and card detail for a logged-in user. The helper all lays out a view
 * at a fixed size, so that RecyclerView rows exist before texts reads them. The first test reads
 * two cards, taps the first to reach its detail, and checks the card number, counts, records and a
 * QR bitmap with black pixels. The second test checks the toast for a card that is not the user's,
 * and that an unaccepted token is cleared and sends the user to login.
 */
package com.evrotix.ruex.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ScreenTest;
import com.evrotix.ruex.ui.login.LoginActivity;
import com.evrotix.ruex.ui.mine.member.CardDetailActivity;
import com.evrotix.ruex.ui.mine.member.MemberCardListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The user's member cards, and a card's detail with its usage counts and records. */
public class MemberCardTest extends ScreenTest {

    /**
     * A RecyclerView creates its row views only in layout, so the root is measured exactly at 720
     * by 6000 pixels and laid out before its texts are read; the height leaves room for every row.
     */
    private static List<String> all(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 6000);
        return texts(root);
    }

    @Test
    public void aCardOfTheListOpensItsDetailWithCounts() {
        SPUtils.getInstance().put("token", backend.issueToken(1));
        MemberCardListActivity list = Robolectric.buildActivity(MemberCardListActivity.class).setup().get();
        waitForReplies();
        RecyclerView cards = list.findViewById(R.id.rv_cards);
        // Backend user 1 owns exactly two cards.
        assertEquals(2, cards.getAdapter().getItemCount());
        List<String> texts = all(cards);
        assertTrue(texts.toString(), texts.contains("漯河车之家美容洗车") && texts.contains("剩余次数:8")
                && texts.contains("有效时间:2026-01-14") && texts.contains("商家地址:人民路88号"));

        // Child 0 exists only because all laid out the list above.
        cards.getChildAt(0).performClick();
        waitForReplies();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CardDetailActivity.class.getName(), next.getComponent().getClassName());
        CardDetailActivity detail = Robolectric.buildActivity(CardDetailActivity.class, next).setup().get();
        waitForReplies();
        List<String> shown = all(detail.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.contains("卡号:HY202303010001") && shown.contains("次数:8")
                && shown.contains("其他服务：车内消毒2次；打蜡1次；"));
        assertTrue(shown.contains("累计洗车:2次") && shown.contains("累计车内消毒:1次"));
        assertTrue(shown.contains("刷卡") && shown.contains("开卡")
                && shown.contains("洗车卡次卡,剩余8次。赠送服务：车内消毒2次;打蜡1次;"));
        // the card's QR code is drawn in black, not in an invisible colour
        Bitmap qr = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.iv_card_qrcode)).getDrawable()).getBitmap();
        // Scans one row of pixels across the middle of the bitmap; a single pure-black pixel is
        // enough to pass.
        int black = 0;
        for (int x = 0; x < qr.getWidth(); x++) {
            black += qr.getPixel(x, qr.getHeight() / 2) == Color.BLACK ? 1 : 0;
        }
        assertTrue(black > 0);
    }

    @Test
    public void anotherUsersCardIsRefusedAndALapsedLoginLogsOut() {
        SPUtils.getInstance().put("token", backend.issueToken(1));
        // Card 3 is not one of user 1's cards, so the detail answers with the not-found toast
        // instead of card data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardDetailActivity.class).putExtra("id", 3);
        CardDetailActivity detail = Robolectric.buildActivity(CardDetailActivity.class, intent).setup().get();
        waitForReplies();
        assertEquals("会员卡不存在", ShadowToast.getTextOfLatestToast());

        // lapsed was never issued by the backend, so the list request is refused; the token is
        // cleared and login is started.
        SPUtils.getInstance().put("token", "lapsed");
        MemberCardListActivity list = Robolectric.buildActivity(MemberCardListActivity.class).setup().get();
        waitForReplies();
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
