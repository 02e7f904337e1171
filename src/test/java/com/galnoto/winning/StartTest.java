/*
 * Drives login and the main screen's settings, message, dynamics and report tabs. Local checks are
 * read from the latest toast right after a click. Server replies are awaited with waitForToast or
 * waitFor. The feedback test also reads what the backend received through
 * BackendServer.feedbacks().
 */
package com.galnoto.winning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galnoto.winning.global.Global;
import com.galnoto.winning.ui.activity.ActivityFeedback;
import com.galnoto.winning.ui.activity.ActivityKey;
import com.galnoto.winning.ui.activity.ActivityLogin;
import com.galnoto.winning.ui.activity.ActivityMessageList;
import com.galnoto.winning.ui.activity.ActivityXieYi;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.BackendServer;

/**
 * The start (login -> main screen) and the main screen's settings, messages, dynamics and report
 * tabs.
 */
public class StartTest extends AppTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void loginChecksFieldsAndShowsServerMessage() {
        ActivityLogin login = launch(ActivityLogin.class, null);
        click(login.findViewById(R.id.btn_login));
        // With both fields empty the check fires before any request is sent.
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.text_account, "13800000000");
        type(login, R.id.text_password, "000000");
        click(login.findViewById(R.id.btn_login));
        // This number exists but the password is wrong, so the message comes from the server reply
        // and login stays open.
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginOpensMainScreenWithItsTabs() {
        MainActivity main = login();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(10, tabs.getTabCount());
        assertEquals("比赛", tabs.getTabAt(0).getText());
        assertEquals("设置", tabs.getTabAt(9).getText());
        // login() signs in the seeded account, which is expected to have id 1.
        assertEquals(1, Global.getUser().getId());
    }

    @Test
    public void settingsTab() {
        MainActivity main = login();
        View user = page(main, 9);
        click(user.findViewById(R.id.text_update));
        // Update and clear-cache answer locally, so the toasts are read right away.
        assertEquals("当前版本已是最新版本，无需更新", ShadowToast.getTextOfLatestToast());
        click(user.findViewById(R.id.text_clear));
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        click(user.findViewById(R.id.text_fuwu_xieyi));
        // Both agreement screens are started from the main activity; each shows its title and body
        // text from the same activity class.
        ActivityXieYi agreement = next(main, ActivityXieYi.class);
        assertEquals("用户协议", text(agreement.getWindow().getDecorView(), R.id.text_title));
        assertTrue(text(agreement.getWindow().getDecorView(), R.id.text_content).startsWith("用户协议"));
        click(user.findViewById(R.id.text_fuwu_zhengce));
        ActivityXieYi policy = next(main, ActivityXieYi.class);
        assertEquals("隐私政策", text(policy.getWindow().getDecorView(), R.id.text_title));
        assertTrue(text(policy.getWindow().getDecorView(), R.id.text_content).startsWith("隐私政策"));

        click(user.findViewById(R.id.text_fuwu_feed));
        ActivityFeedback feedback = next(main, ActivityFeedback.class);
        click(feedback.findViewById(R.id.btn_ok));
        // The empty-content check runs before any request is sent.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.text_content, "希望增加更多联赛");
        click(feedback.findViewById(R.id.btn_ok));
        waitForToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
        // Exactly one entry shows that the empty attempt sent nothing and the second sent the
        // typed text.
        assertEquals(Collections.singletonList("希望增加更多联赛"), BackendServer.feedbacks());
    }

    @Test
    public void messagesDynamicsAndKey() {
        MainActivity main = login();
        View message = page(main, 8);
        click(message.findViewById(R.id.rel_1));
        ActivityMessageList list = next(main, ActivityMessageList.class);
        // The first message list is expected to be empty, so its empty view is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
        click(message.findViewById(R.id.rel_2));
        next(main, ActivityMessageList.class);

        View dongtai = page(main, 4);
        // The dynamics grid is expected to hold ten items.
        assertEquals(10, ((GridView) dongtai.findViewById(R.id.gridView)).getAdapter().getCount());

        ActivityKey key = launch(ActivityKey.class, null);
        // ActivityKey is launched without an intent; its content field must be editable.
        assertTrue(key.findViewById(R.id.text_content) instanceof EditText);
    }

    @Test
    public void reportFormPickersAndRequiredFields() {
        MainActivity main = login();
        View push = page(main, 6);
        click(push.findViewById(R.id.btn_ok));
        // The place is the first required field, so it is reported first.
        assertEquals("请选择失踪城市", ShadowToast.getTextOfLatestToast());

        click(push.findViewById(R.id.rel_place));
        AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
        // The same dialog is clicked three times, each pick taking the first entry one level down.
        // The resulting text joins all three names.
        shadowOf(cities).clickOnItem(0);
        shadowOf(cities).clickOnItem(0);
        shadowOf(cities).clickOnItem(0);
        assertEquals("广东省广州市天河区", text(push, R.id.text_place));
        click(push.findViewById(R.id.btn_ok));
        // With a place chosen, the next missing field is the reason.
        assertEquals("请填写失踪原因", ShadowToast.getTextOfLatestToast());

        click(push.findViewById(R.id.rel_lose_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month argument 2 appears as the third month,
        // written 03 in the text.
        date.updateDate(2024, 2, 5);
        // The date reaches the form only through the positive button's listener.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2024-03-05", text(push, R.id.text_lose_time));
    }
}
