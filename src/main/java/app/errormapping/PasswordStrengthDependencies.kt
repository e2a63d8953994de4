package app.errormapping

import errormessage.ZalreZoMapper
import localization.holder.PasswordStrengthManager
import localization3.TextFormatter

/**
 * Bundles the text formatter, error mapper and password strength manager into one holder.
 */
class PasswordStrengthDependencies(
    val localizationManager: TextFormatter,
    val errorMapper: ZalreZoMapper,
    val passwordStrengthManager: PasswordStrengthManager
) {
    /** The text formatter, under the name the password-equals-username error reads it by. */
    val localizer: TextFormatter
        get() = localizationManager
}
