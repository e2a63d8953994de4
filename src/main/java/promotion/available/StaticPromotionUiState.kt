/*
 * Describes one static promotion: an optional image, title and badges, plus required browser
 * arguments for clicks.
 */
package promotion.available

import com.norrivia.core.fragment.browser.BrowserFragmentArgsData

data class StaticPromotionUiState(
    val imageUrl: String?,
    val title: String?,
    val badges: List<BadgeTextUiState>?,
    val clickArgsData: BrowserFragmentArgsData,
)
