// Stand-in for the Maps SDK's map-view delegate (play-services-maps is not served): hands out the map, which
// here is an empty map that draws nothing, to each ready callback.
package maps.callbacks

import app.util3.CameraDelegate

class MapViewDelegate {

    private val map = CameraDelegate()

    fun getMapAsync(callback: (CameraDelegate) -> Unit) {
        callback(map)
    }
}
