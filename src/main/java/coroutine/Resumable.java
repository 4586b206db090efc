package coroutine;

import kotlin.coroutines.Continuation;

/** The decompiled code's coroutine.Resumable: a Kotlin Continuation. */
public interface Resumable<T> extends Continuation<T> {
}
