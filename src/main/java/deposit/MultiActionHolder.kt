/*
 * Bundles several unrelated callbacks into one object whose role is fixed by the constructor that
 * built it. The roles are: deposit and transfer error handling, player-license lookup through
 * LicenseCache, and turning Retrofit responses into body-or-error for RxJava 2 and 3 observers.
 * Further roles are toolbar menu callbacks, writing a LaunchDarkly context as JSON with private
 * attributes redacted, appending values to a JsonCharBuffer, root detection, text-direction checks
 * and Handler-backed recycling. State lives in two fields: target, which most methods cast to the
 * type their role needs, and flag, whose meaning depends on the role.
 */
package deposit

import actionbar.ToolbarActionBarCompat
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import baseview.BaseView
import com.bumptech.glide.load.engine.A_2
import com.google.gson.stream.JsonWriter
import com.google.android.gms.internal.measurement.V1_2
import com.google.crypto.tink.shaded.protobuf.U_2
import com.launchdarkly.sdk.AttributeRef
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType
import com.launchdarkly.sdk.l_2
import com.norrivia.user.data.rest.model.ApiPlayerLicenseData
import com.norrivia.user.data.rest.model.SeonMethodType
import com.norrivia.user.data.rest.model.SeonTransactionType
import io.reactivex.rxjava3.exceptions.Exceptions as StreamExceptions
import io.reactivex.exceptions.Exceptions as LegacyExceptions
import gson.GsonHolder
import retrofit2.Response as HttpResponse
import retrofit2.HttpException as HttpStatusException
import jsonbuffer.JsonCharBuffer
import jsonescape.JsonEscapes
import io.reactivex.disposables.Disposable as LegacyDisposable
import io.reactivex.exceptions.CompositeException as LegacyCompositeException
import io.reactivex.plugins.RxJavaPlugins as LegacyRxPlugins
import io.reactivex.Observer as LegacyObserver
import license.LicenseCache
import androidx.appcompat.view.menu.MenuBuilder as MenuBuilderCompat
import androidx.appcompat.view.menu.MenuPresenter.Callback as MenuPresenterCallback
import recycler.RecycleCallback
import restcalls.RestCalls
import rootcheck.RootPathConstants
import rootlog.RootLog
import io.reactivex.rxjava3.core.Single as SingleStream
import io.reactivex.rxjava3.core.Observer as StreamObserver
import io.reactivex.rxjava3.disposables.Disposable as StreamDisposable
import io.reactivex.rxjava3.exceptions.CompositeException as StreamCompositeException
import io.reactivex.rxjava3.functions.Function as MapFunction
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import app.user.session.UserSession
import app.snackbar3.SnackbarInfo as SnackbarData
import textdirection.DirectionAlgorithm
import transfer.TransferErrorAction
import transfer.TransferPresenter
import transfer.TransferStateUpdate
import app.consent.UserRepository
import java.io.File

/**
 * variant only steers accept (0 or any other value) and the observer callbacks (3 for RxJava 2,
 * any other value for RxJava 3). flag means, by role: SEON method or extra tracking for errors, a
 * forced refresh for licenses, a re-entry guard for menus and recycling, a done marker for
 * response adapters, all-attributes-private for contexts, and the fallback answer for isRtl.
 */
open class MultiActionHolder : ValueConsumer<Any>, MapFunction<Any, Any>, LegacyObserver<Any>, StreamObserver<Any>, MenuPresenterCallback {

    @JvmField
    var variant: Int

    @JvmField
    val target: Any?

    @JvmField
    var flag: Boolean = false

    constructor(variant: Int, target: Any?) {
        this.variant = variant
        this.target = target
    }

    constructor(target: Any?, flag: Boolean, variant: Int) {
        this.variant = variant
        this.target = target
        this.flag = flag
    }

    constructor(flag: Boolean, target: Any?, variant: Int) {
        this.variant = variant
        this.flag = flag
        this.target = target
    }

    /**
     * Recycling role: recycle posts deferred work to this main-looper Handler.
     */
    constructor() {
        variant = 6
        target = Handler(Looper.getMainLooper(), RecycleCallback(1))
    }

