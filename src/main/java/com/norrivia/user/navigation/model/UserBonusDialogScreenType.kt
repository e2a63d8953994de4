/*
 * Lists the user bonus screens shown as dialogs; the single entry reports isDialog true.
 */
package com.norrivia.user.navigation.model

import com.norrivia.core.navigation.ScreenType

enum class UserBonusDialogScreenType : ScreenType {

	WELCOME_BONUS,
	;

	override val isDialog = true
}
