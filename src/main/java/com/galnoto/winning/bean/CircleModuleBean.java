package com.galnoto.winning.bean;

import java.io.Serializable;

/**
 * One block of a circle article: type 1 text, 2 picture, 3 spacer.
 */
public class CircleModuleBean implements Serializable {

    /**
     * Picks how the block is shown: 1 text, 2 picture, 3 spacer.
     */
    private int modularType;
    private String content;
    private String image;

    public int getModularType() {
        return modularType;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
