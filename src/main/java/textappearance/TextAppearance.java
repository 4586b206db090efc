package textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialResources;
import fonts.FontLoader;
import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.galnobex.R;
import com.google.android.material.resources.TypefaceUtils;

/**
 * Represents the characteristics from a style resource, specifies the text and
 * text color.
 */
public final class TextAppearance {

	/**
	 * 1, 2 and 3 pick sans serif, serif and monospace in resolveTypeface; any other value picks
	 * the default.
	 */
	public final int fontFamily;

	public final String fontFamilyName;

	public final int fontResId;

	/**
	 * Once true, getTypeface returns the cached typeface and fetchFont reports it without loading.
	 */
	public boolean fontLoaded = false;

	public final float letterSpacing;

	/**
	 * Letter spacing is set on a paint only when the style defines it.
	 */
	public final boolean hasLetterSpacing;

	public final float shadowDx;

	public final float shadowDy;

	public final float shadowRadius;

	public final int textStyle;

	public float textSize;

	public final ColorStateList textColor;

	public final ColorStateList shadowColor;

	public Typeface typeface;

	/**
	 * Parses a text appearance from the specified context and resource id.
	 *
	 * @param context
	 *            the context used to read the style
	 * @param id
	 *            the resource identifier of the desired text appearance
	 */
	public TextAppearance(final Context context, final int id) {

		// Indices below are positions in R.styleable.TextAppearance and must match its order.
		TypedArray a = context.obtainStyledAttributes(
			id, R.styleable.TextAppearance);

		textSize = a.getDimension(0, 0.0f);

		textColor = MaterialResources.getColorStateList(
			context, a, 3);
		MaterialResources.getColorStateList(
			context, a, 4);
		MaterialResources.getColorStateList(
			context, a, 5);

		textStyle = a.getInt(2, 0);
		fontFamily = a.getInt(1, 1);

		// The font attribute at index 12 takes precedence over the one at 10
		int fontIndex = a.hasValue(12) ? 12 : 10;

		// Zero means no font resource, and fetchFont then treats the font as already loaded.
		fontResId = a.getResourceId(fontIndex, 0);

		fontFamilyName = a.getString(fontIndex);
		a.getBoolean(14,
			false);

		shadowColor = MaterialResources.getColorStateList(
			context, a, 6);

		shadowDx = a.getFloat(7, 0.0f);
		shadowDy = a.getFloat(8, 0.0f);
		shadowRadius = a.getFloat(9, 0.0f);

		a.recycle();

		a = context.obtainStyledAttributes(
			id,
			R.styleable.MaterialTextAppearance);
		hasLetterSpacing =
			a.hasValue(0);
		letterSpacing = a.getFloat(
			0,
			0.0f);
		a.recycle();
	}

	/**
	 * Only fills a null typeface, first by fontFamilyName, then by fontFamily; textStyle is
	 * applied either way.
	 */
	public final void resolveTypeface() {
		if ((typeface == null)
			&& (fontFamilyName != null)) {
			typeface = Typeface.create(
				fontFamilyName, textStyle);
		}

		if (typeface == null) {
			switch (fontFamily) {
				case 1 :
					typeface = Typeface.SANS_SERIF;
					break;
				case 2 :
					typeface = Typeface.SERIF;
					break;
				case 3 :
					typeface = Typeface.MONOSPACE;
					break;
				default :
					typeface = Typeface.DEFAULT;
					break;
			}
			typeface = Typeface.create(typeface, textStyle);
		}
	}

	/**
	 * Loads at most once; a restricted context or any load failure falls back to resolveTypeface.
	 */
	public final Typeface getTypeface(final Context context) {
		if (fontLoaded) {
			return typeface;
		}

		if (!context.isRestricted()) {
			// Missing or unsupported font resources fall through quietly; other errors are logged.
			try {
				typeface = ResourcesCompat.getFont(context, fontResId);
				if (typeface != null) {
					typeface = Typeface.create(typeface, textStyle);
				}
			} catch (UnsupportedOperationException | Resources.NotFoundException e) {
			} catch (Exception e) {
				Log.d("TextAppearance",
					"Error loading font " + fontFamilyName, e);
			}
		}
		resolveTypeface();

		fontLoaded = true;
		return typeface;
	}

