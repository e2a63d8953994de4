/*
 * Builds the theme chooser screen's state from the current theme: a formatted title and one item
 * per theme option. Each option's label is looked up by key through the formatter, and an option
 * is marked selected when its type equals the current theme.
 */
package themechoosermapping

import app.theme.ThemeChooserItemUiState
import app.theme.ThemeChooserMapperInputModel
import app.theme.ThemeChooserScreenUiStateWrapper
import com.norrivia.core.theme.ThemeChooserType
import localization3.TextFormatter

/** The theme chooser's screen state: the three options, the current theme's marked selected (app.di2.DefinitionFactory 13's mapper). */
class ThemeChooserMapper(private val formatter: TextFormatter) {

    /**
     * The order is fixed: light, then dark, then system.
     */
    fun map(input: ThemeChooserMapperInputModel) = ThemeChooserScreenUiStateWrapper(
        formatter.formatSpannable("label_theme_settings_title"),
        item(ThemeChooserType.LIGHT, "label_theme_settings_title.light", input),
        item(ThemeChooserType.DARK, "label_theme_settings_title.dark", input),
        item(ThemeChooserType.SYSTEM, "label_theme_settings_title.system", input),
    )

    /**
     * The first argument is always 0, and selection is an equality check against
     * input.currentTheme.
     */
    private fun item(type: ThemeChooserType, key: String, input: ThemeChooserMapperInputModel) =
        ThemeChooserItemUiState(0, formatter.formatSpannable(key), input.currentTheme == type)
}
