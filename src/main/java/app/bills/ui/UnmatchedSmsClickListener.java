package app.bills.ui;

import android.view.View;

import app.sms.bill.ParsedRecord;

/** An unmatched-SMS row's clicks (0 its label button, 1 the row): both hand the record to the adapter's listener. */
public final class UnmatchedSmsClickListener implements View.OnClickListener {
    public final ImportListAdapter adapter;
    public final ParsedRecord record;
    public final int kind;

    public UnmatchedSmsClickListener(ImportListAdapter adapter, ParsedRecord record, int kind) {
        this.adapter = adapter;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.invoke(record);
    }
}
