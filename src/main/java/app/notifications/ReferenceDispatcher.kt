/*
 * Implements one Function1 that stands in for many bound method references across the app. The
 * kind given at construction selects a branch of invoke, and that branch casts the stored receiver
 * and the argument to the types it expects before forwarding the call. Receivers include view
 * models, fragments, an activity, and format and property accessors. A caller must pair each kind
 * with a matching receiver and argument type, or the casts throw ClassCastException. Most branches
 * return Unit; the property, format and predicate kinds, and kind 19, return a value.
 */
package app.notifications

import app.user.nav.AccountViewModel
import app.promotions.available.AvailablePromotionsViewModel
import app.mappers.BaseBindingFragment
import bingoui.BingoGameItem
import bingo.list.BingoListViewModel
import browser.BrowserEvents as BrowserAction
import browser.BrowserView
import app.notifications.VerificationFlowListener as FragmentCallbacks
import collections.CollectionUtils
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.app.auth.Token
import com.sdk.getidlib.model.app.metadata.Metadata
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import com.norrivia.casino.feature.analytics.model.GamingClickEvent
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.casino.navigation.model.CasinoUserScreenType
import com.norrivia.core.navigation.ScreenData
import com.norrivia.games.ui.main.MainActivity
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer
import com.norrivia.user.feature.oldraf.model.ReferAFriendDialogArgsData
import com.norrivia.user.navigation.UserDialogScreenType
import composable.ComposableCallbacks
import composableui.ComposableUiState
import app.navigation4.ActionData
import app.navigation4.NavigationHandler
import app.navigation4.BonusPagerViewState
import deposit.DepositFragment
import errors.ErrorHandler
import updates.TextStateUpdate as ValueUpdate
import fieldvalues.FieldValue
import kotlinx.coroutines.flow.MutableStateFlow as MutableStateHolder
import format.FormatPredicate
import format.NamedIntFormat
import format.PropertyAccessor
import format.TruePredicate
import app.launch.bridge.AbstractGameSource
import app.launch.bridge.GameHostSession
import handlers.ErrorConsumer
import app.imagepicker.BitmapRequest
import imagepicker.HandlerResultConsumer
import app.imagepicker.ImagePickerHandler
import imagepicker.PhotoSourceView
import imagepicker.PickerResultConsumer
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import jackpot.model.JackpotGamesItem
import kotlin.jvm.internal.FunctionReferenceImpl
import kycoverview.KycOverviewFragment
import mainthread.MainThreadScheduler
import money.transfer.MoneyTransferFragment
import money.transfer.MoneyTransferScreenUiState
import navigation.navigateTo
import app.ui3.UiHelpers
import org.bouncycastle.crypto.engines.a_2
import permissions.PermissionRequests
import phoneverification.PhoneVerificationViewModel
import app.events.PhoneVerificationScreenState
import actions.AvailablePromotionsActionData
import fenrenia.FenreNiaViewModel
import app.promotions.active.ActivePromotionsViewModel
import peltetro.models.PelteTroUiState
import app.callbacks2.ResultCallback
import app.background.BackgroundSchedulers
import strings.StringConcat
import feature.moneytransfer.result.MoneyTransferResultDialogUiState
import verification.KycDocumentEffect
import welmerix.ui.WelmeRixUiState

