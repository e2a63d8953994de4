/*
 * Turns a user session into the checkbox state for the privacy screen and reports stream errors on
 * the view. apply reads marketing consent and each contact preference value from the session's
 * user data, and the view binder hides any option whose value comes back null. accept logs a
 * throwable and shows its message in a snackbar.
 */
package app.privacysettings

import app.user.session.UserSession
import com.norrivia.user.feature.privacysettings.model.ContactPreferencesType
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import logging.Logger
import app.snackbar3.SnackbarInfo
import contactpreference.ContactPreferenceResolver
import extensions.invokeIf
import uimodel.ContactPreferencesUiState

class PrivacyStateMapper(private val presenter: PrivacySettingsPresenter) :
    Function<Any, Any>,
    Consumer<Any> {
    override fun apply(input: Any): Any {
        val userData = (input as UserSession).data
        val userInbox =
            ContactPreferenceResolver.findPreferenceValue(userData.contactPreferences, ContactPreferencesType.USER_INBOX)
        val myMessages =
            ContactPreferenceResolver.findPreferenceValue(userData.contactPreferences, ContactPreferencesType.MY_MESSAGES)
        // Marketing consent counts as given only when it is exactly true, so a null consent gives
        // false.
        val state =
            ContactPreferencesUiState(
                userData.marketingConsent == true,
                // The inbox option is shown when either inbox-type preference exists
                invokeIf(userInbox != null || myMessages != null) {
                    // Either inbox-type preference being true checks the option. Example:
                    // userInbox false and myMessages true give true, while both null skip the
                    // block.
                    userInbox == true || myMessages == true
                } as Boolean?,
                ContactPreferenceResolver.findPreferenceValue(userData.contactPreferences, ContactPreferencesType.EMAIL),
                ContactPreferenceResolver.findPreferenceValue(userData.contactPreferences, ContactPreferencesType.SMS),
                ContactPreferenceResolver.findPreferenceValue(userData.contactPreferences, ContactPreferencesType.PHONE),
                ContactPreferenceResolver.findPreferenceValue(userData.contactPreferences, ContactPreferencesType.WHATS_APP),
                userData.marketingConsent == true,
            )
        return state
    }

    override fun accept(throwable: Any) {
        val t = throwable as Throwable
        Logger.tree.e(t)
        val view = presenter.view as PrivacySettingsView
        view.showSnackbar(SnackbarInfo(message = t.message))
    }
}
