/*
 * Fills the credit card form's billing-day and due-day fields from a preset bank picked in a list.
 * The clicked row position indexes BankInfo's preset bank list, and that bank's two default day
 * numbers are written as text into the activity's binding.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import com.galnobex.databinding.ActivityCreditCardBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.galnobex.CreditCardActivity;
import com.galnobex.model.BankInfo;

public final class BankPresetItemClickListener implements AdapterView.OnItemClickListener {
    public final CreditCardActivity activity;

    public BankPresetItemClickListener(CreditCardActivity creditCardActivity) {
        this.activity = creditCardActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int baseValue = CreditCardActivity.BASE_VALUE;
        CreditCardActivity creditCardActivity = this.activity;
        Checks.parameterNotNull("this$0", creditCardActivity);
        // The row position is used directly as an index into getPresetBanks(), so the list shown
        // must keep the same order as that list; an out-of-range position throws.
        BankInfo.BankCreditCardInfo bankCreditCardInfo = (BankInfo.BankCreditCardInfo) BankInfo.INSTANCE.getPresetBanks().get(position);
        ActivityCreditCardBinding binding = creditCardActivity.binding;
        // binding must already be set by the activity; if it is still null, this throws before
        // either field is written.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextInputEditText) binding.etBillingDay).setText(String.valueOf(bankCreditCardInfo.getDefaultBillingDay()));
        // binding is read again here, so a second null check guards the due-day write.
        ActivityCreditCardBinding binding2 = creditCardActivity.binding;
        if (binding2 != null) {
            ((TextInputEditText) binding2.etDueDay).setText(String.valueOf(bankCreditCardInfo.getDefaultDueDay()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
