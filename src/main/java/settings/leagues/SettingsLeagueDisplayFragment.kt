package settings.leagues

import androidx.fragment.app.Fragment

/** The settings' league display screen (SettingsScreenType.LEAGUE_DISPLAY). Built by the navigators; no file shows its views, so it has none. */
class SettingsLeagueDisplayFragment : Fragment()
