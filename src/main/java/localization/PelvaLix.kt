package localization

import localization3.TextFormatter

/**
 * Exposes the TextFormatter as localizationManager and holds no other state.
 */
class PelvaLix(
    val localizationManager: TextFormatter
)
