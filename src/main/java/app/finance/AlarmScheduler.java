package app.finance;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import com.galnobex.R;

import java.io.File;
import java.util.Locale;

/**
 * The app's shared static helpers. This part holds the window and screen helpers that
 * BaseThemedActivity and the consent screen call: locale, system bars, insets, clearing data.
 */
public final class AlarmScheduler {
    private AlarmScheduler() {
    }

    /**
     * The context in the language the user picked (prefs galnobex_locale/language, "zh" when
     * unset): "en" gives English, anything else Simplified Chinese.
     */
    public static Context wrapContext(Context context) {
        String language = context.getSharedPreferences("galnobex_locale", 0).getString("language", "zh");
        Locale locale = "en".equals(language) ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /** The window draws its own system-bar backgrounds, so their colours can be set. */
    public static void setupWindow(Window window, Activity activity) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** From Android 15 on, screens are laid out edge to edge and handle the insets themselves. */
    public static boolean isEdgeToEdge(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }

    /** Status-bar colour, with dark icons on a light colour and light icons on a dark one. */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(ColorUtils.calculateLuminance(color) > 0.5d);
    }

    /**
     * The scrolling content of a card screen (a direct child ScrollView or NestedScrollView of the
     * root), which takes the insets apart from a bottom actions bar; null when there is none.
     */
    public static View findInsetsTarget(View root) {
        if (!(root instanceof ViewGroup) || root instanceof ScrollView || root instanceof NestedScrollView) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ScrollView || child instanceof NestedScrollView) {
                return child;
            }
        }
        return null;
    }

    /** The header shows through a transparent status bar, with light icons on it. */
    public static void applyHeaderChrome(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }

    /** The page header of a gradient-header screen (pageHeader, else headerContainer). */
    public static View findHeaderView(View root) {
        View header = root.findViewById(R.id.pageHeader);
        return header != null ? header : root.findViewById(R.id.headerContainer);
    }

    /**
     * The header reaches under the status bar: its statusBarSpacer (when it has one) takes the
     * status-bar height, otherwise the header's own top padding grows by it.
     */
    public static void applyHeaderPadding(View header) {
        View spacer = header.findViewById(R.id.statusBarSpacer);
        if (spacer != null) {
            ViewCompat.setOnApplyWindowInsetsListener(spacer, (v, insets) -> {
                ViewGroup.LayoutParams params = v.getLayoutParams();
                params.height = statusBarTop(insets);
                v.setLayoutParams(params);
                return insets;
            });
            return;
        }
        int top = header.getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(header, (v, insets) -> {
            v.setPadding(v.getPaddingLeft(), top + statusBarTop(insets), v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }

    /** Pads the view by the status bar (top) and the navigation bar (bottom), as asked. */
    public static void applyInsets(View view, boolean top, boolean bottom) {
        int left = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int right = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets navigation = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(left, paddingTop + (top ? statusBarTop(insets) : 0), right, paddingBottom + (bottom ? navigation.bottom : 0));
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    private static int statusBarTop(WindowInsetsCompat insets) {
        return insets.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout()).top;
    }

    /**
     * Deletes what the app stored: every preferences file, every database and the files and cache
     * folders.
     */
    public static void clearAppData(Context context) {
        Context app = context.getApplicationContext();
        File prefsDir = new File(app.getApplicationInfo().dataDir, "shared_prefs");
        String[] prefs = prefsDir.list();
        if (prefs != null) {
            for (String file : prefs) {
                if (file.endsWith(".xml")) {
                    String name = file.substring(0, file.length() - 4);
                    app.getSharedPreferences(name, 0).edit().clear().commit();
                    app.deleteSharedPreferences(name);
                }
            }
        }
        for (String database : app.databaseList()) {
            app.deleteDatabase(database);
        }
        deleteChildren(app.getFilesDir());
        deleteChildren(app.getCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] children = dir != null ? dir.listFiles() : null;
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
