/*
 * Drives the bidding screen through three flows against a seeded backend: the default list, the
 * detail reached from a row's button, and the company view opened with openType 1. Each activity
 * is built with Robolectric and the main looper is idled so posted work runs. Assertions then wait
 * until the reply has filled the views.
 */
package com.quavira.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavira.android.Backend;
import com.quavira.android.R;
import com.quavira.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * XunjiaActivity shows the bidding list, a bidding's detail or a company's intro.
 */
@RunWith(RobolectricTestRunner.class)
public class XunjiaActivityTest {
    private BackendServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static Activity settle(Activity activity) {
        // Advances the main looper's clock by two seconds so delayed posts and started requests
        // get their turn before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static String text(Activity activity, int id) {
        TextView tv = activity.findViewById(id);
        // Content arrives asynchronously after the activity starts, so this polls until the view
        // holds some text.
        Backend.waitFor(() -> tv.length() > 0);
        return tv.getText().toString();
    }

    @Test
    public void listOpensDetailAndCompanyShowsIntro() {
        server = Backend.start("{\"biddings\":[{\"id\":1,\"companyName\":\"江苏钢铁集团\",\"status\":1},"
                + "{\"id\":2,\"companyName\":\"安徽煤业\",\"status\":0,\"loadingPort\":\"芜湖\",\"unloadingPort\":\"南通\",\"minTons\":900}],"
                + "\"companies\":[{\"id\":5,\"name\":\"海螺建材\",\"intro\":\"水泥生产\"}]}");
        Activity list = settle(Robolectric.buildActivity(XunjiaActivity.class).setup().get());
        RecyclerView rv = list.findViewById(R.id.rv_body);
        Backend.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // A RecyclerView creates child rows only after measure and layout; 4000 pixels of height
        // fits both seeded rows, so getChildAt(1) exists.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        // Row 0 is the bidding with status 1, which the adapter labels as ended.
        assertEquals("已结束", ((TextView) rv.getChildAt(0).findViewById(R.id.adapter_home_rib_item_xunjia_tv_state)).getText().toString());
        // The second row's button opens the detail for bidding 2.
        rv.getChildAt(1).findViewById(R.id.adapter_home_rib_item_xunjia_btn_quxunjia).performClick();

        Activity detail = settle(Backend.next(list));
        assertEquals("安徽煤业", text(detail, R.id.tv_name));
        // The content joins status, route and tonnage on separate lines; the status 0 bidding
        // reads as in progress, and the ports and minTons come from the seeded JSON.
        assertTrue(text(detail, R.id.tv_content).startsWith("状态：询价中\n航线：芜湖 → 南通\n货物：900吨 \n"));

        // openType 1 with the company id as a string switches the same activity to the company
        // view, filled from the companies array.
        Intent company = new Intent(RuntimeEnvironment.getApplication(), XunjiaActivity.class).putExtra("openType", 1).putExtra("id", "5");
        Activity intro = settle(Robolectric.buildActivity(XunjiaActivity.class, company).setup().get());
        assertEquals("海螺建材", text(intro, R.id.tv_name));
        assertEquals("水泥生产", text(intro, R.id.tv_content));
    }
}
