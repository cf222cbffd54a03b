/*
 * Robolectric tests for the news screen, opened by an intent parsed from an intent: URI whose
 * optional moduleId extra picks the starting tab. open seeds BackendServer and builds
 * NewsActivity, showing finds the NewsFragment in the content container and waits for its tabs to
 * fill, and tab waits for the child list fragment tagged "f" plus the tab index. open sets the
 * server, news and controller fields that the other helpers read, so each test calls it first. One
 * test covers tab choice, paging, an empty list and a failed refresh; the other covers recreation
 * and opening an article's detail.
 */
package com.quavira.android.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavira.android.Backend;
import com.quavira.android.activity.NewsActivity;
import com.quavira.android.adapter.NewsAdapter;
import com.quavira.server.BackendServer;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/**
 * The news tabs and pages, and an article's detail, opened from an intent: link
 * (with or without extras).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Three article types: the tests expect only the two with module 1 to become tabs, and the one
     * in module 2 to be left out.
     */
    private static final String TYPES = "\"articleTypes\":[{\"id\":\"1\",\"articleType\":\"行业动态\",\"module\":\"1\"},"
            + "{\"id\":\"2\",\"articleType\":\"政策法规\",\"module\":\"1\"},{\"id\":\"3\",\"articleType\":\"船期\",\"module\":\"2\"}]";
    private BackendServer server;
    private NewsFragment news;
    private ActivityController<NewsActivity> controller;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * With a null moduleId the extra is left out entirely, and the first tab is expected to be
     * selected.
     */
    private void open(String seed, String moduleId) throws Exception {
        server = Backend.start(seed);
        Intent intent = Intent.parseUri("intent:#Intent;component=com.quavira.android/.activity.NewsActivity;"
                + (moduleId == null ? "" : "S.moduleId=" + moduleId + ";") + "end", Intent.URI_INTENT_SCHEME);
        controller = Robolectric.buildActivity(NewsActivity.class, intent).setup();
        showing();
    }

    private void showing() {
        news = (NewsFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Tabs are built from the server's reply, so the test waits until at least one exists.
        Backend.waitFor(() -> news.tl_nav.getTabCount() > 0);
    }


    private NewsItemFragment tab(int i) {
        Backend.waitFor(() -> news.getChildFragmentManager().findFragmentByTag("f" + i) != null);
        return (NewsItemFragment) news.getChildFragmentManager().findFragmentByTag("f" + i);
    }

    private static String state(NewsItemFragment f) {
        ViewGroup box = (ViewGroup) f.sl_body.getChildAt(0);
        // The body's first child is a status box shown when there is no content; its second child
        // holds the status text. A hidden box reads as "content".
        return box.getVisibility() == View.VISIBLE ? ((TextView) box.getChildAt(1)).getText().toString() : "content";
    }

    @Test
    public void moduleIdSelectsItsTabWhosePagesLoadUntilAllAreIn() throws Exception {
        // One article with status 0 and eleven with status 1 (ids 10 to 20), all of type 2. A
        // later id has a later createTime, so the first page of ten is expected newest first,
        // headed by t20, and the next page adds only t10; the status 0 article never appears.
        StringBuilder seed = new StringBuilder("{" + TYPES + ",\"articles\":[{\"id\":\"99\",\"typeId\":\"2\",\"status\":\"0\"}");
        for (int i = 10; i < 21; i++) {
            seed.append(",{\"id\":\"").append(i).append("\",\"typeId\":\"2\",\"status\":\"1\",\"title\":\"t").append(i)
                    .append("\",\"createTime\":\"2024-06-").append(i).append(" 09:00:00\"}");
        }
        // moduleId 2 is expected to select the tab of type id 2, which is the second tab.
        open(seed.append("]}").toString(), "2");
        assertEquals(2, news.tl_nav.getTabCount());
        assertEquals("政策法规", news.tl_nav.getTabAt(1).getText());
        assertEquals(1, news.tl_nav.getSelectedTabPosition());
        assertEquals(1, news.vp_body.getCurrentItem());

        NewsItemFragment laws = tab(1);
        Backend.waitFor(() -> laws.rv_body.getAdapter().getItemCount() == 10 && laws.srl_body.getState() == RefreshState.None);
        assertEquals("t20", ((NewsAdapter) laws.rv_body.getAdapter()).getItem(0).getString("title"));
        // Another page is expected to load, so autoLoadMore returns true; once the eleventh row is
        // in, it is expected to return false.
        assertTrue(laws.srl_body.autoLoadMore());
        Backend.waitFor(() -> laws.rv_body.getAdapter().getItemCount() == 11 && laws.srl_body.getState() == RefreshState.None);
        assertEquals("t10", ((NewsAdapter) laws.rv_body.getAdapter()).getItem(10).getString("title"));
        assertFalse(laws.srl_body.autoLoadMore());
        assertEquals("content", state(laws));

        news.tl_nav.getTabAt(0).select();
        NewsItemFragment trade = tab(0);
        // Type 1 has no articles in this seed, so its status box shows the empty-data text.
        Backend.waitFor(() -> "暂无数据".equals(state(trade)));
        // With the server stopped the refresh fails, and the box must then show some status other
        // than empty, while still not showing content.
        server.stop();
        trade.srl_body.autoRefresh();
        Backend.waitFor(() -> !"暂无数据".equals(state(trade)));
        assertNotEquals("content", state(trade));
    }

    @Test
    public void rowTapShowsTheArticle() throws Exception {
        open("{" + TYPES + ",\"articles\":[{\"id\":\"4\",\"typeId\":\"1\",\"status\":\"1\",\"title\":\"船舶污染防治新规\","
                + "\"createTime\":\"2024-06-02 09:00:00\",\"spare1\":\" \",\"content\":\"<p>新规自七月起施行。</p>\"}]}", null);
        assertEquals(0, news.tl_nav.getSelectedTabPosition());
        // Waits until the first list fragment exists before the activity is recreated.
        tab(0);
        // NewsActivity opens a fresh page over the one restored after recreation; back shows that one.
        controller.recreate();
        controller.get().getSupportFragmentManager().popBackStackImmediate();
        // news is looked up again from the restored page and its tabs awaited again, because the
        // old reference belongs to the destroyed activity.
        showing();
        NewsItemFragment trade = tab(0);
        // A view holder exists only after the list has loaded and laid out, hence the wait before
        // clicking.
        Backend.waitFor(() -> trade.rv_body.findViewHolderForAdapterPosition(0) != null);
        trade.rv_body.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail takes over the same content container, so it is looked up through news's
        // parent fragment manager.
        Backend.waitFor(() -> news.getParentFragmentManager().findFragmentById(android.R.id.content) instanceof NewsDetailFragment);
        NewsDetailFragment detail = (NewsDetailFragment) news.getParentFragmentManager().findFragmentById(android.R.id.content);
        Backend.waitFor(() -> detail.tv_title != null && detail.tv_title.getText().length() > 0);
        assertEquals("4", detail.id);
        assertEquals("船舶污染防治新规", detail.tv_title.getText().toString());
        assertEquals("2024-06-02 09:00:00", detail.tv_time.getText().toString());
        // The seed has no read count, and the label is expected to show zero.
        assertEquals("0阅读", detail.tv_read_count.getText().toString());
        // The article HTML is expected to reach the WebView unchanged as data loaded with a base
        // URL.
        assertEquals("<p>新规自七月起施行。</p>", shadowOf(detail.wv_content).getLastLoadDataWithBaseURL().data);
    }
}
