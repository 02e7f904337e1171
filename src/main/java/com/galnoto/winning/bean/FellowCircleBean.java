package com.galnoto.winning.bean;

import java.io.Serializable;

/**
 * One post of a group circle; picList holds the picture URLs joined by commas.
 */
public class FellowCircleBean implements Serializable {

    private String name;
    private String title;
    private String content;
    private long add_time;
    /**
     * Comma-joined URLs, e.g. "a.jpg,b.jpg" yields two pictures once split on commas.
     */
    private String picList;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getAdd_time() {
        return add_time;
    }

    public String getPicList() {
        return picList;
    }

    public String getAvatar() {
        return avatar;
    }
}
