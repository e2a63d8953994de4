package app.casino.feature

import app.navigation3.ActivityBackHandler
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.core.navigator.ComposeNavigator

/**
 * The casino home's gaming-offer section callbacks: a section header's "view all" is tracked and
 * opens the section's list (or the jackpot hub) through [ViewAllClickHandler].
 */
internal class IxvaZoCallbacksProvider(host: CasinoFragment, navigator: ComposeNavigator) {
    // The handler opens its screens through the activity's navigator (ActivityBackHandler, the
    // ComposeNavigator the activities provide); it is made on the click.
    val onViewAllClick: (SectionHeaderType, CasinoAnalyticsData) -> Unit = { headerType, analyticsData ->
        ViewAllClickHandler(host, navigator as ActivityBackHandler)(headerType, analyticsData)
    }
}
