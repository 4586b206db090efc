package recycler;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A {@link RecyclerView.ItemDecoration} that draws over the items through {@link #draw}. */
public abstract class ItemDecoration extends RecyclerView.ItemDecoration {

    public abstract void draw(Canvas canvas, RecyclerView recyclerView);

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        draw(canvas, parent);
    }
}
