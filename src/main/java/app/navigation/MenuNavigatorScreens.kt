/*
 * Builds fragments for menu, settings and help screen types and tags each one with an analytics
 * screen name. `navigateTo` works in three stages. First, settings entries that
 * `settingsNavigator` maps to a user screen are handed to the activity's own navigation provider.
 * Next, UserMenuScreenType values are translated into menu or settings types. Finally, the
 * resulting fragment is created and shown. Help screens open either a wiki fragment or a browser
 * fragment, depending on a feature check on `helpNavigator`. In both cases the country's list of
 * URLs to open externally is copied into the browser args first.
 */
package app.navigation

import fragmentargs.withArgs

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.menu.help.navigation.HelpScreenType
import com.norrivia.menu.navigation.MenuDialogScreenType
import com.norrivia.menu.navigation.MenuScreenType
import com.norrivia.menu.settings.navigation.SettingsScreenType
import com.norrivia.menu.settings.sports.models.SettingsNotificationsSportArgsData
import com.norrivia.user.navigation.UserMenuScreenType
import com.norrivia.wiki.feature.model.WikiArgsData
import app.wiki.navigation.WikiNavigator
import app.common.CountryConfig
import app.theme4.ThemeChooserFragment
import app.menu.MenuFragment
import menu.MenuListFragment
import menu.help.HelpFragment
import menu.navigation.MenuNavigator
import settings.notifications.SettingsNotificationsFragment
import settings.leagues.SettingsLeagueDisplayFragment
import app.menu3.MenuListFragment as SettingsNotificationsSocialFragment
import settings.navigation.SettingsNavigator
import notifications.sports.settings.SettingsNotificationsSportFragment
import notifications.matches.NotificationsMatchesFragment
import app.clicklisteners.SettingsUsageStatisticsFragment
import settings.betslip.SettingsJalvedorFragment
import app.dispatch3.DebugToolsFragment
import app.browser.BrowserFragment
import notifications2.NotificationsFragment
import app.notifications4.NotificationsPageFragment
import notifications7.NotificationsPagerFragment
import app.favorites.ui.FavoritesPageFragment
import favoritecompetitions.FavoritesCompetitionsFragment
import app.wiki.CouponScope
import wiki.mapper.toWikiArgs
import analytics.MenuAnalyticsEventLogger
import app.analytics.ScreenVisitAnalyticsLogger
import app.mappers.NavigationProvider

/**
 * `settingsNavigator` decides which settings entries become user screens. `helpNavigator` chooses
 * wiki or browser for help pages, and `countryConfig` supplies the list of URLs to open
 * externally.
 */
