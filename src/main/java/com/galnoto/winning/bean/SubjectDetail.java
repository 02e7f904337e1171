/*
 * Plain data holder with header fields, a follow flag, paging counters (current_page, last_page,
 * total, per_page) and a list of nested Data entries, each with text fields and a comment count.
 */
package com.galnoto.winning.bean;

import java.util.List;

public class SubjectDetail {

    public String id;
    public String banner;
    public String avatar;
    public String title;
    public String description;
    public boolean is_follow;
    public int current_page;
    public int last_page;
    public int total;
    public int per_page;
    public List<Data> data;

    public static class Data {

        public String aid;
        public String title;
        public String description;
        public String litpic;
        public int comments_total;
    }
}
