/*
 * Acts as the one-argument Kotlin function that the due-day grid calls when a day is tapped.
 * invoke unboxes the argument to an int and passes it to selectDay. selectDay gives haptic
 * feedback on the grid, hands the day to onDaySelected, and dismisses the dialog. Every kind value
 * runs the same steps in both methods.
 */
package app.sms;

import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import checks.Checks;
import kotlin.Unit;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.functions.Function1;
import app.layout.DueDaysBinding;
import kotlin.jvm.internal.Lambda;

public final class DueDaySelectedHandler extends Lambda implements Function1 {
    public final int kind;
    public final DueDaysBinding binding;
    public final Function1 onDaySelected;
    public final AlertDialog dialog;

    public DueDaySelectedHandler(DueDaysBinding dueDaysBinding, Function1 onDaySelected, AlertDialog dialog, int kind) {
        // Passing 1 to Lambda declares the function's arity as one argument.
        super(1);
        this.kind = kind;
        this.binding = dueDaysBinding;
        this.onDaySelected = onDaySelected;
        this.dialog = dialog;
    }

    public final void selectDay(int day) {
        int kind = this.kind;
        AppCompatDialog dialog = this.dialog;
        Function1 onDaySelected = this.onDaySelected;
        DueDaysBinding binding = this.binding;
        switch (kind) {
            case 0:
                View recyclerView = (RecyclerView) binding.recyclerDueDays;
                Checks.expressionNotNull("recyclerDueDays", recyclerView);
                // HapticFeedbackConstants.CONFIRM only exists from API 30 (R), so older devices
                // get CONTEXT_CLICK instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    recyclerView.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
                } else {
                    recyclerView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                }
                // The callback receives the day while the dialog is still showing; dismissing it
                // comes last.
                onDaySelected.invoke(day);
                dialog.dismiss();
                return;
            default:
                View recyclerView2 = (RecyclerView) binding.recyclerDueDays;
                Checks.expressionNotNull("recyclerDueDays", recyclerView2);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    recyclerView2.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
                } else {
                    recyclerView2.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                }
                onDaySelected.invoke(day);
                dialog.dismiss();
                return;
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number; any other type causes a ClassCastException here.
        int day = ((Number) obj).intValue();
        switch (this.kind) {
            case 0:
                selectDay(day);
                // Unit is returned because the Function1 contract requires a result even though
                // there is nothing to give back.
                return Unit.INSTANCE;
            default:
                selectDay(day);
                return Unit.INSTANCE;
        }
    }
}
