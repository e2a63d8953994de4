package app.obnetia.map

import android.view.View

/**
 * Clicks on the betshop map screen: kind 0 is the current-location button, which centres the map on
 * the user's last fix; any other kind is the details sheet's close button, which clears the
 * selected shop.
 */
internal class FragmentClickListener(
    private val fragment: ObnetiaMapFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val stateHolder = fragment.presenter.stateHolder
        when (kind) {
            0 -> stateHolder.currentState().currentUserLocation?.let { fragment.moveCamera(it, 13f) }
            else -> stateHolder.updateState { it.copy(selectedObnetiaMarketingId = null) }
        }
    }
}
