/*
 * Drives the football screens from the main activity: paged loading of the match list, switching
 * leagues, opening a match in a web view, the news feed tabs and the nine ranking screens on the
 * data page. Each test logs in, picks a main-screen page, then reaches into fragment pages of a
 * ViewPager through inner and waits for server text to appear. The last test removes each ranking
 * table fragment before its fetch returns. It then checks, through a temporary default
 * uncaught-exception handler, that no background thread threw.
 */
package com.galnoto.winning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.volley.NetworkDispatcher;
import com.galnoto.winning.bean.TeamScore;
import com.galnoto.winning.fragment.CommonFragment;
import com.galnoto.winning.ui.activity.ActivityPlayerFangui;
import com.galnoto.winning.ui.activity.ActivityPlayerQiang;
import com.galnoto.winning.ui.activity.ActivityPlayerShe;
import com.galnoto.winning.ui.activity.ActivityPlayerShemen;
import com.galnoto.winning.ui.activity.ActivityPlayerZhugong;
import com.galnoto.winning.ui.activity.ActivityTeamFangui;
import com.galnoto.winning.ui.activity.ActivityTeamJifen;
import com.galnoto.winning.ui.activity.ActivityTeamJinqiu;
import com.galnoto.winning.ui.activity.ActivityTeamShemen;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;

/**
 * The football screens from the main screen, on the stand-in for the two football sites.
 */
public class FootballTest extends AppTestBase {

    /**
     * ITEMS and SCREENS are parallel arrays, nine entries each: clicking ITEMS[i] on the data page
     * is expected to open SCREENS[i]. The leaders array in the ranking test is matched to the same
     * index, so all three must keep one order.
     */
    private static final int[] ITEMS = {R.id.item_1, R.id.item_2, R.id.item_3, R.id.item_4, R.id.item_5, R.id.item_6, R.id.item_7, R.id.item_8, R.id.item_9};
    private static final Class<?>[] SCREENS = {ActivityTeamJifen.class, ActivityTeamJinqiu.class, ActivityTeamShemen.class, ActivityTeamFangui.class,
            ActivityPlayerShemen.class, ActivityPlayerZhugong.class, ActivityPlayerShe.class, ActivityPlayerFangui.class, ActivityPlayerQiang.class};

