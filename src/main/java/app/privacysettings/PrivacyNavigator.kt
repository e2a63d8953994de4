/*
 * Delivers presenter stream results to the view, and kind chooses the action: kind 0 hands a
 * ContactPreferencesState to restoreState, and any other kind opens the browser screen with the
 * given arguments.
 */
package app.privacysettings

import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import io.reactivex.rxjava3.functions.Consumer
import app.ui3.UiHelpers
import uimodel.ContactPreferencesState

internal class PrivacyNavigator(private val view: PrivacySettingsView, private val kind: Int) :
    Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                val payload = t as ContactPreferencesState
                view.restoreState(payload)
            }

            else -> {
                val args = t as BrowserFragmentArgsData
                UiHelpers.navigate(view, CoreUiScreenType.BROWSER, args, 4)
            }
        }
    }
}
