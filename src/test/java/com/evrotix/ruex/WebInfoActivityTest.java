package com.evrotix.ruex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebInfoActivityTest {

    @Test
    public void showsTheGivenPageAndTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebInfoActivity.class);
        intent.putExtra("weburl", "https://app.example/h5/#/about");
        intent.putExtra("webtitle", "关于我们");
        ActivityController<WebInfoActivity> controller = Robolectric.buildActivity(WebInfoActivity.class, intent).setup();
        WebInfoActivity activity = controller.get();
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
