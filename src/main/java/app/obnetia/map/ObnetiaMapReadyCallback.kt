package app.obnetia.map

import app.util3.CameraDelegate
import clustering.ClusterManager

/**
 * Takes the betshop map once the map view has it: the fragment keeps it with a cluster manager for
 * the shop markers, pads it above the sheets, and the presenter's state turns map-ready, which lets
 * the shop list through.
 */
internal class ObnetiaMapReadyCallback(private val fragment: ObnetiaMapFragment) : (CameraDelegate) -> Unit {

    override fun invoke(map: CameraDelegate) {
        fragment.map = map
        fragment.clusterManager = ClusterManager()
        fragment.updateMapPadding(map)
        fragment.presenter.stateHolder.updateState { it.copy(mapReady = true) }
    }
}
