package providers

import androidx.fragment.app.Fragment
import app.menu4.MenuUser
import io.reactivex.rxjava3.core.Observable

/**
 * The menu screens' user source: the signed-in user's menu data as it changes, and the theme
 * switch of the screen's activity.
 */
interface ErrorReporter {
    fun user(): Observable<MenuUser>

    /** The same user stream, as the notification settings combine it with their other sources. */
    fun combine(): Observable<MenuUser>

    /** Applies the light or dark theme the user picked to the activity of [view]. */
    fun applyTheme(view: Fragment, isDarkTheme: Boolean)

    /** Turns biometric sign-in on (after the prompt in [view] succeeds) or off. */
    fun applyBiometric(view: Fragment, isEnabled: Boolean)
}