    constructor(writer: JsonCharBuffer) {
        variant = 5
        target = writer
        flag = true
    }

    /**
     * A null array becomes an empty one, so findPrivateRef can cast and iterate target.
     */
    constructor(allAttributesPrivate: Boolean, privateAttributes: Array<AttributeRef>?) {
        variant = 8
        flag = allAttributesPrivate
        target = privateAttributes ?: arrayOf<AttributeRef>()
    }

    constructor(context: Context) {
        variant = 14
        flag = true
        target = context
    }

    /**
     * Delegates with variant 2 and keeps defaultIsRtl in flag, which isRtl returns when the
     * algorithm gives no answer.
     */
    constructor(algorithm: DirectionAlgorithm?, defaultIsRtl: Boolean) : this(2, algorithm) {
        flag = defaultIsRtl
    }

    override fun accept(o: Any) {
        when (variant) {
            0 -> {
                // Deposit failure: logs to analytics, reports the transaction with the observed
                // user to the SEON manager, then shows the presenter's parsed decline message.
                val error = o as Throwable
                val presenter = target as DepositPresenter
                presenter.analyticsEventLogger.logDepositOnlineError(error)
                val type = SeonTransactionType.DEPOSIT
                // When flag is set the failure is reported as FENRETIA, otherwise as SAFECHARGE.
                val kind = if (flag) {
                    SeonMethodType.FENRETIA
                } else {
                    SeonMethodType.SAFECHARGE
                }
                val userId = (presenter.userManager as UserRepository).observeUser()
                presenter.seonManager.trackTransaction(type, kind, error, userId)
                val view = presenter.requireView() as BaseView
                val message = presenter.mapper.parseDeclineError(error)
                view.showSnackbar(SnackbarData(message = message))
            }
            else -> {
                // Transfer failure for every other variant. flag adds a tracking call with action
                // 0 ahead of the action 1 call that always happens. The error message, or the
                // generic label when it is null, is shown, then the transfer state gets
                // TransferStateUpdate(8).
                val error = o as Throwable
                val presenter = target as TransferPresenter
                if (flag) {
                    presenter.errorTracker.track(presenter.screenName, presenter.screenSource, TransferErrorAction(presenter, error, 0))
                }
                presenter.errorTracker.track(presenter.screenName, presenter.screenSource, TransferErrorAction(presenter, error, 1))
                val view = presenter.requireView() as BaseView
                val message = error.message ?: presenter.localizer.strings.format("label_generic_error").toString()
                view.showSnackbar(SnackbarData(message = message))
                presenter.transferState.update(TransferStateUpdate(8))
            }
        }
    }

    override fun apply(o: Any): Any {
        // Maps a user id to a Single of that user's license. If the cache holds ("42", L) and flag
        // is false, "42" returns Single.just(L) with no request. "43" clears the cache, sets
        // forceRefresh and requests again. A blank id gives an empty ApiPlayerLicenseData.
        val userId = o as String
        val cache = target as LicenseCache
        cache.userId = userId
        val cached = cache.cachedLicense
        // A null cache also counts as changed, since null never equals a String.
        val userChanged = (cached?.first as String?) != userId
        if (userChanged) {
            cache.cachedLicense = null
            cache.forceRefresh = true
        }
        val result: Any
        if (!userId.isBlank()) {
            if (!flag && !userChanged) {
                // Reached only when cachedLicense is non-null and keyed by this userId, because a
                // null cache or another key makes userChanged true. With flag set, the request
                // goes out even for an unchanged user.
                val current = cache.cachedLicense!!
                result = SingleStream.just(current.second)
            } else {
                val repository = cache.userManager as UserRepository
                val session = repository.loginEvents.value as UserSession?
                val sessionUserId = (session?.userId).toString()
                val licenseSource = repository.userRestManager.getPlayerLicences()
                val request = RestCalls.withRestHandling(licenseSource, repository)
                result = repository.restHandler.cachedRequest(sessionUserId, request, 500L, true)
            }
        } else {
            result = SingleStream.just(ApiPlayerLicenseData())
        }
        return result
    }

    fun flagValue(): Boolean {
        return flag
    }

