/*
 * Extends BaseUiMapper with the formatter and the constant 1, and also keeps a theme provider.
 */
package app.wiki

import localization3.TextFormatter

import base.list.BaseUiMapper

import app.theme.ThemeProvider

class ThemedLocalizationProvider(
    localizationManager: TextFormatter,
    val themeProvider: ThemeProvider
) : BaseUiMapper(localizationManager, 1)
