/*
 * Collects companion helpers for caller-tagged logging, hex conversion, status-code names,
 * polymorphic serializer lookup, TLS handshake snapshots, country-based keys and flow sharing,
 * beside Compose UI functions written against the Composer. Two mutable companion fields are
 * process-wide: logLevel gates both log helpers, and restartSnackbarShown, once set, stops later
 * restart snackbars. Each composable opens a restart group, decides from changed (and defaults,
 * where present) whether to skip, emits its nodes otherwise, then closes the group and registers
 * an object built from its own arguments. InfoCard nests CardHeader, ProgressSection, OptionRow
 * and ActionButton, and OptionRow picks an indicator.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.util

import Ac.o_2
import Br.f_2
import Ca.y_2
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import Ie.N_2
import Ie.P_2
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import Ns.d0_2
import okhttp3.CipherSuite
import okhttp3.Handshake
import androidx.compose.foundation.BorderStroke
import android.content.Context
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.logging.ErrorLogger
import app.snackbar3.SnackbarInfo
import app.snackbar3.SnackbarStateHolder
import app.snackbar3.SnackbarShower
import localization3.TextFormatter
import logging.Log2
import coil.request.ImageRequest
import androidx.compose.ui.layout.ContentScale
import prisatia.JackpotHeaderUiState
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.C1_2
import androidx.compose.material.D_2
import androidx.compose.material.O0_2
import androidx.compose.material.f0_2
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import c0.b0_2
import c0.c0_2
import androidx.compose.foundation.layout.Arrangement
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType
import com.norrivia.core.model.CountryType
import app.common.CountryConfig
import config2.AppConfig
import com.norrivia.core.snackbar.SnackbarDuration
import com.norrivia.ds.component.tabbar.DsTabBarAlignment
import com.norrivia.ds.component.toggleswitch.DsToggleSwitchSize
import com.norrivia.ds.component.toggleswitch.DsToggleSwitchVariant
import d0.C_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import section.SectionHeaderUiState
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.appcompat.widget.TooltipCompat
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import ko.A_2
import ko.x_2
import kotlinx.coroutines.CoroutineScope
import mr.g_2
import okhttp3.TlsVersion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.a
import androidx.compose.runtime.SkippableUpdater
import layout.BoxPolicies
import layout.ColumnPolicies
import outline.ComposeOutlines
import runtime.RuntimeFunctions
import androidx.biometric.BiometricPrompt
import errormessage.ZalreZoMapper
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/**
 * Supplies empty bodies for the three biometric prompt callbacks so a subclass overrides only the ones it
 * needs. The companion holds static helpers that do not depend on any instance.
 */
abstract class AppUiUtils : BiometricPrompt.AuthenticationCallback() {

    /**
     * None of the three overrides calls the base class or reads its arguments.
     * onAuthenticationError receives a numeric code and a text, and onAuthenticationSucceeded the
     * result object, so a subclass overriding one of them replaces an empty body.
     */
    override fun onAuthenticationFailed() {}

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {}

    override fun onAuthenticationError(code: Int, sequence: CharSequence) {}

    companion object {
        /**
         * A plain static Boolean with no getter. It starts false, and the one write in this file,
         * inside showLanguageRestartSnackbar, sets it to true before the snackbar is emitted, so
         * later calls in the same process do nothing.
         */
        @JvmField
        var restartSnackbarShown = false
        /**
         * Threshold for the two log helpers: logError writes when it is above 0 and logVerbose
         * when it is above 4. The default 5 enables both, values 1 to 4 keep error lines alone,
         * and 0 or less silences both.
         */
        @JvmField
        var logLevel = 5

        /** Builds a "Class: method() [line] - " prefix describing the caller of the logging method. */
        @JvmStatic
        fun callerTag(): String {
            // A new Throwable records the current thread's stack. Index 0 is callerTag itself, 1
            // the log helper that called it, and 2 the frame that called that helper, so the
            // prefix names the code that asked to log. Calling callerTag from somewhere other than
            // a log helper shifts the result up by one frame.
            val elements = Throwable().stackTrace
            val methodName = elements[2].methodName
            val className = elements[2].className
            val lineNumber = elements[2].lineNumber
            // lastIndexOf gives -1 when there is no dot, and the + 1 then keeps the whole name.
            // Example: class "app.ui.Foo", method "bar" and lineNumber 42 give "Foo: bar() [42] -
            // ". A nested class keeps its "$" part, as in "Outer$Inner".
            val classNameShort = className.substring(className.lastIndexOf('.') + 1)
            return classNameShort + ": " + methodName + "() [" + lineNumber + "] - "
        }


        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            // Two characters per byte are reserved up front, so the builder does not grow: 3 bytes
            // give 6 characters, and an empty array gives an empty string.
            val result = StringBuilder(bytes.size * 2)
            for (byteValue in bytes) {
                // Masking with 0xFF maps the signed byte to 0..255; without it a negative byte
                // would give a negative index into the digit string. Example: byte -1 becomes 255,
                // written "ff", and byte 10 stays 10, written "0a".
                val value = byteValue.toInt() and 0xFF
                // The quotient is the high nibble and is written first, the remainder is the low
                // nibble; the digit string holds lowercase letters, so output is lowercase.
                result.append("0123456789abcdef"[value / 16])
                result.append("0123456789abcdef"[value % 16])
            }
            return result.toString()
        }

        @JvmStatic
        fun hexToBytes(hex: String): ByteArray {
            // Odd lengths are rejected before any array is made; an empty string passes the check
            // and returns an empty array.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }
            val byteCount = hex.length / 2
            val result = ByteArray(byteCount)
            for (index in 0 until byteCount) {
                val position1 = index * 2
                // Character.digit gives -1 for a character that is not a hex digit and accepts
                // both cases, so "AB" and "ab" both give the byte -85 (171 narrowed to a signed
                // byte). A "0x" prefix is not stripped, so it fails on the "x".
                val direction1 = Character.digit(hex[position1], 16)
                val direction2 = Character.digit(hex[position1 + 1], 16)
                if (direction1 == -1 || direction2 == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                // The high nibble is multiplied by 16 and the low one added, then toByte narrows
                // 0..255 to a signed byte. Example: "ff" gives -1, and bytesToHex turns -1 back
                // into "ff", in lowercase even when the input was "FF".
                result[index] = (direction1 * 16 + direction2).toByte()
            }
            return result
        }

        @JvmStatic
        fun statusCodeToString(statusCode: Int): String {
            // Codes with a branch map to their constant's name, with -1 handled beside the
            // non-negative codes. Any other value, for example 99, returns "unknown status code:
            // 99" instead of throwing.
            return when (statusCode) {
                -1 -> "SUCCESS_CACHE"
                0 -> "SUCCESS"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                3 -> "SERVICE_DISABLED"
                4 -> "SIGN_IN_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                6 -> "RESOLUTION_REQUIRED"
                7 -> "NETWORK_ERROR"
                8 -> "INTERNAL_ERROR"
                10 -> "DEVELOPER_ERROR"
                13 -> "ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                16 -> "CANCELED"
                17 -> "API_NOT_CONNECTED"
                18 -> "DEAD_CLIENT"
                19 -> "REMOTE_EXCEPTION"
                20 -> "CONNECTION_SUSPENDED_DURING_CALL"
                21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
                22 -> "RECONNECTION_TIMED_OUT"
                else -> "unknown status code: $statusCode"
            }
        }

        @JvmStatic
        fun logError(serializable: java.io.Serializable) {
            // One message goes to two tags, both at error priority, and both lines get the same
            // prefix because each callerTag call is made directly from this method. The
            // serializable is joined by string concatenation, so its toString() is what appears.
            if (logLevel > 0) {
                Log.e("RootBeer", callerTag() + serializable)
                Log.e("QLog", callerTag() + serializable)
            }
        }

        @JvmStatic
        fun logVerbose(message: String) {
            // Verbose output needs logLevel of 5 or more and is written under the first tag alone,
            // not under the second tag that logError also uses.
            if (logLevel > 4) {
                Log.v("RootBeer", callerTag() + message)
            }
        }

        /**
         * Returns the non-null result of findPolymorphicSerializerOrNull. On null it first calls d0_2.l
         * with the base class and the class name. The NullPointerException is reached only if that call returns normally.
         */
        @JvmStatic
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        fun AbstractPolymorphicSerializer<Any>.requireDecoder(decoder: CompositeDecoder, className: String?): DeserializationStrategy<Any> {
            // The lookup is by the serial name className, passed through as given, null included;
            // a non-null result is returned unchanged.
            val deserializer = this.findPolymorphicSerializerOrNull(decoder, className)
            if (deserializer == null) {
                d0_2.l(this.baseClass, className)
                throw NullPointerException()
            }
            return deserializer
        }

        @JvmStatic
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        fun AbstractPolymorphicSerializer<Any>.requireEncoder(encoder: Encoder, value: Any): SerializationStrategy<Any> {
            // This lookup works from the runtime value instead of a decoded name; a non-null
            // result is returned unchanged.
            val serializer = this.findPolymorphicSerializerOrNull(encoder, value)
            if (serializer == null) {
                // The error text names the runtime class: its simpleName, or the KClass text when
                // simpleName is null, as for anonymous classes. As in requireDecoder, the
                // NullPointerException is reached only if d0_2.l returns normally.
                val direction1 = value::class
                val direction2 = direction1.simpleName ?: direction1.toString()
                d0_2.l(this.baseClass, direction2)
                throw NullPointerException()
            }
            return serializer
        }

        @JvmStatic
        @Throws(IOException::class)
        fun SSLSession.toHandshake(): Handshake {
            // A null cipher suite or protocol throws IllegalStateException, while the named
            // null-suite and "NONE" sentinels throw IOException, the checked exception this
            // function declares.
            val cipherSuiteString = cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            // Both spellings of the null suite are rejected before CipherSuite is asked to look the
            // name up.
            if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuiteString")
            }
            // forJavaName resolves the suite from its Java name after the sentinel check, so the
            // two null-suite names do not reach it.
            val suite = CipherSuite.forJavaName(cipherSuiteString)
            // The protocol is read only after the cipher suite passed, so a session failing both
            // checks reports the cipher suite.
            val tlsVersionString = protocol ?: throw IllegalStateException("tlsVersion == null")
            // The literal "NONE" is rejected before TlsVersion resolves the protocol name.
            if ("NONE" == tlsVersionString) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion: TlsVersion = TlsVersion.forJavaName(tlsVersionString)
            // Peer certificates are read now, not lazily. A session whose peer is unverified makes
            // getPeerCertificates throw SSLPeerUnverifiedException, and that case falls back to
            // an empty list just like a null array.
            val directionX = try {
                peerCertificates?.let { listOf(*it) } ?: emptyList()
            } catch (exception: SSLPeerUnverifiedException) {
                emptyList()
            }
            // Local certificates may be null when this side sent none, and then an empty list is used.
            val directionY = localCertificates?.let { listOf(*it) } ?: emptyList()
            // The peer list computed above is handed over as is, so reading it later never touches
            // the session again and cannot throw SSLPeerUnverifiedException.
            return Handshake.get(tlsVersion, suite, directionX, directionY)
        }


