package com.norrivia.activity.splash

import actionevents.ActionUiEvent
import actions.ActionsViewModel
import app.analytics.user.UserEventLogger
import android.view.KeyCharacterMap
import androidx.compose.foundation.text.selection.M_2
import androidx.compose.ui.text.input.a_2
import androidx.compose.ui.text.input.t_2
import androidx.compose.ui.text.x_2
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
import keycommands.KeyCommandAction
import keyevents.KeyEventHolder
import keyevents.KeyEventTypes
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.abs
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
import pullrefresh.ScrollState
import peltetro.dialog.PelteTroDialogUiState
import app.promo.social.ScreenUiState
import search.SearchAction
import search.SearchViewModel
import app.settingsnotifications.SettingsNotificationsSocialFragmentUiState
import app.splash.SplashUiStateWrapper
import textinput.TextFieldKeyHandler
import transactions2.cancelTransactionJob
import transactions2.TransactionsPageLoader
import transactions2.UserTransactionsViewModel
import transactions.uistate.UserTransactionsListUiState
import app.underage.BrowseClick
import underagenav.BrowseClickHandler
import app.ui.handlers.StateUpdater
import com.norrivia.user.feature.money.withdraw.model.WithdrawState
import valueclasses.IntValueClass
import app.di.modules2.WithdrawalFragment
import app.di.modules2.WithdrawPresenter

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
     * Each case casts receiver and p1 to the types its target expects, so a mismatched caseIndex
     * throws ClassCastException. Most cases return Unit; case 4 returns a Boolean and case 9
     * returns a Float.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            (receiver as SplashPresenter).navigateToNextScreen(p1 as SplashUiStateWrapper)
            Unit
        }
        // Indices 1 and 2 share the same target. The same holds for 5–6 and 17–19.
        1, 2 -> {
            (receiver as ActionsViewModel).onAction(p1 as ActionUiEvent)
            Unit
        }
        3 -> {
            (receiver as SearchViewModel).handleAction(p1 as SearchAction)
            Unit
        }
        4 -> {
            // Text is committed only for an action value of 0 carrying a non-control character.
            // Anything else falls through to the key-command mapping below.
            val keyEvent = (p1 as KeyEventHolder).nativeEvent
            val handler = receiver as TextFieldKeyHandler
            val commitCommand: a_2?
            if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                val combiner = handler.deadKeyCombiner
                val unicodeChar = keyEvent.unicodeChar
                var codePoint: Int?
                if ((0x80000000.toInt() and unicodeChar) != 0) {
                    // Dead key: remember it and combine it with the next character
                    combiner.pendingDeadChar = unicodeChar and 0x7fffffff
                    // A dead key commits nothing by itself.
                    codePoint = null
                } else {
                    val pendingDead = combiner.pendingDeadChar
                    if (pendingDead != null) {
                        combiner.pendingDeadChar = null
                        // The stored accent is consumed even when it does not combine. A result of
                        // 0 means no combination, and the plain character is committed without the
                        // accent.
                        val deadChar = KeyCharacterMap.getDeadChar(pendingDead, unicodeChar)
                        codePoint = deadChar
                        if (deadChar == 0) {
                            codePoint = null
                        }
                        if (codePoint == null) {
                            codePoint = unicodeChar
                        }
                    } else {
                        codePoint = unicodeChar
                    }
                }
                if (codePoint != null) {
                    val intValue: Int = codePoint
                    // appendCodePoint writes characters outside the BMP as a surrogate pair, so
                    // the commit holds one or two chars.
                    val text = StringBuilder().appendCodePoint(intValue).toString()
                    commitCommand = a_2(text, 1)
                } else {
                    commitCommand = null
                }
            } else {
                commitCommand = null
            }
            val selectionState = handler.selectionState
            val editable = handler.editable
            var consumed = false
            if (commitCommand != null) {
                var committed = true
                // In a field that cannot be edited, the text is not applied and the event is
                // reported as unconsumed, leaving it to other handlers.
                if (editable) {
                    handler.applyCommands(listOf(commitCommand))
                    selectionState.a = null
                } else {
                    committed = false
                }
                consumed = committed
            } else if (IntValueClass.equalsValue(KeyEventTypes.typeOf(keyEvent), 2)) {
                val command = handler.keyMapping.map(keyEvent)
                // Commands that edit text are ignored in a field that cannot be edited. Commands
                // that do not edit text still run.
                if (command != null && (!command.editsText || editable)) {
                    val stillConsumed = Ref.BooleanRef()
                    // Starts as consumed. The action may clear this flag, and its final value is
                    // what this case returns.
                    stillConsumed.element = true
                    val action = KeyCommandAction(command, handler, stillConsumed)
                    val layout = handler.fieldState.layoutResult()
                    val value = handler.value
                    val offsetMapping = handler.offsetMapping
                    val selection = M_2(value, offsetMapping, layout, selectionState)
                    val text = selection.g
                    action.invoke(selection)
                    // onValueChange fires only if the selection or the text actually changed, so
                    // plain cursor-free commands do not emit a redundant value.
                    if (!x_2.a(selection.f, value.b) || text != value.a) {
                        val newValue = t_2.a(value, text, selection.f, 4)
                        handler.onValueChange.invoke(newValue)
                    }
                    val undoHistory = handler.undoHistory
                    if (undoHistory != null) {
                        undoHistory.forceSnapshot = true
                    }
                    consumed = stillConsumed.element
                }
            }
            consumed
        }
        5, 6 -> {
            (receiver as ItemListViewModel).onItemAction(p1 as ItemAction)
            Unit
        }
        7 -> {
            (receiver as ErrorHandler).handleError(p1 as Throwable?)
            Unit
        }
        8 -> {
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
            click.onNavigate.invoke(effect)
            Unit
        }
        9 -> {
            val floatValue = (p1 as Number).toFloat()
            val pullState = receiver as ScrollState
            val refreshing = pullState.isRefreshing()
            var consumedDelta = 0.0f
            // While refreshing, nothing is consumed and the indicator position is left as it is.
            if (!refreshing) {
                val pulled = pullState.pulledDistance
                val newPulled = (pulled.floatValue() + floatValue).coerceAtLeast(0.0f)
                // Only the change actually applied to pulledDistance counts as consumed. The rest
                // of the delta is left for the caller.
                consumedDelta = newPulled - pulled.floatValue()
                pulled.setFloat(newPulled)
                val adjusted = pullState.adjustedDistance()
                val threshold = pullState.thresholdState
                val position: Float
                if (adjusted <= threshold.floatValue()) {
                    position = pullState.adjustedDistance()
                } else {
                    // Past the threshold the pull meets growing resistance
                    val overshoot = (abs(pullState.adjustedDistance() / pullState.thresholdValue()) - 1.0f)
                        .coerceIn(0.0f, 2.0f)
                    // With overshoot clamped to 0..2, tension is o - o²/4. At o = 1 it is 0.75,
                    // and at o = 2 it is 1, so the position never exceeds twice the threshold.
                    val tension = overshoot - Math.pow(overshoot.toDouble(), 2.0).toFloat() / 4
                    val extra = threshold.floatValue() * tension
                    position = threshold.floatValue() + extra
                }
                pullState.position.setFloat(position)
            }
            consumedDelta
        }
        10 -> {
            (receiver as ClientMetricsContainer).updateApiConfiguration(
                p1 as NetworkClientMetricsApiConfiguration
            )
            Unit
        }
        11 -> {
            val transactionId = p1 as String
            val viewModel = receiver as UserTransactionsViewModel
            val stateFlow = viewModel.state
            var previous: ContentState<UserTransactionsListUiState>
            var next: ContentState<UserTransactionsListUiState>
            // Compare-and-set loop: the update is recomputed from a fresh value until no
            // concurrent write slipped in between read and set. States that are not
            // ContentWithAppBar are written back unchanged.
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
                    // The list state is updated before the next page load starts, so the load
                    // begins from the updated state.
                    val updated = data.copy(loadingMore = true)
                    next = ContentWithAppBar(content.appBar, updated)
                }
            } while (!stateFlow.compareAndSet(previous, next))
            // Loads the page after the given index, so index 0 requests page 1.
            viewModel.launchInBackground { TransactionsPageLoader(viewModel, index + 1).invoke() }
            Unit
        }
        13 -> {
            val transactionId = p1 as String
            val viewModel = receiver as UserTransactionsViewModel
            // The cancel request runs in the background. This case itself does not touch the
            // state.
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
            presenter.stateRelay.updateState { state -> StateUpdater(value, 11)(state) as WithdrawState }
            Unit
        }
        21 -> {
            val action = (p1 as Number).toInt()
            val presenter = receiver as KycDocumentPresenter
            // Action 1 starts the camera permission request. Actions 2 and 4 subscribe to the
            // screen's permission requests. Every other value does nothing.
            if (action != 1) {
                if (action == 2 || action == 4) {
                    val registry = PermissionRequests.registry
                    InteractorPresenter.subscribeMaybe(
                        presenter,
                        PermissionRequests.forScreen(presenter.view() as ScreenHost),
                        INavigationHandler(action, presenter),
                        KycActionHandler(8, presenter),
                        1,
                    )
                }
            } else {
                val optionHandler = KycDocumentOptionHandler(presenter, "camera", 1)
                val options = presenter.cameraOptions
                presenter.permissionRequester.request(presenter.requestHost, options, optionHandler)
                val actionHandler = KycActionHandler(6, presenter)
                // The action handler is sent after the permission request has been issued.
                presenter.actions.accept(actionHandler)
            }
            Unit
        }
        22 -> {
            val args = arrayOfNulls<Any>(1)
            val errorMessage = p1 as String
            val logger = receiver as UserEventLogger
            // The event carries a single named parameter with the error text.
            args[0] = Pair("ErrorMessage", errorMessage)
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
