/*
 * Walks the credit-card form: a preset chip and an autocomplete row each fill the bank name and
 * both day fields. The import button leads to ImportBillActivity, whose two cards each start their
 * own import screen. Linking accounts with no authorised bank shows a hint toast and leaves the
 * button enabled. Both the autocomplete filter and the link work run asynchronously, so each case
 * polls the main looper with a short sleep until the result appears.
 */
package com.galnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.Filterable;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.galnobex.model.BankInfo;
import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Credit-card screen: preset banks fill the form; import bill → the import choice → manual / auto import; link accounts. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardActivityTest {
    @Test
    public void presetsFillTheFormAndImportLeadsToTheChoices() throws Exception {
        CreditCardActivity activity = Robolectric.buildActivity(CreditCardActivity.class).setup().get();
        // 招商银行 (5th preset): billing day 5, due day 23
        ((Chip) activity.binding.chipGroupPresetBanks.getChildAt(4)).performClick();
        assertEquals("招商银行", activity.binding.actvBankName.getText().toString());
        assertEquals("5", activity.binding.etBillingDay.getText().toString());
        assertEquals("23", activity.binding.etDueDay.getText().toString());
        // the day fields have room for their value and say what they are
        assertTrue(activity.binding.etBillingDay.getHeight() > 0);
        assertEquals(0, activity.binding.etBillingDay.getScrollY());
        assertEquals(activity.getString(R.string.manual_label_due_day), activity.binding.etDueDay.getHint().toString());
        // typing in the bank field lists every preset in order (the listener reads them by position); its 华夏银行 row
        // fills that bank's days
        AutoCompleteTextView bank = activity.binding.actvBankName;
        bank.setText("华夏");
        boolean[] filtered = {false};
        ((Filterable) bank.getAdapter()).getFilter().filter("华夏", count -> filtered[0] = true);
        for (int i = 0; i < 200 && !filtered[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        bank.showDropDown();
        // Comparing with the full preset count shows that typing a prefix did not narrow the list.
        assertEquals(BankInfo.INSTANCE.getPresetBanks().size(), bank.getAdapter().getCount());
        int row = 0;
        // Finds the row's position, which is the index the item click passes to the listener.
        while (!"华夏银行".equals(bank.getAdapter().getItem(row))) {
            row++;
        }
        // AutoCompleteTextView has no public way to reach its drop-down list, so the private
        // mPopup field is read by reflection to click a row as a user would.
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView rows = ((ListPopupWindow) popup.get(bank)).getListView();
        // Position and id are both the row index, and the row's view comes from the list's own
        // adapter.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        assertEquals("华夏银行", bank.getText().toString());
        // 15 and 10 come from that row's preset, replacing the 5 and 23 set by the chip earlier.
        assertEquals("15", activity.binding.etBillingDay.getText().toString());
        assertEquals("10", activity.binding.etDueDay.getText().toString());

        activity.binding.btnImportBill.performClick();
        Intent choice = shadowOf(activity).getNextStartedActivity();
        // The captured intent is replayed into buildActivity to show the import choice screen.
        ImportBillActivity importBill = Robolectric.buildActivity(ImportBillActivity.class, choice).setup().get();
        assertEquals(importBill.getString(R.string.import_sms_trial), importBill.binding.tvSmsVipState.getText().toString());
        importBill.binding.cardImportManual.performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the second
        // click sees only the auto-import start.
        assertEquals(ManualImportActivity.class.getName(), shadowOf(importBill).getNextStartedActivity().getComponent().getClassName());
        importBill.binding.cardImportAuto.performClick();
        assertEquals(AutoImportActivity.class.getName(), shadowOf(importBill).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linkingWithoutAuthorisedBankShowsTheHint() throws Exception {
        CreditCardActivity activity = Robolectric.buildActivity(CreditCardActivity.class).setup().get();
        activity.binding.btnLinkAccounts.performClick();
        // Waits up to 200 × 20 ms for the link attempt to report, idling the main looper each
        // round.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The hint's first line is fixed and further text follows the newline, so only the start
        // is compared; the button is re-enabled after the failed attempt.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("尚未授权银行账户\n"));
        assertTrue(activity.binding.btnLinkAccounts.isEnabled());
    }
}
