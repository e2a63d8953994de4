package com.norrivia.core.navigator

import com.norrivia.core.navigation.ScreenType

/**
 * What a compose screen navigates with: opens a screen with its args on the hosting activity
 * (app.navigation3.ActivityBackHandler is the one the activities build).
 */
interface ComposeNavigator {
    fun navigateToScreen(screen: ScreenType, args: Any? = null)
}
