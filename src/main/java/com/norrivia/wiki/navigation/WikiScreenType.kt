/*
 * The only wiki screen type navigation knows, never shown as a dialog.
 */
package com.norrivia.wiki.navigation

import com.norrivia.core.navigation.ScreenType

/**
 * The help wiki page.
 */
enum class WikiScreenType : ScreenType {
    WIKI,
    ;

    override val isDialog: Boolean
        get() = false
}
