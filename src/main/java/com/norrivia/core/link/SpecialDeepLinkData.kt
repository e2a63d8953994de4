/*
 * Parcelable deep link payload pairing an optional Path with an optional special id.
 */
package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecialDeepLinkData(
    val path: Path?,
    val specialId: String?
) : DeepLinkData() {
    /**
     * Path has a single constant, LIST; either field may be null.
     */
    enum class Path {
        LIST
    }
}
