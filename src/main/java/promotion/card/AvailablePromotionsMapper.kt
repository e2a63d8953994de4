/*
 * Builds the promotions list in two steps: mapInput turns the raw static promotions and the guest
 * flag into UI state, and buildItems flattens that state into adapter items. The untyped
 * BaseListMapper overrides cast their arguments and delegate to these two. Item order is fixed:
 * the optional guest banner, then the promotions in input order, then a bottom space.
 */
package promotion.card

import app.push.AdapterItemFactory.createItem
import app.push.AdapterItemFactory.createSpaceItem
import app.banner.model.GuestBannerMapper
import base.list.BaseListMapper
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.user.feature.promotion.available.adapter.model.AvailablePromotionsViewType
import home.HomeGuestBannerMapperInputModel
import localization3.TextFormatter
import promotion.available.StaticPromotionUiState
import promotion.available.StaticPromotionsMapperInputModel
import promotion.available.StaticPromotionsUiState

class AvailablePromotionsMapper(
    localizationManager: TextFormatter,
    private val guestBannerMapper: GuestBannerMapper,
) : BaseListMapper(localizationManager) {

    fun mapInput(data: StaticPromotionsMapperInputModel): StaticPromotionsUiState {
        // The banner state comes from guestBannerMapper and depends only on whether the user is a
        // guest.
        val guestBanner = guestBannerMapper.toGuestBannerState(
            HomeGuestBannerMapperInputModel(isGuestUser = data.isUserGuest)
        )

        return StaticPromotionsUiState(
            guestBanner = guestBanner,
            promotions = data.staticPromotions.map { staticPromotion ->
                with(staticPromotion) {
                    // Every card has no badges and opens a browser whose URL and title come from
                    // the promotion.
                    StaticPromotionUiState(
                        title = title,
                        imageUrl = imageUrl,
                        badges = null,
                        clickArgsData = BrowserFragmentArgsData(
                            url = url,
                            title = title,
                        )
                    )
                }
            }
        )
    }

    /**
     * A null source casts to null and yields an empty list.
     */
    override fun loadItems(source: Any?): List<Any> =
        buildItems(source as StaticPromotionsUiState?)

    /**
     * A null or other-typed input fails this cast.
     */
    override fun mapInput(mapperInputData: Any?): Any? =
        mapInput(mapperInputData as StaticPromotionsMapperInputModel)

    fun buildItems(staticPromotionsUiState: StaticPromotionsUiState?): ArrayList<Any> {
        val items = arrayListOf<Any>()

        staticPromotionsUiState?.guestBanner?.let {
            items.add(
                createItem(
                    AvailablePromotionsViewType.GUEST_LOGIN_BANNER,
                    it,
                    "guest_banner"
                )
            )
        }

        // Keys embed the title, so a promotion titled Summer gets static_promo_Summer.
        staticPromotionsUiState?.promotions?.let { promotions ->
            promotions?.forEach { banner ->
                items.add(
                    createItem(
                        AvailablePromotionsViewType.STATIC_PROMOTION,
                        banner,
                        "static_promo_${banner.title}"
                    )
                )
            }
        }

        // The space appears only after content: with no banner and a null or empty promotion list,
        // the result stays empty.
        if (staticPromotionsUiState?.guestBanner != null || staticPromotionsUiState?.promotions.isNullOrEmpty().not()) {
            items.add(
                createSpaceItem(
                    CommonAdapterItemType.SPACE_12,
                    "static_promos_bottom_space"
                )
            )
        }

        return items
    }
}
