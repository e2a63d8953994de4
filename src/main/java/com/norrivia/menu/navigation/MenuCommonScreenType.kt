/*
 * Holds a single common menu screen key, which reports isDialog as false.
 */
package com.norrivia.menu.navigation

import com.norrivia.core.navigation.ScreenType

enum class MenuCommonScreenType : ScreenType {
    ZENDESK,
    ;

    override val isDialog: Boolean
        get() = false
}
