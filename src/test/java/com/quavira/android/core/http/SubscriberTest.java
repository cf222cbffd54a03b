/*
 * Checks how the request subscriber variants react to backend replies. Tip subscribers show the
 * error message as a toast, while no-tip ones deliver the error without one. The progress
 * subscriber brackets the request with showLoading and dismissLoading. The login-aware subscribers
 * answer an expired-token reply with a dialog whose confirm button starts LoginActivity. The
 * backend holds one article, id 7, so any other id yields an error reply, and each test records
 * callbacks in the calls list and polls until the expected entry appears.
 */
package com.quavira.android.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.quavira.android.Backend;
import com.quavira.android.activity.LoginActivity;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.service.NewsService;
import com.quavira.android.core.http.service.UserService;
import com.quavira.android.core.http.subscriber.NoTipLoginRequestSubscriber;
import com.quavira.android.core.http.subscriber.NoTipRequestSubscriber;
import com.quavira.android.core.http.subscriber.TipLoginRequestSubscriber;
import com.quavira.android.core.http.subscriber.TipProgressLoadingSubscriber;
import com.quavira.android.core.http.subscriber.TipRequestSubscriber;
import com.quavira.server.BackendServer;
import com.xuexiang.xhttp2.subsciber.impl.IProgressLoader;
import com.xuexiang.xpage.base.XPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * How the app's subscribers handle failed requests.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriberTest {
    private BackendServer server;
    /**
     * Collects callback events in order; each test asserts on the exact sequence, and JUnit gives
     * every test a fresh instance and so a fresh list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void start() {
        server = Backend.start("{\"articles\":[{\"id\":\"7\",\"title\":\"航运快讯\"}]}");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void tipSubscribersToastAndNoTipOnesOnlyLog() {
        ScbHttpProxy.proxy(NewsService.class).getArticleById("404").subscribeWith(new NoTipRequestSubscriber<ResultBody>() {
            @Override
            protected void onSuccess(ResultBody resultBody) {
                calls.add("success");
            }

            @Override
            protected void onError(com.xuexiang.xhttp2.exception.ApiException e) {
                // Calling super keeps the base handling, which for this variant shows no toast, as
                // the later null check confirms.
                super.onError(e);
                // The backend answers the unknown article with code 1, so the recorded entry is
                // "error 1".
                calls.add("error " + e.getCode());
            }
        });
        Backend.waitFor(() -> !calls.isEmpty());
        assertEquals("error 1", calls.get(0));
        // Robolectric resets toasts between tests, so null proves nothing in this test has shown
        // one yet.
        assertNull(ShadowToast.getLatestToast());

        ScbHttpProxy.proxy(NewsService.class).getArticleById("404").subscribeWith(new TipRequestSubscriber<ResultBody>() {
            @Override
            protected void onSuccess(ResultBody resultBody) {
            }
        });
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The tip variant toasts the message the backend returned for the missing article.
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void progressLoaderIsShownThenDismissed() {
        IProgressLoader loader = new IProgressLoader() {
            @Override
            public void showLoading() {
                calls.add("show");
            }

            @Override
            public void dismissLoading() {
                calls.add("dismiss");
            }
        };
        ScbHttpProxy.proxy(NewsService.class).getArticleById("7").subscribeWith(new TipProgressLoadingSubscriber<ResultBody>(loader) {
            @Override
            protected void onSuccess(ResultBody resultBody) {
                // data() yields the article object, so its title is what onSuccess records.
                calls.add(resultBody.data().getString("title"));
            }
        });
        // No wait precedes this check, so showLoading must already have run during subscribeWith,
        // before any reply.
        assertEquals("show", calls.get(0));
        Backend.waitFor(() -> calls.contains("dismiss"));
        // On success the loader is dismissed only after onSuccess has run.
        assertEquals(List.of("show", "航运快讯", "dismiss"), calls);

        // Clearing keeps the failure sequence independent of the success one.
        calls.clear();
        ScbHttpProxy.proxy(NewsService.class).getArticleById("8").subscribeWith(new TipProgressLoadingSubscriber<ResultBody>(loader) {
            @Override
            protected void onSuccess(ResultBody resultBody) {
                calls.add("success");
            }
        });
        Backend.waitFor(() -> calls.contains("dismiss"));
        // On failure onSuccess is skipped, yet dismissLoading still runs and the error is toasted.
        assertEquals(List.of("show", "dismiss"), calls);
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredTokenOpensTheReloginPrompt() {
        // The login subscribers take an activity to host the dialog; a bare XPageActivity
        // suffices.
        Activity activity = Robolectric.buildActivity(XPageActivity.class).setup().get();
        // The backend refuses this request with an expired-token reply, and even the no-tip
        // variant then opens the re-login dialog.
        ScbHttpProxy.proxy(UserService.class).getVipInfo().subscribeWith(new NoTipLoginRequestSubscriber<ResultBody>(activity) {
            @Override
            protected void onSuccess(ResultBody resultBody) {
            }
        });
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Dismissing it lets the next wait detect the dialog opened by the second request.
        ShadowDialog.getLatestDialog().dismiss();

        ScbHttpProxy.proxy(UserService.class).getVipInfo().subscribeWith(new TipLoginRequestSubscriber<ResultBody>(activity) {
            @Override
            protected void onSuccess(ResultBody resultBody) {
            }
        });
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        // The tip variant shows the dialog instead of a toast for this error.
        assertNull(ShadowToast.getLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains pending work so the activity start from the click is recorded before it is read.
        Backend.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
