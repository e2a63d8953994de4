/*
 * Implements twelve callback, loader and factory interfaces in one class. When a method serves
 * several roles, it switches on kind and casts target to the type that branch expects. Each
 * construction must therefore pair a kind with a matching target type, and a mismatch shows up as
 * a ClassCastException at the first cast. Other methods ignore kind and always cast target to one
 * type: ContentInfo.Builder for the content-info setters, and ConnectionManager for
 * startConnecting and disconnectClients. buildNotificationIntent replaces target with the Intent
 * it builds, so a handler used for that no longer holds its earlier object.
 */
package app.exclusion

import androidx.core.view.accessibility.AccessibilityViewCommand
import account.AccountState
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.text.TextUtils
import android.view.ContentInfo
import android.view.PixelCopy
import android.view.View
import android.view.WindowInsetsController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import androidx.security.crypto.EncryptedSharedPreferences
import android.app.Activity
import bingoconfig.BingoConfig
import common.result.BingoProvider
import common.result.Failure
import common.result.Success
import app.util2.DelegatingHandler
import io.reactivex.rxjava3.functions.Function
import binder.BinderProxy
import binder.ParcelSupport
import app.network.BingoApi
import bingo.BingoRepository
import capture.PixelCopyListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.measurement.V1_2
import com.norrivia.core.theme.ThemeData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import compat.ContentInfoApi
import connection.ConnectingState
import connection.ConnectionEvents
import connection.ConnectionManager
import app.money2.MoneyTransferResultPresenter
import feature.moneytransfer.result.MoneyTransferResultDialogDataWrapper
import kotlinx.serialization.descriptors.SerialDescriptor
import api.ApiError
import events.UiEvent
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Callback
import ie.imobile.extremepush.api.model.InboxMessageListItem
import ie.imobile.extremepush.api.model.Message
import ie.imobile.extremepush.api.model.MessageAction
import ie.imobile.extremepush.util.TokenWorkManager
import insets.LegacyInsetsController
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import loadermodel.AssetFetcherFactory
import loadermodel.AssetResourceLoader
import loadermodel.ContentUriLoader
import loadermodel.DataLoader
import loadermodel.LoaderFactory
import loadermodel.MultiLoaderFactory
import loadermodel.UriFetcherFactory
import logging.ConcatLog
import logging.Log2
import login.LoginErrorHandler
import login.LoginPresenter
import login.LoginScreen
import login.LoginState
import mappers.PayloadMapper
import notificationcompat.NotificationHelper
import org.json.JSONException
import org.json.JSONObject
import pager.PagerAccessibilityProvider
import payloads.Payload
import presenters.EventPresenter
import profile.ProfileViewModel
import providers.TextProvider
import pushapi.PushApiClient
import app.push.ResponseListener
import pushcore.PushConnector
import pushcore.PushSetup
import pushutil.CarouselNotifications
import app.push.notify.Logger2 as PushLogger
import app.callbacks.ValueConsumer
import schema.SchemaKey
import screenshot.ScreenshotCallback
import service.TelemetryServiceProxy
import accountlocked.ui.AccountLockedViewModel
import com.norrivia.user.feature.accountlocked.model.AccountLockedState
import theme.ThemedActivity
import app.consent.UserRepository
import app.util2.ContentInfoBuilder
import viewcompat.ContentInfoHolder
import viewcompat.InsetsControllerImpl

/**
 * Shared callback implementation; [kind] selects which behaviour a method runs and
 * [target] holds the object that behaviour works on.
 */
