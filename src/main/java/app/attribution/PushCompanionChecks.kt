package app.attribution

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.content.ContextCompat

/** Whether [activity] may read the device location (fine or coarse permission granted). */
fun g_2.Companion.k0(activity: Context): Boolean =
    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
