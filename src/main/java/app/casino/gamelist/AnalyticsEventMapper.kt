/*
 * Turns a tapped home item into a click event and passes it to onItemClick. The event carries the
 * item's section row. With kind 0 the item is a quick link wrapped in QuickLinkClick, and any
 * other kind treats it as a promo banner wrapped in PromoBannerClick.
 */
package app.casino.gamelist

import app.home.events.PromoBannerClick
import app.home.events.QuickLinkClick
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import home.HomePromoBannerUiState
import home.HomeQuickLinkUiState

class AnalyticsEventMapper(
    private val onItemClick: (Any?) -> Unit,
    private val index: Int,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(
        it: Any?,
    ) {
        // The cast throws if the item's type does not match kind. sectionRow is one-based, so
        // index 0 reports row 1.
        when (kind) {
            0 ->
                onItemClick(
                    QuickLinkClick(
                        it as HomeQuickLinkUiState,
                        CasinoAnalyticsData(
                            sectionRow =
                                index + 1,
                        ),
                    ),
                )
            else ->
                onItemClick(
                    PromoBannerClick(
                        it as HomePromoBannerUiState,
                        CasinoAnalyticsData(
                            sectionRow =
                                index + 1,
                        ),
                    ),
                )
        }
    }
}
