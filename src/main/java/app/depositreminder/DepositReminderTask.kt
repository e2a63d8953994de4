package app.depositreminder

import kotlinx.coroutines.CoroutineScope

/** Sends the reminder's shown event (the third of its Accept/Closed/Shown analytics events) off the main thread. */
class DepositReminderTask(
    private val viewModel: DepositReminderViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.analytics.trackEvent(null, "Deposit_Reminder_Shown")
    }
}
