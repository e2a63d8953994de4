/*
 * Builds labelled detail rows for the history card on top of BaseUiMapper's localisation.
 * mapBonusDetails makes the wagered row from supplier variants that hold this mapper. Each of the
 * four date mappers pairs a bold localised label with c_2.n of the pattern "dd.MM.yyyy." and the
 * date, styled as a title. resProvider is a JvmField, so the suppliers and BonusCardMapper read
 * the theme resolver directly.
 */
package app.bonus

import androidx.camera.core.c_2
import app.bonus.text.BonusTextUtils
import app.featureflags3.UserFeatureBonusConfig
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import bonus.Bonus
import bonus.ui.BonusDetailsBreakdownUiState
import localization3.TextFormatter
import org.joda.time.DateTime

class HistoryBonusesDetailsMapper(
    localizationManager: TextFormatter,
    @JvmField val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager, 0) {

    /**
     * Builds one label/value row. resolveOutcome gets the bonus and three variants for each
     * side. The same wagered amount feeds every value variant.
     */
    fun mapBonusDetails(
        bonus: Bonus,
        config: UserFeatureBonusConfig,
        wagered: Double
    ) = BonusDetailsBreakdownUiState(
        BonusTextUtils.resolveOutcome(
            bonus,
            BonusFormattedValueSupplier(wagered, 3, this),
            GalveTraCardTextSupplier(this, 25),
            GalveTraCardTextSupplier(this, 27)
        ) as CharSequence,
        BonusTextUtils.resolveOutcome(
            bonus,
            PromotionRateProvider(wagered, config, this),
            PromotionRateProvider(config, wagered, this, 4),
            PromotionRateProvider(config, wagered, this, 5)
        )
    )

    /** This key's text as a plain string, for the rows that show it unstyled by the formatter. */
    fun localizeSecondary(resId: String): String = formatString(resId)

    /**
     * Used as the third row of every bonus group in BonusDetailsSupplier.
     */
    fun mapDateReceived(date: DateTime) = BonusDetailsBreakdownUiState(
        BonusTextUtils.styleAsBoldText(localize("bonus.card.date_received"), resProvider),
        BonusTextUtils.styleAsTitle(c_2.n("dd.MM.yyyy.", date), resProvider)
    )

    /**
     * Same shape as mapDateReceived; only the localisation key differs, here and in the two
     * mappers below.
     */
    fun mapDateCompleted(date: DateTime) = BonusDetailsBreakdownUiState(
        BonusTextUtils.styleAsBoldText(localize("bonus.history_card.date_completed"), resProvider),
        BonusTextUtils.styleAsTitle(c_2.n("dd.MM.yyyy.", date), resProvider)
    )

    fun mapDateExpired(date: DateTime) = BonusDetailsBreakdownUiState(
        BonusTextUtils.styleAsBoldText(localize("bonus.history_card.date_expired"), resProvider),
        BonusTextUtils.styleAsTitle(c_2.n("dd.MM.yyyy.", date), resProvider)
    )

    fun mapDateLost(date: DateTime) = BonusDetailsBreakdownUiState(
        BonusTextUtils.styleAsBoldText(localize("bonus.history_card.date_lost"), resProvider),
        BonusTextUtils.styleAsTitle(c_2.n("dd.MM.yyyy.", date), resProvider)
    )
}
