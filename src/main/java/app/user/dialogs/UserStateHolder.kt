package app.user.dialogs

import app.theme3.ThemeController
import kotlinx.coroutines.flow.Flow

/**
 * The theme state the navigation dialog view model follows: [getState]'s flow is the theme controller's
 * event channel, which carries the ThemeData ThemeDataCollector emits on a theme change (the view model
 * hands each to the activity to re-theme).
 */
class UserStateHolder(private val themeController: ThemeController) {

    fun getState(): ThemeEvents = ThemeEvents(themeController.eventsChannel)

    /** The theme change events. */
    class ThemeEvents(val flow: Flow<Any>)
}
