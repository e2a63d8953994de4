package app.navigation

import com.norrivia.core.navigation.ScreenData

/** The screen a guest asked for before being sent to log in; null when none waits. */
object PendingNavigation {
    var screenData: ScreenData? = null
}
