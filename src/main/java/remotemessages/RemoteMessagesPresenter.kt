/*
 * Presenter for the remote-messages dialog. On first resume it pushes the UI state from its
 * arguments to the fragment, then subscribes to login events so it can react once a logged-out
 * session appears. The constructor only stores the arguments, the user manager, the interactor and
 * the logger in fields.
 */
package remotemessages

import app.analytics.user.UserEventLogger
import app.dispatch.SwitchLambda
import com.norrivia.user.feature.remotemessages.model.RemoteMessagesArgsData
import app.navigation4.FragmentCallbacks
import io.reactivex.rxjava3.internal.operators.observable.t_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import app.remotemessages.RemoteMessagesManager
import app.presentation.base.InteractorPresenter
import app.consent.UserManager
import app.consent.UserRepository

internal class RemoteMessagesPresenter(
    argsData: RemoteMessagesArgsData,
    userManager: UserManager,
    userMessagesInteractor: RemoteMessagesManager,
    analyticsEventLogger: UserEventLogger
) : InteractorPresenter<Any>(), FragmentCallbacks {
    val argsData: RemoteMessagesArgsData
    private val userManager: UserManager
    val userMessagesInteractor: RemoteMessagesManager
    val analyticsEventLogger: UserEventLogger

    init {
        this.argsData = argsData
        this.userManager = userManager
        this.userMessagesInteractor = userMessagesInteractor
        this.analyticsEventLogger = analyticsEventLogger
    }

    override fun onFirstResume() {
        // Casts the attached view, so this presenter must be bound to a
        // RemoteMessagesDialogFragment.
        val view = getView() as RemoteMessagesDialogFragment
        val uiState = argsData.uiState
        view.restoreState(uiState)
        // The cast requires the injected UserManager to be a UserRepository; any other type throws
        // ClassCastException.
        val loginEvents = (userManager as UserRepository).getLoginEventsOnIo()
        // Only logged-out sessions pass, so the popup closes once the user logs out.
        val filteredEvents = t_2(
            loginEvents,
            RemoteMessageFilter,
            1
        )
        // Takes the first event that passes the filter
        val firstEvent = z_2(filteredEvents)
        // The first passing event is handed to a SwitchLambda that holds this presenter.
        firstEvent.subscribeSingle(SwitchLambda(7, this)::invoke)
    }
}