	/**
	 * Resolves the font, loading it asynchronously when it is not yet
	 * available, and reports the result to the callback.
	 *
	 * @param context
	 *            the context used to load the font
	 * @param callback
	 *            notified when the font is retrieved or fails to load
	 */
	public final void fetchFont(final Context context, final TextAppearanceFontCallback callback) {
		// A font available now is loaded now; otherwise a fallback is set so callers have a
		// typeface meanwhile.
		if (isFontResourceAvailable(context)) {
			getTypeface(context);
		} else {
			resolveTypeface();
		}

		if (fontResId == 0) {
			fontLoaded = true;
		}

		if (fontLoaded) {
			callback.onFontRetrieved(typeface, true);
			return;
		}

		try {
			ResourcesCompat.FontCallback bridge =
				new FontCallbackBridge(this, callback);

			// A restricted context is never asked to load; the failure is delivered through the
			// bridge instead.
			if (context.isRestricted()) {
				bridge.callbackFailAsync(-4, null);
			} else {
				FontLoader.loadFont(
					context, fontResId, new TypedValue(),
					Typeface.NORMAL, bridge, false, false);
			}
		} catch (Resources.NotFoundException e) {
			// fontLoaded stops later calls from retrying before the failure is reported.
			fontLoaded = true;
			callback.onFontRetrievalFailed(1);
		} catch (Exception e) {
			Log.d("TextAppearance",
				"Error loading font " + fontFamilyName, e);
			fontLoaded = true;
			callback.onFontRetrievalFailed(-3);
		}
	}

	/**
	 * True only for a typeface returned at once with no callback; always false for fontResId 0 or
	 * a restricted context.
	 */
	public final boolean isFontResourceAvailable(final Context context) {
		Typeface typeface = null;
		if ((fontResId != 0) && !context.isRestricted()) {
			typeface = FontLoader
				.loadFont(context, fontResId, new TypedValue(),
					Typeface.NORMAL, null, false, true);
		}
		return (typeface != null);
	}

	/**
	 * Applies this text appearance to the given paint.
	 *
	 * @param context
	 *            the context used to load the font
	 * @param paint
	 *            the paint to which this text appearance should be applied
	 * @param callback
	 *            called when the font retrieval is finished.
	 */
	public final void applyToPaint(final Context context, final TextPaint paint,
		final TextAppearanceFontCallback callback) {
		applyFontAsync(context, paint, callback);

		ColorStateList colorStateList = textColor;
		// Opaque black when no text color is set
		paint.setColor(colorStateList != null
			? colorStateList.getColorForState(paint.drawableState,
				colorStateList.getDefaultColor())
			: 0xFF000000);

		float shadowRadius = this.shadowRadius;
		float shadowDx = this.shadowDx;
		float shadowDy = this.shadowDy;
		// Color 0 is fully transparent, so no shadow shows without a shadow color list.
		int shadowColor = 0;
		ColorStateList shadowColors = this.shadowColor;
		if (shadowColors != null) {
			shadowColor = shadowColors.getColorForState(paint.drawableState,
				shadowColors.getDefaultColor());
		}
		paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
	}

	/**
	 * If the font is not ready, the paint gets the fallback now and is updated again when
	 * fetchFont reports.
	 */
	public final void applyFontAsync(final Context context, final TextPaint paint,
		final TextAppearanceFontCallback callback) {
		if (isFontResourceAvailable(context)) {
			applyFontToPaint(context, paint, getTypeface(context));
		} else {
			resolveTypeface();
			applyFontToPaint(context, paint, typeface);

			fetchFont(context,
				new PaintFontCallback(this, context, paint, callback));
		}
	}

	public final void applyFontToPaint(
		final Context context, final TextPaint textPaint, final Typeface typeface) {
		Typeface maybeDerivative =
			TypefaceUtils.maybeCopyWithFontWeightAdjustment(
				context.getResources().getConfiguration(), typeface);

		Typeface newTypeface =
			maybeDerivative != null ? maybeDerivative : typeface;
		textPaint.setTypeface(newTypeface);

		// typeface must be non-null when adjustTypeface returns null, as getStyle is called on the
		// result.
		int newTypefaceStyle = newTypeface.getStyle();
		int desiredStyle = textStyle;
		// Style bits the typeface lacks. Example: textStyle 3 (bold italic) on a bold (1) typeface
		// gives need 2, so only italic is faked.
		int need = desiredStyle & ~newTypefaceStyle;
		boolean isFakeBold = (need & Typeface.BOLD) != 0;
		textPaint.setFakeBoldText(isFakeBold);

		float skewX = (need & Typeface.ITALIC) != 0 ? -0.25f : 0f;
		textPaint.setTextSkewX(skewX);

		textPaint.setTextSize(textSize);

		if (hasLetterSpacing) {
			textPaint.setLetterSpacing(letterSpacing);
		}
	}

}
