package settings.leagues

/**
 * The settings' league display screen (SettingsScreenType.LEAGUE_DISPLAY): the menu list of offer collapse states,
 * whose click hands its state on as the league type.
 */
internal typealias SettingsLeagueDisplayFragment = app.menu2.MenuListFragment
