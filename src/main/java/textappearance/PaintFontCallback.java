/*
 * Wraps another font callback so a successful load updates a TextPaint before the wrapped callback
 * is told. Failures pass straight through. TextAppearance.applyFontAsync creates it after applying
 * an interim typeface, so the paint switches to the loaded font once it arrives.
 */
package textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Callback that applies the retrieved font to a paint before passing the
 * result on.
 */
public final class PaintFontCallback extends TextAppearanceFontCallback {

	public final Context context;

	public final TextAppearanceFontCallback delegate;

	public final TextPaint paint;

	public final TextAppearance textAppearance;

	public PaintFontCallback(
		final TextAppearance textAppearance, final Context context,
		final TextPaint textPaint, final TextAppearanceFontCallback callback) {
		this.textAppearance = textAppearance;
		this.context = context;
		this.paint = textPaint;
		this.delegate = callback;
	}

	@Override
	public final void onFontRetrievalFailed(final int result) {
		// The paint keeps its current typeface, and only the delegate hears of the failure.
		delegate.onFontRetrievalFailed(result);
	}

	@Override
	public final void onFontRetrieved(
		final Typeface typeface, final boolean fontResolvedSynchronously) {
		TextPaint textPaint = paint;
		// applyFontToPaint also sets fake bold, skew, text size and, if present, letter spacing
		// from the appearance, so the paint matches the style with the new typeface.
		textAppearance.applyFontToPaint(context, textPaint, typeface);
		delegate.onFontRetrieved(typeface, fontResolvedSynchronously);
	}

}
