package bundles

import android.os.Bundle
import com.norrivia.core.link.UtmParams

/**
 * The event params with the set utm_* params added (a copy; the given bundle is not changed).
 * Without utm params the bundle is returned as it is.
 */
fun Bundle?.utmParams(utmParams: UtmParams?): Bundle? {
    if (utmParams == null) return this
    val merged = if (this == null) Bundle() else Bundle(this)
    utmParams.toMap().forEach { (key, value) -> merged.putString(key, value) }
    return merged
}
