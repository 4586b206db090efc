/*
 * Handles a tap on a bill row, with behavior chosen by the adapter's selectionMode flag. Outside
 * selection mode it reports the bill at the holder's current position to the adapter's listener.
 * In selection mode it toggles the bill's key, gives haptic feedback, reports the new count and
 * rebinds the row.
 */
package app.bills.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Build;
import android.view.HapticFeedbackConstants;
import android.view.View;

import app.sms.bill.ParsedBill;
import kotlin.jvm.internal.Intrinsics;

public final class BillClickListener implements View.OnClickListener {
    public final ParsedBill bill;
    public final BillViewHolder holder;
    public final int position;
    public final ParsedBillAdapter adapter;

    public BillClickListener(ParsedBillAdapter parsedBillAdapter, ParsedBill parsedBill, int position, BillViewHolder billViewHolder) {
        this.adapter = parsedBillAdapter;
        this.bill = parsedBill;
        this.position = position;
        this.holder = billViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ParsedBillAdapter parsedBillAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(parsedBillAdapter, "this$0");
        ParsedBill parsedBill = this.bill;
        Intrinsics.checkNotNullParameter(parsedBill, "$bill");
        RecyclerView.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$1");
        if (!parsedBillAdapter.selectionMode) {
            // The live position is used because rows may have moved since binding; NO_POSITION
            // means the holder has no item now, so the tap is ignored.
            int adapterPosition = viewHolder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                Object clickedBill = parsedBillAdapter.bills.get(adapterPosition);
                Integer boxedPosition = adapterPosition;
                parsedBillAdapter.listener.invoke(clickedBill, boxedPosition);
            }
            return;
        }

        // Selection mode: toggle this bill's key
        Intrinsics.checkNotNull(view);
        // A key already present is removed and an absent one is added, so two taps leave the
        // selection as it was.
        String key = ParsedBillAdapter.billKey(parsedBill);
        if (parsedBillAdapter.selectedKeys.contains(key)) {
            parsedBillAdapter.selectedKeys.remove(key);
        } else {
            parsedBillAdapter.selectedKeys.add(key);
        }

        // HapticFeedbackConstants.CONFIRM exists only from API 30 (R), so older devices fall back
        // to CONTEXT_CLICK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
        } else {
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
        }

        Integer selectedCount = parsedBillAdapter.selectedKeys.size();
        parsedBillAdapter.onSelectionChanged.invoke(selectedCount);

        // Uses the position captured at bind time; the null payload asks for a full rebind of this
        // one row.
        parsedBillAdapter.notifyItemRangeChanged(this.position, 1, null);
    }
}
