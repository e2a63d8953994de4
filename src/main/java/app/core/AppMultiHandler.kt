/*
 * Packs many unrelated roles into one class. The constructor used fixes the integer kind and fills
 * two untyped slots, primary and secondary. Most methods cast those slots to the types their role
 * expects, so calling a method on an instance built for another role fails at the cast. The roles
 * include hex decoding into arrays or streams, resource string lookup, Firebase event and user-id
 * logging, and saving connection status to SharedPreferences. Others evaluate rules on measurement
 * events, cache serializers, forward Rx and future callbacks to a downstream observer or capture
 * task, track the push inbox badge, build and call a Retrofit API, and walk a Compose layout tree.
 * The companion holds a lazily created shared instance and helpers that keep no state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import bundles.utmParams
import analyticsinit.AnalyticsProviders
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import androidx.camera.core.z_2
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.node.G_2
import androidx.compose.ui.node.P_2
import apierrors.ApiErrorException
import appcontext.ApplicationHolder
import binding.BindingSource
import binding.BoundValue
import com.google.android.gms.internal.measurement.S2_2
import com.google.android.gms.internal.measurement.V1_2
import com.google.android.gms.internal.measurement.X1_2
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.H_2
import com.google.android.gms.measurement.internal.j0_2
import com.google.android.gms.measurement.internal.v0_2
import com.google.common.reflect.e_2
import com.google.gson.JsonElement
import com.google.gson.internal.Primitives
import com.google.gson.internal.bind.JsonTreeReader
import com.google.firebase.analytics.FirebaseAnalytics
import com.launchdarkly.sdk.android.E_2
import com.launchdarkly.sdk.android.J_2
import com.launchdarkly.sdk.android.LDFailure
import com.norrivia.core.link.UtmParams
import com.norrivia.multiplatform.data.core.analytics.data.source.local.FirebaseAnalyticsEngine
import com.norrivia.user.analytics.model.RegistrationRequestType
import user.transactions.BaseResponse
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import com.norrivia.user.data.rest.model.requests.SendActivationEmailBodyRequest
import com.norrivia.user.data.rest.model.requests.SeonBodyRequest
import com.norrivia.user.data.rest.model.requests.TimeOutPlayerRequest
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentArgsData
import com.norrivia.user.navigation.UserScreenType
import kotlin.coroutines.Continuation
import io.reactivex.rxjava3.disposables.Disposable
import com.google.common.util.concurrent.FutureCallback
import host.HostState
import okhttp3.OkHttpClient
import ie.imobile.extremepush.api.model.InboxBadge
import imagecapture.OutputMetadata
import inject.InstanceProvider
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference
import jsonmodels.JsonModel
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClass
import kyc.KycRegistrationPresenter
import kyc.KycView
import kyc.SessionStartedCallback


import ldjson.JsonCodec
import app.logging.AppLogger
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import navcontainer.NavContainer
import app.navigation.base.NavigationView
import com.norrivia.core.navigation.model.Modality
import network.RetrofitConfigurator
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import app.snackbar3.SnackbarInfo
import io.reactivex.rxjava3.core.SingleObserver
import org.json.JSONException
import org.json.JSONObject
import pipeline.PipelineKey
import pipeline.PipelineResolver
import pipeline.PipelineValue
import pipeline.ValueTransformer
import pushcore.PushEventBus
import pushcore.PushLog
import app.push.ResponseListener
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import registration.RegistrationFormPresenter
import registrationform.RegistrationDetailsPresenter
import registrationstate.RegistrationState
import registrationview.RegistrationView
import scrolling.ScrollBlock
import scrolling.ScrollScopeAdapter
import scrolling.ScrollableController
import scrollrun.ScrollBlockRunner
import security.SecretDecoder
import serialcache.CacheEntry
import serialcache.ClassValueCache
import serialcache.SerializerLookup
import serialcache.SoftValueHolder
import kotlinx.serialization.KSerializer
import serialfactory.EntryFactory
import session.SessionStarter
import storage.PreferenceStore
import support.CaptureCallbacks
import support.CaptureRequestState
import support.CaptureTask
import logging.ConcatLog
import transport.ApplicationContextProvider
import transport.CreationContextFactory
import transport.CreationDependency
import app.user.api.SeonApi
import app.user.api.UserApi
import app.featureflags3.UserFeatureAccountConfig
import userdata.SeonDataSource
import userdata.UserDataSource
import utm.UtmParamsAction

/**
 * Multi-purpose object whose role is selected by [kind]: hex decoding, analytics,
 * push badge handling, request callbacks and several small adapters.
 */