class MenuNavigatorScreens(
    private val menuNavigator: MenuNavigator,
    private val settingsNavigator: SettingsNavigator,
    private val helpNavigator: WikiNavigator,
    private val analyticsEventLogger: MenuAnalyticsEventLogger,
    screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger,
    private val countryConfig: CountryConfig
) : BaseNavigationProvider(screenVisitAnalyticsLogger) {

    /**
     * The screen type is matched first by its family and then by constant. An unlisted constant in
     * a family, or any other family, throws IllegalArgumentException, so no fragment is returned
     * for it.
     */
    override fun createFragment(screenType: ScreenType, argsData: Any?): Fragment {
        val fragment = when (screenType) {
            is MenuScreenType, is MenuDialogScreenType -> when (screenType) {
                MenuScreenType.SETTINGS ->
                    MenuListFragment()
                MenuScreenType.HELP ->
                    HelpFragment()
                MenuScreenType.NOTIFICATIONS ->
                    NotificationsFragment()
                MenuScreenType.NOTIFICATIONS_MATCHES ->
                    NotificationsMatchesFragment()
                MenuScreenType.NOTIFICATIONS_FAVOURITES ->
                    NotificationsPageFragment()
                // FAVORITES opens the pager fragment, while the teams and competitions entries
                // open single pages.
                MenuScreenType.FAVORITES ->
                    NotificationsPagerFragment()
                MenuScreenType.FAVORITES_TEAMS ->
                    FavoritesPageFragment()
                MenuScreenType.FAVORITES_COMPETITIONS ->
                    FavoritesCompetitionsFragment()
                else -> throw IllegalArgumentException("Navigation for $screenType is not provided.")
            }
            is SettingsScreenType -> when (screenType) {
                SettingsScreenType.THEME_CHOOSER ->
                    ThemeChooserFragment()
                SettingsScreenType.LANGUAGE ->
                    MenuFragment()
                SettingsScreenType.LEAGUE_DISPLAY ->
                    SettingsLeagueDisplayFragment()
                SettingsScreenType.NOTIFICATIONS ->
                    SettingsNotificationsFragment()
                SettingsScreenType.NOTIFICATIONS_SPORT -> {
                    // NOTIFICATIONS_SPORT is the only settings screen that reads `argsData`.
                    // Callers must pass SettingsNotificationsSportArgsData, because anything else,
                    // null included, makes this cast throw.
                    val sportArgsData = argsData as SettingsNotificationsSportArgsData
                    // `withArgs` attaches the sport args to the new fragment before it is
                    // returned.
                    SettingsNotificationsSportFragment().also { it.withArgs(sportArgsData) }
                }
                SettingsScreenType.NOTIFICATIONS_FRIENDS ->
                    SettingsNotificationsSocialFragment()
                SettingsScreenType.STATISTICS ->
                    SettingsUsageStatisticsFragment()
                SettingsScreenType.JALVEDOR ->
                    SettingsJalvedorFragment()
                SettingsScreenType.DEBUG_TOOLS ->
                    DebugToolsFragment()
                else -> throw IllegalArgumentException("Unknown settings screen type")
            }
            is HelpScreenType -> {
                // A local copy is used so the caller's args object is left untouched. A missing
                // country override is replaced with an empty value, so the copy never carries null
                // there.
                var helpArgsData = argsData
                if (helpArgsData is BrowserFragmentArgsData) {
                    helpArgsData = helpArgsData.copy(overrideUrlsToOpenExternally = countryConfig.externalBrowserUrlsOverride.orEmpty())
                }
                // Help screens require BrowserFragmentArgsData. Any other args, including null,
                // make this cast throw. The country's list of URLs to open externally is copied in first.
                val browserArgs = helpArgsData as BrowserFragmentArgsData
                // With the KMP wiki enabled, help pages open in the wiki screen.
                val actual: Parcelable = if (helpNavigator.isKmpWikiEnabledUseCase()) {
                    // The browser args are converted to WikiArgsData, which then selects the wiki
                    // branch below.
                    browserArgs.toWikiArgs()
                } else {
                    browserArgs
                }
                // `actual` is typed Parcelable, so the `when` must dispatch on its runtime type to
                // choose the fragment.
                when (actual) {
                    is WikiArgsData -> CouponScope().also { wikiFragment ->
                        wikiFragment.withArgs(actual)
                        // The screen name is added after `withArgs` so it lands in the arguments
                        // bundle already attached. If the fragment has no arguments, the put is
                        // skipped.
                        actual.screenName?.let { wikiFragment.arguments?.putString("screen_name", it) }
                    }
                    is BrowserFragmentArgsData -> BrowserFragment().also { browserFragment ->
                        browserFragment.withArgs(actual)
                        // The browser path uses `screenVisitName` under the same "screen_name" key
                        // that the wiki path uses.
                        actual.screenVisitName?.let { browserFragment.arguments?.putString("screen_name", it) }
                    }
                    else -> throw IllegalArgumentException("Unknown args data type: $actual")
                }
            }
            else -> throw IllegalArgumentException("Screen type not provided.")
        }
        // Names are looked up from the requested screen type, not from the fragment. Types not
        // listed, such as THEME_CHOOSER, DEBUG_TOOLS, FAVORITES or NOTIFICATIONS, get a null name.
        setAnalyticsName(
            fragment,
            when (screenType) {
                MenuScreenType.SETTINGS -> "settings"
                MenuScreenType.HELP -> "help_main_screen"
                MenuScreenType.NOTIFICATIONS_FAVOURITES -> "notifications_favorites"
                MenuScreenType.NOTIFICATIONS_MATCHES -> "notifications_matches"
                MenuScreenType.FAVORITES_TEAMS -> "favorite_teams"
                MenuScreenType.FAVORITES_COMPETITIONS -> "favorite_competitions"
                SettingsScreenType.LEAGUE_DISPLAY -> "settings_league_display"
                SettingsScreenType.NOTIFICATIONS -> "settings_notifications"
                SettingsScreenType.NOTIFICATIONS_FRIENDS -> "settings_notifications_social"
                SettingsScreenType.JALVEDOR -> "settings_jalvedor"
                SettingsScreenType.STATISTICS -> "settings_statistics"
                SettingsScreenType.LANGUAGE -> "language_switch"
                HelpScreenType.ABOUT_US -> "help_about_us"
                HelpScreenType.BETSHOPS -> "help_shop_locations"
                HelpScreenType.CONTACT_US -> "help_contact_us"
                HelpScreenType.FAQ -> "help_faq"
                HelpScreenType.JOBS -> "help_jobs"
                HelpScreenType.PAYMENT_METHODS -> "help_payment_methods"
                HelpScreenType.PRIVACY_POLICY -> "help_privacy_policy"
                HelpScreenType.RESPONSIBLE_GAMBLING -> "help_responsible_gaming"
                HelpScreenType.RULES -> "help_regulations"
                HelpScreenType.SUPER_BONUS -> "help_super_bonus"
                HelpScreenType.TERMS_AND_CONDITIONS -> "help_terms_and_conditions"
                // LICENSE_INFORMATION is the one help type whose name has no "help_" prefix.
                HelpScreenType.LICENSE_INFORMATION -> "license"
                else -> null
            }
        )
        return fragment
    }

    /**
     * User-screen redirects are checked before the menu translation, so they take priority over
     * building a menu fragment.
     */
    override fun navigateTo(
        activity: Activity?,
        screenType: ScreenType,
        argsData: Any?,
        modality: Modality
    ) {
        // Settings rows that open account screens go on, under their user type, through the activity's navigator.
        settingsNavigator.userScreen(screenType)?.let {
            (activity as? NavigationProvider)?.provideNavigationProvider()?.navigate(activity, it, null, modality)
            // The return happens even when the activity is not a NavigationProvider. In that case
            // nothing is shown at all.
            return
        }
        // UserMenuScreenType values are rewritten to menu or settings types, and their args are
        // dropped as null.
        val (actualScreenType, actualArgsData) = if (screenType is UserMenuScreenType) {
            when (screenType) {
                // There is no else here, so the three constants cover the type, and a new constant
                // fails to compile until it is mapped.
                UserMenuScreenType.SETTINGS -> MenuScreenType.SETTINGS to null
                UserMenuScreenType.HELP -> MenuScreenType.HELP to null
                UserMenuScreenType.LANGUAGE_CHOOSER -> SettingsScreenType.LANGUAGE to null
            }
        } else {
            // All other screen types and their args pass through unchanged.
            screenType to argsData
        }
        // The translated type drives both fragment choice and analytics. For example,
        // LANGUAGE_CHOOSER becomes SettingsScreenType.LANGUAGE, which builds MenuFragment named
        // "language_switch".
        val fragment = createFragment(actualScreenType, actualArgsData)
        // `showFragment` receives the translated type, not the one the caller passed.
        showFragment(activity, actualScreenType, fragment, modality)
    }
}
