package com.galnoto.winning.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The count view on the goods detail page; nothing sets its count.
 */
public class CarNumberView extends LinearLayout {

    /**
     * Only the layout-inflation constructor is present.
     */
    public CarNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
