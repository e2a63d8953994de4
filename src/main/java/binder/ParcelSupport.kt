package binder

import android.os.Build

/** Parcel helpers for remote calls. */
object ParcelSupport {
    /** The platform version the parcels are written on. */
    @JvmStatic
    val version: Int
        get() = Build.VERSION.SDK_INT
}
