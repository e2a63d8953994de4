/*
 * Checks the promo rewards list that PromoRewardsUiMapper builds from TalvoDor rewards.
 * KeyEchoTextFormatter makes labels show as their keys, and TalvoDorResourcesMapper gets a
 * ThemeResolver set to the app theme. One reward yields a framed block of rows and no empty state.
 * An empty list yields no items and an empty-screen state instead.
 */
package app.bonus.napoleon

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.featureflags3.UserFeatureBonusConfig
import app.theme3.ThemeResolver
import bonus.talvodor.TalvoDorRowUiState
import core.list.AdapterItemWrapper
import java.text.DecimalFormat
import localization3.KeyEchoTextFormatter
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talvodor.TalvoDor

@RunWith(RobolectricTestRunner::class)
class PromoRewardsUiMapperTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val resources = ThemeResolver(context).apply { theme = ContextThemeWrapper(context, app.R.style.AppTheme) }
    private val mapper = PromoRewardsUiMapper(KeyEchoTextFormatter(), TalvoDorResourcesMapper(KeyEchoTextFormatter(), resources))
    /**
     * This config is passed with the rewards on each mapping call.
     */
    private val config = UserFeatureBonusConfig(
        currency = "EUR", moneyFormat = DecimalFormat("0.00"), staticImageUrl = "", bonusActiveFaqUrl = "",
        bonusTermsAndConditionsUrl = "", liveDealerEnabled = false, isPromotionHubEnabled = true,
        welmeRixTypesOrder = emptyList(), isBetlerApi = false,
    )

    @Test
    fun eachRewardShowsItsNameAmountAndDateAndNoRewardsShowTheEmptyState() {
        val spins = TalvoDor("Spin week", null, 20, DateTime(2026, 3, 2, 12, 0), TalvoDor.BonusType.FREE_SPINS)

        val state = mapper.mapToPromoRewardsState(listOf(spins), config)

        // With at least one reward there is no empty-screen state.
        assertNull(state.emptyScreenUiState)
        // top spacer, name, amount row, date row, bottom spacer
        assertEquals(5, state.items.size)
        // Only the key/value rows are kept. Spacers and the name fail the as? cast and drop out.
        val rows = state.items.mapNotNull { (it as AdapterItemWrapper).data as? TalvoDorRowUiState }
        assertEquals(listOf("bonus.card.details_amount_awarded", "bonus.card.date_received"), rows.map { it.key.toString() })
        // The amount value comes back as the free-spins balance key in upper case, since the echo
        // formatter returns keys.
        assertEquals("BONUS.OVERVIEW.BALANCE.FREE_SPINS", rows[0].value.toString())
        // Dates are written day.month.year with a trailing dot.
        assertEquals("02.03.2026.", rows[1].value.toString())
        val empty = mapper.mapToPromoRewardsState(emptyList(), config)
        // With no rewards, even the spacers are left out.
        assertEquals(emptyList<Any>(), empty.items)
        // The empty-screen title is the cash empty-state key.
        assertEquals("bonus.cash.empty_title", empty.emptyScreenUiState!!.title.toString())
    }
}
