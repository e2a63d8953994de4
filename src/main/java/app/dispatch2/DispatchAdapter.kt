/*
 * Bundles many unrelated adapters into one class whose integer kind and untyped target decide what
 * each interface method does. The constructors pair a kind with a target, such as a camera option
 * set, an idle-connection pool, a spring spec, a parcel or a loader cache, and most methods cast
 * target to the one type they expect. accept and apply switch on kind to send a value to a screen,
 * presenter or token store. The other methods each serve a single target type: capture setup,
 * connection eviction, key creation, fragment-argument delegation or parcel reading. Calling a
 * method whose expected target type differs from the constructed one fails with
 * ClassCastException.
 */
package app.dispatch2

import adjustment.AdjustmentPolicy

import androidx.compose.animation.core.FloatAnimationSpec as FloatSpec
import androidx.compose.animation.core.FloatSpringSpec as FloatSpring

import com.norrivia.user.feature_account.databinding.ActivityUserActivationBinding
import activationstate.ActivationUiState

import android.media.Image
import android.os.BaseBundle
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.util.Rational
import android.util.Size

import androidx.camera.core.ImageCapture
import androidx.compose.foundation.text.selection.Q_2
import androidx.work.impl.WorkDatabase

import appbar.AppBarResult
import appbar.AppBarViewModel
import profileimage.ProfileImageSource as AppBarFormatInput
import appbarinput.AppBarInput
import pelvonor.dialog.AppBarState

import appusage.AppUsagePresenter

import app.navigation.base.BaseSnackbarActivity

import callbacks.PendingCallback

import cameraconfig.IoOptions
import cameraconfig.TargetOptions
import cameraengine.EngineHost

import androidx.core.util.Preconditions

import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType
import com.launchdarkly.sdk.android.J_2
import com.norrivia.notifications.model.NotificationServicesType
import com.norrivia.notifications.model.NotificationTokenData
import com.norrivia.notifications.rest.model.NotificationPostBody
import com.norrivia.user.feature.activation.UserActivationActivity
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType
import com.norrivia.vendor.notifications.HuaweiPushService

import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.KeysetHandle

import components.Component

import okhttp3.internal.connection.RealConnection as PooledConnection

import kotlin.properties.ReadWriteProperty

import app.dispatch.DetailsState
import app.mappers.BaseBindingFragment
import contactui.ContactUiState

import emitters.EmitterOwner

import eventconfig.DisplayConfig
import eventconfig.EventConfig

import history.HistoryState

import identity.IdentityState
import identityresult.IdentityResult

import io.reactivex.rxjava3.internal.operators.single.k_2

import java.net.Socket
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.Collections
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import com.google.crypto.tink.Registry as KeyRegistry
import com.google.crypto.tink.proto.Keyset.Key as KeyProto
import com.google.crypto.tink.proto.KeyTemplate as KeyTemplateProto
import com.google.crypto.tink.proto.Keyset as KeysetProto
import com.google.crypto.tink.proto.Keyset.Builder as KeysetProtoBuilder

import kotlin.Pair

import limits.LimitStatusPresenter

import loadermodel.LoaderModelCache

import loadermodel.DataLoader
import loadermodel.LoaderFactory
import loadermodel.MultiLoaderFactory

import localization.DialogModel

import logging.Logger

import okhttp3.internal.closeQuietly

import notificationpost.PostTokenFunction
import notificationsync.NotificationSyncInteractor

import overview.OverviewState

import pending.PendingComponent

import providers.Provider

import app.integration.NotificationPushHandler

import kotlin.reflect.KProperty


import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import app.snackbar3.SnackbarInfo

import transactionstate.CancelWithdrawalState


import okhttp3.internal.concurrent.TaskQueue as CleanupQueue
import okhttp3.internal.concurrent.TaskRunner as CleanupRunner

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.otaliastudios.cameraview.CameraOptions

import app.dispatch4.TextUnitBits
import app.dispatch4.TextUnitTypeBits

import kotlin.Triple as ValueTriple

import app.activation.UserActivationPresenter
import app.ui.peltetro.PelteTroDialog
import uistate.ResponsibleGamblingUiState

/**
 * kind can change after construction but target cannot. Most constructors choose kind themselves.
 * The kind-only constructor keeps the given number, which then decides routing in accept and
 * apply.
 */
