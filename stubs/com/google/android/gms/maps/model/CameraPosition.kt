// Stand-in for play-services-maps' CameraPosition (not served): where the map looks (target, zoom, tilt, bearing), as
// app/camera/TaggedDispatcher reads it back from the map's binder reply through CREATOR.
package com.google.android.gms.maps.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float,
    @JvmField val tilt: Float,
    @JvmField val bearing: Float,
) : Parcelable
