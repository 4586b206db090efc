/*
 * Finds the launcher activity through the package manager and builds it with Robolectric. After
 * accept, it launches whatever intent the consent screen started. launch() turns an explicit
 * intent into a set-up activity. show() prints the visible text of the window and any showing
 * dialog, then saves the laid-out decor as a PNG.
 */
package com.galnobex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (README): the manifest's launcher activity is created, started and resumed; on the first run that is
 * the consent screen, whose accept leads on to the main screen. Each screen's text is printed and drawn to
 * target/start-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startsTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) takes the first match and throws IndexOutOfBoundsException when the manifest
        // declares no launcher activity.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // Setting the class name makes the intent explicit, which launch needs because it loads
        // the class from getComponent().
        Activity screen = launch(launcher.setClassName(app, info.activityInfo.name));
        show(screen, "consent");
        screen.findViewById(R.id.btnPrivacyAccept).performClick();
        // Robolectric only records the activity the accept click starts, so that intent is
        // launched by hand to reach the main screen.
        show(launch(shadowOf(screen).getNextStartedActivity()), "main");
    }

    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // setup() has created, started and resumed the activity; idling then runs whatever was
        // posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(decor, text);
        // A dialog has its own window, so its text is not under the activity's decor and is
        // gathered separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("  [dialog]\n");
            collectText(dialog.getWindow().getDecorView(), text);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + "\n" + text);
        int w = 1080, h = 2160;
        // Measuring and laying out at exactly 1080 by 2160 gives the decor the same size as the
        // bitmap it is drawn into.
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/start-" + name + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so quality 100 is ignored; the assert fails the test if encoding
            // fails. The target directory must already exist or FileOutputStream throws.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("   screenshot: " + out.getAbsolutePath());
    }

    private static void collectText(View view, StringBuilder text) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
