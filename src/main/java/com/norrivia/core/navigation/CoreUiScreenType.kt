package com.norrivia.core.navigation

/**
 * Screens of the shared UI module: the in-app browser, the external browser and the filter picker.
 */
enum class CoreUiScreenType : ScreenType {
    BROWSER,
    BROWSER_EXTERNAL,
    FILTER_PICKER_DIALOG;

    override val isDialog: Boolean
        get() = this == FILTER_PICKER_DIALOG
}
