/*
 * Lists the user bonus and promotion screens for navigation; every entry reports isDialog false.
 */
package com.norrivia.user.navigation.model

import com.norrivia.core.navigation.ScreenType

enum class UserBonusScreenType : ScreenType {

	MY_MESSAGES,
	BONUS_PAGER,
	BONUS_PAGE,
	PROMOTIONS_AND_BONUSES_PAGE,
	PROMO_REWARDS,
	;

	override val isDialog = false
}
