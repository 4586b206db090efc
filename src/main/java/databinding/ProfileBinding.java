/*
 * Holds the sixteen views of the profile screen as final fields, filled once by the constructor
 * and never changed afterwards. Unlike FragmentTaskBinding it does not implement ViewBinding and
 * has no getRoot, so callers read the root field directly.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** Views of fragment_profile, as ProfileFragment.onCreateView finds them. */
public final class ProfileBinding {
    public final LinearLayout root;
    public final FrameLayout adBannerContainer;
    public final MaterialCardView cardReminderGuide;
    public final MaterialCardView cardStatsCompleted;
    public final MaterialCardView cardStatsPending;
    public final MaterialCardView cardStatsTotal;
    public final FrameLayout layoutAvatar;
    public final FrameLayout layoutAvatarCircle;
    public final LinearLayout menuAbout;
    public final LinearLayout menuBackup;
    public final LinearLayout menuMonthlyStats;
    public final TextView tvAvatarEmoji;
    public final TextView tvCompletedTasks;
    public final TextView tvPendingTasks;
    public final TextView tvTotalTasks;
    public final TextView tvUserName;

    /**
     * Parameters run in field order with many neighbours of the same type (four MaterialCardViews,
     * three menu LinearLayouts after the root one, five TextViews), so a swapped argument still
     * compiles and silently binds the wrong view; when adding a view, keep the parameter list, the
     * field list and the assignments in the same order.
     */
    public ProfileBinding(LinearLayout root, FrameLayout adBannerContainer, MaterialCardView cardReminderGuide,
            MaterialCardView cardStatsCompleted, MaterialCardView cardStatsPending, MaterialCardView cardStatsTotal,
            FrameLayout layoutAvatar, FrameLayout layoutAvatarCircle, LinearLayout menuAbout, LinearLayout menuBackup,
            LinearLayout menuMonthlyStats, TextView tvAvatarEmoji, TextView tvCompletedTasks, TextView tvPendingTasks,
            TextView tvTotalTasks, TextView tvUserName) {
        // A null argument is stored as is and fails only when that field is used.
        this.root = root;
        this.adBannerContainer = adBannerContainer;
        this.cardReminderGuide = cardReminderGuide;
        this.cardStatsCompleted = cardStatsCompleted;
        this.cardStatsPending = cardStatsPending;
        this.cardStatsTotal = cardStatsTotal;
        this.layoutAvatar = layoutAvatar;
        this.layoutAvatarCircle = layoutAvatarCircle;
        this.menuAbout = menuAbout;
        this.menuBackup = menuBackup;
        this.menuMonthlyStats = menuMonthlyStats;
        this.tvAvatarEmoji = tvAvatarEmoji;
        this.tvCompletedTasks = tvCompletedTasks;
        this.tvPendingTasks = tvPendingTasks;
        this.tvTotalTasks = tvTotalTasks;
        this.tvUserName = tvUserName;
    }
}
