package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galnobex.R;

/** Views of activity_about. */
public final class AboutBinding {
    public final LinearLayout root;
    public final View quickFeedback;
    public final EditText feedbackInput;
    public final View sendButton;

    private AboutBinding(LinearLayout root) {
        this.root = root;
        this.quickFeedback = root.findViewById(R.id.tvQuickFeedback);
        this.feedbackInput = root.findViewById(R.id.etFeedback);
        this.sendButton = root.findViewById(R.id.btnSendFeedback);
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        return new AboutBinding((LinearLayout) inflater.inflate(R.layout.activity_about, null, false));
    }
}
