/*
 * Holds the flip and location metadata saved with a captured image. All three fields are public
 * and mutable, and toString prints them.
 */
package imagecapture

import android.location.Location

/** Metadata saved with a captured image. */
class OutputMetadata(@JvmField val kind: Int) {
    /**
     * False until set, meaning not flipped.
     */
    @JvmField
    var isReversedHorizontal: Boolean = false

    @JvmField
    var isReversedVertical: Boolean = false

    /**
     * Null when no location is recorded.
     */
    @JvmField
    var location: Location? = null

    override fun toString(): String =
        "Metadata{mIsReversedHorizontal=$isReversedHorizontal, mIsReversedVertical=$isReversedVertical, mLocation=$location}"
}
