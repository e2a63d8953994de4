package fontrequest

import android.graphics.Typeface

/**
 * Stand-in for androidx.core's font request result (FontRequestWorker.TypefaceResult, package-private
 * in the served core jar): the loaded typeface, and the result code (0 on success, otherwise the
 * FontRequestCallback failure reason), as TaggedDispatcher.postResult reads them.
 */
class RequestResult(@JvmField val value: Typeface?, @JvmField val resultCode: Int)
