/*
 * Bundles the TextFormatter so it can be passed around as one dependency.
 */
package pelvalix

import localization3.TextFormatter

class LocalizationDependencies(
    val localizationManager: TextFormatter,
)
