/*
 * Routes casino, bingo, jackpot, search and free-to-play navigation requests to fragments.
 * navigateTo takes CasinoScreenType and CasinoDialogScreenType as they are, turns
 * LottoCasinoScreenType.SEARCH into the casino search dialog with fresh SearchArgsData, and
 * rejects every other type. Game-launch and free-to-play style screens go through openScreen with
 * a deferred fragment factory, and the rest go through showFragment with a fragment built at once.
 * createFragment casts the args to the type each screen needs, attaches them to the new fragment,
 * and sets an analytics name for a fixed set of screens.
 */
package app.navigation

import android.app.Activity
import fragmentargs.withArgs
import androidx.fragment.app.Fragment
import app.analytics.ScreenVisitAnalyticsLogger
import casino.analytics.tracking.GamingClickTracker
import app.browser.ui.BrowserFragment
import app.casino.feature.CasinoFragment
import app.casino.navigation.CasinoFeatureNavigator
import app.contract.PrisatiaHubFragment
import ha.FreeToPlayFragment
import app.dice.DiceFragment
import app.dispatch.JackpotDetailsScreen
import app.freetoplay.FreeToPlayGameFragment
import app.launch.bridge.LaunchGameFragment
import app.ui2.BingoFragment
import bingo.list.BingoListFragment
import casino.bottomnotification.NapoleonBottomNotificationFragment
import gamedetails.viewmodel.ScanProvider
import quavera.QuaveRaScreen
import search.SearchFragment
import showall.CasinoFragment as ShowAllCasinoFragment
import com.norrivia.casino.domain.bottomnavigation.model.NapoleonBottomNotificationArgsData
import com.norrivia.casino.feature.bingo.list.model.BingoListArgsData
import com.norrivia.casino.feature.casino.model.CasinoArgsData
import com.norrivia.casino.feature.deprecatedfreetoplay.model.FreeToPlayGameArgsData
import com.norrivia.casino.feature.freetoplay.model.FreeToPlayArgsData
import com.norrivia.casino.feature.gamedetails.model.GameDetailsArgsData
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsArgsData
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.casino.feature.search.model.SearchArgsData
import com.norrivia.casino.feature.showall.model.ShowAllArgsData
import com.norrivia.casino.feature.superprono.model.SuperPronoArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.lotto.navigation.model.LottoCasinoScreenType

/**
 * Casino-area navigation provider that forwards screen-visit logging to BaseNavigationProvider.
 */
