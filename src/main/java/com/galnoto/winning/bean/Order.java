package com.galnoto.winning.bean;

import java.util.List;

/**
 * One order of the user; state 10 may be cancelled and state 20 confirmed as received.
 */
public class Order {

    private String order_num;
    private String money;
    private List<Goods> goods;
    /**
     * 10 means the order may still be cancelled; 20 means receipt may be confirmed.
     */
    private int state;

    public String getOrder_num() {
        return order_num;
    }

    public String getMoney() {
        return money;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public int getState() {
        return state;
    }
}
