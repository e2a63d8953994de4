/*
 * A single handler class implements many callback, function and cache interfaces, and an integer
 * kind fixed at construction picks which behaviour a shared method runs. The fields primary and
 * secondary hold whatever that behaviour needs. Some constructors fix the kind themselves (2, 4,
 * 8, 9, 25 and 29), while others take it as an argument, so one method such as accept or onError
 * can mean quite different things depending on how the instance was built. Methods with no kind
 * switch assume the matching constructor was used, and on any other instance they fail at their
 * first cast. The companion flag isOffline is shared by every instance and is read when a network
 * call fails.
 */
package app.adapter

import account.RegisteredUser
import com.google.android.gms.common.api.ApiException as StatusException
import attributes.AttributeFormatter
import auth.AuthToken
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse
import casinoconfig.CasinoConfig
import chain.ChainLink
import chain.ProviderLink
import chain.TerminalLink
import androidx.core.util.Preconditions
import io.reactivex.rxjava3.exceptions.CompositeException
import androidx.core.util.Consumer as ResultConsumer
import databinding.InputFormBinding
import rxsources.DeferredSource
import pushcore.PushLog as DebugLog
import io.reactivex.rxjava3.disposables.Disposable
import androidx.emoji2.text.TypefaceEmojiRasterizer as EmojiRasterizer
import androidx.emoji2.text.TypefaceEmojiSpan as EmojiSpan
import io.reactivex.rxjava3.exceptions.Exceptions
import form.FormController
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import holder.ValueHolder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import app.casino.launchgame2.LaunchGameApi
import launchgame.LaunchGameDataSource
import com.airbnb.lottie.utils.Logger as AnimationLogger
import app.push.ConnectionManager as LoginState
import app.push.ResponseListener
import providers.ContextProvider
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.SingleObserver
import kotlin.reflect.KClass
import registration.step.RegistrationViewModel
import rest.cache.RestHandlerValue as PendingRequest
import rest.cache.RestCache as PendingRequests
import rx.RxCalls
import scope.ExecutionScope
import screens.RegistrationScreen
import serialcache.CacheEntry
import kotlinx.serialization.KSerializer
import session.SessionCallWrapper
import signup.RegistrationArgs
import surface.SurfaceTracker
import targets.ImageTarget
import com.google.android.gms.tasks.TaskCompletionSource as TaskCompletion
import androidx.emoji2.text.EmojiCompat.SpanFactory as EmojiSpanFactory
import app.consent.ResponsibleGamingSupplier
import user.UserInteractor
import app.user.api.UserApi
import app.featureflags3.UserDataConfig
import app.consent.UserRepository
import util.PendingOperation
import androidx.compose.runtime.collection.MutableVector
import androidx.core.view.ViewCompat

import com.norrivia.common.view.ToggleListener
import com.norrivia.user.analytics.model.RegistrationRequestType
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.rest.model.requests.SetPlayerLimitRequest
import com.norrivia.user.data.rest.model.requests.UpdatePrivacyConsentBodyRequest
import com.norrivia.user.feature.registration.common.models.RegistrationInputState
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.casino.data.launchgame.model.ApiLaunchGameRequest
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.network.FileExtension
import com.google.android.gms.common.api.Status
import com.google.android.gms.measurement.internal.G0_2
import com.google.android.gms.measurement.internal.H_2
import com.google.android.gms.measurement.internal.j0_2
import com.google.android.gms.measurement.internal.w_2
import com.google.android.gms.measurement.internal.y0
import com.google.android.gms.measurement.internal.zznk
import com.launchdarkly.sdk.android.J_2
import io.reactivex.rxjava3.internal.operators.single.q_2
import coil.memory.MemoryCache

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.Surface
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import org.joda.time.DateTime
import org.json.JSONObject

/**
 * Shared callback whose behaviour is selected by [kind]; [primary] and [secondary] hold the captured values.
 */
