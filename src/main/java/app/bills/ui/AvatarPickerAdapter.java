/*
 * Shows avatar choices, each an emoji over a circle in the avatar's color, and marks the avatar
 * whose id equals selectedAvatarId with a visible ring. The selection starts at the first avatar.
 * setSelectedAvatar changes the selection and rebinds only the rows for the old and the new
 * choice. onCreateViewHolder packs the item's four views into a RegistryHolder, and
 * onBindViewHolder reads them back as first to fourth.
 */
package app.bills.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.taskquery.RegistryHolder;
import app.ui.DispatchClickListener;
import app.ui.IntIgnoringLambda;
import com.galnobex.R;
import androidx.viewbinding.ViewBindings;
import app.avatar.Avatar;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class AvatarPickerAdapter extends RecyclerView.Adapter {
    public final List avatars;
    public final kotlin.jvm.functions.Function1 onAvatarSelected;
    /**
     * Id of the highlighted avatar, not its position; an id that matches no avatar leaves every
     * ring hidden.
     */
    public int selectedAvatarId;

    public AvatarPickerAdapter(List list) {
        super();
        Intrinsics.checkNotNullParameter(list, "avatars");
        this.avatars = list;
        this.onAvatarSelected = IntIgnoringLambda.INSTANCE;
        // first throws NoSuchElementException on an empty list, so the adapter needs at least one
        // avatar.
        this.selectedAvatarId = ((Avatar) CollectionsKt.first(list)).id;
    }

    // Number of items.
    @Override
    public final int getItemCount() {
        return this.avatars.size();
    }

    // Binds an avatar option to its holder.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AvatarViewHolder avatarViewHolder = (AvatarViewHolder) viewHolder;
        Avatar avatar = (Avatar) this.avatars.get(position);
        Intrinsics.checkNotNullParameter(avatar, "option");
        RegistryHolder binding = avatarViewHolder.binding;
        ((TextView) binding.third).setText(avatar.emoji);
        FrameLayout avatarCircle = (FrameLayout) binding.second;
        Intrinsics.checkNotNullExpressionValue(avatarCircle, "layoutAvatarCircle");
        Drawable background = ContextCompat.getDrawable(avatarCircle.getContext(), R.drawable.bg_avatar_circle);
        // mutate gives this view its own drawable state, so the color set below does not leak to
        // other views loaded from the same resource; a missing resource stays null and clears the
        // background.
        Drawable mutated = background != null ? background.mutate() : null;
        // Only a GradientDrawable is recolored; any other drawable keeps its own colors.
        if (mutated instanceof GradientDrawable) {
            ((GradientDrawable) mutated).setColor(ContextCompat.getColor(avatarCircle.getContext(), avatar.colorRes));
        }
        avatarCircle.setBackground(mutated);
        // With the BACKGROUND outline provider, clipping follows the background's shape, so the
        // emoji is clipped to the circle.
        avatarCircle.setClipToOutline(true);
        avatarCircle.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        AvatarPickerAdapter avatarPickerAdapter = avatarViewHolder.adapter;
        int selectedId = avatarPickerAdapter.selectedAvatarId;
        boolean selected = avatar.id == selectedId;
        View ring = (View) binding.fourth;
        // Only the selected avatar shows its ring.
        ring.setVisibility(selected ? View.VISIBLE : View.GONE);
        ((FrameLayout) binding.first).setOnClickListener(new DispatchClickListener(avatarPickerAdapter, 4, avatar));
    }

    // Inflates an avatar item and creates its holder.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avatar_pick, parent, false);
        // missingId always holds the id of the lookup in progress, so the exception below names
        // the first view the layout lacks.
        int missingId = R.id.layoutAvatarCircle;
        FrameLayout avatarCircle = (FrameLayout) ViewBindings.findChildViewById(root, R.id.layoutAvatarCircle);
        if (avatarCircle != null) {
            missingId = R.id.tvAvatarEmoji;
            TextView emojiText = (TextView) ViewBindings.findChildViewById(root, R.id.tvAvatarEmoji);
            if (emojiText != null) {
                missingId = R.id.viewSelectedRing;
                View ring = ViewBindings.findChildViewById(root, R.id.viewSelectedRing);
                if (ring != null) {
                    // The order is root, circle, emoji text, ring; RegistryHolder reads these as first to
                    // fourth.
                    return new AvatarViewHolder(this, new RegistryHolder((FrameLayout) root, avatarCircle, emojiText, ring));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Passing the current id returns at once. Example: avatars with ids 7, 9 and 12, and selection
     * 7; setSelectedAvatar(12) stores 12, finds previousIndex 0 and newIndex 2, and notifies rows
     * 0 and 2.
     */
    public final void setSelectedAvatar(int avatarId) {
        int previousId = this.selectedAvatarId;
        if (previousId == avatarId) {
            return;
        }
        // Stored before the notify calls, so the rebinds they trigger already see the new id.
        this.selectedAvatarId = avatarId;
        Iterator it = this.avatars.iterator();
        int previousIndex = 0;
        while (true) {
            if (!it.hasNext()) {
                // -1 marks an old id that is no longer in the list; that row is then not notified.
                previousIndex = -1;
                break;
            } else if (((Avatar) it.next()).id == previousId) {
                break;
            } else {
                previousIndex++;
            }
        }
        // The same search for the new id; an id absent from the list stays -1, so only the old row
        // is rebound and no ring shows.
        int newIndex = -1;
        int index = 0;
        for (Avatar avatar : (List<Avatar>) this.avatars) {
            if (avatar.id == avatarId) {
                newIndex = index;
                break;
            }
            index++;
        }
        RecyclerView.Adapter observer = this;
        if (previousIndex >= 0) {
            observer.notifyItemChanged(previousIndex);
        }
        if (newIndex >= 0) {
            observer.notifyItemChanged(newIndex);
        }
    }
}
