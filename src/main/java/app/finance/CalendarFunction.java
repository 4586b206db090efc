/*
 * One class carries two Kotlin one-argument lambdas, selected by variant. ADD_MONTH and
 * ALWAYS_TRUE are the two shared instances.
 */
package app.finance;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import checks.Checks;

/**
 * One-argument function: variant 0 adds a month to a calendar, variant 1
 * always returns true.
 */
public final class CalendarFunction
	extends Lambda
	implements Function1 {
	public static final CalendarFunction ADD_MONTH =
		new CalendarFunction(0);
	public static final CalendarFunction ALWAYS_TRUE =
		new CalendarFunction(1);

	public final int variant;

	public CalendarFunction(final int variant) {
		super(1);
		this.variant = variant;
	}

	@Override
	public Object invoke(final Object argument){
		switch (this.variant) {
			case 0:
				Calendar cal = (Calendar)argument;
				Checks.parameterNotNull("cal", cal);
				// Mutates the given calendar in place. Calendar clamps the day, so Jan 31 becomes
				// Feb 28 or 29.
				cal.add(Calendar.MONTH, 1);
				return Unit.INSTANCE;
			// Any variant other than 0 lands here. The argument must be a Number or the cast
			// throws, and its value is ignored.
			default:
				((Number)argument).intValue();
				return Boolean.TRUE;
		}
	}
}
