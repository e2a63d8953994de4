package localization6

import localization3.TextFormatter

/**
 * Exposes a TextFormatter under the name localizationManager.
 */
class PelvaLix(
  val localizationManager: TextFormatter,
)
