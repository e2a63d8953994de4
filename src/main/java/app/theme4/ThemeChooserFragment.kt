package app.theme4

import app.ui5.BaseFragment2
import themechooser.ThemeChooserNavigator

/** The settings' theme chooser screen (SettingsScreenType.THEME_CHOOSER); its Koin scope is registered in app.koin.ModuleSetupLambda. Built by the navigators; no file shows its views, so it has none. */
class ThemeChooserFragment : BaseFragment2() {

    /** The scope's view model, registered under this type (ModuleSetupLambda 29); clicks reach it through DelegatingClickListener. */
    val presenter: ThemeChooserNavigator by lazy { scope.get() }
}
