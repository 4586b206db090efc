/*
 * Turns a click into a call of the submit function with a Boolean flag: kinds 0 and 1 pass false,
 * and any other kind passes true.
 */
package app.sms;

import android.view.View;

import checks.Checks;
import kotlin.jvm.functions.Function1;

public final class SubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 submitCallback;

    /**
     * kind is not range-checked; any int is accepted, and only 0 and 1 lead to false.
     */
    public SubmitClickListener(int kind, Function1 submitCallback) {
        this.kind = kind;
        this.submitCallback = submitCallback;
    }

    @Override 
    public final void onClick(View view) {
        int kind = this.kind;
        Function1 submit = this.submitCallback;
        switch (kind) {
            case 0:
                Checks.parameterNotNull("$submit", submit);
                submit.invoke(Boolean.FALSE);
                return;
            case 1:
                Checks.parameterNotNull("$submit", submit);
                submit.invoke(Boolean.FALSE);
                return;
            default:
                Checks.parameterNotNull("$submit", submit);
                submit.invoke(Boolean.TRUE);
                return;
        }
    }
}
