package app.depositreminder

import analytics.AnalyticsEventLogger
import com.norrivia.multiplatform.common.presentation.BaseViewModel

/** The deposit reminder's view model: the reminder's accept, close and show are sent through [analytics]. */
class DepositReminderViewModel(val analytics: AnalyticsEventLogger) : BaseViewModel()
