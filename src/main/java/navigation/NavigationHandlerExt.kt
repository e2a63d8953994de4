package navigation

import app.navigation4.NavigationHandler
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality

/**
 * Opens [screenType] from a screen; without args or modality it opens as the screen type asks.
 */
fun NavigationHandler.navigateTo(
    screenType: ScreenType,
    args: Any? = null,
    modality: Modality = Modality.UNSPECIFIED,
) = navigate(screenType, args, modality)

/** Opens one of the app's own screens with no args, as a toolbar action asks. */
fun NavigationHandler.navigateToInternalScreen(screenType: ScreenType) = navigate(screenType, null)

/** [navigateTo] called with the screen first (a screen view, which is its NavigationHandler), as the browser event does. */
fun navigateTo(screen: Any, screenType: ScreenType, args: Any? = null) =
    (screen as NavigationHandler).navigateTo(screenType, args)
