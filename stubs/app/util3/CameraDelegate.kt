// Stand-in for the Maps SDK's map handle (play-services-maps is not served): the map a map view hands out once
// ready, with its delegate, the my-location settings and the bottom padding the screen keeps clear of its sheets;
// it draws nothing.
package app.util3

import mapdelegates.MapDelegate

class CameraDelegate(val mapDelegate: Any = MapDelegate()) {

    var isMyLocationEnabled: Boolean = false

    val uiSettings = UiSettings()

    var bottomPadding: Int = 0
        private set

    fun setBottomPadding(padding: Int) {
        bottomPadding = padding
    }

    class UiSettings {
        var isMyLocationButtonEnabled: Boolean = true
    }
}
