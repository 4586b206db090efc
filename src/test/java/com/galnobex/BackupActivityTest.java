/*
 * Drives the backup screen under Robolectric against a database that setUp seeds with two tasks,
 * clicking its buttons and confirm dialogs as a user would. One case backs up, deletes every task
 * and restores, then expects the same task list. Others share the backup file through a content
 * URI, delete it, and hand the document picker a JSON file of the wrong shape. Backup and restore
 * finish in background work, so each case polls with StoredTasks.waitFor until a visible effect
 * appears, such as the file growing or a toast showing.
 */
package com.galnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.galnobex.model.Task;
import com.galnobex.model.TaskStatus;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.finance.BackupFileStore;

@RunWith(RobolectricTestRunner.class)
public class BackupActivityTest {
    private BackupActivity activity;

    @Before
    public void setUp() {
        StoredTasks.closeDatabase(); // another test's background work may have reopened it
        // One pending and one completed task, so the restore toast in the round-trip case is
        // expected to report a count of 2.
        StoredTasks.insert(org.robolectric.RuntimeEnvironment.getApplication(),
                StoredTasks.task("card bill", TaskStatus.PENDING), StoredTasks.task("rent", TaskStatus.COMPLETED));
        // setup() runs the activity through create, start and resume, so its buttons are wired
        // before any click.
        activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        StoredTasks.closeDatabase();
    }

    @Test
    public void backupThenDeleteAllThenRestoreGivesBackTheTasks() {
        List<Task> before = StoredTasks.all(activity);
        File file = BackupFileStore.backupFile(activity);
        activity.findViewById(R.id.btnBackup).performClick();
        // The backup is written off the main thread, so the case waits until the file exists and
        // is non-empty instead of checking right after the click.
        StoredTasks.waitFor(() -> file.exists() && file.length() > 0);

        StoredTasks.deleteAll(activity);
        activity.findViewById(R.id.btnRestoreBackup).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Restore only starts once the confirm button in the latest dialog is clicked.
        confirm.findViewById(R.id.btnConfirm).performClick();
        // The expected toast is formatted with 2, the number of tasks seeded in setUp, so it
        // matches only when both tasks have been read back.
        String restored = activity.getString(R.string.backup_restored, 2);
        StoredTasks.waitFor(() -> restored.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(before, StoredTasks.all(activity));
    }

    @Test
    public void shareSendsTheExportedFileThroughTheFileProvider() throws Exception {
        activity.findViewById(R.id.btnShareBackup).performClick();
        StoredTasks.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // The started activity wraps the real send intent in EXTRA_INTENT, so the stream URI is
        // read from that inner intent.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI joins the file provider authority, the backup path segment and the backup file
        // name.
        assertEquals("content://com.galnobex.fileprovider/backup/galnobex_tasks_backup.json", uri.toString());
        // A seeded title quoted as a JSON string shows the shared file holds the exported tasks.
        assertTrue(new String(Files.readAllBytes(BackupFileStore.backupFile(activity).toPath())).contains("\"card bill\""));
    }

    @Test
    public void deleteRemovesTheSavedBackup() throws Exception {
        File file = BackupFileStore.backupFile(activity);
        // Any content will do, since the case only checks that the file is gone afterwards.
        Files.write(file.toPath(), "{}".getBytes());

        activity.findViewById(R.id.btnDeleteBackup).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();

        // These checks follow the confirm click with no wait, so the delete and its toast must
        // happen on the click itself.
        assertFalse(file.exists());
        assertEquals(activity.getString(R.string.backup_deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoringAFileThatIsNotABackupReportsTheFailureAndChangesNothing() throws Exception {
        List<Task> before = StoredTasks.all(activity);
        File picked = new File(activity.getCacheDir(), "notes.json");
        // Valid JSON whose only top-level key is not a backup's, so parsing succeeds but the
        // restore must reject it.
        Files.write(picked.toPath(), "{\"notes\":[\"milk\"]}".getBytes());

        activity.findViewById(R.id.btnRestoreFile).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        // receiveResult feeds the picker's answer back to the activity as if the user had chosen
        // this file.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        StoredTasks.waitFor(() -> ShadowToast.getLatestToast() != null);

        // Formatting the failure string with an empty argument gives its fixed prefix; the shown
        // message adds a reason, so only the prefix is compared.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.backup_restore_failed, "")));
        assertEquals(before, StoredTasks.all(activity));
    }
}
