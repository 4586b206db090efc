/*
 * Binds item_task_swipe, whose included task card gets its own ItemCardBinding: inflate builds the
 * layout, and bind checks in order the included card, the foreground layer and the delete layer,
 * throwing for the first one missing.
 */
package com.galnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cards.ItemCardBinding;

import com.galnobex.R;

/** View binding of item_task_swipe: the task card (card) on a foreground layer over the delete layer. */
public final class ItemTaskSwipeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ItemCardBinding card;
    public final FrameLayout foreground;
    public final FrameLayout layoutSwipeDelete;

    public ItemTaskSwipeBinding(ConstraintLayout root, ItemCardBinding card, FrameLayout foreground, FrameLayout layoutSwipeDelete) {
        this.root = root;
        this.card = card;
        this.foreground = foreground;
        this.layoutSwipeDelete = layoutSwipeDelete;
    }

    public static ItemTaskSwipeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's XML layout parameters are built against it, while
        // attaching is left to the flag below; attachToParent true with a null parent fails at
        // addView.
        View view = inflater.inflate(R.layout.item_task_swipe, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemTaskSwipeBinding bind(View view) {
        // id follows the lookup in progress so the exception names the first missing view; the
        // card binding is made as soon as the included view is found, before the two layers are
        // checked.
        int id = R.id.includeTaskCard;
        View card = ViewBindings.findChildViewById(view, id);
        if (card != null) {
            ItemCardBinding cardBinding = ItemCardBinding.bind(card);
            id = R.id.layoutForeground;
            FrameLayout foreground = ViewBindings.findChildViewById(view, id);
            if (foreground != null) {
                id = R.id.layoutSwipeDelete;
                FrameLayout swipeDelete = ViewBindings.findChildViewById(view, id);
                if (swipeDelete != null) {
                    return new ItemTaskSwipeBinding((ConstraintLayout) view, cardBinding, foreground, swipeDelete);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
