/*
 * Lists the login and deposit screens reached from bonus flows; neither is a dialog.
 */
package com.norrivia.user.navigation

import com.norrivia.core.navigation.ScreenType

enum class BonusUserScreenType : ScreenType {

	LOGIN,
	DEPOSIT,
	;

	override val isDialog = false
}
