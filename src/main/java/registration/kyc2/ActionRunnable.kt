/*
 * Packs several deferred RxJava Action bodies into one class, choosing the body by the integer
 * type and casting the untyped receiver and argument to whatever that branch needs. Depending on
 * the type, a branch opens the KYC document screen for the chosen form document, clears a limit
 * row's loading flag, replaces an item list, or records a cancelled withdrawal. Other branches
 * release a cache subscription nobody observes, flag a pending deep link check, or remove a
 * response listener. The creator must pair type with a matching receiver and argument, because a
 * mismatch only fails, with ClassCastException, when run is called.
 */
package registration.kyc2

import app.deeplink.DeepLinkHandler
import origin.ResponseOrigin
import app.items.ItemsPresenter
import app.dalvanix.DalvaNixPresenter
import user.limits.LimitListViewModel
import app.navigation4.NavigationEffect
import rest.cache.RestCache
import app.snackbar3.SnackbarInfo
import app.transactions.TransactionsListFragment
import app.transactions.TransactionsListPresenter
import com.norrivia.user.data.model.DocumentType
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentArgsData
import com.norrivia.user.feature.verification.newkyc.serbia.form.model.SerbiaKycFormDocumentType
import com.norrivia.user.feature.verification.newkyc.serbia.form.model.SerbiaKycFormState
import com.norrivia.user.navigation.UserScreenType
import io.reactivex.rxjava3.functions.Action
import kotlin.jvm.internal.Ref

/**
 * Types 0 to 6 have their own branches; any other value falls through to listener removal on a
 * ResponseOrigin.
 */
class ActionRunnable(val receiver: Any, val type: Int, val argument: Any) : Action {
    override fun run() {
        when (type) {
            // Navigates with the form's current document type translated into the registration
            // DocumentType.
            0 -> (receiver as SearchViewModel).navigate(
                NavigationEffect(
                    screenType = UserScreenType.KYC_DOCUMENT,
                    args = KycDocumentArgsData(
                        ValidateRegistrationData(
                            documentType = when ((argument as SerbiaKycFormState).documentType) {
                                // This when is an expression, so a new SerbiaKycFormDocumentType
                                // value stops compilation until it gets a branch here.
                                SerbiaKycFormDocumentType.ID -> DocumentType.ID_CARD
                                SerbiaKycFormDocumentType.PASSPORT -> DocumentType.PASSPORT
                            },
                        ),
                    ),
                ),
            )
            1 -> {
                // The cancel request has ended: the limit row no longer waits for it.
                (receiver as DalvaNixPresenter).setStatusLoading(argument as LimitStatusViewModelType, false)
                (receiver as DalvaNixPresenter).updateStatusDelayed(argument as LimitStatusViewModelType, false)
            }
            2 -> {
                // The cancel request has ended: the list no longer waits for it.
                (receiver as LimitListViewModel).setStatusLoading(argument as LimitStatusViewModelType, false)
                (receiver as LimitListViewModel).updateLimitStatus(argument as LimitStatusViewModelType, false)
            }
            3 -> {
                // The new list replaces the items held in the presenter's state as a whole rather
                // than being merged.
                val stateUpdater = (receiver as ItemsPresenter).stateUpdater
                val items = argument as List<*>

                stateUpdater.updateState { it.copy(items = items) }
            }
            // The snackbar is shown before the id is recorded; a view that is not a
            // TransactionsListFragment throws here.
            4 -> (receiver as TransactionsListPresenter).let { presenter ->
                (presenter.view() as TransactionsListFragment).showSnackbar(
                    snackbarInfo = SnackbarInfo(
                        message = presenter.mapper.getLabel("label_withdrawal_cancellation"),
                    ),
                )

                val transactionId = argument as String

                // Adds the id to cancelledIds in the state copy.
                presenter.state.updateState { it.copy(cancelledIds = it.cancelledIds + transactionId) }
            }
            5 -> {
                val id = argument as String

                val cache = receiver as RestCache

                // An id with no cache entry leaves everything untouched.
                val entry = cache.findEntry(id)

                if (entry != null && !entry.value.subject.hasObservers()) {
                    // The subscription is disposed only once the entry's subject has no observers,
                    // so a shared request keeps running while anyone still listens.
                    cache.disposables[entry.key.key]?.dispose()
                }
            }
            6 -> {
                // The handler queues a link check only while the shared flag is still false.
                val initialized = receiver as Ref.BooleanRef
                if (!initialized.element) {
                    (argument as DeepLinkHandler).pendingCheck.set(true)
                }
            }
            else -> (receiver as ResponseOrigin).listeners.remove(argument as ResponseOrigin.Listener)
        }
    }
}
