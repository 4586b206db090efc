/*
 * Fills a swipeable task row from a Task: the title, a subtitle built from the date, the days left
 * and an optional reminder time, the amount, a tinted colour bar and a tinted status pill. It then
 * clears swipe leftovers and wires the row click to adapter.listener with the task. The
 * constructor derives itemBinding from the swipe binding's included card, and bindTask writes
 * through itemBinding and binding. bindTask sets every view it touches, including translation and
 * the delete layer's visibility, so it must run on each bind of a reused holder.
 */
package app.bills.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnobex.R;
import com.galnobex.model.Task;
import com.galnobex.model.TaskStatus;


import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import app.cards.ItemCardBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.databinding.ItemTaskSwipeBinding;

import app.finance.ColorPalette;


public final class TaskViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_TASK = 0;
    public final TaskAdapter adapter;
    public final ItemTaskSwipeBinding binding;
    public final ItemCardBinding itemBinding;

    public TaskViewHolder(TaskAdapter adapter, ItemTaskSwipeBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        // Rebinds from the included card's root, so bindTask reaches the card's views through an
        // ItemCardBinding.
        this.itemBinding = ItemCardBinding.bind((ConstraintLayout) ((ItemCardBinding) binding.card).root);
    }

    public final void bindTask(Task item) {
        String timeSuffix;
        String daysText;
        ItemTaskSwipeBinding swipeBinding = this.binding;
        View foreground = (FrameLayout) swipeBinding.foreground;
        ItemCardBinding itemCardBinding = this.itemBinding;
        Context context = ((ConstraintLayout) itemCardBinding.root).getContext();
        TextView textView = (TextView) itemCardBinding.labelText;
        textView.setText(item.getDisplayTitle(context));
        // A reminder time appears only for personal reminder tasks that are not completed. For
        // example, hour 9 and minute 5 give "09:05".
        if (item.getStatus() != TaskStatus.COMPLETED && item.isPersonalReminderTask()) {
            Object[] timeArgs = new Object[2];
            timeArgs[0] = Integer.valueOf(item.effectiveReminderHour());
            timeArgs[1] = Integer.valueOf(item.effectiveReminderMinute());
            timeSuffix = String.format("%02d:%02d", Arrays.copyOf(timeArgs, timeArgs.length));
        } else {
            timeSuffix = null;
        }
        Context context2 = ((ConstraintLayout) itemCardBinding.root).getContext();
        int daysRemaining = item.getDaysRemaining();
        // For example, -3 days gives the overdue text with 3, 0 gives the today text, and 4 gives
        // the remaining text with 4.
        if (daysRemaining < 0) {
            daysText = context2.getString(R.string.task_subtitle_overdue, Integer.valueOf(-daysRemaining));
        } else if (daysRemaining == 0) {
            daysText = context2.getString(R.string.task_subtitle_today);
        } else {
            daysText = context2.getString(R.string.task_subtitle_remaining, Integer.valueOf(daysRemaining));
        }
        String dateText;
        // The monthly due-day text is the default. Only a personal reminder that does not repeat
        // monthly and has a customDate above 0 shows that specific date instead.
        if (!item.isPersonalReminderTask() || item.getRepeatMonthly() || item.getCustomDate() <= 0) {
            dateText = context2.getString(R.string.task_subtitle_monthly, Integer.valueOf(item.getDueDay()));
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(item.getCustomDate());
            // The language defaults to "zh" when unset, and the null check covers a stored null.
            // Only "en" selects the English "MMM d" pattern, and every other language gets the
            // Chinese month-day pattern.
            String language = context2.getSharedPreferences("galnobex_locale", Context.MODE_PRIVATE).getString("language", "zh");
            if (language == null) {
                language = "zh";
            }
            boolean english = kotlin.jvm.internal.Intrinsics.areEqual(language, "en");
            dateText = new SimpleDateFormat(english ? "MMM d" : "M月d日", english ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE).format(calendar.getTime());
        }
        // Parts are joined with " · ", and the reminder time, when present, is added as a third
        // part.
        String subtitle = dateText + " · " + daysText;
        ((TextView) itemCardBinding.accentView).setText(timeSuffix != null ? subtitle + " · " + timeSuffix : (CharSequence) subtitle);
        ((TextView) itemCardBinding.detailText).setVisibility(View.GONE);
        ((TextView) itemCardBinding.primaryText).setText(item.getDisplayAmount());
        int barColor;
        // A non-blank bank name wins the bar colour. Otherwise the task's colorTag decides it.
        if (!kotlin.text.StringsKt.isBlank(item.getBankName())) {
            barColor = ColorPalette.colorForBank(item.getBankName());
        } else {
            barColor = ColorPalette.colorForTag(item.getColorTag());
        }
        ((View) itemCardBinding.colorBar).setBackgroundResource(R.drawable.bg_task_accent_bar);
        Drawable background = ((View) itemCardBinding.colorBar).getBackground();
        Drawable tintedBar;
        // mutate() keeps the tint on this view's drawable instead of every view sharing the same
        // drawable state.
        if (background != null && (tintedBar = background.mutate()) != null) {
            tintedBar.setTint(barColor);
        }
        TaskStatus status = item.getStatus();
        Context context3 = ((ConstraintLayout) itemCardBinding.root).getContext();
        // Each status maps to a label string resource, a text colour resource and an already
        // resolved pill colour. The second value still needs resolving later, while the third is
        // used as is. Any other status throws.
        kotlin.Triple statusStyle = switch (status) {
            case UPCOMING -> new kotlin.Triple(Integer.valueOf(R.string.task_status_upcoming), Integer.valueOf(R.color.status_upcoming), Integer.valueOf(androidx.core.content.ContextCompat.getColor(context3, R.color.chip_all_bg)));
            case PENDING -> new kotlin.Triple(Integer.valueOf(R.string.task_status_pending), Integer.valueOf(R.color.status_pending), Integer.valueOf(androidx.core.content.ContextCompat.getColor(context3, R.color.chip_purple_bg)));
            case COMPLETED -> new kotlin.Triple(Integer.valueOf(R.string.task_status_completed), Integer.valueOf(R.color.status_completed), Integer.valueOf(Color.parseColor("#E8F6EE")));
            case OVERDUE -> new kotlin.Triple(Integer.valueOf(R.string.task_status_overdue), Integer.valueOf(R.color.status_overdue), Integer.valueOf(Color.parseColor("#FFF4EC")));
            default -> throw new kotlin.NoWhenBranchMatchedException();
        };
        int statusLabelRes = ((Number) statusStyle.getFirst()).intValue();
        int statusColorRes = ((Number) statusStyle.getSecond()).intValue();
        int pillColor = ((Number) statusStyle.getThird()).intValue();
        ((TextView) itemCardBinding.actionView).setBackgroundResource(R.drawable.bg_task_status_pill);
        Drawable pillBackground = ((TextView) itemCardBinding.actionView).getBackground();
        Drawable tintedPill;
        if (pillBackground != null && (tintedPill = pillBackground.mutate()) != null) {
            tintedPill.setTint(pillColor);
        }
        ((TextView) itemCardBinding.actionView).setText(context3.getString(statusLabelRes));
        ((TextView) itemCardBinding.actionView).setTextColor(androidx.core.content.ContextCompat.getColor(context3, statusColorRes));
        // The subtitle turns the overdue colour below 0 days, the urgent colour at 0, and the
        // normal subtitle colour otherwise.
        Context context4 = ((ConstraintLayout) itemCardBinding.root).getContext();
        ((TextView) itemCardBinding.accentView).setTextColor(androidx.core.content.ContextCompat.getColor(context4, item.getDaysRemaining() < 0 ? R.color.task_subtitle_overdue : item.getDaysRemaining() == 0 ? R.color.task_subtitle_urgent : R.color.text_task_subtitle));
        // The row might be reused after a swipe, so the translation is reset and the delete layer
        // hidden. findViewById may return null, hence the check.
        foreground.setTranslationX(0.0f);
        View swipeDeleteLayer = ((ConstraintLayout) swipeBinding.root).findViewById(R.id.layoutSwipeDelete);
        if (swipeDeleteLayer != null) {
            swipeDeleteLayer.setVisibility(View.GONE);
        }
        // The card background is reset on every bind, so an earlier background never carries over.
        foreground.setBackgroundResource(R.drawable.bg_task_card);
        ((ConstraintLayout) swipeBinding.root).setOnClickListener(view1 -> this.adapter.listener.invoke(item));
    }
}
