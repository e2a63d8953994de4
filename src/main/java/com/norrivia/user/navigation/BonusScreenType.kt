/*
 * Lists bonus and promotion screens for navigation; none of the entries is a dialog.
 */
package com.norrivia.user.navigation

import com.norrivia.core.navigation.ScreenType

enum class BonusScreenType : ScreenType {

	MY_MESSAGES,
	BONUS_PAGER,
	BONUS_PAGE,
	PROMOTIONS_AND_BONUSES_PAGE,
	PROMO_REWARDS,
	;

	override val isDialog = false
}
