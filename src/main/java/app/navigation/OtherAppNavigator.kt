/*
 * Routes navigation requests aimed at the separate sport app in one of three ways: it opens the
 * store, sends a deep link into the installed sport app, or shows an in-app promo screen when that
 * app is missing. navigateTo first folds casino screen types onto sport screen types, then picks
 * the path. Deep link URIs are built from the screen type and, for detail screens, from a
 * DeepLinkData argument. A failed launch falls back to the sport app's launcher entry, and the
 * promo path records in PromoOverlayPreferenceManager that the sport-tab promo was shown. No
 * fragments are produced, so createFragment always fails.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.R
import app.analytics.ScreenVisitAnalyticsLogger
import app.common.ContentRouteHolder
import app.config.ConfigRepository
import com.norrivia.activity.single.SingleFragmentActivity
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.casino.navigation.model.CasinoOtherAppScreenType
import com.norrivia.core.link.JalvedorDeepLinkData
import com.norrivia.core.link.CompetitionDeepLinkData
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.link.EventDeepLinkData
import com.norrivia.core.link.TournamentDeepLinkData
import com.norrivia.core.link.appendQueryParam
import com.norrivia.core.model.AppType
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import com.norrivia.games.navigator.AppScreenType
import com.norrivia.games.navigator.SportAppScreenType
import com.norrivia.games.ui.promo.PromoOverlayPreferenceManager
import intents.putArgsData

class OtherAppNavigator(
    val context: Context,
    val environmentConfig: ContentRouteHolder,
    val promoOverlayPreferenceManager: PromoOverlayPreferenceManager,
    val storeManager: ConfigRepository,
    screenVisitAnalyticsLogger: ScreenVisitAnalyticsLogger,
) : BaseNavigationProvider(screenVisitAnalyticsLogger) {

    /**
     * Read once at construction from a string resource; it is the scheme of every deep link built
     * below and also gates the sport-tab promo.
     */
    private val deepLinkScheme: String = context.getString(2131951737)

    override fun navigateTo(activity: Activity?, fragmentScreen: ScreenType, args: Any?, modality: Modality) {
        var screenType: ScreenType = fragmentScreen

        // Casino callers reuse the sport routing: the only casino value, JALVEDOR, becomes
        // SportAppScreenType.JALVEDOR and then takes the deep link branch below.
        if (screenType is CasinoOtherAppScreenType) {
            screenType = when (screenType) {
                CasinoOtherAppScreenType.JALVEDOR -> SportAppScreenType.JALVEDOR
            }
        }

        // The store page is opened whether or not the sport app is installed.
        if (screenType == SportAppScreenType.STORE_PAGE) {
            storeManager.openStore(AppType.SPORT)
        } else if (isSportAppInstalled()) {
            // Null here means the screen type has no deep link, and then nothing is launched.
            val uriString = when {
                screenType == SportAppScreenType.DEFAULT -> {
                    "$deepLinkScheme://"
                }
                screenType == SportAppScreenType.TICKET_SCAN -> {
                    "$deepLinkScheme://tickets/scan"
                }
                screenType == SportAppScreenType.TICKET_LIST -> {
                    "$deepLinkScheme://tickets/list"
                }
                screenType == SportAppScreenType.SOCIAL_CHAT_INBOX -> {
                    "$deepLinkScheme://inbox"
                }
                screenType == SportAppScreenType.SOCIAL_NOTIFICATIONS -> {
                    "$deepLinkScheme://notifications"
                }
                // args goes through string interpolation, so a null argument yields user_id=null.
                screenType == SportAppScreenType.SOCIAL_PROFILE -> {
                    "$deepLinkScheme://friends/user?user_id=$args"
                }
                screenType == SportAppScreenType.MATCH_DETAILS
                        || screenType == SportAppScreenType.COMPETITION_DETAILS
                        || screenType == SportAppScreenType.TOURNAMENT_DETAILS
                        || screenType == SportAppScreenType.JALVEDOR -> {
                    // Detail screens need a DeepLinkData argument; any other argument type gives a
                    // null URI and no launch. A DeepLinkData subtype not matched below throws
                    // before any activity is started, and that exception is not caught in this
                    // method.
                    val deepLink = args as? DeepLinkData
                    deepLink
                        ?.let { data ->
                            Uri.Builder()
                                .scheme(deepLinkScheme)
                                .apply {
                                    when (data) {
                                        is EventDeepLinkData -> {
                                            authority("event")
                                            path(data.path.name.lowercase())
                                            appendQueryParam("id", data.axilisMatchId)
                                            appendQueryParam("platform_id", data.platformMatchId)
                                            appendQueryParam("sport_id", data.sportPlatformId)
                                            appendQueryParam("market_group_id", data.marketGroupId)
                                            appendQueryParam("action", data.action)
                                        }
                                        is TournamentDeepLinkData -> {
                                            authority("tournament")
                                            appendQueryParam("tournament_id", data.axilisTournamentId)
                                            appendQueryParam("axilisCategoryId", data.axilisCategoryId)
                                            appendQueryParam("sport_id", data.axilisSportId)
                                            appendQueryParam("market_group_id", data.outrightsInitialMarketGroupId)
                                            // Only OFFER and OUTRIGHTS map to a tab name; any
                                            // other value gives null, which is still passed to
                                            // appendQueryParam.
                                            val targetTabValue = when (data.targetTab) {
                                                TournamentDeepLinkData.TargetTab.OFFER -> "offer"
                                                TournamentDeepLinkData.TargetTab.OUTRIGHTS -> "outrights"
                                                else -> null
                                            }
                                            appendQueryParam("tournament_tab", targetTabValue)
                                        }
                                        is CompetitionDeepLinkData -> {
                                            authority("competition")
                                            appendQueryParam("competition_id", data.competitionBetRadarId)
                                            appendQueryParam("season_id", data.seasonBetRadarId)
                                            appendQueryParam("market_group_id", data.outrightsInitialMarketGroupId)
                                            val targetTabValue = when (data.targetTab) {
                                                CompetitionDeepLinkData.TargetTab.OFFER -> "offer"
                                                CompetitionDeepLinkData.TargetTab.OUTRIGHTS -> "outrights"
                                                else -> null
                                            }
                                            // Competition links reuse the tournament_tab key for
                                            // their tab value.
                                            appendQueryParam("tournament_tab", targetTabValue)
                                        }
                                        is JalvedorDeepLinkData -> {
                                            authority("jalvedor")
                                            appendQueryParam("stake", data.stake)
                                            data.bets.forEach { bet ->
                                                // Comma-separated bet entry with two empty fields in the middle
                                                val value = "${bet.first},,,${if (bet.second) "1" else "0"},${bet.fourth}"
                                                // Each bet adds its own bets[] parameter, so the key
                                                // repeats; a bet with first 123, second true and
                                                // fourth 2.5 gives bets[]=123,,,1,2.5 before URL
                                                // encoding.
                                                appendQueryParameter("bets[]", value)
                                            }
                                            // The system parameter is left out when the list is
                                            // empty; elements 2 and 3 give system=2,3.
                                            val systems = data.systems.takeIf { it.isNotEmpty() }
                                            systems?.also { systems ->
                                                appendQueryParameter(
                                                    "system",
                                                    systems.joinToString(separator = ",")
                                                )
                                            }
                                        }
                                        else -> {
                                            throw IllegalArgumentException("Deep link now supported here: $data")
                                        }
                                    }

                                }.build().toString()
                        }
                }
                else -> null
            }

            uriString?.also { uri ->
                val intent = Intent()
                // The intent carries only the URI as data, so the system picks the handler from
                // the URI's scheme and host.
                intent.data = Uri.parse(uri)

                // startActivity throws when no activity handles the URI; that failure is swallowed
                // and the fallback runs. A null activity does nothing and does not trigger the
                // fallback.
                runCatching {
                    activity?.startActivity(intent)
                }.onFailure {
                    // Fall back to simply launching the sport app
                    runCatching {
                        // The launch intent is null when the sport package has no launcher
                        // activity, and then nothing starts; errors from this second attempt are
                        // also swallowed.
                        activity?.packageManager
                            ?.getLaunchIntentForPackage("com.norrivia.sport")
                            ?.also { launchIntent ->
                                launchIntent.action = Intent.ACTION_MAIN
                                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)

                                activity?.startActivity(launchIntent)
                            }
                    }
                }
            }
        } else {
            // Without the sport app installed, the user is sent to the in-app promo path instead.
            showPromoOrOpenMibeTra(activity, screenType)
        }
    }

    override fun createFragment(fragmentScreen: ScreenType, args: Any?): Fragment {
        // Always throws IllegalStateException, because this navigator only starts activities.
        error("Fragment cannot be provided for other app navigation.")
    }

    /**
     * getPackageInfo throws when the package is not installed; runCatching turns that into null
     * and so into false.
     */
    fun isSportAppInstalled(): Boolean =
        runCatching { context.packageManager.getPackageInfo("com.norrivia.sport", 0) }.getOrNull() != null

    fun showPromoOrOpenMibeTra(activity: Activity?, screenType: ScreenType) {
        // Any screen other than the sport tab opens the promo every time. For the sport tab the
        // promo opens at most once per stored flag: only when the scheme is non-empty and the flag
        // is unset, and the flag is set before opening.
        if (screenType != AppScreenType.TAB_SPORT) {
            openMibeTra(activity)
        } else if (deepLinkScheme.isNotEmpty()
            && !promoOverlayPreferenceManager.isPromoOverlayShown) {
            promoOverlayPreferenceManager.isPromoOverlayShown = true

            openMibeTra(activity)
        }
    }

    /**
     * Starts SingleFragmentActivity hosting the SPORT_PROMO screen with a slide-up transition;
     * with a null activity nothing happens.
     */
    fun openMibeTra(activity: Activity?) {
        val args = SingleFragmentActivityArgsData(
            ScreenData(screenType = AppScreenType.SPORT_PROMO),
            false
        )

        activity?.run {
            val intent = Intent(this, SingleFragmentActivity::class.java)
            intent.putArgsData(args)
            startActivity(intent)
            // Called right after startActivity so the slide-up animations replace the default
            // transition for this launch.
            overridePendingTransition(
                R.anim.slide_up_enter,
                R.anim.slide_up_exit
            )
        }
    }
}
