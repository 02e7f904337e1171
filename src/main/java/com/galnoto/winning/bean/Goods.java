/*
 * Holds one goods as the backend sends it, with getters only. It is Serializable so goods can
 * travel inside a CreateOrder passed as an intent extra.
 */
package com.galnoto.winning.bean;

import java.io.Serializable;

/**
 * One goods, a cart row or an order line; price stays a string as the backend sends it.
 */
public class Goods implements Serializable {

    private int goods_id;
    private String name;
    private String price;
    private String big_image;
    private int is_love;
    private String image_list;
    /**
     * Integer rather than int, so an absent value stays null instead of becoming 0; the same holds
     * for is_select.
     */
    private Integer supplier_id;
    private int num;
    private Integer is_select;

    public int getGoods_id() {
        return goods_id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getBig_image() {
        return big_image;
    }

    public int getIs_love() {
        return is_love;
    }

    public String getImage_list() {
        return image_list;
    }

    public Integer getSupplier_id() {
        return supplier_id;
    }

    public int getNum() {
        return num;
    }

    public Integer getIs_select() {
        return is_select;
    }
}
