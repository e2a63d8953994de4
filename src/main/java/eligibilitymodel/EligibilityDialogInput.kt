package eligibilitymodel

import appconfig.AppConfig

/** What the eligibility dialog is built from. */
data class EligibilityDialogInput(
    val argsData: Any?,
    val config: AppConfig,
)
