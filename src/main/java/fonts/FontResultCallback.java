package fonts;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/** AndroidX's {@link ResourcesCompat.FontCallback} under the names the text-appearance copy uses. */
public abstract class FontResultCallback extends ResourcesCompat.FontCallback {

    public abstract void onLoaded(Typeface typeface);

    public abstract void onFailed(int reason);

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        onLoaded(typeface);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        onFailed(reason);
    }

    /** Reports the failure on the main thread. */
    public final void failAsync(int reason) {
        callbackFailAsync(reason, null);
    }
}
