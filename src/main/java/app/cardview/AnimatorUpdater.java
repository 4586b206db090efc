/*
 * Forwards each frame of a float ValueAnimator to one target chosen by kind. Kind 0 fades a
 * CardViewHelper's checked icon and records the progress; any other kind sets the alpha of a
 * ClearIconDelegate's icon view.
 */
package app.cardview;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import endicon.ClearIconDelegate;
import endicon.IconDelegate;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final Object target;

    public AnimatorUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                CardViewHelper cardViewHelper = (CardViewHelper) this.target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Maps progress 0..1 to drawable alpha 0..255; 0.5 gives 127 after truncation.
                cardViewHelper.checkedDrawable.setAlpha((int) (floatValue * 255.0f));
                // Saved so the next animateCheckedState starts from this point.
                cardViewHelper.checkedProgress = floatValue;
                break;
            default:
                IconDelegate delegate = (ClearIconDelegate) this.target;
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                delegate.iconView.setAlpha(floatValue2);
                break;
        }
    }
}
