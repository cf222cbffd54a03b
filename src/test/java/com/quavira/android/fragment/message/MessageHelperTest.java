/*
 * Checks MessageHelper.messageJumpHandle, which takes a page and two fastjson objects, a template
 * and a message, and picks where to go from the template's urlType. The single test starts an
 * empty backend and MainActivity, uses the activity's first fragment as the page, and reads each
 * jump back from the activity's started intents.
 */
package com.quavira.android.fragment.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.quavira.android.Backend;
import com.quavira.android.activity.MainActivity;
import com.quavira.android.activity.NewsActivity;
import com.quavira.android.core.BaseFragment;
import com.quavira.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Where a message's template sends the user.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageHelperTest {
    /**
     * Set in the test itself, since the class has no set-up method.
     */
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void appOpensTheComponentWebOpensTheUrlOthersNothing() {
        server = Backend.start("{}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseFragment page = main.getFragments()[0];

        // APP: urlPathAndroid is read as a package/class component, and the expected extra shows
        // that moduleId from the message's params reaches the intent as a string.
        MessageHelper.messageJumpHandle(page,
                JSON.parseObject("{\"urlType\":\"APP\",\"urlPathAndroid\":\"com.quavira.android/.activity.NewsActivity\"}"),
                JSON.parseObject("{\"params\":{\"moduleId\":\"2\"}}"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("moduleId"));

        // WEB: the URL comes from the message's urlPath, not from the template, and is opened with
        // ACTION_VIEW.
        MessageHelper.messageJumpHandle(page, JSON.parseObject("{\"urlType\":\"WEB\"}"),
                JSON.parseObject("{\"urlPath\":\"http://m.app.example/notice.html\"}"));
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://m.app.example/notice.html", intent.getDataString());

        // None of these may start anything: no urlType, an unknown type, a blank component path,
        // and WEB with an empty urlPath.
        String[] ignored = {"{}", "{\"urlType\":\"SMS\"}", "{\"urlType\":\"APP\",\"urlPathAndroid\":\" \"}", "{\"urlType\":\"WEB\"}"};
        for (String template : ignored) {
            MessageHelper.messageJumpHandle(page, JSON.parseObject(template), JSON.parseObject("{\"urlPath\":\"\"}"));
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