class CasinoNavigator(
    private val casinoNavigator: CasinoFeatureNavigator,
    private val analyticsEventLogger: GamingClickTracker,
    screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger,
) : BaseNavigationProvider(screenVisitAnalyticsLogger) {

    override fun navigateTo(activity: Activity?, screen: ScreenType, screenArgsData: Any?, modality: Modality) {
        // Lotto search drops whatever args were passed and always opens with a default
        // SearchArgsData(); every other screen keeps its own args.
        val actualArgsData = when (screen) {
            LottoCasinoScreenType.SEARCH -> SearchArgsData()
            else -> screenArgsData
        }
        // Any LottoCasinoScreenType other than SEARCH, and any screen type from another feature,
        // throws IllegalArgumentException before anything is shown.
        val destinationScreen = when (screen) {
            is CasinoScreenType, is CasinoDialogScreenType -> screen
            is LottoCasinoScreenType -> when (screen) {
                LottoCasinoScreenType.SEARCH -> CasinoDialogScreenType.SEARCH
                else -> throw IllegalArgumentException("Unknown screen type: $screen")
            }

            else -> throw IllegalArgumentException("Unknown screen type: $screen")
        }
        // For the openScreen group the factory passes screenArgsData, which equals actualArgsData
        // for these screens because only Lotto search swaps the args. closeOnReturn is true for
        // all six of them.
        when (destinationScreen) {
            // These screens are opened through the base flow with a deferred fragment factory.
            CasinoScreenType.LAUNCH_GAME, CasinoScreenType.FREE_TO_PLAY_GAME,
            CasinoScreenType.SUPER_SPIN, CasinoScreenType.SUPER_BOX,
            CasinoScreenType.SUPER_PRONO, CasinoScreenType.ADVENT_CALENDAR,
                -> openScreen(
                activity = activity,
                screen = destinationScreen,
                args = actualArgsData,
                closeOnReturn = true,
                fragmentProvider = { createFragment(destinationScreen, screenArgsData) },
            )

            // Search is always shown modally, whatever modality the caller asked for, while the
            // else branch keeps the caller's modality.
            CasinoDialogScreenType.SEARCH -> {
                showFragment(
                    fragmentActivity = activity,
                    screen = CasinoDialogScreenType.SEARCH,
                    fragment = createFragment(CasinoDialogScreenType.SEARCH, actualArgsData),
                    modality = Modality.MODAL,
                )
            }

            else -> {
                showFragment(
                    fragmentActivity = activity,
                    screen = destinationScreen,
                    fragment = createFragment(destinationScreen, actualArgsData),
                    modality = modality,
                )
            }
        }
    }

    /**
     * Each branch that needs args casts them with as, so null or wrong-typed args throw at
     * creation; screens without args ignore them. Unknown screens throw IllegalArgumentException.
     */
    override fun createFragment(screen: ScreenType, screenArgsData: Any?): Fragment {
        val fragment: Fragment = when {
            screen == CasinoScreenType.GAMES -> {
                val data = screenArgsData as CasinoArgsData
                CasinoFragment().withArgs(data)
            }

            screen == CasinoScreenType.LIVE_CASINO -> {
                QuaveRaScreen()
            }

            screen == CasinoScreenType.DICE -> {
                DiceFragment()
            }

            screen == CasinoScreenType.SHOW_ALL -> {
                val data = screenArgsData as ShowAllArgsData
                ShowAllCasinoFragment().withArgs(data)
            }

            screen == CasinoDialogScreenType.SEARCH -> {
                val data = screenArgsData as SearchArgsData
                SearchFragment().withArgs(data)
            }

            // Builds the same SearchFragment as the search dialog, but this screen gets no
            // analytics name below.
            screen == CasinoScreenType.TEST_GAMES_SEARCH -> {
                val data = screenArgsData as SearchArgsData
                SearchFragment().withArgs(data)
            }

            screen == CasinoScreenType.LAUNCH_GAME -> {
                val data = screenArgsData as LaunchGameArgsData
                LaunchGameFragment().withArgs(data)
            }

            screen == CasinoScreenType.BINGO_PAGER -> {
                BingoFragment()
            }

            screen == CasinoScreenType.BINGO_LIST -> {
                val data = screenArgsData as BingoListArgsData
                BingoListFragment().withArgs(data)
            }

            screen == CasinoDialogScreenType.GAME_DETAILS -> {
                val data = screenArgsData as GameDetailsArgsData
                ScanProvider().withArgs(data)
            }

            screen == CasinoScreenType.JACKPOT_HUB -> {
                PrisatiaHubFragment()
            }

            screen == CasinoScreenType.JACKPOT_DETAILS -> {
                val data = screenArgsData as JackpotDetailsArgsData
                JackpotDetailsScreen().withArgs(data)
            }

            // Mind the pairing: FREE_TO_PLAY_GAME takes FreeToPlayArgsData with
            // FreeToPlayGameFragment, while SUPER_BOX, SUPER_SPIN and ADVENT_CALENDAR below take
            // FreeToPlayGameArgsData with FreeToPlayFragment. Mixing them up makes the cast throw.
            screen == CasinoScreenType.FREE_TO_PLAY_GAME -> {
                val data = screenArgsData as FreeToPlayArgsData
                FreeToPlayGameFragment().withArgs(data)
            }

            // SUPER_PRONO is shown in BrowserFragment, which receives the SuperPronoArgsData.
            screen == CasinoScreenType.SUPER_PRONO -> {
                val data = screenArgsData as SuperPronoArgsData
                BrowserFragment().withArgs(data)
            }

            screen == CasinoScreenType.SUPER_BOX || screen == CasinoScreenType.SUPER_SPIN
                    || screen == CasinoScreenType.ADVENT_CALENDAR -> {
                val data = screenArgsData as FreeToPlayGameArgsData
                FreeToPlayFragment().withArgs(data)
            }

            else -> {
                // The bottom notification is matched inside else rather than as its own branch,
                // but it needs NapoleonBottomNotificationArgsData in the same way.
                if (screen == CasinoDialogScreenType.NAPOLEON_BOTTOM_NOTIFICATION) {
                    val data = screenArgsData as NapoleonBottomNotificationArgsData
                    NapoleonBottomNotificationFragment().withArgs(data)
                } else {
                    throw IllegalArgumentException("Navigation for $screen is not provided.")
                }
            }
        }

        // Only the nine listed screens get a name. TEST_GAMES_SEARCH, BINGO_LIST, JACKPOT_DETAILS,
        // FREE_TO_PLAY_GAME, SUPER_PRONO, SUPER_BOX, SUPER_SPIN, ADVENT_CALENDAR and the bottom
        // notification all pass null.
        setAnalyticsName(
            fragment = fragment,
            analyticsName = when {
                screen == CasinoDialogScreenType.SEARCH -> "search"
                screen == CasinoDialogScreenType.GAME_DETAILS -> "game_details"
                screen == CasinoScreenType.LAUNCH_GAME -> "gameplay"
                screen == CasinoScreenType.SHOW_ALL -> "expanded_games_list"
                screen == CasinoScreenType.BINGO_PAGER -> "bingo"
                screen == CasinoScreenType.LIVE_CASINO -> "live_casino"
                screen == CasinoScreenType.GAMES -> "casino"
                screen == CasinoScreenType.DICE -> "dice"
                screen == CasinoScreenType.JACKPOT_HUB -> "jackpot_hub"
                else -> null
            },
        )
        return fragment
    }
}
