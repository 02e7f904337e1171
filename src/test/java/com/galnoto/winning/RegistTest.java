/*
 * Drives registration opened from the login screen's register button. It covers local field checks
 * that stop a send, and a successful sign-up that closes the screen and lets the new number log in
 * to an empty order list. It also covers a server refusal for a number that is already taken.
 */
package com.galnoto.winning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galnoto.winning.ui.activity.ActivityLogin;
import com.galnoto.winning.ui.activity.ActivityRegist;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Register (ActivityRegist), opened from the login screen.
 */
public class RegistTest extends AppTestBase {

    private ActivityRegist openRegist() {
        // The login screen is launched with no intent extras; the register button is its only
        // entry into registration.
        ActivityLogin login = launch(ActivityLogin.class, null);
        login.findViewById(R.id.btn_regist).performClick();
        return next(login, ActivityRegist.class);
    }

    /**
     * Only the phone number varies between tests; password, ID card and name are the same valid
     * values each time.
     */
    private void fill(ActivityRegist regist, String phone) {
        type(regist, R.id.text_account, phone);
        type(regist, R.id.text_password, "654321");
        type(regist, R.id.text_card, "110101199001011234");
        type(regist, R.id.text_name, "新用户");
    }

    @Test
    public void checksFieldsBeforeSending() {
        ActivityRegist regist = openRegist();
        type(regist, R.id.text_account, "13912345678");
        regist.findViewById(R.id.btn_regist).performClick();
        // The only field filled is the phone number, so the completeness check fires before the
        // phone format is looked at.
        assertEquals("请将资料填写完整", ShadowToast.getTextOfLatestToast());

        fill(regist, "12345");
        idle();
        regist.findViewById(R.id.btn_regist).performClick();
        assertEquals("手机号格式不对", ShadowToast.getTextOfLatestToast());
        // No dialog and an unfinished activity show that the format check stops the request, not
        // just the toast.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(regist.isFinishing());
    }

    @Test
    public void newPhoneRegistersAndLogsIn() {
        ActivityRegist regist = openRegist();
        fill(regist, "19912345678");
        regist.findViewById(R.id.btn_regist).performClick();
        // The success toast comes from the server reply, so the test waits for it instead of
        // reading it at once.
        waitForToast("注册成功");
        assertTrue(regist.isFinishing());

        // A fresh login screen is launched rather than the first one being reused, because that
        // one is already behind the finished register screen.
        ActivityLogin login = launch(ActivityLogin.class, null);
        type(login, R.id.text_account, "19912345678");
        type(login, R.id.text_password, "654321");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> login.isFinishing());
        MainActivity main = next(login, MainActivity.class);
        // A new account has no orders: the orders tab shows its empty view.
        View orders = page(main, 7);
        waitFor(() -> orders.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void takenPhoneShowsServerMessage() {
        ActivityRegist regist = openRegist();
        fill(regist, "13800000000");
        regist.findViewById(R.id.btn_regist).performClick();
        // The same number logs in with a wrong password in StartTest, so it already exists and
        // registration must be refused while the screen stays open.
        waitForToast("该手机号已注册");
        assertFalse(regist.isFinishing());
    }
}
