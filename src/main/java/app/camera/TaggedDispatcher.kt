/*
 * Bundles many small, unrelated adapters into one class whose behaviour is chosen by an integer
 * kind set at construction. Each constructor stores its collaborators in the two untyped slots,
 * primary and secondary, and each method casts those slots to the types it expects. A method
 * therefore only works on an instance built by the constructor or kind that fills the slots it
 * reads; on any other instance its casts fail with ClassCastException. Interface methods
 * implemented once for several kinds (apply, onSuccess, onFailure) branch on kind, while the rest
 * assume one fixed slot layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Parcelable
import android.os.RemoteException
import android.util.ArrayMap
import android.util.Pair
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.ImageProxy
import androidx.camera.core.InitializationException
import androidx.camera.core.SettableImageProxy
import androidx.camera.core.impl.F_2
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.TagBundle

import binder.BinderProxy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import androidx.core.util.Preconditions
import core.KeyTypeManager
import androidx.work.Operation
import androidx.work.Operation.State.FAILURE as OperationFailure
import androidx.work.Operation.State.SUCCESS as OperationSuccess
import io.reactivex.rxjava3.disposables.Disposable
import com.google.android.gms.dynamic.ObjectWrapper
import com.bumptech.glide.load.Options as EncodeOptions
import com.bumptech.glide.load.ResourceEncoder
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.exceptions.CompositeException
import androidx.core.provider.FontsContractCompat.FontRequestCallback as ResultCallback
import fontrequest.CallbackRunnable
import fontrequest.RequestResult
import com.otaliastudios.cameraview.frame.Frame
import app.freetoplay.api.FreeToPlayApi
import io.reactivex.rxjava3.functions.Function as MapFunction
import futures.DeferredTask
import com.google.common.util.concurrent.FutureCallback
import com.google.android.gms.common.internal.Preconditions as GmsPreconditions
import okhttp3.Response as ApiResponse
import okhttp3.Call as HttpCall
import okhttp3.Callback as HttpCallback
import androidx.core.view.OnApplyWindowInsetsListener as OnApplyInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.MessageLite
import kotlin.reflect.KClass as KClassHandle
import kotlin.reflect.KType as KTypeHandle
import lambdas.CommandDescriber
import com.bumptech.glide.load.model.ModelLoader.LoadData
import logging.Logger
import app.dispatch4.MultiTypeHolder
import mapdelegates.MapDelegate
import scope.ExecutionScope as EvaluationScope
import parcels.CameraParcelHelper
import preview.SurfaceTextureCallback
import preview.TextureViewImpl
import remote.RemoteFailure
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import retrofit2.Callback as ServiceCallback
import retrofit2.Response as ServiceResponse
import kotlin.Result as ResultBox
import io.reactivex.rxjava3.core.SingleObserver
import schedulers.Schedulers
import serialization.KTypeWrapper
import serialization.SerializerCache
import kotlinx.serialization.internal.ParametrizedSerializerCache as SerializerProvider
import kotlinx.serialization.KSerializer as TypeSerializer
import sheets.BottomSheetInsetsState
import androidx.work.Operation.State as OperationState
import store.UserStore
import streams.ObservableStream
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditingBuffer
import androidx.compose.ui.text.input.TextFieldValue
import app.user.api.UserApi
import app.featureflags3.UserDataConfig
import app.payments.UserApiService
import app.user.session.UserSession
import app.consent.UserSessionManager
import utils.StateHolder
import com.google.android.material.internal.ViewUtils.RelativePadding
import com.google.android.material.internal.ViewUtils
import androidx.arch.core.util.Function as ValueFunction

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.Resource
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.measurement.internal.j1_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.CameraException as CameraError
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.engine.offset.Reference
import com.otaliastudios.cameraview.gesture.Gesture
import com.norrivia.user.data.model.UserRegistrationSecondStepData
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import com.norrivia.user.data.rest.model.requests.CancelPlayerLimitRequest
import com.norrivia.user.data.rest.model.requests.IdentityDataBodyRequest
import com.norrivia.user.data.rest.model.requests.ValidateRegistrationBodyRequest

import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * The interface methods are grouped by the slot layout they need: the image reader methods need an
 * ImageReaderProxy in primary, the Glide data callbacks need LoadData and a generator, the
 * SingleObserver methods need a downstream observer, and the OkHttp callbacks need a Retrofit
 * callback and call.
 */