@Suppress("UNCHECKED_CAST")
class AppMultiHandler : Consumer<Any>, FutureCallback<Any>, ValueTransformer, SerializerLookup,
    ResponseListener, InstanceProvider<Any?>, ScrollableController, v0_2, FirebaseAnalyticsEngine,
    Function<Any, Any>, SingleObserver<Any> {

    /**
     * Decodes hex text into [outputBuffer], skipping whitespace; [secondary] holds the reverse lookup table.
     */
    @Throws(IOException::class)
    fun decodeHexToStream(encodedData: String, outputBuffer: ByteArrayOutputStream) {
        // Output is staged in a 36-byte chunk that is flushed to outputBuffer each time it fills,
        // and once more at the end for any remainder. For example, 80 decoded bytes go out as
        // writes of 36, 36 and 8.
        val bytes = ByteArray(36)
        // Trailing whitespace is trimmed first, so the pair loop below ends at the last digit
        // instead of trying to read one past it.
        var limit = encodedData.length
        while (limit > 0 && isWhitespace(encodedData[limit - 1])) {
            limit--
        }

        var outOff = 0
        var i = 0
        while (i < limit) {
            // Whitespace is also skipped before each digit of a pair, so the two digits of one
            // byte may be split by spaces or line breaks.
            while (i < limit && isWhitespace(encodedData[i])) {
                i++
            }

            val encodeMap = secondary as ByteArray
            // The high digit's value is shifted left by four, so digits with values 1 and 15 give
            // (1 shl 4) or 15 = 31. A non-digit looks up -1, and -1 shl 4 is -16, which is still
            // negative.
            val c1 = encodeMap[encodedData[i++].toInt()].toInt() shl 4

            while (i < limit && isWhitespace(encodedData[i])) {
                i++
            }

            val c2 = encodeMap[encodedData[i++].toInt()].toInt()

            // One sign test covers both digits. A valid high part lies in 0..240 and a valid low
            // part in 0..15, so the OR is negative only when either lookup returned -1.
            if ((c1 or c2) < 0) {
                throw IOException("invalid characters encountered in Hex string")
            }

            bytes[outOff++] = (c1 or c2).toByte()

            if (outOff == bytes.size) {
                outputBuffer.write(bytes)
                outOff = 0
            }
        }

        if (outOff > 0) {
            outputBuffer.write(bytes, 0, outOff)
        }
    }

    /**
     * Decodes the same way as decodeHexToStream, but reads each byte of encodedDataBytes as a
     * character and stops at encodedDataLength rather than at the array end, so later bytes are
     * ignored.
     */
    @Throws(IOException::class)
    fun decodeHexBytesToStream(encodedDataBytes: ByteArray, encodedDataLength: Int, outputBuffer: ByteArrayOutputStream) {
        val bytes = ByteArray(36)
        var outOff = 0
        var i = 0
        var limit = encodedDataLength

        while (limit > 0 && isWhitespace(encodedDataBytes[limit - 1].toChar())) {
            limit--
        }

        while (i < limit) {
            while (i < limit && isWhitespace(encodedDataBytes[i].toChar())) {
                i++
            }

            val encodeMap = secondary as ByteArray
            val c1 = encodeMap[encodedDataBytes[i++].toInt()].toInt() shl 4

            while (i < limit && isWhitespace(encodedDataBytes[i].toChar())) {
                i++
            }

            val c2 = encodeMap[encodedDataBytes[i++].toInt()].toInt()

            if ((c1 or c2) < 0) {
                throw IOException("invalid characters encountered in Hex data")
            }

            bytes[outOff++] = (c1 or c2).toByte()

            if (outOff == bytes.size) {
                outputBuffer.write(bytes)
                outOff = 0
            }
        }

        if (outOff > 0) {
            outputBuffer.write(bytes, 0, outOff)
        }
    }

    /**
     * Decodes the first encodedDataLength characters of encodedData and skips no whitespace. The
     * count must be even, for instance 6 for a three-byte result. secondary must hold the decoding
     * table built by the single-int constructor.
     */
    @Throws(IOException::class)
    fun decodeHex(encodedDataLength: Int, encodedData: String?): ByteArray {
        if (encodedData == null) {
            throw NullPointerException("'str' cannot be null")
        }

        var outLen = encodedDataLength
        // Rejects a negative length or one longer than the string; a length equal to the string
        // size is accepted.
        if (outLen < 0 || encodedData.length - outLen < 0) {
            throw IndexOutOfBoundsException("invalid offset and/or length specified")
        }

        if ((outLen and 1) != 0) {
            throw IOException("a hexadecimal encoding must have an even number of characters")
        }

        // Each output byte consumes two characters, so ushr 1 halves the already-even length.
        outLen = outLen ushr 1

        val out = ByteArray(outLen)

        var oldIndex = 0
        var newIndex = 0

        for (i in 0 until outLen) {
            val encodeMap = secondary as ByteArray
            var c1 = encodeMap[encodedData[oldIndex++].toInt()].toInt() shl 4
            c1 = c1 or encodeMap[encodedData[oldIndex++].toInt()].toInt()

            // c1 now holds both digits ORed together, so this one check catches a bad character in
            // either position.
            if (c1 < 0) {
                throw IOException("invalid characters encountered in Hex string")
            }

            out[newIndex++] = c1.toByte()
        }

        return out
    }

    /**
     * Relies on the Context constructor's default branch, which puts Resources in primary and the
     * package name in secondary.
     */
    fun getStringResource(name: String) : String? {
        val resources = primary as Resources
        val packageName = secondary as String
        val resId: Int = resources.getIdentifier(name, "string", packageName)
        // getIdentifier returns 0 when no string resource of that name exists, and that case is
        // reported as null rather than an exception.
        if (resId == 0) {
            return null
        }
        return resources.getString(resId)
    }
    companion object {
        @JvmField
        var instance: AppMultiHandler? = null

        /**
         * The first call creates the shared instance with kind 5 and empty slots, then replaces
         * secondary with an AppMultiHolder. Later calls return that same object.
         */
        @JvmStatic
        fun getInstance() : AppMultiHandler {
            if (instance == null) {
                instance = AppMultiHandler(5, false)
                instance!!.secondary = AppMultiHolder(4, false)
            }
            return instance!!
        }

        /**
         * Helper method for character classification.
         * Determines if a character is considered whitespace.
         */
        @JvmStatic
        fun isWhitespace(c: Char): Boolean {
            // Only newline, carriage return, tab and space count here; any other character is
            // treated as a hex digit by the decoders.
            return (c == '\n' || c == '\r' || c == '\t' || c == ' ')
        }

        /**
         * Posts a badge event whose weak reference is empty. onError2 and onFailure2 call this
         * whenever no new badge is to be shown.
         */
        @JvmStatic
        fun clearInboxBadge() {
            PushEventBus.getInstance().post(InboxBadge(WeakReference(null)))
        }

        /**
         * Dispatches position callbacks for [node] when it is placed and idle, then recurses into its children.
         */
        @JvmStatic
        fun updateNodeTree(node: G_2) {
            val delegate: P_2 = node.z
            val state = G_2.LayoutState.Idle
            // All five conditions must hold before the modifier chain is scanned: delegate.c
            // equals Idle, delegate.e, delegate.d and node.X_3 are false, and node.D() returns
            // true. Children are visited whatever the outcome.
            if (delegate.c == state && !delegate.e && !delegate.d && !node.X_3 && node.D()) {
                val head = node.y.head
                // 0x100 marks nodes that want global position callbacks.
                if ((head.aggregateChildKindSet and 0x100) != 0) {
                    // aggregateChildKindSet covers a node and those after it in the chain. Once it
                    // lacks the bit, no later element can match, so the loop below breaks there.
                    var element: Modifier.Node? = head
                    while (element != null) {
                        if ((element.kindSet and 0x100) != 0) {
                            // Visits element and those of its delegates that carry the bit, depth
                            // first. stack is used only when more than one delegate matches.
                            var current: Modifier.Node? = element
                            var stack: MutableVector<Modifier.Node>? = null
                            while (current != null) {
                                if (current is androidx.compose.ui.node.q_2) {
                                    // Nodes of type q_2 are passed the result of g_2.x(current,
                                    // 256); 256 is the same 0x100 bit tested above.
                                    current.s0(androidx.compose.ui.node.g_2.x(current, 256))
                                } else if ((current.kindSet and 0x100) != 0 && current is androidx.compose.ui.node.n) {
                                    var delegateNode: Modifier.Node? = current.o
                                    var matched = 0
                                    while (delegateNode != null) {
                                        if ((delegateNode.kindSet and 0x100) != 0) {
                                            // The first matching delegate becomes the next node to
                                            // visit. From the second match on, the pending current
                                            // and each further match are pushed onto stack, which
                                            // is created on first need with room for 16.
                                            if (++matched == 1) {
                                                current = delegateNode
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegateNode)
                                            }
                                        }
                                        delegateNode = delegateNode.child
                                    }
                                    // With exactly one match, the loop goes straight on to that
                                    // delegate and leaves stack untouched. Otherwise the next node
                                    // comes from g_2.f(stack).
                                    if (matched == 1) {
                                        continue
                                    }
                                }
                                current = androidx.compose.ui.node.g_2.f(stack)
                            }
                        }
                        if ((element.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        element = element.child
                    }
                }
            }
            // Q is cleared on every node reached, whether or not callbacks were dispatched.
            // Children are then visited in index order.
            node.Q = false
            val children = node.u()
            val count = children.size
            if (count > 0) {
                val content = children.content
                var i = 0
                do {
                    val child = content[i] as G_2
                    updateNodeTree(child)
                    i++
                } while (i < count)
            }
        }
    }

    /**
     * Chooses the branch taken in accept, apply, onSuccess and toString. Role-specific
     * constructors set it themselves: 22 for analytics, 21 for connection status, 14 for output
     * file options.
     */
    @JvmField
    val kind: Int
    /**
     * The meaning of primary and secondary depends on the constructor used. Each method casts
     * them, so the constructor must match the methods called later.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    /**
     * flag is ignored. Both slots start null and must be filled by the caller, as getInstance does
     * for secondary.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.primary = null
        this.secondary = null
    }

    /**
     * Kind 10 stores the context and a disk-cache directory name. Any other kind stores Resources
     * in primary and, in secondary, the package that owns a fixed resource ID, which is the pair
     * getStringResource expects.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                primary = context
                secondary = "image_manager_disk_cache"
            }
            else -> {
                java.util.Objects.requireNonNull(context)
                val resources = context.resources
                primary = resources
                secondary = resources.getResourcePackageName(2131951719)
            }
        }
    }

    /**
     * The arguments are stored crossed: the parameter named primary lands in secondary and vice
     * versa, so callers must pass them in that order.
     */
    constructor(primary: Any?, secondary: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.primary = secondary
        this.secondary = primary
    }

    /**
     * Stores both slots as given, for the accept, apply and callback roles whose slots the caller
     * supplies.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 16 prepares a 16-slot NodeVector, and kind 19 the two ordered rule maps that
     * evaluateRules reads. Every other kind builds the hex tables used by the three decode
     * methods.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> primary = NodeVector(arrayOfNulls<G_2>(16))
            19 -> {
                primary = TreeMap<Int, com.google.android.gms.internal.measurement.p_2>()
                secondary = TreeMap<Int, com.google.android.gms.internal.measurement.p_2>()
            }
            else -> {
                // Lower-case hex alphabet and its reverse table; -1 marks characters that are not hex digits.
                val encodingTable = byteArrayOf(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102)
                primary = encodingTable
                // The reverse table has one entry per character code below 128. Entries default to
                // -1, so any character not listed fails the decoders' sign check.
                val decodingTable = ByteArray(128)
                secondary = decodingTable
                for (i in decodingTable.indices) {
                    decodingTable[i] = -1
                }
                for (i in encodingTable.indices) {
                    // Each alphabet character's position in encodingTable becomes its digit value,
                    // 0 to 15.
                    decodingTable[encodingTable[i].toInt()] = i.toByte()
                }
                // These six entries take the digit values of six entries already set from
                // encodingTable, so those extra characters decode alike.
                decodingTable[65] = decodingTable[97]
                decodingTable[66] = decodingTable[98]
                decodingTable[67] = decodingTable[99]
                decodingTable[68] = decodingTable[100]
                decodingTable[69] = decodingTable[101]
                decodingTable[70] = decodingTable[102]
            }
        }
    }

    /**
     * Analytics role: primary supplies the current UtmParams when invoked, and secondary delays
     * creating the FirebaseAnalytics instance until logEvent or setUserID first reads it.
     */
    constructor(utmParamsAction: UtmParamsAction) {
        kind = 22
        primary = utmParamsAction
        secondary = lazy(AnalyticsProviders(11))
    }

    /**
     * Kind 0 keeps the host and an AppMultiDelegate built from it with the argument 3.
     */
    constructor(host: HostState) {
        kind = 0
        primary = host
        secondary = AppMultiDelegate(host, 3)
    }

    /**
     * Serializer-cache role: primary holds the compute function and secondary the per-class cache
     * that lookup reads.
     */
    constructor(compute: Function1<*, *>) {
        kind = 8
        primary = compute
        secondary = ClassValueCache()
    }

    /**
     * Connection-status role: the preferences name is a fixed prefix plus E_2.c(key), so the
     * namespace that saveConnectionStatus writes depends on key.
     */
    constructor(store: PreferenceStore, key: String) {
        kind = 21
        secondary = store
        primary = "LaunchDarkly_" + E_2.c(key)
    }

    /**
     * Scroll role: secondary is the state that scroll delegates to, and primary is a
     * ScrollScopeAdapter over the same state.
     */
    constructor(scrollState: androidx.compose.material.o_2) {
        kind = 15
        secondary = scrollState
        primary = ScrollScopeAdapter(1, scrollState)
    }

    /**
     * Restores the saved navState integers into a mutable list, or a single 0 when nothing was
     * saved.
     */
    constructor(container: NavContainer) {
        kind = 17
        primary = container
        val intArray = container.savedState.getIntArray("navState")
        secondary = (intArray ?: intArrayOf(0)).toMutableList()
    }

    /**
     * Output-file role used by toString: primary is the target file and secondary its metadata.
     */
    constructor(file: File) {
        kind = 14
        primary = file
        secondary = OutputMetadata(6)
    }

    /**
     * Forwards the event to the b0_2 held in primary. A RemoteException is logged through the
     * measurement logger when secondary's measurement is present, and dropped otherwise. Other
     * exceptions propagate.
     */
    override fun l(origin: String?, eventName: String?, params: Bundle?, timestamp: Long) {
        try {
            val service = primary as b0_2
            service.u(origin, eventName, params, timestamp)
        } catch (e: RemoteException) {
            val measurement = (secondary as AppMeasurementDynamiteService).a
            if (measurement != null) {
                val logger: H_2 = measurement.i
                j0_2.e(logger)
                logger.j.f(e, "Event interceptor threw exception")
            }
        }
    }

    /**
     * Stores the connection status fields in the shared preferences named by [primary].
     */
    fun saveConnectionStatus(connectionStatus: AppMultiHolder) {
        // Null fields stay null in the map. SharedPreferences.Editor.putString with null removes
        // that key, so a cleared value erases the stored entry instead of leaving an old one.
        val data = HashMap<String, String?>()
        data["lastSuccessfulConnection"] = (connectionStatus.first as Long?)?.toString()
        data["lastFailedConnection"] = (connectionStatus.second as Long?)?.toString()
        val failure = connectionStatus.third as LDFailure?
        data["lastFailure"] = if (failure != null) JsonCodec.shared.toJson(failure) else null
        val store = secondary as PreferenceStore
        val namespace = primary as String
        try {
            // The edit happens under store.lock, and mode 0 is private. apply schedules the disk
            // write asynchronously, so a failure there is not seen by this catch. Exceptions while
            // opening or editing go to store.reportError, not to the caller.
            synchronized(store.lock) {
                val editor: SharedPreferences.Editor =
                    ((store.contextHolder as ApplicationHolder).application as Application)
                        .getSharedPreferences(namespace, 0).edit()
                for ((key, value) in data) {
                    editor.putString(key, value)
                }
                editor.apply()
            }
        } catch (e: Exception) {
            store.reportError(e)
        }
    }

    /**
     * Runs every rule in primary in ascending key order against the wrapped event, then every rule
     * in secondary. Before each primary rule, event.b is cloned, and the clone is put back when
     * the result converts to 2 or is not an h_2. Changes made by rules in secondary are never
     * rolled back.
     */
    fun evaluateRules(state: AppMultiState, event: com.google.android.gms.internal.measurement.c_2) {
        val wrapped = S2_2(event)
        val rules = primary as TreeMap<Int, com.google.android.gms.internal.measurement.p_2>
        for (integer in rules.keys) {
            val snapshot = event.b.clone() as com.google.android.gms.internal.measurement.d_2
            val retVal = rules[integer]!!.c(state, listOf(wrapped))
            val retValNum: Int
            retValNum = if (retVal is com.google.android.gms.internal.measurement.h_2) {
                val d = retVal.a
                X1_2.j(d)
            } else {
                -1
            }
            if (retValNum == 2 || retValNum == -1) {
                event.b = snapshot
            }
        }
        val postRules = secondary as TreeMap<Int, com.google.android.gms.internal.measurement.p_2>
        for (integer in postRules.keys) {
            val retVal = postRules[integer]!!.c(state, listOf(wrapped))
            if (retVal is com.google.android.gms.internal.measurement.h_2) {
                X1_2.j(retVal.a)
            }
        }
    }

    /**
     * When the holder's reference is empty, getOrCompute builds a CacheEntry through EntryFactory.
     * Otherwise the cached entry's serializer is returned directly.
     */
    override fun lookup(key: KClass<*>): KSerializer<*>? {
        val holder = (secondary as ClassValueCache).get(key.java) as SoftValueHolder
        val cached = holder.reference.get()
        return ((if (cached == null) holder.getOrCompute(EntryFactory(this, 4, key)) else cached) as CacheEntry).serializer
    }

    /**
     * Kinds 1 and 2 run the same error handling for two presenter types. Any other kind ignores o
     * and continues the KYC flow.
     */
    override fun accept(o: Any) {
        when (kind) {
            // Logs the error twice: as a registration error, and as a STANDARD request error
            // tagged with the state's dynamic link. It then shows a snackbar with the presenter's
            // message for that error.
            1 -> {
                val error = o as Throwable
                val presenter = primary as RegistrationFormPresenter
                presenter.analytics.logRegistrationError(error)
                val type = RegistrationRequestType.STANDARD
                val dynamicLink = (secondary as RegistrationState).dynamicLink
                presenter.analytics.logRegistrationRequestError(type, error, dynamicLink)
                val view = presenter.view() as RegistrationView
                val params = presenter.errorParams(error)
                val message = presenter.errorMessages.getErrorMessage(error, params)
                val notice = SnackbarInfo(message = message)
                view.showSnackbar(notice)
            }
            2 -> {
                val error = o as Throwable
                val presenter = primary as RegistrationDetailsPresenter
                presenter.analytics.logRegistrationError(error)
                val type = RegistrationRequestType.STANDARD
                val dynamicLink = (secondary as RegistrationState).dynamicLink
                presenter.analytics.logRegistrationRequestError(type, error, dynamicLink)
                val view = presenter.view() as RegistrationView
                val params = presenter.errorParams(error)
                val message = presenter.errorMessages.getErrorMessage(error, params)
                val notice = SnackbarInfo(message = message)
                view.showSnackbar(notice)
            }
            else -> {
                // Starts the session with a callback bound to the presenter. Right after start
                // returns, it navigates to the KYC document screen with the registration data from
                // secondary.
                val presenter = primary as KycRegistrationPresenter
                val starter: SessionStarter = presenter.sessionStarter
                val callback = SessionStartedCallback(presenter, 1)
                starter.start(presenter.firstSessionArg, presenter.secondSessionArg, callback)
                val view = presenter.view() as KycView
                val type = UserScreenType.KYC_DOCUMENT
                val request = secondary as ValidateRegistrationData
                view.navigateTo(type, KycDocumentArgsData(request), Modality.UNSPECIFIED)
            }
        }
    }

    /**
     * Kind picks which API step runs on o. Each branch casts o and the slots, so an instance must
     * only be used in the Rx chain its kind was built for.
     */
    override fun apply(o: Any): Any {
        when (kind) {
            23 -> {
                val api = o as SeonApi
                // A null decode result aborts with IllegalStateException before any request is
                // made.
                val secret = SecretDecoder.decode(
                    16,
                    "5xIDrsFDAYQkISZaXlWKiMPraZQrXrOOCjzYuEvIRUak0KAbaO2ZUzZCScBoDJAyzjoKS5nk8Pf3\n82OGmxBKfUOZ2vajGat0C0j3VHzv4YMsMXFPTaiYDie8FgwYAJOk",
                    "Atu5kfeo41g+jdiOGiej01389Mla12Mbfsiew9ag+tN="
                ) ?: throw IllegalStateException("Auth error")
                (primary as SeonDataSource).config() as UserFeatureAccountConfig
                return api.runClientAction(secret, "com", secondary as SeonBodyRequest)
            }
            24 -> {
                val client = o as OkHttpClient
                // AppMultiState(2) serves as the builder. It takes the base URL from secondary and
                // an RxJava3 call adapter; the configurator in primary may then adjust it before
                // the OkHttp client is set and UserApi is created.
                val builder = AppMultiState(2)
                builder.baseUrl(secondary as String)
                val adapterFactory = RxJava3CallAdapterFactory.create()
                (builder.callAdapterFactories as ArrayList<Any?>).add(adapterFactory)
                val configured = (primary as RetrofitConfigurator).configure(builder)
                configured.client(client)
                return configured.build().create(UserApi::class.java)
            }
            25 -> {
                val response = o as BaseResponse<*>
                // Only success == true passes; false or null both raise ApiErrorException carrying
                // the whole response.
                if (response.success != true) {
                    throw ApiErrorException(response)
                }
                val gson = (primary as UserDataSource).gson
                val element = response.data as JsonElement?
                val type: Class<*> = (secondary as KClass<*>).java
                // The target class comes from secondary. The data is parsed with the data source's
                // Gson through a tree reader, and the raw JSON is also kept on model.json.
                val token = TypeToken.get(type)
                val parsed = if (element == null) null else gson.fromJson(JsonTreeReader(element), token)
                val model = Primitives.wrap(type).cast(parsed) as JsonModel
                model.json = response.data as JsonElement?
                return model
            }
            26 -> {
                val api = o as UserApi
                ((primary as UserDataSource).config() as UserFeatureAccountConfig).domainEndpoint
                // Sends the string in secondary as the activation request body, under the api/v1
                // prefix.
                return api.sendActivationEmail("api/v1", SendActivationEmailBodyRequest(secondary as String))
            }
            else -> {
                val api = o as UserApi
                ((primary as UserDataSource).config() as UserFeatureAccountConfig).domainEndpoint
                // Every other kind sends the time-out request held in secondary, under the same
                // prefix.
                return api.timeOutPlayer("api/v1", secondary as TimeOutPlayerRequest)
            }
        }
    }

    /**
     * Runs block through a ScrollBlockRunner bound to this handler at the given priority.
     * COROUTINE_SUSPENDED is passed up so the caller suspends; any completed result is replaced by
     * Unit.
     */
    override fun scroll(priority: MutatePriority, block: ScrollBlock, continuation: Continuation<Any?>): Any? {
        val runner = ScrollBlockRunner(this, block, null, 2)
        val result = (secondary as androidx.compose.material.o_2).a(priority, runner, continuation)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    override fun transform(value: PipelineValue): PipelineValue {
        val bound: BoundValue? = if (value is BoundValue) value else null
        val source = primary as BindingSource
        // An input already bound to this source with a resolved value is returned unchanged, so
        // repeat calls do not resolve again. Anything else gets a fresh BoundValue.
        if (bound != null && bound.owner === source && bound.resolved != null) {
            return bound
        }
        val key = source.descriptor.target as PipelineKey
        val resolved = (secondary as PipelineResolver).resolve(key)
        val result = BoundValue()
        result.owner = source
        result.resolved = resolved
        return result
    }

    override fun logEvent(eventName: String, map: Map<String, Any?>) {
        // UTM parameters are read at send time on each call, not cached.
        val params = (primary as Function0<*>).invoke() as UtmParams?
        val bundle: Bundle?
        if (map != null) {
            bundle = Bundle()
            for ((key, value) in map) {
                // Supported primitive types keep their type in the Bundle. Any other value is
                // stored as its string form, and a null value becomes the text null.
                when (value) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    else -> bundle.putString(key, value.toString())
                }
            }
        } else {
            bundle = null
        }
        // utmParams merges the current UTM values into the bundle, and the log line shows the
        // merged result.
        val bundleWithUtm = bundle.utmParams(params)
        AppLogger.tree.info("AnalyticsManager -> Sending Firebase event: $eventName with params: $bundleWithUtm")
        // Any Throwable from creating or using FirebaseAnalytics is logged and dropped, so
        // analytics failures never reach the caller.
        try {
            ((secondary as Lazy<*>).value as FirebaseAnalytics).logEvent(eventName, bundleWithUtm)
        } catch (e: Throwable) {
            AppLogger.tree.error(null, arrayOfNulls<Any>(0), e)
        }
    }

    /**
     * If the context is gone, nothing happens. An empty body, or one without a usable badge,
     * clears the badge. A non-empty badge that differs from the value read under
     * SHARED_INBOX_BADGE is stored through e_2.m0, and the InboxBadge in secondary is posted.
     */
    override fun onError2(statusCode: Int, body: String?) {
        val context = (primary as WeakReference<*>).get() as Context?
        ConcatLog.logJoined("Caught response: ", body, "l")
        if (context == null) {
            return
        }
        if (TextUtils.isEmpty(body)) {
            clearInboxBadge()
            return
        }
        var badge = ""
        try {
            // Parse failures are logged and leave badge empty, which leads to the clear branch
            // below.
            badge = JSONObject(body).optString("badge", "")
        } catch (e: JSONException) {
            PushLog.error("d", e)
        } catch (e: NullPointerException) {
            PushLog.error("d", e)
        }
        val storedBadge = e_2.T(context, 0, "SHARED_INBOX_BADGE").toString()
        if (!TextUtils.isEmpty(badge) && !TextUtils.equals(storedBadge, badge)) {
            e_2.m0(context, badge)
            PushEventBus.getInstance().post(secondary as InboxBadge)
        } else {
            clearInboxBadge()
        }
    }

    /**
     * Any failure to fetch the badge clears it; statusCode, body and error are not inspected.
     */
    override fun onFailure2(statusCode: Int, body: String?, error: Throwable?) {
        PushLog.debug("l", "Failed to retrieve inboxBadge: ")
        clearInboxBadge()
    }

    /**
     * Errors go unchanged to the downstream observer in secondary.
     */
    override fun onError(throwable: Throwable) {
        (secondary as SingleObserver<Any>).onError(throwable)
    }

    /**
     * Nothing is reported once the capture request in primary is marked aborted. Otherwise the
     * error reaches the task's error consumer, wrapped in a z_2 unless it already is one, and the
     * processor is told the request is done.
     */
    override fun onFailure(throwable: Throwable) {
        if (((primary as V1_2).c as CaptureRequestState).aborted) {
            return
        }
        val task = secondary as CaptureTask
        if (throwable is z_2) {
            val holder = task.callbackHolder
            J_2.j()
            (holder.callbacks as CaptureCallbacks).errorConsumer.accept(throwable)
        } else {
            val holder = task.callbackHolder
            val exception = z_2("Failed to submit capture request", throwable)
            J_2.j()
            (holder.callbacks as CaptureCallbacks).errorConsumer.accept(exception)
        }
        task.processor.onRequestDone()
    }

    override fun onSubscribe(disposable: Disposable) {
        // DisposableHelper.replace stores the new disposable without disposing the one already
        // held. If the reference was already disposed, the new one is disposed instead.
        DisposableHelper.replace(primary as AtomicReference<Disposable>, disposable)
    }

    /**
     * Kind 3 ignores the value and only marks the capture request done; other kinds forward it to
     * the downstream observer.
     */
    override fun onSuccess(o: Any) {
        when (kind) {
            3 -> (secondary as CaptureTask).processor.onRequestDone()
            else -> (secondary as SingleObserver<Any>).onSuccess(o)
        }
    }

    /**
     * Reading the lazy value creates FirebaseAnalytics on first use. A null userId is passed
     * through as is.
     */
    override fun setUserID(userId: String?) {
        AppLogger.tree.info("AnalyticsManager -> Update Firebase client; userId:" + userId)
        ((secondary as Lazy<*>).value as FirebaseAnalytics).setUserId(userId)
    }

    /**
     * Only kind 14 gets the descriptive form, which lists the file and metadata with the other
     * output options fixed at null.
     */
    override fun toString(): String {
        return when (kind) {
            14 -> "OutputFileOptions{mFile=" + (primary as File) +
                ", mContentResolver=null, mSaveCollection=null, mContentValues=null, mOutputStream=null, mMetadata=" +
                (secondary as OutputMetadata) + "}"
            else -> super.toString()
        }
    }

    /**
     * A null context from the module fails with NullPointerException before the second provider is
     * asked. Each call builds a new CreationContextFactory from the context and the dependency
     * that secondary provides.
     */
    override fun provide(): Any? {
        val context = ((primary as InstanceProvider<*>) as ApplicationContextProvider).module.context
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        val dependency = (secondary as InstanceProvider<*>).provide()
        return CreationContextFactory(context, dependency as CreationDependency)
    }
}
