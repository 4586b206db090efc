/*
 * Routes taps on the profile screen's avatar, stats cards and menu rows to other screens, and the
 * index that ProfileFragment gives picks the target. Index 0 goes through the fragment's
 * avatarPickerLauncher, so the picker's result comes back to the fragment. The other indices start
 * activities directly, three of them through a stats intent built with a TaskFilter.
 */
package app.tasks;

import android.content.Intent;
import android.view.View;

import app.ui.TaskFilter;
import app.util.AppHelper;

import com.galnobex.AboutActivity;
import com.galnobex.AvatarPickerActivity;
import com.galnobex.BackupActivity;
import com.galnobex.MonthlyStatsActivity;
import com.galnobex.ReminderGuideActivity;

import checks.Checks;

public final class ProfileMenuClickListener implements View.OnClickListener {
    /**
     * 0 avatar picker, 1 monthly stats, 2 backup, 3 about, 4 to 6 stats filtered by all, completed
     * and pending tasks. Any other value opens the reminder guide.
     */
    public final int index;
    public final ProfileFragment fragment;

    public ProfileMenuClickListener(ProfileFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ProfileFragment fragment = this.fragment;
        switch (index) {
            case 0:
                Checks.parameterNotNull("this$0", fragment);
                Intent intent = new Intent(fragment.requireContext(), AvatarPickerActivity.class);
                // Launched for a result rather than started, so the picker's result reaches the
                // fragment's TaskActionDispatcher.
                fragment.avatarPickerLauncher.launch(intent);
                return;
            case 1:
                Checks.parameterNotNull("this$0", fragment);
                fragment.startActivity(new Intent(fragment.requireContext(), MonthlyStatsActivity.class));
                return;
            case 2:
                Checks.parameterNotNull("this$0", fragment);
                fragment.startActivity(new Intent(fragment.requireContext(), BackupActivity.class));
                return;
            case 3:
                Checks.parameterNotNull("this$0", fragment);
                fragment.startActivity(new Intent(fragment.requireContext(), AboutActivity.class));
                return;
            case 4:
                Checks.parameterNotNull("this$0", fragment);
                // Cases 4 to 6 differ only in the TaskFilter handed to createStatsIntent.
                fragment.startActivity(AppHelper.createStatsIntent(fragment.requireContext(), TaskFilter.ALL));
                return;
            case 5:
                Checks.parameterNotNull("this$0", fragment);
                fragment.startActivity(AppHelper.createStatsIntent(fragment.requireContext(), TaskFilter.COMPLETED));
                return;
            case 6:
                Checks.parameterNotNull("this$0", fragment);
                fragment.startActivity(AppHelper.createStatsIntent(fragment.requireContext(), TaskFilter.PENDING));
                return;
            default:
                Checks.parameterNotNull("this$0", fragment);
                // The default also catches any index above 7, so an unknown code opens the
                // reminder guide.
                fragment.startActivity(new Intent(fragment.requireContext(), ReminderGuideActivity.class));
                return;
        }
    }
}
