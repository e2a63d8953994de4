package com.norrivia.menu.settings.navigation

import com.norrivia.core.navigation.ScreenType

/**
 * Settings entries that open user-account screens; the user navigation provider handles them.
 */
enum class SettingsUserScreenType : ScreenType {
    MARKETING_CONSENT,
    LICENSE_PREFERENCE,
    CHANGE_PHONE_NUMBER,
    RESPONSIBLE_GAMBLING,
    CHANGE_PASSWORD,
    ;

    override val isDialog: Boolean
        get() = false
}
