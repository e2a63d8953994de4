/*
 * Builds the terms and conditions row of a bonus card, or null when no link is found. The link is
 * the config's bonusTermsAndConditionsUrl when isBetlerApi is set; otherwise it is whatever
 * BonusTextUtils extracts from the bonus's terms HTML and title.
 */
package app.bonus6

import app.bonus.text.BonusTextUtils
import app.screen2.TermsAndConditionsRestrictionMapperInputModel
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import bonus.ui.RestrictionUiState
import com.norrivia.core.navigation.CoreUiScreenType
import localization3.TextFormatter

class BonusTermsMapper(
    localizationManager: TextFormatter,
    val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager, 0) {

    internal fun mapTermsState(input: TermsAndConditionsRestrictionMapperInputModel): RestrictionUiState? {
        val config = input.config
        val url = if (config.isBetlerApi) {
            config.bonusTermsAndConditionsUrl
        } else {
            val bonus = input.bonus
            BonusTextUtils.extractLink(bonus.termsAndConditionsHtml, bonus.termsAndConditionsTitle)
        }
        // A null or empty link gives no row. Any other link goes into the row together with the
        // BROWSER screen type, the terms text from BonusTextUtils and the localized terms title.
        return url
            .takeUnless(String?::isNullOrEmpty)
            ?.let {
                RestrictionUiState(
                    2131231492,
                    BonusTextUtils.termsText(localizationManager, resProvider),
                    2131232037,
                    2130970887,
                    null,
                    CoreUiScreenType.BROWSER,
                    it,
                    formatSpannable("bonus_comms.common.terms_and_conditions"),
                )
            }
    }
}
