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
