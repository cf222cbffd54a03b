/*
 * Robolectric tests that drive the login flow against a BackendServer seeded with an empty object.
 * Before each test, open starts MainActivity, taps the home avatar while no user is stored, and
 * keeps the LoginActivity that tap starts. The helpers all read that login field, so open must run
 * before them. page reads whichever step fragment is showing, tap clicks and then runs posted work
 * through Backend.idle, and started takes the next started intent. One test checks consent and the
 * phone number before any code is sent; the other follows the code page, its resend countdown, a
 * wrong code and then the right one.
 */
package com.quavira.android.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quavira.android.Backend;
import com.quavira.android.R;
import com.quavira.android.activity.LoginActivity;
import com.quavira.android.activity.MainActivity;
import com.quavira.android.utils.TokenUtils;
import com.quavira.android.utils.UserUtils;
import com.quavira.server.BackendServer;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The login form and the login by code, reached by tapping the avatar with no user.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Started again for each test and stopped in stop, so seeded data and issued codes never carry
     * from one test to the next.
     */
    private BackendServer server;
    private LoginActivity login;

    @Before
    public void open() {
        server = Backend.start("{}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.idle();
        main.findViewById(R.id.home_riv_header_avatar).performClick();
        // Backend.next is expected to return the activity that the avatar tap started; every
        // helper below reads views and intents from it.
        login = Backend.next(main);
    }

    @After
    public void stop() {
        server.stop();
    }

    private Fragment page() {
        // The login steps replace one another inside android.R.id.content, so the fragment held
        // there shows which step is on screen.
        return login.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private void tap(int id) {
        login.findViewById(id).performClick();
        Backend.idle();
    }

    private String started() {
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Each call consumes one started intent, and if none is pending the intent is null and
        // this throws. Explicit intents give the target class; implicit ones, such as a link
        // opened in a browser, have no component, so the action and data are joined instead to
        // match the expected strings.
        return intent.getComponent() == null ? intent.getAction() + " " + intent.getData() : intent.getComponent().getClassName();
    }

    private void phone(String phone) {
        ((EditText) login.findViewById(R.id.et_login_phone_number)).setText(phone);
    }

    @Test
    public void formNeedsConsentAndAValidPhone() {
        tap(R.id.tv_agreement);
        assertEquals("android.intent.action.VIEW http://m.app.example/res/UserAgreement.html", started());
        tap(R.id.tv_privacy);
        assertEquals("android.intent.action.VIEW http://m.app.example/res/UserPrivacy.html", started());

        // The number is valid but consent is not yet given, so only the consent toast is expected.
        phone("13800000009");
        tap(R.id.btn_login_get_verify_code);
        assertEquals("请阅读用户协议和隐私政策并同意后继续", ShadowToast.getTextOfLatestToast());
        tap(R.id.cb_privacy);
        // Seven digits: consent is given now, so the phone check fails and sets an error on the
        // field instead of opening a dialog or leaving the form.
        phone("1380000");
        tap(R.id.btn_login_get_verify_code);
        assertEquals("请输入正确的手机号码", ((EditText) login.findViewById(R.id.et_login_phone_number)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(page() instanceof LoginFormFragment);

        ArrayList<View> skip = new ArrayList<>();
        // The skip button is found by its text and is expected to close login and start
        // MainActivity; no code was requested in this test, so the server has none for the number.
        login.getWindow().getDecorView().findViewsWithText(skip, "跳过", View.FIND_VIEWS_WITH_TEXT);
        skip.get(0).performClick();
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), started());
        assertNull(server.codeFor("13800000009"));
    }

    @Test
    public void codeFromTheSmsLogsIn() {
        tap(R.id.cb_privacy);
        phone("13800000009");
        tap(R.id.btn_login_get_verify_code);
        // The switch to the code page depends on the server's reply, so the test waits for it, and
        // idle then lets the new page finish setting up its views.
        Backend.waitFor(() -> page() instanceof LoginVerifyCodeFragment);
        Backend.idle();
        assertEquals("验证码已发送至 +86 13800000009", ((TextView) login.findViewById(R.id.tv_login_tip_header)).getText().toString());
        TextView getCode = login.findViewById(R.id.tv_login_get_code);
        // At 10.5 s into the countdown the expected label reads 50, not 49; a further 51 s passes
        // the 60 s total, so the plain resend text is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10500));
        assertEquals("50 秒后重新获取验证码", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertEquals("重新获取验证码", getCode.getText().toString());
        // Resending restarts the countdown at 60 and shows a success toast.
        tap(R.id.tv_login_get_code);
        Backend.waitFor(() -> "60 秒后重新获取验证码".equals(getCode.getText().toString()));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        String code = server.codeFor("13800000009");
        EditText input = ((VerifyCodeEditText) login.findViewById(R.id.vcet_login_verify_code)).getEditText();
        // Adding one modulo a million and padding to six digits gives a wrong code that is still
        // six digits, e.g. 999999 becomes 000000; this is expected to raise the error toast and
        // store no user.
        input.setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserUtils.getUserInfo());
        // The code the server issued stores the user and a token, then starts MainActivity.
        input.setText(code);
        Backend.waitFor(TokenUtils::hasToken);
        assertEquals("13800000009", UserUtils.getUserInfo().getString("mobile"));
        assertEquals(MainActivity.class.getName(), started());
    }
}
