// Stand-in for the Maps SDK's map-view create step (play-services-maps is not served): hands the saved state to
// the map view's delegate once it exists.
package wrappers

import android.os.Bundle
import mapviews.MapLifecycleHelper

class CameraCallbackHolder(val helper: MapLifecycleHelper, val savedInstanceState: Bundle?) : () -> Unit {

    override fun invoke() {
        helper.savedState = savedInstanceState
    }
}