    /**
     * The view of a page of a ViewPager whose adapter is a FragmentPagerAdapter.
     */
    private static View inner(View root, int pagerId, int index) {
        ViewPager pager = root.findViewById(pagerId);
        // Selecting the page makes the pager create that fragment. idle() runs before reading its
        // view so that the fragment transaction the pager commits has finished and getView is not
        // null.
        pager.setCurrentItem(index);
        idle();
        // This gives the displayed page only if the adapter's getItem returns the instance the
        // pager already attached; a newly built fragment would have no view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void matchListsLoadMoreByDateAndOpenAMatch() {
        MainActivity main = login();
        View home = page(main, 0);
        View first = inner(home, R.id.viewPager, 0);
        // Both team names must come from the first league's first load before load-more is tried.
        waitFor(() -> texts(first).contains("浦和红钻"));
        assertTrue(texts(first).contains("全北现代"));

        SmartRefreshLayout refresh = first.findViewById(R.id.smartRefreshLayout);
        // autoLoadmore returns true only when the layout actually starts a load.
        assertTrue(refresh.autoLoadmore());
        waitFor(() -> texts(first).contains("川崎前锋"));
        assertTrue(refresh.autoLoadmore());
        waitFor(() -> texts(first).contains("悉尼FC"));
        // The initial load plus two load-mores give five rows in total. The third autoLoadmore
        // returning false shows the layout has stopped offering more pages.
        assertEquals(5, count(first, R.id.listView));
        assertFalse(refresh.autoLoadmore());

        // Tapping the second child of the tab layout is expected to move the pager to page 1, the
        // second league.
        click(((ViewGroup) home.findViewById(R.id.tabLayout)).getChildAt(1));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        View spain = inner(home, R.id.viewPager, 1);
        waitFor(() -> texts(spain).contains("皇家马德里"));

        click(row(first, R.id.listView, 0));
        Activity match = next(main, ActivityMatchInfo.class);
        WebView webView = match.findViewById(R.id.webView);
        // shadowOf(webView) reports the last URL handed to the WebView; the page itself is not
        // run.
        assertEquals("https://m.dongqiudi.com/matchDetail/2260001/analysis", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void newsTabsListTheirFeeds() {
        MainActivity main = login();
        View circle = page(main, 1);
        TabLayout tabs = circle.findViewById(R.id.tabs);
        // The first and last labels pin both ends of the eleven-tab order.
        assertEquals(11, tabs.getTabCount());
        assertEquals("转会", tabs.getTabAt(0).getText());
        assertEquals("视频", tabs.getTabAt(10).getText());

        View transfer = inner(circle, R.id.vp_content, 0);
        waitFor(() -> texts(transfer).contains("转会窗口开启：三家豪门争夺同一名中场"));

        // setCurrentItem jumps straight to the last tab, so this page's fragment is created
        // without visiting the ones between.
        View video = inner(circle, R.id.vp_content, 10);
        waitFor(() -> texts(video).contains("视频：门将连续三次神扑保住胜果"));

        // Feeds share one request queue: loading again starts no more dispatcher threads.
        long dispatchers = dispatchers();
        ((CommonFragment) ((FragmentPagerAdapter) ((ViewPager) circle.findViewById(R.id.vp_content)).getAdapter()).getItem(0)).loadDataFromServer();
        assertEquals(dispatchers, dispatchers());
    }

    private static long dispatchers() {
        // getAllStackTraces covers every live thread in the JVM, including dispatchers started by
        // earlier tests in the same process. That is why the test compares two readings rather
        // than a fixed count.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void leaguePagesKeepTheirLeagueWhenTheMainScreenIsRecreated() {
        // After recreation the fragment manager restores the league pages itself. Selecting page 1
        // must still load the second league, not the first.
        MainActivity main = recreate(login());
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The whole decor view is searched because the restored pages are new fragment instances
        // the test holds no reference to.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("皇家马德里"));
    }

    @Test
    public void eachRankingScreenShowsFiveLeaguesAndItsTable() {
        MainActivity main = login();
        View data = page(main, 2);
        // The expected name in row 1 of each screen's first table, indexed like SCREENS.
        String[] leaders = {"广州富力", "广州富力", "广州富力", "深圳佳兆业", "张立强", "李俊峰", "张立强", "陈宇航", "陈宇航"};
        for (int i = 0; i < ITEMS.length; i++) {
            click(data.findViewById(ITEMS[i]));
            @SuppressWarnings("unchecked")
            Activity rank = next(main, (Class<Activity>) SCREENS[i]);
            assertEquals(5, ((TabLayout) rank.findViewById(R.id.tabs)).getTabCount());
            View table = inner(rank.getWindow().getDecorView(), R.id.viewPager, 0);
            // More than two rows means the header plus at least two entries have arrived.
            waitFor(() -> count(table, R.id.listView) > 2);
            // Row 0 is a header row, so its num field holds the column label rather than a rank.
            assertEquals("排名", ((TeamScore) item(table, R.id.listView, 0)).getNum());
            assertEquals(SCREENS[i].getSimpleName(), leaders[i], ((TeamScore) item(table, R.id.listView, 1)).getName());
        }
    }

    @Test
    public void rankingPageArrivingAfterItsTableClosedIsDropped() throws Exception {
        MainActivity main = login();
        View data = page(main, 2);
        // The handler runs on worker threads while the main thread reads the list, so a
        // copy-on-write list avoids concurrent modification.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Replaced so that an exception on a fetch thread is collected here instead of being lost
        // to the test.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            for (int i = 0; i < ITEMS.length; i++) {
                click(data.findViewById(ITEMS[i]));
                @SuppressWarnings("unchecked")
                FragmentActivity rank = next(main, (Class<FragmentActivity>) SCREENS[i]);
                Fragment table = ((FragmentPagerAdapter) ((ViewPager) rank.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
                // The table leaves its screen, then a page it asked for arrives.
                rank.getSupportFragmentManager().beginTransaction().remove(table).commitNow();
                // getData is called by reflection because the nine fragment classes share no type
                // with that method here; this starts the fetch after the fragment is gone.
                table.getClass().getMethod("getData").invoke(table);
                for (Thread thread : Thread.getAllStackTraces().keySet()) {
                    // A thread whose class is nested in the fragment class is taken to be that
                    // fragment's fetch. Joining it makes sure its reply has been handled before
                    // the next screen is tried.
                    if (thread.getClass().getEnclosingClass() == table.getClass()) {
                        thread.join();
                    }
                }
            }
        } finally {
            // Restored in finally so that later tests in the same JVM keep the original handler
            // even if this one fails.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing with an empty list makes any failure print the collected throwables.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }
}
