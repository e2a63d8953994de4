package app.navigation4

import android.os.Bundle
import androidx.navigation.NavOptions
import com.norrivia.core.navigation.ScreenType

/**
 * Asks the screen to open [screenType] with [args] as its screen arguments.
 */
open class NavigationEffect(
    val screenType: ScreenType,
    val args: Any? = null,
) : BaseEvent() {

    /**
     * Navigation-component move to a destination id.
     */
    class Forward(
        val destinationId: Int,
        val args: Bundle? = null,
        val navOptions: NavOptions? = null,
    ) : BaseEvent()

    /**
     * Opens a casino dialog screen.
     */
    class ToCasinoDialogScreen(
        screenType: ScreenType,
        val argsData: Any? = null,
    ) : NavigationEffect(screenType, argsData)

    /**
     * Closes the current screen.
     */
    object Back : BaseEvent()
}
