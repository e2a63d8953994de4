package screen

import app.banner.compose.LocalNavigator

/** The composition locals a screen provides to its composables. */
object ScreenLocals {

    /**
     * The hosting activity's navigator (app.navigation3.ActivityBackHandler, which also presses
     * back), the one LocalNavigator holds.
     */
    val LocalActivityBackHandler = LocalNavigator
}
