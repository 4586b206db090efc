package sqltypes;

import jsonadapters.DateKind;

/** Gson's SqlTypesSupport: java.sql date types are there on Android. */
public final class SqlTypeSupport {
    public static final boolean SUPPORTED = true;
    public static final DateKind TIMESTAMP_KIND = new DateKind(java.sql.Timestamp.class);
    public static final DateKind SQL_DATE_KIND = new DateKind(java.sql.Date.class);

    private SqlTypeSupport() {
    }
}
