package com.galnoto.winning.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What the confirm screen shows before an order is placed: its goods, their count and the money.
 */
public class CreateOrder implements Serializable {

    private List<Goods> goods;
    /**
     * The count shown and sent with the order, not the size of goods.
     */
    private int num;
    /**
     * Kept as the backend's string, shown after a ￥ sign and sent back unchanged.
     */
    private String money;

    public List<Goods> getGoods() {
        return goods;
    }

    public int getNum() {
        return num;
    }

    public String getMoney() {
        return money;
    }
}
