/*
 * Relays ResourcesCompat font results to a Material font callback. It first records the outcome on
 * the owning TextAppearance.
 */
package textappearance;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Font retrieval callback relay.
 */
public final class FontCallbackBridge extends ResourcesCompat.FontCallback {

	public final TextAppearanceFontCallback callback;

	public final TextAppearance holder;

	public FontCallbackBridge(
		final TextAppearance holder, final TextAppearanceFontCallback callback) {
		this.holder = holder;
		this.callback = callback;
	}

	@Override
	public final void onFontRetrievalFailed(final int reason) {
		// Loading is marked finished even on failure, so getTypeface returns the cached typeface
		// instead of loading again.
		holder.fontLoaded = true;
		callback.onFontRetrievalFailed(reason);
	}

	@Override
	public final void onFontRetrieved(final Typeface result) {
		TextAppearance owner = holder;
		// The retrieved font is restyled with the appearance's textStyle and cached before the
		// callback sees it. The false argument reports that the font was not resolved
		// synchronously.
		owner.typeface = Typeface.create(result, owner.textStyle);
		owner.fontLoaded = true;
		callback.onFontRetrieved(owner.typeface, false);
	}

}