open class TaggedHandler : ImageTarget, Consumer<Any>, com.google.common.util.concurrent.FutureCallback<Any>, AttributeFormatter, ApiCallback<Any?>,
    SerializerCache, Callback, ToggleListener, Function<Any, Any>, EmojiProcessCallback,
    com.google.android.gms.internal.measurement.B_2, SingleObserver<Any>, StrongMemoryCache, CompletableObserver {
    /**
     * Fixed per instance. Each when-block compares against it, and any value not listed falls to
     * that block's else branch.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on kind: for example a RegistrationViewModel for kind 2, a WeakReference to
     * a Context for kind 9, the true label for kind 4, or a synchronized weak map for the plain
     * kind constructor.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Its type also depends on kind, for example RegistrationArgs for kind 2, a ResponseListener
     * for kind 9, the false label for kind 4, or the strong cache for kind 25.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Builds the kind 2 handler that accept runs once a registered user arrives. Only the view
     * model and args are kept.
     */
    constructor(
        viewModel: RegistrationViewModel,
        args: RegistrationArgs,
        inputState: RegistrationInputState,
        registrationState: RegistrationState
    ) {
        kind = 2
        primary = viewModel
        secondary = args
    }

    /**
     * General form used for kinds not fixed by a dedicated constructor. The caller is responsible
     * for passing values of the types that the kind's branches cast to.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Same as the general form with the argument order swapped. The Boolean is not stored.
     */
    constructor(secondary: Any?, primary: Any?, z: Boolean, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Prepares the containers for kinds that start empty. Kind 10 keeps both fields null.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 10) {
            // nothing to hold for this kind
        } else if (kind != 16) {
            // Both maps have weak keys, so an entry disappears once its key is no longer strongly
            // reachable. The synchronized wrapper is what notifyListeners locks on when it takes
            // its snapshot.
            primary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            secondary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
        } else {
            // Kind 16 keeps a vector with initial capacity 16 for references, together with the
            // queue those references can be registered on.
            primary = MutableVector<Reference<*>>(16)
            secondary = ReferenceQueue<Any>()
        }
    }

    /**
     * Holding the context weakly keeps the handler from keeping it alive. handleError checks for
     * null before using it.
     */
    constructor(context: Context, listener: ResponseListener) {
        kind = 9
        primary = WeakReference(context)
        secondary = listener
    }

    /**
     * Kind 4 backs format. For example, ("Yes", "No") makes true format as "Yes" and false as
     * "No".
     */
    constructor(trueValue: String, falseValue: String) {
        kind = 4
        primary = trueValue
        secondary = falseValue
    }

    /**
     * Only secondary is set here. toString for kind 29 reads primary.
     */
    constructor(row: GoalRow) {
        kind = 29
        secondary = row
    }

    /**
     * The strong cache is created with this handler, and set sends bitmaps that exceed its max
     * size to the weak cache kept in primary.
     */
    constructor(maxSize: Int, weakMemoryCache: WeakMemoryCache) {
        kind = 25
        primary = weakMemoryCache
        secondary = c0_2(maxSize, this)
    }

    /**
     * The compute function is called at most once per class that wins the insert in get. The
     * concurrent map lets lookups run without external locking.
     */
    constructor(compute: Function1<Any?, Any?>) {
        kind = 8
        primary = compute
        secondary = ConcurrentHashMap<Class<*>, Any>()
    }

    /**
     * Looks the serializer up by the key's Java class. On a miss it computes one, and putIfAbsent
     * makes racing threads agree: if two threads compute for the same class, the one that inserts
     * second discards its entry and returns the first. A null serializer is wrapped in CacheEntry
     * too, so a class with no serializer is also remembered.
     */
    override fun get(key: KClass<*>): KSerializer<*>? {
        val cache = secondary as ConcurrentHashMap<Class<*>, Any>
        val javaClass = key.java
        var entry = cache[javaClass]
        if (entry == null) {
            entry = CacheEntry((primary as Function1<Any?, Any?>).invoke(key) as KSerializer<*>?)
            val previous = cache.putIfAbsent(javaClass, entry)
            if (previous != null) {
                entry = previous
            }
        }
        return (entry as CacheEntry).serializer
    }

    /**
     * Kind 2 receives the registered user. Every other kind receives a Throwable for the pending
     * request stored under the key in secondary.
     */
    override fun accept(value: Any) {
        when (kind) {
            2 -> {
                val user = value as RegisteredUser
                val viewModel = primary as RegistrationViewModel
                // The analytics user id is set before the registration event, so that event is
                // recorded under the new account id.
                viewModel.analytics.setUserId(user.accountId)
                val args = secondary as RegistrationArgs
                viewModel.analytics.trackRegistration(RegistrationRequestType.STANDARD, user.accountId, args.dynamicLink)
                // If args carries no config, this throws before the view model is told
                // registration completed and before the screen is closed.
                Objects.requireNonNull(args.config)
                viewModel.onRegistrationCompleted()
                (viewModel.view() as RegistrationScreen).close()
            }
            else -> {
                val error = value as Throwable
                val requests = primary as PendingRequests
                val key = secondary as String
                // If no pending entry exists for the key, the error is dropped. Otherwise the
                // failure is pushed to that request's subject first and the entry is removed
                // afterwards.
                val entry = requests.findEntry(key)
                if (entry != null) {
                    val subject = (entry.value as PendingRequest).subject
                    subject.onNext(Result.failure<Any>(error))
                    requests.remove(key)
                }
            }
        }
    }

    /**
     * Turns an API instance or value into the call to run next. The branch is chosen by kind, and
     * the else branch covers any kind not listed, including the responsible-gaming update.
     */
    override fun apply(value: Any): Any {
        when (kind) {
            12 -> {
                val api = value as LaunchGameApi
                val request = primary as ApiLaunchGameRequest
                val dataSource = secondary as LaunchGameDataSource
                // The URL is apiBaseUrl and launchGamePath joined as written, with no separator
                // added. For example, "base/" plus "games/launch" gives "base/games/launch".
                return if (!request.isLoginRequired && !request.isBalanceRequired) {
                    api.launchGame(
                        (dataSource.config() as CasinoConfig).apiBaseUrl + (dataSource.config() as CasinoConfig).launchGamePath,
                        request
                    )
                } else {
                    // When login or balance is required, the same call is wrapped with the session
                    // handler's transformer, and requests that need neither skip that wrapping.
                    val sessionHandler = dataSource.sessionHandler
                    val call = api.launchGame(
                        (dataSource.config() as CasinoConfig).apiBaseUrl + (dataSource.config() as CasinoConfig).launchGamePath,
                        request
                    )
                    RxCalls.wrapCall(call, (sessionHandler as SessionCallWrapper).transformer)
                }
            }
            21 -> {
                val api = value as UserApi
                // Fails fast when the path config is null, although the path passed is fixed.
                Objects.requireNonNull(((primary as app.payments.UserApiService).config as app.featureflags3.UserDataConfig).pathSubConfig)
                return api.setPlayerLimits(
                    "api/v1",
                    secondary as SetPlayerLimitRequest
                )
            }
            // Builds the consent body from the five preference fields of the user data, in the
            // order the request constructor takes them.
            22 -> {
                val api = value as UserApi
                Objects.requireNonNull(((primary as app.payments.UserApiService).config as app.featureflags3.UserDataConfig).pathSubConfig)
                val userData = secondary as UserData
                return api.updatePrivacyConsent(
                    "api/v1",
                    UpdatePrivacyConsentBodyRequest(
                        userData.marketingConsent,
                        userData.mediaPrefEmail,
                        userData.mediaPrefSms,
                        userData.mediaPrefPhone,
                        userData.mediaPrefMobile
                    )
                )
            }
            // Expects a Pair of the auth token and a holder whose value is passed as a nullable
            // String. A null registered user in secondary fails at the !! before any session is
            // created.
            26 -> {
                val pair = value as Pair<*, *>
                val token = pair.first as AuthToken
                val holder = pair.second as ValueHolder
                val repository = (primary as UserInteractor).repository
                val user = secondary as RegisteredUser?
                return repository.createSession(user!!, null, token, holder.get() as String?)
            }
            else -> {
                // The update is built from the interactor's repository, the optional DateTime and
                // the incoming config, then deferred and wrapped with the interactor.
                val config = value as UserDataConfig
                val interactor = primary as UserInteractor
                val update = ResponsibleGamingSupplier(interactor.repository, secondary as DateTime?, config, 1)
                val deferred = DeferredSource(1, update)
                return RxCalls.wrapDeferred(deferred, interactor)
            }
        }
    }

    /**
     * The spannable is set on the first emoji only. An existing Spannable is used directly,
     * so spans land on the caller's text, while plain text is copied into a SpannableString.
     * Returns true so processing continues.
     */
    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, rasterizer: EmojiRasterizer): Boolean {
        // emoji left to the system renderer get no span
        if (rasterizer.isPreferredSystemRender) {
            return true
        }

        // The first emoji that gets a span fixes the target text. Later calls keep adding spans to
        // that same object, even if they pass a different sequence.
        if (primary == null) {
            primary = if (sequence is Spannable) sequence else SpannableString(sequence)
        }

        // Throws if no span factory was stored, so a handler without one fails before any span is
        // set.
        Objects.requireNonNull(secondary as EmojiSpanFactory?)

        (primary as Spannable).setSpan(EmojiSpan(rasterizer), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return true
    }

    /**
     * Android's TRIM_MEMORY_BACKGROUND is 40 and TRIM_MEMORY_RUNNING_LOW is 10. Levels from 40
     * upward call trimToSize(-1), levels 10 to 19 target half the current size (800 becomes 400),
     * and levels 20 to 39 or below 10 leave the cache as it is.
     */
    override fun trimMemory(level: Int) {
        if (level >= 40) {
            (secondary as c0_2).trimToSize(-1)
        } else {
            if (10 <= level && level < 20) {
                val cache = secondary as c0_2
                // The size is read under the cache lock, but the trim happens after the lock is
                // released.
                val size = synchronized(cache.lock) { cache.size() }
                cache.trimToSize(size / 2)
            }
        }
    }

    /**
     * The callback is moved onto callbackExecutor.
     */
    override fun onFailure(call: ApiCall<Any?>, error: Throwable) {
        (secondary as ExecutorCallbackCall).callbackExecutor.execute { (primary as ApiCallback<Any?>).onFailure(call, error) }
    }

    /**
     * Runs the delegate's onResponse on the same executor as onFailure, so success and failure
     * reach the delegate on the same thread context.
     */
    override fun onResponse(call: ApiCall<Any?>, response: ApiResponse<Any?>) {
        (secondary as ExecutorCallbackCall).callbackExecutor.execute { (primary as ApiCallback<Any?>).onResponse(call, response) }
    }

    /**
     * Unwraps the stored bitmap and extras into a MemoryCache.Value, and returns null on a miss.
     */
    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        val value = (secondary as c0_2).get(key) as InternalValue? ?: return null
        return MemoryCache.Value(value.bitmap, value.extras)
    }

    /**
     * The size in bytes comes from allocationByteCount. For example, with a 10 MB limit a 12 MB
     * bitmap is removed from this cache and handed to the weak cache instead of being stored
     * strongly.
     */
    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = bitmap.allocationByteCount
        val cache = secondary as c0_2
        val maxSize = synchronized(cache.lock) { cache.maxSize() }

        if (size <= maxSize) {
            (secondary as c0_2).put(key, InternalValue(bitmap, extras, size))
        } else {
            (secondary as c0_2).remove(key)
            (primary as WeakMemoryCache).set(key, bitmap, extras, size)
        }
    }

    /**
     * Creates a child of the stored scope, sets the value under the stored name, and marks that
     * name true in the child's read-only map.
     */
    override fun g(value: com.google.android.gms.internal.measurement.o_2?): ExecutionScope {
        val scope = (primary as ExecutionScope).createChild()
        val name = secondary as String?
        scope.setValue(name, value)
        (scope.readOnly as HashMap<Any?, Any?>)[name] = true
        return scope
    }

    /**
     * Returns the text that handleEmoji wrote spans to, or null if no emoji got a span.
     */
    override fun getResult(): Any? {
        return primary as Spannable?
    }

    /**
     * Picks the label stored by the two-string constructor: primary for true, secondary for false.
     */
    override fun format(value: Any?, attributeName: String): String? {
        val booleanValue = value as Boolean
        return (if (booleanValue) primary else secondary) as String?
    }

    /**
     * Links are added as the provider link if present, then the application link if present, and
     * always a terminal link last. Each link's next is then set to the one after it and the head
     * is returned. With both inputs null the result is the terminal link alone, and with both
     * present the chain is provider, application, terminal.
     */
    fun buildChain(): ChainLink {
        val list = ArrayList<ChainLink>()
        val provider = secondary as ContextProvider?
        if (provider != null) {
            val link = ProviderLink()
            link.provider = provider
            list.add(link)
        }

        val application = primary as Application?
        if (application != null) {
            list.add(ProviderLink(application))
        }
        list.add(TerminalLink())
        var i = 0
        while (i < list.size - 1) {
            val link = list[i]
            i++
            link.next = list[i]
        }
        return list[0]
    }

    /**
     * Produces a bitmap at the drawable's intrinsic size and passes it to the callback in
     * secondary.
     */
    override fun onSuccess(drawable: Drawable) {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val createBitmap: Bitmap?
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap == null) throw IllegalArgumentException("bitmap is null")
            // A bitmap that already matches the intrinsic size is passed on as is. Otherwise a
            // filtered scaled copy is made.
            createBitmap = if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                drawable.bitmap
            } else {
                Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
            }
        } else {
            // The original bounds are saved and restored after drawing at intrinsic size, so the
            // caller's drawable keeps its layout.
            val bounds = drawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(Canvas(createBitmap))
            drawable.setBounds(left, top, right, bottom)
        }
        (secondary as Function1<Bitmap?, Any?>).invoke(createBitmap)
    }

    /**
     * Focus is cleared from the text field before the form listener hears about the toggle.
     */
    override fun onToggle(checked: Boolean) {
        (primary as InputFormBinding).inputView.inputEditText.clearFocus()
        (secondary as FormController).listener.onChanged(checked)
    }

    /**
     * A failed load is reported to the same callback as success, but with a null bitmap.
     */
    override fun onError(drawable: Drawable?) {
        (primary as Function1<Any?, Any?>).invoke(null)
    }

    /**
     * Forwards completion to the downstream observer without change.
     */
    override fun onComplete() {
        (primary as CompletableObserver).onComplete()
    }

    /**
     * Parses a network animation response. The format is chosen from the content type or URL, the
     * body is optionally cached to a temp file, and the file is renamed to its final name once
     * parsing succeeds.
     */
    @Throws(IOException::class)
    fun loadComposition(
        context: Context,
        url: String,
        inputStream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): LottieResult<*> {
        val composition: LottieResult<*>

        // A missing content type is treated as JSON, so the URL suffix alone decides zip or gzip.
        val actualContentType = contentType ?: "application/json"
        // The query is cut off before the suffix check. For example, "a/anim.lottie?v=2" is
        // checked as "a/anim.lottie" and opened as a zip.
        val openZippedLottie = actualContentType.contains("application/zip")
                || actualContentType.contains("application/x-zip")
                || actualContentType.contains("application/x-zip-compressed")
                || url.split("?")[0].endsWith(".lottie")

        val openGZippedLottie =
            (actualContentType.contains("application/gzip")
                    || actualContentType.contains("application/x-gzip") ||
                    url.split("?")[0].endsWith(".tgs"))

        // Caching happens only when both a cache key and this file cache exist.
        val networkCache = primary as AnimationFileCache?
        val extension: FileExtension

        if (openZippedLottie) {
            AnimationLogger.debug("Zip animation response")
            extension = FileExtension.ZIP
            // With caching, the stream is first written to a temp file and parsed from there,
            // using the URL as the composition cache key. Without caching, the stream is parsed
            // directly and no key is passed.
            composition = if (cacheKey != null && networkCache != null) {
                val file: File = networkCache.writeTempCacheFile(url, inputStream, extension)
                LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(inputStream), null)
            }
        } else if (openGZippedLottie) {
            AnimationLogger.debug("Gzip animation response")
            extension = FileExtension.GZIP
            composition = if (cacheKey != null && networkCache != null) {
                val file: File = networkCache.writeTempCacheFile(url, inputStream, extension)
                LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(FileInputStream(file)), url)
            } else {
                LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(inputStream), null)
            }
        } else {
            AnimationLogger.debug("JSON animation response")
            extension = FileExtension.JSON
            composition = if (cacheKey != null && networkCache != null) {
                val file: File = networkCache.writeTempCacheFile(url, inputStream, extension)
                LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(file.absolutePath), url)
            } else {
                LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null)
            }
        }

        // Only a successful parse promotes the temp file. A failed one leaves it under its temp
        // name.
        if (cacheKey != null
            && composition.value != null
            && networkCache != null
        ) {
            val fileName = AnimationFileCache.filenameForUrl(url, extension, true)
            val tempFile = File(networkCache.parentDir(), fileName)
            // The final name is the temp path with ".temp" removed.
            val renamed = File(tempFile.absolutePath.replace(".temp", ""))
            val renameSuccessful = tempFile.renameTo(renamed)
            renamed.toString()
            AnimationLogger.debug("Renaming cache file to $renamed")
            // A failed rename is only logged, and the composition is still returned.
            if (!renameSuccessful) AnimationLogger.warning("Unable to rename cache file " + tempFile.absolutePath + " to " + renamed.absolutePath + ".")
        }

        return composition
    }

    /**
     * Kind 24 turns the error into a success value for a Single. Every other kind lets a predicate
     * decide whether a Completable error becomes completion.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            24 -> {
                val source = secondary as q_2
                // The mapper from the source takes precedence, and without one the source's fixed
                // value is used.
                val valueMapper = source.d as Function<Any?, Any?>?
                val observer = primary as SingleObserver<Any?>
                var value: Any?
                if (valueMapper != null) {
                    try {
                        value = valueMapper.apply(e)
                    } catch (e2: Throwable) {
                        Exceptions.throwIfFatal(e2)
                        // If the mapper throws, the downstream observer gets both the original
                        // error and the mapper's error, unless throwIfFatal rethrows the mapper's
                        // error first.
                        observer.onError(CompositeException(e, e2))
                        return
                    }
                } else {
                    value = source.b
                }

                // A null replacement value is reported as an error, with the original failure kept
                // as the cause.
                if (value == null) {
                    val npe = NullPointerException("Value supplied was null")
                    npe.initCause(e)
                    observer.onError(npe)
                    return
                }
                observer.onSuccess(value)
            }

            else -> {
                val observer = primary as CompletableObserver
                val test: Boolean
                try {
                    // A predicate that throws is reported together with the original error, just
                    // as in the mapper case.
                    test = (secondary as Predicate<Any?>).test(e)
                } catch (e2: Throwable) {
                    Exceptions.throwIfFatal(e2)
                    observer.onError(CompositeException(e, e2))
                    return
                }
                // True swallows the error as completion, and false passes it on unchanged.
                if (test) observer.onComplete() else observer.onError(e)
            }
        }
    }

    /**
     * OkHttp network failure. An unknown host adds a short marker string as the response data.
     */
    override fun onFailure(call: Call, e: IOException) {
        var errType: String? = null
        if (e is UnknownHostException) {
            errType = "{error:unknown host exception}"
        }

        // While offline the code is -2, which handleError returns on without notifying the
        // listener. Online failures use -1 and do reach listener.onFailure2.
        if (isOffline)
            handleError(-2, errType, e)
        else
            handleError(-1, errType, e)
    }

    /**
     * Failure side of a future callback. The branch is chosen by kind, and every unlisted kind
     * runs the trigger-registration handling in the else branch.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            3 -> {
                J_2.j()
                val tracker = secondary as SurfaceTracker
                val pending = tracker.pendingOperation as PendingOperation?
                if ((primary as PendingOperation?) === pending) {
                    tracker.pendingOperation = null
                }
            }

            14 -> {
                // Any failure other than S_2 throws IllegalStateException here, before the
                // consumer receives anything.
                Preconditions.checkState(
                    e is S_2,
                    "Camera surface session should only fail with request cancellation. Instead failed due to:\n$e"
                )
                // The failure result is built with 1, whereas onSuccess builds it with 0.
                val result = h_2(1, secondary as Surface?)
                (primary as ResultConsumer<Any?>).accept(result)
            }

            else -> {
                val registrar = secondary as y0
                registrar.e0()
                registrar.j = false
                val measurement = registrar.b as j0_2
                // If r0 is false for w_2.L0, the failure is only logged after F0, and the trigger
                // is neither queued nor dropped.
                if (!measurement.g.r0(null, w_2.L0)) {
                    registrar.F0()
                    registrar.E().g.f(e, "registerTriggerAsync failed with throwable")
                } else {
                    // 1: retriable, 2: retry with growing delay, 3: drop the trigger
                    val failureKind: Int
                    // Classification runs only when r0 is true for w_2.J0. Otherwise, and also for
                    // a null message, the kind is 2.
                    if (measurement.g.r0(null, w_2.J0)) {
                        val message = e.message
                        registrar.n = false
                        if (message != null) {
                            // IllegalStateException, messages mentioning "garbage collected", and
                            // ServiceUnavailableException count as retriable. A message that also
                            // contains "Background" sets n.
                            if (e is IllegalStateException ||
                                message.contains("garbage collected") ||
                                e.javaClass.simpleName == "ServiceUnavailableException"
                            ) {
                                if (message.contains("Background")) {
                                    registrar.n = true
                                }
                                failureKind = 1
                            } else if (e is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                failureKind = 3
                            } else {
                                failureKind = 2
                            }
                        } else {
                            failureKind = 2
                        }
                    } else {
                        failureKind = 2
                    }
                    // Maps kinds 1, 2 and 3 to indexes 0, 1 and 2 for the branches below.
                    val index = failureKind - 1
                    val trigger = primary as zznk
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                registrar.E().g.h(
                                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                                    H_2.i0(measurement.k().l0()), e
                                )
                                // Dropping records the trigger's c and b as a key and value in the
                                // array read from c0().p0(), writes that array back through i0,
                                // and resets k to 1.
                                val array = registrar.c0().p0()
                                array.put(trigger.c, trigger.b)
                                registrar.c0().i0(array)
                                registrar.k = 1
                                registrar.F0()
                            }
                        } else {
                            // The trigger is queued again in both sub-branches below.
                            registrar.A0().add(trigger)
                            // Once k passes 32 it is reset to 1 and only logged, with nothing
                            // scheduled.
                            if (registrar.k > 32) {
                                registrar.k = 1
                                registrar.E()
                                    .j.h(
                                        "registerTriggerAsync failed. May try later. App ID, throwable",
                                        H_2.i0(measurement.k().l0()),
                                        H_2.i0(e.toString())
                                    )
                            } else {
                                registrar.E()
                                    .j.i(
                                        "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                                        H_2.i0(measurement.k().l0()),
                                        H_2.i0(registrar.k.toString()),
                                        H_2.i0(e.toString())
                                    )
                                // Schedules after k times 1000, then doubles k. Successive
                                // failures use 1, 2, 4, 8, 16 and 32 seconds. After the 32 second
                                // attempt k becomes 64, so the next failure takes the reset
                                // branch.
                                val delay = registrar.k
                                // The runnable is created once and reused for later retries.
                                if (registrar.l == null) {
                                    registrar.l = G0_2(registrar, measurement, 0)
                                }
                                registrar.l.b((delay * 1000).toLong())
                                registrar.k = registrar.k shl 1
                            }
                        }
                    } else {
                        registrar.E().j.h(
                            "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                            H_2.i0(measurement.k().l0()),
                            H_2.i0(e.toString())
                        )
                        // A retriable error queues the trigger and resets k, so the next delayed
                        // retry starts again from 1 second.
                        registrar.k = 1
                        registrar.A0().add(trigger)
                    }
                }
            }
        }
    }

    /**
     * Success depends on the JSON "code" field, not the HTTP status. Missing or non-numeric codes
     * and unreadable bodies end in the catch, where they are logged and reported as code -1.
     */
    override fun onResponse(call: Call, response: Response) {
        // The body is read once with string(), which consumes it, so the same text is handed on to
        // the listener or to handleError.
        try {
            val jsonStr = response.body!!.string()
            val responseCode = JSONObject(jsonStr).getString("code").toInt()
            if (responseCode == 200) {
                (secondary as ResponseListener).onError2(responseCode, jsonStr)
            } else {
                // Any code other than 200 is passed on with the body. Among positive codes,
                // handleError forwards only 401 to the listener.
                handleError(responseCode, jsonStr, null)
            }
        } catch (e: Exception) {
            // The request is logged by casting the call to RealCall, and this log call runs before
            // the failure is reported as -1.
            DebugLog.debug(
                "Response failed",
                "request failed :" + (call as RealCall).request().toString() + "\t" + e.toString()
            )
            handleError(-1, null, e)
        }
    }

    /**
     * Kind 24 forwards the subscription to a SingleObserver and every other kind to a
     * CompletableObserver, matching what onError and onSuccess forward to.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (kind) {
            24 -> (primary as SingleObserver<Any?>).onSubscribe(disposable)
            else -> (primary as CompletableObserver).onSubscribe(disposable)
        }
    }

    /**
     * Kind 3 ignores success. Kind 14 reports result code 0 with the surface, and any other kind
     * passes the value to the stored SingleObserver.
     */
    override fun onSuccess(value: Any) {
        when (kind) {
            3 -> {
            }
            14 -> {
                val result = h_2(0, secondary as Surface?)
                (primary as ResultConsumer<Any?>).accept(result)
            }
            else -> (primary as SingleObserver<Any?>).onSuccess(value)
        }
    }

    /**
     * Builds a virtual child id under the view's autofill id in the content capture session. Below
     * API 29 it always returns null, and the !! throws if the view has no autofill id.
     */
    fun getAutofillId(virtualId: Long): AutofillId? {
        if (Build.VERSION.SDK_INT >= 29) {
            val session = primary as ContentCaptureSession
            val autofillId = ViewCompat.getAutofillId(secondary as View)!!
            return session.newAutofillId(
                autofillId.toAutofillId(),
                virtualId
            )
        }
        return null
    }

    /**
     * Loading start needs no action. Only onSuccess and onError reach the stored callback.
     */
    override fun onStart(drawable: Drawable?) {

    }

    /**
     * Code 901 also stops the connection, sends its queued requests and clears the stored auth token. Only
     * -1, -14 and 401 reach listener.onFailure2; every other code, including -2, returns here.
     */
    open fun handleError(responseCode: Int, responseData: String?, error: Throwable?) {
        // These codes trigger side effects before the forwarding check below. Code 401 logs the
        // response data, which the !! requires to be non-null.
        when (responseCode) {
            401 -> { DebugLog.debug("d", responseData!!) }
            901 -> {
                val loginState = LoginState.getInstance()
                loginState.ready = false
                loginState.processPendingRequests()
                // If the context has already been collected, the token-clearing call is skipped,
                // but the connection is still stopped.
                val context = (primary as WeakReference<Context>).get()
                if (context != null)
                    com.google.common.reflect.e_2.s0(context, "")
            }
        }

        if (responseCode != -1 && responseCode != -14 && responseCode != 401) {
            return
        }

        (secondary as ResponseListener).onFailure2(responseCode, responseData, error)
    }

    /**
     * Each weak map is copied while holding its own lock, so the loops below run on snapshots and
     * without the lock. An entry's Boolean value selects it when includeAll is false.
     */
    fun notifyListeners(includeAll: Boolean, status: Status) {
        val map = synchronized(primary as Map<*, *>) {
            HashMap<Any?, Any?>(primary as Map<*, *>)
        }
        val map2 = synchronized(secondary as Map<*, *>) {
            HashMap<Any?, Any?>(secondary as Map<*, *>)
        }
        for (entry in map.entries) {
            if (includeAll || (entry.value as Boolean)) {
                com.google.crypto.tink.shaded.protobuf.U_2.B(entry.key)
                throw NullPointerException()
            }
        }
        // For each selected task completion source, the task is failed with an ApiException built
        // from the given status.
        for (entry in map2.entries) {
            if (!includeAll && !(entry.value as Boolean)) {
                continue
            }
            (entry.key as TaskCompletion<*>).setException(StatusException(status))
        }
    }

    /**
     * Shared across all instances. While true, OkHttp failures map to -2 instead of -1.
     */
    companion object {
        @JvmField
        var isOffline: Boolean = false
    }

    /**
     * Only kind 29 uses a custom format. It lists the first nine strengths of the variable in
     * primary inside brackets, followed by the variable itself.
     */
    override fun toString(): String {
        if (kind != 29) {
            return super.toString()
        }

        var str = "[ "
        if ((primary as SolverVariable?) != null) {
            for (i in 0 until 9) {
                str = str + (primary as SolverVariable).strengths[i] + " "
            }
        }
        return str + "] " + (primary as SolverVariable?)
    }

}
