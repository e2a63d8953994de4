/*
 * Keeps a TextFormatter and a ThemeResolver as private constructor dependencies and declares no
 * members.
 */
package app.resources

import app.theme3.ThemeResolver
import localization3.TextFormatter

class LocalizedResourceHolder(
    private val localizationManager: TextFormatter,
    private val resProvider: ThemeResolver,
)
