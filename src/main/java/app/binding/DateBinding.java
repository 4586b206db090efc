package app.binding;

import android.widget.TextView;

/** A date picker's header views: the text that shows the picked date (AppUtils.updateDateHeader). */
public final class DateBinding {
    public final TextView dateHeader;

    public DateBinding(TextView dateHeader) {
        this.dateHeader = dateHeader;
    }
}
