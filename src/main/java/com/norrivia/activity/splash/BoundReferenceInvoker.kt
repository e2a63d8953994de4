/*
 * Routes a single-argument call from one function-reference object to one of many unrelated
 * targets, chosen by the index fixed at construction. The bound receiver held by
 * FunctionReferenceImpl and the single argument are both cast to the types of the selected branch
 * and then forwarded. Most branches return Unit. The text-field key branch and the pull-refresh
 * branch return their target's result. The creator must pair each index with a receiver and
 * argument of the matching types, or the casts throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.norrivia.activity.splash

import actionevents.ActionUiEvent
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.ui.input.key.KeyEvent
import actions.ActionsViewModel
import app.analytics.user.UserEventLogger
import app.screen2.DetailsClick
import feature.bonus.active.ActiveBonusesFragment
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.multiplatform.data.core.clientmetrics.data.model.NetworkClientMetricsApiConfiguration
import com.norrivia.multiplatform.data.core.clientmetrics.di.ClientMetricsContainer
import com.norrivia.multiplatform.data.core.wiki.data.model.configuration.WikiApiConfiguration
import com.norrivia.multiplatform.data.core.wiki.di.WikiContainer
import app.content.state.ContentState
import app.content.state.ContentWithAppBar
import coupon.CouponAction
import coupon.CouponSession
import errors.ErrorHandler
import items.ItemAction
import items.ItemListViewModel
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import app.kyc.document.KycActionHandler
import app.kyc.document.KycDocumentOptionHandler
import app.kyc.document.KycDocumentPresenter
import logging.Logger
import logout.dialog.LogoutDialogUiState
import app.navigation4.NavigationEffect
import navigation.ScreenHost
import navigationhandlers.INavigationHandler
import permissions.PermissionRequests
import app.mappers.BaseBindingFragment
import app.presentation.base.InteractorPresenter
import n0.k_2 as PullRefreshState
import peltetro.dialog.PelteTroDialogUiState
import app.promo.social.ScreenUiState
import search.SearchAction
import search.SearchViewModel
import app.settingsnotifications.SettingsNotificationsSocialFragmentUiState
import app.splash.SplashUiStateWrapper
import transactions2.cancelTransactionJob
import transactions2.TransactionsPageLoader
import transactions2.UserTransactionsViewModel
import transactions.uistate.UserTransactionsListUiState
import app.underage.BrowseClick
import underagenav.BrowseClickHandler
import app.ui.handlers.StateUpdater
import com.norrivia.user.feature.money.withdraw.model.WithdrawState
import app.di.modules2.WithdrawalFragment
import app.di.modules2.WithdrawPresenter
import android.os.Bundle
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState

/**
 * Bound function reference whose [invoke] forwards to one of several targets, chosen by [caseIndex].
 */
class BoundReferenceInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * An index pointing at the wrong receiver type fails with ClassCastException. Any index not
     * listed, including negative values and values above 25, falls through to the
     * LogoutDialogUiState branch at the end.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            (receiver as SplashPresenter).navigateToNextScreen(p1 as SplashUiStateWrapper)
            Unit
        }
        // Indices 1 and 2 reach the same onAction call, and the same holds for 5 and 6 and for 17
        // to 19 below.
        1, 2 -> {
            (receiver as ActionsViewModel).onAction(p1 as ActionUiEvent)
            Unit
        }
        3 -> {
            (receiver as SearchViewModel).handleAction(p1 as SearchAction)
            Unit
        }
        // compose-foundation's own text-field key handling (TextFieldKeyInput.process): a typed
        // character is committed, a mapped key command runs; returns whether the event was consumed.
        4 -> (receiver as TextFieldKeyInput).process(p1 as KeyEvent)
        5, 6 -> {
            (receiver as ItemListViewModel).onItemAction(p1 as ItemAction)
            Unit
        }
        7 -> {
            (receiver as ErrorHandler).handleError(p1 as Throwable?)
            Unit
        }
        8 -> {
            // The receiver is only cast, never called. Navigation goes through the handler carried
            // on the click itself, which receives a BROWSER NavigationEffect.
            val click = p1 as BrowseClick
            receiver as BrowseClickHandler
            if (click !is BrowseClick) {
                throw NoWhenBranchMatchedException()
            }
            val title = click.title
            val url = click.url
            // Only the url and title are passed. The remaining fields keep their defaults.
            val data = BrowserFragmentArgsData(url, title)
            val type = CoreUiScreenType.BROWSER
            val effect = NavigationEffect(type, data)
            (click.handler as (Any?) -> Unit).invoke(effect)
            Unit
        }
        // The pull-refresh state's onPull: the drag delta used while not refreshing.
        9 -> (receiver as PullRefreshState).onPull((p1 as Number).toFloat())
        10 -> {
            (receiver as ClientMetricsContainer).updateApiConfiguration(
                p1 as NetworkClientMetricsApiConfiguration
            )
            Unit
        }
        // Marks one transaction as being cancelled. Starting from a ContentWithAppBar state with
        // cancellingId null and an argument of "42", the stored state becomes a copy with
        // cancellingId "42" under the same app bar.
        11 -> {
            val transactionId = p1 as String
            val viewModel = receiver as UserTransactionsViewModel
            val stateFlow = viewModel.state
            var previous: ContentState<UserTransactionsListUiState>
            var next: ContentState<UserTransactionsListUiState>
            // The compare-and-set loop re-reads the state and retries if another writer replaced
            // it between the read and the write. Any state that is not ContentWithAppBar is
            // written back unchanged.
            do {
                val value = stateFlow.value
                previous = value
                next = value
                if (next is ContentWithAppBar) {
                    val content = next
                    // Throws if the app-bar content holds no list state.
                    val data = content.data as UserTransactionsListUiState
                    val updated = data.copy(cancellingId = transactionId)
                    next = ContentWithAppBar(content.appBar, updated)
                }
            } while (!stateFlow.compareAndSet(previous, next))
            Unit
        }
        12 -> {
            // This branch sets loadingMore before launching the loader, so the flag is already in
            // state while the next page loads.
            val index = (p1 as Number).toInt()
            val viewModel = receiver as UserTransactionsViewModel
            val stateFlow = viewModel.state
            var previous: ContentState<UserTransactionsListUiState>
            var next: ContentState<UserTransactionsListUiState>
            do {
                val value = stateFlow.value
                previous = value
                next = value
                if (next is ContentWithAppBar) {
                    val content = next
                    val data = content.data as UserTransactionsListUiState
                    val updated = data.copy(loadingMore = true)
                    next = ContentWithAppBar(content.appBar, updated)
                }
            } while (!stateFlow.compareAndSet(previous, next))
            // The loader receives index + 1, so an argument of 3 gives TransactionsPageLoader the
            // value 4.
            viewModel.launchInBackground { TransactionsPageLoader(viewModel, index + 1).invoke() }
            Unit
        }
        13 -> {
            val transactionId = p1 as String
            val viewModel = receiver as UserTransactionsViewModel
            // This branch only launches the cancel job. Marking the row as cancelling is done
            // separately through index 11.
            viewModel.launchInBackground { viewModel.cancelTransactionJob(transactionId).invoke() }
            Unit
        }
        14 -> {
            (receiver as BaseBindingFragment<*, Any?>).restoreState(p1 as SettingsNotificationsSocialFragmentUiState)
            Unit
        }
        15 -> {
            (receiver as BaseBindingFragment<*, Any?>).restoreState(p1 as ScreenUiState)
            Unit
        }
        16 -> {
            (receiver as WikiContainer).updateApiConfiguration(p1 as WikiApiConfiguration)
            Unit
        }
        17, 18, 19 -> {
            (receiver as ActiveBonusesFragment).viewModel.handleAction(
                DetailsClick(p1 as String)
            )
            Unit
        }
        20 -> {
            val value = p1 as String
            val fragment = receiver as WithdrawalFragment
            val presenter = fragment.getPresenter() as WithdrawPresenter
            // updateState applies a StateUpdater built from the argument to the current
            // WithdrawState. The result is cast back so the relay keeps its state type.
            presenter.stateRelay.updateState { state -> StateUpdater(value, 11)(state) as WithdrawState }
            Unit
        }
        21 -> {
            val action = (p1 as Number).toInt()
            val presenter = receiver as KycDocumentPresenter
            // Action 1 (the camera item) logs the choice and moves to the camera step. Actions 2 and 4
            // (gallery, files) open their picker once the gallery permission is granted. Others do nothing.
            if (action != 1) {
                if (action == 2 || action == 4) {
                    val registry = PermissionRequests.registry
                    // The permission request is scoped to the presenter's view as a ScreenHost.
                    // The navigation handler takes the action number, so one subscription shape
                    // serves both the gallery action and the files action.
                    subscribeMaybe(
                        presenter,
                        PermissionRequests.forScreen(presenter.view() as ScreenHost),
                        INavigationHandler(action, presenter),
                        KycActionHandler(8, presenter),
                        1,
                    )
                }
            } else {
                // The option handler is created with the "camera" choice. It is called once for
                // each value the analytics subscription emits.
                val optionHandler = KycDocumentOptionHandler(presenter, "camera", 1)
                val options = presenter.userFeatureAccountConfigProvider
                // Each emitted string is placed in a fresh Bundle under the key
                // "DataFeatureAccount" before it reaches the option handler.
                presenter.kycAnalyticsLogger.subscribe(presenter.userManager, options) { optionHandler(Bundle().apply { putString("DataFeatureAccount", it) }) }
                val actionHandler = KycActionHandler(6, presenter)
                // The camera step follows the logged choice.
                presenter.stateStore.updateState { actionHandler(it) as KycDocumentState }
            }
            Unit
        }
        22 -> {
            // This is a one-slot array for the vararg of createBundle, which receives a single
            // key-value pair.
            val args = arrayOfNulls<Any>(1)
            val errorMessage = p1 as String
            val logger = receiver as UserEventLogger
            args[0] = Pair("ErrorMessage", errorMessage)
            // An argument of "timeout" produces a bundle with ErrorMessage set to "timeout". That
            // bundle is tracked under the event name Login_Biometrics_Method_Error.
            logger.trackEvent(logger.createBundle(*args), "Login_Biometrics_Method_Error")
            Unit
        }
        23 -> {
            (receiver as CouponSession).handle(p1 as CouponAction)
            Unit
        }
        24 -> {
            (receiver as BaseBindingFragment<*, Any?>).restoreState(p1 as PelteTroDialogUiState)
            Unit
        }
        25 -> {
            (receiver as Logger).error(p1 as Throwable?)
            Unit
        }
        else -> {
            (receiver as BaseBindingFragment<*, Any?>).restoreState(p1 as LogoutDialogUiState)
            Unit
        }
    }
}