        @JvmStatic
        fun CountryConfig.getAndroidKey(): String {
            // The receiver must be an AppConfig or the cast throws ClassCastException. Only
            // NAPOLEON_DICE yields "android_dice"; every other countryType, including other
            // Napoleon values, yields "android_g".
            return if ((this as AppConfig).countryType == CountryType.NAPOLEON_DICE) "android_dice" else "android_g"
        }

        @JvmStatic
        fun CountryConfig.getDomainLocale(locale: String): String {
            // The caller's locale is kept only when countryType.isNapoleon() is true or it is
            // DOTCOM. Every other country returns "com". The receiver must be an AppConfig, as in
            // getAndroidKey.
            return if (!(this as AppConfig).countryType.isNapoleon() && countryType != CountryType.DOTCOM) {
                "com"
            } else {
                locale
            }
        }

        /**
         * CallbackToFutureAdapter calls resolver.attachCompleter at once, on the calling thread,
         * and returns the future that the completer it passed in drives.
         */
        @JvmStatic
        fun <T> resolveFuture(resolver: CallbackToFutureAdapter.Resolver<T>): ListenableFuture<T> {
            // The resolver completes or fails the future, synchronously from inside attachCompleter
            // or later; an Exception it throws fails the future rather than reaching the caller.
            return CallbackToFutureAdapter.getFuture(resolver)
        }

        /** Shows the app-restart hint once, then runs the delayed follow-up after 2.5 seconds. */
        @JvmStatic
        fun Context.showLanguageRestartSnackbar(snackbarManager: SnackbarStateHolder, localizationManager: TextFormatter) {
            // The test-and-set comes before the snackbar and the timer, so a second call finds the
            // flag true, shows nothing and starts no timer.
            if (!restartSnackbarShown) {
                restartSnackbarShown = true
                // The text is looked up by key through localizationManager.format and wrapped in a
                // SnackbarInfo that sets message alone, leaving its other properties at their
                // defaults.
                val message = localizationManager.format("label_settings_language_app_restart")
                val snackbarInfo = SnackbarInfo(message = message)
                // Emitting on snackbarManager.hostState hands the info to whatever observes it. The
                // snackbar appears right away, independent of the timer below.
                snackbarManager.hostState.onNext(snackbarInfo)

                // 2500 with TimeUnit.MILLISECONDS is the 2.5 second delay, counted from this call
                // and started only on the first call because it sits inside the flag check. The
                // Context receiver is captured by Oq.b_2 with the argument 4, and an ErrorLogger
                // on Log2.instance is passed beside it to g_2.
                gr.k_2.u(2500L, TimeUnit.MILLISECONDS, f_2.c)
                    .observeOn(fr.b_2.a())
                    .subscribe(
                        g_2(
                            Oq.b_2(this, 4),
                            ErrorLogger(Log2.instance, 26),
                            io.reactivex.rxjava3.internal.functions.c_2.c
                        )
                    )
            }
        }

        @JvmStatic
        fun buildErrorMessage(formatter: ZalreZoMapper, error: Throwable, message: String?, mask: Int): String? {
            // Only bit 4 of mask is read. Example: mask 4 or 6 hands null instead of message to
            // getErrorMessage, while mask 0 or 3 hands message on; the first argument is null in
            // every case.
            return formatter.getErrorMessage(null, if ((mask and 4) != 0) null else message, error)
        }

        /** The context's density with its font scale (the platform's non-linear font scaling included). */
        @JvmStatic
        fun createFontScaleDensity(context: Context): Density = Density(context)

        /** Reads the size's main-axis component: the height for vertical, the width otherwise. */
        @JvmStatic
        fun IntSize.getVelocityForOrientation(orientation: Orientation): Int {
            // For example, width 10 and height 20 give 20 for Vertical and 10 for Horizontal.
            return if (orientation == Orientation.Vertical) {
                height
            } else {
                width
            }
        }

        /** Sets [sequence] as the view's tooltip (empty clears it), on every API level. */
        @JvmStatic
        fun setTooltipText(view: View, sequence: CharSequence) {
            TooltipCompat.setTooltipText(view, sequence)
        }

        /**
         * WhileSubscribed(1000L, 0L) starts the upstream with the first subscriber and cancels it
         * 1000 ms after the last one leaves; the 0 replay expiry clears the cached value at that
         * moment, so a subscriber arriving later waits for a fresh emission instead of receiving
         * an old one.
         */
        @JvmStatic
        fun <T> Flow<T>.createStateFlow(scope: CoroutineScope): SharedFlow<T> {
            // WhileSubscribed(1000L, 0L) is the sharing policy, and the last argument is the replay count of
            // 1, so a new subscriber gets the latest value at once.
            return shareIn(scope, SharingStarted.WhileSubscribed(1000L, 0L), 1)
        }

        /**
         * SharingStarted.Lazily starts the upstream with the first subscriber and keeps it running
         * until scope is cancelled, even with no subscribers left, so the replayed value stays
         * cached for later subscribers.
         */
        @JvmStatic
        fun <T> Flow<T>.createLazyStateFlow(scope: CoroutineScope): SharedFlow<T> {
            // Same replay of 1 as createStateFlow, but it uses Lazily as the sharing policy
            // instead of the 1000 ms one.
            return shareIn(scope, SharingStarted.Lazily, 1)
        }

        /**
         * Only title varies. Duration is always SHORT, the boolean is false, the action does
         * nothing and the remaining slots are null. Suspends until showSnackbar
         * returns, and gives what it returns.
         */
        @JvmStatic
        suspend fun SnackbarShower.showSnackbarAndWait(title: String?): Any? =
            showSnackbar(null, null, title, null, {}, false, SnackbarDuration.SHORT, null)

