/*
 * Lists profile, chat, notification and social screens for navigation; none of them is a dialog.
 */
package com.norrivia.user.navigation

import com.norrivia.core.navigation.ScreenType

enum class UserSocialScreenType : ScreenType {

	EDIT_PROFILE,
	REGISTRATION_ONBOARDING,
	CHAT,
	MY_PROFILE,
	NOTIFICATIONS,
	JOIN_SOCIAL,
	;

	override val isDialog = false
}
