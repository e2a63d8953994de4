package Lr;

import kotlin.coroutines.Continuation;

/**
 * A coroutine's continuation, under the short name the Java continuation frames take their caller's
 * continuation by (Kotlin's {@link Continuation}).
 */
public interface a_2<T> extends Continuation<T> {
}
