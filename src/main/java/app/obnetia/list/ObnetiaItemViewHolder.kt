package app.obnetia.list

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.obnetia.ObnetiaMarker
import app.obnetia.map.ObnetiaMapFragment
import core.list.BindingViewHolder
import core.view.inflateWithAction
import databinding.ItemObnetiaBinding
import views.setTextOrGone

/**
 * A betshop row of the map's list: name, distance and address, working hours and open status; a
 * tap selects the shop, which opens its details on the map.
 */
internal class ObnetiaItemViewHolder(parent: ViewGroup, private val fragment: ObnetiaMapFragment) :
    BindingViewHolder(parent.inflateWithAction(ItemObnetiaBinding::inflate)) {

    override fun bindItem(binding: ViewBinding, item: Any?) {
        val shop = item as ObnetiaMarker
        with(binding as ItemObnetiaBinding) {
            obnetiaItemTitleView.text = shop.name
            obnetiaItemSubtitleView.setTextOrGone(shop.subtitle)
            obnetiaItemWorkingHoursView.setTextOrGone(shop.address)
            obnetiaItemStatusView.setTextOrGone(shop.distanceText)
            root.isSelected = shop.isSelected
            root.setOnClickListener {
                fragment.presenter.stateHolder.updateState { it.copy(selectedObnetiaMarketingId = shop.marketingId) }
            }
        }
    }
}
