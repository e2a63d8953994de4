/*
 * Builds the home maintenance banner from a service message: toMaintenanceBanner makes a state
 * only for text that is not blank, and loadItems turns that state into at most one list item.
 */
package app.banner.model

import app.push.AdapterItemFactory
import base.list.BaseListMapper
import com.norrivia.home.adapter.HomeCommonViewTypes
import home.HomeMaintenanceBannerMapperInputModel
import home.HomeMaintenanceBannerUiState
import localization3.TextFormatter

class MaintenanceBannerMapper(conversionManager: TextFormatter, version: Int) : BaseListMapper(conversionManager, version) {
    override fun mapInput(o: Any?): Any? {
        return toMaintenanceBanner(o as HomeMaintenanceBannerMapperInputModel)
    }

    override fun loadItems(o: Any?): List<Any> {
        val maintenanceBanner = o as HomeMaintenanceBannerUiState?
        val list = ArrayList<Any>()
        if (maintenanceBanner != null) {
            // The fixed id "home_maintenance_banner" gives the row a stable identity between
            // updates.
            list.add(AdapterItemFactory.createItem(HomeCommonViewTypes.MAINTENANCE_BANNER, maintenanceBanner, "home_maintenance_banner"))
        }
        return list
    }

    companion object {

        const val layoutVersion = 0

        @JvmStatic
        fun toMaintenanceBanner(input: HomeMaintenanceBannerMapperInputModel): HomeMaintenanceBannerUiState? {
            // Null, empty and whitespace-only messages all become null. For example, "   " gives
            // no banner, while "Back soon" gives a state holding that text.
            val serviceMessage = input.serviceMessage.takeUnless { it.isNullOrBlank() }
            return serviceMessage?.let { HomeMaintenanceBannerUiState(it) }
        }

    }
}
