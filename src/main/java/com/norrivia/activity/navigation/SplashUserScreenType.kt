/*
 * Login and registration screen types opened from the splash buttons, never dialogs.
 */
package com.norrivia.activity.navigation

import com.norrivia.core.navigation.ScreenType

enum class SplashUserScreenType : ScreenType {
    LOGIN,
    REGISTRATION;

    override val isDialog: Boolean
        get() = false
}
