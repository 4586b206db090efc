package jsonadapters;

import java.sql.Timestamp;
import java.util.Date;

/** A date class a {@link DateAdapter} serves: java.util.Date, or java.sql's Timestamp or Date. */
public final class DateKind<T extends Date> {
    public static final DateKind<Date> DEFAULT = new DateKind<>(Date.class);
    public static final DateKind<Timestamp> TIMESTAMP = new DateKind<>(Timestamp.class);
    public static final DateKind<java.sql.Date> SQL_DATE = new DateKind<>(java.sql.Date.class);

    public final Class<T> dateClass;

    private DateKind(Class<T> dateClass) {
        this.dateClass = dateClass;
    }
}
