package com.norrivia.version.navigation

import com.norrivia.core.navigation.ScreenType

/**
 * App-version screens; GOOGLE_IN_APP_UPDATE starts Play's in-app update.
 */
enum class VersionScreenType : ScreenType {
    GOOGLE_IN_APP_UPDATE,
    ;

    override val isDialog: Boolean
        get() = false
}