class TaggedDispatcher : OnApplyInsetsListener, ImageReaderProxy, FutureCallback<Any>, HttpCallback, MapFunction<Any, Any>,
    SerializerProvider<Any?>, Operation, ResourceEncoder<BitmapDrawable>, com.bumptech.glide.load.data.DataFetcher.DataCallback<Any>,
    com.google.android.gms.internal.measurement.B_2, SingleObserver<Any> {
    // Selects which of the merged behaviours this instance performs.
    @JvmField
    val kind: Int

    /**
     * First collaborator slot; what it holds depends on the constructor, for example a
     * KeyTypeManager for kind 13, a lock object for kind 14 or a CameraLogger for kind 0. Every
     * method casts it without checking.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second collaborator slot, filled and cast the same way as primary; toCameraResult also
     * clears it after use.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Records only the kind and leaves both slots null, so callers must assign primary and
     * secondary before calling any method that casts them. The flag argument is not read.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * General form, for kinds whose collaborators the caller supplies directly, such as the apply
     * branches 7 and 22 to 26 or the observer wrappers.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Same as the three-argument form with the slot arguments in the other order; the flag is not
     * read.
     */
    constructor(secondary: Any?, primary: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 20 keeps the measurement object in secondary and leaves primary null.
     */
    constructor(measurement: j1_2) {
        this.kind = 20
        secondary = measurement
    }

    /**
     * Kind 21 stores the delegate used by sendInt, writeBundle and readCameraPosition.
     * checkNotNull throws before anything is stored, so a null delegate never reaches those
     * methods.
     */
    constructor(delegate: MapDelegate) {
        this.kind = 21
        HashMap<Any?, Any?>()
        HashMap<Any?, Any?>()
        GmsPreconditions.checkNotNull(delegate)
        primary = delegate
    }

    /**
     * Kind 13 binds a key manager to one primitive class for createPrimitive and toKeyData.
     */
    constructor(keyManager: KeyTypeManager, primitiveClass: Class<*>) {
        this.kind = 13
        // The class must be a key of the manager's factory map, with Void as the only exception. A
        // manager without a factory for String, for example, fails here with "Given
        // internalKeyMananger <manager> does not support primitive class java.lang.String". Void
        // passes this check, but createPrimitive later rejects it.
        if (!(keyManager.factories as Map<*, *>).keys.contains(primitiveClass) && Void::class.java != primitiveClass) {
            throw IllegalArgumentException(
                listOf(
                    "Given internalKeyMananger ", keyManager.toString(),
                    " does not support primitive class ", primitiveClass.name
                ).joinToString("")
            )
        }
        primary = keyManager
        secondary = primitiveClass
    }

    /**
     * Builds the slots from the kind alone. Kind 14 gets a lock plus an insertion-ordered camera
     * map, kind 15 gets two node sets, and kind 17 gets an AtomicReference and a StateHolder.
     * Every other kind becomes an operation whose LiveData and future are read through getState
     * and getResult.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                primary = Any()
                secondary = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
                return
            }
            15 -> {
                primary = NodeSet(14)
                secondary = NodeSet(14)
                return
            }
            17 -> {
                primary = AtomicReference<Any?>()
                secondary = StateHolder()
                return
            }
            else -> {
                primary = androidx.lifecycle.MutableLiveData<OperationState>()
                secondary = androidx.work.impl.utils.futures.SettableFuture.create<OperationSuccess>()
                // Both slots must already be set, because notifyResult casts them. Publishing
                // IN_PROGRESS first gives observers a state before any success or failure arrives.
                notifyResult(Operation.IN_PROGRESS)
                return
            }
        }
    }

    /**
     * Kind 1: primary is the device's extra-sizes quirk, or null when the device has none, and
     * secondary carries the camera id that filterSupportedSizes uses to pick exclusions.
     */
    constructor(cameraId: String) {
        this.kind = 1
        primary = DeviceQuirks.quirks.get(ExtraSupportedSizesQuirk::class.java) as ExtraSupportedSizesQuirk?
        secondary = CameraIdHolder(cameraId, 0, false)
    }

    /**
     * Kind 3 holds a single node set in primary and leaves secondary null.
     */
    constructor(nodes: NodeSet) {
        this.kind = 3
        primary = nodes
    }

    /**
     * Kind 8: primary computes a serializer from a class and its type arguments, and secondary is
     * the per-class cache that get fills.
     */
    constructor(compute: Function2<Any?, Any?, Any?>) {
        this.kind = 8
        primary = compute
        secondary = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Kind 4: the identity function makes onSuccess pass the value to the completer unchanged.
     */
    constructor(completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>) {
        this.kind = 4
        val identity = ValueFunction<Any?, Any?> { it }
        primary = completer
        secondary = identity
    }

    /**
     * Kind 0: the logger is tagged with this class's simple name, and the CameraView is used for
     * posting and for the frame processors.
     */
    constructor(cameraView: CameraView) {
        this.kind = 0
        secondary = cameraView
        primary = CameraLogger.create(TaggedDispatcher::class.java.simpleName)
    }

    /**
     * Turns serialized key bytes into a primitive of the bound class by parsing, validating and
     * then asking the manager. Proto parse errors become GeneralSecurityException naming the
     * manager's key class. Needs a kind 13 instance.
     */
    @Throws(GeneralSecurityException::class)
    fun createPrimitive(serializedKey: ByteString): Any? {
        val keyManager = primary as KeyTypeManager
        try {
            val key = keyManager.parseKey(serializedKey)
            val primitiveClass = secondary as Class<*>
            // The check runs after parsing, so malformed bytes report a parse failure even when
            // the bound class is Void.
            if (Void::class.java == primitiveClass) {
                throw GeneralSecurityException("Cannot create a primitive for Void")
            }
            // Validation comes before getPrimitive, so a key that fails validation never becomes a
            // primitive.
            keyManager.validateKey(key)
            return keyManager.getPrimitive(key, primitiveClass)
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException(
                "Failures parsing proto of type " + (keyManager.keyClass as Class<*>).name,
                e
            )
        }
    }

    /**
     * Kind 14: fills the camera map under the lock held in primary, the same lock snapshotValues
     * takes, so a snapshot never sees a half-updated map.
     */
    @Throws(InitializationException::class)
    fun addCameras(cameraFactory: CameraFactory) {
        synchronized(primary!!) {
            try {
                // Copying into a LinkedHashSet drops duplicate ids while keeping the factory's
                // order, so getCamera runs once per id. Ids already in the map have their camera
                // replaced.
                for (cameraId in LinkedHashSet(cameraFactory.availableCameraIds as ArrayList<String>)) {
                    Logger.debug("CameraRepository", "Added camera: $cameraId")
                    (secondary as LinkedHashMap<String, Any?>).put(cameraId, cameraFactory.getCamera(cameraId))
                }
            } catch (e: CameraUnavailableException) {
                // An unavailable camera stops the loop; cameras added before it stay in the map.
                throw InitializationException(e)
            }
        }
    }

    /**
     * Kind 15: returns true when either node set has an element and false only when both are
     * empty.
     */
    fun hasCameras(): Boolean {
        return !((secondary as NodeSet).set.isEmpty() &&
            (primary as NodeSet).set.isEmpty())
    }

    /**
     * postValue hands the state to the LiveData asynchronously; if several values are posted
     * before delivery, observers see only the latest. Only success and failure touch the future.
     * Success completes it with the state, and failure completes it with the failure's throwable.
     * Other states, such as IN_PROGRESS, only update the LiveData. A SettableFuture completes
     * once, so later states can still reach the LiveData but do not change the result.
     */
    fun notifyResult(state: OperationState) {
        (primary as androidx.lifecycle.MutableLiveData<OperationState>).postValue(state)
        val isSuccess = state is OperationSuccess
        val future = secondary as androidx.work.impl.utils.futures.SettableFuture<OperationSuccess>
        if (isSuccess) {
            future.set(state as OperationSuccess)
        } else if (state is OperationFailure) {
            future.setException(state.throwable)
        }
    }

    /** The operation's state as it changes, and its result once it succeeded or failed (the default kind). */
    override fun getState(): androidx.lifecycle.LiveData<OperationState> = primary as androidx.lifecycle.MutableLiveData<OperationState>

    /**
     * Completed only by notifyResult, on a success or failure state.
     */
    override fun getResult(): com.google.common.util.concurrent.ListenableFuture<OperationSuccess> =
        secondary as androidx.work.impl.utils.futures.SettableFuture<OperationSuccess>

    /**
     * Generates a fresh key from a serialized key format. It parses and validates the format,
     * creates the key, serializes it into an exactly sized array and wraps it with the manager's
     * type URL and key material type. Format parse errors become GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    fun toKeyData(serializedKeyFormat: ByteString): KeyData {
        val keyManager = primary as KeyTypeManager
        val key: MessageLite
        val builder: KeyData.Builder
        try {
            val keyFactory = keyManager.keyFactory()
            val keyFormat = keyFactory.parseKeyFormat(serializedKeyFormat)
            keyFactory.validateKeyFormat(keyFormat)
            key = keyFactory.createKey(keyFormat)
            builder = KeyData.newBuilder()
            val typeUrl = keyManager.getKeyType()
            builder.setTypeUrl(typeUrl)
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Unexpected proto", e)
        }
        val value: ByteString
        try {
            val size = key.serializedSize
            val bytes = ByteArray(size)
            val output = CodedOutputStream.newInstance(bytes)
            key.writeTo(output)
            // The array is sized from serializedSize, so leftover space means writeTo wrote less
            // than reported. For example, a size of 40 with 38 bytes written leaves 2 and throws
            // here.
            if (output.spaceLeft() != 0) {
                throw IllegalStateException("Did not write as much data as expected.")
            }
            value = ByteString.copyFrom(bytes)
        } catch (e: IOException) {
            // A write into an in-memory array is not expected to throw IOException, so any that
            // occurs is rethrown unchecked.
            throw RuntimeException("Serializing ${key.javaClass.name} to a ByteString threw an IOException (should never happen).", e)
        }
        builder.setValue(value)
        val materialType = keyManager.keyMaterialType()
        builder.setKeyMaterialType(materialType)
        return builder.build()
    }

    /**
     * Kind 0: compares the preview stream size in the VIEW reference with cameraView.o. An equal
     * size is only logged; a different size posts DispatcherRunnable(this, 3) to the view's
     * handler.
     */
    fun onPreviewSizeChanged() {
        val cameraView = secondary as CameraView
        // A missing size at this point is treated as an error, not as a change.
        val previewSize = cameraView.n.l(Reference.VIEW)
            ?: throw RuntimeException("Preview stream size should not be null here.")
        val unchanged = previewSize == cameraView.o
        val logger = primary as CameraLogger
        if (unchanged) {
            logger.i(
                "onCameraPreviewStreamSizeChanged:",
                "swallowing because the preview size has not changed.",
                previewSize
            )
        } else {
            logger.i(
                "onCameraPreviewStreamSizeChanged: posting a requestLayout call.",
                "Preview stream size:",
                previewSize
            )
            cameraView.i.post(DispatcherRunnable(this, 3))
        }
    }

    /**
     * Result code 0 posts a runnable carrying the result's value. Any other code posts a
     * CallbackRunnable carrying that code. The callback runs later on the handler's thread, not on
     * the caller's.
     */
    fun postResult(result: RequestResult) {
        val resultCode = result.resultCode
        val handler = secondary as Handler
        val callback = primary as ResultCallback
        if (resultCode == 0) {
            handler.post(com.google.common.util.concurrent.d_2(callback, 1, result.value))
        } else {
            handler.post(CallbackRunnable(callback, resultCode, 0))
        }
    }

    /**
     * Writes three zero ints and then the value into the delegate's data parcel and sends it as
     * one-way transaction 39, so no reply is read. A RemoteException is rethrown as RemoteFailure
     * with code 15.
     */
    fun sendInt(value: Int) {
        try {
            val delegate = primary as MapDelegate
            val parcel = delegate.obtainData()
            parcel.writeInt(0)
            parcel.writeInt(0)
            parcel.writeInt(0)
            parcel.writeInt(value)
            delegate.transactNoReply(parcel, 39)
            return
        } catch (e: RemoteException) {
            throw RemoteFailure(15, e)
        }
    }

    /**
     * This and the other short image reader overrides forward to the wrapped ImageReaderProxy in
     * primary, unchanged.
     */
    override fun a(): Int {
        return (primary as ImageReaderProxy).a()
    }

    /**
     * Branches on kind to build a request from the given API object and the stored arguments. Kind
     * 7 passes the two stored strings, and kinds 22 to 26 call a UserApi endpoint with the
     * "api/v1" prefix and the request held in secondary. Any other kind builds an Rx chain from a
     * user session.
     */
    override fun apply(value: Any): Any {
        when (kind) {
            7 -> {
                val api = value as FreeToPlayApi
                return api.checkEligibility(primary as String, secondary as String)
            }
            22 -> {
                val api = value as UserApi
                (primary as UserApiService).config
                return api.cancelPlayerLimit("api/v1", secondary as CancelPlayerLimitRequest)
            }
            23 -> {
                val api = value as UserApi
                (primary as UserApiService).config
                return api.submitValue("api/v1", secondary as String)
            }
            24 -> {
                val api = value as UserApi
                val userSource = primary as UserApiService
                userSource.config
                val gson = userSource.gson
                // Null data becomes JsonNull, and Gson's asJsonObject throws IllegalStateException
                // on a non-object. A null registration step therefore ends in that exception and
                // no request is made.
                val data = secondary as UserRegistrationSecondStepData?
                val tree: com.google.gson.JsonElement
                if (data == null) {
                    tree = com.google.gson.JsonNull.INSTANCE
                } else {
                    tree = gson.toJsonTree(data, UserRegistrationSecondStepData::class.java)
                }
                val json = tree.asJsonObject
                return api.registrationSecondStep("api/v1", json)
            }
            25 -> {
                val api = value as UserApi
                (primary as UserApiService).config
                return api.identityData("api/v1", secondary as IdentityDataBodyRequest)
            }
            26 -> {
                val api = value as UserApi
                (primary as UserApiService).config
                return api.validateRegistrationData(
                    "api/v1",
                    ValidateRegistrationBodyRequest(secondary as ValidateRegistrationData)
                )
            }
            else -> {
                // The store's source is subscribed on the background scheduler. It is then passed
                // with count 1 to u0_2, wrapped by z_2, and combined with the c_2 mapper built
                // from the store, session and config, and k_2 returns the result.
                val user = value as UserSession
                val userStore: UserStore = (primary as UserSessionManager).userStore
                val config = secondary as UserDataConfig
                val scheduler = Schedulers.BACKGROUND
                val subscribed = (userStore.source as ObservableStream).subscribeOn(scheduler)
                val taken = io.reactivex.rxjava3.internal.operators.observable.u0_2(subscribed, 1)
                val single = io.reactivex.rxjava3.internal.operators.observable.z_2(taken)
                val mapper = io.reactivex.rxjava3.internal.operators.single.c_2(userStore, user, config, 3)
                val completable = io.reactivex.rxjava3.internal.operators.single.k_2(single, 0, mapper)
                return completable
            }
        }
    }

    override fun b(): Int {
        return (primary as ImageReaderProxy).b()
    }

    /**
     * Acts only while the generator's current load data is this exact LoadData (checked by
     * identity), so a failure from a load the generator has moved past is ignored. Otherwise it
     * passes the generator's g key, the exception, the fetcher and its data source to
     * generator.b.f.
     */
    override fun onLoadFailed(e: Exception) {
        val generator = secondary as com.bumptech.glide.load.engine.D_2
        val loadData = primary as LoadData<*>
        val current = generator.f
        if (current != null && current === loadData) {
            val originalKey = generator.g
            val fetcher = loadData.fetcher
            val source = fetcher.dataSource
            generator.b.f(originalKey, e, fetcher, source)
        }
    }

    override fun close() {
        (primary as ImageReaderProxy).close()
    }

    /**
     * Each image from the wrapped reader gets its tags through toCameraResult; a null image stays
     * null.
     */
    override fun d(): ImageProxy? {
        return toCameraResult((primary as ImageReaderProxy).d())
    }

    override fun e(): Int {
        return (primary as ImageReaderProxy).e()
    }

    override fun f() {
        (primary as ImageReaderProxy).f()
    }

    /**
     * Returns a child of the scope in primary in which the name held in secondary is bound to the
     * given value.
     */
    override fun g(value: com.google.android.gms.internal.measurement.o_2?): EvaluationScope {
        val scope = (primary as EvaluationScope).createChild()
        // Defined read-only, as the interpreter's other scope binder does.
        scope.setValue(secondary as String, value)
        scope.readOnly[secondary as String] = true
        return scope
    }

    // Caches one serializer result per class and list of type arguments.
    override fun get(key: KClassHandle<Any>, types: List<KTypeHandle>): ResultBox<TypeSerializer<Any?>?> {
        // Uses a two-level cache: the outer map holds one SerializerCache per Java class, and the
        // inner map is keyed by the wrapped type-argument list. putIfAbsent at both levels makes
        // concurrent callers share whichever entry was stored first. For a class C with arguments
        // [Int], a second call finds the stored Result and does not run the compute function
        // again.
        val cache = secondary as ConcurrentHashMap<Any?, Any?>
        val javaClass = key.java
        var entry = cache.get(javaClass)
        if (entry == null) {
            entry = SerializerCache()
            val existing = cache.putIfAbsent(javaClass, entry)
            if (existing != null) {
                entry = existing
            }
        }
        val serializerCache = entry as SerializerCache
        val wrappedTypes = ArrayList<Any?>(if (types is Collection<*>) types.size else 10)
        for (type in types) {
            wrappedTypes.add(KTypeWrapper(type))
        }
        val serializers = serializerCache.serializers as ConcurrentHashMap<Any?, Any?>
        var result = serializers.get(wrappedTypes)
        if (result == null) {
            // Any throwable from the compute function is stored as a failed Result, so a failing
            // lookup is cached and returned like a success rather than retried.
            val value: Any? = try {
                (primary as Function2<Any?, Any?, Any?>).invoke(key, types) as TypeSerializer<*>?
            } catch (e: Throwable) {
                kotlin.createFailure(e)
            }
            val boxed = ResultBox<TypeSerializer<Any?>?>(value)
            // Under a race the compute function may run more than once, but only the first stored
            // Result is kept and returned to every caller.
            result = serializers.putIfAbsent(wrappedTypes, boxed)
            if (result == null) {
                result = boxed
            }
        }
        return result as ResultBox<TypeSerializer<Any?>?>
    }

    override fun i(): Surface? {
        return (primary as ImageReaderProxy).i()
    }

    /**
     * Uses the same identity guard as onLoadFailed. Non-null data whose data source passes the
     * generator's cache strategy check is kept in generator.e, followed by a call to
     * generator.b.b(). Null data, or data the strategy rejects, goes to generator.b.g along with
     * the source key, fetcher, data source and the generator's g key.
     */
    override fun onDataReady(data: Any?) {
        val generator = secondary as com.bumptech.glide.load.engine.D_2
        val loadData = primary as LoadData<*>
        val current = generator.f
        if (current != null && current === loadData) {
            val cacheStrategy = generator.a.p
            if (data != null && cacheStrategy.c(loadData.fetcher.dataSource)) {
                generator.e = data
                generator.b.b()
            } else {
                val sourceKey = loadData.sourceKey
                val fetcher = loadData.fetcher
                val source = fetcher.dataSource
                val originalKey = generator.g
                generator.b.g(sourceKey, data, fetcher, source, originalKey)
            }
        }
    }

    override fun k(): Int {
        return (primary as ImageReaderProxy).k()
    }

    /**
     * Unwraps the drawable's bitmap into a BitmapResource backed by the pool in primary and lets
     * the bitmap encoder in secondary write it. getEncodeStrategy asks the same encoder, so the
     * strategy and the encoding match.
     */
    override fun encode(data: Resource<BitmapDrawable>, file: File, options: EncodeOptions): Boolean {
        val bitmap = data.get().bitmap
        val pool = primary as BitmapPool
        val resource = BitmapResource(bitmap, pool)
        return (secondary as ResourceEncoder<Bitmap>).encode(resource, file, options)
    }

    override fun m(): ImageProxy? {
        return toCameraResult((primary as ImageReaderProxy).m())
    }

    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        return (secondary as ResourceEncoder<Bitmap>).getEncodeStrategy(options)
    }

    /**
     * The listener is wrapped in a ListenerAdapter bound to this instance before being registered
     * with the wrapped reader's executor.
     */
    override fun o(listener: F_2?, executor: Executor?) {
        val wrapper = ListenerAdapter(this, 1, listener)
        (primary as ImageReaderProxy).o(wrapper, executor)
    }

    /**
     * First passes the error to the callback held in secondary. A non-fatal throwable from that
     * callback is merged with the original into a CompositeException, and the result goes
     * downstream. throwIfFatal lets fatal errors escape before the downstream observer sees
     * anything.
     */
    override fun onError(error: Throwable) {
        var e = error
        try {
            (secondary as io.reactivex.rxjava3.internal.operators.single.g_2<*>).callback.accept(e)
        } catch (e2: Throwable) {
            Exceptions.throwIfFatal(e2)
            e = CompositeException(e, e2)
        }
        (primary as SingleObserver<Any?>).onError(e)
    }

    /**
     * Forwards the transport failure to the Retrofit callback together with the stored call.
     * Non-fatal throwables from the callback are printed and not propagated, so they cannot escape
     * into the HTTP dispatcher.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        try {
            (primary as ServiceCallback<Any?>).onFailure(secondary as ServiceCall, e)
        } catch (t: Throwable) {
            Exceptions.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    /**
     * The stored call converts the raw response first. If conversion throws, the callback gets
     * onFailure and onResponse is never called for this response. Exceptions thrown by the
     * callback itself are printed, with only fatal ones rethrown.
     */
    override fun onResponse(call: HttpCall, response: ApiResponse) {
        val callback = primary as ServiceCallback<Any?>
        val serviceCall = secondary as ServiceCall
        val parsed: ServiceResponse<Any?>
        try {
            parsed = serviceCall.parseResponse(response)
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            try {
                callback.onFailure(serviceCall, e)
            } catch (e2: Throwable) {
                Exceptions.throwIfFatal(e2)
                e2.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(serviceCall, parsed)
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            e.printStackTrace()
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        (primary as SingleObserver<Any?>).onSubscribe(disposable)
    }

    /**
     * Kind 4 completes the completer with the function's result, and a throw from the function
     * fails it instead. Kind 9 checks the value, releases the SurfaceTexture and clears the view's
     * detached texture reference. Every other kind forwards the value to the downstream observer.
     */
    override fun onSuccess(value: Any) {
        when (kind) {
            4 -> {
                val completer = primary as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
                try {
                    completer.set((secondary as ValueFunction<Any?, Any?>).apply(value))
                } catch (e: Throwable) {
                    completer.setException(e)
                }
                return
            }
            9 -> {
                // The check fails, with the message about the surface being provided twice, when
                // the value's a field equals 3.
                Preconditions.checkState(
                    (value as androidx.camera.core.h_2).a != 3,
                    "Unexpected result from SurfaceRequest. Surface was provided twice."
                )
                Logger.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (primary as SurfaceTexture).release()
                val textureView = (secondary as SurfaceTextureCallback).impl as TextureViewImpl
                if (textureView.detachedSurfaceTexture != null) {
                    textureView.detachedSurfaceTexture = null
                }
                return
            }
            else -> {
                (primary as SingleObserver<Any?>).onSuccess(value)
                return
            }
        }
    }

    /**
     * Applies window insets to a bottom sheet view. The top system inset is stored on the
     * behavior, and the padding is recomputed from the view's initial relative padding plus the
     * insets, depending on the behavior's o, p and q flags. The left, right and top margins are
     * updated depending on its s, t and u flags, and behavior.S(false) is called when bottom
     * padding or gesture insets were handled. The insets are returned unconsumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val padding = secondary as RelativePadding
        val start = padding.start
        val state = primary as BottomSheetInsetsState
        val impl = insets
        val systemInsets = impl.getInsets(7)
        val gestureInsets = impl.getInsets(32)
        val insetTop = systemInsets.top
        val behavior = state.behavior as BottomSheetBehavior<*>
        behavior.w = insetTop
        val isRtl = ViewUtils.isLayoutRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val paddingBottomInsets = behavior.o
        if (paddingBottomInsets) {
            val insetBottom = insets.getSystemWindowInsetBottom()
            behavior.v = insetBottom
            paddingBottom = insetBottom + padding.bottom
        }
        val end = padding.end
        val left = systemInsets.left
        if (behavior.p) {
            // In left-to-right layouts the start padding sits on the left; in right-to-left
            // layouts the end padding does. With start 16, end 8 and a left inset of 24,
            // left-to-right gives 40 and right-to-left gives 32.
            paddingLeft = (if (isRtl) end else start) + left
        }
        val right = systemInsets.right
        if (behavior.q) {
            // This mirrors the left side, so the end padding sits on the right in left-to-right
            // layouts.
            paddingRight = (if (!isRtl) end else start) + right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // The flag ends up true when the top margin changed, and otherwise equals marginChanged.
        // For example, if only the left margin changes from 0 to 24, marginChanged is true and the
        // params are reassigned. If no margin changes, the view is not given its layout params
        // again.
        var layoutChanged = true
        var marginChanged: Boolean
        if (behavior.s && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            marginChanged = true
        } else {
            marginChanged = false
        }
        if (behavior.t && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            marginChanged = true
        }
        if (behavior.u) {
            val topMargin = layoutParams.topMargin
            val top = systemInsets.top
            if (topMargin != top) {
                layoutParams.topMargin = top
            } else {
                layoutChanged = marginChanged
            }
        } else {
            layoutChanged = marginChanged
        }
        if (layoutChanged) {
            view.layoutParams = layoutParams
        }
        // The top padding keeps its current value; only the left, right and bottom sides follow
        // the insets.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val handleGestureInsets = state.handleGestureInsets
        if (handleGestureInsets) {
            behavior.m = gestureInsets.bottom
        }
        if (paddingBottomInsets || handleGestureInsets) {
            // Runs once after both bottom updates, so the behavior sees the new bottom padding
            // inset and gesture inset together.
            behavior.S(false)
        }
        return insets
    }

    /**
     * A node that affects lookahead always goes into the set in primary. Any other node goes into
     * the set in secondary only if primary does not already hold it.
     */
    fun updateNodeRegistration(node: androidx.compose.ui.node.G_2, affectsLookahead: Boolean) {
        val lookaheadNodes = primary as NodeSet
        if (affectsLookahead) {
            lookaheadNodes.add(node)
        } else if (!lookaheadNodes.contains(node)) {
            (secondary as NodeSet).add(node)
        }
    }

    /**
     * Writes the holder's wrapper as a strong binder interface and sends it as one-way transaction
     * 5. RemoteException becomes RemoteFailure with code 15, as in sendInt.
     */
    fun writeBundle(multiTypeHolder: MultiTypeHolder) {
        try {
            val delegate = primary as MapDelegate
            val wrapper = multiTypeHolder.delegate as ObjectWrapper<*>
            val parcel = delegate.obtainData()
            CameraParcelHelper.writeStrongInterface(parcel, wrapper)
            delegate.transactNoReply(parcel, 5)
            return
        } catch (e: RemoteException) {
            throw RemoteFailure(15, e)
        }
    }

    /**
     * Applies the commands in order to the EditingBuffer in secondary and builds a TextFieldValue
     * from the buffer's text, selection and composition. The new value replaces primary, so the
     * next batch reads the selection direction from this result.
     */
    fun applyEditCommands(list: List<*>): TextFieldValue {
        var selection: TextRange? = null
        var editCommand: EditCommand? = null
        try {
            val size = list.size
            editCommand = null
            for (i in 0 until size) {
                val command = list.get(i) as EditCommand
                // The command is recorded before applyTo, so on failure the describer receives the
                // command that threw and can single it out in the message.
                editCommand = command
                command.applyTo(secondary as EditingBuffer)
            }
        } catch (e: Exception) {
            val builder = StringBuilder()
            val length = (secondary as EditingBuffer).length
            val composition = (secondary as EditingBuffer).composition.toString()
            val buffer = secondary as EditingBuffer
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + TextRange(buffer.selectionStart, buffer.selectionEnd).toString() + "):"
            )
            builder.append('\n')
            (list as Iterable<*>).joinTo(builder, "\n", transform = CommandDescriber(editCommand, 22, this))
            throw RuntimeException(builder.toString(), e)
        }
        val text = (secondary as EditingBuffer).toString()
        val annotatedString = AnnotatedString(text)
        val buffer = secondary as EditingBuffer
        val range = TextRange(buffer.selectionStart, buffer.selectionEnd)
        val textRange = range
        // The buffer's selection is used as it is unless the previous value's selection was
        // reversed, in which case the ends are swapped. For example, a previous selection from 7
        // to 3 and a buffer selection from 3 to 7 give a new selection from 7 to 3.
        if (!(primary as TextFieldValue).selection.reversed) {
            selection = textRange
        }
        val newSelection = if (selection != null) {
            selection
        } else {
            TextRange(range.max, range.min)
        }
        val composition = (secondary as EditingBuffer).composition
        val value = TextFieldValue(annotatedString, newSelection, composition)
        primary = value
        return value
    }

    // Adds sizes missing on some devices and drops sizes known to fail on others.
    fun filterSupportedSizes(sizes: Array<Size>, format: Int): Array<Size> {
        // The input array is copied into a mutable list, so the caller's array is never changed.
        val list = ArrayList<Size>(Arrays.asList(*sizes))
        if ((primary as ExtraSupportedSizesQuirk?) != null) {
            // Extra sizes are added only when the quirk is present, the format is 34 and the brand
            // and model match one specific device; otherwise the list is left as it is.
            val extraSizes: Array<Size> = if (format == 34 &&
                "motorola".equals(Build.BRAND, ignoreCase = true) &&
                "moto e5 play".equals(Build.MODEL, ignoreCase = true)
            ) {
                arrayOf(
                    Size(1920, 1080),
                    Size(1440, 1080),
                    Size(1280, 720),
                    Size(960, 720),
                    Size(864, 480),
                    Size(720, 480)
                )
            } else {
                arrayOf()
            }
            if (extraSizes.size > 0) {
                list.addAll(Arrays.asList(*extraSizes))
            }
        }
        val idHolder = secondary as CameraIdHolder
        val excludedSizes: List<Size>
        // The exclusion list is chosen from the brand, device, camera id and format. When the
        // excluded-sizes quirk is absent, nothing is removed.
        if ((DeviceQuirks.quirks.get(ExcludedSupportedSizesQuirk::class.java) as ExcludedSupportedSizesQuirk?) == null) {
            excludedSizes = ArrayList()
        } else {
            val brand = Build.BRAND
            val isOnePlus6 = "OnePlus".equals(brand, ignoreCase = true) &&
                "OnePlus6".equals(Build.DEVICE, ignoreCase = true)
            val cameraId = idHolder.cameraId
            if (isOnePlus6) {
                val sizesToExclude = ArrayList<Size>()
                if (cameraId == "0" && format == 256) {
                    sizesToExclude.add(Size(4160, 3120))
                    sizesToExclude.add(Size(4000, 3000))
                }
                excludedSizes = sizesToExclude
            } else if ("OnePlus".equals(brand, ignoreCase = true) &&
                "OnePlus6T".equals(Build.DEVICE, ignoreCase = true)
            ) {
                val sizesToExclude = ArrayList<Size>()
                if (cameraId == "0" && format == 256) {
                    sizesToExclude.add(Size(4160, 3120))
                    sizesToExclude.add(Size(4000, 3000))
                }
                excludedSizes = sizesToExclude
            } else if ("HUAWEI".equals(brand, ignoreCase = true) &&
                "HWANE".equals(Build.DEVICE, ignoreCase = true)
            ) {
                val sizesToExclude = ArrayList<Size>()
                if (cameraId == "0" && (format == 34 || format == 35)) {
                    sizesToExclude.add(Size(720, 720))
                    sizesToExclude.add(Size(400, 400))
                }
                excludedSizes = sizesToExclude
            } else if (ExcludedSupportedSizesQuirk.isPrimaryVariant()) {
                val sizesToExclude = ArrayList<Size>()
                if (cameraId == "0") {
                    if (format != 34) {
                        if (format == 35) {
                            sizesToExclude.add(Size(4128, 2322))
                            sizesToExclude.add(Size(3088, 3088))
                            sizesToExclude.add(Size(3264, 2448))
                            sizesToExclude.add(Size(3264, 1836))
                            sizesToExclude.add(Size(2048, 1536))
                            sizesToExclude.add(Size(2048, 1152))
                            sizesToExclude.add(Size(1920, 1080))
                        }
                    } else {
                        sizesToExclude.add(Size(4128, 3096))
                        sizesToExclude.add(Size(4128, 2322))
                        sizesToExclude.add(Size(3088, 3088))
                        sizesToExclude.add(Size(3264, 2448))
                        sizesToExclude.add(Size(3264, 1836))
                        sizesToExclude.add(Size(2048, 1536))
                        sizesToExclude.add(Size(2048, 1152))
                        sizesToExclude.add(Size(1920, 1080))
                    }
                } else if (cameraId == "1" && (format == 34 || format == 35)) {
                    sizesToExclude.add(Size(3264, 2448))
                    sizesToExclude.add(Size(3264, 1836))
                    sizesToExclude.add(Size(2448, 2448))
                    sizesToExclude.add(Size(1920, 1920))
                    sizesToExclude.add(Size(2048, 1536))
                    sizesToExclude.add(Size(2048, 1152))
                    sizesToExclude.add(Size(1920, 1080))
                }
                excludedSizes = sizesToExclude
            } else if (!ExcludedSupportedSizesQuirk.isSecondaryVariant()) {
                if ("REDMI".equals(brand, ignoreCase = true) &&
                    "joyeuse".equals(Build.DEVICE, ignoreCase = true)
                ) {
                    val sizesToExclude = ArrayList<Size>()
                    if (cameraId == "0" && format == 256) {
                        sizesToExclude.add(Size(9280, 6944))
                    }
                    excludedSizes = sizesToExclude
                } else {
                    Logger.warn(
                        "ExcludedSupportedSizesQuirk",
                        "Cannot retrieve list of supported sizes to exclude on this device."
                    )
                    excludedSizes = Collections.emptyList()
                }
            } else {
                // The secondary variant has the same format 34 list for camera "0" as the primary
                // variant, but a shorter format 35 list and different sizes for camera "1".
                val sizesToExclude = ArrayList<Size>()
                if (cameraId == "0") {
                    if (format != 34) {
                        if (format == 35) {
                            sizesToExclude.add(Size(2048, 1536))
                            sizesToExclude.add(Size(2048, 1152))
                            sizesToExclude.add(Size(1920, 1080))
                        }
                    } else {
                        sizesToExclude.add(Size(4128, 3096))
                        sizesToExclude.add(Size(4128, 2322))
                        sizesToExclude.add(Size(3088, 3088))
                        sizesToExclude.add(Size(3264, 2448))
                        sizesToExclude.add(Size(3264, 1836))
                        sizesToExclude.add(Size(2048, 1536))
                        sizesToExclude.add(Size(2048, 1152))
                        sizesToExclude.add(Size(1920, 1080))
                    }
                } else if (cameraId == "1" && (format == 34 || format == 35)) {
                    sizesToExclude.add(Size(2576, 1932))
                    sizesToExclude.add(Size(2560, 1440))
                    sizesToExclude.add(Size(1920, 1920))
                    sizesToExclude.add(Size(2048, 1536))
                    sizesToExclude.add(Size(2048, 1152))
                    sizesToExclude.add(Size(1920, 1080))
                }
                excludedSizes = sizesToExclude
            }
        }
        if (!excludedSizes.isEmpty()) {
            // removeAll drops every occurrence of each listed size and ignores sizes that are not
            // present. A list of [4000x3000, 1920x1080] with 4000x3000 excluded leaves
            // [1920x1080].
            list.removeAll(excludedSizes)
        }
        // An empty result is still returned; the only effect of reaching it is the warning.
        if (list.isEmpty()) {
            Logger.warn("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.")
        }
        return list.toTypedArray()
    }

    /**
     * Tags an image with the pending request held in secondary, mapping the request's tag key to
     * its first capture id. The request's captureIds must not be empty, and the image size is
     * built as Size(b(), a()). secondary is cleared afterwards, so each request tags at most one
     * image, and the next non-null image without a new request fails the checkState.
     */
    fun toCameraResult(imageProxy: ImageProxy?): SettableImageProxy? {
        if (imageProxy == null) {
            return null
        }
        Preconditions.checkState((secondary as PendingRequest?) != null, "Pending request should not be null")
        val request = secondary as PendingRequest
        val pair = Pair(request.tagKey, request.captureIds.get(0))
        val tags = ArrayMap<String, Any?>()
        tags.put(pair.first as String, pair.second)
        val tagBundle = TagBundle(tags)
        secondary = null
        return SettableImageProxy(
            imageProxy,
            Size(imageProxy.b(), imageProxy.a()),
            WrappedImageInfo(TaggedImageInfo(null, tagBundle, imageProxy.c0().f()))
        )
    }

    /**
     * Logs the error and then posts the delivery to the CameraView's handler, so listeners are
     * reached on that handler's thread and not on the caller's.
     */
    fun dispatchError(error: CameraError) {
        val args = arrayOf<Any?>("dispatchError", error)
        (primary as CameraLogger).i(*args)
        (secondary as CameraView).i.post(com.google.common.util.concurrent.d_2(this, error, false, 10))
    }

    /**
     * checkContent runs before anything else reads the frame. With no processors registered, the
     * frame is released right away; otherwise a DeferredTask for it goes to the view's j executor.
     */
    fun dispatchFrame(frame: Frame) {
        frame.checkContent()
        val args = arrayOfNulls<Any>(4)
        args[0] = "dispatchFrame:"
        args[1] = frame.time
        args[2] = "processors:"
        val cameraView = secondary as CameraView
        args[3] = cameraView.r.size
        (primary as CameraLogger).v(*args)
        if (cameraView.r.isEmpty()) {
            frame.release()
        } else {
            cameraView.j.execute(DeferredTask(this, frame, false, 10))
        }
    }

    /**
     * Logs the gesture, the result and the point, then posts a CameraDispatchTask carrying them to
     * the CameraView's handler.
     */
    fun dispatchFocusEnd(gesture: Gesture?, success: Boolean, point: PointF?) {
        val args = arrayOf<Any?>("dispatchOnFocusEnd", gesture, success, point)
        (primary as CameraLogger).i(*args)
        (secondary as CameraView).i.post(CameraDispatchTask(this, success, gesture, point))
    }

    /**
     * Sends transaction 1 and reads the reply. A leading 0 in the reply means no position and
     * yields null; any other value is followed by a CameraPosition read with its parcel creator.
     * The reply parcel is recycled before the position is returned.
     */
    fun readCameraPosition(): CameraPosition? {
        try {
            val delegate = primary as MapDelegate
            val parcel = delegate.transactForReply(delegate.obtainData(), 1)
            val creator: Parcelable.Creator<CameraPosition> = kotlinx.parcelize.parcelableCreator<CameraPosition>()
            val position = (if (parcel.readInt() == 0) null else creator.createFromParcel(parcel) as Parcelable) as CameraPosition?
            parcel.recycle()
            return position
        } catch (e: RemoteException) {
            throw RemoteFailure(15, e)
        }
    }

    /**
     * Copies the camera map's values under the same lock addCameras uses, so the caller can
     * iterate the copy without holding the lock. The copy keeps insertion order, and values that
     * are equal collapse into a single entry.
     */
    fun snapshotValues(): LinkedHashSet<Any?> {
        synchronized(primary!!) {
            return LinkedHashSet<Any?>((secondary as LinkedHashMap<Any?, Any?>).values)
        }
    }

    /**
     * Kind 4 fails the completer with the error. For every other kind the failure is not handled
     * here and is rethrown as an IllegalStateException with the error as its cause.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            4 -> {
                (primary as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>).setException(error)
                return
            }
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error)
        }
    }
}