        /** Empty circle with a border, used for an unselected option. */
        @JvmStatic
        fun UncheckedIndicator(size: Float, changed: Int, defaults: Int, modifier: Modifier?, composer: Composer) {
            var currentModifier = modifier
            // The restart group spans both branches below; endRestartGroup runs whether the body
            // was skipped or drawn, so the composer's groups stay balanced.
            composer.startRestartGroup(502910483)
            var dirty: Int
            // Bit 0 of defaults means size was not supplied, and its field is filled with 6.
            // Otherwise a nonzero size field from changed is kept as given, and only a zero field
            // makes the composer compare size with the stored value, yielding 4 if it differs and
            // 2 if not.
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(size)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            // Bit 1 of defaults marks a defaulted modifier: its field becomes 0x30 and the body
            // later swaps in the plain Modifier. A caller-supplied modifier with a zero field is
            // compared by the composer, giving 32 when changed and 16 when not.
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(currentModifier)) 32 else 16)
            }
            // In dirty, each parameter's field holds 4 when the composer check returned true and 2
            // when it returned false. Mask 0x13 takes bit 0 plus the 2-bit of both fields, and 18
            // (0x12) means both fields hold 2 and bit 0 is clear. Only then, and only if
            // composer.skipping holds, is the body replaced by composer.skipToGroupEnd().
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                // modifier may be null only when its default bit is set; a null passed without
                // that bit reaches !! and throws NullPointerException. size is in dp, so
                // OptionRow's 18f gives an 18 dp square.
                val sizedModifier = currentModifier!!.size(size.dp)
                // h3() of the value the composer reads from rc.a_2.a is a packed colour Long;
                // toULong keeps its bits, so Color receives the same pattern.
                val borderColor = (composer.consume(rc.a_2.a) as sc.a_2).h3()
                val borderBrush = SolidColor(Color(borderColor.toULong()))
                val circleShape = CircleShape
                // The border is 2f wide with colour h3() on the CircleShape shape. Only the border is
                // drawn, so the inside stays empty.
                c0.p_2.a(sizedModifier.border(2.dp, borderBrush, circleShape), composer, 0)
            }
            // composer.endRestartGroup() may return null, and then nothing is stored.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // updateScope gets lo.b_2 with size, the resolved modifier and the original
                // changed and defaults, ending in 0 where CheckedIndicator passes 1.
                scope.updateScope(lo.b_2(size, currentModifier, changed, defaults, 0))
            }
        }

        /** Outlined button that hands [actionValue] to [onAction] when clicked. */
        @JvmStatic
        fun ActionButton(
            text: String?,
            actionValue: String?,
            isLoading: Boolean,
            onAction: Function1<Any?, Unit>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // dirty packs one 3-bit field per parameter: text at bits 1-3, actionValue 4-6,
            // isLoading 7-9, onAction 10-12 and modifier 13-15. A field holds 4 when the composer
            // saw a change and 2 when not; a nonzero field from changed is kept, and a defaulted
            // parameter fills its field with both bits.
            composer.startRestartGroup(-827846792)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(actionValue)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(isLoading)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                // onAction is compared with changedInstance, which checks identity, so a newly
                // created lambda counts as changed even if it behaves the same; text and
                // actionValue use changed, which compares with equals.
                dirty = dirty or (if (composer.changedInstance(onAction)) 2048 else 1024)
            }
            val modifierDefault = defaults and 0x10
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            // 0x2493 picks bit 0 and the low bit of each of the five fields, and 9362 (0x2492)
            // demands all five low bits set with bit 0 clear. A field of 4 has that bit clear, so
            // a single changed argument is enough to run the body.
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                // Corners are 4 dp. F() supplies the first and third colour slots of D_2, with
                // primary in the second and the faded onSurface colour in the fourth.
                val shape = RoundedCornerShape(4.dp)
                val borderColor = (composer.consume(rc.a_2.a) as sc.a_2).F()
                composer.startReplaceableGroup(-2124406093)
                val colorsLocal = LocalColors
                // primary and onSurface come from Material's LocalColors; .value is the packed
                // colour as ULong, turned into a Long here and back with toULong where a Color is
                // rebuilt.
                val contentColor = (composer.consume(colorsLocal) as Colors).primary.value.toLong()
                val surfaceColor = (composer.consume(colorsLocal) as Colors).onSurface.value.toLong()
                // The disabled colour is onSurface with its alpha replaced by the value
                // androidx.compose.material.I_2.q returns for this composer.
                val disabledColor = Color(surfaceColor.toULong()).copy(alpha = androidx.compose.material.I_2.q(composer)).value.toLong()
                val buttonColors = D_2(borderColor, contentColor, borderColor, disabledColor)
                composer.endReplaceableGroup()
                // The resolved modifier is made full width with 24 dp above and below; as in the
                // indicators, null is allowed only with the modifier default bit set.
                val buttonModifier = currentModifier!!.fillMaxWidth().padding(vertical = 24.dp)
                composer.startReplaceableGroup(1074790512)
                // The stored click lambda is rebuilt when actionValue's field is 32 or onAction's
                // field is 2048, i.e. the composer saw a change in either. Example: a new
                // actionValue string sets 32 and a fresh lo.d_2 captures it, while a call with
                // both unchanged reuses the stored lambda.
                val onClickChanged = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0x1c00) == 2048) 1 else 0)
                var onClick = composer.rememberedValue()
                val empty = Composer.Empty
                // A missing slot (Composer.Empty) also forces creation, which covers the first
                // composition.
                if (onClickChanged != 0 || onClick === empty) {
                    onClick = lo.d_2(onAction, actionValue, 0)
                    composer.updateRememberedValue(onClick)
                }
                val onClickAction = onClick as Function0<Unit>
                composer.endReplaceableGroup()
                // The button content is a composableLambda under a fixed key that captures
                // isLoading and text through o_2; the true argument is its tracked flag.
                val content = androidx.compose.runtime.internal.composableLambda(composer, 172318442, true, o_2(isLoading, text, 1))
                composer.startReplaceableGroup(-1776134358)
                composer.startReplaceableGroup(-492369756)
                val rememberedSource = composer.rememberedValue()
                // The interaction source is remembered with no keys: created on the first
                // composition and reused afterwards, whatever arguments change.
                val interactionSourceValue = if (rememberedSource === empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else rememberedSource
                composer.endReplaceableGroup()
                val interactionSource = interactionSourceValue as MutableInteractionSource
                composer.startReplaceableGroup(-2091313033)
                // The outline is onSurface at 0.12 alpha with the width taken from
                // androidx.compose.material.p_2.d.
                val strokeColor = (composer.consume(colorsLocal) as Colors).onSurface.copy(alpha = 0.12f).value.toLong()
                val strokeWidth = androidx.compose.material.p_2.d
                val border = BorderStroke(strokeWidth, SolidColor(Color(strokeColor.toULong())))
                composer.endReplaceableGroup()
                // The third argument, true, is passed whatever isLoading holds, so isLoading
                // reaches the button through the content lambda alone. The final two integers are
                // passed as is.
                androidx.compose.material.I_2.a(
                    onClickAction, buttonModifier, true, interactionSource, null, shape, border, buttonColors,
                    androidx.compose.material.p_2.a, content, composer, 805306368, 0
                )
                composer.endReplaceableGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // updateScope gets lo.e_2 built from the five parameters, with the resolved
                // modifier and the original changed and defaults.
                scope.updateScope(lo.e_2(text, actionValue, isLoading, onAction, currentModifier, changed, defaults))
            }
        }

        /** Vertical lazy list showing the items of [uiState]. */
        @JvmStatic
        fun ContentList(
            uiState: N_2,
            listState: LazyListState,
            onActionInvoke: Function1<Any?, Unit>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Fields in dirty: uiState at bits 1-3, compared by identity, listState at 4-6 with
            // equals, onActionInvoke at 7-9 by identity, and modifier at 10-12. The 0x493 and 1170
            // test below needs all four low bits set and bit 0 clear.
            composer.startRestartGroup(1125218636)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(uiState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(listState)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onActionInvoke)) 256 else 128)
            }
            val modifierDefault = defaults and 8
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                val spacingLocal = rc.a_2.f
                // Vertical content padding is the s value and item spacing the y value of the
                // object read from rc.a_2.f, both in dp; horizontal padding is 0. They are read
                // again on every run of the body.
                val contentPadding = PaddingValues(horizontal = 0f.dp, vertical = ((composer.consume(spacingLocal) as pc.a_2).s).dp)
                val arrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as pc.a_2).y.dp)
                composer.startReplaceableGroup(326682803)
                // The item builder from Ao.g_2 is rebuilt when uiState is a different instance or
                // onActionInvoke's field is 256 (changed). A new listState or modifier alone keeps
                // the stored builder.
                val invalid = composer.changedInstance(uiState) or ((dirty and 0x380) == 256)
                var content = composer.rememberedValue()
                if (invalid || content === Composer.Empty) {
                    content = Ao.g_2(uiState, 7, onActionInvoke)
                    composer.updateRememberedValue(content)
                }
                val listContent = content as Function1<Any?, Unit>
                composer.endReplaceableGroup()
                // The packed changed moves the modifier field down 9 bits into the callee's first
                // field and keeps listState in the second, matching the argument order
                // currentModifier, listState. Example: a modifier field of 2048 arrives as 4, the
                // changed value.
                d0.i_2.a(
                    currentModifier, listState, contentPadding, false, arrangement, null, null, false, listContent,
                    composer, ((dirty shr 9) and 0xe) or (dirty and 0x70), 232
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Ad.c_2 gets the four parameters plus changed, defaults and 3; FiltersPager
                // passes 1 and DetailsScreen 2 in that last place.
                scope.updateScope(Ad.c_2(uiState, listState, onActionInvoke, currentModifier, changed, defaults, 3))
            }
        }

        /** Filter tab bar above a pager whose pages follow the selected tab. */
        @JvmStatic
        fun FiltersPager(
            uiState: Ca.u_2,
            onTabSelected: Function1<Any?, Unit>,
            onPageChanged: Function1<Any?, Unit>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Fields in dirty: uiState at bits 1-3, onTabSelected 4-6 and onPageChanged 7-9, these
            // three by identity, and modifier at 10-12 by equals.
            composer.startRestartGroup(1861613717)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(uiState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTabSelected)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPageChanged)) 256 else 128)
            }
            val modifierDefault = defaults and 8
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val emptyModifier = Modifier
                // The supplied modifier goes to the tab bar and the pager; the column node itself
                // is materialised with the plain Modifier.
                currentModifier = if (modifierDefault != 0) emptyModifier else currentModifier
                var scopeHolder = composer.rememberedValue()
                val empty = Composer.Empty
                // The scope holder is remembered without keys, so the coroutine scope from
                // createCompositionCoroutineScope is made on the first composition and shared by
                // later runs; the holder's a field yields it.
                if (scopeHolder === empty) {
                    val coroutineContext = RuntimeFunctions.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)
                    val holder = p0.w_2(coroutineContext)
                    composer.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                val coroutineScope = (scopeHolder as p0.w_2).a
                // initialPage, read from uiState.a.a, is one of the keys of the pager-state
                // factory below.
                val initialPage = uiState.a.a
                composer.startReplaceableGroup(-570815412)
                val uiStateChanged = composer.changedInstance(uiState)
                var pageCount = composer.rememberedValue()
                // The page-count provider from Ac.l_2(12, uiState) is rebuilt whenever uiState is
                // a different instance.
                if (uiStateChanged || pageCount === empty) {
                    pageCount = Ac.l_2(12, uiState)
                    composer.updateRememberedValue(pageCount)
                }
                val pageCountProvider = pageCount as Function0<Any?>
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1210768637)
                val saverInputs = arrayOfNulls<Any>(0)
                val saver = g0.D_2.F_3
                composer.startReplaceableGroup(-382513842)
                // The factory is rebuilt when initialPage, the constant 0f or the provider
                // instance changes, and G6.c_2.X receives it with an empty input array and the
                // saver g0.D_2.F_3.
                val stateInvalid = composer.changed(initialPage) or composer.changed(0f) or composer.changedInstance(pageCountProvider)
                var stateFactory = composer.rememberedValue()
                if (stateInvalid || stateFactory === empty) {
                    stateFactory = g0.F_2(initialPage, 0f, pageCountProvider)
                    composer.updateRememberedValue(stateFactory)
                }
                val createPagerState = stateFactory as Function0<Any?>
                composer.endReplaceableGroup()
                val pagerState = G6.c_2.X(saverInputs, saver, createPagerState, composer, 72, 4) as g0.D_2
                // Writing the current provider into pagerState.E on every run keeps that field
                // pointing at the newest provider even when the pager state object was kept from
                // an earlier run.
                pagerState.E.setValue(pageCountProvider)
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-570812719)
                // The page effect is keyed on pagerState and on onPageChanged's field being 256.
                // The effect is keyed on pagerState as well.
                val effectInvalid = composer.changed(pagerState) or ((dirty and 0x380) == 256)
                var effect = composer.rememberedValue()
                if (effectInvalid || effect === empty) {
                    effect = Fa.j_2(pagerState, onPageChanged, null)
                    composer.updateRememberedValue(effect)
                }
                val pageEffect = effect as Function2<Any?, Any?, Any?>
                composer.endReplaceableGroup()
                RuntimeFunctions.launchedEffect(pagerState, pageEffect, composer)
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val columnContent = androidx.compose.ui.layout.r_2.l(emptyModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // A fresh node comes from the factory while inserting; on recomposition useNode
                // reuses the node already present at this position.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(columnPolicy, androidx.compose.ui.node.j_2.e, composer)
                RuntimeFunctions.setUpdater(columnLocals, androidx.compose.ui.node.j_2.d, composer)
                val setKeyHash = androidx.compose.ui.node.j_2.f
                // updateCompositeKeyHash runs for a new node, or when the value stored in this
                // slot differs from compoundKeyHash; an unchanged hash is not rewritten.
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
                val alignment = DsTabBarAlignment.START
                val tabBarModifier = Oq.o_2.Y(currentModifier, "filters_container")
                composer.startReplaceableGroup(-1052425128)
                // The tab-click handler from Fa.g_2 is rebuilt when the coroutine scope instance
                // changes, onTabSelected's field is 32 or pagerState changes, and it captures all
                // three.
                val tabClickInvalid = composer.changedInstance(coroutineScope) or ((dirty and 0x70) == 32) or composer.changed(pagerState)
                var tabClick = composer.rememberedValue()
                if (tabClickInvalid || tabClick === empty) {
                    tabClick = Fa.g_2(coroutineScope, onTabSelected, pagerState)
                    composer.updateRememberedValue(tabClick)
                }
                val onTabClick = tabClick as Function2<Any?, Any?, Any?>
                composer.endReplaceableGroup()
                Sd.h_2.a(uiState.a, tabBarModifier, false, alignment, onTabClick, null, composer, 3080, 36)
                // The same pagerState reaches the tab handler, the page effect and this call. The
                // packed changed moves the modifier field (bits 10-12) down 6 bits into the
                // callee's second field, matching currentModifier as its second argument.
                F.q_2.d(
                    pagerState, currentModifier, null, null, 0, 0f, null, null, false, false, null, null,
                    androidx.compose.runtime.internal.composableLambda(composer, 1923562766, true, Fa.o_2(uiState, pagerState, onPageChanged, coroutineScope)),
                    composer, (dirty shr 6) and 0x70, 384, 4092
                )
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Ad.c_2 is built from the four parameters, changed, defaults and 1.
                scope.updateScope(Ad.c_2(uiState, onTabSelected, onPageChanged, currentModifier, changed, defaults, 1))
            }
        }

        /** Filled circle with a check icon, used for a selected option. */
        @JvmStatic
        fun CheckedIndicator(size: Float, changed: Int, defaults: Int, modifier: Modifier?, composer: Composer) {
            composer.startRestartGroup(-514123914)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(size)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val emptyModifier = Modifier
                if (modifierDefault != 0) {
                    currentModifier = emptyModifier
                }
                composer.startReplaceableGroup(733328855)
                // The box policy is built with Alignment.TopStart. The filled circle's modifier
                // goes through boxScope.a with Alignment.Center, while the icon below gets a plain
                // size modifier with no alignment call.
                val boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                // The box node carries the caller's modifier, or the plain Modifier when it was
                // defaulted; both children start from the plain Modifier.
                val boxContent = androidx.compose.ui.layout.r_2.l(currentModifier)
                // The node is emitted only when composer.applier is a androidx.compose.runtime.Applier<*>. Otherwise RuntimeFunctions.invalidApplier() is
                // called, and the NullPointerException is reached only if it returns.
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(boxPolicy, androidx.compose.ui.node.j_2.e, composer)
                RuntimeFunctions.setUpdater(boxLocals, androidx.compose.ui.node.j_2.d, composer)
                val setKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, boxContent, SkippableUpdater(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val colorsLocal = rc.a_2.a
                // The filled circle uses size / 2 and Q2(). The check icon below uses the full
                // size with tint A2(), and both are placed in the same box at Alignment.Center.
                c0.p_2.a(
                    boxScope.a(
                        (emptyModifier.background(Color((composer.consume(colorsLocal) as sc.a_2).Q2().toULong()), CircleShape)).size((size / 2).dp), Alignment.Center
                    ), composer, 0
                )
                val checkIcon = Oq.o_2.g0(2131232275, composer)
                val iconTint = (composer.consume(colorsLocal) as sc.a_2).A2()
                // The icon has an empty content description and no click handling. Example: with
                // size 20f from OptionRow the filled circle is 10 dp across and the icon 20 dp.
                f0_2.a(checkIcon, "", emptyModifier.size(size.dp), iconTint, composer, 48, 0)
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // lo.b_2 here ends with 1, where UncheckedIndicator passes 0; both pass size, the
                // resolved modifier, changed and defaults.
                scope.updateScope(lo.b_2(size, currentModifier, changed, defaults, 1))
            }
        }

        /** Loading skeleton: rows of three placeholder tiles, enough rows to fill the screen height. */
        @JvmStatic
        fun GamesGridPlaceholder(changed: Int, composer: Composer) {
            composer.startRestartGroup(99714396)
            // With changed == 0, the body is skipped whenever composer.skipping holds, because this
            // composable has no parameters to compare.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // 12 dp serves as the column gap, the row gap and the start, top and end padding;
                // the bottom padding is 0.
                val spacing = 12f
                val columnArrangement = Arrangement.spacedBy(spacing.dp)
                val emptyModifier = Modifier
                val columnModifier = emptyModifier.padding(start = spacing.dp, top = spacing.dp, end = spacing.dp, bottom = 0f.dp)
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicies.columnPolicy(columnArrangement, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnFactory = androidx.compose.ui.node.j_2.b
                val columnContent = androidx.compose.ui.layout.r_2.l(columnModifier)
                // The applier check is done once, before the column node, and its result is reused
                // for every row node in the loop.
                val hasValidApplier = composer.applier is androidx.compose.runtime.Applier<*>
                if (!hasValidApplier) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(columnPolicy, androidx.compose.ui.node.j_2.e, composer)
                RuntimeFunctions.setUpdater(columnLocals, androidx.compose.ui.node.j_2.d, composer)
                val setColumnKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
                val configuration = composer.consume(LocalConfiguration) as Configuration
                // Tile height follows the width: (screenWidthDp - 60) / 3 runs in Int arithmetic
                // first, then / 0.8f. Example: width 360 gives 300 / 3 = 100, then 125 dp; height
                // 800 / 125 = 6.4 truncates to 6, plus 1 gives 7 rows.
                val tileHeight = (configuration.screenWidthDp - 60) / 3 / 0.8f
                // The + 1 adds a row beyond what fits, even on an exact fit: height 750 with 125
                // dp tiles gives 6 and then 7 rows.
                val rowCount = (configuration.screenHeightDp / tileHeight).toInt() + 1
                composer.startReplaceableGroup(417745120)
                // rowCount is recomputed on every run of the body, so a configuration change
                // alters how many rows are emitted.
                for (row in 0 until rowCount) {
                    val rowArrangement = Arrangement.spacedBy(spacing.dp)
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = b0_2.a(rowArrangement, Alignment.Top, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowFactory = androidx.compose.ui.node.j_2.b
                    val rowContent = androidx.compose.ui.layout.r_2.l(emptyModifier)
                    if (!hasValidApplier) {
                        RuntimeFunctions.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    RuntimeFunctions.setUpdater(rowPolicy, androidx.compose.ui.node.j_2.e, composer)
                    RuntimeFunctions.setUpdater(rowLocals, androidx.compose.ui.node.j_2.d, composer)
                    val setRowKeyHash = androidx.compose.ui.node.j_2.f
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                    }
                    ComposeOutlines.materializeAndStartGroup(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
                    composer.startReplaceableGroup(-255318051)
                    // Each row holds three tiles from Hu.e_2.c, each given tileHeight and 0.8f;
                    // the column index itself is not used.
                    for (column in 0 until 3) {
                        Hu.e_2.c(tileHeight, 0.8f, null, composer, 48, 4)
                    }
                    // The row's node and groups are closed before the next row starts; the same
                    // flags close the column after the loop.
                    ComposeOutlines.endBoxGroups(composer, false, false, true, false)
                    composer.endReplaceableGroup()
                }
                ComposeOutlines.endBoxGroups(composer, false, false, true, false)
                composer.endReplaceableGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Fa.h_2 receives changed and 0; HighlightPulse builds it with 25.
                scope.updateScope(Fa.h_2(changed, 0))
            }
        }

        /**
         * Hands two composableLambdas to O0_2.b: one from Ca.h_2 with screenUiState, 7 and
         * onActionInvoke, and one from Fa.s_2 with screenUiState, contentLazyListState,
         * onActionInvoke and 2. The resolved modifier, made to fill the maximum size, is the first
         * argument.
         */
        @JvmStatic
        fun DetailsScreen(
            screenUiState: P_2,
            contentLazyListState: LazyListState,
            onActionInvoke: Function1<Any?, Unit>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1873880440)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                // Bit 3 of changed picks how screenUiState is compared: clear uses changed, which
                // relies on equals, and set uses changedInstance, which checks identity.
                dirty = (if (if ((changed and 8) == 0) composer.changed(screenUiState) else composer.changedInstance(screenUiState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(contentLazyListState)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onActionInvoke)) 256 else 128)
            }
            val modifierDefault = defaults and 8
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                // A null modifier is allowed only with its default bit set; otherwise !! throws
                // NullPointerException.
                O0_2.b(
                    currentModifier!!.fillMaxSize(), null,
                    androidx.compose.runtime.internal.composableLambda(composer, 967059405, true, Ca.h_2(screenUiState, 7, onActionInvoke)), null, null, null, 0, false,
                    null, false, null, 0f, 0L, 0L, 0L, 0L, 0L,
                    androidx.compose.runtime.internal.composableLambda(composer, -1078821306, true, Fa.s_2(screenUiState, contentLazyListState, onActionInvoke, 2)),
                    composer, 384, 12582912, 131066
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Ad.c_2(screenUiState, contentLazyListState, onActionInvoke, currentModifier, changed, defaults, 2))
            }
        }

        @JvmStatic
        fun DetailsTopBar(
            uiState: Ie.a_2,
            onActionInvoke: Function1<Any?, Unit>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(926484891)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                // As in DetailsScreen, bit 3 of changed switches uiState between equals and
                // identity comparison. Fields: uiState at bits 1-3, onActionInvoke 4-6, modifier
                // 7-9; 0x93 with 146 needs all three low bits set and bit 0 clear.
                dirty = (if (if ((changed and 8) == 0) composer.changed(uiState) else composer.changedInstance(uiState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onActionInvoke)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                // The three composable slots come from Ka.a_2, Fa.r_2 and Fa.q_2. The modifier
                // field (bits 7-9) moves down 6 bits into the callee's first field, matching
                // currentModifier as its first argument; 0x6db0 and 32 are passed as is.
                com.google.common.reflect.e_2.a(
                    currentModifier, true, androidx.compose.runtime.internal.composableLambda(composer, -2018669200, true, Ka.a_2(uiState, 1, onActionInvoke)),
                    androidx.compose.runtime.internal.composableLambda(composer, 1382363185, true, Fa.r_2(2, uiState)),
                    androidx.compose.runtime.internal.composableLambda(composer, -2085755598, true, Fa.q_2(2, onActionInvoke)), 0L,
                    composer, ((dirty shr 6) and 0xe) or 0x6db0, 32
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Cd.a_2 receives the three parameters, changed, defaults and 7.
                scope.updateScope(Cd.a_2(uiState, onActionInvoke, currentModifier, changed, defaults, 7))
            }
        }

        @JvmStatic
        fun ListTopBar(
            uiState: Ca.a_2,
            onActionInvoke: Function1<Any?, Unit>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(356982248)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                // Unlike DetailsTopBar, uiState is compared with changed, using equals, whatever
                // bit 3 of changed holds.
                dirty = (if (composer.changed(uiState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onActionInvoke)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                // Same callee as DetailsTopBar, but with null in the third slot and 0 in place of
                // 2 for Fa.q_2 and Fa.r_2; the modifier field is shifted the same way.
                com.google.common.reflect.e_2.a(
                    currentModifier, true, androidx.compose.runtime.internal.composableLambda(composer, -654284611, true, Fa.q_2(0, onActionInvoke)),
                    androidx.compose.runtime.internal.composableLambda(composer, -1062308226, true, Fa.r_2(0, uiState)), null, 0L, composer,
                    ((dirty shr 6) and 0xe) or 0xdb0, 48
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Cd.a_2(uiState, onActionInvoke, currentModifier, changed, defaults, 2))
            }
        }

        @JvmStatic
        fun ListScreen(
            uiState: y_2,
            onActionInvoke: Function1<Any?, Unit>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1274385436)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(uiState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onActionInvoke)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                // The first argument is G6.c_2.a0 applied to d_2.c, not the caller's modifier;
                // currentModifier reaches the second composable slot through Fa.s_2 with uiState,
                // onActionInvoke and 0.
                O0_2.b(
                    G6.c_2.a0(androidx.compose.foundation.layout.d_2.c), null,
                    androidx.compose.runtime.internal.composableLambda(composer, 435037473, true, Ca.h_2(uiState, 1, onActionInvoke)), null, null, null, 0, false, null,
                    false, null, 0f, 0L, 0L, 0L, 0L, 0L,
                    androidx.compose.runtime.internal.composableLambda(composer, 1567483482, true, Fa.s_2(currentModifier, uiState, onActionInvoke, 0)), composer, 384,
                    12582912, 131066
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Cd.a_2(uiState, onActionInvoke, currentModifier, changed, defaults, 3))
            }
        }

        /** Clickable header with the jackpot logo loaded from the url in [uiState] between two decorations. */
        @JvmStatic
        @JvmName("JackpotHeader")
        internal fun JackpotHeader(
            uiState: JackpotHeaderUiState,
            onHeaderClick: Function0<Unit>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1116304520)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                // Fields: uiState at bits 1-3 by equals, onHeaderClick 4-6 by identity, modifier
                // 7-9 by equals.
                dirty = (if (composer.changed(uiState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onHeaderClick)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val emptyModifier = Modifier
                if (modifierDefault != 0) {
                    currentModifier = emptyModifier
                }
                // The context from LocalContext is read on every run but used only to build a new
                // image request.
                val context = composer.consume(LocalContext) as Context
                val logoUrl = uiState.logoImageUrl
                composer.startReplaceableGroup(-1643755325)
                // The image request is rebuilt only when the logo url changes, not on
                // every recomposition.
                val logoChanged = composer.changed(logoUrl)
                var request = composer.rememberedValue()
                val empty = Composer.Empty
                if (logoChanged || request === empty) {
                    val builder = ImageRequest.Builder(context)
                    builder.data(uiState.logoImageUrl)
                    // crossfade(true) makes Coil fade the loaded image in. The request is keyed on
                    // the url value alone, so a change in another uiState field does not rebuild
                    // it.
                    builder.crossfade(true)
                    request = builder.build()
                    composer.updateRememberedValue(request)
                }
                val imageRequest = request as ImageRequest
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1643746905)
                // The click wrapper is rebuilt only when onHeaderClick's field is 32, so it calls
                // the newest onHeaderClick, while unchanged callers reuse the stored wrapper.
                val clickChanged = if ((dirty and 0x70) == 32) 1 else 0
                var click = composer.rememberedValue()
                if (clickChanged != 0 || click === empty) {
                    click = { onHeaderClick() }
                    composer.updateRememberedValue(click)
                }
                val onClick = click as Function0<Unit>
                composer.endReplaceableGroup()
                // The header takes clicks only while uiState.isClickable.
                val clickableModifier = currentModifier!!.clickable(enabled = uiState.isClickable, onClick = onClick)
                composer.startReplaceableGroup(733328855)
                val topStart = Alignment.TopStart
                val boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val boxContent = androidx.compose.ui.layout.r_2.l(clickableModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(boxPolicy, androidx.compose.ui.node.j_2.e, composer)
                RuntimeFunctions.setUpdater(boxLocals, androidx.compose.ui.node.j_2.d, composer)
                val setKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, boxContent, SkippableUpdater(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The logo modifier is Oq.o_2.Y applied with "jackpot_logo", then 12 dp of top
                // padding; the two decorations get no padding.
                val logoModifier = (Oq.o_2.Y(emptyModifier, "jackpot_logo")).padding(start = 0f.dp, top = 12f.dp, end = 0f.dp, bottom = 0f.dp)
                // The logo uses ContentScale.FillHeight and sits at Alignment.TopCenter, while the
                // two decorations use ContentScale.Fit and receive Alignment.Center as well.
                val logoSize = 64f
                // The logo is drawn first, and the two decorations follow at topStart and
                // Alignment.TopEnd. All three use the 64f size.
                d3.p_2.c(
                    imageRequest, "", boxScope.a(logoModifier.size(logoSize.dp), Alignment.TopCenter), null,
                    ContentScale.FillHeight, composer, 1572912, 4024
                )
                androidx.camera.core.impl.utils.executor.g_2.w(
                    Oq.o_2.g0(2131232612, composer), "",
                    boxScope.a(emptyModifier.size(logoSize.dp), topStart), Alignment.Center, ContentScale.Fit, 0f, null,
                    composer, 48, 120
                )
                androidx.camera.core.impl.utils.executor.g_2.w(
                    Oq.o_2.g0(2131232613, composer), "",
                    boxScope.a(emptyModifier.size(logoSize.dp), Alignment.TopEnd), Alignment.Center, ContentScale.Fit, 0f,
                    null, composer, 48, 120
                )
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Cd.a_2 receives the three parameters, changed, defaults and 12.
                scope.updateScope(Cd.a_2(uiState, onHeaderClick, currentModifier, changed, defaults, 12))
            }
        }

        /** Circle that repeatedly grows and fades out. */
        @JvmStatic
        fun HighlightPulse(changed: Int, composer: Composer) {
            composer.startRestartGroup(-1394604935)
            // changed is the sole input, so with a zero value the body is skipped while the
            // composer allows skipping.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val transition = X.f_2.r("highlightAnimation", composer, 0)
                // tween(1500, 1500) is a 1500 ms animation after a 1500 ms delay, and
                // infiniteRepeatable repeats both parts, so each cycle lasts 3000 ms. With
                // RepeatMode.Restart the value jumps back at each cycle: scale runs 0 to 1.8 and
                // alpha 1 to 0.
                val scaleSpec = tween<Float>(1500, 1500)
                val mode = RepeatMode.Restart
                val scale = X.f_2.g(transition, 0f, 1.8f, infiniteRepeatable(scaleSpec, mode), "scaleAnimation", composer, 29112, 0)
                val alpha = X.f_2.g(
                    transition, 1f, 0f, infiniteRepeatable(tween<Float>(1500, 1500), mode), "alphaAnimation", composer,
                    29112, 0
                )
                val emptyModifier = Modifier
                composer.startReplaceableGroup(1391044955)
                val invalid = composer.changed(scale) or composer.changed(alpha)
                var layerBlock = composer.rememberedValue()
                if (invalid || layerBlock === Composer.Empty) {
                    layerBlock = up.o_2(scale, 5, alpha)
                    composer.updateRememberedValue(layerBlock)
                }
                val graphicsBlock = layerBlock as Function1<GraphicsLayerScope, Unit>
                composer.endReplaceableGroup()
                // The circle's side is the j value of the object under rc.a_2.f, in dp.
                // graphicsLayer comes first in the chain, so its block applies to the sized white
                // circle drawn after it.
                c0.p_2.a(
                    ((emptyModifier.graphicsLayer(graphicsBlock)).size(((composer.consume(rc.a_2.f) as pc.a_2).j).dp)).background(Color.White, CircleShape), composer, 0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Fa.h_2 gets changed and 25.
                scope.updateScope(Fa.h_2(changed, 25))
            }
        }

        /** Loading placeholder matching the selected details tab. */
        @JvmStatic
        fun TabLoadingPlaceholder(type: JackpotDetailsScreenTabType, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1033681422)
            // A single field, type, at bits 1-3. (dirty and 3) == 2 means bit 1 set and bit 0
            // clear, which an unchanged type (2) or a caller-set 6 gives.
            val dirty = if ((changed and 6) == 0) (if (composer.changed(type)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // PRIZES and RULES share U4.f_2.j; GAMES calls GamesGridPlaceholder with changed
                // 0, so that function makes its own skip decision. Any other type throws the value
                // ComposeOutlines.unexpectedBranch returns, if it returns.
                when (type) {
                    JackpotDetailsScreenTabType.PRIZES, JackpotDetailsScreenTabType.RULES -> {
                        composer.startReplaceableGroup(-1563387681)
                        U4.f_2.j(0, 1, null, composer)
                        composer.endReplaceableGroup()
                    }
                    JackpotDetailsScreenTabType.GAMES -> {
                        composer.startReplaceableGroup(-1563300323)
                        GamesGridPlaceholder(0, composer)
                        composer.endReplaceableGroup()
                    }
                    else -> throw ComposeOutlines.unexpectedBranch(-327529591, composer, false)
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Ad.d_2(type, changed, 6))
            }
        }

        /** Card with a header, progress section, option rows and an optional action button. */
        @JvmStatic
        fun InfoCard(
            uiState: x_2,
            onAction: Function1<Any?, Unit>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Fields: uiState at bits 1-3 and onAction 4-6 by identity, modifier 7-9 by equals;
            // the skip test needs all three unchanged.
            composer.startRestartGroup(-1801208650)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(uiState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val emptyModifier = Modifier
                if (modifierDefault != 0) {
                    currentModifier = emptyModifier
                }
                // Outer column: the title text above the card, 24 dp apart. The caller's modifier,
                // or the plain Modifier, goes to this column.
                val outerArrangement = Arrangement.spacedBy(24.dp)
                composer.startReplaceableGroup(-483455358)
                val outerPolicy = ColumnPolicies.columnPolicy(outerArrangement, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val outerKeyHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val outerContent = androidx.compose.ui.layout.r_2.l(currentModifier)
                // One applier check covers the outer column and the card, row and options nodes
                // nested below, which also reuse the same factory and updaters.
                val hasValidApplier = composer.applier is androidx.compose.runtime.Applier<*>
                if (!hasValidApplier) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.j_2.e
                RuntimeFunctions.setUpdater(outerPolicy, setMeasurePolicy, composer)
                val setLocals = androidx.compose.ui.node.j_2.d
                RuntimeFunctions.setUpdater(outerLocals, setLocals, composer)
                val setKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, outerContent, SkippableUpdater(composer), composer, 2058660585)
                // uiState.a is the title, drawn in colour b3() with style c.z() from the
                // typography local.
                val title = uiState.a
                val titleStyle = (composer.consume(vc.f_2.a) as vc.d_2).c.z()
                val colorsLocal = rc.a_2.a
                C1_2.b(
                    title, null, (composer.consume(colorsLocal) as sc.a_2).b3(), 0L, null, null, null, 0L, null, TextAlign.Start, 0L,
                    0, false, 0, 0, null, titleStyle, composer, 0, 0, 65018
                )
                // Card: z2() background with 10 dp rounded corners, 16 dp horizontal and 8 dp
                // vertical padding, children centred horizontally and spaced 16 dp.
                val cardBackground = emptyModifier.background(Color((composer.consume(colorsLocal) as sc.a_2).z2().toULong()), RoundedCornerShape(10.dp))
                val cardSpacing = 16f
                val cardModifier = cardBackground.padding(horizontal = cardSpacing.dp, vertical = 8f.dp)
                val start = Alignment.CenterHorizontally
                val cardArrangement = Arrangement.spacedBy(cardSpacing.dp)
                composer.startReplaceableGroup(-483455358)
                val cardPolicy = ColumnPolicies.columnPolicy(cardArrangement, start, composer)
                composer.startReplaceableGroup(-1323940314)
                val cardKeyHash = composer.compoundKeyHash
                val cardLocals = composer.currentCompositionLocalMap
                val cardContent = androidx.compose.ui.layout.r_2.l(cardModifier)
                if (!hasValidApplier) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(cardPolicy, setMeasurePolicy, composer)
                RuntimeFunctions.setUpdater(cardLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(cardKeyHash, composer, cardKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, cardContent, SkippableUpdater(composer), composer, 2058660585)
                // CardHeader gets uiState.d as title and only the onAction field of dirty, which
                // sits at bits 4-6 in both functions; the title field stays 0 so CardHeader
                // compares it itself, and defaults 4 gives it the plain modifier.
                CardHeader(uiState.d, onAction, null, composer, dirty and 0x70, 4)
                // ProgressSection and the option column sit side by side in a row, 28 dp apart,
                // with Alignment.Top.
                val rowArrangement = Arrangement.spacedBy(28.dp)
                composer.startReplaceableGroup(693286680)
                val rowPolicy = b0_2.a(rowArrangement, Alignment.Top, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowContent = androidx.compose.ui.layout.r_2.l(emptyModifier)
                if (!hasValidApplier) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(rowPolicy, setMeasurePolicy, composer)
                RuntimeFunctions.setUpdater(rowLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
                val secondaryText = uiState.f
                // ProgressSection gets uiState.h as progress, uiState.e as primary and uiState.f
                // as secondary text; changed 0 leaves every comparison to it, and defaults 8
                // selects its plain modifier.
                ProgressSection(uiState.h, uiState.e, secondaryText, null, composer, 0, 8)
                val optionsArrangement = Arrangement.spacedBy(cardSpacing.dp)
                composer.startReplaceableGroup(-483455358)
                val optionsPolicy = ColumnPolicies.columnPolicy(optionsArrangement, start, composer)
                composer.startReplaceableGroup(-1323940314)
                val optionsKeyHash = composer.compoundKeyHash
                val optionsLocals = composer.currentCompositionLocalMap
                val optionsContent = androidx.compose.ui.layout.r_2.l(emptyModifier)
                if (!hasValidApplier) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(optionsPolicy, setMeasurePolicy, composer)
                RuntimeFunctions.setUpdater(optionsLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != optionsKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(optionsKeyHash, composer, optionsKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, optionsContent, SkippableUpdater(composer), composer, 2058660585)
                composer.startReplaceableGroup(-750152528)
                // uiState.i is cast to List<A_2>, and each element becomes an OptionRow with
                // changed 0 and defaults 2, the plain-modifier bit. An empty list leaves the
                // column without children.
                for (option in uiState.i as List<A_2>) {
                    OptionRow(option, null, composer, 0, 2)
                }
                ComposeOutlines.endBoxGroups(composer, false, false, true, false)
                ComposeOutlines.endBoxGroups(composer, false, false, true, false)
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(372979378)
                // The button appears only when uiState.b is true, with uiState.g as text,
                // uiState.j as the value passed back and uiState.c as loading. (dirty shl 6) and
                // 0x1c00 moves onAction's field from bits 4-6 to bits 10-12, ActionButton's
                // onAction field, so 32 becomes 2048; defaults 16 selects its plain modifier.
                if (uiState.b) {
                    val isLoading = uiState.c
                    ActionButton(uiState.g, uiState.j, isLoading, onAction, null, composer, (dirty shl 6) and 0x1c00, 16)
                }
                ComposeOutlines.endBoxGroups(composer, false, false, true, false)
                ComposeOutlines.endBoxGroups(composer, false, false, true, false)
                composer.endReplaceableGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Cd.a_2(uiState, onAction, currentModifier, changed, defaults, 24))
            }
        }

        /** Title row with a trailing icon that invokes [onAction]. */
        @JvmStatic
        fun CardHeader(
            title: String?,
            onAction: Function1<Any?, Unit>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(441290285)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val emptyModifier = Modifier
                if (modifierDefault != 0) {
                    currentModifier = emptyModifier
                }
                // Children are spaced 2 dp and centred horizontally, with
                // Alignment.CenterVertically for the row. The title box gets c0_2.a(1f) as its
                // modifier and the icon box the plain Modifier.
                val rowArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally)
                val centerVertically = Alignment.CenterVertically
                composer.startReplaceableGroup(693286680)
                val rowPolicy = b0_2.a(rowArrangement, centerVertically, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val rowContent = androidx.compose.ui.layout.r_2.l(currentModifier)
                val hasValidApplier = composer.applier is androidx.compose.runtime.Applier<*>
                if (!hasValidApplier) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.j_2.e
                RuntimeFunctions.setUpdater(rowPolicy, setMeasurePolicy, composer)
                val setLocals = androidx.compose.ui.node.j_2.d
                RuntimeFunctions.setUpdater(rowLocals, setLocals, composer)
                val setKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
                val titleModifier = c0_2.a(1f)
                composer.startReplaceableGroup(733328855)
                val topStart = Alignment.TopStart
                val titlePolicy = BoxPolicies.rememberBoxMeasurePolicy(topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val titleKeyHash = composer.compoundKeyHash
                val titleLocals = composer.currentCompositionLocalMap
                val titleContent = androidx.compose.ui.layout.r_2.l(titleModifier)
                if (!hasValidApplier) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(titlePolicy, setMeasurePolicy, composer)
                RuntimeFunctions.setUpdater(titleLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, titleContent, SkippableUpdater(composer), composer, 2058660585)
                val titleStyle = (composer.consume(vc.f_2.a) as vc.d_2).a.t()
                val colorsLocal = rc.a_2.a
                // dirty and 0xe passes the title field through unchanged, since title is also
                // C1_2.b's first argument.
                C1_2.b(
                    title, null, (composer.consume(colorsLocal) as sc.a_2).b3(), 0L, null, null, null, 0L, null, TextAlign.Start, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, dirty and 0xe, 0, 65018
                )
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
                composer.startReplaceableGroup(733328855)
                val iconPolicy = BoxPolicies.rememberBoxMeasurePolicy(topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val iconKeyHash = composer.compoundKeyHash
                val iconLocals = composer.currentCompositionLocalMap
                val iconContent = androidx.compose.ui.layout.r_2.l(emptyModifier)
                if (!hasValidApplier) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(iconPolicy, setMeasurePolicy, composer)
                RuntimeFunctions.setUpdater(iconLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != iconKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(iconKeyHash, composer, iconKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, iconContent, SkippableUpdater(composer), composer, 2058660585)
                // The icon is 24 dp, tinted h3(), with an empty content description, and it is the
                // one clickable part of the header.
                val icon = Oq.o_2.g0(2131232292, composer)
                val iconTint = (composer.consume(colorsLocal) as sc.a_2).h3()
                val iconModifier = emptyModifier.size(24f.dp)
                composer.startReplaceableGroup(-321841571)
                // The click handler from Fa.p_2(17, onAction) is rebuilt only when onAction's
                // field is 32.
                val clickChanged = if ((dirty and 0x70) == 32) 1 else 0
                var click = composer.rememberedValue()
                if (clickChanged != 0 || click === Composer.Empty) {
                    click = Fa.p_2(17, onAction)
                    composer.updateRememberedValue(click)
                }
                val onClick = click as Function0<Unit>
                composer.endReplaceableGroup()
                f0_2.a(icon, "", iconModifier.clickable(onClick = onClick), iconTint, composer, 48, 0)
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Cd.a_2(title, onAction, currentModifier, changed, defaults, 25))
            }
        }

        /** Progress indicator with two lines of text; completed progress uses the highlighted colors. */
        @JvmStatic
        fun ProgressSection(
            progress: Float,
            primaryText: String?,
            secondaryText: String?,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Fields: progress at bits 1-3, primaryText 4-6, secondaryText 7-9, modifier 10-12,
            // all compared with equals.
            composer.startRestartGroup(-1955017292)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(progress)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(primaryText)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(secondaryText)) 256 else 128)
            }
            val modifierDefault = defaults and 8
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val emptyModifier = Modifier
                if (modifierDefault != 0) {
                    currentModifier = emptyModifier
                }
                val trackColor: Long
                // Completion is an exact float test: 1f gives track I2() and text b3(), while
                // 0.999f still gets J2() and f3().
                if (progress == 1f) {
                    composer.startReplaceableGroup(-1011467224)
                    trackColor = (composer.consume(rc.a_2.a) as sc.a_2).I2()
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1011397722)
                    trackColor = (composer.consume(rc.a_2.a) as sc.a_2).J2()
                    composer.endReplaceableGroup()
                }
                val textColor: Long
                if (progress == 1f) {
                    composer.startReplaceableGroup(-1011283828)
                    textColor = (composer.consume(rc.a_2.a) as sc.a_2).b3()
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1011218201)
                    textColor = (composer.consume(rc.a_2.a) as sc.a_2).f3()
                    composer.endReplaceableGroup()
                }
                // The column centres its children horizontally and packs them at the vertical
                // centre; the caller's modifier, or the plain Modifier, goes to it.
                val columnArrangement = Arrangement.Center
                val start = Alignment.CenterHorizontally
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicies.columnPolicy(columnArrangement, start, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val columnContent = androidx.compose.ui.layout.r_2.l(currentModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(columnPolicy, androidx.compose.ui.node.j_2.e, composer)
                RuntimeFunctions.setUpdater(columnLocals, androidx.compose.ui.node.j_2.d, composer)
                val setKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
                val isComplete = progress == 1f
                val indicatorColor = (composer.consume(rc.a_2.a) as sc.a_2).A2()
                // Zd.a_2.f gets progress, 8 dp bottom padding, isComplete, A2() and the track
                // colour. dirty and 0xe forwards the progress field as its first field, and 0x30
                // is OR-ed into the second.
                Zd.a_2.f(
                    progress, emptyModifier.padding(start = 0f.dp, top = 0f.dp, end = 0f.dp, bottom = 8f.dp), isComplete,
                    indicatorColor, trackColor, composer, (dirty and 0xe) or 0x30, 0
                )
                val typographyLocal = vc.f_2.a
                val primaryStyle = (composer.consume(typographyLocal) as vc.d_2).a.t()
                // Both lines use textColor. Their packed changed values move the primaryText field
                // (bits 4-6) down 3 bits and the secondaryText field (bits 7-9) down 6 bits into
                // the first field, since the text is C1_2.b's first argument.
                C1_2.b(
                    primaryText, null, textColor, 0L, null, null, null, 0L, null, TextAlign.Start, 0L, 0, false, 0, 0, null,
                    primaryStyle, composer, (dirty shr 3) and 0xe, 0, 65018
                )
                // The secondary style is read the same way as the primary one, a.t() of the
                // typography local, so the two lines differ in content alone.
                val secondaryStyle = (composer.consume(typographyLocal) as vc.d_2).a.t()
                C1_2.b(
                    secondaryText, null, textColor, 0L, null, null, null, 0L, null, TextAlign.Start, 0L, 0, false, 0, 0, null,
                    secondaryStyle, composer, (dirty shr 6) and 0xe, 0, 65018
                )
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(lo.c_2(progress, primaryText, secondaryText, currentModifier, changed, defaults))
            }
        }

        /** Row with the option's text and a checked or unchecked indicator. */
        @JvmStatic
        fun OptionRow(option: A_2, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
            composer.startRestartGroup(-591758070)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                // changed is OR-ed after the comparison here, which gives the same bits as the
                // order used in the other functions.
                dirty = changed or (if (composer.changed(option)) 4 else 2)
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val emptyModifier = Modifier
                if (modifierDefault != 0) {
                    currentModifier = emptyModifier
                }
                // option.b drives both font choices: Zd.b_2.x0 gets it with the provider
                // remembered from Rn.g_2(12), and again below with the one from Rn.g_2(13).
                val selectedForWeight = option.b
                composer.startReplaceableGroup(1746266898)
                var weightFactory = composer.rememberedValue()
                val empty = Composer.Empty
                // The providers are remembered without keys, so each is created on the first
                // composition and reused afterwards.
                if (weightFactory === empty) {
                    weightFactory = Rn.g_2(12)
                    composer.updateRememberedValue(weightFactory)
                }
                val weightProvider = weightFactory as Function0<Any?>
                composer.endReplaceableGroup()
                val fontStyle = Zd.b_2.x0(selectedForWeight, weightProvider) as j1.i_2
                composer.startReplaceableGroup(1746270247)
                var styleFactory = composer.rememberedValue()
                if (styleFactory === empty) {
                    styleFactory = Rn.g_2(13)
                    composer.updateRememberedValue(styleFactory)
                }
                val styleProvider = styleFactory as Function0<Any?>
                composer.endReplaceableGroup()
                val isSelected = option.b
                val fontWeight = Zd.b_2.x0(isSelected, styleProvider) as e1.x_2
                val textColor: Long
                // Selected text is drawn in e3(), unselected in b3(); the two branches sit in
                // separate replaceable groups.
                if (isSelected) {
                    composer.startReplaceableGroup(-1700114915)
                    textColor = (composer.consume(rc.a_2.a) as sc.a_2).e3()
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1700048482)
                    textColor = (composer.consume(rc.a_2.a) as sc.a_2).b3()
                    composer.endReplaceableGroup()
                }
                // SpaceBetween pushes the text box and the indicator box to opposite ends of the
                // row, both centred vertically.
                val rowArrangement = Arrangement.SpaceBetween
                val centerVertically = Alignment.CenterVertically
                composer.startReplaceableGroup(693286680)
                val rowPolicy = b0_2.a(rowArrangement, centerVertically, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val rowContent = androidx.compose.ui.layout.r_2.l(currentModifier)
                val hasValidApplier = composer.applier is androidx.compose.runtime.Applier<*>
                if (!hasValidApplier) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.j_2.e
                RuntimeFunctions.setUpdater(rowPolicy, setMeasurePolicy, composer)
                val setLocals = androidx.compose.ui.node.j_2.d
                RuntimeFunctions.setUpdater(rowLocals, setLocals, composer)
                val setKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
                val textModifier = c0_2.a(1f)
                composer.startReplaceableGroup(733328855)
                val topStart = Alignment.TopStart
                val textPolicy = BoxPolicies.rememberBoxMeasurePolicy(topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val textKeyHash = composer.compoundKeyHash
                val textLocals = composer.currentCompositionLocalMap
                val textContent = androidx.compose.ui.layout.r_2.l(textModifier)
                if (!hasValidApplier) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(textPolicy, setMeasurePolicy, composer)
                RuntimeFunctions.setUpdater(textLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(textKeyHash, composer, textKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, textContent, SkippableUpdater(composer), composer, 2058660585)
                // The two font selections from above are merged into the base style a.t() through
                // y_2.a; the remaining arguments are passed as is.
                val textStyle = androidx.compose.ui.text.y_2.a(
                    (composer.consume(vc.f_2.a) as vc.d_2).a.t(), 0L, 0L,
                    fontWeight, null, 0L, fontStyle, 0, 0L, null, null, 16773115
                )
                val textAlign = TextAlign.Start
                C1_2.b(
                    option.a, null, textColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle,
                    composer, 0, 0, 65018
                )
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
                composer.startReplaceableGroup(733328855)
                val indicatorPolicy = BoxPolicies.rememberBoxMeasurePolicy(topStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val indicatorKeyHash = composer.compoundKeyHash
                val indicatorLocals = composer.currentCompositionLocalMap
                val indicatorContent = androidx.compose.ui.layout.r_2.l(emptyModifier)
                if (!hasValidApplier) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(indicatorPolicy, setMeasurePolicy, composer)
                RuntimeFunctions.setUpdater(indicatorLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != indicatorKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(indicatorKeyHash, composer, indicatorKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, indicatorContent, SkippableUpdater(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val center = Alignment.Center
                // Selected rows get CheckedIndicator at 20 dp, others UncheckedIndicator at 18 dp,
                // each given boxScope.a with Alignment.Center. changed 6 fills the size field, so
                // the literal size is not compared, and defaults 0 keeps the aligned modifier.
                if (isSelected) {
                    composer.startReplaceableGroup(-1727044966)
                    CheckedIndicator(20f, 6, 0, boxScope.a(emptyModifier, center), composer)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1726877721)
                    UncheckedIndicator(18f, 6, 0, boxScope.a(emptyModifier, center), composer)
                    composer.endReplaceableGroup()
                }
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Ad.e_2(option, currentModifier, changed, defaults, 10))
            }
        }

        /** Box that supports pull-to-refresh, drawing [content] with the refresh indicator on top. */
        @JvmStatic
        fun PullRefreshBox(
            modifier: Modifier,
            refreshing: Boolean,
            onRefresh: Function0<Unit>,
            content: Function3<Any?, Composer, Int, Unit>,
            composer: Composer,
            changed: Int
        ) {
            // No defaults argument, so all four parameters are required. Fields: modifier at bits
            // 1-3 and refreshing 4-6 by equals, onRefresh 7-9 and content 10-12 by identity.
            composer.startRestartGroup(217925097)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(refreshing)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRefresh)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // refreshingChanged moves the refreshing field down into the first field, for the
                // indicator call whose first argument is refreshing.
                val refreshingChanged = (dirty shr 3) and 0xe
                composer.startReplaceableGroup(-174977512)
                val refreshThreshold = n0.a_2.a
                val refreshingOffset = n0.a_2.b
                // n0.a_2.a must be above 0f; 0f or a negative value throws
                // IllegalArgumentException before any state is remembered, since the check
                // precedes the scope holder.
                if (java.lang.Float.compare(refreshThreshold, 0f) <= 0) {
                    throw IllegalArgumentException("The refresh trigger must be greater than zero!")
                }
                composer.startReplaceableGroup(773894976)
                composer.startReplaceableGroup(-492369756)
                var scopeHolder = composer.rememberedValue()
                val empty = Composer.Empty
                if (scopeHolder === empty) {
                    // Same keyless scope holder as in FiltersPager: created on the first
                    // composition and reused later.
                    val coroutineContext = RuntimeFunctions.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)
                    val holder = p0.w_2(coroutineContext)
                    composer.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                composer.endReplaceableGroup()
                val coroutineScope = (scopeHolder as p0.w_2).a
                composer.endReplaceableGroup()
                // The refresh state below is not recreated when onRefresh changes, so onRefresh is
                // handed over through RuntimeFunctions.rememberUpdatedState rather than directly.
                val onRefreshState = RuntimeFunctions.rememberUpdatedState(onRefresh, composer)
                val thresholdPx = kotlin.jvm.internal.Ref.FloatRef()
                val offsetPx = kotlin.jvm.internal.Ref.FloatRef()
                // Both distances are dp values converted with the current density on every run.
                // Example: 80 dp at density 2.5 is 200 px.
                val density = composer.consume(LocalDensity)
                thresholdPx.element = with(density) { refreshThreshold.dp.toPx() }
                offsetPx.element = with(density) { refreshingOffset.dp.toPx() }
                composer.startReplaceableGroup(1157296644)
                val scopeChanged = composer.changed(coroutineScope)
                var stateValue = composer.rememberedValue()
                // The refresh state from n0.k_2 is keyed only on the coroutine scope, so a density
                // change does not recreate it; the side effect right after is handed the state,
                // refreshing and both pixel holders.
                if (scopeChanged || stateValue === empty) {
                    stateValue = n0.k_2(coroutineScope, onRefreshState, offsetPx.element, thresholdPx.element)
                    composer.updateRememberedValue(stateValue)
                }
                composer.endReplaceableGroup()
                val refreshState = stateValue as n0.k_2
                RuntimeFunctions.sideEffect(n0.l_2(refreshState, refreshing, thresholdPx, offsetPx), composer)
                composer.endReplaceableGroup()
                val emptyModifier = Modifier
                // onPull and onRelease are new lambdas on every run that forward to the remembered
                // state; n0.h_2 wraps them with true, and the result is attached through
                // nestedScroll after the caller's modifier.
                val onPull = { pullDelta: Float -> refreshState.onPull(pullDelta) }
                val onRelease = { velocity: Float -> refreshState.onRelease(velocity) }
                val boxModifier = modifier.then(emptyModifier.nestedScroll(n0.h_2(onPull, onRelease, true)))
                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxPolicies.rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val boxContent = androidx.compose.ui.layout.r_2.l(boxModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(boxPolicy, androidx.compose.ui.node.j_2.e, composer)
                RuntimeFunctions.setUpdater(boxLocals, androidx.compose.ui.node.j_2.d, composer)
                val setKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, boxContent, SkippableUpdater(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // content is invoked before the indicator, with the box scope. Its packed changed
                // puts 6 in the first field and moves content's own field (bits 10-12) down 6 bits
                // into the second.
                content.invoke(androidx.compose.foundation.layout.b_2.scope, composer, ((dirty shr 6) and 0x70) or 6)
                // The indicator is emitted after content, at Alignment.TopCenter of the box.
                n0.f_2.a(refreshing, refreshState, boxScope.a(emptyModifier, Alignment.TopCenter), 0L, 0L, false, composer, refreshingChanged or 0x40, 56)
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // P9.n gets all four parameters and changed; there is no defaults value to pass.
                scope.updateScope(P9.n(modifier, refreshing, onRefresh, content, changed))
            }
        }

        /** Rectangle starting at the packed [offset] with the packed [size]. */
        @JvmStatic
        fun rectOf(offset: Long, size: Long): Rect {
            // A packed offset holds x and a packed size the width in the high 32 bits, y and the
            // height in the low 32 bits, as float bits. For example, offset (10, 20) and size
            // (30, 40) give (10, 20, 40, 60).
            val left = Float.fromBits((offset shr 32).toInt())
            val top = Float.fromBits(offset.toInt())
            // right and bottom add the size to the origin, so the rectangle is not normalised: a
            // negative width gives right smaller than left.
            val right = Float.fromBits((size shr 32).toInt()) + left
            val bottom = Float.fromBits(size.toInt()) + top
            return Rect(left, top, right, bottom)
        }

        /** Horizontal lazy row built from [items]. */
        @JvmStatic
        fun HorizontalItemsRow(
            position: Int,
            changed: Int,
            label: String?,
            secondaryLabel: String?,
            items: List<Any?>,
            onItemAction: Function1<Any?, Unit>,
            composer: Composer
        ) {
            // Fields follow items (bits 1-3), position (4-6), label (7-9), secondaryLabel (10-12)
            // and onItemAction (13-15), not the parameter order; items and onItemAction are
            // compared by identity.
            composer.startRestartGroup(-621490533)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(items)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(position)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(label)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(secondaryLabel)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemAction)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val listState = C_2.a(composer)
                val spacingLocal = rc.a_2.f
                // Horizontal padding is the s value and the item gap the t value of the object
                // under rc.a_2.f; vertical padding is 0.
                val contentPadding = PaddingValues(horizontal = ((composer.consume(spacingLocal) as pc.a_2).s).dp, vertical = 0f.dp)
                val arrangement = Arrangement.spacedBy((composer.consume(spacingLocal) as pc.a_2).t.dp)
                composer.startReplaceableGroup(-202122932)
                // The row builder from Me.c_2 is rebuilt when position (32), label (256),
                // secondaryLabel (2048) or onItemAction (16384) was reported changed, or when
                // items is a different instance.
                val invalid = ((dirty and 0x70) == 32) or (composer.changedInstance(items) or ((0xe000 and dirty) == 16384)) or
                    ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
                var rowContent = composer.rememberedValue()
                if (invalid || rowContent === Composer.Empty) {
                    rowContent = Me.c_2(items, onItemAction, position, label, secondaryLabel, 0)
                    composer.updateRememberedValue(rowContent)
                }
                val listContent = rowContent as Function1<Any?, Unit>
                composer.endReplaceableGroup()
                // d0.i_2.c receives null as its modifier, the list state from C_2.a, and changed
                // 0.
                d0.i_2.c(null, listState, contentPadding, false, arrangement, null, null, false, listContent, composer, 0, 233)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Me.d_2(items, onItemAction, position, label, secondaryLabel, changed))
            }
        }

        /** Settings row with an optional icon, a label and a toggle switch; corners depend on its place in the group. */
        @JvmStatic
        fun ToggleRow(uiState: Pg.a_2, onCheckedChange: Function1<Any?, Unit>, composer: Composer, changed: Int) {
            // Fields: uiState at bits 1-3 and onCheckedChange at 4-6, both compared by identity.
            composer.startRestartGroup(-1160587567)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(uiState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCheckedChange)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val centerVertically = Alignment.CenterVertically
                val spacing = 12f
                val rowArrangement = Arrangement.spacedBy(spacing.dp)
                // The 12 dp horizontal padding comes before the background, so the coloured shape
                // is inset 12 dp on each side; 16 dp horizontal and 12 dp vertical padding come
                // after foundation.a_2.e, inside the shape.
                val paddedModifier = Modifier.padding(horizontal = spacing.dp, vertical = 0f.dp)
                    .fillMaxWidth()
                val colorsLocal = rc.a_2.a
                val background = (composer.consume(colorsLocal) as sc.a_2).l2()
                val isFirst = uiState.f
                val isLast = uiState.g
                val shape: Shape
                // A row that is both first and last gets shape a. A first row gets c and a last
                // row gets d. Middle rows use RectangleShape.
                if (isFirst && isLast) {
                    composer.startReplaceableGroup(-369828087)
                    shape = (composer.consume(qc.b_2.a) as qc.a_2).a
                    composer.endReplaceableGroup()
                } else if (isFirst) {
                    composer.startReplaceableGroup(-369826039)
                    shape = (composer.consume(qc.b_2.a) as qc.a_2).c
                    composer.endReplaceableGroup()
                } else if (isLast) {
                    composer.startReplaceableGroup(-369823892)
                    shape = (composer.consume(qc.b_2.a) as qc.a_2).d
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-369822547)
                    composer.endReplaceableGroup()
                    shape = RectangleShape
                }
                val backgroundModifier = paddedModifier.background(Color(background.toULong()), shape)
                composer.startReplaceableGroup(-369820283)
                val uiStateChanged = composer.changedInstance(uiState)
                val callbackBits = dirty and 0x70
                // The click handler from Nf.b_2 with uiState and 6 is rebuilt when
                // onCheckedChange's field is 32 or uiState is a different instance.
                val clickInvalid = (callbackBits == 32) or uiStateChanged
                var click = composer.rememberedValue()
                val empty = Composer.Empty
                if (clickInvalid || click === empty) {
                    click = Nf.b_2(uiState, 6, onCheckedChange)
                    composer.updateRememberedValue(click)
                }
                val onClick = click as Function0<Unit>
                composer.endReplaceableGroup()
                val rowModifier = (androidx.compose.foundation.a_2.e(
                        7, backgroundModifier, onClick,
                        false
                    )).padding(horizontal = 16f.dp, vertical = spacing.dp)
                composer.startReplaceableGroup(693286680)
                val rowPolicy = b0_2.a(rowArrangement, centerVertically, composer)
                composer.startReplaceableGroup(-1323940314)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val nodeFactory = androidx.compose.ui.node.j_2.b
                val rowContent = androidx.compose.ui.layout.r_2.l(rowModifier)
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    RuntimeFunctions.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setUpdater(rowPolicy, androidx.compose.ui.node.j_2.e, composer)
                RuntimeFunctions.setUpdater(rowLocals, androidx.compose.ui.node.j_2.d, composer)
                val setKeyHash = androidx.compose.ui.node.j_2.f
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                ComposeOutlines.materializeAndStartGroup(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
                composer.startReplaceableGroup(-377083356)
                // uiState.a is nullable: null draws no icon, so the label starts the row.
                // Otherwise its Int value goes to Oq.o_2.g0 and the icon is tinted I2().
                val iconRes: Number? = uiState.a
                if (iconRes != null) {
                    f0_2.b(Oq.o_2.g0(iconRes.toInt(), composer), null, null, (composer.consume(colorsLocal) as sc.a_2).I2(), composer, 48, 4)
                }
                composer.endReplaceableGroup()
                val label = uiState.b.toString()
                val labelColor = (composer.consume(colorsLocal) as sc.a_2).b3()
                val labelStyle = (composer.consume(vc.f_2.a) as vc.d_2).b.v()
                C1_2.b(
                    label, c0_2.a(1f), labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                    composer, 0, 0, 65528
                )
                // Ud.l_2(uiState.e) is created on every run; the change handler from Ao.g_2 with
                // uiState and 15 is kept until uiState or onCheckedChange changes.
                val switchState = Ud.l_2(uiState.e)
                composer.startReplaceableGroup(-377062460)
                val changeInvalid = composer.changedInstance(uiState) or (callbackBits == 32)
                var change = composer.rememberedValue()
                if (changeInvalid || change === empty) {
                    change = Ao.g_2(uiState, 15, onCheckedChange)
                    composer.updateRememberedValue(change)
                }
                val onChange = change as Function1<Any?, Unit>
                composer.endReplaceableGroup()
                // The switch is DsToggleSwitchSize.MEDIUM with DsToggleSwitchVariant.DEFAULT. Both
                // the row click and the switch reach onCheckedChange, through Nf.b_2 and Ao.g_2
                // respectively.
                com.google.common.reflect.e_2.b(
                    switchState, onChange, null, DsToggleSwitchSize.MEDIUM,
                    DsToggleSwitchVariant.DEFAULT, composer, 27648, 4
                )
                ComposeOutlines.endBoxGroups(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Ad.f_2(uiState, onCheckedChange, changed, 4))
            }
        }

        /**
         * Resolves a wiki link: "hc/" paths are based on the help-center url, format-style paths get the
         * lower-cased locale, others are based on the default url. Non-blank results get a locale query.
         */
        @JvmStatic
        fun Ei.f_2.buildWikiUrl(wikiUrlPath: String, locale: String): String {
            var path: String = wikiUrlPath
            // A help-center path is passed to Cc.g_2.a with the base this.q.Z. A null base turns
            // path into "", and the checks below then run on the empty string.
            if (wikiUrlPath.startsWith("hc/")) {
                val helpCenterBase = this.q.Z
                path = (if (helpCenterBase != null) Cc.g_2.a(helpCenterBase, wikiUrlPath) else null) ?: ""
            }
            // When Cc.g_2.d accepts path, String.format inserts the locale lowercased with
            // Locale.ROOT, so "de-AT" becomes "de-at"; otherwise Cc.g_2.a is called with this.d
            // and path.
            val url = if (Cc.g_2.d(path)) {
                String.format(path, locale.lowercase(Locale.ROOT))
            } else {
                Cc.g_2.a(this.d, path)
            }
            // A blank result is returned with no query; otherwise "?locale=" and the locale as
            // given, not lowercased, are appended, so "de-AT" adds "?locale=de-AT".
            return if (!url.isBlank()) url + "?locale=" + locale else url
        }

        @JvmStatic
        fun createProxy(type: Class<*>, handler: InvocationHandler?): Any? {
            // A null handler returns null, and no proxy is made.
            if (handler == null) {
                return null
            }
            // The proxy implements type alone and is defined in the class loader of AppUiUtils;
            // newProxyInstance throws IllegalArgumentException if type is not an interface, and
            // cast then checks the proxy against type.
            return type.cast(Proxy.newProxyInstance(AppUiUtils::class.java.classLoader, arrayOf(type), handler))
        }

        /** Copies the first seven values of [source] into [target] starting at [offset]. */
        @JvmStatic
        fun copySevenLongs(offset: Int, source: LongArray, target: LongArray) {
            // There are no bounds checks here: source needs at least 7 elements and target at
            // least offset + 7, or an ArrayIndexOutOfBoundsException stops the copy with earlier
            // slots already written. Example: offset 2 fills target[2] to target[8].
            target[offset] = source[0]
            target[offset + 1] = source[1]
            target[offset + 2] = source[2]
            target[offset + 3] = source[3]
            target[offset + 4] = source[4]
            target[offset + 5] = source[5]
            target[offset + 6] = source[6]
        }

        /** Adds a section header item keyed by the header's fields and its index. */
        @JvmStatic
        fun LazyListScope.sectionHeaderItem(uiState: SectionHeaderUiState, index: Int, onActionInvoke: Function1<Any?, Unit>) {
            // isPrisatia compares uiState.type with SectionHeaderType.PRISATIA and is passed on to
            // the item content.
            val isPrisatia = uiState.type == SectionHeaderType.PRISATIA
            // The parts are joined with no separator. For example, id "A" and title "B" at index 3
            // give "AB3". The key must be unique within the list.
            val key = "${uiState.id}${uiState.title}$index"
            // Every header item shares this Class as content type, so the lazy list can reuse
            // compositions between header items.
            val contentType = SectionHeaderUiState::class.java
            val content = Me.h_2(index, uiState, onActionInvoke, isPrisatia)
            // The item content calls the Me.h_2 value with the LazyItemScope, the current composer
            // and changed 0.
            this.item(key, contentType) { content(this, androidx.compose.runtime.currentComposer, 0) }
        }

    }


}
