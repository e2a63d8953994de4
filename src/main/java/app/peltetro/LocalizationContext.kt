/*
 * Bundles a TextFormatter and a ThemeResolver as read-only constructor properties.
 */
package app.peltetro

import app.theme3.ThemeResolver
import localization3.TextFormatter

class LocalizationContext(
    val localizationManager: TextFormatter,
    val resProvider: ThemeResolver
)
