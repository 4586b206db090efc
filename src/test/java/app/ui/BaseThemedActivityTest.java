/*
 * Tests of BaseThemedActivity through two subclasses declared here. CardScreen keeps the default
 * chrome style and lays a scroll view over an actions bar, while HeaderScreen overrides
 * getChromeStyle to GRADIENT_HEADER. Each screen is built and set up by Robolectric. Its status
 * bar colour, decor background, clipping, insets target and exit animation are then checked.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.galnobex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

import app.finance.AlarmScheduler;
import app.finance.ChromeStyle;

@RunWith(RobolectricTestRunner.class)
public class BaseThemedActivityTest {
    /** A card screen: scrolling content above a bottom actions bar. */
    public static class CardScreen extends BaseThemedActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.addView(new ScrollView(this));
            LinearLayout actions = new LinearLayout(this);
            // Gives the bar the layoutActions id from the app's resources.
            actions.setId(R.id.layoutActions);
            root.addView(actions);
            setContentView(root);
        }
    }

    /** A gradient-header screen: a scrolling root whose page header reaches under the status bar. */
    public static class HeaderScreen extends BaseThemedActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            ScrollView root = new ScrollView(this);
            LinearLayout header = new LinearLayout(this);
            // The header carries the app's pageHeader id.
            header.setId(R.id.pageHeader);
            root.addView(header);
            setContentView(root);
        }

        @Override
        public ChromeStyle getChromeStyle() {
            return ChromeStyle.GRADIENT_HEADER;
        }
    }

    @Test
    public void headerScreenColoursBehindTheBars() {
        HeaderScreen screen = Robolectric.buildActivity(HeaderScreen.class).setup().get();
        // The status bar is transparent, so the colour behind it shows through.
        assertEquals(Color.TRANSPARENT, screen.getWindow().getStatusBarColor());
        int headerColor = ContextCompat.getColor(screen, R.color.sms_header_gradient_start);
        // The decor view's background is a ColorDrawable in the gradient's start colour.
        assertEquals(headerColor, ((ColorDrawable) screen.getWindow().getDecorView().getBackground()).getColor());
        // The scroll view, the first child of the content frame, does not clip to its padding, so
        // its content can draw inside its padded edges.
        assertFalse(((ScrollView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getClipToPadding());
    }

    @Test
    public void cardScreenStartsStyledAndSlides() {
        ActivityController<CardScreen> controller = Robolectric.buildActivity(CardScreen.class).setup();
        CardScreen screen = controller.get();
        // The card style puts the window edge to edge.
        assertTrue(AlarmScheduler.isEdgeToEdge(screen));
        assertEquals(ContextCompat.getColor(screen, R.color.card_status_bar), screen.getWindow().getStatusBarColor());
        // The content frame's first child is the root set in onCreate.
        FrameLayout root = (FrameLayout) ((FrameLayout) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The insets target is the scroll view, the root's first child, not the actions bar.
        assertSame(root.getChildAt(0), AlarmScheduler.findInsetsTarget(root));

        // Finishing records the exit animation, which Robolectric's shadow reports.
        screen.finish();
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(R.anim.slide_out_end, shadow.getPendingTransitionExitAnimationResourceId());
    }
}
