/*
 * Holds a theme resolver exposed as a plain JVM field and a mutable state value starting at 0.
 */
package app.bonus.card

import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter

internal class StateResourceFormatter(
    localizationManager: TextFormatter, @JvmField val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager = localizationManager) {
    /**
     * Mutable and starting at 0; nothing here reads or changes it.
     */
    var state: Int = 0
}
