/*
 * Implements many unrelated callback and function interfaces in one class, so one instance can be
 * handed to Play services connection code, Glide loaders and encoders, RxJava streams, push
 * network responses, LaunchDarkly logging and several mapping pipelines. Each method casts target
 * to the type it needs, so an instance works only for the methods that match the object it was
 * built with; a mismatch fails with ClassCastException at the call. Only build, onError2,
 * onFailure2, accept, apply and toString branch on kind, and each falls to an else branch for any
 * kind it does not name. The connection callbacks take the shared state's lock for every read and
 * write, and release it in finally blocks even on early return.
 */
package app.util2

import accountnames.UserNames
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import appconfig.AppConfig
import bingo.BingoStreamRepository
import bingoconfig.BingoConfig
import boundary.BoundaryReflection
import collectionsutil.ArrayConversions
import collectionsutil.ListAccess
import collectionsutil.MapFactory
import com.bumptech.glide.load.data.DataFetcher
import com.google.android.gms.common.ConnectionResult
import com.launchdarkly.logging.LDLogLevel
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.norrivia.user.feature.notification.model.NotificationsHubArgsData
import com.norrivia.user.feature.notification.model.NotificationsHubPageType
import com.norrivia.core.navigation.ScreenType
import app.navigation2.NavigationDialogViewModel
import com.norrivia.user.navigation.UserScreenType
import com.norrivia.user.navigation.model.UserBonusScreenType
import conditional.Conditionals
import eligibility.EligibilityViewModel
import eligibilitymodel.EligibilityDialogInput
import gmsapi.ConnectionListener
import gmsapi.ConnectionStatus
import gmsclient.BaseClientCallbacks
import gmsinternal.ClientHolder
import gmsinternal.CompositeConnectionState
import gmsinternal.ConnectionStateListener
import handlerutil.Handlers
import headerui.AccountHeader
import okhttp3.ResponseBody as HttpBody
import ie.imobile.extremepush.api.model.InboxMessage
import language.LanguageActivity
import ldlog.LaunchDarklyLogAdapter
import loadercache.ByteArrayPool
import loadercore.DataEncoder
import loadercore.LoadOptions
import loadermodel.AssetFetcherFactory
import loadermodel.AssetResourceLoader
import loadermodel.ContentUriLoader
import loadermodel.DataLoader
import loadermodel.LoaderFactory
import loadermodel.LoaderModelCache
import loadermodel.MultiLoaderFactory
import loadermodel.UriFetcherFactory
import common.result.BingoProvider
import common.result.Success
import logging.ConcatLog
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import pinentry.PinEntryLambda
import pinentry.PinEntryPresenter
import pinentry.PinEntryScreen
import pinentry.PinEntryState
import pinerror.PinEntryException
import app.push.ListCallback
import pushapi.ListReceiver
import app.push.ResponseListener
import pushcore.PushEventBus
import pushcore.PushLog
import retrofit2.Response as HttpResponse
import retrofitcore.ResponseConverter
import retrofitrx.PublisherObservable
import retrofitrx.ResponseResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.exceptions.CompositeException
import rxflowable.FlowableRetry
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import androidx.security.crypto.EncryptedSharedPreferences
import screenmapper.ScreenStateMapper
import screenmodel.ScreenInput
import serialformat.TextFormat
import sse.RetryDelayFunction
import sse.RxSse
import startup.StartupCoordinator
import startupflow.StartupContinuation
import textinput.CharsetInputReader
import userupdate.UpdateUserCallback
import usermenu.MenuItemFactory
import usermenu.UserMenuMapper
import usermenuui.ChatSupportState
import usermenuui.MenuTile
import usermenuui.UserMenuInput
import usermenuui.UserMenuUiState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * One class standing in for many small callbacks; [kind] selects which behaviour
 * each method carries out and [target] holds the object it works on.
 */
