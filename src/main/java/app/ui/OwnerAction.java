package app.ui;

import android.content.Context;

import app.bank.BillRepository;

import kotlin.jvm.functions.Function0;

/**
 * The app's merged no-argument lambdas (read as androidx.lifecycle.d1_2), by kind:
 * 8 = BillRepository's preferences, made on first read.
 */
public final class OwnerAction implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public OwnerAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default: // 8
                return ((BillRepository) owner).context.getSharedPreferences("bank_sync", Context.MODE_PRIVATE);
        }
    }
}
