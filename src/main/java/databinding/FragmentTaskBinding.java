/*
 * Holds the thirteen views of the task screen as final fields so callers reach them without
 * repeated look-ups. The constructor stores each view unchanged and in field order. As a
 * ViewBinding, it gives the outer LinearLayout as its root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

/** View binding of fragment_task (TaskFragment builds it from the inflated views). */
public final class FragmentTaskBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout adBannerContainer;
    public final FrameLayout bottomDock;
    public final LinearLayout bottomSection;
    public final MaterialButton btnAddCreditCard;
    public final MaterialButton btnAddTask;
    public final Chip chipAll;
    public final Chip chipCreditCard;
    public final Chip chipOverdue;
    public final Chip chipScheduled;
    public final LinearLayout layoutAddButtons;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

    /**
     * Parameters run in field order, and neighbours share types (the two FrameLayouts
     * adBannerContainer and bottomDock, the four Chips), so a swapped argument still compiles and
     * binds the wrong view; check the order against the field list when adding a view.
     */
    public FragmentTaskBinding(LinearLayout rootView, FrameLayout adBannerContainer, FrameLayout bottomDock,
            LinearLayout bottomSection, MaterialButton btnAddCreditCard, MaterialButton btnAddTask, Chip chipAll,
            Chip chipCreditCard, Chip chipOverdue, Chip chipScheduled, LinearLayout layoutAddButtons,
            RecyclerView recyclerView, SearchView searchView) {
        // No null checks: a null argument is stored as is and fails only when that field is used.
        this.rootView = rootView;
        this.adBannerContainer = adBannerContainer;
        this.bottomDock = bottomDock;
        this.bottomSection = bottomSection;
        this.btnAddCreditCard = btnAddCreditCard;
        this.btnAddTask = btnAddTask;
        this.chipAll = chipAll;
        this.chipCreditCard = chipCreditCard;
        this.chipOverdue = chipOverdue;
        this.chipScheduled = chipScheduled;
        this.layoutAddButtons = layoutAddButtons;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
