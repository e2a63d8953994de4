/*
 * Exercises the toScreenData mapping from deep-link data to screen data. Each link kind picks a
 * screen type from the casino, user, bonus or app-tab sets and, where the screen needs one, an
 * argument object built from the link's fields. The addToBackStack flag is passed through to the
 * result. A link kind with no mapping yields null, which is why the other cases unwrap with !!.
 */
package navigation

import app.navigation.toScreenData
import com.norrivia.casino.feature.common.game.model.LaunchGameType
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.core.link.GameDeepLinkData
import com.norrivia.core.link.PromoHubDeepLinkData
import com.norrivia.core.link.UnknownDeepLinkData
import com.norrivia.core.link.UserProfileDeepLinkData
import com.norrivia.games.navigator.AppScreenType
import com.norrivia.user.feature.money.deposit.model.DepositArgsData
import com.norrivia.user.feature.promotion.model.PromotionsAndBonusesArgsData
import com.norrivia.user.feature.promotion.pager.model.PromotionsAndBonusesPageType
import com.norrivia.user.navigation.BonusScreenType
import com.norrivia.user.navigation.UserScreenType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class DeepLinkScreenMapperTest {

    @Test
    fun promoHubLinkOpensBonusPagerOnItsPage() {
        // The promo hub's own page enum is mapped to the bonus pager's page enum entry of the same
        // name.
        val screen = PromoHubDeepLinkData(PromoHubDeepLinkData.PromotionsAndBonusesPageType.ACTIVE_PROMOTION)
            .toScreenData(urlPath = null, addToBackStack = false)!!

        assertEquals(BonusScreenType.BONUS_PAGER, screen.screenType)
        assertEquals(PromotionsAndBonusesArgsData(PromotionsAndBonusesPageType.ACTIVE_PROMOTION), screen.data)
        assertFalse(screen.addToBackStack)
    }

    @Test
    fun gameLinkWithoutPathLaunchesTheGameInDemoWhenRealPlayIsUnknown() {
        val screen = GameDeepLinkData(path = null, gameExternalId = null, isRealPlay = null)
            .toScreenData(urlPath = null, addToBackStack = true)!!

        assertEquals(CasinoScreenType.LAUNCH_GAME, screen.screenType)
        // The expected arguments are an empty string, two nulls, false and GENERIC: the null
        // isRealPlay becomes false, which the test name reads as demo play.
        assertEquals(LaunchGameArgsData("", null, null, false, LaunchGameType.GENERIC), screen.data)
    }

    @Test
    fun casinoGamePathOpensTheGamesTab() {
        val screen = GameDeepLinkData(path = GameDeepLinkData.Path.CASINO).toScreenData(null, true)!!

        assertEquals(AppScreenType.TAB_GAMES, screen.screenType)
        assertNull(screen.data)
    }

    @Test
    fun depositLinkPrefillsTheAmountAndUnknownProfilePathOpensAccount() {
        val deposit = UserProfileDeepLinkData(UserProfileDeepLinkData.Path.DEPOSIT, amount = 25.0).toScreenData(null, true)!!
        // A null path falls through to the account screen, while the deposit path carries its
        // amount into DepositArgsData.
        val other = UserProfileDeepLinkData(path = null).toScreenData(null, true)!!

        assertEquals(UserScreenType.DEPOSIT, deposit.screenType)
        assertEquals(DepositArgsData(25.0), deposit.data)
        assertEquals(UserScreenType.ACCOUNT, other.screenType)
    }

    @Test
    fun unhandledLinkGivesNoScreen() {
        assertNull(UnknownDeepLinkData.toScreenData(null, true))
    }
}
