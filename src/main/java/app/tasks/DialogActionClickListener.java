/*
 * Handles three dialog button actions in one click listener. The index picks the branch, and the
 * four Object slots hold that branch's values. Index 0 confirms deleting a task: it sets the
 * shared confirmation flag, closes the dialog and starts a coroutine on the fragment's view
 * lifecycle that deletes the task. Index 1 passes a chosen code to a callback and then marks that
 * code in a list of grid cells. Any other index, which the second constructor always sets, handles
 * a purchase tap: it either starts the billing flow or reports the offer as missing and refreshes
 * billing state.
 */
package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import app.billing.BillingManager;

import com.google.android.material.button.MaterialButton;
import com.galnobex.R;
import com.galnobex.SmsImportActivity;
import com.galnobex.model.Task;

import launcher.Coroutines;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.functions.Function1;

import checks.Checks;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Ref.BooleanRef;

import androidx.lifecycle.LifecycleOwnerKt;

import views.DialogVipBinding;

import app.importer.GridCells;
import helpers.ShowDialogRunnable;

import java.io.Serializable;
import java.util.List;

/**
 * Each instance serves one branch, fixed at construction. The casts in onClick throw
 * ClassCastException if the slots hold other types than that branch expects.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int index;
    public final Object value;
    public final Object owner;
    public final Object extra;
    public final Object dialog;

    /**
     * onClick reads the slots by branch. For index 0, value is the BooleanRef, dialog the
     * AlertDialog, owner the TaskFragment and extra the Task. For index 1, they are the callback,
     * the code string, the cell list and the Context.
     */
    public DialogActionClickListener(Serializable value, Object dialog, Object owner, Object extra, int index) {
        this.index = index;
        this.value = value;
        this.dialog = dialog;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Fixes index to 2, which onClick handles in its default purchase branch.
     */
    public DialogActionClickListener(SmsImportActivity owner, AlertDialog dialog, DialogVipBinding extra, BillingManager value) {
        this.index = 2;
        this.value = value;
        this.owner = owner;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Object dialog = this.dialog;
        Object extra = this.extra;
        Object owner = this.owner;
        Object value = this.value;
        switch (index) {
            case 0:

                BooleanRef confirmed = (BooleanRef) value;
                AppCompatDialog dialogBox = (AlertDialog) dialog;
                TaskFragment fragment = (TaskFragment) owner;
                Task task = (Task) extra;
                int i = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("$confirmed", confirmed);
                Checks.parameterNotNull("$dialog", dialogBox);
                Checks.parameterNotNull("this$0", fragment);
                Checks.parameterNotNull("$task", task);
                // The flag is set before dismiss(), so it already reads true when the dialog
                // closes.
                confirmed.element = true;
                dialogBox.dismiss();
                List list = CollectionsKt.listOf(task);
                // deleteTasks takes a list, so the single task is wrapped in one. Nothing is
                // deleted once the fragment's view binding is gone.
                if (!list.isEmpty() && fragment.binding != null) {
                    Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, (scope, continuation) -> fragment.deleteTasks(list, "swipeDelete", continuation), 3);
                }
                return;
            case 1:
                Function1 callback = (Function1) value;
                String code = (String) dialog;
                List cells = (List) owner;
                Context context = (Context) extra;
                Checks.parameterNotNull("$onSelected", callback);
                Checks.parameterNotNull("$code", code);
                Checks.parameterNotNull("$cells", cells);
                Checks.parameterNotNull("$context", context);
                // The callback receives the code before the cells are marked.
                callback.invoke(code);
                GridCells.markSelected(cells, context, code);
                return;
            default:
                BillingManager billingManager = (BillingManager) value;
                Activity activity = (Activity) owner;
                DialogVipBinding binding = (DialogVipBinding) extra;
                AlertDialog dialogBox2 = (AlertDialog) dialog;

                Checks.parameterNotNull("$billingManager", billingManager);
                Checks.parameterNotNull("$activity", activity);
                Checks.parameterNotNull("$binding", binding);
                Checks.parameterNotNull("$dialog", dialogBox2);
                if (!billingManager.hasOneTimeOffer()) {
                    Toast.makeText(activity, R.string.sms_vip_product_unavailable, 1).show();
                    // With no offer loaded, a client that isn't ready reconnects and a ready one
                    // queries product details again, so a later tap can find the offer.
                    if (!billingManager.billingClient.isReady()) {
                        billingManager.connect();
                    } else {
                        billingManager.queryProductDetails(null);
                    }
                } else {
                    ((MaterialButton) binding.purchaseButton).setEnabled(false);
                    // The button is disabled before the flow starts, so repeated taps can't launch
                    // a second purchase.
                    billingManager.launchPurchaseFlow(activity);
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            // After 1500 ms, ShowDialogRunnable runs with the same activity,
                            // dialog, binding and billing manager. Nothing is posted if the window
                            // or decor view is null.
                            decorView.postDelayed(new ShowDialogRunnable(activity, dialogBox2, binding, billingManager, 2), 1500L);
                        }
                    }
                }
                return;
        }
    }
}
