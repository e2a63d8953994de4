package cache2

import android.os.SystemClock
import events.EventFilter

/**
 * Passes only timestamps, in elapsed realtime, that are younger than [EVENT_LIFETIME].
 */
object RecentTimestampFilter : EventFilter<Long> {
    /**
     * A future t gives a negative age and passes. With now at 10000, t 7001 passes and 7000 fails.
     */
    override fun test(t: Long): Boolean {
        // SystemClock.elapsedRealtime() guarantees a monotonic value
        return SystemClock.elapsedRealtime() - t < EVENT_LIFETIME
    }

    /**
     * Age in milliseconds from which a timestamp no longer passes.
     */
    private const val EVENT_LIFETIME: Long = 3000 // ms
}
