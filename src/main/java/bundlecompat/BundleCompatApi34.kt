package bundlecompat

import android.os.Bundle
import android.os.Parcelable

/** Bundle reads of API 34 and later. */
object BundleCompatApi34 {
    /** The parcelable under [key] when it is a [clazz]; null otherwise. */
    @JvmStatic
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String?, clazz: Class<T>): T? = bundle.getParcelable(key, clazz)
}
