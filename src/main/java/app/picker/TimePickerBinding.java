/*
 * Inflates the time-picker dialog layout and resolves its subtitle, two number wheels and
 * cancel/ok buttons once, so callers use typed fields instead of looking views up by id.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galnobex.R;
import com.google.android.material.button.MaterialButton;

/** View binding of dialog_time_picker: the hour (first) and minute (second) wheels. */
public final class TimePickerBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView subtitleText;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final MaterialButton cancelButton;
    public final MaterialButton okButton;

    /**
     * Each view is looked up once by id. An id absent from the layout leaves its field null rather
     * than failing here.
     */
    private TimePickerBinding(LinearLayout root) {
        this.root = root;
        subtitleText = root.findViewById(R.id.tvPickerSubtitle);
        hourPicker = root.findViewById(R.id.pickerHour);
        minutePicker = root.findViewById(R.id.pickerMinute);
        cancelButton = root.findViewById(R.id.btnPickerCancel);
        okButton = root.findViewById(R.id.btnPickerOk);
    }

    public static TimePickerBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, unattached. The
        // cast needs that root to be a LinearLayout, or it throws ClassCastException.
        return new TimePickerBinding((LinearLayout) inflater.inflate(R.layout.dialog_time_picker, null, false));
    }

    @Override
    public View getRoot() {
        // Returns the same root instance that every field was found in.
        return root;
    }
}
