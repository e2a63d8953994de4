/*
 * Handles a section's view-all tap. It logs SECTION_VIEW_ALL_CLICK with the section's analytics
 * data and no game id, then passes the navigator and a screen type to d_2.a0. One header type goes
 * to JACKPOT_HUB with no arguments. Every other type goes to SHOW_ALL with ShowAllArgsData built
 * from the analytics section id and name, the header type, and the vertical from the host
 * fragment's arguments.
 */
package app.casino.feature

import android.os.Parcelable
import app.casino.vertical.toProductVertical
import app.navigation3.ActivityBackHandler
import com.bumptech.glide.d_2
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.analytics.model.GamingClickEvent
import com.norrivia.casino.feature.casino.model.CasinoArgsData
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.casino.feature.showall.model.ShowAllArgsData
import com.norrivia.casino.navigation.model.CasinoScreenType

/**
 * Implementing Function2 lets an instance stand in wherever a (SectionHeaderType,
 * CasinoAnalyticsData) -> Unit callback is expected.
 */
internal class ViewAllClickHandler(
    private val host: CasinoFragment,
    private val navigator: ActivityBackHandler,
) : Function2<SectionHeaderType, CasinoAnalyticsData, Unit> {

    override fun invoke(headerType: SectionHeaderType, analyticsData: CasinoAnalyticsData) {
        host.viewModel.eventLogger.trackGamingClick(
            GamingClickEvent.SECTION_VIEW_ALL_CLICK,
            analyticsData,
            null,
        )
        // The header type with ordinal 4 opens the jackpot hub instead of the show-all list.
        if (headerType.ordinal == 4) {
            d_2.a0(navigator, CasinoScreenType.JACKPOT_HUB, null, 6)
            return
        }

        // A missing section id or name becomes an empty string instead of stopping navigation.
        val sectionId = analyticsData.sectionId ?: ""
        val sectionTitle = analyticsData.sectionName ?: ""
        // If the fragment has no arguments, or nothing is stored under args_data, error throws
        // IllegalStateException after the click was already logged.
        val arguments = host.arguments ?: error("Fragment args missing.")
        val args = arguments.getParcelable<Parcelable>("args_data") ?: error("Fragment args missing.")
        d_2.a0(
            navigator,
            CasinoScreenType.SHOW_ALL,
            ShowAllArgsData(
                sectionId,
                sectionTitle,
                headerType,
                (args as CasinoArgsData).vertical.toProductVertical(),
            ),
            4,
        )
    }
}
