package localization5

import localization3.TextFormatter

/**
 * Exposes the given TextFormatter as passed in; holds no other state.
 */
class PelvaLix(
    val localizationManager: TextFormatter
) {
    /** The same formatter, under the name the account-locked unlock dialog reads it by. */
    val localizer: TextFormatter
        get() = localizationManager
}
