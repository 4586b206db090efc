package app.ui;

/** Which tasks the stats list shows; travels by name in the stats intent's extra_stats_filter. */
public enum TaskFilter {
    ALL,
    COMPLETED,
    PENDING
}
