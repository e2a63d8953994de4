package com.norrivia.user.feature.obnetia.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.MapView

/**
 * The betshop map. It observes the screen's lifecycle and hands each step to the map view, which
 * needs them to load and release the map.
 */
class NorriviaMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MapView(context, attrs), DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) = onStart()

    override fun onResume(owner: LifecycleOwner) = onResume()

    override fun onPause(owner: LifecycleOwner) = onPause()

    override fun onStop(owner: LifecycleOwner) = onStop()

    override fun onDestroy(owner: LifecycleOwner) = onDestroy()
}
