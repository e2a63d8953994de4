package ct

import android.app.PendingIntent
import com.google.android.gms.common.api.Status

/** A Play services status's code, as onDeliverLocation reads it (success at 0 or below). */
val Status.a: Int
    get() = statusCode

/** A Play services status's resolution, as onDeliverLocation reads it. */
val Status.c: PendingIntent?
    get() = resolution
