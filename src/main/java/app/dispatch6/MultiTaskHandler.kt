/*
 * Adapts one object to several callback roles: RxJava Function and Consumer, a key-command
 * fallback, two menu-item click listeners and a change listener, plus state and update helpers.
 * The integer kind, fixed at construction, selects which branch of accept and apply runs, and each
 * branch casts the untyped target, and usually the input, to the types it expects. A kind paired
 * with the wrong target type fails with a ClassCastException only when the callback fires. The
 * key, menu, then, enqueueEvent and createState paths ignore kind and use only target.
 */
package app.dispatch6

import analytics.session.SessionTracker2
import android.os.Build
import android.view.KeyEvent
import android.view.MenuItem
import keymapping.KeyCommand
import app.account.screen.UserUiTestFragment
import app.account.screen.UserUiTestViewModel
import app.biometric.prompt.BiometricViewModel
import app.dispatch6.ToolbarHost
import app.filters2.SseStreamClient
import geofence.GeofenceManager
import app.menu4.MenuConfig
import app.menu4.MenuUser
import app.phoneprefix.PhonePrefixesUiState
import app.progress.ItemPickerFragment
import app.progress.ItemPickerPresenter
import app.menu.settings.model.SettingsInput
import settings.notifications2.NotificationSportsStateMapper
import app.snackbar3.SnackbarInfo
import app.transactions2.TransactionsListMapper
import app.user.api.UserApi
import app.user.sse.UserSseEvent
import app.userinbox.UserInboxFragment
import app.userinbox.UserInboxViewModel
import app.version.dialog.DispatchingFunction
import app.version.dialog.VersionScreenViewModel
import com.squareup.wire.ProtoAdapter
import com.norrivia.analytics.model.SessionSessionPushNotifications
import com.norrivia.notifications.rest.model.NotificationPostBody
import com.norrivia.user.data.rest.model.requests.ApiLicenseBodyRequest
import com.norrivia.user.data.rest.model.requests.ApiRegulatorDataBodyRequest
import com.norrivia.user.data.rest.model.requests.IdentityProviderBodyRequest
import com.norrivia.user.data.sse.model.ApiUserSseEventResponse
import com.norrivia.user.data.sse.model.ApiUserSseEventType
import common.result.BingoProvider
import common.result.LaunchEmpty
import app.dispatch6.ConstantFloatState
import app.rx.isUnauthorizedError
import eventstream.ServerSentEvent
import androidx.emoji2.text.EmojiCompat
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.internal.operators.single.SingleZipArray as e_2
import itempicker2.ItemPickerMapperInputModel
import itempicker2.ItemPickerUiState
import jackpot.EmptyJackpotUpdate
import jackpot.JackpotPotUpdateLambda
import jackpot.JackpotUpdate
import jackpot.JackpotViewModel
import java.util.Objects
import java.util.concurrent.TimeoutException
import keycodes.KeyCodes
import keymapping.KeyCommandFallback
import keymapping.KeyMappings
import keymatch.KeyMatcher
import app.dispatch6.StateListener
import logging.Log2
import mapping.ListMapper
import menu.MenuPresenter
import network.rest.DateAwareGsonRestClient
import org.bouncycastle.crypto.engines.a_2
import io.reactivex.rxjava3.core.Single as SingleChain
import app.consent.UserRepository
import app.consent.WAFTokenValueException
import app.consent.WafTokenManager
import app.consent.WAFTokenException
import settings.notifications3.SettingsNotificationsDataWrapper
import settingssync.SettingsChangeTracker
import androidx.compose.runtime.State as ReadableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import store.DeferredStore
import tasks.ChangeResult
import tasks.ThenListener
import app.transactions.ui.TransactionsCombinedData as TransactionFilter
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener as MenuItemClickListener
import androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener as ToolbarItemClickListener

/**
 * target is a var read at every call, so replacing it changes which object later callbacks act on;
 * kinds that accept and apply do not match fall to their else branches.
 */
