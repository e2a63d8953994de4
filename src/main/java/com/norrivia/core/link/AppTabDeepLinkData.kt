package com.norrivia.core.link

import kotlinx.parcelize.Parcelize

/**
 * A tab of the app's main screen.
 */
@Parcelize
data class AppTabDeepLinkData(val path: Path) : DeepLinkData() {
    enum class Path {
        FRIENDS,
    }
}
