package P2

import android.net.Uri

/**
 * A content URI trigger of a work request's constraints (WorkManager's ContentUriTrigger, under
 * the name ct.CommonUtils' converters give it): the URI ([a]) and whether changes to its
 * descendants trigger too ([b]).
 */
data class c_2(@JvmField val b: Boolean, @JvmField val a: Uri)
