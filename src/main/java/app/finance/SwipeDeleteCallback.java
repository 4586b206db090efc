package app.finance;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.R;

import app.ui2.n0_2;

import q1.e2_2;
import q1.l0_2;

/**
 * Swipe handling that slides only the foreground layer of an item to uncover a delete layout
 * underneath. Non-swipe movement moves the whole item.
 */
public final class SwipeDeleteCallback extends l0_2 {
    public final j7.l_2 onLeftSwipe;
    public final j7.a_2 swipeFilter;
    public final RecyclerView recyclerView;
    public final j7.l_2 onRightSwipe;

    public SwipeDeleteCallback(RecyclerView recyclerView, j7.a_2 swipeFilter, j7.l_2 onLeftSwipe, j7.l_2 onRightSwipe) {
        this.onLeftSwipe = onLeftSwipe;
        this.swipeFilter = swipeFilter;
        this.recyclerView = recyclerView;
        this.onRightSwipe = onRightSwipe;
        a = -1;
        b = 0;
    }

    @Override
    public final void a(RecyclerView recyclerView, e2_2 viewHolder) {
        Float previousElevation;
        q4.a_2.k("recyclerView", recyclerView);
        q4.a_2.k("viewHolder", viewHolder);
        View itemView = viewHolder.a;
        View deleteLayout = itemView.findViewById(R.id.layoutSwipeDelete);
        if (deleteLayout != null) {
            deleteLayout.setVisibility(8);
        }
        View foreground = itemView.findViewById(R.id.layoutForeground);
        if (foreground != null) {
            foreground.setTranslationX(0.0f);
        }
        Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        if ((tag instanceof Float) && (previousElevation = (Float) tag) != null) {
            n0_2.s(itemView, previousElevation.floatValue());
        }
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0f);
        itemView.setTranslationY(0.0f);
    }

    @Override
    public final void f(Canvas canvas, RecyclerView recyclerView, e2_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        q4.a_2.k("c", canvas);
        q4.a_2.k("recyclerView", recyclerView);
        q4.a_2.k("viewHolder", viewHolder);
        View itemView = viewHolder.a;
        View foreground = itemView.findViewById(R.id.layoutForeground);
        // Only a swipe (action state 1) slides the foreground; anything else moves and raises the whole item
        if (actionState != 1 || foreground == null) {
            View deleteLayout = itemView.findViewById(R.id.layoutSwipeDelete);
            if (deleteLayout != null) {
                deleteLayout.setVisibility(8);
            }
            if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                Float previousElevation = n0_2.i(itemView);
                float maxElevation = 0.0f;
                int childCount = recyclerView.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View child = recyclerView.getChildAt(index);
                    if (child != itemView) {
                        float elevation = n0_2.i(child);
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }
                n0_2.s(itemView, maxElevation + 1.0f);
                itemView.setTag(R.id.item_touch_helper_previous_elevation, previousElevation);
            }
            itemView.setTranslationX(dX);
            itemView.setTranslationY(dY);
            return;
        }
        // A leftward offset reveals the delete layout, while rightward or zero hides it.
        if (dX < 0.0f) {
            View foregroundView = itemView.findViewById(R.id.layoutForeground);
            if (foregroundView != null) {
                View deleteLayout = itemView.findViewById(R.id.layoutSwipeDelete);
                if (deleteLayout != null) {
                    // Size the delete layout to the foreground, or wait for the foreground to be laid out
                    if (foregroundView.getWidth() > 0 && foregroundView.getHeight() > 0) {
                        ViewGroup.LayoutParams layoutParams = deleteLayout.getLayoutParams();
                        if (layoutParams.width != foregroundView.getWidth() || layoutParams.height != foregroundView.getHeight()) {
                            layoutParams.width = foregroundView.getWidth();
                            layoutParams.height = foregroundView.getHeight();
                            deleteLayout.setLayoutParams(layoutParams);
                        }
                    } else {
                        foregroundView.post(new StatusBarSpacerTask(foregroundView, deleteLayout, 0));
                    }
                    deleteLayout.setVisibility(0);
                }
            }
        } else {
            View deleteLayout = itemView.findViewById(R.id.layoutSwipeDelete);
            if (deleteLayout != null) {
                deleteLayout.setVisibility(8);
            }
        }
        // The foreground is non-null here because of the check above. Only this layer moves, and
        // the item itself stays in place.
        foreground.setTranslationX(dX);
    }
}
