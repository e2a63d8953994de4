package app.local

import java.time.Clock

// Ignores the previous value and returns the current UTC time
class CurrentUtcMillisFunction() : suspend (Long) -> Long {
    override suspend operator fun invoke(oldValue: Long): Long {
        // Reads the system clock on each call, so the value can go backwards if the clock is set
        // back.
        return Clock.systemUTC().instant().let {
            xs.j_2(it)
        }.b()
    }
}
