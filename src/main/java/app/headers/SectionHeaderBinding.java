/*
 * Holds the section header row's root layout and its two text views as final fields, which only
 * the constructor sets.
 */
package app.headers;

import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of item_sms_unmatched_section_header. */
public final class SectionHeaderBinding {
    public final LinearLayout root;
    public final TextView hint;
    public final TextView title;

    public SectionHeaderBinding(LinearLayout root, TextView hint, TextView title) {
        this.root = root;
        this.hint = hint;
        this.title = title;
    }
}
