/*
 * Wraps an untyped list of items for the language selector's UI state.
 */
package settings.language

data class SettingsLanguageSelectorUiStateWrapper(
    val items: List<Any>,
)
