package com.google.android.gms.internal.measurement

import android.os.Bundle
import android.os.RemoteException

/** A remote event listener of the measurement service. */
interface b0_2 {
    @Throws(RemoteException::class)
    fun u(origin: String?, eventName: String?, params: Bundle?, timestamp: Long)
}
