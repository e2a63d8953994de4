/*
 * Lists bonus screens opened as dialogs; every entry reports isDialog true to navigation.
 */
package com.norrivia.user.navigation

import com.norrivia.core.navigation.ScreenType

enum class BonusDialogScreenType : ScreenType {

	WELCOME_BONUS,
	WELCOME_OFFER_BONUS_USAGE,
	;

	override val isDialog = true
}
