/*
 * Receives the day picked in the label dialog, stores it in a shared int box and writes it,
 * formatted, into the dialog's due-day text field.
 */
package app.sms;

import android.content.Context;

import com.galnobex.R;
import com.galnobex.databinding.DialogSmsLabelBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** The label dialog's due day was picked (kind 1): keep it and show it in the due-day field. */
public final class DueDayPickedCallback implements Function1<Object, Unit> {
    /**
     * A shared box: anyone holding the same IntRef reads the day written here.
     */
    public final Ref.IntRef selectedDay;
    public final Context context;
    public final DialogSmsLabelBinding binding;
    public final int kind;

    public DueDayPickedCallback(Ref.IntRef selectedDay, Context context, DialogSmsLabelBinding binding, int kind) {
        this.selectedDay = selectedDay;
        this.context = context;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object day) {
        // The picked value arrives untyped; anything but a Number throws ClassCastException.
        selectedDay.element = ((Number) day).intValue();
        // The format string receives the stored day, for example 15.
        binding.dueDayText.setText(context.getString(R.string.task_due_day_format, selectedDay.element));
        return Unit.INSTANCE;
    }
}
