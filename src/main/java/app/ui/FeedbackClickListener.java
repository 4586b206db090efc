/*
 * Sends feedback from the about screen through the activity's sendFeedback, always with the
 * feedback subject string. Mode 0 sends an empty body at once. Any other mode reads the feedback
 * input and trims it. It then shows a hint toast when nothing is left, or sends the trimmed text.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.databinding.AboutBinding;
import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.galnobex.AboutActivity;
import com.galnobex.R;

/**
 * 关于页反馈按钮监听器, 合并 2 种行为:
 *  - mode 0: 以反馈主题和空内容调用 sendFeedback
 *  - 其余: 校验输入非空后附带输入内容调用 sendFeedback
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final int mode;
    public final AboutActivity activity;

    public FeedbackClickListener(AboutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Checks.parameterNotNull("this$0", activity);
                String subject = activity.getString(R.string.about_feedback_subject);
                Checks.expressionNotNull("getString(...)", subject);
                activity.sendFeedback(subject, "");
                break;
            }
            default: {
                Checks.parameterNotNull("this$0", activity);
                AboutBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Trimming means input such as "  ok " is sent as "ok".
                String text = StringsKt.trim(binding.feedbackInput.getText().toString()).toString();
                // Input made only of whitespace ends up here, so the hint toast shows and nothing
                // is sent.
                if (text.length() == 0) {
                    Toast.makeText(activity, R.string.about_feedback_hint,
                            Toast.LENGTH_SHORT).show();
                } else {
                    String subject = activity.getString(R.string.about_feedback_subject);
                    Checks.expressionNotNull("getString(...)", subject);
                    activity.sendFeedback(subject, text);
                }
                break;
            }
        }
    }
}
