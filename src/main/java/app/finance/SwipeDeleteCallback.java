/*
 * Drives swipe-left-to-delete on list rows whose item view stacks a foreground layer
 * (layoutForeground) over a delete layer (layoutSwipeDelete). While swiping, only the foreground
 * slides and the delete layer, sized to match, shows behind it. Any other movement, or a row with
 * no foreground, moves the whole item and raises it above its siblings, keeping the old elevation
 * in a view tag. clearView undoes all of this when the gesture ends, and a finished swipe passes
 * only the adapter position to onRowSwiped, which handles removing the row.
 */
package app.finance;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeDeleteCallback extends ItemTouchHelper.Callback {
    /**
     * Called with the adapter position and must return a Boolean; it is read each time movement
     * flags are requested.
     */
    public final Function1 canSwipeRow;
    /**
     * List-wide switch returning a Boolean; when false, no row can be swiped.
     */
    public final Function0 swipeEnabled;
    public final RecyclerView recyclerView;
    public final Function1 onRowSwiped;

    public SwipeDeleteCallback(RecyclerView recyclerView, Function0 swipeEnabled, Function1 canSwipeRow, Function1 onRowSwiped) {
        this.canSwipeRow = canSwipeRow;
        this.swipeEnabled = swipeEnabled;
        this.recyclerView = recyclerView;
        this.onRowSwiped = onRowSwiped;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Float previousElevation;
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        // The delete layer is hidden here so a reused holder does not show it in its next row.
        View deleteLayout = itemView.findViewById(R.id.layoutSwipeDelete);
        if (deleteLayout != null) {
            deleteLayout.setVisibility(View.GONE);
        }
        View foreground = itemView.findViewById(R.id.layoutForeground);
        if (foreground != null) {
            foreground.setTranslationX(0.0f);
        }
        // Restores the elevation that onChildDraw saved before raising the item.
        Object tag = itemView.getTag(R.id.item_touch_helper_previous_elevation);
        if ((tag instanceof Float) && (previousElevation = (Float) tag) != null) {
            ViewCompat.setElevation(itemView, previousElevation.floatValue());
        }
        // Clearing the tag lets the next gesture save a fresh elevation instead of reusing a
        // raised one.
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
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || foreground == null) {
            View deleteLayout = itemView.findViewById(R.id.layoutSwipeDelete);
            if (deleteLayout != null) {
                deleteLayout.setVisibility(View.GONE);
            }
            // Elevation is saved only while the tag is empty, once per gesture; otherwise later
            // frames would save the raised value as the original.
            if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                Float previousElevation = ViewCompat.getElevation(itemView);
                float maxElevation = 0.0f;
                int childCount = recyclerView.getChildCount();
                // Finds the highest elevation among the other visible rows: siblings at 2 and 4
                // put this item at 5.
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
        // Negative dX means the row is moving left, the only swipe direction granted.
        if (dX < 0.0f) {
            View foregroundView = itemView.findViewById(R.id.layoutForeground);
            if (foregroundView != null) {
                View deleteLayout = itemView.findViewById(R.id.layoutSwipeDelete);
                if (deleteLayout != null) {
                    // Size the delete layout to the foreground, or wait for the foreground to be laid out
                    if (foregroundView.getWidth() > 0 && foregroundView.getHeight() > 0) {
                        ViewGroup.LayoutParams layoutParams = deleteLayout.getLayoutParams();
                        // Layout params are changed only when the size differs, so frames with no
                        // change do not trigger a new layout.
                        if (layoutParams.width != foregroundView.getWidth() || layoutParams.height != foregroundView.getHeight()) {
                            layoutParams.width = foregroundView.getWidth();
                            layoutParams.height = foregroundView.getHeight();
                            deleteLayout.setLayoutParams(layoutParams);
                        }
                    } else {
                        foregroundView.post(new StatusBarSpacerTask(foregroundView, deleteLayout, 0));
                    }
                    deleteLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            View deleteLayout = itemView.findViewById(R.id.layoutSwipeDelete);
            if (deleteLayout != null) {
                deleteLayout.setVisibility(View.GONE);
            }
        }
        // At dX of zero or more the delete layer has just been hidden, so the foreground returns
        // over an empty background.
        foreground.setTranslationX(dX);
    }

    /**
     * A row moves only sideways to the left, and only while swipeEnabled allows swiping and
     * canSwipeRow accepts the row's position.
     */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAbsoluteAdapterPosition();
        // NO_POSITION comes back while the holder is not bound to an adapter position; returning 0
        // then blocks all movement for that row.
        if (position == RecyclerView.NO_POSITION || !((Boolean) swipeEnabled.invoke())
                || !((Boolean) canSwipeRow.invoke(position))) {
            return 0;
        }
        // No drag directions are granted, so only a left swipe can start.
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false means no item is ever reordered here.
        return false;
    }

    /** A swiped-out row hands its position to onRowSwiped. */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAbsoluteAdapterPosition();
        // The position is read again at swipe time, and a holder without a position is ignored.
        if (position != RecyclerView.NO_POSITION) {
            onRowSwiped.invoke(position);
        }
    }
}
