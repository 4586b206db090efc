/*
 * Handles two buttons on the credit card screen: opening bill import in a new screen, or starting
 * bank account linking as a coroutine tied to the activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import checks.Checks;
import launcher.Coroutines;
import androidx.lifecycle.LifecycleOwnerKt;

import com.galnobex.CreditCardActivity;
import com.galnobex.ImportBillActivity;

/**
 * One listener class serves two actions, chosen by mode. 0 opens ImportBillActivity. Any other
 * value launches a BankLinkContinuation in the activity's coroutine scope, passing null and 3
 * through to Coroutines.launch.
 */
public final class CreditCardClickListener implements View.OnClickListener {
    public final int mode;
    public final CreditCardActivity activity;

    public CreditCardClickListener(CreditCardActivity creditCardActivity, int mode) {
        this.mode = mode;
        this.activity = creditCardActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CreditCardActivity creditCardActivity = this.activity;
        switch (mode) {
            case 0: {
                int baseValue = CreditCardActivity.BASE_VALUE;
                Checks.parameterNotNull("this$0", creditCardActivity);
                creditCardActivity.startActivity(new Intent(creditCardActivity, ImportBillActivity.class));
                break;
            }
            default: {
                int baseValue = CreditCardActivity.BASE_VALUE;
                Checks.parameterNotNull("this$0", creditCardActivity);
                // The scope is the activity's lifecycleScope, which androidx cancels when the
                // activity is destroyed. linkBankAccounts receives the activity and the
                // coroutine's continuation.
                Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(creditCardActivity), null, (scope, continuation) -> BankLinkContinuationKt.linkBankAccounts(creditCardActivity, continuation), 3);
                break;
            }
        }
    }
}
