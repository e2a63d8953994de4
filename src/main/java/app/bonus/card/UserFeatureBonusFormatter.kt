/*
 * Builds the additional-info block shown above active bonuses from the screen input. The label and
 * show more/less text always come back; the expanded state decides whether a description and FAQ
 * link are added. The description comes from faqDescription, which finds each case-insensitive
 * match of the localized FAQ word and styles it with a theme typeface and color.
 */
package app.bonus.card

import app.featureflags3.UserFeatureBonusConfigProvider
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import localization3.TextFormatter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import app.screen2.ActiveBonusesScreenMapperInputModel
import bonus.ui.BonusAdditionalInfoDescriptionUiState
import bonus.ui.BonusAdditionalInfoLabelUiState
import bonus.ui.BonusAdditionalInfoUiState
import spans.CustomTypefaceSpan
import java.util.regex.Pattern

internal class UserFeatureBonusFormatter(
    localizationManager: TextFormatter,
    private val userFeatureBonusConfigProvider: UserFeatureBonusConfigProvider,
    private val resProvider : ThemeResolver,
) : BaseUiMapper(localizationManager) {

    /**
     * The info block above the active bonuses: its label with the show more/less toggle, and,
     * while expanded, the description with the FAQ words highlighted and the FAQ link.
     */
    fun map(input: ActiveBonusesScreenMapperInputModel): BonusAdditionalInfoUiState {
        // The toggle text and whether a description exists both follow this one flag, so they
        // cannot disagree.
        val isExpanded = input.state.isAdditionalInfoExpanded
        val label = BonusAdditionalInfoLabelUiState(
            additionalInfoLabel = formatSpannable("bonus.active.bonuses_info"),
            showMoreInfoLabel = formatSpannable(if (isExpanded) "bonus.active.show_less" else "bonus.active.show_more"),
        )
        // Collapsed state yields a null description, so the FAQ text is neither built nor styled.
        val description = if (isExpanded) {
            BonusAdditionalInfoDescriptionUiState(faqDescription(), input.config.bonusActiveFaqUrl)
        } else {
            null
        }
        return BonusAdditionalInfoUiState(label, description)
    }

    // The FAQ label is highlighted wherever it appears in the description.
    private fun faqDescription(): CharSequence {
        val description = formatSpannable("bonus.active.bonuses_description")
        val faq = formatString("bonus.active.bonuses_faq")
        // The FAQ text is quoted so characters such as "." or "?" match literally; matching
        // ignores case, so "FAQ" also finds "faq".
        val matcher = Pattern.compile(Pattern.quote(faq), Pattern.CASE_INSENSITIVE).matcher(description)
        // Spans are set on a copy; positions still line up because the matcher runs over the
        // unchanged description.
        val styled = SpannableStringBuilder(description)
        val typeface = resProvider.getTypeface(2130970467)
        val color = resProvider.getColor(2130970937)
        // An empty FAQ string skips styling entirely. Example: with "FAQ" in "Read the FAQ or faq
        // page", both occurrences get the spans.
        while (faq.isNotEmpty() && matcher.find()) {
            // Exclusive-exclusive spans do not grow when text is inserted at either edge of the
            // match.
            styled.setSpan(CustomTypefaceSpan(typeface, null), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            styled.setSpan(ForegroundColorSpan(color), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Returned as an immutable SpannedString so the result cannot be restyled later.
        return SpannedString(styled)
    }
}
