package app.finance;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.R;

import androidx.core.view.ViewCompat;

import androidx.recyclerview.widget.ItemTouchHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Swipe handling that slides only the foreground layer of an item to uncover a delete layout
 * underneath. Non-swipe movement moves the whole item.
 */
public final class SwipeDeleteCallback extends ItemTouchHelper.Callback {
    public final kotlin.jvm.functions.Function1 onLeftSwipe;
    public final kotlin.jvm.functions.Function0 swipeFilter;
    public final RecyclerView recyclerView;
    public final kotlin.jvm.functions.Function1 onRightSwipe;

    public SwipeDeleteCallback(RecyclerView recyclerView, kotlin.jvm.functions.Function0 swipeFilter, kotlin.jvm.functions.Function1 onLeftSwipe, kotlin.jvm.functions.Function1 onRightSwipe) {
        this.onLeftSwipe = onLeftSwipe;
        this.swipeFilter = swipeFilter;
        this.recyclerView = recyclerView;
        this.onRightSwipe = onRightSwipe;
    }

    /** Left swipe only, while the filter allows swiping and the row's position passes onLeftSwipe. */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        boolean allowed = Boolean.TRUE.equals(swipeFilter.invoke())
                && Boolean.TRUE.equals(onLeftSwipe.invoke(viewHolder.getAdapterPosition()));
        return makeMovementFlags(0, allowed ? ItemTouchHelper.LEFT : 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /** The row springs back, then onRightSwipe gets its position (the screen asks before removing it). */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
        onRightSwipe.invoke(position);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Float previousElevation;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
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
            ViewCompat.setElevation(itemView, previousElevation.floatValue());
        }
        itemView.setTag(R.id.item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0f);
        itemView.setTranslationY(0.0f);
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        View foreground = itemView.findViewById(R.id.layoutForeground);
        // Only a swipe (action state 1) slides the foreground; anything else moves and raises the whole item
        if (actionState != 1 || foreground == null) {
            View deleteLayout = itemView.findViewById(R.id.layoutSwipeDelete);
            if (deleteLayout != null) {
                deleteLayout.setVisibility(8);
            }
            if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                Float previousElevation = ViewCompat.getElevation(itemView);
                float maxElevation = 0.0f;
                int childCount = recyclerView.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View child = recyclerView.getChildAt(index);
                    if (child != itemView) {
                        float elevation = ViewCompat.getElevation(child);
                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }
                ViewCompat.setElevation(itemView, maxElevation + 1.0f);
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
