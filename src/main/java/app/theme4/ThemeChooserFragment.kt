package app.theme4

import androidx.fragment.app.Fragment

/** The settings' theme chooser screen (SettingsScreenType.THEME_CHOOSER); its Koin scope is registered in app.koin.ModuleSetupLambda. Built by the navigators; no file shows its views, so it has none. */
class ThemeChooserFragment : Fragment()
