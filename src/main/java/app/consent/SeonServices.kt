package app.consent

import android.content.Context
import io.seon.androidsdk.service.B_2

/** A new SEON device-fingerprint service on the application's context. */
fun newService(context: Context): B_2 = B_2(context.applicationContext ?: context)
