package com.galnoto.winning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.galnoto.winning.ui.activity.ActivityLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.BackendServer;
import stubs.FootballServer;

/**
 * Runs the app as it joins itself, on the stand-ins in stubs/: logs in through the launcher and
 * follows the activities it starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Kept in launch order so they can be closed in reverse.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startStandIns() {
        // Started once per test class, since this method is static and runs before any test.
        BackendServer.start();
        FootballServer.start();
    }

    @Before
    public void resetBackend() {
        // Reset before every test, as tests of one class share the started servers.
        BackendServer.reset();
    }

    @After
    public void closeActivities() {
        // Closed newest first, as a back stack would be.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
        // Lets work posted during destroy run before the next test starts.
        idle();
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume; idle() then runs what those
        // steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Re-creates the activity with its saved state, as a rotation does.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                // recreate() puts a new instance in the controller; callers must use the returned
                // one, not the old reference.
                controller.recreate();
                idle();
                return (T) controller.get();
            }
        }
        // Only activities started through launch or next can be recreated.
        throw new AssertionError("not launched here");
    }

    /**
     * Starts the activity that the given one asked for last, checking its class.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity() takes the intent off the queue, so each start can be followed
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /**
     * The start: the launcher logs in with the seeded account and opens the main screen.
     */
    protected MainActivity login() {
        ActivityLogin login = launch(ActivityLogin.class, null);
        type(login, R.id.text_account, "13800000000");
        type(login, R.id.text_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // Login answers off the main thread; the launcher only finishes once it has stored the
        // user.
        waitFor(() -> login.isFinishing());
        return next(login, MainActivity.class);
    }

    /**
     * The view of the main screen's tab page at the index, after selecting it.
     */
    protected static View page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.main_pager);
        // Selecting the page and idling lets the pager attach its fragment; before that its view
        // can be null.
        pager.setCurrentItem(index);
        idle();
        return ((ViewPagerTwoAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Clicks the view and lets the click's follow-up run (ButterKnife re-enables clicks then).
     */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * A freshly bound row of the list (with its click listeners), position counting headers.
     */
    protected static View row(View root, int listId, int position) {
        AbsListView list = root.findViewById(listId);
        // Passing no convert view binds a new row each call, so clicking it runs the adapter's
        // listeners without laying out the list.
        return list.getAdapter().getView(position, null, list);
    }

    protected static Object item(View root, int listId, int position) {
        // Read from the list's own adapter, so header views count as positions.
        return ((AbsListView) root.findViewById(listId)).getAdapter().getItem(position);
    }

    protected static int count(View root, int listId) {
        // Headers included: a banner header and four circles give 5.
        return ((AbsListView) root.findViewById(listId)).getAdapter().getCount();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void idle() {
        // Runs only the tasks already queued on the main looper; it does not wait for other
        // threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, as network answers arrive on other threads.
     */
    protected static void waitFor(Callable<Boolean> condition) {
        // Gives up after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        // fail() throws an AssertionError, which the catch of Exception does not wrap; exceptions
        // from the condition or the sleep are turned into one.
        try {
            while (true) {
                // Idles before every check, so answers posted to the main looper are delivered
                // first.
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                // Gives network threads time to post their answers.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static void waitForToast(String text) {
        // Only the latest toast is compared; if another toast follows the matching one, this times
        // out.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Every text shown under the view, in order, for asserting on what a screen shows.
     */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Views that are hidden, or under a hidden parent, are left out; each text ends with a
        // newline.
        if (view instanceof TextView && view.isShown()) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first, in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
