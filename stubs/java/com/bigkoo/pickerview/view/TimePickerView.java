package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (not served here): show() opens an
 * android.app.DatePickerDialog set to today; OK reports the picked day to the listener.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Shows the dialog. */
    public void show() {
        Calendar today = Calendar.getInstance();
        // Unlike the library's wheel picker, this shows the platform date dialog and reports the
        // day at midnight.
        final DatePickerDialog dialog = new DatePickerDialog(context, this::deliver,
                today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        // OK delivers at once rather than through the dialog's posted button message.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            DatePicker picker = dialog.getDatePicker();
            picker.clearFocus();
            dialog.dismiss();
            deliver(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        });
    }

    private void deliver(DatePicker picker, int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month, day);
        if (listener != null) listener.onTimeSelect(date.getTime(), picker);
    }
}
