package app.errors;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's exhaustive-when failure. */
public final class UnmatchedBranchException extends NoWhenBranchMatchedException {
}
