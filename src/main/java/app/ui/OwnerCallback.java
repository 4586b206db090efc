package app.ui;

import android.content.Intent;

import com.galnobex.OriginalSmsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks on a screen, by kind. 4: OriginalSmsActivity's message was labelled:
 * the screen closes with RESULT_OK and the SMS body (TaskActionDispatcher kind 13 reads it).
 */
public final class OwnerCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object owner;

    public OwnerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            default: {
                OriginalSmsActivity activity = (OriginalSmsActivity) owner;
                Intent data = new Intent().putExtra("extra_sms_body", activity.getIntent().getStringExtra("extra_sms_body"));
                activity.setResult(-1, data);
                activity.finish();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
