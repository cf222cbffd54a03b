package com.quavira.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.quavira.android.Backend;
import com.quavira.android.fragment.home.HomeFragment;
import com.quavira.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void startShowsTabsHomeAndOffersUpdate() {
        server = Backend.start("{\"version\":{\"versionName\":\"9.9.9\",\"downloadUrl\":\"http://m.app.example/a.apk\",\"updateContent\":\"修复问题\"}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(5, activity.tl_nav_bottom.getTabCount());
        String[] titles = {"首页", "快速搜船", "船队", "消息", "我的"};
        for (int i = 0; i < 5; i++) {
            TextView tv = activity.tl_nav_bottom.getTabAt(i).getCustomView().findViewById(android.R.id.text1);
            assertEquals(titles[i], tv.getText().toString());
        }
        assertEquals(0, activity.tl_nav_bottom.getSelectedTabPosition());
        assertTrue(activity.getFragments()[0] instanceof HomeFragment);
        assertTrue(activity.getFragments()[0].isResumed());
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
