package app.bonus.card

import android.text.SpannableStringBuilder
import app.bonus.text.BonusTextUtils

/**
 * Puts the bullet separator on a sport bonus's single-line restriction item before its text; kind
 * tells the items of one line apart.
 */
internal class SportBonusSeparatorAppender(
    val item: SpannableStringBuilder,
    val mapper: SportWageringBonusSingleLineRestrictionsMapper,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        item.append(BonusTextUtils.bulletText(mapper.resProvider))
    }
}
