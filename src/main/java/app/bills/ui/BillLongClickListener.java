/*
 * Reacts to a long press on a bill row only while the adapter is not in selection mode: it gives
 * haptic feedback, schedules a ViewPostTask on the view and passes the view to onLongPress.
 */
package app.bills.ui;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.View;

import app.ui2.ViewPostTask;

public final class BillLongClickListener implements View.OnLongClickListener {
    public final ParsedBillAdapter adapter;

    public BillLongClickListener(ParsedBillAdapter parsedBillAdapter) {
        this.adapter = parsedBillAdapter;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ParsedBillAdapter parsedBillAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(parsedBillAdapter, "this$0");
        boolean handled = false;
        if (!parsedBillAdapter.selectionMode) {
            Intrinsics.checkNotNull(view);
            // CONFIRM needs API 30; earlier versions use LONG_PRESS.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                view.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
            } else {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
            handled = true;
            // The runnable is posted to run 40 ms later, while onLongPress is invoked right
            // away.
            view.postDelayed(new ViewPostTask(view, 1), 40L);
            parsedBillAdapter.onLongPress.invoke(view);
        }
        return handled;
    }
}
