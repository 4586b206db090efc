package com.galnobex;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * End steps of the import screen's animations, by kind: 15 the done capsule's fade-out ended (hide
 * it and reset alpha and offset); 16 the list's second jump to the top, after the layout pass.
 */
public final class SmsImportEndAction implements Runnable {
    public final int kind;
    public final Object target;

    public SmsImportEndAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 15) {
            View view = (View) target;
            view.setVisibility(View.GONE);
            view.setAlpha(1.0f);
            view.setTranslationY(0.0f);
        } else {
            ((LinearLayoutManager) target).scrollToPositionWithOffset(0, 0);
        }
    }
}
