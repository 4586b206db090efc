/*
 * Runs one of three deferred jobs for TaskFragment, picked by index. Index 0 refreshes the banner
 * ad, but only while the view exists and is visible. Index 1 does the resume work when the
 * fragment is not hidden: it delivers a pending result, reloads tasks unless skipNextReload is
 * set, and tells the banner host it is visible. Any other index drops the list's pooled views and
 * requests a new layout.
 */
package app.tasks;

import app.ads.BannerAdHost;

import databinding.FragmentTaskBinding;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

public final class TaskListRefreshRunnable implements Runnable {
    public final int index;
    public final TaskFragment owner;

    public TaskListRefreshRunnable(TaskFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int index = this.index;
        TaskFragment owner = this.owner;
        switch (index) {
            case 0:

                int i = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("this$0", owner);
                if (owner.binding != null && owner.isVisible()) {
                    owner.updateAdBanner(true);
                }
                return;
            case 1:
                int i2 = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("this$0", owner);
                if (!owner.isHidden()) {
                    owner.deliverPendingResult();
                    // skipNextReload lets a caller that has just rebuilt the list avoid a second
                    // load. Index 1 of TaskListUpdateRunnable clears the flag again.
                    if (!owner.skipNextReload) {
                        owner.loadTasks("onResume");
                    }
                    BannerAdHost adHost = owner.adBannerHelper;
                    if (adHost != null) {
                        adHost.onVisible();
                    }
                }
                return;
            default:
                int i3 = TaskFragment.INITIAL_STATE;
                Checks.parameterNotNull("this$0", owner);
                FragmentTaskBinding binding = owner.binding;
                // This branch needs a live binding; checkNotNull throws if the view is gone.
                Intrinsics.checkNotNull(binding);
                binding.recyclerView.getRecycledViewPool().clear();
                FragmentTaskBinding binding2 = owner.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.recyclerView.requestLayout();
                return;
        }
    }
}
