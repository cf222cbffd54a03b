/*
 * Checks the Home tab of MainActivity against a backend seeded per test. It covers the header with
 * name, VIP label and unread badge, the two-line message centre, the bidding carousel and its
 * countdown, the ad banner's links, the shortcut buttons, and the goods and ships list with its
 * empty and error states. A login helper gets a token through the verification-code endpoints when
 * a test needs the logged-in state. home builds a fresh MainActivity and returns its first
 * fragment, and started pops that activity's next started intent, so each check consumes one
 * intent.
 */
package com.quavira.android.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavira.android.Backend;
import com.quavira.android.R;
import com.quavira.android.activity.LoginActivity;
import com.quavira.android.activity.MainActivity;
import com.quavira.android.activity.ShipGoodsActivity;
import com.quavira.android.activity.XunjiaActivity;
import com.quavira.android.core.domain.model.ResultBody;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.core.http.service.UserService;
import com.quavira.android.utils.TokenUtils;
import com.quavira.android.utils.UserUtils;
import com.quavira.server.BackendServer;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.xuexiang.xui.widget.textview.badge.BadgeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The Home tab of MainActivity against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private static final String PHONE = "13800000001";
    /**
     * Message times are set relative to now, 5 and 180 minutes ago, so the relative labels hold
     * whenever the test runs; only the first message is unread.
     */
    private static final String USER = "{\"users\":[{\"id\":1,\"name\":\"张航运\",\"mobile\":\"" + PHONE + "\",\"vipType\":\"黄金会员\"}],"
            + "\"messages\":[{\"title\":\"船期通知\",\"ct\":\"" + ago(5) + "\",\"readStatus\":0},"
            + "{\"title\":\"运价上调\",\"ct\":\"" + ago(180) + "\",\"readStatus\":1}]}";
    private BackendServer server;
    /**
     * Replaced by each home() call, so started() reads intents from the activity built last.
     */
    private MainActivity activity;

    @After
    public void stop() {
        server.stop();
    }

    private static String ago(long minutes) {
        // A negative count gives a future time, which the bidding test uses as a deadline:
        // ago(-136) is 136 minutes ahead.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000));
    }


    private HomeFragment home() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (HomeFragment) activity.getFragments()[0];
    }

    private static void click(View v) {
        v.performClick();
        // One second of looper time lets the click's posted work, such as an activity start or a
        // tab switch, finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private void login() {
        List<ResultBody> r = new ArrayList<>();
        ScbHttpProxy.proxy(UserService.class).sendVerifyCode(PHONE).subscribe(r::add);
        Backend.waitFor(() -> r.size() == 1);
        ScbHttpProxy.proxy(UserService.class).loginByVerifyCode(PHONE, server.codeFor(PHONE), "").subscribe(r::add);
        Backend.waitFor(() -> r.size() == 2);
        // User info and token are stored before home() so the fragment starts logged in.
        UserUtils.setUserInfo(r.get(1).data());
        TokenUtils.handleLoginSuccess(r.get(1).getString("token"));
    }

    private static BadgeView badge(HomeFragment f) {
        // The badge is taken as the last child of the notice icon's parent; null means none has
        // been attached yet.
        ViewGroup p = (ViewGroup) f.home_iv_header_notice.getParent();
        View last = p.getChildAt(p.getChildCount() - 1);
        return last instanceof BadgeView ? (BadgeView) last : null;
    }

    @Test
    public void headerShowsUserVipAndBadgeElseOpensLogin() {
        server = Backend.start(USER);
        login();
        HomeFragment f = home();
        // Both the badge and the VIP row appear only after their replies arrive, so the test waits
        // for both.
        Backend.waitFor(() -> badge(f) != null && f.ll_vip.getVisibility() == View.VISIBLE);
        assertEquals("张航运", f.tv_header_nickname.getText().toString());
        // The seeded user has no avatar, and the avatar view then holds a ColorDrawable.
        assertTrue(f.home_riv_header_avatar.getDrawable() instanceof ColorDrawable);
        assertEquals("黄金会员", f.tv_vipname.getText().toString());
        assertEquals(View.VISIBLE, f.home_iv_header_notice.getVisibility());
        assertEquals(View.VISIBLE, badge(f).getVisibility());

        // Clearing user info and building a new activity gives the guest header: no notice icon or
        // VIP row, and avatar and nickname clicks open LoginActivity.
        UserUtils.setUserInfo(null);
        HomeFragment g = home();
        assertEquals(View.GONE, g.home_iv_header_notice.getVisibility());
        click(g.home_riv_header_avatar);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        click(g.tv_header_nickname);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(View.GONE, g.ll_vip.getVisibility());
    }

    @Test
    public void messageCentreShowsTwoNewestAndSelectsMessageTab() {
        server = Backend.start(USER);
        login();
        HomeFragment f = home();
        Backend.waitFor(() -> f.home_tv_message_center_2.getVisibility() == View.VISIBLE && badge(f) != null);
        // Relative labels: 5 minutes shows in minutes and 180 minutes as 3 hours.
        assertEquals("船期通知    5分钟前", f.home_tv_message_center_1.getText().toString());
        // Only the unread message gets the left drawable.
        assertNotNull(f.home_tv_message_center_1.getCompoundDrawables()[0]);
        assertEquals("运价上调    3小时前", f.home_tv_message_center_2.getText().toString());
        assertNull(f.home_tv_message_center_2.getCompoundDrawables()[0]);
        // Clicking the notice icon hides the badge and switches the bottom bar to tab 3, the
        // message list.
        click(f.home_iv_header_notice);
        assertEquals(View.GONE, badge(f).getVisibility());
        assertEquals(3, activity.tl_nav_bottom.getSelectedTabPosition());
        activity.tl_nav_bottom.getTabAt(0).select();
        // After going back to tab 0, the message centre panel leads to tab 3 as well.
        click(f.home_rl_message_center);
        assertEquals(3, activity.tl_nav_bottom.getSelectedTabPosition());

        // With both messages sharing a title, the fresh fragment fills only the first line and
        // hides the second view.
        server.data().getJSONArray("messages").getJSONObject(1).put("title", "船期通知");
        HomeFragment g = home();
        Backend.waitFor(() -> g.home_tv_message_center_1.getText().toString().startsWith("船期通知 "));
        assertEquals(View.GONE, g.home_tv_message_center_2.getVisibility());
    }

    @Test
    public void biddingCardsOpenDetailAndNoBiddingsNoSection() {
        server = Backend.start("{\"biddings\":[{\"id\":8,\"status\":2,\"maxTons\":800,\"deelLineTime\":\"2020-01-01 00:00:00\",\"hour\":3},"
                + "{\"id\":7,\"companyName\":\"安徽煤业\",\"status\":0,\"minTons\":500,\"maxTons\":1000,\"goodsCategories\":\"煤\",\"deelLineTime\":\"" + ago(-136) + "\"}]}");
        HomeFragment f = home();
        // The carousel's ViewPager2 holds its RecyclerView as child 0, and the cards are that
        // list's children.
        RecyclerView rv = (RecyclerView) f.b_xunjia.getViewPager2().getChildAt(0);
        Backend.waitFor(() -> rv.getChildCount() > 0);
        View card = rv.getChildAt(0);
        // Position 0 shows bidding 7, the second entry in the reply; position 1 shows bidding 8.
        assertEquals("安徽煤业", text(card, R.id.adapter_home_rib_item_xunjia_tv_name));
        assertEquals("询价中", text(card, R.id.adapter_home_rib_item_xunjia_tv_state));
        // Tonnage reads min ~ max tons followed by the goods category; with only maxTons, as on
        // bidding 8, it is the max, the unit and a trailing space.
        assertEquals("500 ~ 1000吨 煤", text(card, R.id.adapter_home_rib_item_xunjia_tv_ton));
        // Slightly under 136 minutes remain when the card binds, so the countdown reads 2 hours
        // and 15 minutes, and the seconds field is above zero.
        assertEquals("2", text(card, R.id.adapter_home_rib_item_xunjia_tv_time_h));
        assertEquals("15", text(card, R.id.adapter_home_rib_item_xunjia_tv_time_m));
        assertTrue(Integer.parseInt(text(card, R.id.adapter_home_rib_item_xunjia_tv_time_s)) > 0);
        click(card.findViewById(R.id.adapter_home_rib_item_xunjia_btn_quxunjia));
        Intent i = started();
        assertEquals(XunjiaActivity.class.getName(), i.getComponent().getClassName());
        // Cards open XunjiaActivity with openType 2 and the bidding id as a string.
        assertEquals(2, i.getIntExtra("openType", -1));
        assertEquals("7", i.getStringExtra("id"));
        f.b_xunjia.getViewPager2().setCurrentItem(1, false);
        Backend.waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);
        card = rv.findViewHolderForAdapterPosition(1).itemView;
        // Bidding 8 has status 2 and a deadline already passed, so its hours field reads 0.
        assertEquals("已取消", text(card, R.id.adapter_home_rib_item_xunjia_tv_state));
        assertEquals("800吨 ", text(card, R.id.adapter_home_rib_item_xunjia_tv_ton));
        assertEquals("0", text(card, R.id.adapter_home_rib_item_xunjia_tv_time_h));

        // Without biddings in the server data the next load returns none, and the fresh fragment
        // hides the whole bidding section.
        server.data().remove("biddings");
        HomeFragment g = home();
        // Child 0 of sl_main is the status view; the seed has no list data, so it becomes visible
        // once the page's loads are done.
        Backend.waitFor(() -> g.sl_main.getChildAt(0).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, g.home_ll_xunjia.getVisibility());
    }

    @Test
    public void adBannerPrefersIntentLinkThenWebLink() {
        // Three banners: an intent URI in spare1, a web url with spare1 empty, and both empty.
        server = Backend.start("{\"banners\":[{\"url\":\"http://m.app.example/a\",\"spare1\":\"intent:#Intent;component=com.quavira.android/.activity.NewsActivity;S.moduleId=2;end\"},"
                + "{\"url\":\"http://m.app.example/b\",\"spare1\":\"\"},{\"url\":\"\",\"spare1\":\"\"}]}");
        HomeFragment f = home();
        Backend.waitFor(() -> f.ll_carousel.getVisibility() == View.VISIBLE);
        // A set spare1 wins over the url: it is parsed as an intent URI whose component and
        // S.moduleId extra reach the started intent.
        click(f.home_rib_carousel.getChildAt(0));
        Intent i = started();
        assertEquals("com.quavira.android.activity.NewsActivity", i.getComponent().getClassName());
        assertEquals("2", i.getStringExtra("moduleId"));
        // After four seconds of looper time the carousel has moved on, and child 0 is the next
        // banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        click(f.home_rib_carousel.getChildAt(0));
        i = started();
        // With spare1 empty, the url opens as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://m.app.example/b", i.getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        click(f.home_rib_carousel.getChildAt(0));
        // A banner with neither link starts nothing.
        assertNull(started());
    }

    @Test
    public void shortcutsOpenShipGoodsXunjiaAndQuickSearch() {
        server = Backend.start("{}");
        HomeFragment f = home();
        View v = f.getView();
        // The ship and goods shortcuts both open ShipGoodsActivity, with openType 1 and 2.
        click(v.findViewById(R.id.home_ll_nav_ship));
        Intent i = started();
        assertEquals(ShipGoodsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("openType", -1));
        click(v.findViewById(R.id.home_ll_nav_goods));
        assertEquals(2, started().getIntExtra("openType", -1));
        click(v.findViewById(R.id.home_ll_nav_xunjia));
        assertEquals(XunjiaActivity.class.getName(), started().getComponent().getClassName());
        // Quick search switches the bottom bar to tab 1 instead of starting an activity.
        click(v.findViewById(R.id.home_ll_nav_quickship));
        assertEquals(1, activity.tl_nav_bottom.getSelectedTabPosition());
    }

    @Test
    public void listLoadsGoodsThenShipsWithEmptyAndErrorStates() {
        server = Backend.start("{\"goods\":[{\"goodsName\":\"煤炭\",\"tons\":3000},{\"goodsName\":\"水泥\"}],"
                + "\"ships\":[{\"type\":\"0\",\"shipName\":\"长航001\"},{\"type\":\"1\",\"shipName\":\"苏油运18\"}]}");
        HomeFragment f = home();
        RecyclerView rv = f.home_rv_waterfall;
        // Waits until both goods rows are laid out and the refresh has finished.
        Backend.waitFor(() -> rv.getChildCount() == 2 && f.refreshLayout.getState() == RefreshState.None);
        // A goods row shows the name, two spaces, then the tons with the unit.
        assertEquals("煤炭  3000吨", text(rv.getChildAt(0), R.id.tv_title));
        click(f.home_tv_navbar_ship);
        // Only the type 0 ship appears, so the list holds one row once the adapter has been
        // swapped to shipItemAdapter.
        Backend.waitFor(() -> rv.getAdapter() == f.shipItemAdapter && rv.getChildCount() == 1 && f.refreshLayout.getState() == RefreshState.None);
        assertEquals("长航001", text(rv.getChildAt(0), R.id.tv_title));

        // An empty ship reply leaves the status view hidden; the empty goods reply below shows it
        // with the empty text and hides the list.
        server.data().getJSONArray("ships").clear();
        click(f.home_tv_navbar_ship);
        Backend.waitFor(() -> f.refreshLayout.getState() == RefreshState.None);
        View state = f.sl_main.getChildAt(0);
        assertEquals(View.GONE, state.getVisibility());

        server.data().getJSONArray("goods").clear();
        click(f.home_tv_navbar_goods);
        Backend.waitFor(() -> state.getVisibility() == View.VISIBLE);
        TextView message = (TextView) ((ViewGroup) state).getChildAt(1);
        assertEquals("暂无数据", message.getText().toString());
        assertEquals(View.GONE, rv.getVisibility());

        // With the server stopped the next load fails, the status view replaces the empty text
        // with an error message, and a toast is shown.
        server.stop();
        click(f.home_tv_navbar_ship);
        Backend.waitFor(() -> !message.getText().toString().equals("暂无数据"));
        assertEquals(View.VISIBLE, state.getVisibility());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
