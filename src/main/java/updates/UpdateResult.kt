package updates

/** The outcome of an app update check: [status] is [UpdateAvailable] or [NoUpdate]. */
class UpdateResult(val status: UpdateStatus)

/** Whether an app update can be offered. */
sealed class UpdateStatus
