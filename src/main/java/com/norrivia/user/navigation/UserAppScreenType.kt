/*
 * Lists the user app tab screens; each entry reports isDialog false for navigation.
 */
package com.norrivia.user.navigation

import com.norrivia.core.navigation.ScreenType

enum class UserAppScreenType : ScreenType {

	SPORTS_TAB,
	GAMES_TAB,
	;

	override val isDialog = false
}
