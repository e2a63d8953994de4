package app.ui3

import app.navigation4.NavigationHandler
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality

/**
 * Navigation helpers shared by presenters and fragments, and the screen kept for MainActivity to
 * open next (for example a game the user asked for before logging in).
 */
object UiHelpers {

    /**
     * The screen to open once the main screen is shown; whoever opens it sets it back to null.
     */
    @JvmStatic
    var currentScreenData: ScreenData? = null

    /**
     * Opens screenType with args in the navigator's own way (Modality.UNSPECIFIED). defaults is the
     * default-argument mask of the compiled call sites; the modality is never passed.
     */
    @JvmStatic
    @JvmOverloads
    fun navigate(handler: NavigationHandler, screenType: ScreenType, args: Any? = null, defaults: Int = 6) {
        handler.openDeepLink(screenType, args, Modality.UNSPECIFIED)
    }

    /**
     * Opens a dialog screen type with args, as a modal.
     */
    @JvmStatic
    @JvmOverloads
    fun showDialog(handler: NavigationHandler, screenType: ScreenType, args: Any? = null, defaults: Int = 6) {
        handler.openDeepLink(screenType, args, Modality.MODAL)
    }
}