class DelegatingHandler(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
) :
    ContentInfoWrapper,
    Consumer<Any>,
    Observer<Any>,
    ConnectionStatus,
    ConnectionStateListener,
    Function<Any, Any>,
    ConnectionListener,
    WebViewProviderSource,
    ResponseListener,
    ListCallback,
    ResponseConverter,
    Predicate<Any>,
    LoaderFactory,
    AssetFetcherFactory,
    DataEncoder,
    UriFetcherFactory {

    /**
     * The flag is not used and target starts as null; because target is a var it can be assigned
     * later, and until then any method that casts it to a non-null type throws.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null as Any?)

    /**
     * Kind 12 is not named in any of the kind switches below, so this instance takes their else
     * branches.
     */
    constructor(format: TextFormat) : this(12, format)

    constructor(kind: Int) : this(
        kind,
        when (kind) {
            // Kind 26 gets a LoaderModelCache created with 500L; every other kind gets a Handler
            // bound to the main looper.
            26 -> LoaderModelCache(500L)
            else -> Handlers.createHandler(Looper.getMainLooper())
        },
    )

    /**
     * Kind 23 reads the stream as UTF-8 text through a CharsetInputReader.
     */
    constructor(stream: InputStream) : this(23, CharsetInputReader(stream, Charsets.UTF_8))

    /**
     * Kind 0 wraps a ContentInfo, and it is the only kind that toString reports as
     * ContentInfoCompat.
     */
    constructor(info: ContentInfo) : this(0, info)

    override fun build(v_: MultiLoaderFactory): DataLoader {
        // Kind 25 hands this object to the loader as its asset fetcher factory, so fetchers come
        // from buildAssetFetcher. Any kind other than 25 or 27 passes this as the URI fetcher
        // factory, so buildUriFetcher will later cast target to ContentResolver.
        return when (this.kind) {
            25 -> AssetResourceLoader((target as AssetManager), 0, this)
            27 -> {
                // Kind 27 first asks the multi-factory for a Uri-to-ParcelFileDescriptor loader
                // and wraps it with the Resources held in target.
                val uriLoader = v_.build(Uri::class.java, ParcelFileDescriptor::class.java)
                AssetResourceLoader((target as Resources), uriLoader)
            }
            else -> ContentUriLoader(this)
        }
    }

    override fun onConnectionEstablished(bundle: Bundle?) {
        val target = target as CompositeConnectionState
        target.lock.lock()
        try {
            // The first hint is stored as is; later non-null hints are merged into it, and a null
            // hint leaves it unchanged. Example: a stored hint {a} followed by a new hint {b}
            // yields {a, b}.
            val bundle2 = target.connectionHint
            if (bundle2 == null) {
                target.connectionHint = bundle
            } else if (bundle != null) {
                bundle2.putAll(bundle)
            }
            // Success is recorded before tryComplete, so the completion check sees this connection
            // as done.
            target.primaryResult = ConnectionResult.RESULT_SUCCESS
            CompositeConnectionState.tryComplete(target)
        } finally {
            target.lock.unlock()
        }
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun getWebViewFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return (
            BoundaryReflection.castTo(
                StaticsBoundaryInterface::class.java,
                (target as WebViewProviderFactoryBoundaryInterface).statics,
            )
            as StaticsBoundaryInterface
        )
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryReflection.castTo(WebkitToCompatConverterBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter)
            as WebkitToCompatConverterBoundaryInterface
    }

    override fun onConnectionInterrupted(i: Int, flag: Boolean) {
        val target = target as CompositeConnectionState
        target.lock.lock()
        try {
            // When suspension is not already in progress and the secondary connection has
            // succeeded, the suspension is reported straight to the callbacks and the method
            // returns; the finally block still unlocks.
            if (!target.isSuspending) {
                val secondary = target.secondaryResult
                if (secondary != null && secondary.isSuccess) {
                    target.isSuspending = true
                    target.callbacks.onConnectionSuspended(i)
                    return
                }
            }
            // Every other case clears the suspending flag and defers to handleSuspended with the
            // cause and flag unchanged.
            target.isSuspending = false
            CompositeConnectionState.handleSuspended(target, i, flag)
        } finally {
            target.lock.unlock()
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult?) {
        val target = target as CompositeConnectionState
        target.lock.lock()
        try {
            // The result is stored even when it is null, and then the same completion check as on
            // success runs.
            target.primaryResult = connectionResult
            CompositeConnectionState.tryComplete(target)
        } finally {
            target.lock.unlock()
        }
    }

    fun debug(o: Any?) {
        (target as LaunchDarklyLogAdapter).log(LDLogLevel.DEBUG, o)
    }

    /**
     * Gives false when the holder has no client yet.
     */
    override fun isConnected(): Boolean = (target as ClientHolder).client?.isConnected() ?: false

    override fun buildUriFetcher(uri: Uri): DataFetcher<*> {
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(target as ContentResolver, uri)
    }

    override fun buildAssetFetcher(assetManager: AssetManager, str: String): DataFetcher<*> {
        return com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, str)
    }

    /**
     * Copies the stream into the file through a buffer taken from the pool. The result is true
     * only when every byte was written and the stream closed without error; any IOException is
     * logged at DEBUG level (3) and the result stays false. The input stream is not closed here.
     */
    override fun encode(o: Any?, file: File, options: LoadOptions): Boolean {
        val obj = o as InputStream
        val pool = target as ByteArrayPool
        val bArr = pool.get(65536, ByteArray::class.java) as ByteArray
        var z = false
        var fileOutputStream: OutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            while (true) {
                val read: Int = obj.read(bArr)
                // A read of -1 marks the end of the stream.
                if (read == -1) {
                    break
                }
                fileOutputStream.write(bArr, 0, read)
            }
            // Closing inside the try lets a failed flush on close reach the catch, so the result
            // is not set to true.
            fileOutputStream.close()
            z = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e2: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, including failure.
            pool.put(bArr)
        }
        return z
    }

    override fun onError2(i: Int, str: String?) {
        var html = ""
        when (this.kind) {
            // Kind 17 calls onUserUpdated only when the response parses as a JSON object. A null
            // response becomes an empty string, which fails to parse, so no callback is made and
            // the JSONException is dropped.
            17 -> {
                val response = str ?: ""
                PushLog.debug("Update user response", response)
                val callback = target as UpdateUserCallback?
                if (callback != null) {
                    try {
                        JSONObject(response)
                        callback.onUserUpdated()
                    } catch (e: JSONException) {
                    }
                }
            }

            else -> {
                // Target holds a weak reference to a Context; if that context has been collected,
                // nothing is stored and no message is posted.
                val context = (target as WeakReference<*>).get() as Context?
                ConcatLog.logJoined("Caught response: ", str, "InboxResponseHandler")
                // A null or empty response also posts nothing.
                if (context != null && !TextUtils.isEmpty(str)) {
                    try {
                        val json = JSONObject(str)
                        // A max_age of zero or less, including the -1 default used when the key is
                        // absent, leaves the stored interval unchanged; each preference write also
                        // requires e_2.l(context) to return true.
                        val maxAge = json.optLong("max_age", -1L)
                        if (maxAge > 0L && com.google.common.reflect.e_2.l(context)) {
                            val editor = (com.google.common.reflect.e_2.P(context) as EncryptedSharedPreferences).edit()
                            editor.putLong("SHARED_INBOX_INVALIDATION_INTERVAL", maxAge)
                            editor.apply()
                        }
                        // A missing base_url gives null, which TextUtils.isEmpty treats as empty,
                        // so the stored URL is kept.
                        val baseUrl = json.optString("base_url", null)
                        if (!TextUtils.isEmpty(baseUrl) && com.google.common.reflect.e_2.l(context)) {
                            val editor = (com.google.common.reflect.e_2.P(context) as EncryptedSharedPreferences).edit()
                            editor.putString("SHARED_INBOX_URL", baseUrl)
                            editor.apply()
                        }
                        // Html is read last, so a JSON failure earlier in the block leaves it
                        // empty and a message with null content is posted.
                        html = json.optString("html", "")
                    } catch (e: JSONException) {
                        PushLog.error("d", e)
                    } catch (e: NullPointerException) {
                        PushLog.error("d", e)
                    }
                    // Exactly one InboxMessage is posted for each non-empty response that arrives
                    // while the context is alive.
                    if (!TextUtils.isEmpty(html)) {
                        PushEventBus.getInstance().post(InboxMessage(html))
                    } else {
                        PushEventBus.getInstance().post(InboxMessage(null))
                    }
                }
            }
        }
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    override fun onComplete() {
        (target as Observer<Any>).onComplete()
    }

    override fun onConnected() {
        (target as BaseClientCallbacks).onConnectedWithHint(null)
    }

    override fun onConnectionSuspended(j: Int) {
        (target as BaseClientCallbacks).onConnectionSuspended(j)
    }

    // The failure is turned into a result item followed by completion.
    override fun onError(throwable: Throwable) {
        // If delivering the item throws, that error goes to the downstream onError instead. If
        // onError also throws, fatal errors are rethrown and the rest are combined into a
        // CompositeException for RxJavaPlugins. The early return keeps onComplete from following
        // onError.
        val observer = target as Observer<Any>
        try {
            if (throwable == null) {
                throw NullPointerException("error == null")
            }
            observer.onNext(ResponseResult(0))
        } catch (th2: Throwable) {
            try {
                observer.onError(th2)
            } catch (th3: Throwable) {
                Exceptions.throwIfFatal(th3)
                RxJavaPlugins.onError(CompositeException(th2, th3))
            }
            return
        }
        observer.onComplete()
    }

    override fun onNext(response: Any) {
        // A null response throws; otherwise the downstream receives a ResponseResult(0) built
        // without the response.
        if (response as HttpResponse<*>? == null) {
            throw NullPointerException("response == null")
        }
        (target as Observer<Any>).onNext(ResponseResult(0))
    }

    override fun onSubscribe(disposable: Disposable) {
        (target as Observer<Any>).onSubscribe(disposable)
    }

    override fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    override fun onFailure2(i: Int, str: String?, th: Throwable?) {
        when (this.kind) {
            17 -> {
                val response = str ?: ""
                PushLog.debug("Update user response", "Failed to retrieve device config" + response)
                val callback = target as UpdateUserCallback?
                if (callback != null) {
                    try {
                        JSONObject(response)
                    } catch (e: JSONException) {
                        JSONObject()
                    }
                }
            }

            else -> {
                // Any failure outside kind 17 still posts an InboxMessage with null content, so
                // subscribers always receive an event.
                PushLog.debug("InboxResponseHandler", "Failed to retrieve inbox: ")
                PushEventBus.getInstance().post(InboxMessage(null))
            }
        }
    }

    fun debugFormat(o: Any?, s: String?) {
        (target as LaunchDarklyLogAdapter).logWithArg(LDLogLevel.DEBUG, s, o)
    }

    fun debugFormatArgs(message: String?, params: Any?, errorParam: Any?) {
        (target as LaunchDarklyLogAdapter).logWithArgs(LDLogLevel.DEBUG, message, params, errorParam)
    }

    fun errorFormat(message: String?, params: Serializable?) {
        (target as LaunchDarklyLogAdapter).logWithArg(LDLogLevel.ERROR, message, params)
    }

    /**
     * An empty list gives false. Otherwise the result is true when the dialog view model does not
     * hold back the head of its dialog queue.
     */
    override fun test(o: Any): Boolean {
        val list = o as List<*>
        if (!list.isEmpty()) {
            // The picked element must be a Pair; a different element type throws
            // ClassCastException here.
            val pair = ListAccess.pickElement(list) as kotlin.Pair<ScreenType, Any?>
            if (!(target as NavigationDialogViewModel).canShowDialog(pair)) {
                return true
            }
        }
        return false
    }

    override fun toString(): String {
        // Only kind 0 wraps a ContentInfo, so only it prints the ContentInfoCompat form; every
        // other kind uses the default Object string.
        return if (this.kind != 0) {
            super.toString()
        } else {
            "ContentInfoCompat{" + target + "}"
        }
    }

    fun info(message: String?) {
        (target as LaunchDarklyLogAdapter).log(LDLogLevel.INFO, message)
    }

    fun warn(message: String?) {
        (target as LaunchDarklyLogAdapter).log(LDLogLevel.WARN, message)
    }

    override fun accept(str: Any) {
        val kind = this.kind
        val `object` = target
        when (kind) {
            8 -> {
                val th: Throwable = str as Throwable
                val screen = (`object` as PinEntryPresenter).attachedView() as PinEntryScreen
                // The pin-error flag is true only for a PinEntryException whose isPinError is set;
                // the error text is null when the screen has no current state.
                val isEnterPinError = (th as? PinEntryException)?.isPinError == true
                screen.renderError((screen.currentState as PinEntryState?)?.errorText, isEnterPinError)
            }
            else -> {
                // Any kind other than 8 treats the value as a language code; the code is assigned
                // before recreate() is called.
                val str2 = str as String
                `object` as LanguageActivity
                `object`.languageCode = str2
                `object`.recreate()
            }
        }
    }

    override fun apply(obj: Any): Any {
        return when (kind) {
            // Kind 2 builds the user menu state: a header, a display name, the messages flag, a
            // list of tiles and the chat support state.
            2 -> {
                val data = obj as UserMenuInput
                val target = target as UserMenuMapper
                // The logged-out test and a MenuItemFactory with index 0 go to valueIf, and its
                // result is cast to a nullable header.
                val result = Conditionals.valueIf(
                    !data.account.isLoggedIn,
                    MenuItemFactory(target, data, 0),
                ) as AccountHeader?
                val user = data.account
                var displayName: CharSequence? = UserNames.getFullName(user)
                // A user without a full name is shown under the localized guest label.
                if (displayName == null) {
                    displayName = target.localized("account.guest")
                }

                val chatSupportData: AppConfig = data.config
                val enableMessages = chatSupportData.messagesEnabled
                val tilesEnabled = chatSupportData.tilesEnabled
                // The tiles, in order, are notifications, an optional tile from factory index 1,
                // the promotion hub and an optional tile from factory index 2; both optional tiles
                // depend on tilesEnabled.
                val tiles =
                    ArrayConversions.toArrayList(
                        arrayOf(
                            MenuTile(
                                2131232519,
                                target.localized("navigation_label_notifications"),
                                run {
                                    // The badge is the sum of inbox and other unread counts, shown
                                    // only when it is positive. Example: 2 and 3 give "5", while 0
                                    // and 0 give no badge.
                                    val sum = data.unreadCounts.inbox + data.unreadCounts.other
                                    if (sum > 0) sum else null
                                }?.toString(),
                                UserScreenType.NOTIFICATIONS_HUB,
                                NotificationsHubArgsData(
                                    NotificationsHubPageType.USER_INBOX,
                                ),
                            ),
                            Conditionals.valueIf(
                                tilesEnabled,
                                MenuItemFactory(target, data, 1),
                            ) as MenuTile?,
                            MenuTile(
                                2131231448,
                                target.localized("bonus_comms.promotion_hub_title"),
                                null,
                                UserBonusScreenType.BONUS_PAGER,
                            ),
                            Conditionals.valueIf(
                                tilesEnabled,
                                MenuItemFactory(target, data, 2),
                            ) as MenuTile?,
                        ),
                    )
                // Chat support state is requested only for a logged-in user.
                val chatSupportState =
                    Conditionals.valueIf(
                        user.isLoggedIn,
                        PinEntryLambda(6, target),
                    ) as ChatSupportState?

                UserMenuUiState(
                    result, displayName, enableMessages, tiles, chatSupportState,
                )
            }
            // Kind 3 passes the input straight to the screen state mapper.
            3 -> (this.target as ScreenStateMapper).map(obj as ScreenInput)
            7 -> {
                val pair = obj as Pair<*, *>
                val rxSse = pair.first as RxSse
                val config = pair.second as BingoConfig
                val countryCode = config.countryCode
                val url = "api/[COUNTRY_PLACEHOLDER]/pragmatic/v2/bingo/stream".replace(
                    "[COUNTRY_PLACEHOLDER]", countryCode ?: "",
                )
                val socketUrl = com.google.crypto.tink.shaded.protobuf.U_2.o(config.baseUrl, url)
                // The repository cast only checks the type of target; the repository is not used
                // further.
                this.target as BingoStreamRepository
                val stream = rxSse.connect(socketUrl, MapFactory.empty())
                val retry = RetryDelayFunction(25L, 1)
                // The stream is wrapped in FlowableRetry with the RetryDelayFunction and then in a
                // PublisherObservable of kind 4.
                PublisherObservable(4, FlowableRetry(stream, retry, 1))
            }
            // Kind 9 builds eligibility dialog data from the view model's arguments and the
            // incoming config.
            9 -> {
                val config = obj as AppConfig
                val viewModel = this.target as EligibilityViewModel
                viewModel.mapper.buildDialogData(
                    EligibilityDialogInput(
                        viewModel.argsData,
                        config,
                    ),
                )
            }

            else -> {
                val result = obj as BingoProvider<*>
                // A Success result passes through unchanged. Any other result waits for the
                // AppsFlyer ready signal, delays it by one second on the computation scheduler,
                // and then continues with StartupContinuation. Example: if the signal fires two
                // seconds after the failure, the continuation runs about three seconds after it.
                if (result.result is Success) {
                    Single.just(result)
                } else {
                    val coordinator = target as StartupCoordinator
                    val delayed = coordinator.appsFlyerLifecycleManager.readySignal
                        .delay(1L, TimeUnit.SECONDS, Schedulers.computation())
                    io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(delayed, StartupContinuation(7, coordinator))
                }
            }
        }
    }

    override fun convert(value: Any?): Any? {
        val body = value as HttpBody
        try {
            // The body is closed in the finally block even when decoding throws.
            return (target as ProtoAdapter<*>).decode(body.source()) as Message<*, *>
        } finally {
            body.close()
        }
    }

    override fun onResult(list: List<*>?) {
        (target as ListReceiver).receiveList(list)
    }
}
