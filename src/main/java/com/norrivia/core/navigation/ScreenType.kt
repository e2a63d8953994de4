package com.norrivia.core.navigation

import java.io.Serializable

/**
 * A screen the navigators can open; each module's screen types are enums implementing it.
 */
interface ScreenType : Serializable {
    val isDialog: Boolean
}
