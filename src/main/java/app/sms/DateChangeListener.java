/*
 * Keeps a shared Calendar in step with a DatePicker. Each change resets the calendar to the start
 * of the picked day, then passes it with the stored value and the notifyChange flag to
 * AppUtils.updateDateHeader.
 */
package app.sms;

import android.widget.DatePicker;

import java.util.Calendar;

import app.binding.DateBinding;
import checks.Checks;
import app.util2.AppUtils;

public final class DateChangeListener implements DatePicker.OnDateChangedListener {
    public final Calendar calendar;
    public final boolean notifyChange;
    public final DateBinding binding;
    public final int value;

    public DateChangeListener(int value, DateBinding binding, Calendar calendar, boolean notifyChange) {
        this.calendar = calendar;
        this.notifyChange = notifyChange;
        this.binding = binding;
        this.value = value;
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = this.calendar;
        DateBinding binding = this.binding;
        Checks.parameterNotNull("$binding", binding);
        // Hours, minutes and seconds are set to zero; month stays zero-based, as DatePicker
        // delivers it.
        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        // Leftover milliseconds would otherwise make two picks
        // of one day differ.
        calendar.set(Calendar.MILLISECOND, 0);
        AppUtils.updateDateHeader(this.value, binding, calendar, this.notifyChange);
    }
}
