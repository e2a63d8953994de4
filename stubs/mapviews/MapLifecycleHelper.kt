// Stand-in for the Maps SDK's map-view lifecycle helper (play-services-maps is not served): the view's delegate,
// the ready callbacks waiting for it and the create step; the stand-in's delegate exists from the start.
package mapviews

import android.os.Bundle
import com.google.android.gms.maps.MapView
import maps.callbacks.MapViewDelegate

class MapLifecycleHelper {

    val viewDelegate: Any? = MapViewDelegate()

    val pendingCallbacks = ArrayList<Any?>()

    var savedState: Bundle? = null

    /** Runs [step] now: the delegate is always there. */
    fun runOrQueue(savedInstanceState: Bundle?, step: () -> Unit) {
        step()
    }

    companion object {

        /** Without a map service the view stays empty; there is no message to add. */
        fun showUnavailableMessage(mapView: MapView) {}
    }
}
