/*
 * Immutable pair of title and message strings, with equality and hashing over both fields.
 */
package app.finance;

import kotlin.jvm.internal.Intrinsics;

/**
 * Title and message pair.
 */
public final class Payload {

	public final String title;

	public final String message;

	public Payload(final String title, final String message) {
		this.title = title;
		this.message = message;
	}

	@Override
	public final boolean equals(final Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof Payload)) {
			return false;
		}
		Payload other = (Payload) object;
		if (!Intrinsics.areEqual(title, other.title)) {
			return false;
		}
		if (!Intrinsics.areEqual(message, other.message)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Both fields must be non-null here because each is dereferenced. Example: title "a" and
		// message "b" give 31*97+98 = 3105.
		return 31 * title.hashCode() + message.hashCode();
	}

	@Override
	public final String toString() {
		return "Payload(title=" + title
			+ ", message=" + message + ")";
	}

}
