package endicon;

import android.view.View;

/**
 * Material's end-icon delegate of a text field (package-private in the library): holds the end
 * icon view that the copied alpha animator fades.
 */
public abstract class IconDelegate {
    public View iconView;
}
