package app.functions

import com.norrivia.core.navigation.ScreenType

/**
 * A restriction click: the screen it opens, the terms url and title, the user id and the
 * promotion id.
 */
typealias FiveArgAction = (screenType: ScreenType, url: String?, title: CharSequence?, userId: String?, promotionId: String) -> Unit
