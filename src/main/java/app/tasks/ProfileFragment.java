/*
 * Builds the profile screen. onCreateView looks up every required child view into a
 * ProfileBinding. onViewCreated uses that binding to show the saved avatar and an hour-based
 * greeting, observe the task summary of the activity-scoped TaskViewModel, and route card and menu
 * taps through ProfileMenuClickListener. A banner ad host starts hidden and is enabled only once
 * the root has been laid out with a non-zero height; pendingLayout tracks this for each view.
 * onResume, onHiddenChanged and refreshOnVisible rerun these checks when the screen returns, and
 * onDestroyView shuts the banner down before the binding is released.
 */
package app.tasks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ads.BannerAdHost;
import app.dispatch.TaskActionDispatcher;
import app.tasks2.TaskViewModel;
import app.ui.CallbackObserver;
import app.ui.OwnerCallback;

import app.avatar.Avatar;
import avatar.AvatarCatalog;

import kotlin.collections.CollectionsKt;

import com.google.android.material.card.MaterialCardView;
import com.galnobex.R;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import databinding.ProfileBinding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.List;

import androidx.activity.result.ActivityResultLauncher;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBindings;

import widget.LayoutChangeCallback;

public final class ProfileFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. The null checks on it in the resume and
     * refresh paths skip the work when no view exists.
     */
    public ProfileBinding binding;
    /**
     * Obtained from the activity's ViewModelStore, so fragments of the same activity share one
     * instance.
     */
    public TaskViewModel taskViewModel;
    public BannerAdHost adBannerLoader;
    /**
     * Stays true from onViewCreated until loadAdWhenLaidOut enables the banner, so the banner is
     * enabled at most once per view.
     */
    public boolean pendingLayout;
    /**
     * Registered in the field initializer because the Activity Result API requires registration
     * before the fragment is created. Results go to a TaskActionDispatcher that holds this
     * fragment.
     */
    public final ActivityResultLauncher avatarPickerLauncher = registerForActivityResult(new StartActivityForResult(), (ActivityResultCallback) new TaskActionDispatcher(14, this));

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Checks.parameterNotNull("view", view);
        // The view model must exist before the summary is observed below. bindAvatar and
        // updateGreeting rely on the binding that onCreateView already built.
        ViewModelProvider provider = new ViewModelProvider((ViewModelStoreOwner) requireActivity());
        this.taskViewModel = (TaskViewModel) provider.get(TaskViewModel.class);
        bindAvatar();
        updateGreeting();
        TaskViewModel taskViewModel = this.taskViewModel;
        if (taskViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taskViewModel");
            throw null;
        }
        LifecycleOwner host = getViewLifecycleOwner();
        OwnerCallback callback = new OwnerCallback(6, this);
        CallbackObserver observer = new CallbackObserver(3, callback);
        // Observation is tied to the view lifecycle owner, so updates stop when the view is
        // destroyed and a new view registers its own observer.
        taskViewModel.taskSummary.observe(host, observer);
        Intrinsics.checkNotNull(this.binding);
        ((MaterialCardView) this.binding.cardStatsTotal).setOnClickListener(new ProfileMenuClickListener(this, 4));
        Intrinsics.checkNotNull(this.binding);
        ((MaterialCardView) this.binding.cardStatsCompleted).setOnClickListener(new ProfileMenuClickListener(this, 5));
        Intrinsics.checkNotNull(this.binding);
        ((MaterialCardView) this.binding.cardStatsPending).setOnClickListener(new ProfileMenuClickListener(this, 6));
        Intrinsics.checkNotNull(this.binding);
        ((MaterialCardView) this.binding.cardReminderGuide).setOnClickListener(new ProfileMenuClickListener(this, 7));
        Intrinsics.checkNotNull(this.binding);
        ((LinearLayout) this.binding.menuMonthlyStats).setOnClickListener(new ProfileMenuClickListener(this, 1));
        Intrinsics.checkNotNull(this.binding);
        ((LinearLayout) this.binding.menuBackup).setOnClickListener(new ProfileMenuClickListener(this, 2));
        Intrinsics.checkNotNull(this.binding);
        ProfileMenuClickListener menuAbout = new ProfileMenuClickListener(this, 3);
        this.binding.menuAbout.setOnClickListener(menuAbout);
        Intrinsics.checkNotNull(this.binding);
        // Code 0 opens the avatar picker, so tapping the avatar area launches it through
        // avatarPickerLauncher.
        ProfileMenuClickListener menuStats = new ProfileMenuClickListener(this, 0);
        this.binding.layoutAvatar.setOnClickListener(menuStats);
        BannerAdHost adBannerLoader = new BannerAdHost(requireActivity(), "profile");
        Intrinsics.checkNotNull(this.binding);
        FrameLayout container = this.binding.adBannerContainer;
        Checks.expressionNotNull("adBannerContainer", container);
        // The host draws into this container, and onDestroyView clears the reference again.
        adBannerLoader.container = container;
        // The container takes no space at first.
        container.setVisibility(View.GONE);
        this.adBannerLoader = adBannerLoader;
        // Each new view asks for the banner once; it is enabled when the root has a real height.
        this.pendingLayout = true;
    }

    /**
     * Enables the banner once for the current view, and only while the binding exists and the
     * fragment is visible. If the root isn't laid out or has zero height, nothing changes and
     * pendingLayout stays true, so a later call from onResume or refreshOnVisible tries again.
     */
    public final void loadAdWhenLaidOut() {
        if (this.binding != null && isVisible() && this.pendingLayout) {
            ProfileBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            View root = binding.root;
            Checks.expressionNotNull("getRoot(...)", root);
            if (root.isLaidOut() && root.getHeight() != 0) {
                // The flag is cleared before the banner is enabled, so any later call returns
                // without touching the host.
                this.pendingLayout = false;
                BannerAdHost adHost = this.adBannerLoader;
                if (adHost != null) {
                    adHost.setBannerEnabled(true);
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // The host is shut down before super.onDestroyView. shouldShow is turned off and any
        // pending retry is cancelled, so nothing reloads into the old container. Then the ad view
        // is destroyed and the container reference dropped.
        BannerAdHost adHost = this.adBannerLoader;
        if (adHost != null) {
            adHost.shouldShow = false;
            adHost.cancelPendingRetry();
            adHost.destroyAdView();
            adHost.container = null;
        }
        this.adBannerLoader = null;
        super.onDestroyView();
        // Cleared last, so the destroyed view is no longer reachable through this fragment.
        this.binding = null;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // hidden is false when the fragment becomes shown. The refresh runs only if it is also visible
        // to the user.
        if (!hidden && isVisible()) {
            refreshOnVisible();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The avatar and greeting are rebound on each resume. This picks up an avatar changed
        // elsewhere and a greeting for a new hour of the day.
        if (this.binding != null && isVisible()) {
            bindAvatar();
            updateGreeting();
            if (this.pendingLayout) {
                loadAdWhenLaidOut();
            }
        }
        // onVisible is forwarded whenever a host exists, even when the binding and visibility
        // check above fails.
        BannerAdHost adHost = this.adBannerLoader;
        if (adHost != null) {
            adHost.onVisible();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Checks.parameterNotNull("inflater", inflater);
        // Inflated without attaching to the parent, because the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_profile, viewGroup, false);
        // id always holds the id being looked up, so the exception names the first missing view.
        // layoutStats must exist but is not kept in the binding.
        int id = R.id.adBannerContainer;
        FrameLayout adBannerContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adBannerContainer);
        if (adBannerContainer != null) {
            id = R.id.cardReminderGuide;
            MaterialCardView cardReminderGuide = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardReminderGuide);
            if (cardReminderGuide != null) {
                id = R.id.cardStatsCompleted;
                MaterialCardView cardStatsCompleted = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardStatsCompleted);
                if (cardStatsCompleted != null) {
                    id = R.id.cardStatsPending;
                    MaterialCardView cardStatsPending = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardStatsPending);
                    if (cardStatsPending != null) {
                        id = R.id.cardStatsTotal;
                        MaterialCardView cardStatsTotal = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardStatsTotal);
                        if (cardStatsTotal != null) {
                            id = R.id.layoutAvatar;
                            FrameLayout layoutAvatar = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutAvatar);
                            if (layoutAvatar != null) {
                                id = R.id.layoutAvatarCircle;
                                FrameLayout layoutAvatarCircle = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutAvatarCircle);
                                if (layoutAvatarCircle != null) {
                                    id = R.id.layoutStats;
                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutStats)) != null) {
                                        id = R.id.menuAbout;
                                        LinearLayout menuAbout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.menuAbout);
                                        if (menuAbout != null) {
                                            id = R.id.menuBackup;
                                            LinearLayout menuBackup = (LinearLayout) ViewBindings.findChildViewById(view, R.id.menuBackup);
                                            if (menuBackup != null) {
                                                id = R.id.menuMonthlyStats;
                                                LinearLayout menuMonthlyStats = (LinearLayout) ViewBindings.findChildViewById(view, R.id.menuMonthlyStats);
                                                if (menuMonthlyStats != null) {
                                                    id = R.id.tvAvatarEmoji;
                                                    TextView tvAvatarEmoji = (TextView) ViewBindings.findChildViewById(view, R.id.tvAvatarEmoji);
                                                    if (tvAvatarEmoji != null) {
                                                        id = R.id.tvCompletedTasks;
                                                        TextView tvCompletedTasks = (TextView) ViewBindings.findChildViewById(view, R.id.tvCompletedTasks);
                                                        if (tvCompletedTasks != null) {
                                                            id = R.id.tvPendingTasks;
                                                            TextView tvPendingTasks = (TextView) ViewBindings.findChildViewById(view, R.id.tvPendingTasks);
                                                            if (tvPendingTasks != null) {
                                                                id = R.id.tvTotalTasks;
                                                                TextView tvTotalTasks = (TextView) ViewBindings.findChildViewById(view, R.id.tvTotalTasks);
                                                                if (tvTotalTasks != null) {
                                                                    id = R.id.tvUserName;
                                                                    TextView tvUserName = (TextView) ViewBindings.findChildViewById(view, R.id.tvUserName);
                                                                    if (tvUserName != null) {
                                                                        // The layout's root is cast to LinearLayout, and it
                                                                        // also becomes the binding's root.
                                                                        LinearLayout root = (LinearLayout) view;
                                                                        this.binding = new ProfileBinding(
                                                                                root, adBannerContainer, cardReminderGuide, cardStatsCompleted,
                                                                                cardStatsPending, cardStatsTotal, layoutAvatar, layoutAvatarCircle,
                                                                                menuAbout, menuBackup, menuMonthlyStats, tvAvatarEmoji,
                                                                                tvCompletedTasks, tvPendingTasks, tvTotalTasks, tvUserName);
                                                                        Checks.expressionNotNull("getRoot(...)", root);
                                                                        return root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; id still holds that view's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs when the fragment becomes shown. It restores full opacity, refreshes the greeting and
     * makes sure the banner check runs after a real layout.
     */
    public final void refreshOnVisible() {
        if (this.binding != null && isAdded()) {
            ProfileBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            View view = binding.root;
            Checks.expressionNotNull("getRoot(...)", view);
            view.setAlpha(1.0f);
            updateGreeting();
            // With a banner still pending and the fragment visible, it tries to enable the banner
            // right away.
            if (this.pendingLayout && isVisible()) {
                loadAdWhenLaidOut();
            } else if (!view.isLaidOut() || view.getHeight() == 0) {
                view.requestLayout();
                if (view.isLaidOut() && !view.isLayoutRequested()) {
                    if (this.binding != null && isAdded() && this.pendingLayout && isVisible()) {
                        loadAdWhenLaidOut();
                    }
                } else {
                    view.addOnLayoutChangeListener(new LayoutChangeCallback(2, this));
                }
            }
        }
    }

    /**
     * Reads avatar_id from the "galnobex_profile" preferences, defaulting to 1 (mode 0 is
     * MODE_PRIVATE). An unknown id falls back to id 1. If id 1 is missing too, the first catalog
     * entry is used.
     */
    public final void bindAvatar() {
        List avatars = AvatarCatalog.avatars;
        int avatarId = requireContext().getSharedPreferences("galnobex_profile", Context.MODE_PRIVATE).getInt("avatar_id", 1);
        // fall back to the first avatar id when the stored one is unknown
        Avatar avatar = AvatarCatalog.findById(AvatarCatalog.findById(avatarId) == null ? 1 : avatarId);
        if (avatar == null) {
            avatar = (Avatar) CollectionsKt.firstOrNull(AvatarCatalog.avatars);
        }
        Intrinsics.checkNotNull(this.binding);
        this.binding.tvAvatarEmoji.setText(avatar.emoji);
        Intrinsics.checkNotNull(this.binding);
        FrameLayout layoutAvatarCircle = (FrameLayout) this.binding.layoutAvatarCircle;
        Checks.expressionNotNull("layoutAvatarCircle", layoutAvatarCircle);
        Drawable drawable = ContextCompat.getDrawable(layoutAvatarCircle.getContext(), R.drawable.bg_avatar_circle);
        // mutate() gives this view its own drawable state, so the colour set below does not change
        // other users of bg_avatar_circle.
        Drawable mutate = drawable != null ? drawable.mutate() : null;
        // Only a GradientDrawable gets the avatar colour; a drawable of another type is set
        // unchanged.
        if (mutate instanceof GradientDrawable) {
            ((GradientDrawable) mutate).setColor(ContextCompat.getColor(layoutAvatarCircle.getContext(), avatar.colorRes));
        }
        layoutAvatarCircle.setBackground(mutate);
        // Clipping to the background outline keeps the emoji inside the circle shape.
        layoutAvatarCircle.setClipToOutline(true);
        layoutAvatarCircle.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
    }

    /** Shows the saved avatar again; runs when the avatar picker returns RESULT_OK. */
    public final void refresh() {
        // Skips the rebind when no view binding exists.
        if (this.binding != null) {
            bindAvatar();
        }
    }

    /**
     * The greeting depends on the hour of day (0–23).
     * Hours 5–11 give morning, 12–17 give noon, and 18–23 or 0–4 give evening. For example, 4
     * gives evening and 12 gives noon.
     */
    public final void updateGreeting() {
        Intrinsics.checkNotNull(this.binding);
        Context context = requireContext();
        // Calendar uses the default time zone, and HOUR_OF_DAY runs from 0 to 23.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Example for hour 18: 5 > 18 is false and 18 >= 12 is true, so the inner test runs.
        // There, 12 > 18 is false but 18 >= 18 is true, which gives evening.
        int greetingRes = (5 > hour || hour >= 12) ? (12 > hour || hour >= 18) ? R.string.profile_greeting_evening : R.string.profile_greeting_noon : R.string.profile_greeting_morning;
        String greeting = context.getString(greetingRes);
        Checks.expressionNotNull("getString(...)", greeting);
        this.binding.tvUserName.setText(greeting);
    }
}