class MultiTaskHandler(
    val kind: Int,
    var target: Any?,
) :
    Function<Any, Any>,
    ThenListener,
    Consumer<Any>,
    KeyCommandFallback,
    MenuItemClickListener,
    ToolbarItemClickListener {

    /**
     * Leaves target null, so any branch that casts target to a non-null type throws; only
     * enqueueEvent treats null as a valid case.
     */
    constructor(kind: Int) : this(kind, null)

    /**
     * Uses kind 18 with the client as target, so apply reads okHttpClientProvider from it.
     */
    constructor(
        key: String,
        client: DateAwareGsonRestClient,
        body: NotificationPostBody,
    ) : this(
        18,
        client,
    )

    /**
     * The target depends on the platform level: API 28 and above gets DeferredStore(20), older
     * devices get GeofenceManager(20).
     */
    constructor() : this(
        0,
        if (Build.VERSION.SDK_INT >= 28) DeferredStore(20) else GeofenceManager(20),
    )

    /**
     * Stores the adapter as target under kind 1.
     */
    constructor(adapter: ProtoAdapter<*>) : this(1, adapter)

    /** Returns an already true state when the flags report state 1, otherwise a false state handed to a registered [StateListener]. */
    fun createState(): ReadableState<Boolean> {
        val flags = EmojiCompat.get()
        return when (flags.loadState) {
            1 -> ConstantFloatState(true)
            else -> {
                // With structural equality, writing false again does not notify readers; only a
                // change to true does.
                val state = mutableStateOf(false, structuralEqualityPolicy())
                // The listener receives both the state and this handler, so it can update the
                // state after this method has returned it.
                flags.registerInitCallback(StateListener(state, this))
                state
            }
        }
    }

    override fun accept(t: Any) {
        when (kind) {
            25 ->
                with(t as ServerSentEvent) {
                    val client = target as SseStreamClient
                    // Logging, both parses and the emit run inside runCatching and mapCatching,
                    // and the resulting Result is dropped, so a failing event is skipped rather
                    // than ending the stream.
                    runCatching {
                        Log2.logger.info("SSE data: $data")
                        // The retry value is divided by 1000 before it is stored, e.g. 3000
                        // becomes 3.
                        client.retryDelay = this.retry / 1000L
                    }.mapCatching {
                        // A null from fromJson means an unrecognised event name, which is mapped to
                        // UNKNOWN rather than failing the event.
                        val eventType = client.gson.fromJson(
                            this.event,
                            ApiUserSseEventType::class.java
                        ) ?: ApiUserSseEventType.UNKNOWN
                        // A null or malformed payload throws here, inside mapCatching, so nothing
                        // is emitted for that event.
                        val responseDTO: ApiUserSseEventResponse = client.gson.fromJson(
                            data,
                            ApiUserSseEventResponse::class.java,
                        )
                        // Emits only after both the event name and the payload have parsed.
                        client.subject.onNext(
                            UserSseEvent(
                                type = eventType,
                                data = responseDTO.data,
                                dateTime = responseDTO.dateTime,
                            )
                        )
                    }
                }

            // Ignores the emitted value and only dispatches navigation.
            26 ->
                (target as VersionScreenViewModel).navigationKeyHandler1
                    .dispatch(DispatchingFunction(2))

            // Ignores the emitted value; the dialog config is rebuilt from the mapper each time
            // and applied as the new UI state.
            27 -> {
                (target as BiometricViewModel).applyUiState(
                    (target as BiometricViewModel).mapper.buildBiometricsDialogConfig(
                        Unit,
                    ),
                )
            }

            // Logs the error, then replaces the inbox with an empty screen built from the mapper's
            // error state for that throwable.
            13 ->
                with(t as Throwable) {
                    Log2.logger.error(t)
                    val viewModel = target as UserInboxViewModel
                    (viewModel.getView() as UserInboxFragment).showEmptyScreen(
                        viewModel.mapper.errorState(t)
                    )
                }

            // Shows the same permission-denied snackbar for every throwable, whatever its type.
            12 ->
                with(t as Throwable) {
                    Log2.logger.error(t)
                    ((target as UserUiTestViewModel).getView() as UserUiTestFragment).showSnackbar(
                        SnackbarInfo(message = "Permission denied")
                    )
                }

            else ->
                (target as ItemPickerFragment).restoreState(t as ItemPickerUiState)
        }
    }

    override fun apply(t: Any): Any {
        return when (kind) {
            // Expects a Pair of menu user and config; theme and language are read when apply runs,
            // so each emission uses the current values.
            2 -> {
                val (user, config) = t as Pair<*, *>
                val presenter = target as MenuPresenter
                presenter.mapper.toListUiState(
                    SettingsInput(
                        user as MenuUser,
                        presenter.themePreferenceManager.getSelectedThemeType(),
                        presenter.languageManager.languageType,
                        (config as MenuConfig).settingsConfig,
                    )
                )
            }

            3 ->
                (target as ListMapper).mapList(t as List<*>)

            // Kinds 6, 7 and 8 take the API as input and the request body from target, returning
            // the API call's result unchanged.
            6 -> {
                t as UserApi
                t.getIdentityProviderUrl(
                    (target as IdentityProviderBodyRequest).providerId,
                    (target as IdentityProviderBodyRequest).redirectUrl,
                )
            }

            7 -> {
                t as UserApi
                t.getRegulatorData(
                    (target as ApiRegulatorDataBodyRequest)
                )
            }

            8 -> {
                t as UserApi
                t.postPlayerLicence((target as ApiLicenseBodyRequest))
            }

            10 -> {
                t as TransactionFilter
                (target as TransactionsListMapper).toListUiState(t)
            }

            // Every payload is sent under the fixed event name session_push_notifications.
            11 ->
                (target as SessionTracker2).manager.sendEvent(
                    "session_push_notifications",
                    t as SessionSessionPushNotifications,
                )

            // Adapts an array to a two-argument function: [a, b] becomes apply(a, b), while an
            // array of 3 throws before the function is called.
            14 -> {
                val values = t as Array<Any?>
                if (values.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
                }
                (target as BiFunction<Any?, Any?, Any>).apply(values[0], values[1])
            }

            // Same contract for five values, e.g. [a, b, c, d, e] becomes apply(a, b, c, d, e);
            // any other size throws.
            15 -> {
                val values = t as Array<Any?>
                if (values.size != 5) {
                    throw IllegalArgumentException("Array of size 5 expected but got " + values.size)
                }
                (target as Function5<Any?, Any?, Any?, Any?, Any?, Any>).apply(
                    values[0],
                    values[1],
                    values[2],
                    values[3],
                    values[4],
                )
            }

            // Wraps the single input into a one-element array for the zipper function in c; a null
            // result becomes a NullPointerException carrying the given message.
            16 ->
                Objects.requireNonNull(
                    ((target as e_2<*, *>).c as Function<Array<Any?>, Any>).apply(arrayOf<Any?>(t)),
                    "The zipper returned a null value",
                )

            // Ignores the input and uses only the client's okHttpClientProvider.
            18 -> a_2.t(
                (target as DateAwareGsonRestClient).okHttpClientProvider
            )

            // A null from mapInput throws a NullPointerException here instead of passing null
            // downstream.
            22 ->
                (target as NotificationSportsStateMapper).mapInput(t as SettingsNotificationsDataWrapper)!!

            // Only unauthorized errors are recovered, by refreshing the session; any other
            // throwable is rethrown so subscribers still see it.
            23 ->
                if ((t as Throwable).isUnauthorizedError()) (target as UserRepository).refreshSessionId()
                else throw t

            // A TimeoutException is replaced by a token exception that records the provider and
            // config along with the timeout's message; any other throwable is kept as it is.
            24 ->
                with(t as Throwable) {
                    (if (this is TimeoutException) {
                        with(target as WafTokenManager) {
                            // The missing-provider case and the present-provider case produce
                            // different exception types, so reports can tell them apart.
                            if (tokenProvider == null) {
                                WAFTokenException(
                                    "Token provider not initialized, $config, $message"
                                )
                            } else {
                                WAFTokenValueException(
                                    "tokenProvider: $tokenProvider, configuration: $config, $message"
                                )
                            }
                        }
                    } else this)
                        .also { Log2.logger.error(it) }
                        .also { (target as WafTokenManager).eventLogger.report(it) }
                        .let {
                            // After logging and reporting, every error becomes a Single of an
                            // empty result, so this branch never fails the stream.
                            SingleChain.just(BingoProvider<Any>(LaunchEmpty()))
                        }
                }

            else -> {
                // Expects a Pair of search query and phone-prefix state; argsData comes from the
                // presenter, not from the input.
                val (searchQuery, prefixes) = t as Pair<*, *>
                (target as ItemPickerPresenter).mapper.
                toListUiState(
                    ItemPickerMapperInputModel(
                        argsData = (target as ItemPickerPresenter).argsData,
                        searchQuery = searchQuery as CharSequence,
                        phonePrefixesData = (prefixes as PhonePrefixesUiState).phonePrefixes,
                    )
                )
            }
        }
    }

    /**
     * Modifier checks run in a fixed order: Shift+Ctrl first, then Ctrl, Shift and Alt.
     * Shift+Ctrl+Left gives SELECT_LEFT_WORD, not LEFT_WORD. Whenever the chosen branch finds no
     * match, the event goes to target's fallback, never to a later branch. Shift+Ctrl+Home
     * therefore reaches the fallback, not SELECT_LINE_LEFT, and Ctrl+Alt+Backspace gives
     * DELETE_PREV_WORD.
     */
    override fun onKeyEvent(event: KeyEvent): KeyCommand? {
        return when {
            event.isShiftPressed && event.isCtrlPressed -> {
                val key = KeyCodes.keyOf(event.keyCode)
                when {
                    KeyMatcher.matches(key, KeyMappings.DirectionLeft) -> KeyCommand.SELECT_LEFT_WORD
                    KeyMatcher.matches(key, KeyMappings.DirectionRight) -> KeyCommand.SELECT_RIGHT_WORD
                    KeyMatcher.matches(key, KeyMappings.DirectionUp) -> KeyCommand.SELECT_PREV_PARAGRAPH
                    KeyMatcher.matches(key, KeyMappings.DirectionDown) -> KeyCommand.SELECT_NEXT_PARAGRAPH
                    else -> null
                }
            }

            event.isCtrlPressed -> {
                val key = KeyCodes.keyOf(event.keyCode)
                when {
                    KeyMatcher.matches(key, KeyMappings.DirectionLeft) -> KeyCommand.LEFT_WORD
                    KeyMatcher.matches(key, KeyMappings.DirectionRight) -> KeyCommand.RIGHT_WORD
                    KeyMatcher.matches(key, KeyMappings.DirectionUp) -> KeyCommand.PREV_PARAGRAPH
                    KeyMatcher.matches(key, KeyMappings.DirectionDown) -> KeyCommand.NEXT_PARAGRAPH
                    // Within a branch the first matching mapping wins, so this order decides the
                    // result when mappings overlap.
                    KeyMatcher.matches(key, KeyMappings.DeletePrevChar) -> KeyCommand.DELETE_PREV_CHAR
                    KeyMatcher.matches(key, KeyMappings.Delete) -> KeyCommand.DELETE_NEXT_WORD
                    KeyMatcher.matches(key, KeyMappings.Backspace) -> KeyCommand.DELETE_PREV_WORD
                    KeyMatcher.matches(key, KeyMappings.Deselect) -> KeyCommand.DESELECT
                    else -> null
                }
            }

            event.isShiftPressed -> {
                val key = KeyCodes.keyOf(event.keyCode)
                when {
                    // Shift with Home or End extends the selection to the line edge.
                    KeyMatcher.matches(key, KeyMappings.MoveHome) -> KeyCommand.SELECT_LINE_LEFT
                    KeyMatcher.matches(key, KeyMappings.MoveEnd) -> KeyCommand.SELECT_LINE_RIGHT
                    else -> null
                }
            }

            event.isAltPressed -> {
                val key = KeyCodes.keyOf(event.keyCode)
                when {
                    // Alt with Backspace or Delete removes text up to the line start or the line
                    // end.
                    KeyMatcher.matches(key, KeyMappings.Backspace) -> KeyCommand.DELETE_FROM_LINE_START
                    KeyMatcher.matches(key, KeyMappings.Delete) -> KeyCommand.DELETE_TO_LINE_END
                    else -> null
                }
            }

            else -> null
        } ?: (target as KeyCommandFallback).onKeyEvent(event)

    }

    /** Queues an update and posts the view model once; returns [EmptyJackpotUpdate] when no view model is set. */
    fun enqueueEvent(topElement: Int, version: Long): JackpotUpdate {
        // A null target gives a null view model here, but a target of any other type throws.
        val viewModel = target as JackpotViewModel?
        return if (viewModel != null) {
            JackpotPotUpdateLambda(topElement, version).also {
                with(viewModel) {
                    updates.add(it)
                    // The flag limits the view model to one post per batch; later calls made while
                    // it is set only add to updates, which wait for that post.
                    if (!scheduled) {
                        scheduled = true
                        handler.post(this)
                    }
                }
            }
        } else {
            EmptyJackpotUpdate
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Forwards the click to the window callback and returns whether it handled the item.
        return (target as ToolbarHost).windowCallback.onMenuItemSelected(0, item)
    }

    override fun then(result: ChangeResult): ChangeResult {
        // Copies pending into settings when the result reports changes or when forced is set;
        // otherwise settings stays as it is.
        if (result.hasChanges() || (target as SettingsChangeTracker).forced)
            (target as SettingsChangeTracker).settings.value =
                (target as SettingsChangeTracker).pending
        // Returns the same result, so anything chained after this listener sees it unchanged.
        return result
    }
}
