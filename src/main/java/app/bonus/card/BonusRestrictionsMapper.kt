/*
 * Maps a bonus to its restriction rows: its eligibilities are narrowed to typed entries, then
 * shared text utilities build the rows with values from the theme resolver.
 */
package app.bonus.card

import app.bonus.text.BonusTextUtils
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import bonus.BonusEligibility
import bonus.ui.BonusRestrictionsMapperInputModel
import bonus.ui.RestrictionUiState
import localization3.TextFormatter

/**
 * Turns a bonus's eligibility entries into the restriction rows shown under the bonus.
 */
class BonusRestrictionsMapper(
    localizationManager: TextFormatter,
    private val resProvider: ThemeResolver,
) : BaseUiMapper(localizationManager, 0) {

    fun mapRestrictions(input: BonusRestrictionsMapperInputModel): List<RestrictionUiState> {
        // A null list counts as empty, and any entry that is not a BonusEligibility is dropped
        // before the rows are built.
        val eligibilities = input.bonus.iCoreBonusEligibilities.orEmpty().filterIsInstance<BonusEligibility>()
        return BonusTextUtils.buildRestrictionItems(eligibilities, input.bonus, resProvider)
    }
}
