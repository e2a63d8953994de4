/*
 * Serves as the presenter's Rx callback in two modes chosen by kind. As a Function, apply turns an
 * account config into browser arguments for the privacy policy page, whatever kind is. As a
 * Consumer, kind 0 stores each user session's data on the presenter. Any other kind, on receiving
 * UserData, re-requests communication details and shows the pending state's success message on the
 * view.
 */
package app.privacysettings

import app.featureflags3.UserFeatureAccountConfig
import app.user.session.UserSession
import com.launchdarkly.sdk.android.J_2
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.user.data.model.PlayerDetailsFieldType
import com.norrivia.user.data.model.UserData
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.rxutil.DisposableUtils
import app.snackbar3.SnackbarInfo
import uimodel.ContactPreferencesState

class PrivacyCallbacks(
    private val presenter: PrivacySettingsPresenter,
    private val kind: Int,
) : Consumer<Any>,
    Function<Any, Any> {
    override fun apply(t: Any): Any {
        val config = t as UserFeatureAccountConfig
        // The title is localized through the presenter's stateMapper, so the browser screen shows
        // the localized privacy policy label.
        val title = presenter.stateMapper.localizationManager.localize("label_wiki_title_privacy_policy")
        return BrowserFragmentArgsData(config.privacyPolicyFaqUrl, title)
    }

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                val userData = (t as UserSession).data
                presenter.userData = userData
            }

            else -> {
                // Only the cast runs here: a value that is not UserData throws ClassCastException
                // before any request or snackbar.
                t as UserData
                val userInteractor = presenter.userInteractor
                val fields = listOf(PlayerDetailsFieldType.COMMUNICATION)
                val disposable = J_2.q(userInteractor.userManager.fetchPlayerDetails(fields))
                DisposableUtils.add(userInteractor.disposables, disposable)

                val view = presenter.view as PrivacySettingsView
                val viewModel = view.pendingState
                view.showSnackbar(SnackbarInfo(message = viewModel?.successMessage))
                view.setLoading(false)
            }
        }
    }
}
