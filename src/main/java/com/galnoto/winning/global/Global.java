package com.galnoto.winning.global;

import com.galnoto.winning.bean.User;

/**
 * The logged-in user, set by the login screen.
 */
public class Global {

    private static User user;

    /**
     * Null until the login screen sets it, so callers must handle that.
     */
    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        Global.user = user;
    }
}
