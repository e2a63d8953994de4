package app.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import app.analytics.ScreenVisitAnalyticsLogger
import app.config.PromoRulesSource
import app.home.events.GameLaunchScreen
import app.mibetra.MibeTraFragment
import app.registration.adapter.RegistrationGsonAdapter
import com.norrivia.casino.navigation.model.CasinoAppScreenType
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.navigation.GamesAppScreenType
import com.norrivia.games.navigator.AppScreenType
import com.norrivia.games.navigator.SportAppScreenType
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.games.ui.main.model.MainActivityArgsData
import com.norrivia.games.ui.main.model.MainBottomNavigationItem
import com.norrivia.user.navigation.BonusAppScreenType
import com.norrivia.user.navigation.UserAppScreenType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ralteto.RalteToFragment

/**
 * Serves the main screen's own screen types: its bottom tabs, the home and sport promo screens, the napoleon hub
 * and external browser pages, and the in-app review request.
 */
class MainScreenNavigator(
    // Handed in by its Koin definition; no screen of this navigator reads it.
    promoIdGenerator: Any?,
    private val otherAppNavigator: OtherAppNavigator,
    // Handed in by its Koin definition; no screen of this navigator reads it.
    registrationGsonAdapter: RegistrationGsonAdapter,
    private val promoRulesSource: PromoRulesSource,
    screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger,
) : BaseNavigationProvider(screenVisitAnalyticsLogger) {

    override fun navigateTo(activity: Activity?, screenType: ScreenType, args: Any?, modality: Modality) {
        when (screenType) {
            AppScreenType.TAB_HOME, CasinoAppScreenType.HOME -> selectTab(activity, screenType, MainBottomNavigationItem.HOME)
            AppScreenType.TAB_GAMES, UserAppScreenType.GAMES_TAB, BonusAppScreenType.GAMES_TAB ->
                selectTab(activity, screenType, MainBottomNavigationItem.GAMES)
            AppScreenType.TAB_LIVE_CASINO -> selectTab(activity, screenType, MainBottomNavigationItem.LIVE_CASINO)
            AppScreenType.TAB_LOTTO -> selectTab(activity, screenType, MainBottomNavigationItem.LOTTO)
            AppScreenType.TAB_DICE -> selectTab(activity, screenType, MainBottomNavigationItem.DICE)

            // The sport tab hands off to the sport app; without it the sport promo shows once.
            AppScreenType.TAB_SPORT, UserAppScreenType.SPORTS_TAB, BonusAppScreenType.SPORTS_TAB ->
                if (otherAppNavigator.isSportAppInstalled()) {
                    otherAppNavigator.navigateTo(activity, SportAppScreenType.DEFAULT, args, modality)
                } else {
                    otherAppNavigator.showPromoOrOpenMibeTra(activity, AppScreenType.TAB_SPORT)
                }

            // The napoleon hub is a web page, opened outside the app.
            AppScreenType.TAB_NAPOLEON_HUB -> MainScope().launch {
                openInBrowser(activity, promoRulesSource.configFlow.first().napoleonHubUrl)
            }

            AppScreenType.EXTERNAL_BROWSER -> (args as? String)?.let { openInBrowser(activity, it) }

            // The Play in-app review is not part of this build, so the request opens nothing.
            GamesAppScreenType.IN_APP_REVIEW -> Unit

            else -> showFragment(activity, screenType, createFragment(screenType, args), modality)
        }
    }

    /**
     * HOME is the games home screen; SPORT_STORE (the sport tab's root) is the sport-app lander, SPORT_PROMO the sport
     * promo screen.
     */
    override fun createFragment(screen: ScreenType, args: Any?): Fragment = when (screen) {
        AppScreenType.HOME -> GameLaunchScreen()
        AppScreenType.SPORT_STORE -> RalteToFragment()
        AppScreenType.SPORT_PROMO -> MibeTraFragment()
        else -> error("Navigation for $screen is not provided.")
    }

    /**
     * On the main screen the tab is selected in place; elsewhere the main screen is started with the tab type, which
     * it navigates to again once created.
     */
    private fun selectTab(activity: Activity?, screenType: ScreenType, item: MainBottomNavigationItem) {
        if (activity is MainActivity) {
            activity.selectNavigationItem(item)
        } else if (activity != null) {
            activity.startActivity(MainActivity.createActivityIntent(activity, MainActivityArgsData(ScreenData(screenType))))
        }
    }
}
