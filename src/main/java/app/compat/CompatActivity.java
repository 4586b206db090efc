package app.compat;

import app.ui.ImportHost;

/**
 * The AppCompat activity the screens are built on (androidx.appcompat.app.AppCompatActivity,
 * through the app's ImportHost).
 */
public abstract class CompatActivity extends ImportHost {
}
