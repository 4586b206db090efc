package app.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common supertype of the app's screens (every BaseThemedActivity is one); the pieces cast it to
 * the screen they belong to.
 */
public abstract class ImportHost extends AppCompatActivity {
}
