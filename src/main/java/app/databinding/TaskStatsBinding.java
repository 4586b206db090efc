package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.R;

/** Views of activity_task_stats_list. */
public final class TaskStatsBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView countLabel;
    public final View emptyView;
    public final RecyclerView listView;

    private TaskStatsBinding(LinearLayout root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.tvStatsTitle);
        this.countLabel = root.findViewById(R.id.tvStatsCount);
        this.emptyView = root.findViewById(R.id.tvStatsEmpty);
        this.listView = root.findViewById(R.id.recyclerStats);
    }

    public static TaskStatsBinding inflate(LayoutInflater inflater) {
        return new TaskStatsBinding((LinearLayout) inflater.inflate(R.layout.activity_task_stats_list, null, false));
    }
}
