// Stand-in for the Google Maps SDK map view (play-services-maps is not served): an empty view that takes the lifecycle calls and shows no map;
// its lifecycle helper hands out an empty map.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import mapviews.MapLifecycleHelper

open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val lifecycleHelper = MapLifecycleHelper()

    fun onCreate(savedInstanceState: Bundle?) {}

    fun onStart() {}

    fun onResume() {}

    fun onPause() {}

    fun onStop() {}

    fun onDestroy() {}
}
