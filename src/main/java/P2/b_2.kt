package P2

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * The thread factory of UiHelpers.newThreadPool: numbered pool threads, daemons when [daemon] is set
 * so the pool does not keep the process alive.
 */
class b_2(private val daemon: Boolean) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "pool-thread-" + count.incrementAndGet()).also { it.isDaemon = daemon }
}
