package app.tasks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util.Checks;

import com.galnobex.model.Task;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * The confirm button of the task list's swipe-delete dialog (until now kind 0 of
 * DialogActionClickListener, whose other kinds belong to the SMS import screen): marks the swipe
 * confirmed, closes the dialog and deletes the task.
 */
public final class SwipeDeleteConfirmListener implements View.OnClickListener {
    public final Object value;
    public final Object owner;
    public final Object extra;
    public final Object dialog;

    public SwipeDeleteConfirmListener(Ref.BooleanRef value, AlertDialog dialog, TaskFragment owner, Task extra) {
        this.value = value;
        this.dialog = dialog;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object dialog = this.dialog;
        Object extra = this.extra;
        Object owner = this.owner;
        Object value = this.value;
        Ref.BooleanRef confirmed = (Ref.BooleanRef) value;
        AlertDialog dialogBox = (AlertDialog) dialog;
        TaskFragment fragment = (TaskFragment) owner;
        Task task = (Task) extra;
        int i = TaskFragment.INITIAL_STATE;
        Checks.checkNotNullParameter("$confirmed", confirmed);
        Checks.checkNotNullParameter("$dialog", dialogBox);
        Checks.checkNotNullParameter("this$0", fragment);
        Checks.checkNotNullParameter("$task", task);
        // Set before dismiss, so anything reading it after dismiss is called already sees
        // the confirmation.
        confirmed.element = true;
        dialogBox.dismiss();
        List list = Checks.listOf(task);
        // The one-element list is never empty. Deletion is launched only while the view
        // exists, tagged "swipeDelete".
        if (!list.isEmpty() && fragment.binding != null) {
            fragment.deleteTasks(list, "swipeDelete");
        }
    }
}
