package app.local

import java.time.Clock
import kotlinx.datetime.toKotlinInstant

// Ignores the previous value and returns the current UTC time
class CurrentUtcMillisFunction() : suspend (Long) -> Long {
    override suspend operator fun invoke(oldValue: Long): Long {
        // Reads the system clock on each call, so the value can go backwards if the clock is set
        // back.
        return Clock.systemUTC().instant().let {
            it.toKotlinInstant()
        }.toEpochMilliseconds()
    }
}