    override fun onCloseMenu(menu: MenuBuilderCompat, allMenusAreClosing: Boolean) {
        // Re-entry guard: any call that reaches here while the hide, the dismissal or
        // onPanelClosed is running returns at once, and flag is cleared at the end.
        if (flag) {
            return
        }
        flag = true
        val actionBar = target as ToolbarActionBarCompat
        val menuView = actionBar.decorToolbar.toolbar.menuView
        if (menuView != null) {
            val presenter = menuView.t
            if (presenter != null) {
                presenter.hideOverflowMenu()
                val popup = presenter.overflowPopup
                if (popup != null && popup.isShowing()) {
                    popup.popupWindow.dismiss()
                }
            }
        }
        actionBar.windowCallback.onPanelClosed(108, menu)
        flag = false
    }

    // Finds the private attribute reference for the path, preferring one of exactly the given depth
    fun findPrivateRef(context: LDContext, depth: Int, name: String, parent: AttributeRef?): AttributeRef? {
        // Checks the configured refs first, then the context's own. An exact-depth match returns
        // at once. Otherwise the last deeper match found is returned, so a context ref wins over a
        // configured one. At depth 1 with name address, a ref [address, city] is kept, but a later
        // ref [address] returns immediately.
        val privateRefs = target as Array<AttributeRef>
        var index = 0
        var match: AttributeRef? = null
        if (privateRefs.size != 0) {
            for (ref in privateRefs) {
                if (matchesPrefix(ref, depth, name, parent)) {
                    if (ref.depth == depth) {
                        return ref
                    }
                    match = ref
                }
            }
        }
        while (index < context.privateAttributeCount) {
            val ref = context.getPrivateAttribute(index)
            if (matchesPrefix(ref, depth, name, parent)) {
                if (ref.depth == depth) {
                    return ref
                }
                match = ref
            }
            index++
        }
        return match
    }

    fun raiseFlag() {
        flag = true
    }

    fun detectPackages(packages: ArrayList<*>): Boolean {
        // Checks every listed package rather than stopping at the first hit, logging each one
        // installed. A missing package makes getPackageInfo throw NameNotFoundException, which is
        // skipped. Non-String elements fail at the cast.
        val packageManager = (target as Context).packageManager
        var detected = false
        for (packageName in packages as ArrayList<String>) {
            try {
                packageManager.getPackageInfo(packageName, 0)
                RootLog.error("$packageName ROOT management app detected!")
                detected = true
            } catch (e: PackageManager.NameNotFoundException) {
                // not installed
            }
        }
        return detected
    }

    fun isRtl(count: Int, text: CharSequence?): Boolean {
        // count must lie in 0..text.length: for "abc", count 3 passes, while 4 or -1 throws.
        if (text == null || count < 0 || text.length - count < 0) {
            throw IllegalArgumentException()
        }
        val algorithm = target as DirectionAlgorithm?
        if (algorithm == null) {
            return flagValue()
        }
        // A result of 0 means RTL and 1 means LTR. Any other result falls back to the default held
        // in flag.
        return when (algorithm.checkRtl(count, text)) {
            0 -> true
            1 -> false
            else -> flagValue()
        }
    }

    fun clearFlag() {
        flag = false
    }

    fun resetFlag() {
        flag = false
    }

    fun onResponse(response: HttpResponse<*>) {
        // A successful response passes its body on, which must be non-null. On failure, flag marks
        // the stream done, so a later onComplete is dropped and a later onError is rerouted. The
        // HttpException then goes downstream. If that onError throws, fatal errors are rethrown
        // and others go to RxJavaPlugins together with the original.
        val successful = response.raw().isSuccessful
        val observer = target as LegacyObserver<Any>
        if (successful) {
            observer.onNext(response.body()!!)
        } else {
            flag = true
            val error = HttpStatusException(response)
            try {
                observer.onError(error)
            } catch (inner: Throwable) {
                LegacyExceptions.throwIfFatal(inner)
                LegacyRxPlugins.onError(LegacyCompositeException(error, inner))
            }
        }
    }

