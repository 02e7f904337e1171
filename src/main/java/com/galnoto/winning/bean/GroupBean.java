/*
 * Read-only holder of a group circle's id, name and banner string; Serializable, so it can be put
 * in a Bundle or an intent extra.
 */
package com.galnoto.winning.bean;

import java.io.Serializable;

/**
 * A group circle with its banner picture.
 */
public class GroupBean implements Serializable {

    private int id;
    private String name;
    private String banner;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBanner() {
        return banner;
    }
}
