package adid

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Where the advertising id lookups run: [executor] runs each lookup, [scheduler] times out the
 * ones that take too long.
 */
object AdvertisingIdExecutors {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
}
