package com.galnobex;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.databinding.AboutBinding;
import app.ui.BaseThemedActivity;
import app.ui.FeedbackClickListener;

/** About screen with feedback by e-mail: a quick link (mode 0) and a written message (mode 1). */
public final class AboutActivity extends BaseThemedActivity {
    public AboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.quickFeedback.setOnClickListener(new FeedbackClickListener(this, 0));
        binding.sendButton.setOnClickListener(new FeedbackClickListener(this, 1));
    }

    /** Opens the user's e-mail app with the subject and text filled in. */
    public final void sendFeedback(String subject, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.about_feedback_no_app, Toast.LENGTH_SHORT).show();
        }
    }
}
