/*
 * Robolectric tests of ShipGoodsActivity: the "openType" extra chooses the page, 1 the ship list
 * and 2 the goods list, each filled from a seeded local server, and an empty or failed load shows
 * the empty or error state.
 */
package com.quavira.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavira.android.Backend;
import com.quavira.android.R;
import com.quavira.android.core.http.framework.ScbHttpProxy;
import com.quavira.android.fragment.goods.GoodsFragment;
import com.quavira.android.fragment.ship.ShipFragment;
import com.quavira.android.utils.MMKVUtils;
import com.quavira.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * ShipGoodsActivity opens the ship list for SHIP, the goods list for anything else.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipGoodsActivityTest {
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static ShipGoodsActivity open(int openType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShipGoodsActivity.class).putExtra("openType", openType);
        ShipGoodsActivity activity = Robolectric.buildActivity(ShipGoodsActivity.class, intent).setup().get();
        // Advances the looper clock 2 s so that setup work posted with delays has run before the
        // test looks at the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static String title(ShipGoodsActivity activity, Class<?> page) {
        assertTrue(page.isInstance(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)));
        RecyclerView rv = activity.findViewById(R.id.rv_body);
        // Layout is forced by hand after the single row arrives, since row views exist only once
        // the list has been measured and laid out.
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
    }

    private static boolean shows(ShipGoodsActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches contained text without regard to case, so this checks that
        // some view anywhere in the window shows the text.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void shipOpensShipListOthersTheGoodsList() {
        // Two ships are seeded but one row is awaited, so the ship list is expected to show only
        // 长航001; the goods row title joins name and tons as 煤炭  3000吨.
        server = Backend.start("{\"ships\":[{\"type\":\"0\",\"shipName\":\"长航001\"},{\"type\":\"1\",\"shipName\":\"苏油运18\"}],"
                + "\"goods\":[{\"goodsName\":\"煤炭\",\"tons\":3000}]}");
        assertEquals("长航001", title(open(1), ShipFragment.class));
        assertEquals("煤炭  3000吨", title(open(2), GoodsFragment.class));
    }

    @Test
    public void emptyListShowsEmptyStateAndFailedOneTheError() {
        server = Backend.start("{}");
        ShipGoodsActivity ships = open(1);
        Backend.waitFor(() -> shows(ships, "暂无数据"));
        // Points requests at a base URL with no server behind it, so the goods load fails; the
        // text of its error toast must also show in the window.
        MMKVUtils.put(ScbHttpProxy.KEY_BASE_URL, "http://127.0.0.1:1/");
        ShipGoodsActivity goods = open(2);
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(shows(goods, ShadowToast.getTextOfLatestToast()));
    }
}
