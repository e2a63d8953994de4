package app.theme4

import analytics.MenuAnalyticsEventLogger
import com.norrivia.menu.theme.ThemePreferenceManager
import menuinteractors.ThemeInteractor
import themechooser.ThemeChooserNavigator
import themechoosermapping.ThemeChooserMapper

/** The theme chooser screen's view model (Koin: app.di2.DefinitionFactory 13); a clicked theme is saved as the selected one. */
class ThemeChooserViewModel(
    val mapper: ThemeChooserMapper,
    val interactor: ThemeInteractor,
    val themePreferenceManager: ThemePreferenceManager,
    val analyticsEventLogger: MenuAnalyticsEventLogger,
) : ThemeChooserNavigator {

    fun handleAction(action: ThemeClicked) {
        themePreferenceManager.setSelectedThemeType(action.theme)
    }
}
