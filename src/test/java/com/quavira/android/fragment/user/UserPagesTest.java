/*
 * Robolectric tests for the pages behind the User tab's rows: the permission list under Settings,
 * About, and the support page. Before each test an empty backend starts, a user holding only a
 * name is stored, MainActivity is built and its fifth tab selected. openRow clicks a row in that
 * tab's view and takes the activity it starts. Dialogs are read as the latest AlertDialog and
 * their buttons pressed directly, with Backend.idle after each step so posted work has run.
 */
package com.quavira.android.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.quavira.android.Backend;
import com.quavira.android.R;
import com.quavira.android.activity.MainActivity;
import com.quavira.android.utils.UserUtils;
import com.quavira.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * The pages that the User tab's rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {
    private BackendServer server;
    private MainActivity main;

    @Before
    public void openUserTab() {
        server = Backend.start("{}");
        // Stored before MainActivity is built, so the User tab finds it when it is created.
        UserUtils.setUserInfo(JSON.parseObject("{\"name\":\"张三\"}"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tl_nav_bottom.getTabAt(4).select();
        Backend.idle();
    }

    @After
    public void stop() {
        server.stop();
    }

    private Activity openRow(int id) {
        // The row is looked up in the fifth fragment's view, the User tab.
        main.getFragments()[4].getView().findViewById(id).performClick();
        return Backend.next(main);
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void permissionRowsOpenTheAppSettings() {
        Activity set = openRow(R.id.rl_set);
        set.findViewById(R.id.rl_permission).performClick();
        Activity permissions = Backend.next(set);
        RecyclerView rows = permissions.findViewById(R.id.rv_body_fps);
        // Three permission rows are expected; the third opens this app's system details page, with
        // package: and the app id as its data.
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.getChildAt(2).performClick();
        Intent intent = shadowOf(permissions).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.quavira.android", intent.getDataString());
    }

    @Test
    public void aboutShowsVersionLinksAndCopyright() {
        Activity about = openRow(R.id.rl_about);
        assertEquals("版本号：1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(((TextView) about.findViewById(R.id.tv_copyright)).getText().toString().contains(year));
        String[] rows = {"用户协议", "隐私政策"};
        String[] urls = {"http://m.app-host.example/res/UserAgreement.html", "http://m.app-host.example/res/UserPrivacy.html"};
        for (int i = 0; i < rows.length; i++) {
            // Rows are found by their text, and each one is expected to open its page as an
            // ACTION_VIEW link.
            Backend.findText(about.getWindow().getDecorView(), rows[i]).performClick();
            Backend.idle();
            Intent intent = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    @Test
    public void kefuDialsTheNumberAndSavesTheQrCode() {
        Activity kefu = openRow(R.id.rl_kefu);
        // The number opens a confirm dialog; accepting it starts ACTION_DIAL with a tel: URI,
        // which fills in the dialer and places no call.
        kefu.findViewById(R.id.tv_phone_1).performClick();
        Backend.idle();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idle();
        Intent dial = shadowOf(kefu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        Backend.idle();
        // Tapping the QR code opens a list dialog whose first item saves the image.
        kefu.findViewById(R.id.iv_qrcode).performClick();
        Backend.idle();
        AlertDialog menu = latestDialog();
        assertEquals("保存二维码", ((TextView) menu.getListView().getChildAt(0)).getText().toString());
        menu.getListView().performItemClick(menu.getListView().getChildAt(0), 0, 0);
        Backend.idle();
        // Saving is expected to broadcast a media-scan request for a .jpg file; the first recorded
        // broadcast is checked.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(scan.getDataString().endsWith(".jpg"));
        // Accepting the dialog shown after saving starts the activity class the assertion names.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idle();
        assertEquals("com.tencent.mm.ui.LauncherUI", shadowOf(kefu).getNextStartedActivity().getComponent().getClassName());

        // Where WeChat is not installed, the jump shows a toast instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        kefu.findViewById(R.id.iv_qrcode).performClick();
        Backend.idle();
        // The item click is given a null view; the test expects position 0 alone to select saving.
        latestDialog().getListView().performItemClick(null, 0, 0);
        Backend.idle();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idle();
        // The toast says the app is not installed.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }
}
