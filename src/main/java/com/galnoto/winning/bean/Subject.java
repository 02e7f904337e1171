/*
 * Plain data holder: a label, an id, untyped next and prev values, and a list of nested Articles
 * records with text fields and an id.
 */
package com.galnoto.winning.bean;

import java.util.List;

public class Subject {

    public String label;
    public int id;
    public Object next;
    public Object prev;
    public List<Articles> articles;

    public static class Articles {

        public String title;
        public String description;
        public String thumb;
        public String published_at;
        public String channel;
        public int id;
        public String api;
    }
}
