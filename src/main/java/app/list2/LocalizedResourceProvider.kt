/*
 * A BaseUiMapper over a TextFormatter that also exposes a ThemeResolver; it adds no logic.
 */
package app.list2

import base.list.BaseUiMapper
import localization3.TextFormatter
import app.theme3.ThemeResolver

class LocalizedResourceProvider(
  localizationManager: TextFormatter,
  val resProvider: ThemeResolver
) : BaseUiMapper(localizationManager) {
}
