/*
 * Robolectric tests of MainActivity against a seeded local server: the bottom tab bar and first
 * page on start, the update dialog, switching pages by tab and by the "page" extra, and the double
 * back press to exit. Each test starts its own server, which the @After method stops.
 */
package com.quavira.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quavira.android.Backend;
import com.quavira.android.fragment.home.HomeFragment;
import com.quavira.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void startShowsTabsHomeAndOffersUpdate() {
        // Seeds version 9.9.9, expected to be newer than the installed app, so an update dialog
        // should appear.
        server = Backend.start("{\"version\":{\"versionName\":\"9.9.9\",\"downloadUrl\":\"http://m.app.example/a.apk\",\"updateContent\":\"修复问题\"}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(5, activity.tl_nav_bottom.getTabCount());
        String[] titles = {"首页", "快速搜船", "船队", "消息", "我的"};
        for (int i = 0; i < 5; i++) {
            // Each tab has a custom view whose text1 holds its title, in the listed order from
            // index 0.
            TextView tv = activity.tl_nav_bottom.getTabAt(i).getCustomView().findViewById(android.R.id.text1);
            assertEquals(titles[i], tv.getText().toString());
        }
        assertEquals(0, activity.tl_nav_bottom.getSelectedTabPosition());
        assertTrue(activity.getFragments()[0] instanceof HomeFragment);
        assertTrue(activity.getFragments()[0].isResumed());
        // The version check answers asynchronously, so the dialog is awaited rather than asserted
        // at once.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    /**
     * Builds and resumes the activity, then idles the main looper so work posted during setup has
     * run.
     */
    private MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Backend.idle();
        return activity;
    }

    @Test
    public void tabsSwitchPagesAndPageExtraSelectsOne() {
        server = Backend.start("{}");
        MainActivity activity = start(null);
        // Selecting tab 3 must move the pager there and leave only that page resumed, not the
        // first one.
        activity.tl_nav_bottom.getTabAt(3).select();
        Backend.idle();
        assertEquals(3, activity.vp_main.getCurrentItem());
        assertTrue(activity.getFragments()[3].isResumed());
        assertFalse(activity.getFragments()[0].isResumed());

        // The "page" extra picks a page by name; "user" maps to index 4, and the intent's extras
        // reach that page as its arguments.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("page", "user").putExtra("from", "push");
        activity = start(intent);
        assertEquals(4, activity.vp_main.getCurrentItem());
        Fragment user = activity.getFragments()[4];
        assertTrue(user.isResumed());
        assertEquals("push", user.getArguments().getString("from"));
        assertEquals("user", user.getArguments().getString("page"));
        // Recreating the activity must keep the user page resumed with the same arguments.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup().recreate();
        Backend.idle();
        assertTrue(controller.get().getFragments()[4].isResumed());
        assertEquals("push", controller.get().getFragments()[4].getArguments().getString("from"));

        // An unknown page name falls back to index 0 and hands no arguments to any page.
        activity = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", "nowhere"));
        assertEquals(0, activity.vp_main.getCurrentItem());
        for (Fragment f : activity.getFragments()) {
            assertNull(f.getArguments());
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        server = Backend.start("{}");
        MainActivity activity = start(null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // After 2.5 s the first press has lapsed, so the second only toasts again; the third, 1.5
        // s later, is within two seconds and finishes the activity without another toast.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // Other keys are not consumed, so onKeyDown returns false.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