class InboxCallbackHandler @JvmOverloads constructor(
    val kind: Int,
    @JvmField var target: Any? = null,
) :
    ValueConsumer,
    Callback<Any?>,
    ContentInfoBuilder,
    Function<Any, Any>,
    GoogleApiClient.ConnectionCallbacks,
    AccessibilityViewCommand,
    ConnectionEvents,
    ResponseListener,
    OnCompleteListener<Any?>,
    LoaderFactory,
    AssetFetcherFactory,
    UriFetcherFactory {

    /**
     * Builds a kind 5 handler around an insets controller chosen by SDK level. On API 30 and later
     * it uses InsetsControllerImpl with the view attached; below that it uses the legacy
     * controller.
     */
    constructor(view: View) : this(
        5,
        if (Build.VERSION.SDK_INT >= 30) {
            // The view is also assigned after construction, so the impl holds it even though the
            // constructor already received it.
            InsetsControllerImpl(29, view).also { it.view = view }
        } else {
            // On releases before API 30 the legacy controller wraps the view instead.
            LegacyInsetsController(29, view)
        }
    )

    /**
     * Kind 5 again, but wrapping an existing WindowInsetsController: the impl is created with a
     * null view and the controller is set on it afterwards.
     */
    constructor(controller: WindowInsetsController) : this(
        5,
        InsetsControllerImpl(29, null).also { it.controller = controller }
    )

    /**
     * Kind 4 holds a ContentInfo builder created from the clip data and source. The setters below
     * and the no-argument build() all cast target to ContentInfo.Builder, so they only work on
     * handlers made this way.
     */
    constructor(data: ClipData, source: Int) : this(4, ContentInfoApi.newBuilder(data, source))

    /**
     * Kind 24 holds a ConcurrentHashMap with initial capacity 16, which lookup reads as a
     * two-level table.
     */
    constructor() : this(24, ConcurrentHashMap<Any, Any>(16))

    /**
     * Reads a two-level table: the outer map is keyed by descriptor and holds an inner map keyed
     * by SchemaKey. Target must be the ConcurrentHashMap from the no-argument constructor, or the
     * first cast throws. If no inner map exists for the descriptor, the result is null, and so is
     * a missing key in an existing inner map.
     */
    fun lookup(
        descriptor: SerialDescriptor,
        key: SchemaKey
    ): Any? {
        // The safe cast to a nullable Map plus the elvis operator turns an absent descriptor into
        // an early null return instead of an exception.
        val byDescriptor = (this.target as ConcurrentHashMap<*, *>)[descriptor] as Map<*, *>? ?: return null

        return byDescriptor[key]
    }

    /**
     * Loader choice is by kind: only kind 27 produces an asset loader, and every other kind
     * produces a content-URI loader. This handler is passed into both, and it implements the asset
     * and URI fetcher factories defined further down.
     */
    override fun build(v_: MultiLoaderFactory): DataLoader = when (this.kind) {
        // Kind 27 requires target to be an AssetManager.
        27 -> {
            val assetManager = this.target as AssetManager

            AssetResourceLoader(assetManager, 0, this)
        }

        else -> {
            ContentUriLoader(this)
        }
    }

    /**
     * Sends the TelemetryData held in target to the remote service over a raw Binder transaction,
     * then completes the task. The parcel carries the interface token, then a presence marker,
     * then the data if present. setResult(null) is reached only when transact returns normally; an
     * exception from transact propagates and leaves the task source unset.
     */
    fun runRemoteCall(client: Api.Client, taskSource: TaskCompletionSource<Any?>) {
        // The client must be a BaseGmsClient whose service is a TelemetryServiceProxy; otherwise
        // one of the casts throws before any parcel is obtained.
        val proxy: BinderProxy = (client as BaseGmsClient<*>).getService() as TelemetryServiceProxy

        val parcel = Parcel.obtain()

        // The interface token comes first, so the receiving side can check the call is meant for
        // this descriptor.
        parcel.writeInterfaceToken(proxy.descriptor)

        val version = ParcelSupport.version

        val telemetryData = this.target as TelemetryData?

        if (telemetryData == null) {
            // A null target writes only the marker 0, so the reader knows no TelemetryData
            // follows.
            parcel.writeInt(0)
        } else {
            // The marker 1 tells the reader that a TelemetryData's fields follow.
            parcel.writeInt(1)
            telemetryData.writeToParcel(parcel, 0)
        }
        try {
            // Transaction code 1 with a null reply parcel, so no answer is read back from the
            // remote side.
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            parcel.recycle()
        }
        taskSource.setResult(null)
    }

    /**
     * Dispatches an incoming value by kind. Kinds 0, 7, 13, 14, 19 and 23 have their own branches.
     * Every other kind falls to the last branch, which expects a CharSequence and an
     * AccountLockedViewModel.
     */
    override fun accept(t: Any) {
        when (this.kind) {
            // Kind 0 forwards a UiEvent to the EventPresenter target.
            0 -> {
                val event = t as UiEvent

                (this.target as EventPresenter).handleEvent(event)
            }
            // Kind 7 stores the AccountState directly on the ProfileViewModel target.
            7 -> {
                val accountState = t as AccountState

                val profileViewModel = this.target as ProfileViewModel

                profileViewModel.accountState = accountState
            }
            // Kind 13 turns a login failure into a screen error. The account is reported as
            // blocked only when the throwable is an ApiError that reports a locked account; any
            // other throwable passes false.
            13 -> {
                val throwable = t as Throwable

                val screen = (this.target as LoginPresenter).getView() as LoginScreen

                val apiError = throwable as? ApiError
                val isBlocked = apiError != null && apiError.isAccountLocked()

                // If the screen has no LoginState, null is passed as the identifier rather than
                // failing.
                val state = screen.state as LoginState?
                screen.showLoginError(state?.identifier, isBlocked)
            }
            // Kind 14 applies the same blocked-account test as kind 13, but reports through a
            // LoginErrorHandler, using the code from its state or null.
            14 -> {
                val throwable = t as Throwable
                val error = throwable as? ApiError

                val isBlocked = error != null && error.isAccountLocked()

                val errorHandler = this.target as LoginErrorHandler

                val state = errorHandler.state
                errorHandler.renderError(state?.code, isBlocked)
            }
            // Kind 19 logs analytics for a money transfer result. Only DEPOSIT_PIX transfers are
            // handled; every other transfer type falls to the empty branch and does nothing.
            19 -> {
                val event = t as MoneyTransferResultDialogDataWrapper

                val viewModel = this.target as MoneyTransferResultPresenter

                when (event.argsData.transferType) {
                    MoneyTransferType.DEPOSIT_PIX -> {
                        val account = event.user

                        val userDetails = account.details

                        // The one-time-pin flag is true only when user details exist and
                        // isVerified is explicitly false. Missing details or a null isVerified
                        // leave it false. For example, isVerified = false gives true, while
                        // isVerified = null gives false.
                        var isToShowOneTimePinDialog = false
                        if (userDetails != null) {
                            val verified = userDetails.isVerified
                            if (verified != null && !verified) {
                                isToShowOneTimePinDialog = true
                            }
                        }
                        val args = event.argsData
                        val settings = event.config
                        // Branches on the status ordinal: 0 logs a deposit success and 1 logs a
                        // deposit failure. Any other ordinal throws NoWhenBranchMatchedException,
                        // so adding a status value means adding a branch here.
                        when (args.status.ordinal) {
                            0 -> {
                                val currency = settings.currency

                                val userId = account.accountId

                                // The pin flag is logged with the success event, and null is
                                // passed for the fifth argument.
                                viewModel.analyticsEventLogger.logDepositSuccess(
                                    args.amount,
                                    args.transferType,
                                    currency,
                                    isToShowOneTimePinDialog,
                                    null,
                                    args.transactionCode,
                                    userId
                                )
                                // An unverified user is refreshed after a successful deposit. The
                                // refresh is subscribed on the background scheduler and tracked by
                                // the presenter.
                                if (isToShowOneTimePinDialog) {
                                    val refresh = (viewModel.userManager as UserRepository).refreshUser()
                                        .subscribeOn(viewModel.schedulers().background)
                                    with(viewModel) { refresh.subscribeAndTrack() }
                                }
                            }
                            // The failure event carries only the amount, transfer type and
                            // currency.
                            1 -> {
                                val currency = settings.currency

                                viewModel.analyticsEventLogger.logDepositFail(args.amount, args.transferType, currency)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    else -> {}
                }
            }
            // Kind 23 reacts to a theme change. It runs only when the activity's applied theme id
            // differs from the new one. Then it captures the content view as a bitmap and passes
            // it, or null on failure, to a ScreenshotCallback built with the new theme data.
            23 -> {
                val themeData = t as ThemeData

                val activity = this.target as ThemedActivity
                // The window is read before the capture, because the PixelCopy path needs it.
                val window = (activity as Activity).window

                if (activity.appliedThemeId != themeData.themeId) {
                    // One callback object serves the success path and the failure path alike.
                    val bitmapCallback = ScreenshotCallback(activity, 12, themeData)

                    try {
                        val view = (activity as Activity).requireViewById<View>(android.R.id.content)
                        // The bitmap matches the content view's current size. A zero width or
                        // height makes createBitmap throw IllegalArgumentException, which the
                        // catch below turns into a null callback.
                        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                        // On API 26 and later the pixels are copied from the window, so the source
                        // rectangle must be in window coordinates. For example, a view at (0, 63)
                        // that is 1080 by 2000 gives Rect(0, 63, 1080, 2063).
                        if (Build.VERSION.SDK_INT >= 26) {
                            val location = IntArray(2)
                            view.getLocationInWindow(location)
                            val left: Int = location[0]
                            // The copy completes asynchronously: the result arrives through
                            // PixelCopyListener on the main looper, which receives the same
                            // bitmap.
                            PixelCopy.request(
                                window,
                                Rect(left, location[1], view.width + left, location[1] + view.height),
                                bitmap,
                                PixelCopyListener(bitmapCallback, bitmap),
                                Handler(Looper.getMainLooper())
                            )
                        } else {
                            // Before API 26 the view is drawn into the bitmap synchronously and
                            // the callback runs at once.
                            val canvas: Canvas = Canvas(bitmap)
                            view.draw(canvas)
                            // Detaches the bitmap from the canvas before handing it on.
                            canvas.setBitmap(null)
                            bitmapCallback.invoke(bitmap)
                        }
                    } catch (th: Throwable) {
                        Log2.shared.logError("Failed to capture screenshot", arrayOf<Any>(), th)
                        bitmapCallback.invoke(null)
                    }
                }
            }
            else -> {
                // Fallback for all unlisted kinds: the entered text updates the account-locked
                // state through StateUpdater(2, text), and the result is cast back to
                // AccountLockedState.
                val text = t as CharSequence
                val inputViewModel = this.target as AccountLockedViewModel

                inputViewModel.stateHolder.updateState { StateUpdater(2, text)(it) as AccountLockedState }
            }
        }
    }

    /**
     * Mapping is chosen by kind: kind 6 maps a Payload through the PayloadMapper target. Every
     * other kind treats the input as a BingoApi and requests the state path for the repository's
     * country.
     */
    override fun apply(t: Any): Any =
        when (this.kind) {
            6 -> {
                val payload = t as Payload
                val mapper = this.target as PayloadMapper

                mapper.map(payload)
            }
            else -> {
                val api = t as BingoApi
                val regionConfig = (this.target as BingoRepository).getConfig() as BingoConfig

                val path = "api/[COUNTRY_PLACEHOLDER]/pragmatic/v2/bingo/state".replace(
                    "[COUNTRY_PLACEHOLDER]",
                    regionConfig.countryCode ?: ""
                )

                api.fetchState(path)
            }
        }

    // Moves the pager back by one page when user input is enabled.
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The target page is computed from the view passed in, but the page change is applied to
        // the provider's pager. For example, currentItem 3 gives 2.
        val previousItem: Int = (view as ViewPager2).currentItem - 1
        val viewPager = (this.target as PagerAccessibilityProvider).viewPager as ViewPager2

        // When user input is disabled the pager is left unchanged.
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(previousItem, true)
        }

        // Returns true whether or not the page moved.
        return true
    }

    /**
     * Builds the ContentInfo from the held builder and wraps it in a DelegatingHandler inside a
     * ContentInfoHolder.
     */
    override fun build(): ContentInfoHolder =
        ContentInfoHolder(DelegatingHandler((this.target as ContentInfo.Builder).build()))

    /**
     * Connection success needs no action here.
     */
    override fun onConnected(bundle: Bundle?) {}

    /**
     * Passes a failed call to whichever waiter target holds: kind 2 completes a CompletableFuture
     * exceptionally, and every other kind resumes a coroutine Continuation with the failure.
     */
    override fun onFailure(call: Call<Any?>, e: Throwable) {
        when (this.kind) {
            2 -> {
                val future = this.target as CompletableFuture<*>
                future.completeExceptionally(e)
            }
            else -> {
                val continuation = this.target as Continuation<Any?>
                continuation.resumeWith(Result.failure(e))
            }
        }
    }

    /**
     * Moves the ConnectionManager into a new connecting state while holding the manager's lock.
     * The state is assigned first, so begin() runs on the installed state. signalAll then wakes
     * threads waiting on the condition; Condition requires the lock to be held when signalling.
     * Unlocking in finally releases the lock even if begin() throws.
     */
    override fun startConnecting() {
        val manager = this.target as ConnectionManager
        manager.lock.lock()
        try {
            // The connecting state is built from the manager's own settings, requirements,
            // availability, client builder, lock and context.
            manager.state = ConnectingState(
                manager,
                manager.clientSettings,
                manager.apiRequirements,
                manager.availability,
                manager.clientBuilder,
                manager.lock,
                manager.context
            )
            manager.state.begin()
            manager.condition.signalAll()
        } finally {
            manager.lock.unlock()
        }
    }

    /**
     * Suspension needs no action here.
     */
    override fun onConnectionSuspended(cause: Int) {}

    /**
     * Disconnects every registered client, then sets the owner's scopes to an empty set.
     */
    override fun disconnectClients() {
        val manager = this.target as ConnectionManager
        for (client in manager.clients.values as Collection<Api.Client>) {
            client.disconnect()
        }
        manager.owner.scopes = emptySet()
    }

    /**
     * Sets the link URI on the held ContentInfo builder through the compat helper; a null URI is
     * passed through as given.
     */
    override fun setLinkUri(uri: Uri?) {
        ContentInfoApi.applyLinkUri(this.target as ContentInfo.Builder, uri)
    }

    /**
     * Sets flags on the held builder through the same compat helper.
     */
    override fun setFlags(flags: Int) {
        ContentInfoApi.applyFlags(this.target as ContentInfo.Builder, flags)
    }

    /**
     * Creates a fetcher that streams the URI's content through the ContentResolver held in target.
     */
    override fun buildUriFetcher(uri: Uri): DataFetcher<*> =
        StreamLocalUriFetcher(this.target as ContentResolver, uri)

    /**
     * Creates an asset stream fetcher from the arguments only; target is not read.
     */
    override fun buildAssetFetcher(assetManager: AssetManager, str: String): DataFetcher<*> =
        StreamAssetPathFetcher(assetManager, str)

    /**
     * Connection failures need no action here.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult?, api: Api<*>, isRequired: Boolean) {}

    /**
     * Parses an inbox-list response and publishes the items to the inbox listener. Target must be
     * a WeakReference to a Context. Nothing happens if that context has been collected or the
     * response is empty. A response without a "result" array still publishes an empty list as a
     * Success.
     */
    override fun onError2(statusCode: Int, response: String?) {
        val contextReference = this.target as WeakReference<*>
        val context = contextReference.get() as Context?

        ConcatLog.logJoined("Caught response: ", response, "InboxListResponseHandler")
        if (context == null) return
        if (TextUtils.isEmpty(response)) return
        var messages: ArrayList<InboxMessageListItem>?
        try {
            // Parsing errors are caught below: a JSONException or NullPointerException sets
            // messages to null, so nothing is published for malformed input.
            val jSONObject = JSONObject(response)

            PushLogger.debug("d", jSONObject.toString())

            messages = ArrayList()

            val resultArray = jSONObject.optJSONArray("result")

            if (resultArray != null) {
                val length = resultArray.length()
                for (index in 0 until length) {
                    // Each array entry is passed to d0 along with the context reference, and only
                    // non-null results are kept. A single invalid entry thrown as JSONException
                    // discards the whole list.
                    val inboxListItem =
                        com.bumptech.glide.d_2.d0(resultArray.getJSONObject(index), contextReference)

                    if (inboxListItem != null) {
                        messages.add(inboxListItem)
                    }
                }
            }
        } catch (jSONException: JSONException) {
            PushLogger.debug("d", jSONException.toString())
            messages = null
        } catch (nullPointerException: NullPointerException) {
            PushLogger.debug("d", nullPointerException.toString())
            messages = null
        }

        if (messages != null) {
            val inboxListener = PushConnector.instance.inboxListener

            if (inboxListener != null) {
                // Items are published wrapped in Success only when a listener is registered;
                // otherwise the parsed list is dropped.
                inboxListener.events.onNext(BingoProvider<List<InboxMessageListItem>>(Success(messages)))
            }
        }
    }

    /**
     * Always returns true.
     */
    fun isEnabled(): Boolean = true

    /**
     * Passes a finished call to the waiting object. For kind 2, a successful raw response
     * completes the future with the body, which may be null, and any other status completes it
     * with an HttpException. Every other kind resumes the Continuation with the Response itself,
     * whatever its status.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (this.kind) {
            2 -> {
                val isSuccess = response.raw().isSuccessful
                val future = this.target as CompletableFuture<Any?>

                if (isSuccess)
                    future.complete(response.body())
                else
                    future.completeExceptionally(HttpException(response))
            }
            else -> {
                val continuation = this.target as Continuation<Response<Any?>>
                continuation.resumeWith(Result.success(response))
            }
        }
    }

    /**
     * Handles a finished task by kind: kind 21 reports a geofence registration result, and every
     * other kind treats the result as a refreshed push token.
     */
    override fun onComplete(task: Task<Any?>) {
        when (this.kind) {
            21 -> {
                // An exception while reading task success is logged and ends the call without
                // touching target.
                val success = try {
                    task.isSuccessful()
                } catch (e: Exception) {
                    PushLogger.logException("LocationsResponseHandler", e)
                    return
                }

                val geofenceRequest = this.target as V1_2

                try {
                    if (success) {
                        // Logs how many entries the request's c list holds when the task
                        // succeeded.
                        PushLogger.debug(
                            "LocationsResponseHandler",
                            "${(geofenceRequest.c as ArrayList<*>).size} geofences added"
                        )

                        // After a success, the chain of e_2 checks below can clear the stored
                        // fallback locations.
                        if (com.google.common.reflect.e_2.D(PushConnector.contextRef.get() as Context?) != null) {
                            if (com.google.common.reflect.e_2.K(PushConnector.contextRef.get() as Context?) == null) {
                                com.google.common.reflect.e_2.q0(
                                    PushConnector.contextRef.get() as Context?,
                                    com.google.common.reflect.e_2.D(PushConnector.contextRef.get() as Context?)
                                )
                            }

                            val context = PushConnector.contextRef.get() as Context?
                            if (com.google.common.reflect.e_2.l(context)) {
                                // Writing null under SHARED_FALLBACK_LOCATIONS removes that key
                                // from the preferences; apply() saves the edit asynchronously.
                                val edit =
                                    (com.google.common.reflect.e_2.P(context) as EncryptedSharedPreferences).edit()
                                edit.putString(
                                    "SHARED_FALLBACK_LOCATIONS",
                                    null
                                )
                                edit.apply()
                                return
                            }
                        }
                        // Every success path returns here, so the "not added" message below is
                        // logged only when the task failed.
                        return
                    }

                    // The failure path logs the same list size with a "not added" message.
                    PushLogger.debug(
                        "LocationsResponseHandler",
                        "${(geofenceRequest.c as ArrayList<*>).size} geofences not added"
                    )
                } catch (e: Exception) {
                    PushLogger.logException("LocationsResponseHandler", e)
                }
            }
            else -> {
                // Nothing happens unless the task succeeded and produced a non-empty string.
                if (task.isSuccessful()) {
                    val refreshToken = task.getResult() as String?

                    if (!TextUtils.isEmpty(refreshToken)) {
                        val twm = this.target as TokenWorkManager

                        // Setup is prepared with the TokenWorkManager's a_4 before the token is
                        // used.
                        PushSetup.prepare(twm.a_4)

                        PushLogger.debug("TokenWorkManager", "refreshing token")

                        PushConnector.instance

                        // The new token is passed to r0 with a_4 before sendToken runs.
                        com.google.common.reflect.e_2.r0(twm.a_4, refreshToken)

                        // Sends the token through the push API client, using the same a_4
                        // argument.
                        PushApiClient.getInstance().sendToken(twm.a_4)
                    }
                }
            }
        }
    }

    /**
     * Reports a failed inbox-list request to the inbox listener, if one is registered, as a
     * Failure wrapping a new UnknownError. The status code and the original error are not passed
     * on.
     */
    override fun onFailure2(statusCode: Int, response: String?, error: Throwable?) {
        ConcatLog.logJoined("GetInboxList request failed : ", response, "InboxListResponseHandler")

        val inboxListener = PushConnector.instance.inboxListener
        if (inboxListener != null) {
            val failure = Failure(UnknownError())

            inboxListener.events.onNext(BingoProvider<Nothing>(failure))
        }
    }

    /**
     * Handles a tapped push notification, carousel arrow or action button. Returns the
     * intent that opens the app's activity, or null when nothing needs to be opened.
     */
    fun buildNotificationIntent(
        context: Context,
        intent: Intent
    ): Intent? {
        // An intent without extras makes the !! throw, while extras without a push message return
        // null.
        val message = intent.extras!!.getParcelable<Message>(
            "ie.imobile.extremepush.GCMIntenService.extras_push_message"
        ) ?: return null

        // A carousel arrow tap shifts the stored position and redisplays the notification, then
        // returns null. Any button value other than "leftButton" (compared ignoring case) counts
        // as a right tap.
        if (intent.hasExtra("carouselButton")) {
            if (intent.getStringExtra("carouselButton")!!.equals("leftButton", ignoreCase = true)) {
                val positions = CarouselNotifications.positions
                // Missing positions start at 0, so the first left tap stores -1 and the first
                // right tap stores 1.
                if (positions[message.id] == null) {
                    positions[message.id] = 0
                }
                val id = message.id
                positions[id] = (positions[id] as Int) - 1
                CarouselNotifications.update(message)
                CarouselNotifications.show(context.applicationContext, message, null, true)
            } else {
                val positions = CarouselNotifications.positions
                if (positions[message.id] == null) {
                    positions[message.id] = 0
                }
                val id = message.id
                positions[id] = (positions[id] as Int) + 1
                CarouselNotifications.update(message)
                CarouselNotifications.show(context.applicationContext, message, null, true)
            }
        } else {
            // With no clicked extra, the message id is used. A plain notification tap therefore
            // matches the id and opens the activity, while an action button sends its own id. An
            // extra that is present but holds null makes the !! below throw.
            var clicked: String? =
                if (intent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")) {
                    intent.getStringExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")
                } else {
                    message.id
                }
            if (clicked!!.equals(message.id, ignoreCase = true)) {
                val packageName = context.applicationContext.packageName
                // The activity class defaults to the value e_2.V returns for "main_activity".
                val mainActivity = com.google.common.reflect.e_2.V(context, "main_activity", null)

                // The class named in notifyintent is used only if it is non-empty and
                // Class.forName can load it. Otherwise the default is used, and a class that
                // cannot be loaded is logged.
                var activityClassName: String?
                if (message.data.containsKey("notifyintent")) {
                    activityClassName = message.data["notifyintent"]
                    if (!TextUtils.isEmpty(activityClassName)) {
                        try {
                            Class.forName(activityClassName!!)
                        } catch (e: ClassNotFoundException) {
                            ConcatLog.logJoined("Activity class not found: ", activityClassName, "m")
                            activityClassName = mainActivity
                        }
                    } else {
                        activityClassName = mainActivity
                    }
                } else {
                    activityClassName = mainActivity
                }

                // An empty class name skips building an intent, and the method falls through to
                // return null.
                if (!TextUtils.isEmpty(activityClassName)) {
                    // A configured whitelist redirects other activities to the default one.
                    try {
                        // The whitelist is read from the encrypted preferences only when e_2.l
                        // allows it; otherwise it stays null.
                        val whitelist: Set<String>? = if (com.google.common.reflect.e_2.l(context)) {
                            (com.google.common.reflect.e_2.P(context) as EncryptedSharedPreferences)
                                .getStringSet("shared_notification_whitelist", null)
                        } else {
                            null
                        }
                        val defaultActivityClass =
                            com.google.common.reflect.e_2.V(context, "shared_notification_default_activity", null)

                        // A redirect needs all of these: a non-empty whitelist that lacks the
                        // class, and a non-empty default activity. For example, with the whitelist
                        // {"a.Main"} and a class "a.Promo", the class becomes the stored default.
                        if (whitelist != null && whitelist.size > 0 && !whitelist.contains(activityClassName!!) &&
                            !TextUtils.isEmpty(defaultActivityClass)
                        ) {
                            activityClassName = defaultActivityClass
                        }
                    } catch (e: Exception) {
                        // An error while reading the whitelist is logged, and the class chosen
                        // above is kept.
                        PushLogger.logException("m", e)
                    }

                    val openIntent = Intent()
                    // The Intent replaces target, so whatever object the handler held before is
                    // gone after this call.
                    this.target = openIntent
                    openIntent.putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message)
                    (this.target as Intent).putExtra("ie.imobile.extremepush.extras_from_notification", true)
                    (this.target as Intent).setClassName(packageName, activityClassName!!)
                    (this.target as Intent).setFlags(536870912)
                    (this.target as Intent).setAction("open activity" + message.id)
                    // The built intent is also stored in e_2.f before being returned.
                    return (this.target as Intent).also { com.google.common.reflect.e_2.f = it }
                }
            } else {
                // An action button tap: every action whose id matches the clicked value, ignoring
                // case, is processed in list order, and duplicates each run.
                val actions: ArrayList<MessageAction>? = message.actions
                if (actions != null) {
                    for (index in 0 until actions.size) {
                        if (actions[index].id.equals(clicked, ignoreCase = true)) {
                            // fromAction starts at 1 and mayStart at null. A URL, deeplink or
                            // foreground action changes them to null and 1 respectively, and
                            // trackAction receives both.
                            var fromAction: Int? = 1
                            val notificationHelper = NotificationHelper(context)
                            // The message id must parse as an integer, or Integer.valueOf throws
                            // NumberFormatException.
                            val notificationId = Integer.valueOf(message.id)
                            // Only a dismiss value of exactly "1" cancels the notification, using
                            // a null tag and the numeric id.
                            if (actions[index].dismiss.equals("1")) {
                                notificationHelper.manager.cancel(null, notificationId)
                            }

                            var mayStart: Int?
                            val viewIntent: Intent?
                            if (!actions[index].url.equals("null") && !actions[index].mode.equals("foreground")) {
                                PushLogger.debug("m", "type = url")
                                val uri = Uri.parse(URLDecoder.decode(URLDecoder.decode(actions[index].url)))
                                viewIntent = Intent("android.intent.action.VIEW", uri)
                                viewIntent.addFlags(268435456)
                                mayStart = 1
                                fromAction = null
                            } else {
                                mayStart = null
                                viewIntent = null
                            }

                            // The deeplink is opened immediately; the string "null" means there is
                            // none. A custom intent is used only when no deeplink is given.
                            if (!actions[index].deeplink.equals("null")) {
                                PushLogger.debug("m", "type = deeplink")
                                val deeplink = actions[index].deeplink
                                PushConnector.instance.openDeeplink(actions[index].deeplink)
                                mayStart = 1
                                fromAction = null
                            } else if (actions[index].intent != null) {
                                // Custom intent described as JSON by the push payload.
                                try {
                                    // The JSON must contain "action"; a missing key throws
                                    // JSONException, which is logged and skips the custom intent.
                                    val intentJSONObject = actions[index].intent
                                    val customIntent = Intent(intentJSONObject.getString("action"))
                                    if (intentJSONObject.has("data")) {
                                        customIntent.setData(Uri.parse(intentJSONObject.getString("data")))
                                    }

                                    if (intentJSONObject.has("extraLong")) {
                                        // "extraLong" is an array of objects, and every key of
                                        // each object becomes a long extra.
                                        val longValuesArray = intentJSONObject.getJSONArray("extraLong")
                                        for (position in 0 until longValuesArray.length()) {
                                            val keys = (longValuesArray.get(position) as JSONObject).keys()
                                            while (keys.hasNext()) {
                                                val key = keys.next()
                                                val values = longValuesArray.get(position) as JSONObject
                                                customIntent.putExtra(key, values.getLong(key))
                                            }
                                        }
                                    }

                                    if (intentJSONObject.has("extraString")) {
                                        // "extraString" uses the same layout, and its values
                                        // become string extras.
                                        val stringValuesArray = intentJSONObject.getJSONArray("extraString")
                                        for (position in 0 until stringValuesArray.length()) {
                                            val keys = (stringValuesArray.get(position) as JSONObject).keys()
                                            while (keys.hasNext()) {
                                                val key = keys.next()
                                                customIntent.putExtra(
                                                    key,
                                                    (stringValuesArray.get(position) as JSONObject).getString(key)
                                                )
                                            }
                                        }
                                    }

                                    if (intentJSONObject.has("type")) {
                                        customIntent.setType(intentJSONObject.getString("type"))
                                    }
                                    customIntent.addFlags(268435456)
                                    // A SEND action is wrapped in a chooser titled "Share Url";
                                    // any other action starts directly.
                                    if (intentJSONObject.getString("action").equals("android.intent.action.SEND")) {
                                        val sendIntent = Intent.createChooser(customIntent, "Share Url")
                                        sendIntent.addFlags(268435456)
                                        context.startActivity(sendIntent)
                                    } else {
                                        context.startActivity(customIntent)
                                    }
                                } catch (e: JSONException) {
                                    PushLogger.error("m", e.message)
                                }
                            }

                            // A foreground action opens the app's activity with the action's URL
                            // and deeplink copied onto the message. Unlike the plain tap, it
                            // applies no whitelist. It falls back to main_activity when
                            // notifyintent cannot be loaded.
                            if (actions[index].mode.equals("foreground")) {
                                val packageName = context.applicationContext.packageName
                                var className = com.google.common.reflect.e_2.V(context, "main_activity", null)

                                // The URL is copied onto the message only when its double-decoded
                                // form is not the string "null".
                                if (!URLDecoder.decode(URLDecoder.decode(actions[index].url)).equals("null")) {
                                    message.url = URLDecoder.decode(URLDecoder.decode(actions[index].url))
                                }
                                message.deeplink = actions[index].deeplink

                                if (message.data.containsKey("notifyintent")) {
                                    val notifyIntent = message.data["notifyintent"]

                                    if (!TextUtils.isEmpty(notifyIntent)) {
                                        try {
                                            Class.forName(notifyIntent!!)
                                            className = notifyIntent
                                        } catch (e: ClassNotFoundException) {
                                            ConcatLog.logJoined("Activity class not found: ", notifyIntent, "m")
                                        }
                                    }
                                }

                                if (!TextUtils.isEmpty(className)) {
                                    val openIntent = Intent()
                                    this.target = openIntent
                                    // Unlike the plain-tap intent, this one also carries the
                                    // clicked action id.
                                    openIntent.putExtra(
                                        "ie.imobile.extremepush.GCMIntenService.extras_push_clicked",
                                        clicked
                                    )
                                    (this.target as Intent).putExtra(
                                        "ie.imobile.extremepush.GCMIntenService.extras_push_message",
                                        message
                                    )
                                    (this.target as Intent).putExtra(
                                        "ie.imobile.extremepush.extras_from_notification",
                                        true
                                    )
                                    (this.target as Intent).setClassName(packageName, className!!)
                                    (this.target as Intent).setFlags(536870912)
                                    (this.target as Intent).setAction("open activity" + message.id)
                                    return (this.target as Intent).also { com.google.common.reflect.e_2.f = it }
                                }
                                // Reached only when no class name was available, so the tap is
                                // tracked instead of opening an activity.
                                mayStart = 1
                                fromAction = null
                            }

                            // When no URL, deeplink or foreground handling applied, the clicked id
                            // is cleared before tracking. For example, such an action is tracked
                            // with a null action id, a null mayStart, and fromAction 1.
                            if (fromAction != null && fromAction == 1) {
                                clicked = null
                            }
                            // The last argument tells the tracker whether the message type is
                            // exactly "inbox".
                            PushApiClient.getInstance().trackAction(
                                context,
                                message.id,
                                clicked,
                                mayStart,
                                fromAction,
                                TextUtils.equals(message.type, "inbox")
                            )
                            PushConnector.instance
                            if (viewIntent != null) {
                                // The URL view intent starts only after the action has been
                                // tracked.
                                context.startActivity(viewIntent)
                            }
                        }
                    }
                }
            }
        }

        // Carousel taps, action-button taps and an empty class name all end here with null.
        return null
    }

    override fun setExtras(bundle: Bundle?) {
        // Sets the extras on the held ContentInfo builder through the compat helper.
        ContentInfoApi.applyExtras(this.target as ContentInfo.Builder, bundle)
    }

    /**
     * Kind 18 returns the text from the TextProvider target. Every other kind uses the default
     * Object representation.
     */
    override fun toString(): String {
        return when (this.kind) {
            18 -> (this.target as TextProvider).get()
            else -> super.toString()
        }
    }
}
