/*
 * Turns the promo banners load result into home list items. toPromoBannersState records whether
 * loading has finished and maps each Banner into a design-system banner state with deep link and
 * analytics data. loadItems then picks a placeholder, one banner section, or nothing from that
 * wrapper.
 */
package app.banner.model

import app.push.AdapterItemFactory
import app.ui.ButtonUiState
import app.ui.component.DsBannerUiState
import app.ui4.ComposeUiUtils
import base.list.BaseListMapper
import banner2.Banner
import com.norrivia.banner.domain.model.BannerVariant
import com.norrivia.core.link.UnknownDeepLinkData
import com.norrivia.ds.component.banner.DsBannerVariantType
import com.norrivia.home.adapter.HomeCommonViewTypes
import home.HomePromoBannerAnalyticsData
import home.HomePromoBannerListMapperInputModel
import home.HomePromoBannerUiState
import home.HomePromoBannersMapperInputModel
import home.HomePromoBannersUiState
import home.HomePromoBannersWrapperUiState
import common.result.LaunchEmpty
import localization3.TextFormatter

class PromoBannersMapper(
    localizationManager: TextFormatter,
    val bannersMapper: BannerAdapter,
) : BaseListMapper(localizationManager, 0) {

    override fun mapInput(o: Any?): Any? {
        return toPromoBannersState(o as HomePromoBannersMapperInputModel)
    }

    /**
     * There are three outcomes: a placeholder while not loaded, no item when loaded but no banners
     * state exists, and one section item otherwise.
     */
    override fun loadItems(o: Any?): List<Any> {
        val wrapper = o as HomePromoBannersWrapperUiState
        val list = ArrayList<Any>()
        if (!wrapper.isLoaded) {
            list.add(AdapterItemFactory.createPlaceholderItem(HomeCommonViewTypes.PROMO_BANNERS_LOADING, null, "home_promo_banners_placeholder"))
        } else {
            val bannerState = wrapper.bannerWrapperUiState
            if (bannerState != null) {
                list.add(AdapterItemFactory.createItem(HomeCommonViewTypes.PROMO_BANNERS, bannerState, "home_promo_banners"))
            }
        }
        return list
    }

    fun toPromoBannersState(input: HomePromoBannersMapperInputModel): HomePromoBannersWrapperUiState {
        // Any result other than LaunchEmpty counts as loaded, even if getOrNull below yields no
        // list.
        val isLoaded = input.bannersResult.result !is LaunchEmpty
        // A result that holds no value leaves the list null, which gives a loaded wrapper with a
        // null banners state, so loadItems shows nothing.
        val list = input.bannersResult.getOrNull() as List<Banner>?
        val home = if (list != null) {
            val isGuestUser = input.isGuestUser
            HomePromoBannerListMapperInputModel(isGuestUser, list)
            bannersMapper.javaClass
            val banners = list.mapIndexed { index, banner ->
                val type: DsBannerVariantType = when (banner.variant) {
                    BannerVariant.PRIMARY -> DsBannerVariantType.PRIMARY
                    BannerVariant.PRIMARY_ALT -> DsBannerVariantType.PRIMARY_ALT
                    BannerVariant.SECONDARY -> DsBannerVariantType.SECONDARY
                    BannerVariant.SECONDARY_ALT -> DsBannerVariantType.SECONDARY_ALT
                    BannerVariant.SECONDARY_ALT_2 -> DsBannerVariantType.SECONDARY_ALT_2
                    BannerVariant.TERTIARY -> DsBannerVariantType.TERTIARY
                    BannerVariant.TERTIARY_ALT -> DsBannerVariantType.TERTIARY_ALT
                    BannerVariant.NAPOLEON_PRIMARY -> DsBannerVariantType.NAPOLEON_PRIMARY
                    BannerVariant.NAPOLEON_SECONDARY -> DsBannerVariantType.NAPOLEON_SECONDARY
                }
                // Only TERTIARY and TERTIARY_ALT count as tertiary. That flag chooses which of the
                // two BannerValueSupplier lookups is gated in, so one feeds backgroundImageUrl and
                // the other feeds imageUrl.
                val isTertiary = type == DsBannerVariantType.TERTIARY || type == DsBannerVariantType.TERTIARY_ALT
                val backgroundImageUrl = ComposeUiUtils.invokeIf(isTertiary, BannerValueSupplier(banner, 0)) as String?
                val imageUrl = ComposeUiUtils.invokeIf(!isTertiary, BannerValueSupplier(banner, 1)) as String?
                val titleLabel = banner.title?.trim()?.toString()
                val descriptionLabel = banner.description?.trim()?.toString()
                // A banner without a button label gets no button state.
                val buttonUiState = banner.buttonLabel?.let { ButtonUiState(it, 14, false, false) }
                val bannerUiState = DsBannerUiState(
                    type, titleLabel, descriptionLabel, null, buttonUiState, imageUrl, backgroundImageUrl, banner.id
                )
                // Banners without parsed deep link data fall back to UnknownDeepLinkData, so the
                // click state always has a target object.
                val deepLinkData = banner.deepLinkData ?: UnknownDeepLinkData
                // The raw title is used here, not the trimmed label. index is the zero-based place
                // in the incoming list, so the third banner reports 2.
                val analyticsData = HomePromoBannerAnalyticsData(
                    banner.id, banner.title, banner.deepLink, banner.validFrom, banner.validTo, index
                )
                HomePromoBannerUiState(bannerUiState, deepLinkData, analyticsData)
            }
            HomePromoBannersUiState(banners)
        } else {
            null
        }
        return HomePromoBannersWrapperUiState(isLoaded, home)
    }

    companion object {

        const val layoutVersion = 0

    }
}
