package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Stand-in for Android-PickerView's OnTimeSelectListener (not served here). */
public interface OnTimeSelectListener {

    /** The user confirmed date (at local midnight); v is the picker view. */
    void onTimeSelect(Date date, View v);
}
