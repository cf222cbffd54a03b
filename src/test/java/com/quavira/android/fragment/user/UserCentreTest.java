/*
 * Robolectric tests for the User tab, the Settings page it opens and the About page's update
 * check, each against a BackendServer seeded inside the test. login requests and submits a code
 * directly through the UserService proxy and stores the user and token, so a test that needs a
 * logged-in tab calls it before userTab builds MainActivity and selects the fifth tab. click and
 * tap run posted work after clicking, confirm checks the latest alert's message and accepts it,
 * and started reads an activity's next started intent. Settings changes are checked against the
 * record read from the server's data.
 */
package com.quavira.android.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.quavira.android.Backend;
import com.quavira.android.R;
import com.quavira.android.activity.LoginActivity;
import com.quavira.android.activity.MainActivity;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.service.UserService;
import com.quavira.android.utils.MMKVUtils;
import com.quavira.android.utils.TokenUtils;
import com.quavira.android.utils.UserUtils;
import com.quavira.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The User tab, its Settings page and About's 检查更新 row.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    /**
     * Two users: the first has a blank company, two interests, usage counts and a membership the
     * test expects to show; the second has one interest and a membership the test expects to be
     * hidden. version holds the server's release for the update check.
     */
    private static final String USERS = "{\"users\":[{\"id\":1,\"name\":\"张航运\",\"mobile\":\"13800000001\",\"companyname\":\" \","
            + "\"alias\":\"cid-1\",\"mylikes\":[{\"name\":\"煤炭\"},{\"name\":\"矿石\"}],\"uservip\":{\"maturityTime\":4102444800},"
            + "\"memberPacke\":{\"name\":\"黄金会员年卡\",\"phoneCallNumber\":30,\"shipsConcernNum\":20},\"callCount\":3,\"followCount\":5},"
            + "{\"id\":2,\"name\":\"李船东\",\"mobile\":\"13900000002\",\"mylikes\":[{\"name\":\"钢材\"}],\"uservip\":{\"maturityTime\":1700000000},"
            + "\"memberPacke\":{\"name\":\"过期年卡\"}}],\"version\":{\"versionName\":\"1.0.0\",\"downloadUrl\":\"http://m.app.example/a.apk\"}}";
    private BackendServer server;
    private MainActivity main;
    private UserFragment user;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Logs in through the backend's endpoints and stores the user as the code page does.
     */
    private void login(String phone) {
        // Goes through the same service calls the login pages use, without opening them.
        UserService api = ScbHttpProxy.proxy(UserService.class);
        api.sendVerifyCode(phone).subscribe();
        // The code is read back from the server, so the test waits until the send has gone
        // through.
        Backend.waitFor(() -> server.codeFor(phone) != null);
        // A one-slot array lets the lambda record the token; the wait below ends only after the
        // login reply has been handled.
        String[] token = {null};
        api.loginByVerifyCode(phone, server.codeFor(phone), null).subscribe(r -> {
            UserUtils.setUserInfo(r.data());
            // The assignment both records the token for the wait and passes it to TokenUtils.
            TokenUtils.handleLoginSuccess(token[0] = r.getString("token"));
        });
        Backend.waitFor(() -> token[0] != null);
    }

    private void userTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4, the fifth bottom tab, is the User tab, and getFragments()[4] is read as its
        // fragment.
        main.tl_nav_bottom.getTabAt(4).select();
        Backend.idle();
        user = (UserFragment) main.getFragments()[4];
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Clicks, then runs what the click posts (butterknife's re-enable, the dialog's button message).
     */
    private static void click(View view) {
        view.performClick();
        Backend.idle();
    }

    private static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Expects the latest dialog to be an AlertDialog; clicking runs idle, so the positive button's
     * action has happened when this returns.
     */
    private static void confirm(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, text(dialog.findViewById(android.R.id.message)));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void userTabShowsTheStoredUserAndOnlyAnUnexpiredMembership() {
        server = Backend.start(USERS);
        login("13800000001");
        userTab();
        Backend.waitFor(() -> user.rl_vip.getVisibility() == View.VISIBLE);
        assertEquals("张航运", text(user.tv_nickname));
        assertEquals("姓名：张航运", text(user.tv_info_name));
        assertEquals("电话：13800000001", text(user.tv_info_phone));
        // A blank companyname is expected to appear as 无 (none).
        assertEquals("公司：无", text(user.tv_info_company));
        assertEquals(View.VISIBLE, user.ll_vip.getVisibility());
        assertEquals("黄金会员年卡", text(user.tv_vipname));
        // Used over allowed: 3 of 30 calls from callCount and phoneCallNumber, and 5 of 20 ships
        // from followCount and shipsConcernNum.
        assertEquals("3/30 5/20", text(user.tv_vip_call_num) + text(user.tv_vip_call_num_sum) + " " + text(user.tv_vip_ship_num) + text(user.tv_vip_ship_num_sum));
        assertEquals(2, user.rv_interest.getAdapter().getItemCount());
        assertEquals("1.0.0", text(user.tv_version));
        // With a token stored, the avatar starts nothing.
        click(user.riv_avatar);
        assertNull(shadowOf(main).getNextStartedActivity());

        // A second login replaces the stored user, and a new MainActivity is built so that the tab
        // reads it fresh.
        login("13900000002");
        userTab();
        // The membership block stays hidden for this user, so the test waits on the interest list
        // instead.
        Backend.waitFor(() -> user.ll_interest.getVisibility() == View.VISIBLE);
        assertEquals(1, user.rv_interest.getAdapter().getItemCount());
        assertEquals(View.GONE, user.rl_vip.getVisibility());
        assertEquals(View.GONE, user.ll_vip.getVisibility());
    }

    @Test
    public void withoutTokenTheAvatarOpensLogin() {
        server = Backend.start("{}");
        userTab();
        assertEquals(View.INVISIBLE, user.ll_userinfo.getVisibility());
        click(user.riv_avatar);
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void settingsSwitchPushAndLogOutOrDeleteTheAccount() {
        server = Backend.start(USERS);
        // The test expects this record, read through server.data(), to change as Settings calls
        // the server.
        JSONObject stored = server.data().getJSONArray("users").getJSONObject(0);
        login("13800000001");
        // The stored client id equals the first user's alias; logging out is expected to clear
        // that alias on the server.
        MMKVUtils.put("GETUI_CLIENTID_KEY", "cid-1");
        userTab();
        click(user.rl_set);
        Activity set = Backend.next(main);
        Switch push = set.findViewById(R.id.s_msgpush);
        // The switch is expected to start checked, with msgAccept already written on the server
        // once the page opens; each tap then flips msgAccept between 0 and 1.
        Backend.waitFor(() -> push.isChecked() && stored.get("msgAccept") != null);
        click(push);
        Backend.waitFor(() -> stored.getIntValue("msgAccept") == 0);
        click(push);
        Backend.waitFor(() -> stored.getIntValue("msgAccept") == 1);

        click(set.findViewById(R.id.rl_logout));
        confirm("确定要退出吗？");
        Backend.waitFor(set::isFinishing);
        // Logging out is expected to clear the server alias, the token and the stored user, finish
        // Settings and start login.
        assertNull(stored.get("alias"));
        assertFalse(TokenUtils.hasToken());
        assertNull(UserUtils.getUserInfo());
        assertEquals(LoginActivity.class.getName(), started(set));

        // With no client id stored, deleting the account is expected to finish the page at once,
        // so no wait is used.
        MMKVUtils.remove("GETUI_CLIENTID_KEY");
        click(user.rl_set);
        set = Backend.next(main);
        click(set.findViewById(R.id.rl_delid));
        confirm("注销账号后您将丢失账号内所有数据，确定要注销吗？");
        assertTrue(set.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(set));

        // With the backend down the unbind fails, and both still close the page and open login.
        MMKVUtils.put("GETUI_CLIENTID_KEY", "cid-1");
        server.stop();
        // Rows and prompts are paired by index.
        int[] rows = {R.id.rl_logout, R.id.rl_delid};
        String[] prompts = {"确定要退出吗？", "注销账号后您将丢失账号内所有数据，确定要注销吗？"};
        for (int i = 0; i < rows.length; i++) {
            click(user.rl_set);
            Activity page = Backend.next(main);
            click(page.findViewById(rows[i]));
            confirm(prompts[i]);
            Backend.waitFor(page::isFinishing);
            assertEquals(LoginActivity.class.getName(), started(page));
        }
    }

    @Test
    public void aboutChecksForUpdates() {
        server = Backend.start(USERS);
        userTab();
        click(main.findViewById(R.id.rl_about));
        Activity about = Backend.next(main);
        tap(about, "检查更新");
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // Raising the server's versionName makes the next check find an update, whose accept
        // button opens the downloadUrl.
        server.data().getJSONObject("version").put("versionName", "1.0.10");
        tap(about, "检查更新");
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The expected message ends with a newline after the version.
        confirm("发现新版本 1.0.10\n");
        assertEquals("http://m.app.example/a.apk", shadowOf(about).getNextStartedActivity().getDataString());
    }
}
