/*
 * Turns a parsed deep link into the ScreenData that navigation opens. A `when` over the link's
 * concrete type picks a pair of screen type and argument object, and the pair is then wrapped in
 * ScreenData with the caller's back-stack flag. Any link type not listed maps to null, so the
 * caller gets no screen. The sport match, tournament, competition and Jalvedor links pass the link
 * object itself as the screen arguments. A plain URL link opens the in-app browser with `urlPath`
 * as its title.
 */
package app.navigation

import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.common.vertical.model.ProductVertical
import com.norrivia.casino.feature.deprecatedfreetoplay.model.FreeToPlayGameArgsData
import com.norrivia.casino.feature.freetoplay.model.FreeToPlayArgsData
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.casino.feature.showall.model.ShowAllArgsData
import com.norrivia.casino.feature.superprono.model.SuperPronoArgsData
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.link.AdventCalendarDeepLinkData
import com.norrivia.core.link.JalvedorDeepLinkData
import com.norrivia.core.link.BingoDeepLinkData
import com.norrivia.core.link.CasinoDeepLinkData
import com.norrivia.core.link.CompetitionDeepLinkData
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.link.DefaultDeepLinkData
import com.norrivia.core.link.DiceDeepLinkData
import com.norrivia.core.link.EventDeepLinkData
import com.norrivia.core.link.FreeToPlayGameDeepLinkData
import com.norrivia.core.link.GameDeepLinkData
import com.norrivia.core.link.JackpotFeedsHubLinkData
import com.norrivia.core.link.QuaveRaDeepLinkData
import com.norrivia.core.link.LottoDeepLinkData
import com.norrivia.core.link.PromoHubDeepLinkData
import com.norrivia.core.link.ReferFriendDeepLinkData
import com.norrivia.core.link.SuperBoxDeepLinkData
import com.norrivia.core.link.SuperPronoDeepLinkData
import com.norrivia.core.link.SuperSpinDeepLinkData
import com.norrivia.core.link.TicketDeepLinkData
import com.norrivia.core.link.TournamentDeepLinkData
import com.norrivia.core.link.UserProfileDeepLinkData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.core.navigation.ScreenData
import com.norrivia.games.navigator.AppScreenType
import com.norrivia.games.navigator.SportAppScreenType
import com.norrivia.user.feature.money.deposit.model.DepositArgsData
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import com.norrivia.user.feature.raf.model.RafEntrypoint
import com.norrivia.user.feature.raf.model.ReferFriendArgsData
import com.norrivia.user.navigation.BonusScreenType
import com.norrivia.user.navigation.UserScreenType

/**
 * Extension on any DeepLinkData. `urlPath` is used only as the browser title for
 * DefaultDeepLinkData, and `addToBackStack` is copied unchanged into the result.
 */
