package viewcompat

import app.util2.ContentInfoWrapper

/** A built ContentInfo, held through its [compat] wrapper. */
class ContentInfoHolder(val compat: ContentInfoWrapper) {
    override fun toString(): String = compat.toString()
}
