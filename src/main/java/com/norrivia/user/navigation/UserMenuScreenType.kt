/*
 * Lists the user menu screens for navigation; every entry reports isDialog false.
 */
package com.norrivia.user.navigation

import com.norrivia.core.navigation.ScreenType

enum class UserMenuScreenType : ScreenType {

	SETTINGS,
	HELP,
	LANGUAGE_CHOOSER,
	;

	override val isDialog = false
}
