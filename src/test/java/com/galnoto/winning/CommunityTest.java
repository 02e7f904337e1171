/*
 * Drives the community screens end to end, starting from a real login, and checks what they show
 * against the backend's seeded data. Each test picks a main-screen page with page, waits for
 * network answers with waitFor, then opens follow-up activities with next. next checks which
 * activity the screen asked for and starts it, so every step also checks how the screens are wired
 * together.
 */
package com.galnoto.winning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galnoto.winning.bean.CircleModuleBean;
import com.galnoto.winning.bean.GroupBean;
import com.galnoto.winning.bean.SupplierCircle;
import com.galnoto.winning.ui.activity.ActivityFellowCircleInfo;
import com.galnoto.winning.ui.activity.ActivityFellowInfo;
import com.galnoto.winning.ui.activity.ActivitySupplierCircleInfo;
import com.galnoto.winning.ui.activity.ActivitySupplierCircleList;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The community screens: recommended circles, the report form's publishing, my published records and
 * the group circle, on the backend stand-in.
 */
public class CommunityTest extends AppTestBase {

    /**
     * Reads the text of the TextView with that id under root, and fails if the view is missing or
     * not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void recommendedCirclesRefreshAndOpen() {
        MainActivity main = login();
        View tuijian = page(main, 3);
        // The list holds the banner header and one row per circle.
        waitFor(() -> count(tuijian, R.id.listView) == 5);
        // Position 1 is the first circle, because position 0 is the banner header.
        assertEquals("工厂实拍", ((SupplierCircle) item(tuijian, R.id.listView, 1)).getTitle());
        SmartRefreshLayout refresh = tuijian.findViewById(R.id.smartRefreshLayout);
        // autoRefresh returns true when a refresh has actually started. After it ends the count is
        // still 5, which shows that refreshing replaces the rows instead of appending them.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(5, count(tuijian, R.id.listView));

        // Row 2 is the second circle, which the seeded user already follows.
        View followed = row(tuijian, R.id.listView, 2);
        assertEquals("福建杉木林场", text(followed, R.id.text_name));
        click(followed);
        Activity info = next(main, ActivitySupplierCircleInfo.class);
        View root = info.getWindow().getDecorView();
        assertEquals("福建杉木林场", text(root, R.id.text_name));
        assertEquals("防腐木保养小知识", text(root, R.id.text_title));
        // The detail page shows the follow state of the circle it opened.
        assertEquals("已关注", text(root, R.id.text_care));
        assertTrue(count(root, R.id.listView) > 0);

        // Tapping lin_supplier inside a row opens that supplier's article list, not the article
        // itself.
        click(row(tuijian, R.id.listView, 1).findViewById(R.id.lin_supplier));
        Activity list = next(main, ActivitySupplierCircleList.class);
        View listRoot = list.getWindow().getDecorView();
        waitFor(() -> count(listRoot, R.id.listView) == 2);
        click(row(listRoot, R.id.listView, 0));
        Activity other = next(list, ActivitySupplierCircleInfo.class);
        // An article from a supplier the user does not follow shows the follow prompt instead.
        assertEquals("关注", text(other.getWindow().getDecorView(), R.id.text_care));
    }

    @Test
    public void circleModulesShowByType() {
        MainActivity main = login();
        View tuijian = page(main, 3);
        waitFor(() -> count(tuijian, R.id.listView) == 5);
        // Row 4 is the last of the four circles.
        click(row(tuijian, R.id.listView, 4));
        Activity info = next(main, ActivitySupplierCircleInfo.class);
        View modules = info.findViewById(R.id.listView);
        // Each module shows exactly one part, chosen by its modularType: 1 shows text_content, 2
        // shows imageView and 3 shows empty.
        for (int i = 0; i < count(modules, R.id.listView); i++) {
            View module = row(modules, R.id.listView, i);
            int type = ((CircleModuleBean) item(modules, R.id.listView, i)).getModularType();
            assertEquals(type == 1, module.findViewById(R.id.text_content).getVisibility() == View.VISIBLE);
            assertEquals(type == 2, module.findViewById(R.id.imageView).getVisibility() == View.VISIBLE);
            assertEquals(type == 3, module.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
            if (type == 1) {
                // Text modules must show real line breaks rather than a literal backslash and n.
                assertFalse(text(module, R.id.text_content).contains("\\n"));
            }
        }
    }

    @Test
    public void publishedRecordShowsInMyPublished() {
        MainActivity main = login();
        // Page 5 holds the state tabs. Tab 0 starts empty, tabs 1 and 2 hold one record each, and
        // tab 3 stays empty.
        View love = page(main, 5);
        ViewPager states = love.findViewById(R.id.viewpager);
        View pending = ((ViewPagerTwoAdapter) states.getAdapter()).getItem(0).getView();
        waitFor(() -> pending.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        for (int i = 1; i < 4; i++) {
            states.setCurrentItem(i);
            idle();
            View state = ((ViewPagerTwoAdapter) states.getAdapter()).getItem(i).getView();
            waitFor(() -> state.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE
                    || count(state, R.id.listView) == 1);
            assertEquals(i == 3, state.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        }

        // Page 6 is the report form. Tapping rel_place opens a chain of three pickers, and each
        // pass picks the first entry of the latest dialog.
        View push = page(main, 6);
        click(push.findViewById(R.id.rel_place));
        for (int i = 0; i < 3; i++) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        }
        ((TextView) push.findViewById(R.id.text_reason)).setText("放学后未回家");
        click(push.findViewById(R.id.btn_ok));
        waitForToast("发布成功，等待审核");
        // The same pending view taken earlier fills without being opened again, so publishing must
        // update that tab.
        waitFor(() -> count(pending, R.id.listView) == 1);
        assertEquals(View.GONE, pending.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void groupCircleListsPostsAndOpensOne() {
        login();
        // The group is parsed with Gson the way an answer would be, then passed as the "groupBean"
        // extra.
        GroupBean group = new Gson().fromJson("{\"id\":1,\"name\":\"木材交流群\",\"banner\":\"http://cdn.example/g1.jpg\"}", GroupBean.class);
        Activity fellow = launch(ActivityFellowInfo.class, new Intent().putExtra("groupBean", group));
        View root = fellow.getWindow().getDecorView();
        assertEquals("木材交流群", text(root, R.id.text_title));
        waitFor(() -> count(root, R.id.listView) == 3);
        View post = row(root, R.id.listView, 1);
        assertEquals("出售防腐木", text(post, R.id.text_title));
        // The post's comma-separated picList gives three grid cells in the list row, and the same
        // three again on the post's own page.
        assertEquals(3, count(post, R.id.gridView));
        click(post);
        Activity info = next(fellow, ActivityFellowCircleInfo.class);
        View infoRoot = info.getWindow().getDecorView();
        assertEquals("出售防腐木", text(infoRoot, R.id.text_title));
        assertEquals("李老板", text(infoRoot, R.id.text_name));
        assertEquals(3, count(infoRoot, R.id.gridView));
    }
}
