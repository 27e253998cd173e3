/*
 * Checks that WebInfoActivity takes its page from either the "weburl" or the "web_url" extra and
 * loads it into the first child of ll_web. The screen title comes from "webtitle", or, when that
 * extra is absent, from the title the page reports to the WebChromeClient.
 */
package com.evrotix.ruex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebInfoActivityTest extends ScreenTest {

    @Test
    public void showsTheGivenPageAndTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebInfoActivity.class);
        intent.putExtra("weburl", "https://app.example/h5/#/about");
        intent.putExtra("webtitle", "关于我们");
        WebInfoActivity activity = Robolectric.buildActivity(WebInfoActivity.class, intent).setup().get();

        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The WebView is taken as ll_web's first child, by position and not by an id.
        WebView web = (WebView) ((LinearLayout) activity.findViewById(R.id.ll_web)).getChildAt(0);
        assertEquals("https://app.example/h5/#/about", shadowOf(web).getLastLoadedUrl());
    }

    /** The newer callers give "web_url" and no title: the page's own title shows. */
    @Test
    public void withoutATitleThePagesOwnTitleShows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebInfoActivity.class);
        intent.putExtra("web_url", "file:///android_asset/html/privacy.html");
        WebInfoActivity activity = Robolectric.buildActivity(WebInfoActivity.class, intent).setup().get();
        WebView web = (WebView) ((LinearLayout) activity.findViewById(R.id.ll_web)).getChildAt(0);

        assertEquals("file:///android_asset/html/privacy.html", shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so the page's title is handed to the chrome client
        // by hand, the way a loaded page would report it.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "隐私政策");
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
