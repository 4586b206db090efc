/*
 * Base activity that localizes its context, adds slide animations on start and finish, and sets up
 * the system bars whenever a content view is set. Each setContentView overload passes the root
 * view to applySystemBars, which picks a path from the subclass hooks isDialogStyle, isImmersive
 * and getChromeStyle. Dialog-style screens are left untouched, and immersive ones only get window
 * setup. The two handled chrome styles install inset listeners for a card layout or a header
 * layout. onResume reapplies only the status bar color or header chrome each time the screen comes
 * back.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;

import checks.Checks;
import androidx.appcompat.app.AppCompatActivity;
import app.finance.AlarmScheduler;
import app.finance.ChromeStyle;
import app.finance.InsetsPaddingListener;
import app.finance.StatusBarSpacerTask;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import app.ui2.ViewPostTask;
import androidx.core.view.WindowCompat;

import com.galnobex.R;
import com.galnobex.ReminderDialogActivity;

public abstract class BaseThemedActivity extends AppCompatActivity {
    @Override
    public final void attachBaseContext(Context context) {
        Checks.parameterNotNull("newBase", context);
        // The context is wrapped by AlarmScheduler.localizedContext before the base class sees it,
        // so resources this activity loads come from the returned context.
        super.attachBaseContext(AlarmScheduler.localizedContext(context));
    }

    @Override
    public final void finish() {
        super.finish();
        // The exit animation is set after super.finish(), because overridePendingTransition
        // applies to the transition that was just requested.
        if (hasSlideTransition()) {
            overridePendingTransition(R.anim.hold, R.anim.slide_out_end);
        }
    }

    public final void applySystemBars(View view) {
        if (view == null) {
            return;
        }
        // Dialog-style screens get no window or inset changes at all.
        if (isDialogStyle()) {
            return;
        }
        if (isImmersive()) {
            Window window = getWindow();
            Checks.expressionNotNull("getWindow(...)", window);
            AlarmScheduler.setupWindow(window, this);
            return;
        }
        Window window2 = getWindow();
        Checks.expressionNotNull("getWindow(...)", window2);
        AlarmScheduler.setupWindow(window2, this);
        // Ordinals 0 and 1 select the two handled ChromeStyle constants, and any other constant
        // gets only the window setup above. Reordering ChromeStyle changes which branch runs.
        int ordinal = getChromeStyle().ordinal();
        if (ordinal == 0) {
            if (AlarmScheduler.isEdgeToEdge(this)) {
                WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
                AlarmScheduler.setStatusBarColor(this, ContextCompat.getColor(this, R.color.card_status_bar));
                // Insets go to the view that AlarmScheduler.findInsetsTarget finds inside the
                // root, or to the root itself when it finds none.
                View insetsTarget = AlarmScheduler.findInsetsTarget(view);
                if (insetsTarget == null) {
                    insetsTarget = view;
                }
                ViewGroup.LayoutParams layoutParams = insetsTarget.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams;
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                } else {
                    marginLayoutParams = null;
                }
                // Margins are read only when the layout params support them; for plain
                // ViewGroup.LayoutParams, 0, 0 and 0 are passed. The listener receives the
                // starting padding and margins captured here.
                int topMargin = marginLayoutParams != null ? marginLayoutParams.topMargin : 0;
                int leftMargin = marginLayoutParams != null ? marginLayoutParams.leftMargin : 0;
                int rightMargin = marginLayoutParams != null ? marginLayoutParams.rightMargin : 0;
                InsetsPaddingListener marginListener = new InsetsPaddingListener(insetsTarget.getPaddingLeft(), insetsTarget.getPaddingTop(), insetsTarget.getPaddingRight(), insetsTarget.getPaddingBottom(), topMargin, leftMargin, rightMargin);
                ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, marginListener);
                ViewCompat.requestApplyInsets(insetsTarget);
                // When a separate inset target was found, the layoutActions view inside the root
                // gets its own listener, built from its own padding with mode 1.
                if (insetsTarget != view) {
                    View actionsView = view.findViewById(R.id.layoutActions);
                    if (actionsView != null) {
                        InsetsPaddingListener actionsListener = new InsetsPaddingListener(actionsView.getPaddingLeft(), actionsView.getPaddingTop(), actionsView.getPaddingRight(), actionsView.getPaddingBottom(), 1);
                        ViewCompat.setOnApplyWindowInsetsListener(actionsView, actionsListener);
                        ViewCompat.requestApplyInsets(actionsView);
                    }
                }
                // Insets are requested again on the decor view and the target. A ViewPostTask is
                // then queued on the target's message queue and runs after this method returns.
                ViewCompat.requestApplyInsets(getWindow().getDecorView());
                ViewCompat.requestApplyInsets(insetsTarget);
                insetsTarget.post(new ViewPostTask(insetsTarget, 2));
                return;
            }
            return;
        }
        if (ordinal != 1) {
            return;
        }
        if (AlarmScheduler.isEdgeToEdge(this)) {
            // The header color depends on the layout: a viewHeaderSky view selects
            // card_header_sky_top, otherwise sms_header_gradient_start. The same color fills the
            // decor view and the content frame.
            int colorRes = view.findViewById(R.id.viewHeaderSky) != null ? R.color.card_header_sky_top : R.color.sms_header_gradient_start;
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            AlarmScheduler.applyHeaderChrome(this);
            int color = ContextCompat.getColor(this, colorRes);
            getWindow().getDecorView().setBackgroundColor(color);
            View contentView = findViewById(android.R.id.content);
            if (contentView != null) {
                contentView.setBackgroundColor(color);
            }
            // setClipToPadding(false) lets children draw into the padding area rather than being
            // cut off at it.
            if (view instanceof ScrollView) {
                ((ScrollView) view).setClipToPadding(false);
            }
            // With a header view, the root gets a padding listener (mode 0) and a
            // StatusBarSpacerTask is posted. Without one, AlarmScheduler.applyInsets is used, but
            // only when the view's context is edge-to-edge.
            View headerView = AlarmScheduler.findHeaderView(view);
            if (headerView != null) {
                if (headerView instanceof ViewGroup) {
                    ((ViewGroup) headerView).setClipToPadding(false);
                }
                AlarmScheduler.applyHeaderPadding(headerView);
                InsetsPaddingListener paddingListener = new InsetsPaddingListener(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom(), 0);
                ViewCompat.setOnApplyWindowInsetsListener(view, paddingListener);
                ViewCompat.requestApplyInsets(view);
                view.post(new StatusBarSpacerTask(view, headerView, 1));
                return;
            }
            Context context2 = view.getContext();
            Checks.expressionNotNull("getContext(...)", context2);
            if (AlarmScheduler.isEdgeToEdge(context2)) {
                AlarmScheduler.applyInsets(view, true, true);
            }
        }
    }

    /**
     * Subclasses override these hooks. The defaults give the CARD style, no immersive mode, and
     * slide transitions on every screen except ReminderDialogActivity, which is the only
     * dialog-style one.
     */
    public ChromeStyle getChromeStyle() {
        return ChromeStyle.CARD;
    }

    public boolean hasSlideTransition() {
        return !(this instanceof ReminderDialogActivity);
    }

    public boolean isDialogStyle() {
        return this instanceof ReminderDialogActivity;
    }

    public boolean isImmersive() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, only the status bar color or the header chrome is reapplied for the
        // current style; the inset listeners from applySystemBars are not rebuilt.
        if (!isImmersive() && !isDialogStyle() && AlarmScheduler.isEdgeToEdge(this)) {
            int ordinal = getChromeStyle().ordinal();
            if (ordinal == 0) {
                AlarmScheduler.setStatusBarColor(this, ContextCompat.getColor(this, R.color.card_status_bar));
            } else {
                if (ordinal != 1) {
                    return;
                }
                AlarmScheduler.applyHeaderChrome(this);
            }
        }
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // The inflated layout's root is the first child of android.R.id.content. If there is none,
        // null is passed and applySystemBars returns at once.
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        applySystemBars(viewGroup != null && viewGroup.getChildCount() > 0 ? viewGroup.getChildAt(0) : null);
    }

    public BaseThemedActivity() {
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // A null view skips the system bar setup.
        if (view != null) {
            applySystemBars(view);
        }
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        if (view != null) {
            applySystemBars(view);
        }
    }

    @Override
    public final void startActivity(Intent intent) {
        Checks.parameterNotNull("intent", intent);
        super.startActivity(intent);
        // The enter animation is set after super.startActivity so it applies to the launch just
        // requested, pairing with the exit animation in finish().
        if (hasSlideTransition()) {
            overridePendingTransition(R.anim.slide_in_end, R.anim.hold);
        }
    }
}
