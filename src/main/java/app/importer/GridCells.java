package app.importer;

import android.content.Context;
import android.view.View;

import java.util.List;

/** Selection in a grid of picker cells, each tagged with its code. */
public final class GridCells {
    private GridCells() {
    }

    /**
     * Marks the cell whose tag is the chosen code as selected and the others not, with the day-cell
     * backgrounds AlarmScheduler.applyCurrencySelection gives a code → cell map.
     */
    public static void markSelected(List cells, Context context, String code) {
        for (Object item : cells) {
            View cell = (View) item;
            boolean chosen = code.equals(cell.getTag());
            cell.setSelected(chosen);
            cell.setBackgroundResource(chosen ? com.galnobex.R.drawable.bg_day_cell_selected : com.galnobex.R.drawable.bg_day_cell);
        }
    }
}
