package navigation.model

import com.norrivia.core.navigation.ScreenType

/** Where a screen goes next: [screen], unless a [dialog] is to be shown instead. */
data class NavigationEvent(
    val screen: ScreenType,
    val dialog: ScreenType? = null,
)