fun DeepLinkData.toScreenData(
    urlPath: String?,
    addToBackStack: Boolean
): ScreenData? {
    // Every branch yields a Pair of screen type and args, or null in the final else. The trailing
    // `?.let` destructures the pair into ScreenData, so a null branch makes the whole function
    // return null instead of building a ScreenData.
    return when (this) {
        is UserProfileDeepLinkData -> {
            // User profile links choose their screen by path, and only the deposit path carries
            // arguments.
            val data = when (this.path) {
                // The link's amount is passed through unchanged as the deposit screen's initial
                // amount.
                UserProfileDeepLinkData.Path.DEPOSIT -> UserScreenType.DEPOSIT to DepositArgsData(
                    initialDepositAmount = this.amount
                )
                // Identity verification, bonuses and privacy settings open without arguments. Any
                // other path value falls back to the account screen.
                UserProfileDeepLinkData.Path.IDENTITY_VERIFICATION -> UserScreenType.ID_VERIFICATION to null
                UserProfileDeepLinkData.Path.BONUSES -> BonusScreenType.BONUS_PAGER to null
                UserProfileDeepLinkData.Path.PRIVACY_SETTINGS -> UserScreenType.PRIVACY_SETTINGS to null
                else -> UserScreenType.ACCOUNT to null
            }
            // The pair itself is the value of this branch and goes on to the `?.let` below.
            data
        }
        is GameDeepLinkData -> {
            // Game links pick between a section list, the games tab, or launching one game.
            when (this.path) {
                // The section id becomes an empty string when it is missing. For example, a LIST
                // link with no section id yields ShowAllArgsData with "" as its first argument, ""
                // and null as the next two, and the HOME vertical.
                GameDeepLinkData.Path.LIST ->
                    CasinoScreenType.SHOW_ALL to ShowAllArgsData(
                        this.sectionId.orEmpty(),
                        "",
                        null,
                        ProductVertical.HOME
                    )
                // CASINO and APP paths both open the games tab. Every other path launches the game
                // by its external id, which becomes empty when missing. Real play is chosen only
                // when `isRealPlay` is exactly true, so a null flag launches in the other mode.
                GameDeepLinkData.Path.CASINO, GameDeepLinkData.Path.APP ->
                    AppScreenType.TAB_GAMES to null
                else ->
                    CasinoScreenType.LAUNCH_GAME to LaunchGameArgsData(
                        this.gameExternalId.orEmpty(),
                        null,
                        null,
                        this.isRealPlay == true,
                        LaunchGameType.GENERIC
                    )
            }
        }
        is QuaveRaDeepLinkData ->
            AppScreenType.TAB_LIVE_CASINO to null
        is LottoDeepLinkData ->
            AppScreenType.TAB_LOTTO to null
        is BingoDeepLinkData ->
            CasinoScreenType.BINGO_PAGER to null
        is CasinoDeepLinkData ->
            AppScreenType.TAB_GAMES to null
        is DiceDeepLinkData ->
            AppScreenType.TAB_DICE to null
        is DefaultDeepLinkData ->
            CoreUiScreenType.BROWSER to BrowserFragmentArgsData(
                url = this.url,
                title = urlPath
            )
        is FreeToPlayGameDeepLinkData ->
            CasinoScreenType.FREE_TO_PLAY_GAME to FreeToPlayArgsData(
                targetUrl = this.gameId,
                headers = this.config
            )
        is AdventCalendarDeepLinkData ->
            CasinoScreenType.ADVENT_CALENDAR to FreeToPlayGameArgsData(
                type = FreeToPlayGameArgsData.Type.ADVENT_CALENDAR
            )
        is SuperBoxDeepLinkData ->
            CasinoScreenType.SUPER_BOX to FreeToPlayGameArgsData(
                type = FreeToPlayGameArgsData.Type.SUPER_BOX
            )
        is SuperSpinDeepLinkData ->
            CasinoScreenType.SUPER_SPIN to FreeToPlayGameArgsData(
                type = FreeToPlayGameArgsData.Type.SUPER_SPIN
            )
        is SuperPronoDeepLinkData ->
            CasinoScreenType.SUPER_PRONO to SuperPronoArgsData(
                leagueCode = this.leagueCode
            )
        is TicketDeepLinkData ->
            AppScreenType.TAB_LOTTO to null
        is EventDeepLinkData ->
            SportAppScreenType.MATCH_DETAILS to this
        is TournamentDeepLinkData ->
            SportAppScreenType.TOURNAMENT_DETAILS to this
        is CompetitionDeepLinkData ->
            SportAppScreenType.COMPETITION_DETAILS to this
        is JalvedorDeepLinkData ->
            SportAppScreenType.JALVEDOR to this
        is PromoHubDeepLinkData ->
            BonusScreenType.BONUS_PAGER to PromotionsAndBonusesArgsData(
                pageType = when (this.pageType) {
                    // The link's own page-type enum is translated one-to-one into the promotions
                    // pager's enum. There is no else, so a new link constant fails to compile
                    // until it is mapped here.
                    PromoHubDeepLinkData.PromotionsAndBonusesPageType.AVAILABLE_PROMOTION ->
                        PromotionsAndBonusesPageType.AVAILABLE_PROMOTION
                    PromoHubDeepLinkData.PromotionsAndBonusesPageType.ACTIVE_PROMOTION ->
                        PromotionsAndBonusesPageType.ACTIVE_PROMOTION
                    PromoHubDeepLinkData.PromotionsAndBonusesPageType.BONUSES ->
                        PromotionsAndBonusesPageType.BONUSES
                    PromoHubDeepLinkData.PromotionsAndBonusesPageType.HISTORY ->
                        PromotionsAndBonusesPageType.HISTORY
                }
            )
        is JackpotFeedsHubLinkData ->
            CasinoScreenType.JACKPOT_HUB to null
        is ReferFriendDeepLinkData ->
            UserScreenType.REFER_FRIEND to ReferFriendArgsData(
                entrypoint = RafEntrypoint.BANNER
            )
        else -> null
    }?.let { (screenType, argsData) ->
        ScreenData(
            screenType = screenType,
            data = argsData,
            addToBackStack = addToBackStack
        )
    }
}