class DispatchAdapter(
    @JvmField var kind: Int,
    @JvmField val target: Any?,
) : LoaderFactory, Consumer<Any>, Provider, Animations, SuccessContinuation<Any?, Any?>, Function<Any, Any>,
    e0_2, ReadWriteProperty<Any?, Any?> {
    /**
     * Kind 13 stores the WorkDatabase as target unchanged.
     */
    constructor(workDatabase: WorkDatabase) : this(13, workDatabase)

    /**
     * Kind 6 builds a connection pool that is scheduled on the shared cleanup runner; evictAll is
     * the method that expects this target.
     */
    constructor(maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit) : this(
        6,
        PooledConnections(CleanupRunner.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit)
    )

    /**
     * Kind 21 builds an L_2 and applies the target options. Every other kind gets a model cache of 500 entries.
     */
    constructor(kind: Int) : this(
        kind,
        if (kind == 21) L_2.h() else LoaderModelCache(500L)
    ) {
        if (kind == 21) {
            applyTargetOptions(target as L_2)
        }
    }

    /**
     * Kind 24 targets a Parcel rebuilt from a Base64 string and rewound to its start; readColor
     * reads from it.
     */
    constructor(byteString: String) : this(24, parcelFrom(byteString))

    /**
     * Kind 7 passes left and right as FloatSpringSpec's damping ratio and stiffness, with a
     * visibility threshold of 0.01.
     */
    constructor(left: Float, right: Float) : this(7, FloatSpring(left, right, 0.01f))

    /**
     * Kind 21 wraps an existing option set and runs applyTargetOptions on it, so a conflicting
     * target class makes this constructor throw.
     */
    constructor(config: L_2) : this(21, config) {
        applyTargetOptions(config)
    }

    /**
     * Pins the capture target class to ImageCapture and gives the set a default name, rejecting a
     * set that already names another class. Example: with no name set, TARGET_NAME becomes the
     * ImageCapture canonical name, a hyphen and a random UUID. It reads the class from config but
     * writes to target, which are the same object for both callers.
     */
    private fun applyTargetOptions(config: L_2) {
        // A missing option makes the lookup throw IllegalArgumentException.
        val existingTargetClass = (try {
            config.d(TargetOptions.TARGET_CLASS)
        } catch (e: IllegalArgumentException) {
            null
        }) as Class<*>?
        if (existingTargetClass != null && existingTargetClass != ImageCapture::class.java) {
            // Throws before any write, so a rejected set is left unchanged.
            throw IllegalArgumentException(
                "Invalid target class configuration for " +
                        "$this: $existingTargetClass"
            )
        }
        val options = target as L_2
        options.n(
            TargetOptions.TARGET_CLASS,
            ImageCapture::class.java
        )
        // A name set earlier is kept, and only an absent name triggers the generated one, so
        // repeated calls don't rename the target.
        val existingTargetName = try {
            options.d(TargetOptions.TARGET_NAME)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (existingTargetName == null) {
            (target as L_2).n(
                TargetOptions.TARGET_NAME,
                "${ImageCapture::class.java.canonicalName}-${UUID.randomUUID()}"
            )
        }
    }

    /**
     * Ignores the factory argument and wraps the loader cache, which the kind-only constructor
     * creates for every kind except 21.
     */
    override fun build(v_: MultiLoaderFactory): DataLoader {
        val cameraProviderFuture = target as LoaderModelCache
        return DelegatingFetcher(cameraProviderFuture)
    }

    /**
     * Returns the option set itself, so this is valid only for kind 21 instances.
     */
    override fun a(): K_2 = target as L_2

    /**
     * Each branch casts both the value and target to the types its kind is paired with. Every kind
     * not listed, including 6, 7, 13 and 24, falls to the HistoryState branch.
     */
    override fun accept(t: Any) {
        when (kind) {
            1 -> {
                val t2 = t as DialogModel
                (target as BaseBindingFragment<*, Any?>).showDialog(t2, null)
            }

            2 -> {
                val updates = t as OverviewState

                (target as BaseBindingFragment<*, Any?>).restoreState(updates)
            }

            3 -> {
                val t2 = t as Throwable

                // Error path for the limit list: it shows a generic localized snackbar, then an
                // error empty screen built from the throwable, clears loading on row types when
                // collapsed, and logs last.
                val presenter = target as LimitStatusPresenter
                val viewState = presenter.getView() as BaseBindingFragment<*, Any?>
                val resourceManager = presenter.localizer
                val label = resourceManager.localize("label_generic_error")
                val data = SnackbarInfo(0, label, null, null)
                viewState.showSnackbar(data)

                val viewState2 = presenter.getView() as BaseBindingFragment<*, Any?>
                val errorData = resourceManager.errorState(t2)
                viewState2.showEmptyScreen(errorData)

                val isCollapsed = presenter.isCollapsed()

                // When collapsed, every LimitStatusViewModelType value is reset, not only the rows
                // that were loading.
                if (isCollapsed) {
                    val collapsibleItemIds =
                        LimitStatusViewModelType.values()

                    for (collapsibleItemId in collapsibleItemIds) {
                        presenter.setLoading(collapsibleItemId, false)
                    }
                }

                Logger.Forest.error(t2)
            }

            10 -> {
                // Copies the id from the result into the identity holder and marks it as received.
                val state = t as IdentityResult
                val event = state.info.id

                val holder = target as IdentityState
                holder.id = event
                holder.idReceived = true
            }

            11 -> {
                val state = t as Throwable

                (target as EmitterOwner).getEmitter().onError(state)
            }

            12 -> {
                // The push token must be non-null, since a null value throws NullPointerException
                // at !! before anything is published. The token goes to the subject first, then to
                // preferences.
                val value = t as String?

                val presenter = (target as HuaweiPushService).presenter as NotificationPushHandler
                val tokenData = NotificationTokenData(
                    NotificationServicesType.HUAWEI_SERVICES,
                    value!!
                )
                val tokenStore = presenter.notificationPushTokenManager
                tokenStore.tokenSubject.onNext(tokenData)
                tokenStore.preferenceManager.setNotificationTokenData(tokenData)
            }

            15 -> {
                // The Long only triggers the warning; its number is not used.
                t as Long

                val presenter = target as AppUsagePresenter
                val snackbarManager = presenter.snackbarManager
                val data = presenter.localizer.localizeWithArgs("label_app_usage_warning")
                val model = SnackbarInfo(0, data, null, null)

                snackbarManager.snackbarSubject.onNext(model)
            }

            16 -> {
                // Activation failure: tracks the event, logs, shows the throwable's message and
                // stops loading. The view is cast twice, so it must be both a BaseSnackbarActivity
                // and a UserActivationActivity.
                val nextErrorState = t as Throwable

                val presenter = target as UserActivationPresenter
                val analytics = presenter.analyticsEventLogger
                analytics.trackEvent(null, "Registration_AccountValidationFailed")

                Logger.Forest.error(nextErrorState)
                val currentState = presenter.getView() as BaseSnackbarActivity<*>
                currentState.showError(SnackbarInfo(message = nextErrorState.message))

                val router = presenter.getView() as UserActivationActivity
                router.setLoading(false)
            }

            17 -> {
                val value = t as ActivationUiState

                val activity = target as UserActivationActivity
                val binding = activity.binding as ActivityUserActivationBinding
                binding.messageView.setText(value.message)
            }

            18 -> {
                val value = t as ContactUiState

                (target as BaseBindingFragment<*, Any?>).restoreState(value)
            }

            28 -> {
                val removeList = t as CancelWithdrawalState

                (target as BaseBindingFragment<*, Any?>).restoreState(removeList)
            }

            29 -> (target as PelteTroDialog).restoreState(t as ResponsibleGamblingUiState)

            else -> {
                val removeList = t as HistoryState

                (target as BaseBindingFragment<*, Any?>).restoreState(removeList)
            }
        }
    }

    /**
     * Kind 14 turns a (userId, body) pair into what k_2 builds from the user-id observable, 0 and
     * a PostTokenFunction. Every other kind maps an (EventConfig, DisplayConfig, number) triple to
     * an AppBarResult.
     */
    override fun apply(t: Any): Any = when (kind) {
        14 -> {
            val savedState = t as Pair<*, *>
            val userId = savedState.first as String?
            val body = savedState.second as NotificationPostBody

            val restManager = (target as NotificationSyncInteractor).restManager
            val observable = restManager.observeUserId()
            val next = PostTokenFunction(userId, restManager, body)
            k_2(observable, 0, next)
        }

        else -> {
            val triple = t as ValueTriple<*, *, *>
            val uiConfig = triple.first as EventConfig
            val pageConfig = triple.second as DisplayConfig
            // Example: a third element of 3.9 gives accessOrder 3, since Number.toInt truncates.
            val accessOrder = (triple.third as Number).toInt()
            val selectedMarketIds = target as AppBarViewModel
            val appBarStateMapper = selectedMarketIds.appBarMapper
            val selectedAppBarState = AppBarInput(uiConfig, pageConfig, accessOrder)

            val viewEventType = uiConfig.id
            // A null event id stays null here instead of becoming the text null.
            val analyticsName = viewEventType?.toString()
            val inCurrency = pageConfig.numberFormat
            val amount = uiConfig.amount
            val currencySymbols = pageConfig.currency
            val pageName = uiConfig.name
            val nativeModel = AppBarFormatInput(
                analyticsName,
                pageName,
                accessOrder,
                inCurrency,
                amount,
                currencySymbols,
            )
            // Only the formatter's result reaches the returned state; the mapper is used just for
            // its formatter.
            val uiModel = appBarStateMapper.formatter.format(nativeModel)
            val viewState = AppBarState(uiModel)

            AppBarResult(viewState)
        }
    }

    override fun b(): f0_2 = C_2(O_2.b(target as L_2))

    /**
     * Builds an ImageCapture from the option set in target. It writes the buffer format, passes
     * the wrapped config to E_2.r and creates the capture. Then it applies the crop ratio and
     * checks the executor and flash mode, so a bad flash mode throws after construction and no
     * capture is returned.
     */
    fun buildImageCapture(): ImageCapture {
        val configuration = target as L_2

        // A missing option makes the lookup throw IllegalArgumentException.
        val bufferFormat = (try {
            configuration.d(C_2.e)
        } catch (e: IllegalArgumentException) {
            null
        }) as Int?
        if (bufferFormat != null) {
            configuration.n(D_2.B0, bufferFormat)
        } else {
            configuration.n(D_2.B0, 256)
        }

        val c10 = C_2(O_2.b(configuration))
        E_2.r(c10)

        val metadataConfig =
            ImageCapture(c10)

        val targetResolution = (try {
            configuration.d(E_2.H0)
        } catch (e: IllegalArgumentException) {
            null
        }) as Size?
        if (targetResolution != null) {
            metadataConfig.setCropAspectRatio(Rational(
                targetResolution.width,
                targetResolution.height
            ))
        }

        // The executor starts as c_2.v() and is replaced only when IoOptions.EXECUTOR is present.
        // checkNotNull then throws NullPointerException if the result is null.
        var ioExecutor: Any? = androidx.camera.core.c_2.v()
        try {
            ioExecutor = configuration.d(IoOptions.EXECUTOR)
        } catch (e: IllegalArgumentException) {
            // keep the default executor
        }
        Preconditions.checkNotNull(
            ioExecutor as Executor?,
            "The IO executor can't be null"
        )

        // The flash mode is checked only when its key exists; null or any value other than 0, 1 or
        // 2 throws.
        if (configuration.a.containsKey(C_2.c)) {
            val flashMode = configuration.d(
                C_2.c
            ) as Int?

            if (flashMode == null || flashMode != 0 && flashMode != 1 && flashMode != 2) {
                throw IllegalArgumentException(
                    "The flash mode is not allowed to set: $flashMode"
                )
            }
        }

        return metadataConfig
    }

    /**
     * Removes and closes every connection with no calls in progress and leaves busy ones in the
     * pool. It cancels the cleanup tasks only once the queue is empty.
     */
    fun evictAll() {
        val pool = target as PooledConnections
        val iterator = (pool.connections as ConcurrentLinkedQueue<*>).iterator()

        while (iterator.hasNext()) {
            val connection = iterator.next() as PooledConnection

            // Only idle connections are removed; their sockets are closed outside the lock.
            val socket: Socket? = synchronized(connection) {
                if (connection.calls.isEmpty()) {
                    iterator.remove()
                    // Setting noNewExchanges inside the lock marks the removed connection as
                    // closed to new exchanges before its socket is released.
                    connection.noNewExchanges = true
                    connection.socket()
                } else {
                    null
                }
            }

            if (socket != null) {
                socket.closeQuietly()
            }
        }

        // Busy connections keep the queue non-empty, so cleanup stays scheduled for them.
        if ((pool.connections as ConcurrentLinkedQueue<*>).isEmpty()) {
            (pool.cleanupQueue as CleanupQueue).cancelAll()
        }
    }

    /**
     * The three plane accessors read through to an Image.Plane target on every access; nothing is
     * cached.
     */
    val rowStride: Int
        get() = (target as Image.Plane).rowStride

    val buffer: ByteBuffer
        get() = (target as Image.Plane).buffer

    val pixelStride: Int
        get() = (target as Image.Plane).pixelStride

    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun getKeysetHandle(): KeysetHandle {
        val keyset = (target as KeysetProtoBuilder).build()
        // An empty builder fails with GeneralSecurityException, so a returned handle always holds
        // at least one key.
        if (keyset.getKeyCount() <= 0) {
            throw GeneralSecurityException("empty keyset")
        }
        return CleartextKeysetHandle.fromKeyset(keyset)
    }

    @Synchronized
    fun hasKeyId(keyId: Int): Boolean {
        val unmodifiableKeys = target as KeysetProtoBuilder
        val keyInfos = Collections.unmodifiableList(
            unmodifiableKeys.getKeyList()
        )

        for (keyInfo in keyInfos) {
            keyInfo as KeyProto

            if (keyInfo.getKeyId() == keyId) {
                return true
            }
        }
        return false
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun createKey(ts: KeyTemplateProto): KeyProto {
        val keyData = KeyRegistry.newKeyData(ts)
        // Redraws until the id is unused. The nested lock is the monitor already held, which JVM
        // monitors allow re-entering.
        val keyId = synchronized(this) {
            var candidate = nextNonZeroInt()
            while (hasKeyId(candidate)) {
                candidate = nextNonZeroInt()
            }
            candidate
        }

        val fn = ts.getOutputPrefixType()

        // An unknown prefix type is stored as TINK.
        val prefixType = if (fn == OutputPrefixType.UNKNOWN_PREFIX) {
            OutputPrefixType.TINK
        } else {
            fn
        }

        val builder = KeyProto.newBuilder()
        builder.setKeyData(keyData)
        builder.setKeyId(keyId)
        builder.setStatus(
            KeyStatusType.ENABLED
        )
        builder.setOutputPrefixType(
            prefixType
        )

        val key = builder.build()
        return key
    }

    /**
     * loadId is ignored; every call returns the same spring spec.
     */
    override fun get(loadId: Int): FloatSpec = target as FloatSpring

    /**
     * Stores the data, then notifies each pending callback in list order before emptying the list
     * and dropping the decoder. The data is already stored when the callbacks run, and each runs
     * once per call.
     */
    fun clearCallbacks(t: Component) {
        (target as PendingComponent).run {
            lastData = t

            val iterator = (cache as LinkedList<*>)
                .iterator()

            while (iterator.hasNext()) {
                val callback = iterator.next() as PendingCallback
                callback.onReady()
            }

            (cache as LinkedList<*>).clear()
            decoder = null
        }
    }

    fun teardown() {}

    /**
     * Returns false and changes nothing when k().a.a is empty or d has no layout result. Otherwise
     * it requests focus on i, stores timeMicros in k, sets p to -1, calls h(true), and passes the
     * stored time with true to Q_2.c.
     */
    fun seekAndPlay(
        timeMicros: Long,
        seekMode: AdjustmentPolicy,
    ): Boolean {
        return (target as Q_2).run {
            val hasPtsMap =
                k().a.a.isEmpty()

            if (hasPtsMap) {
                return@run false
            }

            if (d?.getLayoutResult() === null) {
                return@run false
            }

            i?.requestFocus()
            k = timeMicros
            p = -1
            h(true)

            Q_2.c(
                this,
                k(),
                k,
                true,
                false,
                seekMode,
                false
            )

            return@run true
        }
    }

    /**
     * Same guards as seekAndPlay, but it leaves focus and the stored fields alone. It passes
     * timeMicros directly with false as the fourth argument.
     */
    fun seekIfReady(timeMicros: Long, seekMode: AdjustmentPolicy): Boolean {
        return (target as Q_2).run {
            val hasPtsMap =
                k().a.a.isEmpty()

            if (hasPtsMap) {
                return@run false
            }

            if (d?.getLayoutResult() === null) {
                return@run false
            }

            Q_2.c(
                this,
                k(),
                timeMicros,
                false,
                false,
                seekMode,
                false
            )

            return@run true
        }
    }

    /**
     * Reads the property from the fragment's arguments under the property's name, creating an
     * empty Bundle first if none exists. A missing or null entry throws NullPointerException, and
     * a non-Int value throws ClassCastException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val fragment = target as androidx.fragment.app.Fragment

        if (fragment.arguments == null)
            fragment.arguments = Bundle()

        val arguments: BaseBundle = fragment.arguments!!
        val value = arguments.get(property.name)
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
        return value as Int
    }

    /**
     * Merges the single name-value pair into the existing arguments with putAll, so other keys
     * stay in place; an empty Bundle is created first if needed.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val fragment = target as androidx.fragment.app.Fragment

        if (fragment.arguments == null)
            fragment.arguments = Bundle()

        val arguments = fragment.arguments!!
        val pairs = arrayOf(Pair(property.name, value))
        arguments.putAll(J_2.g(*pairs))
    }

    /**
     * Null options throw. Otherwise the opened event is dispatched and an already completed task
     * holding null is returned, so a chain built on this continuation can proceed.
     */
    override fun then(k: Any?): Task<Any?> {
        val cameraOptions = k as CameraOptions?
        if (cameraOptions == null) {
            throw RuntimeException("Null options!")
        }

        val callbacks = (target as EngineHost).callbacks
        // The camera view's callbacks log the event and post it to the UI thread.
        callbacks.dispatchOnCameraOpened(cameraOptions)

        return Tasks.forResult(null)
    }

    /**
     * Delegates to the wrapped provider and turns a null result into NullPointerException, so
     * callers never get null.
     */
    override fun provide(): Any {
        val provided = (target as Provider).provide()
                as com.google.android.play.core.appupdate.a_2?

        return provided
            ?: throw NullPointerException(
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }

    /**
     * Reads a unit-type byte, then either returns UNSPECIFIED without consuming more data, or
     * reads the following float and packs it with that type. Example: a leading byte of 3 maps to
     * 0 and returns UNSPECIFIED, leaving the parcel just past that byte.
     */
    fun readColor(): Long = (target as Parcel).run {
        // A leading byte selects the unit type; any other value means unspecified.
        val unitType = when (readByte().toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }

        if (TextUnitTypeBits.matches(unitType, 0L)) {
            TextUnitBits.UNSPECIFIED
        } else {
            TextUnitBits.pack(readFloat(), unitType)
        }
    }

    companion object {
        /**
         * Draws four random bytes and assembles them big-endian, masking the first with 0x7F so
         * the result is never negative; zero is redrawn. Example: bytes FF 00 00 01 give
         * 0x7F000001. A new SecureRandom is created on each call.
         */
        fun nextNonZeroInt(): Int = SecureRandom().run {
            val bytes = ByteArray(4)
            var result = 0

            while (result == 0) {
                nextBytes(bytes)

                result =
                    bytes[0].toInt().and(0x7F).shl(24)
                        .or(bytes[1].toInt().and(0xFF).shl(16))
                        .or(bytes[2].toInt().and(0xFF).shl(8))
                        .or(bytes[3].toInt().and(0xFF))
            }

            result
        }

        /**
         * Decodes with the default Base64 flags and loads the bytes into a fresh Parcel. It then
         * rewinds to position 0 so readColor starts at the first byte. Malformed Base64 throws
         * IllegalArgumentException.
         */
        private fun parcelFrom(byteString: String) = Parcel.obtain().apply {
            val decodedBytes =
                Base64.decode(byteString, 0)

            unmarshall(decodedBytes, 0, decodedBytes.size)
            setDataPosition(0)
        }
    }
}
