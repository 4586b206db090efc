package app.sms;

import kotlin.jvm.functions.Function1;

/** The label dialog's submit (SmsBillSaveAction): invoked with true to list the bill, false to import it. */
public interface SubmitHandler extends Function1 {
}
