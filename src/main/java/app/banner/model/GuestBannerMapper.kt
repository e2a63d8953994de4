/*
 * Turns the home screen's guest-banner input into list items. mapInput converts the input model
 * into a nullable banner state, gated on isGuestUser. loadItems then emits either one banner item
 * or nothing.
 */
package app.banner.model

import app.ui4.ComposeUiUtils
import app.push.AdapterItemFactory
import base.list.BaseListMapper
import com.norrivia.home.adapter.HomeCommonViewTypes
import home.HomeGuestBannerMapperInputModel
import home.HomeGuestBannerUiState
import localization3.TextFormatter
import promotion.card.ServiceSupplier

class GuestBannerMapper(localizationManager: TextFormatter, version: Int) : BaseListMapper(localizationManager, version) {
    /**
     * The input must be a HomeGuestBannerMapperInputModel; any other type throws
     * ClassCastException.
     */
    override fun mapInput(o: Any?): Any? {
        return this.toGuestBannerState(o as HomeGuestBannerMapperInputModel)
    }

    override fun loadItems(o: Any?): List<Any> {
        val guestBanner = o as HomeGuestBannerUiState?
        val list = ArrayList<Any>()
        // A null state gives an empty list, so the banner row is simply left out.
        if (guestBanner != null) {
            // The fixed id "home_guest_banner" keeps the item's identity stable across list
            // updates.
            list.add(AdapterItemFactory.createItem(HomeCommonViewTypes.GUEST_BANNER, guestBanner, "home_guest_banner"))
        }
        return list
    }

    fun toGuestBannerState(input: HomeGuestBannerMapperInputModel): HomeGuestBannerUiState? {
        // isGuestUser decides through invokeIf whether the ServiceSupplier runs; the result is
        // cast to a nullable state that loadItems may receive as null.
        return ComposeUiUtils.invokeIf(input.isGuestUser, ServiceSupplier(26, this)) as HomeGuestBannerUiState?
    }

    companion object {
        const val layoutVersion = 0
    }
}
