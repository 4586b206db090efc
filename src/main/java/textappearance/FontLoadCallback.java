/*
 * Applies a retrieved typeface to the TextLayoutHelper held by the target reference and
 * recalculates layout when applyTypeface reports true. On failure, the typeface given at
 * construction is applied instead. Setting cancelled turns both callbacks into no-ops.
 */
package textappearance;

import android.graphics.Typeface;

import collapsing.TextLayoutHelper;
import holders.TypefaceTargetRef;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Applies a loaded typeface to the referenced text layout helper unless
 * cancelled.
 */
public final class FontLoadCallback extends TextAppearanceFontCallback {

	public final TypefaceTargetRef holder;

	public final Typeface typeface;

	/**
	 * Mutable and checked at the start of every callback, so setting it drops a late result.
	 */
	public boolean cancelled;

	public FontLoadCallback(
		final TypefaceTargetRef holder, final Typeface typeface) {
		this.typeface = typeface;
		this.holder = holder;
	}

	@Override
	public final void onFontRetrievalFailed(final int result) {
		if (cancelled) {
			return;
		}
		// holder.target must hold a TextLayoutHelper, or the cast throws.
		TextLayoutHelper targetRef =
			(TextLayoutHelper) holder.target;
		// recalculate runs only when applyTypeface returns true.
		if (targetRef.applyTypeface(typeface)) {
			targetRef.recalculate(false);
		}
	}

	@Override
	public final void onFontRetrieved(
		final Typeface typeface, final boolean fontResolvedSynchronously) {
		if (cancelled) {
			return;
		}
		TextLayoutHelper targetRef =
			(TextLayoutHelper) holder.target;
		if (targetRef.applyTypeface(typeface)) {
			targetRef.recalculate(false);
		}
	}

}
