package app.welmerix

import androidx.activity.OnBackPressedDispatcher
import app.callbacks.CallbackAction
import app.navigation3.ActivityBackHandler
import app.common.CommonStateUpdate
import app.content.state.ContentData
import app.content.state.ContentWithAppBar
import transactions2.TransactionsPageLoader
import transactions2.UserTransactionsViewModel
import transactions.uistate.UserTransactionsListUiState
import app.datascreen.DataScreenRefreshTask
import app.datascreen.DataScreenViewModel
import app.datascreen.model.DataScreenState
import app.depositreminder.DepositReminderTask
import app.depositreminder.DepositReminderViewModel
import app.details.DetailsConsumer
import app.details.DetailsErrorConsumer
import app.details.DetailsFragment
import app.details.DetailsMapper
import app.dialogs.DialogPresenter
import app.overview.OverviewAction
import app.overview.OverviewConsumer
import app.overview.OverviewErrorConsumer
import kycoverview.KycOverviewFragment
import app.overview.OverviewMapper
import app.popup.PopupViewModel
import app.popupevents.DismissEvent
import app.prompt.PromptViewModel
import app.rx.addDisposable
import app.shared.SharedStateUpdate
import app.verify.VerifyFragment
import app.verifyevents.BackClicked
import app.user.nav.AccountViewModel
import com.norrivia.casino.feature.search.model.SearchArgsData
import com.norrivia.casino.navigation.model.CasinoDialogScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.user.navigation.UserScreenType
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import io.reactivex.rxjava3.internal.operators.single.f_2
import io.reactivex.rxjava3.internal.operators.single.i_2
import java.util.Objects
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

/**
 * A single function-reference class whose kind chooses the action. receiver must have the type
 * cast for that kind, or invoke throws ClassCastException.
 */
