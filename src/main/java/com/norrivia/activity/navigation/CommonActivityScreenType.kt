/*
 * Screen types for whole activities; every value reports isDialog as false.
 */
package com.norrivia.activity.navigation

import com.norrivia.core.navigation.ScreenType

enum class CommonActivityScreenType : ScreenType {
    SPLASH_SCREEN,
    MAIN_SCREEN,
    LINK_HANDLING,
    ZENDESK;

    override val isDialog: Boolean
        get() = false
}
