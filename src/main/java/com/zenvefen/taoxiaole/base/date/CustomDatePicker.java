package com.zenvefen.taoxiaole.base.date;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/** Picks a day between begin and end (milliseconds) with the platform's date picker, and tells the callback. */
public class CustomDatePicker {
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context context;
    private final Callback callback;
    private final long begin;
    private final long end;
    private boolean cancelable = true;
    private boolean canShowDay = true;
    private DatePickerDialog dialog;

    public CustomDatePicker(Context context, Callback callback, long begin, long end) {
        this.context = context;
        this.callback = callback;
        this.begin = begin;
        this.end = end;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Whether the day is picked too; without it the first of the month is taken. */
    public void setCanShowDay(boolean canShowDay) {
        this.canShowDay = canShowDay;
    }

    /** The platform's picker stops at its ends rather than looping. */
    public void setScrollLoop(boolean loop) {
    }

    /** The platform's picker opens without an animation of its own. */
    public void setCanShowAnim(boolean anim) {
    }

    /** Opens on the day of the text ("yyyy-MM-dd"), or today. */
    public void show(String date) {
        Calendar day = Calendar.getInstance();
        long shown = DateFormatUtils.str2Long(date, true);
        if (shown > 0) day.setTimeInMillis(shown);
        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, canShowDay ? dayOfMonth : 1);
                callback.onTimeSelected(picked.getTimeInMillis());
            }
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(begin);
        dialog.getDatePicker().setMaxDate(end);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
