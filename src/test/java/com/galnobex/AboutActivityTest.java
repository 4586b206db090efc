/*
 * Checks AboutActivity's feedback form. Text made only of spaces shows the hint toast and starts
 * nothing, while real text starts a mailto: SENDTO intent with the subject string and the text
 * trimmed.
 */
package com.galnobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void feedbackNeedsTextThenOpensAnEmailWithIt() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        activity.binding.feedbackInput.setText("   ");
        activity.binding.sendButton.performClick();
        assertEquals(activity.getString(R.string.about_feedback_hint), ShadowToast.getTextOfLatestToast());
        // A null next intent means no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.binding.feedbackInput.setText(" reminders came late ");
        activity.binding.sendButton.performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mailto: data names no address.
        assertEquals("mailto:", mail.getDataString());
        assertEquals(activity.getString(R.string.about_feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The leading and trailing spaces typed above are gone.
        assertEquals("reminders came late", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
