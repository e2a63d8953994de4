package app.theme4

import analytics.MenuAnalyticsEventLogger
import app.theme.ThemeChooserMapperInputModel
import com.norrivia.menu.theme.ThemePreferenceManager
import kotlinx.coroutines.flow.MutableStateFlow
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

    /** The three options, the selected theme's marked. */
    val state = MutableStateFlow(mapper.map(ThemeChooserMapperInputModel(themePreferenceManager.getSelectedThemeType())))

    fun handleAction(action: ThemeClicked) {
        themePreferenceManager.setSelectedThemeType(action.theme)
        state.value = mapper.map(ThemeChooserMapperInputModel(action.theme))
    }
}
