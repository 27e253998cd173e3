package com.evrotix.ruex.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evrotix.ruex.ScreenTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Helpers of the community screens' tests: sign in, open a screen with extras, tap, rows. */
abstract class CommunityTest extends ScreenTest {

    void signIn(int userId) {
        SPUtils.getInstance().put("token", backend.issueToken(userId));
    }

    /** Starts the screen with String extras (name, value, ...) and lets its first requests finish. */
    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(type, intent);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitForReplies();
        return activity;
    }

    /** Taps the view a second after the last tap (the app ignores quicker repeats) and waits for the replies. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        waitForReplies();
        // A frame, so that lists changed by the replies are laid out again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    static View row(Activity activity, int listId, int position) {
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The intent of the screen the app started last. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