    fun printByte(value: Byte) {
        val writer = target as JsonCharBuffer
        // Byte, Short and Int are widened to Long before formatting, which keeps the same decimal
        // digits.
        writer.writeString(value.toLong().toString())
    }

    fun printChar(value: Char) {
        val writer = target as JsonCharBuffer
        writer.ensureTotalCapacity(writer.size, 1)
        (writer.array as CharArray)[writer.size++] = value
    }

    fun printInt(value: Int) {
        val writer = target as JsonCharBuffer
        writer.writeString(value.toLong().toString())
    }

    override fun onComplete() {
        // Completion is dropped once an HTTP error has already been sent as onError.
        when (variant) {
            3 -> {
                if (!flag) {
                    (target as LegacyObserver<Any>).onComplete()
                }
            }
            else -> {
                if (!flag) {
                    (target as StreamObserver<Any>).onComplete()
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        // An error arriving after flag was set is not sent downstream again. It becomes the cause
        // of an AssertionError, which goes to RxJavaPlugins for RxJava 2 or to d_2.b0 for RxJava
        // 3.
        when (variant) {
            3 -> {
                if (!flag) {
                    (target as LegacyObserver<Any>).onError(e)
                } else {
                    val error = AssertionError("This should never happen! Report as a bug with the full stacktrace.")
                    error.initCause(e)
                    LegacyRxPlugins.onError(error)
                }
            }
            else -> {
                if (!flag) {
                    (target as StreamObserver<Any>).onError(e)
                } else {
                    val error = AssertionError("This should never happen! Report as a bug with the full stacktrace.")
                    error.initCause(e)
                    com.bumptech.glide.d_2.b0(error)
                }
            }
        }
    }

    override fun onNext(o: Any) {
        when (variant) {
            // Other variants repeat onResponse with the RxJava 3 observer, fatal check and
            // CompositeException.
            3 -> onResponse(o as HttpResponse<*>)
            else -> {
                val response = o as HttpResponse<*>
                val successful = response.raw().isSuccessful
                val observer = target as StreamObserver<Any>
                if (successful) {
                    observer.onNext(response.body()!!)
                } else {
                    flag = true
                    val error = HttpStatusException(response)
                    try {
                        observer.onError(error)
                    } catch (inner: Throwable) {
                        StreamExceptions.throwIfFatal(inner)
                        com.bumptech.glide.d_2.b0(StreamCompositeException(error, inner))
                    }
                }
            }
        }
    }

    override fun onSubscribe(d: LegacyDisposable) {
        (target as LegacyObserver<Any>).onSubscribe(d)
    }

    override fun onSubscribe(d: StreamDisposable) {
        (target as StreamObserver<Any>).onSubscribe(d)
    }

    fun printLong(value: Long) {
        val writer = target as JsonCharBuffer
        writer.writeString(value.toString())
    }

    fun printRaw(v: String) {
        (target as JsonCharBuffer).writeString(v)
    }

    override fun onOpenSubMenu(menu: MenuBuilderCompat): Boolean {
        (target as ToolbarActionBarCompat).windowCallback.onMenuOpened(108, menu)
        return true
    }

    fun printShort(value: Short) {
        val writer = target as JsonCharBuffer
        writer.writeString(value.toLong().toString())
    }

    // Writes the value as a quoted JSON string, escaping characters where needed
    fun printQuoted(value: String) {
        // Fast path: reserves length + 2, writes the opening quote at size, copies value after it
        // and scans the copy. With nothing to escape, "ab" written into an empty buffer puts the
        // quote at 0, a and b at 1 and 2, the closing quote at 3, and leaves size 4.
        val writer = target as JsonCharBuffer
        val needed = value.length + 2
        writer.ensureTotalCapacity(writer.size, needed)
        val chars = writer.array as CharArray
        val start = writer.size
        val contentStart = start + 1
        chars[start] = '"'
        val length = value.length
        value.toCharArray(chars, contentStart, 0, length)
        val contentEnd = length + contentStart
        var position = contentStart
        while (position < contentEnd) {
            val current = chars[position]
            val markers = JsonEscapes.escapeMarkers
            if (current.code >= markers.size || markers[current.code].toInt() == 0) {
                position++
                continue
            }
            // At the first character that needs escaping, the rest of value is rewritten from
            // here, because escapes are longer than the copied text. For "aXb", where X takes a
            // two-char escape, this stops at position 2, writes a backslash and the marker at 2
            // and 3, b at 4 and the closing quote at 5, and leaves size 6.
            val valueLength = value.length
            for (index in position - contentStart until valueLength) {
                // Room for a two-char escape is reserved before each character. Marker 1 copies a
                // whole string from escapeStrings after its own capacity check instead.
                writer.ensureTotalCapacity(position, 2)
                val ch = value[index]
                val escapeMarkers = JsonEscapes.escapeMarkers
                if (ch.code < escapeMarkers.size) {
                    val marker = escapeMarkers[ch.code]
                    if (marker.toInt() != 0) {
                        if (marker.toInt() == 1) {
                            val escaped = JsonEscapes.escapeStrings[ch.code]!!
                            writer.ensureTotalCapacity(position, escaped.length)
                            escaped.toCharArray(writer.array as CharArray, position, 0, escaped.length)
                            position = escaped.length + position
                            writer.size = position
                            continue
                        }
                        val array = writer.array as CharArray
                        array[position] = '\\'
                        array[position + 1] = marker.toInt().toChar()
                        position += 2
                        writer.size = position
                        continue
                    }
                    (writer.array as CharArray)[position] = ch
                    position++
                } else {
                    (writer.array as CharArray)[position] = ch
                    position++
                }
            }
            // Closes the quote after the rewritten tail. The return skips the fast-path close
            // below.
            writer.ensureTotalCapacity(position, 1)
            (writer.array as CharArray)[position] = '"'
            writer.size = position + 1
            return
        }
        chars[contentEnd] = '"'
        writer.size = contentEnd + 1
    }

    // Recycles right away unless already recycling or told to wait, otherwise posts to the main thread
    @Synchronized
    fun recycle(resource: A_2, forceNextFrame: Boolean) {
        // flag marks a recycle in progress. synchronized is reentrant, so if resource.c() leads
        // back here on the same thread, the nested call is posted to the Handler as message 1
        // instead of running inline. forceNextFrame always posts.
        if (!flag && !forceNextFrame) {
            flag = true
            resource.c()
            flag = false
        } else {
            (target as Handler).obtainMessage(1, resource).sendToTarget()
        }
    }

    fun indent() {}

    fun nextItem() {}

    fun writeRedactableValue(
        writer: JsonWriter,
        context: LDContext,
        depth: Int,
        name: String,
        value: LDValue,
        parentRef: AttributeRef?,
        redacted: MutableList<String>?
    ): MutableList<String>? {
        // Returns the redaction list passed through the calls, created on first use. With a ref
        // [address, city] and address = {city, zip}, depth 0 finds a deeper match, so address is
        // written as an object. city then matches exactly and is listed, while zip matches nothing
        // and is written whole.
        val nextDepth = depth + 1
        val ref = findPrivateRef(context, nextDepth, name, parentRef)
        // A ref whose depth equals nextDepth drops the whole value and records the ref's text. The
        // list is created only on the first redaction, so null means nothing was redacted.
        if (ref != null && ref.depth == nextDepth) {
            val refText = ref.toString()
            val result = redacted ?: ArrayList()
            result.add(refText)
            return result
        }
        // A deeper ref on a non-object value cannot be followed, so the value is written whole, as
        // when nothing matches.
        if (ref != null && value.type == LDValueType.OBJECT) {
            writer.name(name)
            writer.beginObject()
            val iterator = value.keys().iterator()
            var result = redacted
            while (iterator.hasNext()) {
                val key = iterator.next() as String
                result = writeRedactableValue(writer, context, nextDepth, key, value.get(key), ref, result)
            }
            writer.endObject()
            return result
        }
        writer.name(name)
        GsonHolder.gson.toJson(value, LDValue::class.java, writer)
        return redacted
    }

    // Writes the context as JSON, leaving out private attributes and listing them under _meta
    fun writeContext(context: LDContext, writer: JsonWriter, includeKind: Boolean, redactAnonymous: Boolean) {
        // kind, key and anonymous are never redacted. kind is written only when asked for, and
        // anonymous only when true.
        writer.beginObject()
        if (includeKind) {
            writer.name("kind")
            writer.value(context.kind.toString())
        }
        writer.name("key")
        writer.value(context.key)
        if (context.isAnonymous) {
            writer.name("anonymous")
            writer.value(true)
        }
        val contextName = context.name
        val allPrivate = flag
        var redacted: MutableList<String>? = null
        if (contextName != null) {
            run {
                // The name is withheld when all attributes are private, when an anonymous context
                // is being redacted, or when a ref names exactly the top-level name. The list then
                // starts with "name".
                if (!allPrivate && (!redactAnonymous || !context.isAnonymous)) {
                    val ref = findPrivateRef(context, 1, "name", null)
                    if (ref == null || ref.depth != 1) {
                        writer.name("name")
                        writer.value(context.name)
                        return@run
                    }
                }
                val names = ArrayList<String>()
                names.add("name")
                redacted = names
            }
        }
        // Custom attributes are withheld whole under the same blanket rules. Otherwise per-path
        // redaction starts at depth 0.
        for (attribute in context.customAttributeNames) {
            val value = context.getValue(attribute)
            if (allPrivate) {
                val names = redacted ?: ArrayList()
                names.add(attribute)
                redacted = names
                continue
            }
            if (redactAnonymous && context.isAnonymous) {
                val names = redacted ?: ArrayList()
                names.add(attribute)
                redacted = names
                continue
            }
            redacted = writeRedactableValue(writer, context, 0, attribute, value, null, redacted)
        }
        val redactedNames = redacted
        // _meta.redactedAttributes appears only if something was withheld, in the order it was
        // found.
        if (redactedNames != null && !redactedNames.isEmpty()) {
            writer.name("_meta")
            writer.beginObject()
            writer.name("redactedAttributes")
            writer.beginArray()
            for (attribute in redactedNames) {
                writer.value(attribute)
            }
            writer.endArray()
            writer.endObject()
        }
        writer.endObject()
    }

    companion object {

        @JvmStatic
        fun buildDiagnosticEventBase(kind: String, creationDate: Long, diagnosticId: V1_2): l_2 {
            // Passes kind and creationDate under those keys to a new l_2. A second l_2 gets
            // diagnosticId's b and c fields under diagnosticId and sdkKeySuffix, and its a()
            // result is added under id.
            val event = l_2()
            event.e("kind", kind)
            event.c("creationDate", creationDate)
            val id = l_2()
            id.e("diagnosticId", diagnosticId.b as String)
            id.e("sdkKeySuffix", diagnosticId.c as String)
            event.d("id", id.a())
            return event
        }

        // Checks every known binary folder for the given file
        @JvmStatic
        fun isBinaryPresent(fileName: String): Boolean {
            // Scans all paths so every copy found is logged. Existence is checked with File(path,
            // fileName), and the U_2.o result only feeds the log text.
            val paths = RootPathConstants.paths()
            var detected = false
            for (path in paths) {
                val fullPath = U_2.o(path, fileName)
                if (File(path, fileName).exists()) {
                    RootLog.verbose("$fullPath binary detected!")
                    detected = true
                }
            }
            return detected
        }

        /**
         * True when ref's first depth components are parent's leading ones followed by name. For
         * ref [a, b, c], depth 2, parent [a] and name b it is true, and findPrivateRef treats it
         * as a deeper match because ref.depth is 3.
         */
        @JvmStatic
        fun matchesPrefix(ref: AttributeRef, depth: Int, name: String, parent: AttributeRef?): Boolean {
            // A ref whose depth is below depth can never match.
            if (ref.depth < depth) {
                return false
            }
            var index = 0
            while (true) {
                // For depth 1 only component 0 is compared with name, so parent may be null. For depth 3,
                // components 0 and 1 must equal parent's and component 2 must equal name, and parent must not
                // be null.
                val last = depth - 1
                if (index >= last) {
                    return ref.getComponent(last) == name
                }
                if (ref.getComponent(index) != parent!!.getComponent(index)) {
                    return false
                }
                index++
            }
        }
    }
}
