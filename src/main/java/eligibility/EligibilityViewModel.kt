package eligibility

import appconfig.AppConfig
import eligibilitymodel.EligibilityDialogInput

/** Builds the eligibility dialog from its arguments and the app configuration. */
interface EligibilityViewModel {
    val argsData: Any?
    val mapper: EligibilityDialogMapper
}

/** Maps the dialog input to the dialog's data. */
interface EligibilityDialogMapper {
    fun buildDialogData(input: EligibilityDialogInput): Any
}
