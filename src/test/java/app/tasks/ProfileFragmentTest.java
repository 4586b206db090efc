/*
 * Robolectric tests of ProfileFragment attached to a themed AppCompatActivity. Setup closes the
 * shared database, stores three tasks (one pending, one completed, one overdue), and only then
 * commits the fragment, so its first load sees them; tearDown closes the database again. Because
 * the fragment loads off the main thread, tests wait through StoredTasks.waitFor before asserting
 * on the binding. They check the task counts, the banner once the tab has a laid-out height, and
 * an avatar picked in AvatarPickerActivity replacing the shown one after the result returns.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.AvatarPickerActivity;
import com.galnobex.R;
import com.galnobex.StoredTasks;
import com.galnobex.model.TaskStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import avatar.AvatarCatalog;

/** The profile tab, hosted as MainActivity will host it: a fragment of an AppCompatActivity. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    private AppCompatActivity host;
    private ProfileFragment fragment;

    @Before
    public void setUp() {
        StoredTasks.closeDatabase(); // another test's background work may have reopened it
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup runs onCreate. AppCompatActivity needs an
        // AppCompat-based theme when it builds its views.
        controller.get().setTheme(R.style.Theme_GalnoBex);
        host = controller.setup().get();
        StoredTasks.insert(host, StoredTasks.task("a", TaskStatus.PENDING), StoredTasks.task("b", TaskStatus.COMPLETED),
                StoredTasks.task("c", TaskStatus.OVERDUE));
        fragment = new ProfileFragment();
        // commitNow attaches the fragment synchronously, so its binding exists when setUp returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        StoredTasks.closeDatabase();
    }

    @Test
    public void showsTheCountsOfStoredTasks() {
        // Waiting on the total first means the counts have loaded. Pending is 2 because the
        // overdue task is counted with the pending one, while the total is 3.
        StoredTasks.waitFor(() -> "3".contentEquals(fragment.binding.tvTotalTasks.getText()));
        assertEquals("1", fragment.binding.tvCompletedTasks.getText().toString());
        assertEquals("2", fragment.binding.tvPendingTasks.getText().toString());
    }

    @Test
    public void bannerIsEnabledOnceTheShownTabIsLaidOut() {
        // A non-zero root height shows the tab has been laid out before refreshOnVisible is
        // called.
        StoredTasks.waitFor(() -> fragment.binding.root.getHeight() > 0);
        fragment.refreshOnVisible();
        assertTrue(fragment.adBannerLoader.shouldShow);
        assertFalse(fragment.pendingLayout);
    }

    @Test
    public void pickingAnAvatarChangesTheShownAvatar() {
        assertEquals(AvatarCatalog.findById(1).emoji, fragment.binding.tvAvatarEmoji.getText().toString());
        fragment.binding.layoutAvatar.performClick();
        // Robolectric records the started intent rather than launching it, so the picker is built
        // from that intent by hand.
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AvatarPickerActivity.class.getName(), request.intent.getComponent().getClassName());

        AvatarPickerActivity picker = Robolectric.buildActivity(AvatarPickerActivity.class, request.intent).setup().get();
        RecyclerView avatars = picker.findViewById(R.id.recyclerAvatars);
        // Measuring and laying out the list makes it create view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        avatars.measure(0, 0);
        avatars.layout(0, 0, 1000, 1000);
        avatars.findViewHolderForAdapterPosition(2).itemView.performClick();
        picker.findViewById(R.id.btnSaveAvatar).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result carries an empty Intent, so the new emoji cannot come from result extras.
        // Position 2, clicked above, matches avatars.get(2), checked below.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, new Intent());

        TextView shown = fragment.binding.tvAvatarEmoji;
        assertEquals(AvatarCatalog.avatars.get(2).emoji, shown.getText().toString());
    }
}
