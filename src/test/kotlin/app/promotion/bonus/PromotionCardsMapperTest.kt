/*
 * Checks that an active free-bet promotion maps to a single card whose label is the expiry text
 * for its end date. The formatter gives back each key followed by its arguments. The expected
 * label comes from the same expiry helper, with the same formatter and theme resolver. So the test
 * checks which text the mapper picks and which date it uses, not any translation.
 */
package app.promotion.bonus

import android.text.SpannableStringBuilder
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.bonus.text.BonusTextUtils
import app.theme3.ThemeResolver
import com.norrivia.user.data.bonus.v3.domain.model.ActivePromotionButtonType
import com.norrivia.user.data.promotions.domain.model.Promotion.BonusType
import kotlinx.datetime.Instant
import localization3.TextFormatter
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import promotion.input.PromotionRestrictionsMapperInputModel
import promotion.model.ActivePromotion

@RunWith(RobolectricTestRunner::class)
class PromotionCardsMapperTest {

    /** Answers each key with the key and its arguments, so the dates a card shows can be read. */
    private val formatter = object : TextFormatter() {
        override fun format2(template: String, vararg columns: Any?): String = "$template ${columns.joinToString()}"
        override fun formatSpannable(key: String, vararg args: Any?) = SpannableStringBuilder("$key ${args.joinToString()}")
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anActivePromotionsExpiryCardShowsItsEndDate() {
        // The resolver is given the app theme, so the attributes the expiry text looks up resolve.
        val resolver = ThemeResolver(ApplicationProvider.getApplicationContext()).apply {
            theme = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), app.R.style.AppTheme)
        }
        // Accepted two days ago and ending thirty days from now, the promotion is still running.
        val accepted = DateTime().minusDays(2)
        val end = DateTime().plusDays(30)
        // The end instant is the fifth argument and the accepted instant comes later; both are
        // built from the same millis as the dates above.
        val promotion = ActivePromotion(
            BonusType.FREE_BET, null, null, "Free bet", Instant.fromEpochMilliseconds(end.millis), null, "p1", null, null,
            null, null, null, "a1", emptyList(), null, null, false, ActivePromotionButtonType.BET_NOW,
            Instant.fromEpochMilliseconds(accepted.millis), 0.0, 0.0, 0.0, false,
        )

        val cards = PromotionCardsMapper(formatter, resolver, PromotionBonusIconMapper(formatter, 0))
            .mapToCards(PromotionRestrictionsMapperInputModel(promotion, "7"))

        // Exactly one card is expected, labelled with the expiry text for the end date.
        assertEquals(
            listOf(BonusTextUtils.formatExpiry(formatter, DateTime(end.millis), resolver).toString()),
            cards.map { it.label.toString() },
        )
    }
}