/** Bound method reference whose target method is selected by [kind]. */
class ReferenceDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * The kind is fixed per instance, so each dispatcher always takes the same branch; a kind
     * outside 0 to 28, negative ones included, reaches the else branch, which needs a
     * PelteTroUiState argument.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // The star projection leaves the pager's type argument unchecked; only the outer
            // BonusPagerViewState type is verified before updateUiState runs.
            val state = p as BonusPagerViewState<*>
            (this.receiver as NotificationsHubViewModel).updateUiState(state)
            Unit
        }
        // Kinds 1, 6 and 7 read through the same getValue and differ only in the nullable cast of
        // the result, so a null property value is returned as null rather than failing.
        1 -> (this.receiver as PropertyAccessor).getValue(p) as FieldValue?
        2 -> {
            val format = this.receiver as NamedIntFormat
            val intField = format.field
            // Here the property value must be a non-null Number; toInt truncates fractional
            // values, e.g. 2.9 becomes 2.
            val intValue = (intField.accessor.getValue(p) as Number).toInt()
            // Names are indexed from the field's minValue, e.g. minValue 1 and value 3 give index
            // 2, the third name; when the lookup yields null, the branch returns a message naming
            // the value and the field instead of throwing.
            val stringValue = CollectionUtils.getOrNull(intValue - intField.minValue, format.names) as String?
            stringValue ?: StringConcat.concat(
                a_2.m(intValue, "The value ", " of "), intField.name,
                " does not have a corresponding string representation",
            )
        }
        // Unlike kinds 1, 6 and 7, this reads the property object directly and returns the raw
        // value without a cast.
        3 -> (this.receiver as PropertyAccessor).property.get(p)
        4 -> (this.receiver as FormatPredicate).test(p)
        5 -> {
            // The cast only checks the receiver type; the argument is ignored and the result is
            // always true.
            this.receiver as TruePredicate
            true
        }
        6 -> (this.receiver as PropertyAccessor).getValue(p) as Int?
        7 -> (this.receiver as PropertyAccessor).getValue(p) as Int?
        8 -> {
            val state = p as MoneyTransferScreenUiState
            (this.receiver as MoneyTransferFragment<*, *, *>).renderUiState(state)
            Unit
        }
        // Starts the GetID SDK verification flow with the data carried by the effect and passes
        // the fragment's application context rather than the fragment itself; requireContext
        // throws IllegalStateException if the fragment is not attached when the effect arrives.
        9 -> {
            val data = p as KycDocumentEffect
            val fragment = this.receiver as KycOverviewFragment
            val sdk = GetIDSDK()
            val applicationContext = fragment.requireContext().applicationContext
            val apiUrl = data.apiUrl
            val token = Token(data.token)
            val metadata = Metadata(externalId = data.externalId)
            val callbacks = FragmentCallbacks(15, fragment)
            val extraParams = data.extraParams
            sdk.startVerificationFlow(applicationContext, apiUrl, token, data.flowName, metadata, data.locale, extraParams, callbacks)
            Unit
        }
        10 -> {
            val game = p as BingoGameItem
            val viewModel = this.receiver as BingoListViewModel
            // With no lastConfig yet, neither navigation nor the Bingo_Game_Play event happens,
            // but the tile click below is still tracked.
            val casinoUser = viewModel.lastConfig
            if (casinoUser != null) {
                if (casinoUser.isGuest) {
                    // Remember the game so it can be launched after logging in.
                    UiHelpers.currentScreenData = ScreenData(CasinoScreenType.LAUNCH_GAME, game.launchArgs)
                    (viewModel.view() as NavigationHandler).navigate(CasinoUserScreenType.LOGIN, null)
                } else {
                    // Signed-in users get the play event logged before navigating straight to the
                    // game with the same launchArgs that guests have stored.
                    val logger = viewModel.bingoAnalyticsEventLogger
                    val params = logger.buildParams(
                        Pair("GameName", game.name),
                        Pair("GamePage", "Bingo"),
                        Pair("GameCategory", "Bingo"),
                        Pair("GameId", game.id),
                    )
                    logger.logEvent(params, "Bingo_Game_Play")
                    (viewModel.view() as NavigationHandler).navigate(CasinoScreenType.LAUNCH_GAME, game.launchArgs)
                }
            }
            // The gaming click is tracked in all three cases: guest, signed-in and no config.
            val event = GamingClickEvent.GAME_TILE_LAUNCH_CLICK
            val gameId = game.id
            val data = CasinoAnalyticsData(game.launchArgs.gameName)
            viewModel.casinoAnalyticsEventLogger.trackGamingClick(event, data, gameId)
            Unit
        }
        11 -> {
            val value = p as String
            val fragment = this.receiver as DepositFragment
            val presenter = fragment.presenter
            // The typed text is pushed to the presenter's stateSubject as an update rather than
            // written to a field.
            val update = ValueUpdate(value, 2)
            presenter.stateSubject.updateState(update)
            Unit
        }
        12 -> {
            // The nullable cast lets a null argument through, and in that case INVITE_FRIENDS is
            // opened with null data.
            val data = p as ReferAFriendDialogArgsData?
            ((this.receiver as AccountViewModel).view() as NavigationHandler).navigate(UserDialogScreenType.INVITE_FRIENDS, data)
            Unit
        }
        13 -> {
            val state = p as JackpotGamesItem
            (this.receiver as BaseBindingFragment<*, Any?>).restoreState(state)
            Unit
        }
        14 -> {
            val state = p as ComposableUiState
            (this.receiver as BaseBindingFragment<*, Any?>).restoreState(state)
            Unit
        }
        15 -> {
            // The number picks the photo source: 1 requests the camera and 2 the gallery; any
            // value other than 1, 2 or 3 does nothing.
            val intValue = (p as Number).toInt()
            val request = this.receiver as BitmapRequest
            if (intValue != 1) {
                if (intValue != 2) {
                    if (intValue == 3) {
                        request.view() as PhotoSourceView
                    }
                } else {
                    // Each permission request is subscribed on the io scheduler and delivers on
                    // the main thread; the observer is stored in request.disposable, replacing
                    // what was there, where it stays reachable for disposal.
                    val result = PermissionRequests.requestGallery(request.view() as NavigationHandler)
                        .runOn(BackgroundSchedulers.io).deliverOn(MainThreadScheduler.scheduler())
                    // Gallery results use a consumer built with 0 and camera results one built
                    // with 1, while errors go to ErrorHandler here and to ErrorConsumer for the
                    // camera.
                    val consumer = PickerResultConsumer(request, 0)
                    val errorHandler = ErrorHandler(8, request)
                    val observer = v0_2(errorHandler, 3, consumer)
                    result.subscribeWith(observer)
                    request.disposable = observer
                }
            } else {
                val result = PermissionRequests.requestCamera(request.view() as NavigationHandler)
                    .runOn(BackgroundSchedulers.io).deliverOn(MainThreadScheduler.scheduler())
                val consumer = PickerResultConsumer(request, 1)
                val errorConsumer = ErrorConsumer(13, request)
                val observer = v0_2(errorConsumer, 3, consumer)
                result.subscribeWith(observer)
                request.disposable = observer
            }
            Unit
        }
        16 -> {
            // Follows the same dispatch as kind 15 but for ImagePickerHandler: requests go through
            // its fragment, and 3 calls saveBitmap with two nulls without any permission request.
            val intValue = (p as Number).toInt()
            val handler = this.receiver as ImagePickerHandler
            val fragment = handler.fragment
            if (intValue != 1) {
                if (intValue != 2) {
                    if (intValue == 3) {
                        handler.saveBitmap(null, null)
                    }
                } else {
                    val result = PermissionRequests.requestGallery(fragment)
                        .runOn(BackgroundSchedulers.io).deliverOn(MainThreadScheduler.scheduler())
                    val consumer = HandlerResultConsumer(handler, 0)
                    val errorConsumer = ErrorConsumer(14, handler)
                    val observer = v0_2(errorConsumer, 3, consumer)
                    result.subscribeWith(observer)
                    handler.disposable = observer
                }
            } else {
                val result = PermissionRequests.requestCamera(fragment)
                    .runOn(BackgroundSchedulers.io).deliverOn(MainThreadScheduler.scheduler())
                val consumer = HandlerResultConsumer(handler, 1)
                // Camera errors here go to ComposableCallbacks, while gallery errors go to
                // ErrorConsumer.
                val callbacks = ComposableCallbacks(6, handler)
                val observer = v0_2(callbacks, 3, consumer)
                result.subscribeWith(observer)
                handler.disposable = observer
            }
            Unit
        }
        17 -> {
            val action = p as BrowserAction
            (this.receiver as BrowserView).bind(action)
            Unit
        }
        18 -> {
            val state = p as WelmeRixUiState
            (this.receiver as BaseBindingFragment<*, Any?>).restoreState(state)
            Unit
        }
        // Unlike the other branches, this returns whatever onBottomNavigationItemSelected returns
        // instead of Unit.
        19 -> {
            // The argument must be a non-null Number, truncated to Int before it is passed as the
            // selected item.
            val intValue = (p as Number).toInt()
            (this.receiver as MainActivity).onBottomNavigationItemSelected(intValue)
        }
        20 -> {
            val state = p as MoneyTransferResultDialogUiState
            (this.receiver as BaseBindingFragment<*, Any?>).restoreState(state)
            Unit
        }
        21 -> {
            val source = p as AbstractGameSource
            (this.receiver as GameHostSession).bind(source)
            Unit
        }
        22 -> {
            val action = p as ActionData
            (this.receiver as ActivePromotionsViewModel).onAction(action)
            Unit
        }
        23 -> {
            val code = p as String
            val viewModel = this.receiver as PhoneVerificationViewModel
            var state: MutableStateHolder<PhoneVerificationScreenState>
            var value: PhoneVerificationScreenState
            // The loop retries until compareAndSet succeeds and rereads uiState each time, so an
            // update made by another thread between the read and the write is not overwritten;
            // copy with one positional argument replaces only the first constructor property of
            // the state.
            do {
                state = viewModel.uiState
                value = state.value
            } while (!state.compareAndSet(value, (value as PhoneVerificationScreenState).copy(code)))
            Unit
        }
        24 -> {
            (this.receiver as ResultCallback).onResult(p)
            Unit
        }
        25 -> {
            val action = p as AvailablePromotionsActionData
            (this.receiver as AvailablePromotionsViewModel).onAction(action)
            Unit
        }
        26 -> {
            // Kinds 26 and 27 are identical: both forward an ActionData to handleAction.
            val action = p as ActionData
            (this.receiver as FenreNiaViewModel).handleAction(action)
            Unit
        }
        27 -> {
            val action = p as ActionData
            (this.receiver as FenreNiaViewModel).handleAction(action)
            Unit
        }
        28 -> {
            val configuration = p as IxvaZoApiConfiguration
            (this.receiver as IxvaZoContainer).updateApiConfiguration(configuration)
            Unit
        }
        else -> {
            // This fallback serves every unlisted kind and restores a PelteTroUiState on a binding
            // fragment.
            val state = p as PelteTroUiState
            (this.receiver as BaseBindingFragment<*, Any?>).restoreState(state)
            Unit
        }
    }
}
