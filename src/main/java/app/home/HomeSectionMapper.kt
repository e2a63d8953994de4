/*
 * Builds home-screen section UI state from domain sections, holding the child mappers each section
 * type needs. buildSection hands the work to a mode-0 HomeDeferredAction, which reads this
 * mapper's header and preview mappers and formatString. RecentWinnersSupplier reads the header and
 * recent-winners mappers in the same way.
 */
package app.home

import app.banner.model.GuestBannerMapper
import app.banner.model.MaintenanceBannerMapper
import app.banner.model.PromoBannersMapper
import app.banner.model.QuickLinksSectionMapper
import app.bingo.format.BingoGameListMapper
import app.sectionui.GenericState
import base.list.BaseUiMapper
import casino.offer.IxvaZoErrorMapper
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import extensions.invokeIf
import localization3.TextFormatter
import recentwinners.LocalizedFormatter
import section.CacheEvictionPolicy
import section.CacheLayer

class HomeSectionMapper(
    localizationManager: TextFormatter,
    val maintenanceBannerMapper: MaintenanceBannerMapper,
    val guestBannerMapper: GuestBannerMapper,
    val bannersMapper: PromoBannersMapper,
    val quickLinksMapper: QuickLinksSectionMapper,
    val sectionHeaderMapper: CacheLayer,
    val sectionPreviewMapper: CacheEvictionPolicy,
    val bingoMapper: BingoGameListMapper,
    val homePrisatiaMapper: HomePrisatiaMapper,
    val recentWinnersMapper: LocalizedFormatter,
    val errorMapper: IxvaZoErrorMapper
) : BaseUiMapper(localizationManager, 1) {

    internal fun buildSection(
        section: Section,
        imageBaseUrl: String,
        imageFormat: String,
        titleKey: String?
    ): GenericState? {
        val context = section.context
        // False when the section has no context, no game list or an empty one.
        val hasGames = context?.games?.isNotEmpty() == true
        return invokeIf(
            hasGames,
            HomeDeferredAction(
                owner = this,
                username = section,
                email = titleKey,
                mapper = imageBaseUrl,
                messageKey = imageFormat,
                mode = 0
            )
        ) as GenericState?
    }
}