class ActionCallback(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke() {
        when (kind) {
            0 -> (receiver as WelmeRixPresenter).analyticsEventLogger.trackEvent(null, "WelmeRix_None_Awarded")
            1 -> {
                val presenter = (receiver as KycOverviewFragment).presenter
                // The store is updated before it is handed on below, so the chain is built only
                // after the change.
                val stateUpdate = CommonStateUpdate(26)
                val stateStore = presenter.stateStore
                stateStore.update(stateUpdate)
                val firstState = z_2(stateStore)
                val mapper = OverviewMapper(presenter, 5)
                // The mapped work runs on the presenter's io scheduler rather than the calling
                // thread.
                val single = i_2(firstState, mapper, 0).runOn(presenter.schedulers.io)
                val finallyAction = OverviewAction(presenter, 3)
                val onSuccess = OverviewConsumer(presenter, 5)
                val onError = OverviewErrorConsumer(presenter, 3)
                val observer = v0_2(onSuccess, 4, onError)
                // Fails at once with a named NullPointerException instead of later inside the
                // subscription.
                Objects.requireNonNull(observer, "observer is null")
                try {
                    single.subscribeActual(f_2(observer, finallyAction, 0))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw org.bouncycastle.crypto.engines.a_2.f(e, "subscribeActual failed", e)
                }
                // Registered with the presenter's disposables, so the subscription is cleared
                // along with the presenter's others.
                addDisposable(presenter.disposables, observer)
            }
            // Both wallet actions open a screen without arguments, and only the screen type
            // differs.
            2 -> (receiver as AccountViewModel).handleNavigation(UserScreenType.DEPOSIT)
            3 -> (receiver as AccountViewModel).handleNavigation(UserScreenType.WITHDRAW)
            4 -> (receiver as DialogPresenter).onDismissed()
            5 -> com.bumptech.glide.d_2.a0(receiver as ActivityBackHandler, CasinoUserScreenType.ACCOUNT, null, 6)
            6 -> com.bumptech.glide.d_2.a0(receiver as ActivityBackHandler, CasinoUserScreenType.DEPOSIT, null, 6)
            // Only the search dialog gets arguments, here an empty SearchArgsData.
            7 -> com.bumptech.glide.d_2.a0(receiver as ActivityBackHandler, CasinoDialogScreenType.SEARCH, SearchArgsData(), 4)
            8 -> (receiver as PopupViewModel).onEvent(DismissEvent)
            9 -> (receiver as PromptViewModel).onConfirmClicked()
            10 -> (receiver as PromptViewModel).onCancelClicked()
            11 -> (receiver as VerifyFragment).eventHandler.handle(BackClicked)
            12 -> (receiver as OnBackPressedDispatcher).onBackPressed()
            13 -> (receiver as OnBackPressedDispatcher).onBackPressed()
            14 -> (receiver as DepositReminderViewModel).analytics.trackEvent(null, "Deposit_Reminder_Accept")
            15 -> (receiver as DepositReminderViewModel).analytics.trackEvent(null, "Deposit_Reminder_Closed")
            16 -> {
                val viewModel = receiver as DepositReminderViewModel
                viewModel.launchInBackground(DepositReminderTask(viewModel, null))
            }
            17 -> (receiver as ActivityBackHandler).handleBackPress()
            18 -> (receiver as ActivityBackHandler).handleBackPress()
            19 -> {
                val viewModel = receiver as UserTransactionsViewModel
                // Only a ContentWithAppBar state is changed. Any other state is returned as is,
                // and the refresh below still starts.
                viewModel.state.update { current ->
                    if (current is ContentWithAppBar<*>) {
                        val content = current.data as UserTransactionsListUiState
                        ContentWithAppBar(
                            current.appBar,
                            content.copy(refreshing = true)
                        )
                    } else {
                        current
                    }
                }
                // The refresh is launched after the state update, whatever state was current.
                viewModel.launchInBackground { TransactionsPageLoader(viewModel, 0).invoke() }
            }
            // The cancel confirmation is dismissed: no transaction is being cancelled any more,
            // and no refresh is launched.
            20 -> {
                (receiver as UserTransactionsViewModel).state.update { current ->
                    if (current is ContentWithAppBar<*>) {
                        val content = current.data as UserTransactionsListUiState
                        ContentWithAppBar(
                            current.appBar,
                            content.copy(cancellingId = null)
                        )
                    } else {
                        current
                    }
                }
            }
            // Same sequence as kind 1 for the details screen: update the store, then map on io and
            // subscribe.
            21 -> {
                val presenter = (receiver as DetailsFragment).presenter
                val stateUpdate = SharedStateUpdate(25)
                val stateStore = presenter.stateStore
                stateStore.update(stateUpdate)
                val firstState = z_2(stateStore)
                val mapper = DetailsMapper(presenter, 4)
                val single = i_2(firstState, mapper, 0).runOn(presenter.schedulers.io)
                val finallyAction = CallbackAction(24, presenter)
                val onSuccess = DetailsConsumer(presenter, 4)
                val onError = DetailsErrorConsumer(presenter, 7)
                val observer = v0_2(onSuccess, 4, onError)
                Objects.requireNonNull(observer, "observer is null")
                try {
                    single.subscribeActual(f_2(observer, finallyAction, 0))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw org.bouncycastle.crypto.engines.a_2.f(e, "subscribeActual failed", e)
                }
                addDisposable(presenter.disposables, observer)
            }
            else -> {
                // Every kind not listed above, including unexpected values, ends here and requires
                // a DataScreenViewModel receiver.
                val viewModel = receiver as DataScreenViewModel
                viewModel.uiState.update { current ->
                    if (current is ContentData<*>) {
                        val data = current.data as DataScreenState
                        // States other than ContentData are left untouched, and the refresh below
                        // is launched either way.
                        ContentData(DataScreenState.copyWithDefaults(data, null, true, 7))
                    } else {
                        current
                    }
                }
                viewModel.launchInBackground(DataScreenRefreshTask(viewModel, null))
            }
        }
    }
}
