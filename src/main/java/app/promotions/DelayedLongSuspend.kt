/*
 * Suspends for the pair's first value in milliseconds and ignores the Unit half; a non-positive
 * value returns at once.
 */
package app.promotions

import kotlinx.coroutines.delay

public class DelayedLongSuspend : suspend (Pair<Long, Unit>) -> Unit {
    public override suspend fun invoke(input: Pair<Long, Unit>) {
        val first = input.first
        delay(first)
    }
}
