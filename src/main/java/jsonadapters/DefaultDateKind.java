package jsonadapters;

import java.util.Date;

/** Gson's DateType.DATE (java.util.Date). */
public final class DefaultDateKind extends DateKind {
    DefaultDateKind() {
        super(Date.class);
    }
}
