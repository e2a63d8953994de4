package promotion.card

import adapter.item
import adapter.spaceItem
import app.banner.model.GuestBannerMapper
import base.list.BaseListMapper
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.user.feature.promotion.available.adapter.model.AvailablePromotionsViewType
import home.GuestBannerInput
import localization3.LocalizationManager
import promotion.available.StaticPromotionUiState
import promotion.available.StaticPromotionsMapperInputModel
import promotion.available.StaticPromotionsUiState

class AvailablePromotionsMapper(
    localizationManager: LocalizationManager,
    private val guestBannerMapper: GuestBannerMapper,
) : BaseListMapper(localizationManager) {

    /**
     * Each static promotion keeps its order and becomes a card whose navigation opens its url in
     * the browser screen, titled like the card.
     */
    fun mapInput(data: StaticPromotionsMapperInputModel): StaticPromotionsUiState {
        val guestBanner = guestBannerMapper.toGuestBannerState(
            GuestBannerInput(isGuest = data.isUserGuest)
        )

        return StaticPromotionsUiState(
            guestBanner = guestBanner,
            promotions = data.staticPromotions.map { staticPromotion ->
                with(staticPromotion) {
                    StaticPromotionUiState(
                        title = title,
                        description = description,
                        imageUrl = imageUrl,
                        navigationData = BrowserFragmentArgsData(
                            url = url,
                            title = title,
                        )
                    )
                }
            }
        )
    }

    /**
     * Unchecked cast: a null source yields an empty list, and any other type throws.
     */
    override fun loadItems(source: Any?): List<Any> =
        buildItems(source as StaticPromotionsUiState?)

    /**
     * The input must be a non-null StaticPromotionsMapperInputModel, or the cast throws.
     */
    override fun fetchSource(input: Any?): Any =
        mapInput(input as StaticPromotionsMapperInputModel)

    /**
     * The order is fixed: guest banner, then promotions, then one bottom spacer.
     */
    private fun buildItems(staticPromotionsUiState: StaticPromotionsUiState?): ArrayList<Any> {
        val items = arrayListOf<Any>()

        staticPromotionsUiState?.guestBanner?.let {
            items.add(
                item(
                    viewType = AvailablePromotionsViewType.GUEST_LOGIN_BANNER,
                    data = it,
                    idHashCode = "guest_banner"
                )
            )
        }

        // Item ids come from titles, so promotions sharing a title share an id.
        staticPromotionsUiState?.promotions?.let { promotions ->
            promotions?.forEach { banner ->
                items.add(
                    item(
                        viewType = AvailablePromotionsViewType.STATIC_PROMOTION,
                        data = banner,
                        idHashCode = "static_promo_${banner.title}"
                    )
                )
            }
        }

        // The spacer is added only when something precedes it, so an empty state gives an empty
        // list.
        if (staticPromotionsUiState?.guestBanner != null || staticPromotionsUiState?.promotions.isNullOrEmpty().not()) {
            items.add(
                spaceItem(
                    viewType = CommonAdapterItemType.SPACE_12,
                    idHashCode = "static_promos_bottom_space"
                )
            )
        }

        return items
    }
}
