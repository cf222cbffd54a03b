/*
 * Logs in through the verification-code endpoints, then opens MainActivity and checks the Quick
 * search, Fleet and Message tabs against seeded ships, fleets and messages. A second activity
 * built with a token the backend refuses shows the re-login dialog, whose confirm starts
 * LoginActivity. A third with no user info shows the empty-state text on the Fleet tab. The tab
 * and rows helpers select a tab, idle the looper, wait for the expected row count and lay the list
 * out so its child rows can be read.
 */
package com.quavira.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quavira.android.Backend;
import com.quavira.android.R;
import com.quavira.android.activity.LoginActivity;
import com.quavira.android.activity.MainActivity;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.service.UserService;
import com.quavira.android.utils.TokenUtils;
import com.quavira.android.utils.UserUtils;
import com.quavira.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The Quick search, Fleet and Message tabs show their data from the backend, and a list page
 * refused with -20 (token expired) opens the re-login prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** Selects the tab and returns its list once it holds {@code count} rows. */
    private static RecyclerView tab(MainActivity activity, int index, int count) {
        // Selecting the tab brings that page up; its fragment is then read from the same index of
        // getFragments.
        activity.tl_nav_bottom.getTabAt(index).select();
        return rows(activity.getFragments()[index].getView().findViewById(R.id.rv_body), count);
    }

    private static RecyclerView rows(RecyclerView rv, int count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Waits on the adapter count rather than child views, since children exist only after the
        // layout below.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == count);
        rv.measure(0, 0);
        // Measure and layout create the child rows that row() reads; 4000 pixels of height fits
        // every seeded row.
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    private static TextView row(RecyclerView rv, int position, int id) {
        return rv.getChildAt(position).findViewById(id);
    }

    @Test
    public void quickSearchFleetAndMessageTabsShowTheirData() {
        server = Backend.start("{\"ships\":[{\"shipName\":\"长航001\"},{\"shipName\":\"皖芜货2688\"}],"
                + "\"fleets\":[{\"userId\":1,\"name\":\"长江一队\"},{\"userId\":2,\"name\":\"安庆船队\"}],"
                + "\"messages\":[{\"title\":\"放假通知\",\"ct\":\"2024-06-01 10:00:00\",\"readStatus\":1},"
                + "{\"title\":\"资讯更新\",\"ct\":\"2024-06-03 08:30:00\",\"readStatus\":0,"
                + "\"template\":{\"urlType\":\"APP\",\"urlPathAndroid\":\"com.quavira.android/.activity.NewsActivity\"},"
                + "\"data\":{\"params\":{\"moduleId\":\"1\"}}}]}");
        ArrayList<ResultBody> replies = new ArrayList<>();
        UserService users = ScbHttpProxy.proxy(UserService.class);
        // A code must be requested first; server.codeFor then returns the code issued for that
        // number, so the login succeeds.
        users.sendVerifyCode("13800000001").subscribe(replies::add);
        Backend.waitFor(() -> replies.size() == 1);
        users.loginByVerifyCode("13800000001", server.codeFor("13800000001"), "").subscribe(replies::add);
        Backend.waitFor(() -> replies.size() == 2);
        // Storing the token and user data before building MainActivity makes it start logged in.
        TokenUtils.handleLoginSuccess(replies.get(1).getString("token"));
        UserUtils.setUserInfo(replies.get(1).data());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The Quick search list holds zero rows until a keyword is searched.
        RecyclerView ships = tab(activity, 1, 0);
        EditText keyword = activity.findViewById(R.id.et_keyword);
        // Only the second seeded ship name contains this character, so one row results.
        keyword.setText("芜");
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals("皖芜货2688", row(rows(ships, 1), 0, R.id.tv_title).getText().toString());
        // After a blank search the list still holds one row once the looper has idled.
        keyword.setText(" ");
        activity.findViewById(R.id.tv_search).performClick();
        rows(ships, 1);

        assertEquals("长江一队", row(tab(activity, 2, 1), 0, R.id.tv_name).getText().toString());

        RecyclerView messages = tab(activity, 3, 2);
        TextView unread = row(messages, 0, R.id.tv_name);
        // The row joins the title and the date part of ct with four spaces; the later, unread
        // message is row 0.
        assertEquals("资讯更新    2024-06-03", unread.getText().toString());
        // A left drawable marks readStatus 0; the read message has none.
        assertNotNull(unread.getCompoundDrawables()[0]);
        assertNull(row(messages, 1, R.id.tv_name).getCompoundDrawables()[0]);
        // Clicking an APP-type message starts the activity named in urlPathAndroid and passes its
        // params as string extras.
        unread.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.quavira.android.activity.NewsActivity", intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("moduleId"));

        // The backend refuses this token as expired, so loading the Fleet list opens the prompt
        // instead of rows.
        TokenUtils.handleLoginSuccess("expired");
        MainActivity expired = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(expired, 2, 0);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录已过期，请重新登录", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());

        // With no user info the Fleet page loads no rows and shows the empty-state text exactly
        // once.
        UserUtils.setUserInfo(null);
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(guest, 2, 0);
        ArrayList<View> empty = new ArrayList<>();
        guest.getFragments()[2].getView().findViewsWithText(empty, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, empty.size());
    }
}
