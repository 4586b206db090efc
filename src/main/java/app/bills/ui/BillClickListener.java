package app.bills.ui;

import android.os.Build;
import android.view.View;

import app.sms.bill.ParsedBill;
import q1.e2_2;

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
        q4.a_2.k("this$0", parsedBillAdapter);
        ParsedBill parsedBill = this.bill;
        q4.a_2.k("$bill", parsedBill);
        e2_2 viewHolder = this.holder;
        q4.a_2.k("this$1", viewHolder);
        // Outside selection mode the bill is read again from bills at the index the holder
        // reports, not the captured bill. A click is dropped when that index is -1.
        if (!parsedBillAdapter.selectionMode) {
            int adapterPosition = viewHolder.c();
            if (adapterPosition != -1) {
                Object obj = parsedBillAdapter.bills.get(adapterPosition);
                Integer boxedPosition = adapterPosition;
                parsedBillAdapter.listener.d(obj, boxedPosition);
            }
            return;
        }

        // Selection mode: toggle this bill's key
        q4.a_2.h(view);
        // Selection is keyed by billKey, so bills with equal keys toggle together.
        String key = ParsedBillAdapter.billKey(parsedBill);
        if (parsedBillAdapter.selectedKeys.contains(key)) {
            parsedBillAdapter.selectedKeys.remove(key);
        } else {
            parsedBillAdapter.selectedKeys.add(key);
        }

        // API 30 and up use a newer haptic constant, and older versions fall back to another.
        if (Build.VERSION.SDK_INT >= 30) {
            view.performHapticFeedback(16);
        } else {
            view.performHapticFeedback(6);
        }

        Integer selectedCount = parsedBillAdapter.selectedKeys.size();
        // Receives the selected count after the toggle, so 0 means the last key was removed.
        parsedBillAdapter.onLongClick.invoke(selectedCount);

        parsedBillAdapter.a.d(this.position, 1, null);
    }
}
