package sseclient

import io.reactivex.rxjava3.core.Scheduler

/** Reconnects a server-sent events stream after an error: a session refresh through the user repository, or a retry after a delay. */
class SseReconnector(
    val userRepository: Any,
    val retryDelaySeconds: Long,
    val schedulerProvider: SchedulerProvider,
) {

    /** The scheduler the retry delay runs on. */
    class SchedulerProvider(val scheduler: Scheduler)
}
