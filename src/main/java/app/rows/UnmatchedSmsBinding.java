/*
 * A plain holder of one unmatched-SMS row's views. The fields are mutable and stay null until
 * assigned.
 */
package app.rows;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/** View binding of item_unmatched_sms; ImportListAdapter fills it. */
public final class UnmatchedSmsBinding {
    public LinearLayout root;
    public MaterialButton reportButton;
    public TextView bankView;
    public TextView previewView;
    public TextView reasonView;
}
