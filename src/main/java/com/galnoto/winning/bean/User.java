package com.galnoto.winning.bean;

import java.io.Serializable;

/**
 * The logged-in account as the backend returns it.
 */
public class User implements Serializable {

    private int id;

    /**
     * Sent as the user id with every order request.
     */
    public int getId() {
        return id;
    }
}
